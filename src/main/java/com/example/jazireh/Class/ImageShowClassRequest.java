/*
 * Declares an empty class with no fields or methods.
 */
package com.example.jazireh.Class;

public class ImageShowClassRequest {
}
