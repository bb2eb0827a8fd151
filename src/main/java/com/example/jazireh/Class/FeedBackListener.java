/*
 * Declares a single callback that passes an implementer one byte result.
 */
package com.example.jazireh.Class;

public interface FeedBackListener{
    void onGetInsertListener(byte result);
}
