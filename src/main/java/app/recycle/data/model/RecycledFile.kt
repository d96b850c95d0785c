/*
 * Describes a recycled file both as a Room row in recycled_table and as a Parcelable that can be
 * passed between Android components. The parcel constructor reads fields in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package app.recycle.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tk.pws.StringDecoder

@Entity(tableName = "recycled_table")
data class RecycledFile(
    @PrimaryKey @ColumnInfo(name = "_id")
    val fileId: Long,
    @ColumnInfo(name = "originalPath")
    val originalPath: String?,
    @ColumnInfo(name = "size")
    val size: Long?,
    @ColumnInfo(name = "mimeType")
    val mimeType: String?,
    @ColumnInfo(name = "recycledTime")
    val recycledTime: Long?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    // Two entries are the same when their row ids match
    override fun equals(other: Any?): Boolean {
        return other != null && other is RecycledFile && other.fileId == fileId
    }

    /**
     * True only when mimeType is non-null and starts with the decoded prefix, so a null mimeType
     * gives false.
     */
    fun isMimeTypeFirstPrefixed() =
        mimeType?.startsWith(StringDecoder.decode(byteArrayOf(), 110)) == true


    fun isMimeTypeSecondPrefixed() =
        mimeType?.startsWith(StringDecoder.decode(byteArrayOf(), 18)) == true

    /**
     * Keep this order in step with the parcel constructor, or fields will be read into the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fileId)
        parcel.writeString(originalPath)
        parcel.writeValue(size)
        parcel.writeString(mimeType)
        parcel.writeValue(recycledTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecycledFile> {
        override fun createFromParcel(parcel: Parcel): RecycledFile = RecycledFile(parcel)

        override fun newArray(size: Int): Array<RecycledFile?> = arrayOfNulls(size)
    }
}
