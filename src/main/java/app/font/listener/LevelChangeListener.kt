/*
 * Callback contract that receives a new integer font level.
 */
package app.font.listener

interface LevelChangeListener {
    fun onLevelChanged(level: Int)
}
