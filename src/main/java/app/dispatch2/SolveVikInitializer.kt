/*
 * Initializes the DPSdk content SDK from either a caller-supplied config string or a settings file
 * bundled in the app's assets. initSdk checks a shared retry counter, builds a DPSdkConfig whose
 * init listener feeds postInitResult, then calls tryApplyConfig. When parseConfig yields params,
 * they are pushed into the SDK by reflection and DPSdk.init gets a fixed decoded name; otherwise
 * findSdkAssetName looks up one of two candidate file names in the assets root and passes that
 * instead. The SDK's reported outcome reaches observers through the initResult LiveData, while
 * composeAppInfo separately builds a string from the font settings token and an optional id.
 */
package app.dispatch2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.fontscale.settings.FontSettingsState
import app.res.Logger
import app.video.singlecard.AppIdParams
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.proguard.by.q
import com.bytedance.sdk.dp.proguard.k.f
import com.bytedance.sdk.dp.proguard.r.b
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

object SolveVikInitializer {

    /**
     * Holds the success flag the SDK reports through the init listener; it stays unset until DPSdk
     * calls back, so observers should not treat a missing value as failure.
     */
    val initResult = MutableLiveData<Boolean>()

    /**
     * Decoded once, when the object is first accessed, and reused as a log tag.
     */
    val LOG_TAG: String = decryptString(
        byteArrayOf(
            75, 15, -71, 37, 78, 19, -66, 39, 58, 29, -64, 41, 50, 25, -81, 16, 41, 23, -115
        ),
        70
    )
    /**
     * Read by initSdk, which stops at 3; an atomic is used so reads from different threads see the
     * current value.
     */
    private val retryCount = AtomicInteger(0)

    /**
     * Resolves the SDK settings file name by trying a primary candidate first and a second
     * candidate only if the first is not found in the assets.
     */
    private fun findSdkAssetName(): String {
        var name = findAssetMatching(
            decryptString(
                byteArrayOf(
                    52, 45, -91, 17, 47, 62, -68, 1, 57, 40, -94, 2
                ),
                115
            ),
            StringDecoder.decode(
                byteArrayOf(
                    -44, -108, 107, -49, -105, 105, -54, -109, 97, -47, -120, 100, -40, -103, 110, -53, -105, 112, -47, -110
                ),
                225
            ),
            decryptString(
                byteArrayOf(
                    55, -87, 19, 29, -79, 30, 58, -87, 37, 55, -70, 8
                ),
                71
            ),
            StringDecoder.decode(
                byteArrayOf(
                    -86, -61, -113, -98, -48
                ),
                29
            ),
            StringDecoder.decode(
                byteArrayOf(
                    -70, -53, -123, -112, -85, -95
                ),
                39
            )
        )
        // Null and empty are both treated as "not found", so the second candidate is tried in
        // either case.
        if (name.isNullOrEmpty()) {
            name = findAssetMatching(
                decryptString(
                    byteArrayOf(
                        44, 38, -1, -68, 77, 47, 41, -16, -82, 30, 16, -19, 57, 40, -11, -75, 90, 51, 25
                    ),
                    71
                ),
                StringDecoder.decode(
                    byteArrayOf(
                        -111, 110, -16, -89, -36, 104, -109, 127, -32, -81, -18, 112, -113, 101, -5, -94
                    ),
                    120
                ),
                StringDecoder.decode(
                    byteArrayOf(
                        64, 41, -88, 26, 93, 33, -66
                    ),
                    45
                ),
                decryptString(
                    byteArrayOf(
                        36, -44, -120, -74, 59
                    ),
                    69
                ),
                StringDecoder.decode(
                    byteArrayOf(
                        49, 77
                    ),
                    50
                ),
                decryptString(
                    byteArrayOf(
                        -82, -2, -115
                    ),
                    179
                ),
                StringDecoder.decode(
                    byteArrayOf(
                        -114, -35, 33, -17, -122
                    ),
                    234
                )
            )
        }
        // Returns an empty string rather than null when neither file exists; initSdk still passes
        // it to DPSdk.init, so callers never get null here.
        return name ?: ""
    }

