/*
 * Describes one automated step: a name and a suspending action that reports success as a Boolean,
 * plus a mutable state that starts at STATE_ONE.
 */
package app.config.model

import app.codec2.decryptString

/**
 * 自动流程步骤
 */
data class StepTask(
    val name: String,
    val action: suspend () -> Boolean
) {

    // 当前状态，不参与 equals/hashCode
    var state: Int = STATE_ONE

    /**
     * Prints only name and action; the mutable state is not included in the output.
     */
    override fun toString(): String {
        return buildString {
            append(decryptString(byteArrayOf(), 80))
            append(name)
            append(decryptString(byteArrayOf(), 184))
            append(action)
            append(")")
        }
    }

    companion object {
        // 状态取值
        const val STATE_ONE = 1
        const val STATE_TWO = 2
        const val STATE_THREE = 3
    }
}
