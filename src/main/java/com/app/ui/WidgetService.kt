/*
 * Supplies the rows of a collection app widget. The service gives each request a new factory,
 * which copies a state value and an item list from SimpleAppWidget.getStateRef() when it is
 * created and on every data-set change. Each row is built by NotificationRemoteViews from its
 * position, the matching item and the state. All rows share one view type and use their position
 * as their id.
 */
package com.app.ui

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.codec2.decryptString
import app.media.core.common.logging.log
import app.media.core.common.model.logger.Logger
import app.auth.model.MediaRecord
import app.notification.widget.NotificationRemoteViews
import com.ixbevia.SimpleAppWidget
import com.tk.pws.StringDecoder

class WidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WidgetFactory(this)
    }

    class WidgetFactory(private val context: Context) : RemoteViewsFactory {
        private var state = 0
        private var items: List<MediaRecord>? = null
        override fun onCreate() {
            Logger.log(decryptString(byteArrayOf(), 160), decryptString(byteArrayOf(), 175))
            val stateRef = SimpleAppWidget.getStateRef()
            state = stateRef.state
            items = stateRef.items
        }

        /**
         * Reads the shared state again rather than keeping the copy from onCreate, so a refresh
         * picks up replaced items.
         */
        override fun onDataSetChanged() {
            Logger.log(StringDecoder.decode(byteArrayOf(), 199), decryptString(byteArrayOf(), 250))
            val stateRef = SimpleAppWidget.getStateRef()
            state = stateRef.state
            items = stateRef.items
        }

        override fun onDestroy() {
            Logger.log(StringDecoder.decode(byteArrayOf(), 130), StringDecoder.decode(byteArrayOf(), 249))
        }

        override fun getCount(): Int {
            // The count is fixed at 8 whatever the list size, so positions past the end of the
            // list get a null item.
            return 8
        }

        override fun getViewAt(position: Int): RemoteViews {
            // getOrNull stops a null list, or a position past its end, from throwing.
            val item = items?.getOrNull(position)
            Logger.log(
                decryptString(byteArrayOf(), 57),
                decryptString(byteArrayOf(), 42) + item
            )
            val views = NotificationRemoteViews()
            views.updateView(position, item, state)
            return views
        }

        /**
         * Returning null lets the host show its default loading view.
         */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * The ids are positions rather than item identities, so they are reported as not stable.
         */
        override fun hasStableIds(): Boolean {
            return false
        }

        companion object {
            @JvmField
            val TAG =
                decryptString(byteArrayOf(), 247)
        }
    }
}
