/*
 * Supplies a native-view renderer that inflates a compact layout and hands its title, action
 * button, logo and media container to the base class, while offering no description or close view.
 * getRoot must run before the other getters, since they all read the binding it sets.
 */
package ads.template.compact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.view.binding.CompactTemplateBinding
import app.page.controller.CardItem
import app.widget.view.NativeViewRenderer

class CompactTemplate : NativeViewRenderer() {
  /**
   * Assigned only in getRoot, so calling a getter before it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: CompactTemplateBinding

  override fun getMediaContainer(): ViewGroup = binding.mediaContainer

  override fun getRoot(context: Context, parent: ViewGroup, cardItem: CardItem): View {
    binding = CompactTemplateBinding.inflate(LayoutInflater.from(context), parent, false)
    return binding.root
  }

  override fun getDescView(): TextView? {
    return null
  }

  override fun getCloseView(): View? {
    return null
  }

  override fun getTitleView(): TextView = binding.titleView

  override fun getActionButtonView(): TextView? = binding.actionButton

  override fun getLogoView(): ImageView = binding.logo
}
