/*
 * Lists four load states: loading, fail, success and none.
 */
package app.wallpaper.model

enum class LoadState {
    LOADING,
    FAIL,
    SUCCESS,
    NONE
}
