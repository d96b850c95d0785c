/*
 * Pairs an Int type code, TYPE_DISABLED or TYPE_ENABLED, with a dialog controller payload.
 */
package app.ui.binding.flow.event

import app.reader.ads.slot.BaseDialogController

data class TypedFlowEvent(val type: Int, val payload: BaseDialogController) {
    companion object {
        const val TYPE_DISABLED = 0
        const val TYPE_ENABLED = 1
    }
}
