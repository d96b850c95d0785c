/*
 * Keeps session values in PrefsStore.shared and mirrors the profile, token, phone and email into
 * LiveData. Each setter writes to prefs first and then posts to the matching LiveData, while the
 * getters read prefs fresh on every call, with an empty-string default. getTempCookie and
 * tempHeader assemble key, separator, value and delimiter strings and pass them through encode, so
 * every request the interceptor sends carries current stored values.
 */
package app.session4

import androidx.lifecycle.MutableLiveData
import app.analytics.core.EventReporter
import com.tk.pws.StringCipher
import app.json.Compressor
import app.json.JsonUtil
import app.net.response.ApiResult
import app.prefs3.PrefsStore
import com.tk.pws.StringDecoder

object SessionManager {

    /**
     * These fields are filled from prefs the first time the object is touched, so
     * PrefsStore.shared must be ready before any SessionManager access.
     */
    private val userLive = MutableLiveData(getUserProfile())

    private val tokenLive = MutableLiveData(accessToken)

    private val phoneLive = MutableLiveData(phone)

    private val emailLive = MutableLiveData(PrefsStore.shared.getString(StringCipher.decode(byteArrayOf(), 81), ""))

    fun getEmailLiveValue(): MutableLiveData<String> = emailLive

    // Runs the UTF-8 bytes through the compressor and reads the result back as a string.
    private fun encode(s: String): String = Compressor
        .compress(s.toByteArray(), false).decodeToString()

    /**
     * A null argument returns early and changes nothing. postValue lets this run off the main
     * thread, and observers see the new value later.
     */
    fun setUserProfile(data: ApiResult?) {
        data ?: return
        PrefsStore.shared.setString(StringCipher.decode(byteArrayOf(), 151), JsonUtil.toJson(data) ?: "")
        userLive.postValue(data)
    }

    fun getUserProfile(): ApiResult {
        val jsonProfile = PrefsStore.shared.getString(StringCipher.decode(byteArrayOf(), 102), "")
        return JsonUtil.fromJson(jsonProfile, ApiResult::class.java)
    }

    fun getTokenLiveValue(): MutableLiveData<String> = tokenLive
    fun getUserLiveValue(): MutableLiveData<ApiResult> = userLive
    fun getPhoneLiveValue(): MutableLiveData<String> = phoneLive

    /**
     * Has no backing field, so each access reads prefs again and returns an empty string when
     * nothing is stored.
     */
    val accessToken: String
        get() = PrefsStore.shared.getString(StringCipher.decode(byteArrayOf(), 163), "")

    fun setToken(token: String) {
        PrefsStore.shared.setString(StringDecoder.decode(byteArrayOf(), 190), token)
        tokenLive.postValue(token)
    }

    fun setPhone(phone: String) {
        PrefsStore.shared.setString(StringDecoder.decode(byteArrayOf(), 34), phone)
        phoneLive.postValue(phone)
    }

    fun setEmail(email: String) {
        PrefsStore.shared.setString(StringCipher.decode(byteArrayOf(), 81), email)
        emailLive.postValue(email)
    }

    val phone: String
        get() = PrefsStore.shared.getString(StringDecoder.decode(byteArrayOf(), 32), "")

    val refreshToken: String
        get() = PrefsStore.shared.getString(StringDecoder.decode(byteArrayOf(), 242), "")

    /**
     * When accessToken is empty the loop is skipped and encode receives an empty string. Otherwise
     * the two entries A and B give A, separator, token, delimiter, B, separator, phone, delimiter.
     * dropLast(1) removes one character, so the trailing delimiter is stripped only if it is a
     * single character.
     */
    fun getTempCookie(): String {
        val builder = StringBuilder()
        if (accessToken.isNotEmpty()) {
            // key, separator, value and delimiter per entry; the trailing delimiter is dropped below
            for ((key, value) in mapOf(
                StringCipher.decode(byteArrayOf(), 146) to accessToken,
                StringCipher.decode(byteArrayOf(), 70) to phone
            )) {
                builder.append(key)
                builder.append(StringCipher.decode(byteArrayOf(), 83))
                builder.append(value)
                builder.append(StringDecoder.decode(byteArrayOf(), 158))
            }
        }
        return encode(builder.toString().dropLast(1))
    }

    /**
     * Returns true only when all three stored values are non-empty. The checks stop at the first
     * empty one.
     */
    fun isLoggedIn(): Boolean = refreshToken.isNotEmpty()
            && phone.isNotEmpty()
            && accessToken.isNotEmpty()

    /**
     * Rebuilt from the tracker and prefs on every read. mapOf keeps insertion order, so entries
     * appear in the order listed, and if two keys decode to the same string, only the later pair
     * survives.
     */
    val tempHeader: String
        get() {
            val builder = StringBuilder()
            // key, separator, value and delimiter per entry; the trailing delimiter is dropped below
            for ((key, value) in mapOf(
                StringDecoder.decode(byteArrayOf(), 142) to EventReporter.getTracker().deviceId(),
                StringDecoder.decode(byteArrayOf(), 72) to EventReporter.getTracker().appVersion(),
                StringCipher.decode(byteArrayOf(), 230) to EventReporter.getTracker().channel(),
                StringDecoder.decode(byteArrayOf(), 64) to refreshToken
            )) {
                builder.append(key)
                builder.append(StringCipher.decode(byteArrayOf(), 9))
                builder.append(value)
                builder.append(StringDecoder.decode(byteArrayOf(), 251))
            }
            return encode(builder.toString().dropLast(1))
        }

}
