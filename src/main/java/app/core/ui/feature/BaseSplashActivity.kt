/*
 * Hosts a splash screen: onCreate attaches the fragment returned by createContentFragment over the
 * window's content view, and setupContent stays empty so that fragment supplies everything shown.
 */
package app.core.ui.feature

import android.os.Bundle
import app.common.util.FragmentUtils
import app.ui.base6.BaseActivity2
import app.ui.base6.BaseFragment2
import com.qq.e.base.IStart
import com.tk.pws.StringDecoder

abstract class BaseSplashActivity : BaseActivity2(), IStart {
    override fun setupContent() {
        // no content;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentUtils.addFragment(
            supportFragmentManager,
            createContentFragment(),
            android.R.id.content,
            StringDecoder.decode(byteArrayOf(), 79)
        )
    }

    /**
     * Called once per onCreate, including recreation, so it should return a new fragment each
     * time.
     */
    abstract fun createContentFragment(): BaseFragment2
}
