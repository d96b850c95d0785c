/*
 * Exposes BRVAH's LoadMoreModule type under this package's name.
 */
package app.adapter.module.loadmore

typealias LoadMoreModule = com.chad.library.adapter.base.module.LoadMoreModule
