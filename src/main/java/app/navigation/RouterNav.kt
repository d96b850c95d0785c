/*
 * Opens router pages through Router2 postcards. Each lettered method passes a string decoded from
 * a constant argument as the build target. routerPath rides along as a string extra under another
 * decoded key, either straight through navigateWithArg or through navigateWithConfig when the
 * caller also wants to edit the postcard. Only navigate builds routerPath itself as the target.
 */
package app.navigation

import android.content.Context
import app.codec2.decryptString
import app.router.Router2
import com.alibaba.android.arouter.facade.Postcard
import com.tk.pws.StringDecoder

object RouterNav {

    @JvmStatic
    fun navigateA(context: Context, routerPath: String) {
        navigateWithArg(context, StringDecoder.decode(byteArrayOf(), 199), routerPath)
    }

    @JvmStatic
    fun navigateB(context: Context, routerPath: String) {
        navigateWithArg(context, decryptString(byteArrayOf(), 79), routerPath)
    }

    @JvmStatic
    fun navigateWithConfigA(context: Context, routerPath: String, configurator: (Postcard) -> Unit) {
        navigateWithConfig(context, decryptString(byteArrayOf(), 148), routerPath, configurator)
    }

    @JvmStatic
    fun navigateWithConfigB(context: Context, routerPath: String, configurator: (Postcard) -> Unit) {
        navigateWithConfig(context, decryptString(byteArrayOf(), 114), routerPath, configurator)
    }

    @JvmStatic
    fun navigateWithConfig(context: Context, decode: String, routerPath: String, configurator: (Postcard) -> Unit) {
        // The routerPath extra is attached before the configurator runs, so the caller receives a
        // postcard that already carries it and can add more.
        val postcard = Router2.getInstance()
            .build(decode)
            .withString(decryptString(byteArrayOf(), 225), routerPath)
        // The configurator must run before navigation(context); anything set on the postcard
        // afterwards comes too late for the page being opened.
        configurator(postcard)
        postcard.navigation(context)
    }

    @JvmStatic
    fun navigateWithConfigC(context: Context, routerPath: String, configurator: (Postcard) -> Unit) {
        navigateWithConfig(context, decryptString(byteArrayOf(), 32), routerPath, configurator)
    }

    @JvmStatic
    fun navigateC(context: Context, routerPath: String) {
        navigateWithArg(context, decryptString(byteArrayOf(), 158), routerPath)
    }

    // Opens the page filed under routerPath itself, the configurator adding its extras
    @JvmStatic
    fun navigate(context: Context, routerPath: String, configurator: (Postcard) -> Unit = {}) {
        val postcard = Router2.getInstance().build(routerPath)
        configurator(postcard)
        postcard.navigation(context)
    }

    @JvmStatic
    fun navigateWithArg(context: Context, value: String, routerPath: String) {
        // This is the same build-and-extra step as navigateWithConfig, but with no hook, so it
        // navigates at once.
        Router2.getInstance()
            .build(value)
            .withString(decryptString(byteArrayOf(), 240), routerPath)
            .navigation(context)
    }
}
