/*
 * Holds an immutable pair of ints, count and maxId, mapped to the columns count and max_id, with
 * value-based equality, hashing, copying and a string form.
 */
package app.cache.dao;

import androidx.room.ColumnInfo;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

public final class CountRecord {

    @ColumnInfo(name = "count")
    private final int count;
    @ColumnInfo(name = "max_id")
    private final int maxId;

    public CountRecord(int count, int maxId) {
        this.count = count;
        this.maxId = maxId;
    }


    public final int component1() {
        return this.count;
    }


    public final int component2() {
        return this.maxId;
    }

    /**
     * Bit 1 of mask keeps the original count and bit 2 keeps the original maxId; for example mask
     * 2 with count 9 yields a record of 9 and the old maxId. obj is never read.
     */
    public static CountRecord copy$default(CountRecord countRecord, int count, int maxId, int mask, Object obj) {
        if ((mask & 1) != 0) {
            count = countRecord.count;
        }
        if ((mask & 2) != 0) {
            maxId = countRecord.maxId;
        }
        return countRecord.copy(count, maxId);
    }


    public final CountRecord copy(int count, int maxId) {
        return new CountRecord(count, maxId);
    }


    @Override
    public String toString() {
        // Joins a decoded prefix, count, a decoded separator, maxId and a closing parenthesis.
        return StringDecoder.decodeString(new byte[]{}, 160) + this.count + DecryptKt.decryptString(new byte[]{}, 199) + this.maxId + ")";
    }


    @Override
    public int hashCode() {
        // Combines both fields as count*31+maxId; count 3 and maxId 5 give 98, and equal records
        // always hash alike.
        return (this.count * 31) + this.maxId;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also returns false for null, so null is never equal to a record.
        if (!(obj instanceof CountRecord)) {
            return false;
        }
        CountRecord countRecord = (CountRecord) obj;
        if (this.count != countRecord.count) {
            return false;
        }
        return this.maxId == countRecord.maxId;
    }

    public final int getMaxId() {
        return maxId;
    }

    public final int getCount() {
        return count;
    }
}
