/*
 * The reward shows either a target amount or an awarded amount, both as text.
 */
package ad.flow.state

sealed class RewardState {

    data class GOAL(val money: String) : RewardState() //目标金额

    data class AWARD(val money: String) : RewardState()

}
