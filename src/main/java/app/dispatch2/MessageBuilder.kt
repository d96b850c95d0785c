/*
 * Builds feed renderers, text views and ad templates, and registers card adapters with type
 * resolvers that pick an adapter for each item. Page-controller and load-request adapters share
 * one callback, which sends click routes through dispatch to PluginHub along with the scene
 * string. Media records choose an adapter from their type and tag count, and page controllers
 * choose one by list position.
 */
package app.dispatch2

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import ad.cpu.feed.LoadRequest
import app.auth.model.MediaRecord
import app.auth.model.ParcelableStringPair
import app.codec2.decryptString
import app.common.util.DensityUtils
import app.core.model.ValueCallback2
import app.feed.card.adapter.ImageCardAdapter
import app.feed.card.adapter.ArticleCardAdapter
import app.feed.card.adapter.ContainerAdapter
import app.feed.card.adapter.FontScaleAdapter
import app.feed.card.adapter.ShortCardAdapter
import app.feed.card.adapter.TextCardAdapter
import app.feed.card.adapter2.CardAdapter
import app.feed.card.adapter2.ImageGridAdapter
import app.feed.card.adapter2.ImageListAdapter
import app.feed.card.adapter2.ListCardAdapter
import app.fontscale.settings.FontSettingsState
import app.function.resolver.AdSlot2
import app.function.resolver.ItemListHandler
import app.page.controller.PageController
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.ads.ui.nativead.template.impl.A06Template
import app.ads.ui.nativead.template.impl.DlvTemplate
import app.ads.ui.nativead.template.impl.NdbTemplate
import app.ui.view.FontScaleTextView2
import app.widget.view.WidgetView
import com.ginkgo.android.R
import kotlin.reflect.KClass

/**
 * Builds feed renderers and views, and registers the card adapters with their type resolvers.
 */
object MessageBuilder {

    @JvmField
    val tag = decryptString(byteArrayOf(), 94)

    fun buildRender(index: Int): WidgetView {
        // Vertical padding is 5dp and horizontal padding is 10dp, both converted to pixels and
        // passed in Rect order (left, top, right, bottom).
        val paddingVertical =  DensityUtils.dpToPx(5f)
        val paddingHorizontal =  DensityUtils.dpToPx(10f)
        return DefaultNativeModelRender(
            Rect(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        )
    }

    fun registerLoadRequest(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        registry: AdSlot2,
        scene: String
    ) {
        // One callback instance is shared by the container adapter and all four page-controller
        // adapters, so every route they emit reaches dispatch with the same scene and activity.
        val select: ValueCallback2<Route<PageSession>> = ValueCallback2<Route<PageSession>>{ dispatch(scene, activity, it) }
        registry.register(LoadRequest::class, ContainerAdapter(lifecycleOwner, select))

        registry.register(PageController::class)
            .withAdapters(
                ListCardAdapter(select),
                ImageListAdapter(select),
                ImageGridAdapter(select),
                CardAdapter(select),
            )
            .setTypeResolver { index, data ->
                if (data.callback.viewType == 4) { CardAdapter::class } else pickClass(index)
            }
    }

    /**
     * Swaps the first record whose type matches the preferred type with the first record, so the
     * old head takes the match's slot. For types [1,2,3] with preference 3 the result is [3,2,1].
     * A copy is always returned, unchanged if nothing matches or the match is already first.
     */
    fun moveTypeToFront(list: List<MediaRecord>): List<MediaRecord> {
        val mutable = list.toMutableList()
        val targetType = FontSettingsState.getInstance().preferredType()
        var index = 0
        var targetItem: MediaRecord? = null
        for (i in mutable.indices) {
            val item = mutable[i]
            if (item.type == targetType) { index = i; targetItem = item; break }
        }
        if (targetItem != null && index > 0) {
            mutable[index] = mutable[0]
            mutable[0] = targetItem
        }
        return mutable
    }

    fun pickClass(index: Int): KClass<out ItemListHandler<PageController, *>> {
        // Worked values: 0→list, 1→image list, 2→grid, 5→grid; a negative index yields a negative
        // remainder and falls to the list adapter.
        return when (index % 3) {
            1 -> ImageListAdapter::class
            2 -> ImageGridAdapter::class
            else -> ListCardAdapter::class
        }
    }

    fun randomTemplate(index: Int): WidgetView {
        // The range 0..2 is inclusive, so each of the three templates is chosen with equal chance
        // on every call.
        return when ((0..2).random()) {
            1 -> A06Template()
            2 -> DlvTemplate()
            else -> NdbTemplate()
        }
    }

    fun createTextView(context: Context, pair: ParcelableStringPair): TextView {
        return FontScaleTextView2(context).apply {
            this.text = pair.first
            // The base size of 18dip is set through setBaseTextSize on FontScaleTextView2, not
            // plain textSize.
            this.setBaseTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            this.setTextColor(ContextCompat.getColorStateList(context, R.color.xfj))
            this.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }

    fun registerMediaAdapters(activity: FragmentActivity, slot: AdSlot2) {
        slot.register(MediaRecord::class)
            .withAdapters(
            ShortCardAdapter(),
            ArticleCardAdapter(),
            ImageCardAdapter(),
            FontScaleAdapter(),
            TextCardAdapter()
        ).setTypeResolver { index, data ->
            when (data.type) {
                3 -> ImageCardAdapter::class
                4 -> FontScaleAdapter::class
                else -> {
                    // Null tags count as 0. For example, 0 tags gives the text card, 1–2 tags give
                    // the short card, and 3 or more give the article card.
                    when (data.tags?.size ?: 0) {
                        in 3..Int.MAX_VALUE ->  ArticleCardAdapter::class
                        in Int.MIN_VALUE..0 -> TextCardAdapter::class
                        else -> ShortCardAdapter::class
                    }
                }
            }
        }
    }

    private fun dispatch(scene: String, activity: FragmentActivity, route: Route<PageSession>) {
        // Only PREPARE, PRELOAD and ATTACH reach PluginHub; every other event is dropped silently.
        when (route.event) {
            ClickEvent.PREPARE -> { PluginHub.prepare(scene, activity, route.value) }
            ClickEvent.PRELOAD -> { PluginHub.preload(scene, activity, route.value) }
            ClickEvent.ATTACH -> { PluginHub.attach(scene, activity, route.value) }
            else -> {}
        }
    }
}
