/*
 * Turns URL strings into intents and either starts them or passes the parsed Uri to the consumer
 * given to the constructor. openUri and buildIntent follow the same steps: reject empty input,
 * parse it, log it, skip URIs whose scheme matches one of two decoded values, and build an intent
 * with two categories on the current context. Both replace the shared context field whenever an
 * activity context is passed, so later calls, launchPackageIntent included, use that context.
 * launchPackageIntent checks that the package is installed on the IO dispatcher, then starts a
 * package-targeted intent on the main dispatcher.
 */
package app.core.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tk.pws.StringCipher
import app.logging2.AppLogger
import app.ui.base6.AppContextHolder
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * uriConsumer receives every parsed Uri that openUri did not start itself.
 */
class UrlOpener(private val uriConsumer: Consumer<Uri>) {

    /**
     * Starts as the application context and is replaced by openUri or buildIntent when they get a
     * non-null activityContext, and the replacement persists for later calls.
     */
    var context: Context? = AppContextHolder.getAppContext()

    /**
     * Returns false when context is null, since the safe call yields null, and also when
     * getPackageInfo throws, for example for a package that is not installed.
     */
    suspend fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = context?.packageManager
        return try {
            packageManager?.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
    }

    fun getLogger(): AppLogger.TaggedLogger =
        AppLogger.getLoggerByTag(StringDecoder.decode(byteArrayOf(), 8))

    /**
     * An empty or unparsable url returns RESULT_INVALID before the consumer is reached; a matching
     * scheme or a null context also leaves RESULT_INVALID, but the consumer then gets the Uri.
     */
    fun openUri(url:String, activityContext: Context? = null):Int{
        var result = RESULT_INVALID
        if(url.isEmpty()){
            return result
        }
        val uri = try {
            Uri.parse(url)
        }catch (ex:Exception){
            getLogger().debugMessage(StringDecoder.decode(byteArrayOf(), 248) + url)
            return result
        }
        getLogger().warnMessage(StringCipher.decryptString(byteArrayOf(), 5) + url)
        // A null scheme equals neither decoded value, so it takes the launch branch.
        if (!uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 222), true) &&
            !uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 112), true)) {
            activityContext?.let {
                context = WeakReference(it).get()
            }
            context?.also {
                val event = Intent(StringCipher.decryptString(byteArrayOf(), 140))
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                if(it !is Activity) {
                    event.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                event.addCategory(StringDecoder.decode(byteArrayOf(), 162))
                event.addCategory(StringCipher.decryptString(byteArrayOf(), 25))
                event.setData(uri)
                try {
                    it.startActivity(event)
                    result = RESULT_OK;
                }catch (e:Exception){
                    getLogger().verboseMessage(StringCipher.decryptString(byteArrayOf(), 64)+url)
                    result = RESULT_FAILED;
                }
            }
        }
        // The consumer runs for both RESULT_INVALID and RESULT_FAILED.
        if(result != RESULT_OK){
            uriConsumer.accept(uri)// not launched here, hand over to the consumer
        }
        return result;
    }

    /**
     * Returns false when the package is missing, context is null or startActivity throws.
     */
    suspend fun launchPackageIntent(packageName: String, path: String): Boolean {

        if(!withContext(Dispatchers.IO) { isPackageInstalled(packageName) }){
            return false;
        }
        // The path is appended as given, with no encoding.
        val uriString = StringDecoder.decode(byteArrayOf(), 189) + path
        val intent = Intent(StringCipher.decryptString(byteArrayOf(), 140)).apply {
            setPackage(packageName)
            data = Uri.parse(uriString)
        }

        var result = false;

        // result is written inside the main-dispatcher block and read only after withContext
        // returns.
        withContext(Dispatchers.Main) {
            context?.also { ctx ->
                if (ctx !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    ctx.startActivity(intent)
                    result = true
                } catch (e: Exception) {
                    result = false
                }
            }
        }
        return result;
    }

    /**
     * Repeats the checks of openUri but returns the intent unstarted and never calls the consumer;
     * it gives null for empty or unparsable input, a matching scheme or a null context.
     */
    fun buildIntent(url: String, activityContext: Context? = null): Intent? {
        if (url.isEmpty()) {
            return null
        }

        val uri = try {
            Uri.parse(url)
        } catch (ex: Exception) {
            getLogger().debugMessage(StringDecoder.decode(byteArrayOf(), 176) + url)
            return null
        }

        getLogger().warnMessage(StringDecoder.decode(byteArrayOf(), 142) + url)

        if (!uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 210), true) &&
            !uri.scheme.equals(StringCipher.decryptString(byteArrayOf(), 61), true)
        ) {
            activityContext?.let {
                context = WeakReference(it).get()
            }

            context?.let {
                val event = Intent(StringCipher.decryptString(byteArrayOf(), 240))
                if (it !is Activity) {
                    event.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                event.addCategory(StringCipher.decryptString(byteArrayOf(), 191))
                event.addCategory(StringDecoder.decode(byteArrayOf(), 97))
                event.data = uri
                return event // Return the constructed intent instead of launching it
            }
        }

        return null // Return null if conditions are not met
    }

    /**
     * A null uri gives false; otherwise the scheme is compared case-insensitively with two decoded
     * values.
     */
    fun hasMatchingScheme(uri: Uri?): Boolean {
        if(uri == null){
            return false;
        }
        return uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 56), true) ||
                uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 241), true)
    }

    companion object{
        /**
         * Return codes of openUri: 0 started, 1 not attempted, 2 startActivity threw.
         */
        const val RESULT_OK = 0
        const val RESULT_INVALID = 1
        const val RESULT_FAILED = 2
    }
}
