/*
 * Shows StepTask rows in a RecyclerView through BindingListAdapter. onCreateViewHolder builds a
 * StatusViewHolder. Its bind writes the task name and maps the numeric state onto two indicator
 * views, so at most one of them is visible.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ProgressBaseBinding
import app.config.model.StepTask
import app.ui.base2.BindingListAdapter
import com.ginkgo.android.R

class StatusAdapter : BindingListAdapter<StepTask>() {

    inner class StatusViewHolder(view: View) :
        BindingViewHolder<StepTask, ProgressBaseBinding>(view) {
        /**
         * Every branch sets both indicators, because a recycled holder would otherwise keep the
         * visibility from the task it showed before.
         */
        override fun bind(data: StepTask) {
            //binding !!!
            binding.nameText.text = data.name

            // state 3 shows the running indicator, state 2 the done indicator
            when (data.state) {
                3 -> {
                    binding.runningIndicator.visibility = View.VISIBLE
                    binding.doneIndicator.visibility = View.GONE
                }

                2 -> {
                    binding.runningIndicator.visibility = View.GONE
                    binding.doneIndicator.visibility = View.VISIBLE
                }

                else -> {
                    // Any other state, such as 0 or 1, hides both indicators and leaves only the
                    // name.
                    binding.runningIndicator.visibility = View.GONE
                    binding.doneIndicator.visibility = View.GONE
                }
            }
        }
    }

    //view holder type !!!
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // view inflate !!!
        val viewRoot = inflater.inflate(R.layout.w9p, parent, false)
        return StatusViewHolder(viewRoot)
    }
}
