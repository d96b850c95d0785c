/*
 * Builds intents for three local actions and sends each through LocalBroadcastManager, so only
 * receivers registered with that manager in this app's process get them. The pair broadcast
 * carries a key and a value that may be null, and is logged before sending; the flag broadcast
 * carries true; the simple one has no extras.
 */
package com.feature.broadcast

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Sends the debug start's local broadcasts: a key/value pair (logged), a flag, and a plain signal. */
object BroadcastSender {
    const val ACTION_PAIR = "com.feature.broadcast.action.PAIR"
    const val ACTION_FLAG = "com.feature.broadcast.action.FLAG"
    const val ACTION_SIMPLE = "com.feature.broadcast.action.SIMPLE"
    const val EXTRA_KEY = "key"
    const val EXTRA_VALUE = "value"
    const val EXTRA_FLAG = "flag"
    private const val TAG = "BroadcastSender"

    fun sendLoggedPairBroadcast(context: Context, key: String, value: String?) {
        // A null value shows in the log line as null.
        Log.d(TAG, "$ACTION_PAIR $key=$value")
        send(context, Intent(ACTION_PAIR).putExtra(EXTRA_KEY, key).putExtra(EXTRA_VALUE, value))
    }

    fun sendFlagBroadcast(context: Context) {
        send(context, Intent(ACTION_FLAG).putExtra(EXTRA_FLAG, true))
    }

    fun sendSimpleBroadcast(context: Context) {
        send(context, Intent(ACTION_SIMPLE))
    }

    private fun send(context: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
