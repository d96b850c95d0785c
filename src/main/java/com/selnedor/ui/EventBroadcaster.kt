package com.selnedor.ui

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Tells the app's local listeners the SDK start's result (its app key) and the dialog it opens. */
object EventBroadcaster {
    const val ACTION_RESULT = "com.selnedor.ui.action.RESULT"
    const val ACTION_OPEN_DIALOG = "com.selnedor.ui.action.OPEN_DIALOG"
    const val EXTRA_KEY = "key"
    const val EXTRA_VALUE = "value"

    fun sendResult(context: Context, key: String, value: String?) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent(ACTION_RESULT).putExtra(EXTRA_KEY, key).putExtra(EXTRA_VALUE, value)
        )
    }

    fun sendOpenDialog(context: Context, dialog: String?) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent(ACTION_OPEN_DIALOG).putExtra(EXTRA_VALUE, dialog)
        )
    }
}
