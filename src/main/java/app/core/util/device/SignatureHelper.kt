/*
 * Computes a colon-separated uppercase hex digest of the app's first signing certificate and
 * compares it against a decoded expected value. getSignatureHash reads the signing info from
 * PackageManager, rebuilds the certificate with CertificateFactory, digests its encoded bytes with
 * MessageDigest and formats them with toHexString. isSignatureMatching runs this lookup only on
 * API P and above.
 */
package app.core.util.device

import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.codec2.decryptString
import app.context.AppContext
import com.tk.pws.StringDecoder
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.util.Locale

object SignatureHelper {
    @JvmField
    val labelOne = decryptString(byteArrayOf(), 226)
    @JvmField
    val labelTwo = decryptString(byteArrayOf(), 101)

    private fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (i in bytes.indices) {
            // Bytes are signed, so a negative byte widens to a negative Int and gives eight hex
            // digits; for example -1 becomes ffffffff and is cut to its last two, giving FF, while
            // 58 gives 3a and is appended as 3A.
            val b: Int = bytes[i].toInt()

            var hs = Integer.toHexString(b)
            val length = hs.length

            // Single-digit values such as 5 get a decoded prefix before uppercasing.
            if (length == 1) hs = StringDecoder.decode(byteArrayOf(), 249) + hs
            if (length > 2) hs = hs.substring(length - 2, length)

            sb.append(hs.uppercase(Locale.getDefault()))
            // A colon goes between bytes but not after the last one.
            if (i < bytes.size - 1) sb.append(':')
        }
        return sb.toString()
    }

    fun isSignatureMatching(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val hash = getSignatureHash()
            Logger.error(StringDecoder.decode(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 153) + hash)
            Logger.error(StringDecoder.decode(byteArrayOf(), 220), StringDecoder.decode(byteArrayOf(), 29))

            return StringDecoder.decode(byteArrayOf(), 20) == hash
        }
        // Below API P no hash is read and the signature counts as matching.
        return true
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    fun getSignatureHash(): String? {
        try {
            val context = AppContext.applicationOrDefault
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNING_CERTIFICATES
            )
            // Only the first current signer is hashed; a null signingInfo or an empty signer array
            // throws, which is caught below and ends in the null return.
            val signatures = packageInfo.signingInfo!!.apkContentsSigners
            val signature = signatures[0]
            val signatureHexString = signature.toByteArray()

            val inputStream = ByteArrayInputStream(signatureHexString)
            val certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(byteArrayOf(), 79))
            val certificate =
                certificateFactory.generateCertificate(inputStream)
            val messageDigest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 249))
            val hashSignature = messageDigest.digest(certificate.encoded)
            return toHexString(hashSignature)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after any caught failure, so callers must handle a null hash.
        return null
    }
}
