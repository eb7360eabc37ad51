/*
 * Encrypts a string's bytes and decrypts bytes back into a string through ByteCipher, using the
 * platform default charset.
 */
package com.tortenex.utils;

import cipher.core.impl.ByteCipher;

public final class CryptoUtils {

    public static byte[] encrypt(String orgString) throws Exception {
        return ByteCipher.encrypt(orgString.getBytes());
    }

    public static String decrypt(byte[] orgBytes) throws Exception {
        return new String(ByteCipher.decrypt(orgBytes));
    }
}
