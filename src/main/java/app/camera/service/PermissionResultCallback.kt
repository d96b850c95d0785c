/*
 * Handles the two-choice dialog's result for BigFontZoomFragment2. Choice 1 requests the
 * permission. A grant posts true to permissionGranted, and a refusal starts the package intent.
 */
package app.camera.service

import android.content.Context

class PermissionResultCallback(private val fragment: BigFontZoomFragment2, private val context: Context) : (Int?) -> Unit {

    override operator fun invoke(arg: Int?) = onStatusChanged(arg)

    fun onStatusChanged(status: Int?) {
        // Any other value, including 0 or null, does nothing.
        if (status == 1) {
            BigFontZoomFragment2.obtainViewModel(fragment).requestPermission(fragment.requireContext()) { granted ->
                handlePermissionResult(fragment, context, granted)
            }
        }
    }

    private fun handlePermissionResult(fragment: BigFontZoomFragment2, context: Context, granted: Boolean) {
        if (granted) BigFontZoomFragment2.obtainViewModel(fragment).permissionGranted.postValue(true) else BigFontZoomFragment2.launchPackageIntent(fragment, context)
    }

}
