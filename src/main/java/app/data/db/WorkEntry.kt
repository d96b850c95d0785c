package app.data.db

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tk.pws.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import com.google.gson.annotations.SerializedName as oooooo0O

@SuppressLint("SimpleDateFormat")
@Entity
class WorkEntry {
    @PrimaryKey(autoGenerate = true)
    @oooooo0O("wid")
    var workId = 0

    @ColumnInfo(name = "name")
    @oooooo0O("name")
    var name: String = ""

    @ColumnInfo(name = "time")
    @oooooo0O("time")
    var time: String = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 98)).format(Date())
}
