/*
 * Lists SortKey entries as rows with an icon, a title, a rank label and a value label. The
 * adapter-wide showRank switch, the item's flag and its rank pick one of three display states.
 * Each state sets the visibility of the rank and noRank views itself, so a recycled holder does
 * not keep the previous row's layout. Ranks fall into bands (0–30, 31–50, 51–100, 101–200,
 * 201–500, other) that choose both the rank label's text and its colour.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.ginkgo.android.R
import com.tk.pws.StringDecoder

import app.codec2.decryptString
import app.config.model.SortKey
import app.ui.base2.BindingListAdapter
import app.ui.binding4.RankBinding

import common.view.ext.applyTextColor
import common.view.ext.loadIcon

class RankAdapter : BindingListAdapter<SortKey>() {

    /**
     * This is read only when a row is bound, so a change shows up as rows are next bound. When it
     * is false, every row gets the no-rank state whatever its flag.
     */
    var showRank = false

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        RankViewHolder(inflater.inflate(R.layout.hoq, parent, false))

    inner class RankViewHolder(itemView: View) : BindingViewHolder<SortKey, RankBinding>(itemView) {

        private fun setupNoRankState() {
            binding.apply {
                // INVISIBLE keeps the rank label's space in the row, while the other states either
                // show it or remove it with GONE.
                rank.visibility = View.INVISIBLE
                noRank.visibility = View.VISIBLE
                value.apply {
                    text = decryptString(byteArrayOf(), 42)
                    applyTextColor(ResourcesCompat.getColor(resources, R.color.m_1, null))
                }
            }
        }

        private fun setupRankValueState(item: SortKey) {
            binding.apply {
                rank.apply {
                    text = getRankColor(item.rank)
                    visibility = View.VISIBLE
                    applyTextColor(getRankColorColor(item.rank, this))
                    // This clears any background on the rank label; the other states leave it as
                    // it is.
                    background = null
                }
                noRank.visibility = View.GONE
                value.apply {
                    text = item.rank.toString()
                    applyTextColor(ResourcesCompat.getColor(resources, R.color.m_1, null))
                    visibility = View.VISIBLE
                }
            }
        }

        private fun setupNoRankedState(item: SortKey) {
            binding.apply {
                // This state is reached for flag 2 with a negative rank, or for any flag other
                // than 1 or 2, so the rank can be any value. A negative rank falls to the last
                // colour band.
                if (showRank) {
                    rank.apply {
                        text = context.getString(R.string.scf)
                        visibility = View.VISIBLE
                        applyTextColor(getRankColorColor(item.rank, this))
                    }
                } else rank.visibility = View.GONE
                noRank.visibility = View.GONE
                value.apply {
                    text = context.getString(R.string.fsq)
                    applyTextColor(ResourcesCompat.getColor(resources, R.color.mvp, null))
                    visibility = View.VISIBLE
                }
            }
        }

        override fun bind(item: SortKey) {
            binding.apply {
                icon.loadIcon(item.group)
                title.text = item.title
            }
            // Example: showRank true, flag 2 and rank 45 give the rank-value state, with the label
            // text from the 31..50 band in colour zy7 and the value "45". Rank -1 with flag 2
            // gives the no-ranked state, and flag 1 always gives the no-rank state.
            if (!showRank) return setupNoRankState()
            when (item.flag) {
                1 -> setupNoRankState()
                2 -> {
                    if (item.rank > -1) {
                        setupRankValueState(item)
                    } else {
                        setupNoRankedState(item)
                    }
                }

                else -> setupNoRankedState(item)
            }
        }
    }

    /**
     * Negative ranks and ranks above 500 each get their own text here. In getRankColorColor, by
     * contrast, both of these share the last colour.
     */
    private fun getRankColor(rank: Int): CharSequence = when {
        rank < 0 -> decryptString(byteArrayOf(), 11)
        rank in 0..30 -> StringDecoder.decode(byteArrayOf(), 127)
        rank in 31..50 -> decryptString(byteArrayOf(), 18)
        rank in 51..100 -> decryptString(byteArrayOf(), 49)
        rank in 101..200 -> decryptString(byteArrayOf(), 107)
        rank in 201..500 -> StringDecoder.decode(byteArrayOf(), 251)
        else -> decryptString(byteArrayOf(), 43)
    }

    /**
     * The colour is resolved through the view's own resources. Any rank outside 0..500 gets mvp,
     * the same colour the no-ranked value label uses.
     */
    private fun getRankColorColor(rank: Int, view: View): Int {
        val resources = view.context.resources
        return when {
            rank in 0..30 -> ResourcesCompat.getColor(resources, R.color.lva, null)
            rank in 31..50 -> ResourcesCompat.getColor(resources, R.color.zy7, null)
            rank in 51..100 -> ResourcesCompat.getColor(resources, R.color.mqc, null)
            rank in 101..200 -> ResourcesCompat.getColor(resources, R.color.x3o, null)
            rank in 201..500 -> ResourcesCompat.getColor(resources, R.color.dak, null)
            else -> ResourcesCompat.getColor(resources, R.color.mvp, null)
        }
    }
}
