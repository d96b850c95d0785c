package app.money

import ad.flow.state.RewardState
import app.decimal.model.DecimalViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Withdraw target: a packet that takes the balance to 66 or more turns the reward item into the goal. */
@RunWith(RobolectricTestRunner::class)
class RewardTargetTest {
    @Test fun packetAtTargetTurnsTheRewardIntoTheGoal() {
        val model = DecimalViewModel.getInstance()
        model.formatCurrent()
        model.addProgress(70f)
        RewardController.resetToDefault()
        assertTrue(model.currentProgress >= 66f)
        assertTrue(RewardController.state.value.awardUiState is RewardState.GOAL)
    }
}
