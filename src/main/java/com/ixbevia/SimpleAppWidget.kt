/*
 * An app widget provider that logs each lifecycle callback through ConfigHolder.log, starts the
 * default TaskScheduler schedule when the first widget instance is enabled, and resets all
 * schedules when the last one is disabled. onUpdate pushes a freshly updated ClockWidgetViews to
 * every widget id it is given. onReceive handles one specific action: when the shared GalleryState
 * holds no items, it sets the counter to 1 and refreshes the widgets through WidgetUpdater, then
 * schedules secondary work. The companion keeps that GalleryState in an AtomicReference, and
 * setStatus, setCounter and setItems all write to it through getState.
 */
package com.ixbevia

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicReference
import app.notification.widget.ClockWidgetViews
import app.task.TaskScheduler
import app.widget.manager.WidgetUpdater
import ad.cpu.feed.GalleryState
import core.feature.shared.logging.api.log
import app.parcel.holder.ConfigHolder
import app.auth.model.MediaRecord
import com.tk.pws.StringCipher as StringCrypto

class SimpleAppWidget : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        manager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, manager, appWidgetId, newOptions)

        ConfigHolder.log(StringDecoder.decode(byteArrayOf(), 16), StringCrypto.decryptString(byteArrayOf(), 56) )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        ConfigHolder.log(StringDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 156) )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        ConfigHolder.log(StringDecoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 80) )

        // onDisabled runs after the last instance of this widget is removed, so this clears the
        // schedule that onEnabled started.
        TaskScheduler.instance.resetAll()
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        ConfigHolder.log(StringDecoder.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 186) )

        // onEnabled runs when the first instance is placed, so the default schedule starts once
        // rather than once per widget.
        TaskScheduler.instance.scheduleDefault()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive runs first so the framework still dispatches the standard widget
        // broadcasts to the other callbacks before the custom handling below.
        super.onReceive(context, intent)

        // A null context, intent or action ends handling here, after super has already run.
        if (context == null) return
        if (intent == null) return
        val action = intent.action ?: return

        ConfigHolder.log(StringDecoder.decode(byteArrayOf(), 109), StringCrypto.decryptString(byteArrayOf(), 2) + action)

        // Secondary scheduling with 0 runs for this action whether or not items exist; the counter
        // reset and the widget refresh happen only when getItems returns null or an empty list.
        if (action == StringDecoder.decode(byteArrayOf(), 86)) {
            val state = getState()
            val items = state.getItems()
            if (items.isNullOrEmpty()) {
                setCounter(1)
                WidgetUpdater.update()
                WidgetUpdater.notifyDataChanged()
            }
            TaskScheduler.instance.scheduleSecondary(0)
        }

    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)

        ConfigHolder.log(StringCrypto.decryptString(byteArrayOf(), 207), StringCrypto.decryptString(byteArrayOf(), 42) )
    }

    override fun onUpdate(context: Context?, manager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, manager, appWidgetIds)

        ConfigHolder.log(StringDecoder.decode(byteArrayOf(), 159), StringCrypto.decryptString(byteArrayOf(), 199) )

        if (context == null) return
        if (manager == null) return
        if (appWidgetIds == null) return

        // Each widget id gets its own new ClockWidgetViews, updated before it is handed to the
        // manager; an empty id array sends nothing.
        for (widgetId in appWidgetIds) {
            val views = ClockWidgetViews()
            views.update()
            manager.updateAppWidget(widgetId, views)
        }
    }

    companion object {
        private val stateRef = AtomicReference(GalleryState())

        // Lazily recreates the shared state if the reference was cleared
        fun getState(): GalleryState {
            return stateRef.get() ?: GalleryState().also { stateRef.set(it) }
        }
        /**
         * Goes through getState, so it returns the state object itself, not the AtomicReference,
         * and may create a new state the same way.
         */
        fun getStateRef(): GalleryState = getState()

        @JvmField
        val PREF_KEY: String = StringCrypto.decryptString(byteArrayOf(), 171)
        @JvmField
        val EVENT_LABEL: String = StringDecoder.decode(byteArrayOf(), 142)
        @JvmField
        val EVENT_NAME: String = StringCrypto.decryptString(byteArrayOf(), 128)


        /**
         * A null text is stored as an empty title.
         */
        fun setStatus(text: String?) { getState().setTitle(text?:"") }

        /**
         * onReceive calls this with 1 when the shared state has no items.
         */
        fun setCounter(counter: Int) {  getState().setState(counter)  }

        /**
         * The records go to the same shared state that onReceive reads through getItems.
         */
        fun setItems(records: List<MediaRecord>) { getState().setItems(records) }
    }
}
