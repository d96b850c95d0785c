/*
 * Drives the SimpleAppWidget widgets through AppWidgetManager. It can ask the launcher to pin a
 * new one, report whether any are placed, rebuild every placed one from a fresh ClockWidgetViews,
 * or make their R.id.uzt list reload. Each public method returns false below API 26 without
 * touching the manager. notifyDataChanged and update also turn any exception into false, and
 * hasWidgetInstalled does so through hasWidgets, while requestPinWidget lets exceptions escape.
 * update replaces the whole layout, whereas notifyDataChanged only makes the list adapter fetch
 * its data again.
 */
package app.widget.manager

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import com.ixbevia.SimpleAppWidget
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.notification.widget.ClockWidgetViews
import app.parcel.holder.ConfigHolder
import core.feature.shared.logging.api.log

/**
 * Pins, queries and refreshes the home screen widgets of [SimpleAppWidget].
 */
object WidgetUpdater {
    @JvmField
    val NAME = decryptString(byteArrayOf(), 120)

    /**
     * getSystemService(Class) needs API 23. The public callers all check for API 26 first, and the
     * !! throws if the service is absent.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)!!
    }

    private fun hasWidgets(
        manager: AppWidgetManager,
        provider: ComponentName
    ): Boolean {
        try {
            // A null id array and any thrown exception are both reported as no widgets.
            return manager.getAppWidgetIds(provider)?.isNotEmpty() ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun notifyDataChanged(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            val context = AppContextHolder.getContext()
            val manager = getAppWidgetManager(context)
            val provider = ComponentName(
                context,
                SimpleAppWidget::class.java
            )
            // The call returns true even when no widgets are placed; each placed id has its
            // R.id.uzt adapter told that its data changed.
            val ids = manager.getAppWidgetIds(provider)
            ids?.forEach { id ->
                manager.notifyAppWidgetViewDataChanged(id, R.id.uzt)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun requestPinWidget(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val appWidgetManager = getAppWidgetManager(context)
        val componentName = ComponentName(context, SimpleAppWidget::class.java)
        // The success callback is an immutable broadcast of an empty Intent. It is built only when
        // the launcher supports pin requests, and FLAG_CANCEL_CURRENT replaces any earlier one.
        val successCallback = if (appWidgetManager.isRequestPinAppWidgetSupported) {
            PendingIntent.getBroadcast(
                context, 0, Intent(),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            null
        }

        // When pinning is unsupported, the case is logged and false is returned without sending a
        // request.
        if (successCallback == null) {
            ConfigHolder.log(
                StringDecoder.decode(byteArrayOf(), 64),
                decryptString(byteArrayOf(), 225)
            )
            return false
        }
        // A true result means the request reached the launcher; the user may still decline to
        // place the widget.
        val result = appWidgetManager.requestPinAppWidget(componentName, null, successCallback)
        ConfigHolder.log(
            decryptString(byteArrayOf(), 105),
            StringDecoder.decode(byteArrayOf(), 140) + result
        )

        return result
    }

    fun hasWidgetInstalled(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val appWidgetManager = getAppWidgetManager(context)
        val componentName = ComponentName(context, SimpleAppWidget::class.java)
        return hasWidgets(appWidgetManager, componentName)
    }

    /**
     * Every placed widget gets its own freshly built ClockWidgetViews, all filled from the same
     * shared state. The method returns true even when no widget is placed.
     */
    fun update(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            val context = AppContextHolder.getContext()
            val manager = WidgetUpdater.getAppWidgetManager(context)
            val provider = ComponentName(
                context,
                SimpleAppWidget::class.java
            )
            val appWidgetIds = manager.getAppWidgetIds(provider)
            appWidgetIds?.forEach { widgetId ->
                val views = ClockWidgetViews().also { it.update() }
                manager.updateAppWidget(widgetId, views)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
