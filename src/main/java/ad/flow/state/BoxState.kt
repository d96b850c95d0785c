/*
 * Box states: idle, counting down with remaining-time text, or ready with a description.
 */
package ad.flow.state

sealed class BoxState {

    object Idle : BoxState()

    data class CD(val restTime: String) : BoxState()

    data class READY(val desc: String) : BoxState()


}
