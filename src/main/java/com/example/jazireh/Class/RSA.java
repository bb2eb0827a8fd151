package com.example.jazireh.Class;

/**
 * Stand-in: the app's server strings (R.string.nameN) are hidden and ship empty, and no key or
 * decoder is written for them. Both calls decline, so Code.decrypt returns "" and its callers
 * take their existing error paths.
 */
public class RSA {

    public static byte[] encryptByPublicKey(byte[] data, String key) throws Exception {
        throw new Exception("RSA stand-in: declined");
    }

    public static byte[] decryptByPrivateKey(byte[] data, String key) throws Exception {
        throw new Exception("RSA stand-in: declined");
    }
}
