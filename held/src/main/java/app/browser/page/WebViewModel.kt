package app.browser.page

/** The browser page's view model is [app.browser.web.common.page.AssetListFragment]. */
typealias WebViewModel = app.browser.web.common.page.AssetListFragment
