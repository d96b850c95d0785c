/*
 * Hosts a single Fragment. setupContent reads a route path string from the launching Intent's
 * extras, resolves it through ARouter with the remaining extras as arguments, and shows the result
 * in the view given by getContainerId. When no Fragment is produced, it falls back to
 * handleBackNavigation. Subclasses choose where the Fragment goes by overriding getContainerId.
 */
package com.calrinex.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.ui.base.activity.BaseActivity
import app.core.FragmentSwitcher
import app.core.StatusBarStyler
import com.alibaba.android.arouter.launcher.ARouter
import com.ginkgo.android.R

/**
 * 容器 Activity
 * 用于承载 Fragment 的通用容器
 */
open class ContainerActivity : BaseActivity() {

    override fun onPreCreate(savedInstanceState: Bundle?) {
        StatusBarStyler.applyTo(window)
        // 查找Toolbar
        val toolbar = findViewById<Toolbar>(R.id.lmp)

    }

    override fun setupContent() {
        // 从 Intent 中获取要显示的 Fragment
        val fragment = intent.extras
            ?.let { bundle ->
                bundle.getString(decryptString(byteArrayOf(), 103))?.let { fragmentPath ->
                    // 从Bundle中移除该键，避免传递给Fragment
                    bundle.remove(decryptString(byteArrayOf(), 185))
                    // A null or non-Fragment result from navigation becomes null through the safe
                    // cast, which sends control to handleBackNavigation.
                    ARouter.getInstance()
                        .build(fragmentPath)
                        .with(bundle)
                        .navigation() as? Fragment
                }
            }

        // 使用FragmentSwitcher切换Fragment
        fragment?.let { FragmentSwitcher.showFragment(supportFragmentManager, it, getContainerId()) }
            ?: handleBackNavigation()
    }

    /**
     * The default is the window's content view, so the Fragment fills the whole Activity.
     */
    open fun getContainerId(): Int {
        return android.R.id.content
    }

    /**
     * If the back stack has entries, this pops one; otherwise it finishes the Activity.
     */
    fun handleBackNavigation() {
        supportFragmentManager.run {
            if (backStackEntryCount > 0) {
                popBackStack()
            } else {
                finish()
            }
        }
    }

    companion object {
        init {
            // 解码结果未使用
            decryptString(byteArrayOf(), 36)
        }
    }
}
