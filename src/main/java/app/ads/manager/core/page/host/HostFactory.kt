/*
 * Shorthand builders that wrap an Activity or a ViewGroup in its matching AdHost.
 */
package app.ads.manager.core.page.host

import android.app.Activity
import android.view.ViewGroup

fun activityHost(activity: Activity) = ActivityHost(activity)
fun viewGroupHost(container: ViewGroup) = ViewGroupHost(container)
