/*
 * Groups the box, circle and reward states; the var fields let each state be replaced without
 * copying the whole object.
 */
package ad.flow.state

data class UiState(
    var boxUiState: BoxState,
    var circleUiState: CircleState,
    var awardUiState: RewardState
)
