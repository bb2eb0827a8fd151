/*
 * Holds a public, mutable purchase-type string that starts as "bazar".
 */
package com.example.jazireh.Class;

public class BuyType {
    public String buyType = "bazar";

    public BuyType() {

    }
}