    // Joins the parts into a file name and returns it if such a file exists in the assets root.
    private fun findAssetMatching(vararg parts: String): String? {
        // Any exception from the asset manager is printed and turned into null, so a failed lookup
        // looks the same as a missing file.
        try {
            val fileName = parts.joinToString("") { it }
            // Lists only the top level of the assets, so a candidate inside a subfolder is never
            // matched; the comparison is exact and case-sensitive.
            val files = AppContextHolder.context.assets.list("")
            if (files != null) {
                for (file in files) {
                    if (file == fileName) {
                        return file
                    }
                }
                // A non-null listing with no match returns here, while a null listing falls
                // through to the final return; both give null.
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns true only when the string parses into params and the reflective call completes; any
     * other outcome returns false, and initSdk then falls back to the bundled asset file.
     */
    private fun tryApplyConfig(configStr: String?): Boolean {
        return try {
            val params = parseConfig(configStr)
            if (params != null) {
                // Hands the parsed params to a private static setter via reflection.
                val clazz = Class.forName(StringDecoder.decode(
                    byteArrayOf(
                        64, 109, -74, 27, 68, 109, -21, 5, 80, 124, -65, 61, 88, 113, -46, 16, 41, 117, -69, 10, 79, 107, -70, 22, 21, 113, -55, 53, 21, 127, -30
                    ),
                    184
                ))
                // The lookup needs the exact parameter type AppIdParams, and getDeclaredMethod
                // also finds non-public methods that getMethod would miss.
                val method = clazz.getDeclaredMethod(
                    decryptString(
                        byteArrayOf(
                            -108, 20, -117, 84, -96, 83, -92, 92, -3, 104, -98, 115, -122
                        ),
                        133
                    ),
                    AppIdParams::class.java
                )
                // Required before invoking a non-public method; without it, invoke throws
                // IllegalAccessException, which the catch below turns into false.
                method.isAccessible = true
                // For a static method, reflection ignores the receiver argument, so passing the
                // Class object works the same as passing null.
                method.invoke(clazz, params)
                true
            } else {
                Logger.debug(
                    decryptString(
                        byteArrayOf(
                            125, 127, 45, 102, 118, 123, 37, 117, 89, 104, 49, 124, 116, 109, 37, 98, 106, 107
                        ),
                        43
                    ),
                    StringDecoder.decode(
                        byteArrayOf(
                            -61, -23, -93, 68, 127, -52, -77, 7, 6, -78, -74, -35, 35, -89, -104, 64, 0, -65
                        ),
                        154
                    )
                )
                false
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    /**
     * Runs when the SDK calls the init listener, which may happen off the main thread.
     */
    private fun postInitResult(success: Boolean) {
        Logger.debug(
            StringDecoder.decode(
                byteArrayOf(
                    -38, -98, 76, 19, 72, -90, 41, 42, -36, -85, 64
                ),
                217
            ),
            decryptString(
                byteArrayOf(
                    -110, 70, -115, -34, 95, 91, -5, 92, 31, -99
                ),
                203
            ) + success
        )
        // postValue is used because the callback thread is unknown; LiveData delivers the value on
        // the main thread, and if several posts arrive before delivery, observers see only the
        // last one.
        initResult.postValue(success)
    }

    /**
     * Null or empty input is logged and returns null; any other string goes through q.a and then
     * b.a, and the result may still be null, which tryApplyConfig handles.
     */
    private fun parseConfig(str: String?): AppIdParams? {
        return if (str.isNullOrEmpty()) {
            Logger.debug(
                decryptString(
                    byteArrayOf(
                        -69, 59, -86, 54, -108, 1, -88, 53, -50, 82, -95, 46, -90, 64, -34, 40, 2, 65
                    ),
                    32
                ),
                decryptString(
                    byteArrayOf(
                        103, -97, -6, -41, 64, 0, 10, 14, -62, 102, -29, -87, -108, 91
                    ),
                    168
                )
            )
            null
        } else {
            b.a(q.a(str))
        }
    }

    /**
     * Reads the token from the FontSettingsState singleton and appends assDid only when both are
     * non-empty.
     */
    fun composeAppInfo(assDid: String? = null): String? {
        val state = FontSettingsState.getInstance()
        val node = state.getFontValue()
        val token = node?.token
        // If the token is null or empty the result is the token itself, so callers may get null or
        // an empty string; if only assDid is missing, the bare token is returned.
        return if (
            token.isNullOrEmpty().not() &&
            (assDid.isNullOrEmpty().not())
        ) {
            "${token}${StringDecoder.decode(byteArrayOf(), 168)}${assDid}"
        } else token
    }

    /**
     * Starts SDK initialization; the result arrives later through initResult, not from this call.
     */
    fun initSdk(context: Context, configStr: String?) {
        Logger.debug(StringDecoder.decode(
            byteArrayOf(
                38, 30, 125, 4, 31, 7, 117, 27, 31, 6, 113
            ),
            84
        ), decryptString(
            byteArrayOf(
                45, 109, -98, -46, 26, 12, -54, 110, 50
            ),
            112
        ) + configStr)
        // Once the counter reaches 3, the call logs a warning and returns before any SDK work, so
        // no init result is posted for that call.
        val currentRetry = retryCount.get()
        if (currentRetry >= 3) {
            Logger.warn(StringDecoder.decode(
                byteArrayOf(
                    48, 3, -40, -102, 52, 15, -30, -73, 85, 51, -31, -32, 11, 6, -43, -77, 74, 47, 103, 45, 59, -93, -62, -56, 64, -51
                ),
                51
            ), StringDecoder.decode(
                byteArrayOf(
                    59, 82, -96, -68, 103
                ),
                67
            ) + currentRetry + decryptString(
                byteArrayOf(
                    39, 98, -30, 7, 90, -69, -81, -73, 109, 64, -4, 12, 11, -91, -45, -77, 82, 98, -1, 44, 12, -71, -33, -61, 75, -50, -13, 20, 21, -73, -58, -93, 81, 98, -1, 43
                ),
                68
            ))
            return
        }

        // needInitAppLog(false) tells the SDK not to set up its own AppLog, and the listener is
        // the only path by which success or failure reaches initResult.
        val dpConfig = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener { success -> postInitResult(success) }
            .build()

        // Records which branch ran so the final log line shows whether the injected config or the
        // asset file was used.
        val configApplied = if (tryApplyConfig(configStr)) {
            DPSdk.init(context, decryptString(
                byteArrayOf(
                    7, 80, -21, 44, 1, 85, -14, 35, 47, 4, -8, 48, 0, 90, -35, 55, 15, 92, -32, 32, 26, 3, -32, 31, 64
                ),
                106
            ), dpConfig)
            true
        } else {
            // May be an empty string when neither candidate asset exists; that value is still
            // passed to DPSdk.init and logged.
            val found = findSdkAssetName()
            Logger.debug(StringDecoder.decode(
                byteArrayOf(
                    12, -67, -85, -56, 68, -112, -116, -95, 29, -114, -67, -84, 20, -94, -118, -117, 23, -84, -92
                ),
                220
            ), StringDecoder.decode(
                byteArrayOf(
                    -103, -76, 97, -36, 13, -52, -27, -120, 6, -105, -126, 11, -89, -108, 74, 21
                ),
                103
            ) + found)
            // Both branches share the same dpConfig, so the init listener fires the same way
            // whichever branch ran.
            DPSdk.init(context, found, dpConfig)
            false
        }

        // Read right after DPSdk.init returns and only logged, along with the branch flag.
        val gid = f.a.d
        Logger.debug(StringDecoder.decode(
            byteArrayOf(
                -57, 90, -80, -74, -114, 25, -8, 110, 78, -106
            ),
            61
        ), StringDecoder.decode(
            byteArrayOf(
                -105, -67, -20, -95, -113, -29, 18, 58, 74, 63, -72, -38, -114
            ),
            98
        ) + configApplied + StringDecoder.decode(
            byteArrayOf(
                25, -35, -36, -10, -103, -15
            ),
            139
        ) + gid)
    }
}
