package app.core.base.ui.activity.common.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the screens that load their data once created: [initData] runs from [onCreate]. The screen is
 * tracked while it is active; [setActiveState] turns that off (for one, once the user has left through an ad).
 */
abstract class ChartViewModel : AppCompatActivity() {

    private var active = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    open fun initData() {
    }

    fun activityScope(): CoroutineScope = lifecycleScope

    fun isTrackingEnabled(): Boolean = active

    fun setActiveState(active: Boolean) {
        this.active = active
    }
}
