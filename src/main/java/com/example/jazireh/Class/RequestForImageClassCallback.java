package com.example.jazireh.Class;

/** Told by RequestForImagesClass whether its banner request has finished. */
public interface RequestForImageClassCallback {
    void response(boolean a);
}
