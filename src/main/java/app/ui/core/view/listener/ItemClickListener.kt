package app.ui.core.view.listener

/** Tap on one banner text. */
fun interface ItemClickListener {
    fun onItemClick(data: CharSequence, position: Int)
}
