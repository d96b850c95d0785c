/*
 * Checks that the red packet storage keeps claimed reward tags as a comma-joined list without
 * duplicates, and reports a packet active only when its tag is in that list.
 */
package app.redpacket.dialog.storage

import app.prefs2.SafeMmkvStore
import app.redpacket.dialog.model.RedPacketEntity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Red packets: a claimed packet's tag is stored once, and the packet then shows as claimed. */
@RunWith(RobolectricTestRunner::class)
class RedPacketStorageTest {
    @Test fun claimedTagsAreKeptOnceAndMarkTheirPacket() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Overwrites the stored tag list before the storage reads it, so the joined result depends
        // only on the adds below.
        SafeMmkvStore.sharedInstance.putString("red_packet_reward_tag", "")
        val storage = RedPacketStorage()
        storage.addRewardTag("red_packet_first")
        storage.addRewardTag("red_packet_second")
        // A repeated tag must not be appended again, so the expected string has two entries.
        storage.addRewardTag("red_packet_first")
        assertEquals("red_packet_first,red_packet_second", storage.getRewardTag())
        assertEquals(RedPacketEntity.STATUS_ACTIVE, storage.getStatusForTag("red_packet_first"))
        assertEquals(RedPacketEntity.STATUS_IDLE, storage.getStatusForTag("red_packet_third"))
    }
}
