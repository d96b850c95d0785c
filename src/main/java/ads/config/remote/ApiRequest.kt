/*
 * Holds a remote configuration response that Gson fills through the SerializedName keys, with each
 * property keeping its initializer when its key is absent. Two computed flags read the integer
 * codes, and toString builds a readable summary from decoded labels and field values.
 */
package ads.config.remote

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

class ApiRequest {
    @SerializedName("request_id")
    var requestId = ""

    @SerializedName("shield_permission")
    var shieldPermission: Int = 0

    @SerializedName("modify_time")
    var modifyTime: Long = 0

    @SerializedName("app_id")
    var appId: String = ""
    @SerializedName("apk_version")
    var apkVersion: String = ""
    @SerializedName("cha")
    var channel: String = ""

    @SerializedName("audit_state")
    var auditState: Int = 0

    /**
     * Defaults to 1, so privacyPolicyOn stays true unless the response supplies some other value.
     */
    @SerializedName("privacy_policy")
    var privacyPolicy: Int = 1

    @SerializedName("privacy_policy_address")
    var privacyPolicyAddress: String = ""

    @SerializedName("modify_version")
    var modifyVersion: Int = -1

    @SerializedName("maxPerSdk")
    var maxPerSdk: Int = 28
    /**
     * Only exactly 1 counts, so 0, 2 or any other code gives false.
     */
    val privacyPolicyOn get() = privacyPolicy == 1
    val auditPassed get() = auditState == 1

    override fun toString(): String {
        // The summary includes request id, app id, apk version, channel, audit state, privacy
        // policy, its address and modify time, but not the other fields.
        return "${decryptString(byteArrayOf(),220)}$requestId${StringDecoder.decode(byteArrayOf(),3)}$appId${StringDecoder.decode(byteArrayOf(),65)}$apkVersion${StringDecoder.decode(byteArrayOf(),114)}$channel${StringDecoder.decode(byteArrayOf(),2)}$auditState${decryptString(byteArrayOf(),23)}$privacyPolicy${StringDecoder.decode(byteArrayOf(),15)}$privacyPolicyAddress${decryptString(byteArrayOf(),120)}$modifyTime)"
    }
}
