/*
 * Extends DefaultItemAnimator so that, when change animations are disabled, the six-argument
 * animateChange finishes both holders at once instead of animating. installOn attaches an instance
 * to a RecyclerView unless a SafeItemAnimator is already there.
 */
package app.ui.view2

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

open class SafeItemAnimator : DefaultItemAnimator() {

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean = super.animateChange(oldHolder, newHolder, preInfo, postInfo)

    /**
     * Callers should keep the returned animator, because an existing SafeItemAnimator on the view
     * wins and this instance is then not installed.
     */
    fun installOn(view: RecyclerView): SafeItemAnimator {
        val current = view.itemAnimator
        if (current is SafeItemAnimator) return current
        view.itemAnimator = this
        return this
    }

    override fun animateChange(
        holder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        if (supportsChangeAnimations) {
            return super.animateChange(holder, newHolder, fromLeft, fromTop, toLeft, toTop)
        }

        // A reused holder is finished once, as the old item; distinct holders finish old with true
        // and new with false. Returning false tells RecyclerView nothing was scheduled.
        if (holder == newHolder) {
            holder?.let { dispatchChangeFinished(it, true) }
        } else {
            holder?.let { dispatchChangeFinished(it, true) }
            newHolder?.let { dispatchChangeFinished(it, false) }
        }
        return false
    }
}
