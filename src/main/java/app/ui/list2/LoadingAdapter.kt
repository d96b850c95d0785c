/*
 * Shows SuspendAction rows as a message plus either an icon or a progress bar. The holder caches
 * the three child views, and each bind sets the text from the item's key and then chooses which
 * indicator to show from the item's state.
 */
package app.ui.list2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.battery.SuspendAction
import app.function.resolver.ItemBindingAdapter
import com.ginkgo.android.R

class LoadingAdapter : ItemBindingAdapter<SuspendAction, LoadingAdapter.LoadingViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LoadingViewHolder {

        val view = inflater.inflate(R.layout.bit, parent, false)

        return LoadingViewHolder(view)
    }

    override fun onBindViewHolder(holder: LoadingViewHolder, item: SuspendAction) {

        holder.messageView.text = item.key

        // Only state 3 shows the icon; every other state keeps the progress bar
        when(item.state){
            // Every branch sets both visibilities because holders are reused. Without that, a row
            // recycled from state 3 would keep its icon visible under a later item in a loading
            // state.
            3 ->{
                holder.iconView.visibility = View.VISIBLE
                holder.progressBar.visibility = View.GONE
            }
            // State 2 is listed on its own, but it renders exactly like the else branch.
            2 ->{
                holder.iconView.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
            }
            else ->{
                holder.iconView.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
            }
        }

    }

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageView: TextView = itemView.findViewById(R.id.ucj)
        val iconView: ImageView = itemView.findViewById(R.id.xg9)
        val progressBar: ProgressBar = itemView.findViewById(R.id.j_r)
    }

}
