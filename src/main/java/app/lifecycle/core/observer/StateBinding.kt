/*
 * Returns a new handle on every read of handle, created by settingsBridge from eventRecord.
 */
package app.lifecycle.core.observer

import app.ad.listener.AdHandle
import app.ads.request.config.slot.EventRecord
import app.ads.core.SettingsBridge

class StateBinding(
    private val settingsBridge: SettingsBridge,
    val eventRecord: EventRecord,
) : AppContextHolder() {

    override val handle: AdHandle
        get() = settingsBridge.createHandler(eventRecord)
}
