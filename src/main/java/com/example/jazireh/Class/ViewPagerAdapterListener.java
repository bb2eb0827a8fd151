/*
 * Callback the image pages use to report a tap, passing their tag string.
 */
package com.example.jazireh.Class;

public interface ViewPagerAdapterListener {
    public void clicked(String whichFrg);
}
