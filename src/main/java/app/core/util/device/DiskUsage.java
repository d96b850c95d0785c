/*
 * Reports how full the external storage volume is, as a percentage string truncated to two
 * decimals, worked out from StatFs block counts.
 */
package app.core.util.device;

import android.os.Environment;
import android.os.StatFs;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 磁盘存储使用率
 */
public final class DiskUsage {

    public static final DiskUsage INSTANCE = new DiskUsage();

    private DiskUsage() {
    }

    private final Double roundDown(Double value, Integer decimals) {
        if (value == null || decimals == null) {
            return null;
        }

        // Built from the exact binary value of the double and truncated toward zero, so 75.678
        // becomes 75.67, not 75.68.
        return new BigDecimal(value)
                .setScale(decimals.intValue(), RoundingMode.DOWN)
                .doubleValue();
    }

    public final String getUsedPercent() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockCount = stat.getBlockCount();
        long availableBlocks = stat.getAvailableBlocks();
        double blockSize = stat.getBlockSize();
        // Block size cancels out, leaving 1 minus available over total blocks; 1000 blocks with
        // 250 available gives 75.0, returned as "75.0%".
        double usedPercent = (1 - blockSize * availableBlocks / (blockCount * blockSize)) * 100;
        Number roundedUsedPercent = roundDown(usedPercent, 2);

        if (roundedUsedPercent == null) {
            roundedUsedPercent = 0;
        }

        return roundedUsedPercent + "%";
    }

}
