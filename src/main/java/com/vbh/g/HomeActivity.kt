package com.vbh.g

import android.widget.FrameLayout
import app.ui.base6.BaseActivity2
import com.ginkgo.android.R

/** The home screen that the start opens after the splash: hosts the tab pages in [HomeTabsFragment]. */
class HomeActivity : BaseActivity2() {

    override fun setupContent() {
        val container = FrameLayout(this).apply { id = R.id.home_container }
        setContentView(container)
        if (supportFragmentManager.findFragmentById(R.id.home_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.home_container, HomeTabsFragment())
                .commitNow()
        }
    }
}
