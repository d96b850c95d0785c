/*
 * Holds a versioned copy of the device identifiers and IP location columns, filled from a
 * StaticProps row by updateFrom. Its column names match those of StaticProps.
 */
package app.cache.dao

import androidx.room.ColumnInfo

class DeviceInfo(
    val version: Int,
) {
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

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
     * Copies the seven identifier and location fields, but not rowId, createdAt or props, then
     * stamps updatedAt with the current wall-clock time in milliseconds.
     */
    fun updateFrom(staticProps: StaticProps) {
        this.installId = staticProps.installId
        this.oaid = staticProps.oaid
        this.gaid = staticProps.gaid
        this.ip = staticProps.ip
        this.ipCountry = staticProps.ipCountry
        this.ipRegion = staticProps.ipRegion
        this.ipCity = staticProps.ipCity
        this.updatedAt = System.currentTimeMillis()
    }
}
