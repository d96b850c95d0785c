/*
 * Holds a tab's title and its current fragment, while subclasses supply the tab's name, type,
 * position and how its fragment is created or observed. By default report sends the tab name to
 * EventTracker, and visibility and caching are both on.
 */
package app.ui.page.tab

import androidx.fragment.app.Fragment
import app.tracking.EventTracker
import io.reactivex.rxjava3.core.Observable

/**
 * Base class of tab page.
 */
abstract class BaseTabPage {

    private var title = ""
    /**
     * Null until setFragment stores one, and only ever holds the last fragment passed in.
     */
    private var fragment: Fragment? = null

    abstract fun getName(): String
    abstract fun getType(): Int
    abstract fun getPosition(): Int
    abstract fun createFragment(): Fragment
    abstract fun observeFragment(): Observable<Fragment>

    open fun report() {
        EventTracker.trackValue(getName())
    }

    open fun isVisible(): Boolean = true
    open fun isCacheable(): Boolean {
        return true
    }

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    fun getFragment(): Fragment? {
        return fragment
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getTitle(): String {
        return title
    }
}
