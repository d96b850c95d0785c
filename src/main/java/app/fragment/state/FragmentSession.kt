package app.fragment.state

/** How a page made by a fragment factory is shown: margins, gravity offset, visibility and its state flags. */
class FragmentSession {
    var marginLeft = 0
        private set
    var marginTop = 0
        private set
    var marginRight = 0
        private set
    var marginBottom = 0
        private set

    /** Gravity of the page in its container. */
    var offset = 0
    var isVisible = true
        @JvmName("assignVisible") set

    fun setVisible(visible: Boolean) {
        isVisible = visible
    }

    var isDirty = false
    var isReady = false
    var isDirtyFlag = false
    var isReadyFlag = false
    var isLoadedFlag = false

    fun setPageMetrics(left: Int, top: Int, right: Int, bottom: Int) {
        marginLeft = left
        marginTop = top
        marginRight = right
        marginBottom = bottom
    }

    companion object {
        /** The argument key the session's data travels under. */
        @JvmStatic
        fun dataKey(): String = FragmentSession::class.java.name
    }
}
