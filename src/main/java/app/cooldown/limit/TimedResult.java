/*
 * Holds an immutable pair of a millisecond timestamp and a boolean outcome, which Gson maps to the
 * keys "time" and "result". Value equality covers both fields, and the record's age is measured
 * against the current wall clock.
 */
package app.cooldown.limit;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TimedResult implements Serializable {
    @SerializedName("result")
    private final boolean success;
    @SerializedName("time")
    private final long timestamp;

    /**
     * Bit 1 of i keeps this timestamp in place of j and bit 2 keeps this success in place of z;
     * for example, i = 3 yields an equal copy, while i = 0 uses both arguments as given. obj is
     * not read.
     */
    public static TimedResult copyWithDefaults(TimedResult timedResult, long j, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            j = timedResult.timestamp;
        }
        if ((i & 2) != 0) {
            z = timedResult.success;
        }
        return timedResult.copy(j, z);
    }

    /**
     * The result is negative when the stored time lies ahead of the system clock, and it shifts if
     * the clock is changed.
     */
    public final long elapsedMillis() {
        return System.currentTimeMillis() - this.timestamp;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public TimedResult(long j, boolean z) {
        this.timestamp = j;
        this.success = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedResult)) {
            return false;
        }
        TimedResult timedResult = (TimedResult) obj;
        if (this.timestamp != timedResult.timestamp || this.success != timedResult.success) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The timestamp's hash is multiplied by 31, and 1 is added when success is true or 0 when
        // it is false, covering the same two fields that equals compares.
        int hashCode = Long.hashCode(this.timestamp) * 31;
        boolean z = this.success;
        int i = z ? 1 : 0;
        return hashCode + i;
    }

    public final long getTimestampValue() {
        return this.timestamp;
    }

    public final boolean isSuccessValue() {
        return this.success;
    }

    public final TimedResult copy(long j, boolean z) {
        return new TimedResult(j, z);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[0], 113) + this.timestamp + DecryptKt.decryptString(new byte[0], 253) + this.success + ')';
    }
}
