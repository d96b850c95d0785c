/*
 * Empty PageObserver implementation, so subclasses override only the callbacks they need.
 */
package app.page.observer

import app.ads.request.config.slot.state.Item

abstract class TaskListenerAdapter: PageObserver {
    override fun onFinished(action: Item) {

    }

    override fun onFailed(action: Item, reason: String) {

    }

    override fun onStarted(action: Item) {

    }

}
