/*
 * Holds the paging, scroll and status state kept alongside one fragment, its session identifiers,
 * its FragmentFactory source and its NamedEntry request. The mutable fields start at zero or
 * false, setPageMetrics updates the scroll and paging fields together, and the companion builds
 * two tag strings once.
 */
package app.fragment.state

import androidx.fragment.app.Fragment
import app.fragment.host.FragmentFactory
import ads.config.remote.AdConfig3.NamedEntry
import com.tk.pws.StringDecoder

public class BaseFragment(public val sessionId: String, public val sessionTitle: String, public val source: FragmentFactory, public val request: NamedEntry, public val fragment: Fragment) {
    public var pageIndex: Int = 0
    public var pageCount: Int = 0
    public var pageSize: Int = 0
    public var loaded: Boolean = false
    public var scrollX: Int = 0
    public var scrollY: Int = 0
    public var visible: Boolean = false
    public var retryCount: Int = 0
    public var offset: Int = 0
    public var dirty: Boolean = false
    public var ready: Boolean = false

    /**
     * Overwrites scroll position, page size and page count in one call, while pageIndex, offset,
     * retryCount and the status flags keep their values.
     */
    public fun setPageMetrics(scrollX: Int, scrollY: Int, pageSize: Int, pageCount: Int) {
        this.scrollX = scrollX
        this.scrollY = scrollY
        this.pageSize = pageSize
        this.pageCount = pageCount
    }

    public companion object {
        public val TAG_PRIMARY: String = StringDecoder.decryptString(byteArrayOf(), 121)

        public val TAG_SECONDARY: String = StringDecoder.decryptString(byteArrayOf(), 114)
    }
}
