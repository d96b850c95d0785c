/*
 * Encrypts and decrypts byte arrays with AES/ECB/PKCS5Padding, using the bytes of a password
 * string directly as the key. Every failure is printed and turned into a null result.
 */
package app.tnc.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static byte[] encryptUtf8(String sSrc, String sKey) {
        try {
            byte[] raw = sSrc.getBytes("utf-8");
            return encrypt(raw, sKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] encrypt(byte[] orig, String password) {
        byte[] encrypted = null;
        try {
            // The key is the password's bytes in the platform charset, so there must be 16, 24 or
            // 32 of them. Any other length makes init throw and the method return null.
            SecretKeySpec skeySpec = new SecretKeySpec(password.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            // Padding rounds up to whole 16-byte blocks: 5 input bytes give 16 output bytes, and
            // 16 give 32.
            encrypted = cipher.doFinal(orig);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    public static byte[] decrypt(byte[] encrypted, String password) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(password.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            // Input whose length is not a multiple of 16, or whose padding does not check out,
            // throws here and gives null.
            byte[] original = cipher.doFinal(encrypted);
            return original;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
