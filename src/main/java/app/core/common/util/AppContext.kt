/*
 * Returns the Application held by app.context2.AppContextHolder, read on each call.
 */
package app.core.common.util

import android.app.Application

fun getAppContext(): Application = app.context2.AppContextHolder.appContext
