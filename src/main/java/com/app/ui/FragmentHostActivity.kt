/*
 * Hosts one fragment in a container view, which by default is the window's content. checkPermitted
 * resolves that fragment, first from the feature registry and then from a class named in the
 * activity's meta-data. It reports whether a fragment was found. onCreate places currentFragment
 * when canInit holds and cancels the screen otherwise. The toolbar's navigation button and the
 * system back button both pop the fragment back stack, or finish the activity when the stack is
 * empty.
 */
package com.app.ui

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.logging2.AppLogger
import app.ui.base6.BaseActivity2
import app.core.base.common.ui.feature.FeatureRegistry
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * Hosts a single fragment, taken from [FeatureRegistry] or created from the class
 * named in the activity's meta-data.
 */
open class FragmentHostActivity : BaseActivity2() {

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 104)

        @JvmField
        val META_KEY = StringDecoder.decode(byteArrayOf(), 27)
    }

    var currentFragment: Fragment? = null
        private set

    override fun setupContent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar may be absent, and then only the back callback below handles navigation.
        findViewById<Toolbar>(R.id.lmp)?.setNavigationOnClickListener { navigateBack() }

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = navigateBack()
            }
        )

        if (canInit) {
            if (currentFragment != null) {
                // The fragment's class name is used as its tag, so it can be found again with
                // findFragmentByTag.
                supportFragmentManager.beginTransaction()
                    .replace(
                        containerId,
                        currentFragment!!,
                        currentFragment!!::class.java.name,
                    )
                    .commit()
            }
        } else {
            cancelScreen()
        }
    }

    /**
     * onCreate reads this value, so a subclass must set it before this onCreate runs.
     */
    var containerId: Int = android.R.id.content

    private fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Resolving the fragment here is a side effect, so currentFragment is set whenever this
     * returns true.
     */
    override fun checkPermitted(): Boolean {
        loadFragment()
        return currentFragment != null
    }

    private fun loadFragment() {
        FeatureRegistry.obtain()
        currentFragment = FeatureRegistry.obtain()
            .get(decryptString(byteArrayOf(), 33)) as? Fragment

        // Fall back to the fragment class named in the activity's meta-data
        if (currentFragment == null) {
            val logLabel = StringDecoder.decode(byteArrayOf(), 249)
            val fragmentStartTime = System.currentTimeMillis()
            // A failed lookup is treated as having no meta-data, so the fallback leaves the
            // fragment null instead of throwing.
            val activityInfo = try {
                packageManager.getActivityInfo(ComponentName(this, javaClass), PackageManager.GET_META_DATA)
            } catch (e: Exception) {
                null
            }
            val className = activityInfo
                ?.metaData
                ?.getString(decryptString(byteArrayOf(), 134))
            if (!className.isNullOrEmpty()) {
                currentFragment = try {
                    // Needs a public no-argument constructor. Any reflection failure, or a class
                    // that is not a Fragment, leaves currentFragment null.
                    Class.forName(className).getConstructor().newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            }

            // The measured time covers the meta-data lookup and the reflection, and it is logged
            // whether or not a fragment was made.
            val fragmentResolveMs = System.currentTimeMillis() - fragmentStartTime
            AppLogger.getLoggerByTag(decryptString(byteArrayOf(), 138))
                .info(
                    "[" + logLabel + StringDecoder.decode(byteArrayOf(), 227) + fragmentResolveMs +
                        decryptString(byteArrayOf(), 136)
                )
        }
    }
}
