package app.db.battery;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "scenesbatterydata")
public final class SceneBatteryData {
    @ColumnInfo(name = "time")
    private long time;
    @ColumnInfo(name = "level")
    private int level;
    /**
     * Stays null until Room assigns it. The DAO binds null on insert and reads a NULL column back
     * as null.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }
}
