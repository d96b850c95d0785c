/*
 * Builds a fixed list of label and value rows from Build constants, the context's display metrics
 * and its package name.
 */
package app.info.device

import android.content.Context
import android.os.Build

/** The device's facts as (name, value) rows for the info list. */
object DeviceInfoProvider {
    fun getInfoPairs(context: Context): List<Pair<String, String>> {
        val metrics = context.resources.displayMetrics
        // Rows keep this order; screen size is width then height in pixels, for example
        // "1080x2400".
        return listOf(
            Pair("Manufacturer", Build.MANUFACTURER),
            Pair("Model", Build.MODEL),
            Pair("Android", Build.VERSION.RELEASE),
            Pair("SDK", Build.VERSION.SDK_INT.toString()),
            Pair("Screen", "${metrics.widthPixels}x${metrics.heightPixels}"),
            Pair("Density", metrics.densityDpi.toString()),
            Pair("Package", context.packageName),
        )
    }
}
