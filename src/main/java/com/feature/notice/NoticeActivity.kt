package com.feature.notice

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.ginkgo.android.R

/** The notice put over the system's folder picker when the consent screen opens it: says what to pick; a tap closes it. */
class NoticeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setText(R.string.notice_pick_folder)
            gravity = Gravity.CENTER
            setOnClickListener { finish() }
        })
    }
}
