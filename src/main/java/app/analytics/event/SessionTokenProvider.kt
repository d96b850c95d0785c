/*
 * Keeps a token in the cached key-value store and exposes it as a mapping. loadToken reads it with
 * an empty-string default. saveToken writes only when the new value differs from what loadToken
 * returns. apply ignores its input and returns the stored token, or a fallback string when the
 * token is null or empty.
 */
package app.analytics.event

import com.tk.pws.StringDecoder as DecryptKt
import app.storage.kv.CachedKeyValue
import app.util.function.ValueMapper

/**
 * Maps any input to the stored token, or to a fallback value when no token is stored.
 */
class SessionTokenProvider : ValueMapper<String?, String?> {

    companion object{
        @JvmField
        val storageKey:String = DecryptKt.decryptString(byteArrayOf( 24, -37, -7, -71, -78, -62, -71, -23, -36, -9, -78, -71, -62, -78, -71, -13, -34, -38, 36, -18, -2, 45, -7, 60, -36, -19,
        -63, -53, -27, -61, -44, -80, -24, -54, -41, 80),188)

        /**
         * Returns an empty string, not null, when nothing is stored, because of the default passed
         * here.
         */
        fun loadToken():String?{
            return CachedKeyValue.instance.getString(DecryptKt.decryptString(byteArrayOf( 27, -64, -110, -43, -7, -30, -23, -110, -43, -5, -30, -8, -40, -77, -52, -90, -41, -108, -11, -58, -70, -111, -36, -56, -105, -82, -51, 50, 76, -40, -20, -65, -47, -25, -110, -71, -102),171),"")
        }

        /**
         * Returns false without writing when the token equals what loadToken returns, and
         * otherwise writes it and returns true, so callers can tell whether anything changed.
         */
        fun saveToken(token:String):Boolean{
            if(token == loadToken()){
                return false
            }
            CachedKeyValue.instance.putString(DecryptKt.decryptString(byteArrayOf( 3, -98, 25, -58, -23, -19, -99, 25, -58, -21, -19, -24, -111, -99, -119, 0, 46, -98, -31, -99,
            -18, 1, 15, 87, -89, -13, -16, -93, 56, 106, -43, -107, 77, -68, 124, 20, -47),227),token)
            return true
        }

    }

    /**
     * The input is not used, and an empty stored token is handled the same way as a missing one.
     */
    override fun apply(input: String?): String {
        val token = loadToken();
        return if ((token == null || token.isEmpty())) {
            DecryptKt.decryptString(byteArrayOf( 21, -56, 23, 14, 46, -7, -22, 55, -4, -46, 62, 7, 4, -34, -76, 34, 39, -37, -41, 18, -54, -91, 123, 34, 76, 62, 6, -50, -15, 33, -107, -7, 5, -55, 26, 48, -18, -119),110)
        } else {
            token
        };
    }
}
