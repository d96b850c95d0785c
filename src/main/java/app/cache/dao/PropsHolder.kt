/*
 * Holds a versioned props string and its timestamp; updateFrom copies props from a StaticProps and
 * stamps the current time.
 */
package app.cache.dao

import androidx.room.ColumnInfo

class PropsHolder(val version: Int) {
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

    @ColumnInfo(name = "props")
    var props: String = ""

    fun updateFrom(staticProps: StaticProps) {
        props = staticProps.props
        updatedAt = System.currentTimeMillis()
    }
}
