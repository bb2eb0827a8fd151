/*
 * Wraps an RSA helper: encrypt turns a string's bytes into ciphertext with the stored public key,
 * and decrypt parses hexadecimal ciphertext and decrypts it with a key the caller supplies.
 */
package com.example.jazireh.Class;

import java.math.BigInteger;

public class Code {

    String publicKey = "pubkey";
    String privateKey = "prikey";

    /**
     * Holds the ciphertext bytes from the last encrypt or decrypt call.
     */
    byte[] encodeData = null;

    /**
     * content must be non-null; an empty string returns at once and leaves encodeData unchanged.
     */
    public void encrypt(String content){
        if(content.equals("")){
            return;}
            byte[] data = content.getBytes();

        try {
            encodeData=RSA.encryptByPublicKey(data,publicKey);
            BigInteger bi = new BigInteger (1,encodeData);
            String hex = bi.toString (16);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Any exception from the hex parse or the RSA call ends in an empty string.
     */
    public String decrypt(String txt, String key){
        String decodeStr="";
        try{
            encodeData = new BigInteger(txt, 16).toByteArray();

            byte[] decodeData = RSA.decryptByPrivateKey(encodeData, key);
            decodeStr = new String(decodeData);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return decodeStr;

    }
}
