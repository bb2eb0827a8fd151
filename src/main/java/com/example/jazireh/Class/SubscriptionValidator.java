/*
 * Declares a class with no fields, methods or explicit constructors.
 */
package com.example.jazireh.Class;

public class SubscriptionValidator  {
}
