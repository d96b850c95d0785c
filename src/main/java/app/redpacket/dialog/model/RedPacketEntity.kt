/*
 * Holds a red-packet tag with a mutable status, plus shared tag names and idle or active status
 * codes.
 */
package app.redpacket.dialog.model

/**
 * 红包领取实体类
 */
data class RedPacketEntity(
    var status: Int,
    val tag: String
) {

    companion object RedPacketEntityCompanion {

        val TAG_FIRST: String = "red_packet_first"
        val TAG_SECOND: String = "red_packet_second"
        val TAG_THIRD: String = "red_packet_third"

        val STATUS_IDLE: Int = 0
        val STATUS_ACTIVE: Int = 1
    }
}
