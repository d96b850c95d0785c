package app.sdk.ads.api.config.loader.component

import androidx.lifecycle.LifecycleOwner
import app.ad.listener.AdController

/** A loader component of one request: it starts and stops, tells its state, and keeps the ad controllers listening to it. */
interface Component {

    enum class ComponentState { IDLE, RUNNING, STOPPED }

    val state: ComponentState

    fun addListener(controller: AdController, owner: LifecycleOwner?)

    fun removeListener(controller: AdController)

    fun start()

    fun stop()

    fun describe(): String
}
