/*
 * Hashing, random-id and string-encryption helpers. Digests go through digest and come out as
 * uppercase hex from toHex. encryptAesBase64 and decryptAesBase64 derive a 16-character AES key
 * with buildSaltedKey, then run AesCipher and Base64. The static salt from setSalt is the fallback
 * whenever a call's own salt is empty, so both the encrypting and the decrypting side must see the
 * same value.
 */
package app.tnc.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import app.sdk.tnc.base.common.ViewUtil;

public class HashUtils {
    /**
     * Shared generator seeded from System.nanoTime, used by randomShortId.
     */
    public static Random random = new Random(System.nanoTime());

    /**
     * Null entries are dropped and the rest sorted before joining, so argument order does not
     * matter: ("b", "a") and ("a", "b") both hash "ab". The result is 40 uppercase hex characters.
     * It is empty when no usable values remain, because the empty join makes sha1 return null.
     */
    public static String sha1OfSorted(String... values) {
        if (values != null && values.length > 0) {
            try {
                List<String> list = new ArrayList<>();
                for (String value : values) {
                    if (value != null) {
                        list.add(value);
                    }
                }
                Collections.sort(list);
                StringBuilder builder = new StringBuilder();
                for (String value : list) {
                    builder.append(value);
                }
                return toHex(sha1(builder.toString().getBytes()));
            } catch (Throwable e) {
                return "";
            }
        }
        return "";
    }


    /**
     * Passes a null salt, so the static salt is used.
     */
    public static String encrypt(String data, String key) {
        return encryptAesBase64(null, data, key);
    }


    /**
     * When the Gate check is off, the result is empty. Otherwise the length is 6 to 12 (6 plus
     * nextInt(7)), and since the MD5 hex has 32 characters, the result is its prefix of that
     * length. If anything throws, the length itself is returned as text.
     */
    public static String randomShortId() {
        if (!ViewUtil.Options.Gate.isEnabled()) {
            return "";
        }
        int length = 6 + random.nextInt(7);
        try {
            String hex = md5HexOfString(UUID.randomUUID().toString());
            if (hex.length() <= length) {
                return hex;
            }
            return hex.substring(0, length);
        } catch (Throwable e) {
            return "" + length;
        }
    }

    public static String md5HexOfString(String text) {
        if (text == null || text.length() <= 0) {
            return "";
        }
        return md5Hex(text.getBytes());
    }

    /**
     * Builds 7 characters from the 36-character UUID string: characters 1 to 3 plus the last 4.
     * The current time in milliseconds is the fallback.
     */
    public static String shortUuid() {
        try {
            String uuid = UUID.randomUUID().toString();
            String id = uuid.substring(1, 4) + uuid.substring(-4 + uuid.length());
            return id;
        } catch (Throwable e) {
        }
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Volatile so that a salt set on one thread is seen by key derivations on others. It is empty
     * until setSalt is called.
     */
    public static volatile String salt = "";

    public static void setSalt(String salt) {
        HashUtils.salt = salt;
    }

    /**
     * Each of the count characters is drawn uniformly from the 62 letters and digits. A count of
     * zero or less gives an empty string.
     */
    public static String randomAlphanumeric(int count) {
        // 创建一个随机数生成器类
        Random random = new Random();

        // 定义一个字符串（A-Z，a-z，0-9）即62位；
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz";

        // 由Random生成随机数
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < count; ++i) {
            int number = random.nextInt(62);//[0,62)

            stringBuffer.append(str.charAt(number));
        }
        return stringBuffer.toString();
    }

    /**
     * Returns null for null or empty input and for an algorithm the platform does not provide.
     */
    public static byte[] digest(byte[] data, String algorithm) {
        if (data == null || data.length <= 0) {
            return null;
        }
        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(data);
            data = messageDigest.digest();
        } catch (Throwable e) {
            data = null;
        }
        return data;
    }

    public static byte[] md5(byte[] data) {
        return digest(data, "MD5");
    }

    /**
     * Empty for null or empty input; otherwise 32 uppercase hex characters.
     */
    public static String md5Hex(byte[] data) {
        String hex = "";
        if (data == null || data.length <= 0) {
            return hex;
        }
        try {
            byte[] md5Bytes = md5(data);
            hex = toHex(md5Bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hex;
    }


    /**
     * The MD5 hex gives 32 characters: length 10 returns the first 10, and length 40 appends 8
     * random alphanumerics. If anything throws, the result is the length as text.
     */
    public static String randomToken(int length) {
        String token = "";
        try {
            UUID uuid = UUID.randomUUID();
            String hex = md5HexOfString(uuid.toString());
            int hexLength = hex.length();
            if (hexLength <= length) {
                token = hex + randomAlphanumeric(length - hexLength);
            } else {
                token = hex.substring(0, length);
            }
        } catch (Throwable e) {
            token = token + length;
        }
        return token;
    }

    /**
     * AES 加密
     * @param salt 盐
     * @param data 原文
     * @param key  key
     * @return string
     */
    public static String encryptAesBase64(String salt, String data, String key) {
        // Base64.DEFAULT wraps long output into lines and ends it with a newline.
        String realKey = buildSaltedKey(salt, key);
        byte[] rawData = AesCipher.encryptUtf8(data, realKey);
        return Base64.encodeToString(rawData, Base64.DEFAULT);
    }

    /**
     * AES 解密
     */
    public static String decryptAesBase64(String salt, String data, String key) {
        String realKey = buildSaltedKey(salt, key);
        byte[] encrypt = Base64.decode(data, Base64.DEFAULT);
        byte[] decryptData = AesCipher.decrypt(encrypt, realKey);
        // A failed decryption returns an empty string rather than null. The bytes are decoded with
        // the platform default charset.
        if(decryptData != null) {
            return  new String(decryptData);
        }
        return "";
    }


    public static String decrypt(String data, String key) {
        return decryptAesBase64(null, data, key);
    }

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 将给定的字节数组转换为16进制的字符串
     *
     * @param bytes 字节数组
     */
    public static String toHex(byte[] bytes) {
        String hex = "";
        if (bytes == null) {
            return hex;
        }
        int length = bytes.length;
        if (length <= 0) {
            return hex;
        }
        // Two hex digits per byte. Example: byte 0xAB (-85 when signed) shifts to -6, which masks
        // to 0xA, and its low nibble is 0xB, giving AB.
        char[] chars = new char[length << 1];

        char[] digits = HEX_DIGITS;
        int i = 0;
        for (int j = 0; j < length; ++j) {
            chars[(i++)] = digits[(0xF & bytes[j] >> 4)];
            chars[(i++)] = digits[(bytes[j] & 0xF)];
        }
        return new String(chars);

    }

    /***
     * 求SHA1
     * @param data 输入数据
     * @return 数据的SHA1值
     */
    public static byte[] sha1(byte[] data) {
        if (data == null || data.length <= 0) {
            return null;
        }
        byte[] result = digest(data, "SHA1");
        return result;
    }

    public static String saltedKey(String key) {
        return buildSaltedKey(null, key);
    }

    /**
     * An empty salt falls back to the static salt. Salt and key are concatenated and MD5-hashed,
     * and the first 16 lowercase hex characters become the key, which gives AesCipher 16 key
     * bytes. Example: salt s and key k hash the text sk.
     */
    public static String buildSaltedKey(String salt, String key) {
        if (TextUtils.isEmpty(salt)) {
            salt = HashUtils.salt;
        }
        String hex = md5HexOfString(String.format(Locale.getDefault(), "%s%s", salt, key));
        return hex.toLowerCase().substring(0, 16);
    }

}
