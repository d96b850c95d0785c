/*
 * Binds WorkEntry items to rows inflated from the iv5 layout and shows each entry's time in the
 * xlx text view.
 */
package app.asset.list.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.db.WorkEntry
import app.function.resolver.ItemBindingAdapter
import com.ginkgo.android.R

class TextAdapter : ItemBindingAdapter<WorkEntry, TextAdapter.TextViewHolder>() {
    override fun onBindViewHolder(holder: TextViewHolder, item: WorkEntry) {
        holder.textView.text = item.time

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextViewHolder {
        return TextViewHolder(inflater.inflate(R.layout.iv5, parent, false))
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so each bind only sets text and does not search the view
         * again.
         */
        val textView: TextView = itemView.findViewById(R.id.xlx)
    }
}
