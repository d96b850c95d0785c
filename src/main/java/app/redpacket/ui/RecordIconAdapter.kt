/*
 * Binds each RedPacketEntity in the list to the cover image of its row, picking a drawable from
 * the entity's status.
 */
package app.redpacket.ui

import app.adapter.module.BaseQuickAdapter
import app.redpacket.dialog.model.RedPacketEntity
import app.ui.redpacket.binding.BannerBaseBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

class RecordIconAdapter :
    BaseQuickAdapter<RedPacketEntity, BaseDataBindingHolder<BannerBaseBinding>>(R.layout.mcn) {

    /**
     * Only STATUS_IDLE and STATUS_ACTIVE set an image, so any other status leaves the cover image
     * unchanged. A null dataBinding skips the row entirely.
     */
    override fun convert(holder: BaseDataBindingHolder<BannerBaseBinding>, item: RedPacketEntity) {
        holder.dataBinding?.let { it:BannerBaseBinding ->
            if (item.status == RedPacketEntity.STATUS_IDLE) {
                it.coverImage.setImageResource(R.drawable.s9m)
            } else if (item.status == RedPacketEntity.STATUS_ACTIVE) {
                it.coverImage.setImageResource(R.drawable.chm)
            }
        }
    }

}
