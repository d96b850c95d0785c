/*
 * Helpers that encrypt and decrypt with one static key string. The key is set once from
 * StringDecoder when the class loads, and the string methods turn it into UTF-8 bytes used as both
 * key and IV. The byte-array methods take key and IV from the caller. StringDecoder also supplies
 * the cipher transformation and key algorithm, and a Bouncy Castle provider is registered at load
 * so those names can be resolved.
 */
package app.config.remote;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import com.tk.pws.StringDecoder;

public class AesCipher {
    public static String key;

    static {
        // Runs before the provider step, so an exception here fails class initialization outright.
        AesCipher.key = StringDecoder.INSTANCE.decodedText32();

        try {
            Security.addProvider(new BouncyCastleProvider());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static String decryptString(String s) throws Exception {
        // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException.
        byte[] data = Base64.decode(s, 0);
        // The key bytes also serve as the IV.
        byte[] key = AesCipher.key.getBytes(StandardCharsets.UTF_8);
        return new String(AesCipher.decrypt(data, key, key), StandardCharsets.UTF_8);
    }

    public static byte[] decrypt(byte[] input, byte[] keyBytes, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.INSTANCE.getTransformation());
        SecretKeySpec skey = new SecretKeySpec(keyBytes, StringDecoder.INSTANCE.getAlgorithm());
        AlgorithmParameters params = AlgorithmParameters.getInstance(StringDecoder.INSTANCE.getAlgorithm());
        params.init(new IvParameterSpec(iv));
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, skey, params);
        return cipher.doFinal(input);
    }

    public static byte[] encrypt(byte[] input, byte[] keyBytes, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.INSTANCE.getTransformation());
        SecretKeySpec skey = new SecretKeySpec(keyBytes, StringDecoder.INSTANCE.getAlgorithm());
        AlgorithmParameters params = AlgorithmParameters.getInstance(StringDecoder.INSTANCE.getAlgorithm());
        params.init(new IvParameterSpec(iv));
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, skey, params);
        return cipher.doFinal(input);
    }

    public static String encryptString(String s) throws Exception {
        byte[] key = AesCipher.key.getBytes(StandardCharsets.UTF_8);
        // The plaintext is Base64-encoded before encryption, using the platform default charset
        // for s, and the cipher bytes are then read as UTF-8 text.
        byte[] base64Data = Base64.encode(s.getBytes(), 0);
        return new String(encrypt(base64Data, key, key), StandardCharsets.UTF_8);
    }

}
