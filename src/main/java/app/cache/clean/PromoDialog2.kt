/*
 * Supplies a download spec with id 29 and, when asked to show, runs a consent check, logs its
 * outcome, records the display and reports success.
 */
package app.cache.clean

import android.content.Context
import app.codec2.decryptString
import app.config.model.DownloadTask
import app.reader.ads.slot.BaseDialogController
import app.res.Logger
import com.tk.pws.StringDecoder
import consent.state.ConsentProvider

open class PromoDialog2 : BaseDialogController() {


	override fun createSpec() = DownloadTask(
		29,
		decryptString(byteArrayOf(), 185),
		decryptString(byteArrayOf(), 23),
		StringDecoder.decode(byteArrayOf(), 9),
		"",
		"",
		"",
		"",
		StringDecoder.decode(byteArrayOf(), 44)
	)

	/**
	 * Always returns true and passes true to onResult whatever the consent check finds, since that
	 * result is only logged; the log step runs before recordShown.
	 */
	override fun showIfAllowed(
		context: Context,
		onResult: ((Boolean) -> Unit)?
	): Boolean {

		storeCheckResult(context)

		recordShown()
		onResult?.invoke(true)

		return true
	}

	companion object {
		@JvmField
		val TAG = decryptString(byteArrayOf(), 114)
	}

	/**
	 * Performs the consent check and logs the result.
	 */
	private fun storeCheckResult(context: Context) {
		val checkResult = ConsentProvider
			.instance
			.createProvider()
			.isAllowed(context)

		Logger.log(decryptString(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 213) + checkResult)
	}
}
