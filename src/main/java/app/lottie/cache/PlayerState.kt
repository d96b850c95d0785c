/*
 * Lists three player states: active, idle and paused.
 */
package app.lottie.cache

enum class PlayerState {

    STATE_ACTIVE,
    STATE_IDLE,
    STATE_PAUSE;
}
