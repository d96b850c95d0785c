/*
 * Defines the Room entity for static_props, with one auto-numbered row holding device identifiers,
 * IP location and a props string. DeviceInfo and PropsHolder copy their fields from it.
 */
package app.cache.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "static_props")
class StaticProps {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var rowId: Int = 0

    @ColumnInfo(name = "updated_at", defaultValue = "0")
    var updatedAt: Long = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    @ColumnInfo(name = "install_id")
    var installId: String = ""

    @ColumnInfo(name = "oaid")
    var oaid: String = ""
    @ColumnInfo(name = "gaid")
    var gaid: String = ""
    @ColumnInfo(name = "ip")
    var ip: String = ""
    @ColumnInfo(name = "ip_country")
    var ipCountry: String = ""
    @ColumnInfo(name = "ip_region")
    var ipRegion: String = ""
    @ColumnInfo(name = "ip_city")
    var ipCity: String = ""

    /**
     * Only PropsHolder.updateFrom copies props; DeviceInfo.updateFrom takes just the identifier
     * and location columns.
     */
    @ColumnInfo(name = "props")
    var props: String = ""
}
