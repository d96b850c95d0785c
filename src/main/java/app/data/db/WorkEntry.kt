/*
 * Room entity and Gson model for one logged work item: generated id, name and formatted timestamp.
 */
package app.data.db

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tk.pws.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import com.google.gson.annotations.SerializedName

@SuppressLint("SimpleDateFormat")
@Entity
class WorkEntry {
    /**
     * Left at 0, Room assigns a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("wid")
    var workId = 0

    @ColumnInfo(name = "name")
    @SerializedName("name")
    var name: String = ""

    /**
     * Stamped when the object is constructed, not when inserted.
     */
    @ColumnInfo(name = "time")
    @SerializedName("time")
    var time: String = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 98)).format(Date())
}
