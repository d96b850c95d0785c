package app.fragment.route

import ads.config.remote.AdConfig
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactoryHolder {
    var factory: BiFunction<Int, FragmentParams, Fragment>? = null

    class FragmentParams(
        val info: AdConfig,
        val cacheable: Boolean,
        val hidden: Boolean = false,
    ) {
        var attached = false
    }
}
