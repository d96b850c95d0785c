package app.browser.page

/** The browser page's view model: the web view set-up, history, file chooser and URL state. */
typealias WebViewModel = app.browser.web.common.page.AssetListFragment
