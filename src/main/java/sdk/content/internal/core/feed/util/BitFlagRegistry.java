/*
 * Process-wide registry of per-key integer flag words held in a ConcurrentHashMap. Setting,
 * clearing and reading all act on the bit that BitOps selects with argument 1. The map starts
 * empty and entries are created only by setting a flag, so unknown keys read as unset.
 */
package sdk.content.internal.core.feed.util;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BitFlagRegistry {
    public static volatile BitFlagRegistry sInstance = null;

    public final Map<String, Integer> mFlagMap = new ConcurrentHashMap<>();

    /**
     * The volatile field lets the unlocked first read see a fully built instance, and the lock
     * stops two threads from each creating one.
     */
    public static BitFlagRegistry getInstance() {
        if (sInstance == null) {
            synchronized (BitFlagRegistry.class) {
                if (sInstance==null){
                    sInstance = new BitFlagRegistry();
                }
            }
        }
        return sInstance;
    }

    public boolean isFlagSet(String key) {
        return hasFlag(key);
    }

    public final boolean hasFlag(String key) {
        // Null, empty and absent keys read false, and any exception from BitOps or from unboxing
        // is swallowed as false.
        try {
            if (TextUtils.isEmpty(key)) {
                return false;
            }

            if (!mFlagMap.containsKey(key)) {
                return false;
            }

            return BitOps.INSTANCE.isBitSet(mFlagMap.get(key), 1);
        } catch (Throwable throwable) {
            return false;
        }
    }

    public void setFlag(String key) {
        updateFlag(true, key);
    }

    public void clearFlag(String key) {
        updateFlag(false, key);
    }

    public final void updateFlag(boolean flag, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Setting a missing key seeds it with 0 before setting the bit. Clearing a missing key
        // returns early instead of creating an entry.
        if (flag) {
            if (!mFlagMap.containsKey(key)) {
                mFlagMap.put(key, 0);
            }

            int current = mFlagMap.get(key);
            int ret = BitOps.INSTANCE.setBit(current, 1);
            mFlagMap.put(key, ret);
        } else {
            if (!mFlagMap.containsKey(key)) {
                return;
            }

            int current = mFlagMap.get(key);
            int ret = BitOps.INSTANCE.clearBit(current, 1);
            mFlagMap.put(key, ret);
        }
    }
}
