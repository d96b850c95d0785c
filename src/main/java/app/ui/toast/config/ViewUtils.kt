/*
 * Provides static helpers for finding views, inflating layouts, checking connectivity, throttling
 * clicks, running work on the main thread and setting text, plus a routine that swaps a view for a
 * ContentWrapper holding it. wrapView does the swap, and wrapFragmentView and wrapActivityContent
 * choose the view from a fragment or an activity's content root and pass it to wrapView. The
 * fragment variant also registers a lifecycle listener that later detaches the wrapper. The lookup
 * and text helpers print and swallow exceptions instead of throwing.
 */
package app.ui.toast.config

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.codec2.decryptString
import app.lifecycle.observer.StateListener
import app.lifecycle.observer.addStateListener
import app.lifecycle.observer.removeStateListener
import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit

object ViewUtils {
    @JvmStatic
     fun <T : View> findViewSafely(view: View, @IdRes id: Int): T? {
        // Returns null both when no view has the id and when the lookup throws, so callers cannot
        // tell the two cases apart.
        return try {
            view.findViewById<T>(id)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun inflateLayout(
        context: Context,
        @LayoutRes layoutId: Int,
        container: ViewGroup,
        attachToRoot: Boolean
    ): View {
        return LayoutInflater.from(context).inflate(layoutId, container, attachToRoot)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 127)) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // False when there is no active network and also when the active one reports itself
        // unavailable.
        return activeNetwork?.isAvailable == true
    }

    @JvmStatic
     fun setThrottledClickListener(
        view: View,
        throttleTime: Long = 500L,
        timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
        onClick: (View) -> Unit
    ) {
        // Replaces any click listener already set on the view, and the defaults give a 500 ms
        // window.
        view.setOnClickListener(ThrottledClickListener(throttleTime, timeUnit, onClick))
    }

    @JvmStatic
     fun runOnMainThread(action: () -> Unit) {
        // On the main thread the action runs before this returns; otherwise it is queued and runs
        // later, so callers must not expect it to have finished.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post(object :Runnable{
                override fun run() {
                    action()
                }
            })
        }
    }

    @JvmStatic
     fun setActivityText(activity: Activity, @IdRes id: Int, text: String) {
        try {
            // A missing id yields null and skips the assignment; a view that is not a TextView
            // throws here and is only logged.
            activity.findViewById<TextView>(id)?.text = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
     fun setViewText(view: View, @IdRes id: Int, text: String) {
        try {
            view.findViewById<TextView>(id)?.text = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
     fun wrapView(view: View): ContentWrapper {
        // Returning the existing wrapper means repeated calls on one view give the same wrapper
        // instead of nesting new ones.
        if (view.parent is ContentWrapper) {
            return view.parent as ContentWrapper
        }

        if (view.parent is ViewPager || view.parent is RecyclerView) {
            throw UnsupportedOperationException(
                decryptString(byteArrayOf(), 193) + view + decryptString(byteArrayOf(), 195)
            )
        }

        // Put a wrapper in the view's place and move the view into it
        val parent = view.parent as ViewGroup
        // Index and layout params are read before removal so the wrapper takes the view's exact
        // slot and sizing among its siblings.
        val index = parent.indexOfChild(view)
        val originalLayoutParams = view.layoutParams

        val container = ContentWrapper(view.context).apply {
            // The wrapper reuses the view's id, so an id lookup from the parent now reaches the
            // wrapper first.
            id = view.id
        }

        parent.removeView(view)
        parent.addView(container, index, originalLayoutParams)
        // The view fills the wrapper because its original params now belong to the wrapper.
        container.addView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        container.setContent(view)
        return container
    }

    @JvmStatic
     fun wrapFragmentView(fragment: Fragment): ContentWrapper {
        // Requires the fragment's view to exist, meaning it must be called after the view is
        // created; otherwise this throws.
        val contentWrapper = ViewUtils.wrapView(fragment.view!!)

        // Remove the wrapper once the fragment is destroyed
        fragment.lifecycle.addStateListener(object : StateListener {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val parentView = contentWrapper.parent as ViewGroup
                    parentView.removeView(contentWrapper)
                    // The listener unregisters itself, so it acts only once.
                    fragment.lifecycle.removeStateListener(this)
                }
            }
        })

        return contentWrapper
    }

    @JvmStatic
     fun wrapActivityContent(activity: Activity): ContentWrapper {
        val contentView = activity.findViewById<View>(android.R.id.content)
        // Wraps the first child of the content frame, which holds the layout given to
        // setContentView.
        return ViewUtils.wrapView((contentView as ViewGroup).getChildAt(0))
    }
}
