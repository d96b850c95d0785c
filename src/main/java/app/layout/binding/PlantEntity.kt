package app.layout.binding

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.codec2.decryptString

@Entity(tableName = "common_plant")
data class PlantEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    val subtitle: String = "",
    val link: String = "",
) {
    companion object {
        init {
            decryptString(byteArrayOf(), 109)
        }
    }
}
