package app.anim.loader

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

typealias LottieComposition = com.airbnb.lottie.LottieComposition

/** Listener of a composition load: Lottie's. */
typealias ResultListener<T> = LottieListener<T>

/** A pending Lottie load that listeners join and leave. */
class CallbackRegistry<T>(private val task: LottieTask<T>) {
    fun addListener(listener: ResultListener<T>) {
        task.addListener(listener)
    }

    fun remove(listener: ResultListener<T>) {
        task.removeListener(listener)
    }
}

/** Loads Lottie compositions from raw resources or assets (cached by Lottie under their key). */
object ResourceLoader {
    fun fromRawRes(context: Context, res: Int) = CallbackRegistry(LottieCompositionFactory.fromRawRes(context, res))
    fun fromAsset(context: Context, name: String) = CallbackRegistry(LottieCompositionFactory.fromAsset(context, name))
}
