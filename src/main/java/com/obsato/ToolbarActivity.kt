/*
 * Hosts fragments in a layout with a toolbar, set up in onPreCreate. getContainerId reads the
 * lateinit binding, so it needs onPreCreate to have run first. The toolbar's navigation icon acts
 * as back. Both setTitle overloads update the toolbar as well as the activity title.
 */
package com.obsato

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.navigation2.StatusBarUtils
import com.ginkgo.android.R
import com.pelladex.fragmenthost.FragmentHostActivity
import ui.databinding.layout.AppContextHolder

class ToolbarActivity : FragmentHostActivity() {

    private lateinit var binding: AppContextHolder

    override fun getContainerId(): Int {
        return binding.fragmentContainer.id
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.xm6)
        StatusBarUtils.setTransparentWindow(window)
        binding.titleBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.titleBar.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.titleBar.toolbar.setTitle(titleId)
    }
}
