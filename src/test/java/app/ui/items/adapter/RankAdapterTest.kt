/*
 * Builds one ranking row per case with row(), which registers a RankAdapter with the given
 * showRank and then creates and binds position 0 directly through the DelegateAdapter, with no
 * RecyclerView. The cases are a ranked key with the rank shown, a key whose value is -1, and a
 * ranked key with showRank off.
 */
package app.ui.items.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.model.SortKey
import app.function.resolver.DelegateAdapter
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ranking list row: the multi-type list binds a SortKey through RankAdapter's data-bound holder. */
@RunWith(RobolectricTestRunner::class)
class RankAdapterTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun row(showRank: Boolean, key: SortKey): View {
        val adapter = DelegateAdapter().apply {
            register(SortKey::class, RankAdapter().also { it.showRank = showRank })
            items = listOf(key)
        }
        // The view type from getItemViewType(0) selects the RankAdapter delegate, so it is passed
        // to createViewHolder instead of a constant.
        val holder = adapter.createViewHolder(FrameLayout(app), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test fun rankedKeyShowsItsRankInTheTopColor() {
        // The value 12 is printed as it is in the value view, and the rank view takes the lva
        // colour.
        val v = row(true, SortKey(R.drawable.mn2, "Chess", "", 12).apply { flag = SortKey.MODE_SECOND })

        assertEquals("Chess", v.text(R.id.hoq_title).text.toString())
        assertEquals(View.VISIBLE, v.text(R.id.hoq_rank).visibility)
        assertEquals(ContextCompat.getColor(app, R.color.lva), v.text(R.id.hoq_rank).currentTextColor)
        assertEquals(View.GONE, v.findViewById<View>(R.id.hoq_norank).visibility)
        assertEquals("12", v.text(R.id.hoq_value).text.toString())
    }

    @Test fun unrankedAndRankHiddenStates() {
        // A value of -1 replaces the rank and value texts with the scf and fsq strings and colours
        // the value mvp.
        val unranked = row(true, SortKey(R.drawable.mn2, "Go", "", -1).apply { flag = SortKey.MODE_SECOND })
        assertEquals(app.getString(R.string.scf), unranked.text(R.id.hoq_rank).text.toString())
        assertEquals(app.getString(R.string.fsq), unranked.text(R.id.hoq_value).text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.mvp), unranked.text(R.id.hoq_value).currentTextColor)

        val hidden = row(false, SortKey(R.drawable.mn2, "Go", "", 5).apply { flag = SortKey.MODE_SECOND })
        // The rank view is INVISIBLE rather than GONE, so it still takes up its place while the
        // norank view shows.
        assertEquals(View.INVISIBLE, hidden.text(R.id.hoq_rank).visibility)
        assertEquals(View.VISIBLE, hidden.findViewById<View>(R.id.hoq_norank).visibility)
        assertEquals(ContextCompat.getColor(app, R.color.m_1), hidden.text(R.id.hoq_value).currentTextColor)
    }
}
