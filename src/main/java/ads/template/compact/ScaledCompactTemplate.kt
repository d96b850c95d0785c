/*
 * Inflates a compact layout and resizes its close view by scale before returning the root. The
 * close view is handed out only while the activity is not resumed. As in the plain template,
 * getRoot must run before any getter reads binding.
 */
package ads.template.compact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.monitor.core.AppStarter
import app.main.view.binding.ScaledCompactTemplateBinding
import app.page.controller.CardItem
import app.widget.view.NativeViewRenderer

/**
 * Compact template whose close view's width and height are multiplied by [scale].
 */
class ScaledCompactTemplate(var scale: Float) : NativeViewRenderer() {
  private lateinit var binding: ScaledCompactTemplateBinding

  override fun getMediaContainer(): ViewGroup = binding.mediaContainer

  override fun getRoot(context: Context, parent: ViewGroup, cardItem: CardItem): View {
    binding = ScaledCompactTemplateBinding.inflate(LayoutInflater.from(context), parent, false)
    val layoutParams = binding.closeView.layoutParams
    // For example, a width of 40 with scale 1.5 becomes 60, and toInt truncates toward zero, so 25
    // at 0.9 gives 22.
    layoutParams.width = (layoutParams.width * scale).toInt()
    layoutParams.height = (layoutParams.height * scale).toInt()
    // Assigning the params back makes the view request a new layout with the scaled size.
    binding.closeView.layoutParams = layoutParams
    return binding.root
  }

  override fun getDescView(): TextView? {
    return null
  }

  override fun getTitleView(): TextView = binding.titleView

  // No close view is offered while the activity is resumed.
  override fun getCloseView(): View? {
    return if (AppStarter.instance.isActivityResumed()) null else binding.closeView
  }
}
