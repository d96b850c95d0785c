/*
 * Builds a DelegateAdapter that shows TypedFlowEvent items through one of two item adapters,
 * chosen by each event's type. Both adapters get a click listener that does three things in order:
 * it reports the click through EventTracker based on that adapter's enabled state, it overwrites
 * the payload's tag, and it runs the payload's dialog check. A confirmed dialog sets the view
 * model's status live data to true. The URL used for reporting is read once, when binding runs.
 */
package app.core.util.device

import android.view.View
import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.ui.base.BaseAdapter
import app.reader.ads.slot.BaseDialogController
import app.analytics.events.EventTracker
import app.config.model.DownloadTask
import app.ui.items.adapter.FragmentItemAdapter
import app.ui.items.adapter.RichItemAdapter
import app.ui.binding.flow.event.TypedFlowEvent
import app.lottie.playback.AnimationViewModel
import app.function.resolver.DelegateAdapter
import app.monitor.core.EventLogger
import com.tk.pws.StringDecoder

class FragmentBinder {
    companion object Builder {

        fun bindFragment(
            fragment: Fragment,
            viewModel: AnimationViewModel,
            fragmentConfig: (FragmentItemAdapter) -> Unit,
            richConfig: (RichItemAdapter) -> Unit
        ): DelegateAdapter {
            val adapter = DelegateAdapter()

            // This is read once, at bind time. Clicks keep reporting this URL even if the view
            // model's current entry changes later.
            val adUrl: String = viewModel.getCurrentEntry().url

            val builder =
                adapter.register(TypedFlowEvent::class)
            // The caller's config runs before the listener is assigned below. Any click listener
            // set inside fragmentConfig is therefore replaced.
            val modularAdapter = FragmentItemAdapter(fragment).apply(fragmentConfig)
            modularAdapter.itemClickListener = (object :
                BaseAdapter.OnItemClickListener<TypedFlowEvent> {
                override fun onItemClick(view: View, position: Int, item: TypedFlowEvent) {
                    // The click is reported before the tag is overwritten and before the dialog is
                    // shown.
                    Builder.logMessage(modularAdapter.isEnabled, adUrl)

                    // The tag is reassigned on every click, before checkAndShowDialog receives the
                    // payload.
                    item.payload.tag = decryptString(byteArrayOf(), 200)
                    val modA = item.payload
                    modA.checkAndShowDialog(fragment.requireContext()) { confirmed ->
                        if (confirmed) {
                            // Only a confirmed result writes to the live data. A declined dialog
                            // leaves its value unchanged.
                            viewModel.statusLiveData.value = true
                        }
                    }
                }
            })
            val adapter2 = RichItemAdapter().apply(richConfig)
            adapter2.itemClickListener = (object :
                BaseAdapter.OnItemClickListener<TypedFlowEvent> {
                override fun onItemClick(view: View, position: Int, item: TypedFlowEvent) {
                    Builder.logMessage(adapter2.enabled, adUrl)
                    item.payload.tag = decryptString(byteArrayOf(), 206)
                    val advList = item.payload
                    advList.checkAndShowDialog(fragment.requireContext()) { confirmed ->
                        if (confirmed) {
                            viewModel.statusLiveData.value = true
                        }
                    }
                }
            })

            // Type 0 goes to FragmentItemAdapter. Any other value, such as 1 or -1, falls to
            // RichItemAdapter.
            builder.to(modularAdapter, adapter2)
                .withKotlinClassLinker { _, flow ->
                    when (flow.type) {
                        0 -> FragmentItemAdapter::class
                        else -> RichItemAdapter::class
                    }
                }


            return adapter
        }

        private fun logMessage(
            clickEnabled: Boolean,
            adUrl: String
        ) {
            // An enabled adapter reports through event 04; otherwise the same URL goes to event
            // 13.
            if (clickEnabled) {
                EventTracker.reportValueEvent04(adUrl)
            } else {
                EventTracker.reportValueEvent13(adUrl)
            }
        }


        // Collects the dialog names of the current stage and tracks them together with the selected item.
        @Suppress("unused")
        private fun reportEvent(
            position: Int,
            viewModel: AnimationViewModel,
        ) {
            val items: BaseDialogController = viewModel.currentItem
            val spec: DownloadTask = items.spec
            val eventParams = HashMap<String, String>()
            var eventName = ""
            // Each name is followed by "+", so names A and B give "A+B+". An empty id list leaves
            // the string empty.
            for (id in items.itemIds) {
                eventName += items.getDialogNameById(id) + "+"
            }
            val stage = items.stage
            // Stage 201 adds the joined names and stage 202 adds a fixed value. Any other stage
            // adds neither, and only the URL and the selected name are sent.
            if (stage == 201) {
                eventParams.put(StringDecoder.decode(byteArrayOf(), 73), eventName)
            } else if (stage == 202) {
                eventParams.put(StringDecoder.decode(byteArrayOf(), 83), decryptString(byteArrayOf(), 90))
            }
            eventParams.put(StringDecoder.decode(byteArrayOf(), 45), spec.url)
            // position must be a valid index into itemIds; an out-of-range value throws before
            // anything is tracked.
            eventParams.put(decryptString(byteArrayOf(), 247), items.getDialogNameById(items.itemIds[position]))
            EventLogger.track(StringDecoder.decode(byteArrayOf(), 207), eventParams)
        }
    }
}
