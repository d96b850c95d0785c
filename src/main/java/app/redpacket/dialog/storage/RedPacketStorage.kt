/*
 * Persists red-packet reward tags as one comma-joined string, plus a first-click-help flag, in a
 * key-value store, and derives each tag's status from that string.
 */
package app.redpacket.dialog.storage

import app.viewmodel.ViewModelBase
import app.prefs2.SafeMmkvStore
import app.redpacket.dialog.model.RedPacketEntity

/**
 * 红包领取物品存储
 */
class RedPacketStorage : ViewModelBase() {

    fun getStatusForTag(tag: String): Int {
        val storedTags = getRewardTag()
        // Matches by substring over the whole joined string, not per comma-separated entry.
        return if (storedTags.contains(tag)) {
            RedPacketEntity.STATUS_ACTIVE
        } else {
            RedPacketEntity.STATUS_IDLE
        }
    }
    fun saveFirstClickHelp(show: Boolean) {
        SafeMmkvStore.sharedInstance.putBoolean("first_click_help", show)
    }

    fun getRewardTag(): String {
        return SafeMmkvStore.sharedInstance.getString("red_packet_reward_tag", "")
    }

    fun addRewardTag(value: String) {
        val storedTags = SafeMmkvStore.sharedInstance.getString("red_packet_reward_tag", "")
        // Appends only when the value is absent, so stored "a" plus "b" becomes "a,b" and the
        // first tag gets no leading comma.
        if (storedTags.indexOf(value) == -1) {
            val updatedTags = if (storedTags.isEmpty()) {
                value
            } else {
                "$storedTags,$value"
            }
            SafeMmkvStore.sharedInstance.putString("red_packet_reward_tag", updatedTags)
        }
    }

    fun shouldShowFirstClickHelp(): Boolean {
        // Defaults to true, so the help shows until saveFirstClickHelp stores false.
        return SafeMmkvStore.sharedInstance.getBoolean("first_click_help", true)
    }
}
