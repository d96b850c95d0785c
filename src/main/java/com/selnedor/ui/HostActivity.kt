/*
 * Activity that shows a ListFragment built from one string extra. startActivity puts the caller's
 * string into an intent and launches the activity. readArguments reads a string extra from the
 * activity's intent, logs it through ConfigHolder and adds a new fragment to android.R.id.content.
 * onNewIntent calls readArguments again, so each call adds another fragment.
 */
package com.selnedor.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tk.pws.StringDecoder
import app.base.BaseActivity
import app.chat.pages.viewmodel.ListFragment
import app.codec2.decryptString
import app.common.util.FragmentUtils
import app.platform.plugin.log.ext.logInfo
import app.parcel.holder.ConfigHolder

class HostActivity : BaseActivity() {
    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 142)
        fun startActivity(context: Context, extra: String) {
            val intent = Intent(context, HostActivity::class.java)
            // Starting from a non-activity context requires a new task
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 139), extra)
            context.startActivity(intent)
        }
    }

    override fun setupViews() {
    }

    override fun initData() {
    }

    override fun initListeners() {
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        readArguments(null)
    }

    override fun readArguments(bundle: Bundle?) {
        val intent: Intent? = this.intent
        var extra = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 33))
        // A missing extra becomes an empty string, so neither the log message nor the fragment
        // receives null.
        if (extra == null) {
            extra = ""
        }
        ConfigHolder.logInfo(
            StringDecoder.decode(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 36) + extra
        )
        FragmentUtils.addFragment(supportFragmentManager, ListFragment.newInstance(decryptString(byteArrayOf(), 38), extra), android.R.id.content)
    }

}
