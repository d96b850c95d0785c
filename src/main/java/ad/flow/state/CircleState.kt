/*
 * Circle states: empty, loading with progress out of max, or showing an award amount.
 */
package ad.flow.state

sealed class CircleState {

    object Empty : CircleState()

    data class LOADING(val progress: Long, val max: Long) : CircleState()

    data class AWARD(val money: String) : CircleState()

}
