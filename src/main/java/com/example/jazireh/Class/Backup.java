/*
 * Defines an empty Backup class with no fields, methods or state.
 */
package com.example.jazireh.Class;

public class Backup {
}
