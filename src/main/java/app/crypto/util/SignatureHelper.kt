/*
 * Hashes the signing certificates of an installed package, found through PackageManager, with
 * MessageDigest, and formats each digest as uppercase hex byte pairs joined by a separator string.
 * The three public getters each pass one of the three decoded algorithm names to
 * getSignatureDigests and return the first digest, or an empty string when there is none.
 * getSignatureDigests first looks in the shared signatureCache by package name and, after hashing,
 * writes the list back under the algorithm name. Failures while reading signatures or hashing are
 * printed and give an empty list or a default string instead of an exception.
 */
package app.crypto.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.security.MessageDigest
import java.util.Locale

object SignatureHelper {
    val algorithmOne = StringDecoder.decode(byteArrayOf(), 57)
    val algorithmThree = decryptString(byteArrayOf(), 93)
    val algorithmTwo = StringDecoder.decode(byteArrayOf(), 58)
    /**
     * Shared by every call; the list stored here is the same instance that getSignatureDigests
     * hands back to its caller.
     */
    private val signatureCache: HashMap<String, ArrayList<String>> = HashMap()

    fun getDefaultDigest(context: Context, packageName: String): String {
        val digests = getSignatureDigests(context, packageName, algorithmTwo)

        return if (digests != null && digests.isNotEmpty()) digests[0] else ""
    }

    fun getAlgorithmTwoDigest(context: Context, packageName: String): String {
        val digests = getSignatureDigests(context, packageName, algorithmThree)

        return if (digests != null && digests.isNotEmpty()) digests[0] else ""
    }

    fun getAlgorithmThreeDigest(context: Context, packageName: String): String {
        val digests = getSignatureDigests(context, packageName, algorithmOne)

        return if (digests != null && digests.isNotEmpty()) digests[0] else ""
    }

    fun getSignatureDigests(context: Context?, packageName: String, algorithm: String?): ArrayList<String>? {
        var algo = algorithm
        // A null context or algorithm gives null, which the getters turn into an empty string.
        if (context == null || algo == null) return null
        val cached = signatureCache[packageName]
        // A hit returns before PackageManager is queried and before the algorithm is compared.
        if (cached != null) return cached
        val digests = ArrayList<String>()

        try {
            val signatures = getSignatures(context, packageName)
            if (signatures != null) {
                for (signature in signatures) {
                    // This default is kept when algo matches none of the three names, so each
                    // signature still adds exactly one entry.
                    var digest = decryptString(byteArrayOf(), 4)
                    if (algorithmOne == algo) {
                        algo = algorithmOne
                        digest = digestWithColons(signature, algo)
                    } else if (algorithmThree == algo) {
                        algo = algorithmThree
                        digest = digestWithColons(signature, algo)
                    } else if (algorithmTwo == algo) {
                        algo = algorithmTwo
                        digest = digestWithColons(signature, algo)
                    }
                    digests.add(digest)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stored under the algorithm, while lookups above use the package name
        signatureCache[algo!!] = digests

        // Callers receive the cached list itself, so changing it also changes what is stored in
        // signatureCache.
        return digests
    }

    private fun getSignatures(context: Context, packageName: String): Array<Signature>? {
        try {
            // An unknown package or other failure is caught below and gives null; the returned
            // signatures array may itself be null.
            @SuppressLint("PackageManagerGetSignatures") val pack =
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)

            return pack.signatures
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun digestWithColons(signature: Signature, algorithm: String?): String {
        val signatureBytes: ByteArray = signature.toByteArray()
        // Returned unchanged if getInstance throws or gives null.
        var result = decryptString(byteArrayOf(), 178)

        try {
            val md: MessageDigest? = MessageDigest.getInstance(algorithm)
            if (md != null) {
                val digest = md.digest(signatureBytes)
                val buffer = StringBuilder()

                for (b in digest) {
                    // ORing with 0x100 forces three hex digits so substring(1, 3) keeps a
                    // zero-padded pair: b = -1 gives 0x1FF, "1ff", then "ff"; b = 10 gives 0x10A,
                    // "10a", then "0a".
                    val p = Integer.toHexString(0xFF and b.toInt() or 0x100).substring(1, 3)
                    buffer.append(p.uppercase(Locale.getDefault())).append(decryptString(byteArrayOf(), 40))
                }
                // Drops the last character of the buffer, which is the end of the separator
                // appended after the final byte.
                result = buffer.substring(0, buffer.length - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Same hashing as digestWithColons, but the pairs stay lowercase and are joined with no
     * separator.
     */
    private fun digestHex(signature: Signature, algorithm: String?): String {
        val signatureBytes = signature.toByteArray()
        var result = StringDecoder.decode(byteArrayOf(), 220)

        try {
            val md = MessageDigest.getInstance(algorithm)
            if (md != null) {
                val digest = md.digest(signatureBytes)
                val buffer = StringBuilder()

                for (b in digest) {
                    val p = Integer.toHexString(0xFF and b.toInt() or 0x100).substring(1, 3)
                    buffer.append(p)
                }
                result = buffer.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
}
