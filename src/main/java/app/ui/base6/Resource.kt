package app.ui.base6

/** Something a fragment holds only while resumed: acquired in onResume, released in onPause. */
interface Resource {
    fun acquire(owner: FragmentBase)

    fun release(owner: FragmentBase)
}
