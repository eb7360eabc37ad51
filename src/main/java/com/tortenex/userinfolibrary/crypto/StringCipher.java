/*
 * Wraps ByteCipher so strings go in and out as bytes, using the platform default charset both
 * ways.
 */
package com.tortenex.userinfolibrary.crypto;

import codec.crypto.impl.ByteCipher;

public final class StringCipher {
    public static byte[] encrypt(String str) throws Exception {
        return ByteCipher.encrypt(str.getBytes());
    }

    public static String decrypt(byte[] bArr) throws Exception {
        return new String(ByteCipher.decrypt(bArr));
    }
}
