/*
 * Supplies the news screen with a content widget and the token used to initialize the content SDK.
 * fetchToken reads a state from the font settings and resolves it through the lazily created
 * resolver into token. It then passes the result to SolveVikInitializer.initSdk even when that
 * result is null, but returns early once the init result is already true. createNewsFragment
 * builds a single-tab or multi-tab widget, and every widget's params share one listener that only
 * logs events.
 */
package app.news.ui

import androidx.fragment.app.Fragment
import app.auth.model.PluginState
import app.base.BaseViewModel
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.ixdaro.loader.PluginResolver
import app.dispatch2.SolveVikInitializer
import app.fontscale.settings.FontSettingsState
import app.log.Logger
import app.parcel.holder.ConfigHolder
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.tk.pws.StringDecoder

/**
 * 新闻资讯ViewModel
 */
class NewsViewModel : BaseViewModel() {

    /**
     * Created on first use, which is the first fetchToken call that finds a non-empty state.
     */
    private val repository by lazy { PluginResolver() }

    private val newsListener = NewsListener()

    /**
     * Written only inside fetchToken. The fragment reads it when it retries initSdk.
     */
    var token: String? = null
        private set

    /**
     * 创建新闻Fragment
     *
     * @param type 1 为单标签, 其他为多标签
     * @return Fragment
     */
    fun createNewsFragment(type: Int): Fragment {
        // Type 1 gives a single tab. Any other value, including the fragment's default 0, gives
        // the multi-tab widget.
        val widget = when (type) {
            1 -> DPSdk.factory().createNewsOneTab(createNewsParams())
            else -> DPSdk.factory().createNewsTabs(createNewsParams())
        }
        return widget.fragment
    }

    /**
     * 创建新闻小部件参数
     *
     * @return [DPWidgetNewsParams]
     */
    private fun createNewsParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true)
        // Every params object gets the same newsListener instance, so events from either widget
        // type reach one logger.
        params.listener(newsListener)
        return params
    }

    fun fetchToken() {
        // Skips the whole lookup once initialization has already succeeded, leaving token
        // unchanged.
        if (SolveVikInitializer.initResult.value == true) return
        launch {
            var result: String? = null
            val request: PluginState? = FontSettingsState.getInstance().getFontValue()
            val state: String? = request?.state
            // A missing or empty state only logs, so result stays null and initSdk below is still
            // called with null.
            if (state.isNullOrEmpty()) {
                Logger.log(ConfigHolder, StringDecoder.decode(byteArrayOf(), 231), StringDecoder.decode(byteArrayOf(), 127))
            } else {
                // token is assigned only on this branch, and the resolver's return value, null or
                // not, also becomes result.
                result = repository.resolve(state).also { token = it }
            }
            // Uses the application context, since the launched block has no view context.
            SolveVikInitializer.initSdk(AppContextHolder.context, result)
        }
    }

    /**
     * Each override calls super first and then writes one log entry. The map payloads are never
     * read.
     */
    class NewsListener : IDPNewsListener() {
        override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            Logger.log(ConfigHolder, StringDecoder.decode(byteArrayOf(), 183), StringDecoder.decode(byteArrayOf(), 6))
        }

        override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(map)
            Logger.log(ConfigHolder, decryptString(byteArrayOf(), 148), decryptString(byteArrayOf(), 127))
        }

        override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(map)
            Logger.log(ConfigHolder, decryptString(byteArrayOf(), 198), StringDecoder.decode(byteArrayOf(), 170))
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            Logger.log(ConfigHolder, decryptString(byteArrayOf(), 164), decryptString(byteArrayOf(), 177))
        }

        override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
            super.onDPVideoPlay(map)
            Logger.log(ConfigHolder, decryptString(byteArrayOf(), 176), StringDecoder.decode(byteArrayOf(), 192))
        }
    }

    companion object {
        @JvmField
        val TOKEN_KEY: String = decryptString(byteArrayOf(), 98)
    }

}
