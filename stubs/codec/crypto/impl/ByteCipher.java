// Stand-in for the anonymised native byte cipher (codec.crypto.impl.ByteCipher), not served by any registry.
// AES (ECB, PKCS5 padding) with a fixed key: decrypt(encrypt(x)) == x.
package codec.crypto.impl;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ByteCipher {
    private static final SecretKeySpec KEY = new SecretKeySpec("tortenex-gc-key1".getBytes(), "AES");

    public static byte[] encrypt(byte[] data) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data);
    }

    public static byte[] decrypt(byte[] data) throws Exception {
        return run(Cipher.DECRYPT_MODE, data);
    }

    private static byte[] run(int mode, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, KEY);
        return c.doFinal(data);
    }
}
