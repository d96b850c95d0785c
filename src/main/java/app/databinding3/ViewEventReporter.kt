package app.databinding3

import app.analytics2.Analytics

/** Clicks on the tool detail page's icons and the wallpaper tab's bottom icon; each goes to the "detail_page" page, c_param1 naming the icon's action. */
object ViewEventReporter {
    private fun report(action: String) {
        Analytics.trackUrgent("detail_page", linkedMapOf("c_param1" to action))
    }

    fun reportError() = report("error")

    fun reportPageView() = report("page_view")

    fun reportButtonClick() = report("button_click")

    fun reportAppOpen() = report("app_open")

    fun reportAppClose() = report("app_close")
}

/** The wallpaper tab reports through the same page tracker. */
typealias WallpaperTabEvents = ViewEventReporter
