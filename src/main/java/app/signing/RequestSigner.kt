/*
 * Builds signed query strings from key/value pairs and supplies the app and device parameters that
 * go into them. Each signing method sorts the caller's list in place by key, joins the non-empty
 * pairs as key=value text, appends the app key from ActivityTracker's app info and hashes the
 * result with MD5. signMd5 returns that digest as hex. The other two add the digest, and in
 * signWithFlag a flag pair, to the same list and return the rejoined query as URL-safe Base64.
 */
package app.signing

import app.codec2.decryptString
import app.monitor.core.ActivityTracker
import com.tk.pws.StringDecoder
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    // Orders pairs by their key, nulls last.
    class PairFirstComparator : java.util.Comparator<Pair<String, String>?> {
        /**
         * String.compareTo is case-sensitive and goes by character code, so a key "Zone" sorts
         * before "app".
         */
        override fun compare(o1: Pair<String, String>?, o2: Pair<String, String>?): Int {
            if (o1 == null && o2 == null) return 0
            if (o1 == null) return 1
            if (o2 == null) return -1
            @Suppress("UNCHECKED_CAST")
            return (o1.first as String).compareTo(o2.first)
        }
    }

    /**
     * Pairs with an empty key or value are dropped from both the hashed text and the final query,
     * so ("channel", "") vanishes.
     */
    object NonEmptyPairFilter : (Pair<String, String>) -> Boolean {
        override fun invoke(p1: Pair<String, String>): Boolean {
            return p1.first.isNotEmpty() && p1.second.isNotEmpty()
        }
    }

    /**
     * Keys and values are written as they are, with no URL escaping, so ("a", "1") becomes a=1.
     */
    object PairToQueryString : (Pair<String, String>) -> CharSequence {
        override fun invoke(p1: Pair<String, String>): CharSequence {
            return "${p1.first}=${p1.second}"
        }
    }

    /**
     * Filtering happens before joining, so a dropped pair leaves no stray separator behind.
     */
    private fun joinParams(args: List<Pair<String, String>>) =
        args.filter(NonEmptyPairFilter).joinToString(decryptString(byteArrayOf(), 236), transform = PairToQueryString)

    /**
     * Returns a 32-character lowercase hex MD5 digest, and the caller's list stays sorted
     * afterwards.
     */
    fun signMd5(args: MutableList<Pair<String, String>>): String {
        args.sortWith(PairFirstComparator())
        val appInfo = ActivityTracker.getAppInfoInstance()

        val joined = joinParams(args)
        val toSign = joined + decryptString(byteArrayOf(), 85) + appInfo.appKey

        return toSign.encodeUtf8().md5().hex()
    }

    fun signSimple(args: MutableList<Pair<String, String>>): String {
        args.sortWith(PairFirstComparator())
        val appInfo = ActivityTracker.getAppInfoInstance()

        val joined = joinParams(args)
        val toSign = joined + StringDecoder.decode(byteArrayOf(), 189) + appInfo.appKey

        // The signature pair is added after sorting, so it sits at the end of the list rather than
        // in key order and is not part of the hashed text; the caller's list keeps this extra pair
        // after the call.
        args.add(Pair(StringDecoder.decode(byteArrayOf(), 163), toSign.encodeUtf8().md5().hex()))

        val finalQuery = joinParams(args)
        return finalQuery.encodeUtf8().base64Url()
    }

    fun signWithFlag(
        condition: Boolean,
        args: MutableList<Pair<String, String>>
    ): String {
        args.sortWith(PairFirstComparator())
        val appInfo = ActivityTracker.getAppInfoInstance()

        val raw = joinParams(args) + StringDecoder.decode(byteArrayOf(), 23) + appInfo.appKey
        val sign = raw.encodeUtf8().md5().hex()
        args.add(Pair(decryptString(byteArrayOf(), 70), sign))

        // The flag pair is added after the signature is computed, so the signature does not cover
        // it, and it follows the signature pair in the query.
        val flag = if (condition) StringDecoder.decode(byteArrayOf(), 241) else decryptString(byteArrayOf(), 214)
        args.add(Pair(StringDecoder.decode(byteArrayOf(), 67), flag))

        val finalQuery = joinParams(args)
        return finalQuery.encodeUtf8().base64Url()
    }

    fun getBaseParams(): List<Pair<String, String>> {
        val appInfo = ActivityTracker.getAppInfoInstance()
        // Builds a new list from the current app info on each call, so later changes to that info
        // show up in the next call.
        return arrayListOf(
            Pair(decryptString(byteArrayOf(), 253), appInfo.appId),
            Pair(decryptString(byteArrayOf(), 94), appInfo.imei),
            Pair(StringDecoder.decode(byteArrayOf(), 189), StringDecoder.decode(byteArrayOf(), 171)),
            Pair(StringDecoder.decode(byteArrayOf(), 131), appInfo.channel)
        )
    }


    fun getExtraParams(): List<Pair<String, String>> {
        val appInfo = ActivityTracker.getAppInfoInstance()
        // One entry holds System.currentTimeMillis(), so each call's list, and any signature made
        // over it, differs from the one before.
        return arrayListOf(
            Pair(StringDecoder.decode(byteArrayOf(), 202), appInfo.simState),
            Pair(StringDecoder.decode(byteArrayOf(), 29), appInfo.locale),

            Pair(decryptString(byteArrayOf(), 2), appInfo.appId),
            Pair(StringDecoder.decode(byteArrayOf(), 28), appInfo.imei),
            Pair(StringDecoder.decode(byteArrayOf(), 52), StringDecoder.decode(byteArrayOf(), 201)),

            Pair(StringDecoder.decode(byteArrayOf(), 202), System.currentTimeMillis().toString()),
            Pair(decryptString(byteArrayOf(), 102), appInfo.channel),
            Pair(StringDecoder.decode(byteArrayOf(), 69), appInfo.deviceId),
            Pair(StringDecoder.decode(byteArrayOf(), 148), appInfo.oaid),
            Pair(decryptString(byteArrayOf(), 254), appInfo.brand),
            Pair(StringDecoder.decode(byteArrayOf(), 243), appInfo.sessionId)
        )
    }


    /**
     * buildMap keeps insertion order. The values come straight from ActivityTracker's getters, and
     * the map's value type allows null.
     */
    fun getDeviceInfoMap(): Map<String, Any?> = buildMap {
        put(StringDecoder.decode(byteArrayOf(), 134), ActivityTracker.getAppId())
        put(StringDecoder.decode(byteArrayOf(), 234), ActivityTracker.getChannel())
        put(StringDecoder.decode(byteArrayOf(), 49), ActivityTracker.getAppName())
        put(decryptString(byteArrayOf(), 225), ActivityTracker.getSdkDeviceId())
        put(decryptString(byteArrayOf(), 72), ActivityTracker.getDeviceBrand())
    }
}
