package com.ixbevia

/** What a page is opened with. */
class PageSpec {
    /** The page's route and, for a web page, its address and title. */
    class PageParams(val route: String) {
        var url: String? = null
        var title: String? = null
    }
}
