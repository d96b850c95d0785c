/*
 * Extends the container with a data-bound toolbar layout. onPreCreate inflates the layout and
 * stores the binding, the Fragment goes into the layout's frame, and title changes are copied onto
 * the toolbar.
 */
package com.calrinex.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.layout3.FrameToolbarBinding
import com.ginkgo.android.R

/**
 * 带标题栏的容器 Activity
 */
class ContainerTitleActivity : ContainerActivity() {

    /**
     * This is assigned in onPreCreate, and getContainerId and setTitle read it, so they must not
     * run before that.
     */
    lateinit var binding: FrameToolbarBinding


    override fun onPreCreate(savedInstanceState: Bundle?) {
        val binding2 = DataBindingUtil.setContentView<FrameToolbarBinding>(this, R.layout.xm6)

        this.binding = binding2

        binding2.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun getContainerId(): Int {
        return binding.frameLayout.id
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)

        binding.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)

        binding.toolbar.setTitle(titleId)
    }
}
