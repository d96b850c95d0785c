package app.fragment.state

/** An overlay page that can refresh its content and close itself. */
interface Refreshable {
    fun close()

    fun update()
}
