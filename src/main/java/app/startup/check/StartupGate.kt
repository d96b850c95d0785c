package app.startup.check

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ui.base6.AppHolder

/** Whether the main-process SDK start may go on: it needs a connection that reaches the internet. */
object StartupGate {
    fun checkAvailability(callback: (Boolean) -> Unit) {
        val cm = AppHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        callback(caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
}
