/*
 * Fades a page item while it is being dragged, as a callback on an ItemAdapter holder. It logs the
 * offset, dims the whole container in proportion to the offset, then shows or hides the start and
 * end overlays according to the action code.
 */
package com.selnedor.ui

import com.tk.pws.StringDecoder as DecryptKt
import app.logging2.AppLogger
import app.main.library.binding.PageLayoutBinding
import app.ui.list3.ItemAdapter
import kotlin.math.abs

class PageAlphaTransformer(
    private val offset: Float,
    private val action: Int
) : Function1<ItemAdapter.ItemViewHolder, Unit> {

    override fun invoke(holder: ItemAdapter.ItemViewHolder) = applyPageAlpha(holder)

    private fun applyPageAlpha(holder: ItemAdapter.ItemViewHolder) {
        AppLogger.warnLegacy(
            DecryptKt.decrypt(byteArrayOf(), 51),
            DecryptKt.decrypt(byteArrayOf(), 31) + offset
        )

        val binding = holder.binding as PageLayoutBinding
        // For example, an offset of 0.4 or -0.4 gives 1 - 0.4 * 0.15 = 0.94.
        binding.container.alpha = 1f - kotlin.math.abs(offset) * 0.15f

        // Any action other than 1, 4 or 8 leaves both overlays untouched and changes only the
        // container alpha.
        when (action) {
            1 -> {
                binding.endPage.alpha = 0f
                binding.startPage.alpha = 0f
            }

            4 -> {
                // At zero offset only the start overlay is hidden, and the end overlay keeps its
                // current alpha.
                if (offset == 0f) binding.startPage.alpha = 0f
                else {
                    // An offset of 0.4 gives alpha 0.9, and any offset of 0.5 or more is at or
                    // above 1.
                    binding.startPage.alpha = abs(offset) + 0.5f
                    binding.endPage.alpha = 0f
                }
            }

            8 -> {
                if (offset == 0f) binding.endPage.alpha = 0f
                else {
                    binding.startPage.alpha = 0f
                    binding.endPage.alpha = abs(offset) + 0.5f
                }
            }
        }
    }

}
