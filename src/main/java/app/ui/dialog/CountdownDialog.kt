/*
 * Shows a transparent dialog with two buttons and an optional timer line. If the stored token
 * matches a decoded value, it closes itself and clears the stored user instead. onCreateView
 * inflates the binding and then wires the views, so the binding exists before setupViews reads it.
 * Callers set both callbacks before showing the dialog.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.codec2.decryptString
import app.helpers.FileUtils
import app.navigation.setThrottledClick
import app.prefs.tracking.EventReporter
import app.storage.LocalStore
import app.ui.base.BaseDialogFragment
import app.ui.base6.AppDimens
import app.ui.binding2.FragmentRefreshListBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class CountdownDialog : BaseDialogFragment() {
  private lateinit var binding: FragmentRefreshListBinding

  /**
   * Run by the close button, which does not dismiss the dialog itself.
   */
  var primaryCallback: (() -> Unit)? = null

  /**
   * Run by the dismiss button after the dialog has been dismissed.
   */
  var secondaryCallback: (() -> Unit)? = null

  override fun getThemeResId(): Int = AppDimens.getScreenHeight()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): FragmentRefreshListBinding {
    binding = FragmentRefreshListBinding.inflate(inflater, container, false)
    setupViews()
    return binding
  }

  private fun setupViews() {
    // The early return leaves both buttons without listeners and reports no show event.
    if (LocalStore.token == StringDecoder.decode(byteArrayOf(), 20)) {
      dismissAllowingStateLoss()
      LocalStore.clearUser()
      return
    }

    EventReporter.trackSimpleEventE()

    // Throttled clicks keep rapid repeated taps from running the callback several times.
    binding.dismissButton.setThrottledClick {
      EventReporter.trackStringEventA(decryptString(byteArrayOf(), 196))
      dismissAllowingStateLoss()
      secondaryCallback?.invoke()
    }

    binding.closeButton.setThrottledClick {
      EventReporter.trackStringEventA(decryptString(byteArrayOf(), 27))
      primaryCallback?.invoke()
    }

    // A positive timestamp shows the timer line. Zero or a negative value hides it with GONE, so
    // it takes no space.
    val endTime = LocalStore.timestamp
    if (endTime > 0L) {
      binding.timerText.visibility = View.VISIBLE
      val sizePair = FileUtils.formatSizeCompact(endTime)
      // The compact number and its unit are joined into one string, which then fills the
      // placeholder in the string resource.
      val formatted = "${sizePair}${FileUtils.getSizeUnit(endTime)}"
      binding.timerText.text = getString(R.string.qou, formatted)
    } else {
      binding.timerText.visibility = View.GONE
    }
  }

  override fun initData() {
  }

  override fun getBackground(): Drawable? = ColorDrawable(Color.TRANSPARENT)

  override fun getWindowAnimRes(): Int = AppDimens.getScreenWidth()
}
