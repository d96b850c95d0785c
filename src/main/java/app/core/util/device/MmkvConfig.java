/*
 * Reads an integer storage mode from the default MMKV store once, when the class initialises, and
 * exposes it through the singleton.
 */
package app.core.util.device;

import app.codec2.DecryptKt;

import com.tencent.mmkv.MMKV;

public final class MmkvConfig {

    public static final MmkvConfig INSTANCE = new MmkvConfig();

    private final static int storageMode;

    private final static String mmkvKey;

    static {
        MMKV mmkv = MMKV.defaultMMKV();
        String key = DecryptKt.decryptString(new byte[]{}, 222);
        // An absent key yields SINGLE_PROCESS_MODE; because this runs once, later writes to the
        // key are not seen.
        storageMode = mmkv.decodeInt(key, MMKV.SINGLE_PROCESS_MODE);
        mmkvKey = DecryptKt.decryptString(new byte[]{}, 95);
    }

    private MmkvConfig() {

    }

    public final int getStorageMode() {
        return storageMode;
    }

}
