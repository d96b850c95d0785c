// Stand-in for StringDecoder of com.tk.pws, the string-hiding runtime, which is not served here.
// It decodes nothing: each member hands back the bytes as text with the number after them
// (equal calls give equal text, different numbers differ); the members without arguments hand
// back their own name, and text without a number comes back as it is.
package com.tk.pws

object StringDecoder {

    private fun text(bytes: ByteArray, count: Int): String = String(bytes, Charsets.UTF_8) + count

    @JvmStatic
    fun decode(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun decode3(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun decodeStr(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun decodeString(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun decodeText(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun decrypt(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun String.decrypt(): String = this

    @JvmStatic
    fun decryptByteArray(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun decryptString(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun decryptString(text: String, count: Int): String = text + count

    @JvmStatic
    fun Int.decryptString(): String = toString()

    @JvmStatic
    @JvmName("decryptBytes")
    fun ByteArray.decryptString(count: Int): String = text(this, count)

    @JvmStatic
    fun DecryptWCAlgo(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun dtp(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun getString(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun adEventName(): String = "adEventName"

    @JvmStatic
    fun contentEventName(): String = "contentEventName"

    @JvmStatic
    fun contentLogText(): String = "contentLogText"

    @JvmStatic
    fun contentStatusTitle(): String = "contentStatusTitle"

    @JvmStatic
    fun decodeExitClickText(): String = "decodeExitClickText"

    @JvmStatic
    fun decodeString18(): String = "decodeString18"

    @JvmStatic
    fun decodeString164(): String = "decodeString164"

    @JvmStatic
    fun decodeString323(): String = "decodeString323"

    @JvmStatic
    fun decodeString642(): String = "decodeString642"

    @JvmStatic
    fun decodeString683(): String = "decodeString683"

    @JvmStatic
    fun decodeSuccessText(): String = "decodeSuccessText"

    @JvmStatic
    fun decodeText01(): String = "decodeText01"

    @JvmStatic
    fun decodeText45(): String = "decodeText45"

    @JvmStatic
    fun decodeText68(): String = "decodeText68"

    @JvmStatic
    fun decodeText553(): String = "decodeText553"

    @JvmStatic
    fun decodedText46(): String = "decodedText46"

    @JvmStatic
    fun doneLogText(): String = "doneLogText"

    @JvmStatic
    fun errorLogText(): String = "errorLogText"

    @JvmStatic
    fun errorStatusTitle(): String = "errorStatusTitle"

    @JvmStatic
    fun firstErrorEventName(): String = "firstErrorEventName"

    @JvmStatic
    fun listFactoryTag(): String = "listFactoryTag"

    @JvmStatic
    fun menuFactoryTag(): String = "menuFactoryTag"

    @JvmStatic
    fun menuPageKey(): String = "menuPageKey"

    @JvmStatic
    fun menuPageTag(): String = "menuPageTag"

    @JvmStatic
    fun resultLogText(): String = "resultLogText"

    @JvmStatic
    fun retryEventName(): String = "retryEventName"

    @JvmStatic
    fun retryLogText(): String = "retryLogText"

    @JvmStatic
    fun secondErrorEventName(): String = "secondErrorEventName"

    @JvmStatic
    fun thirdErrorEventName(): String = "thirdErrorEventName"

    // Called from Java through INSTANCE (app/config/remote/AesCipher.java)
    fun decodedText32(): String = "decodedText32"

    val algorithm: String
        get() = "algorithm"

    val transformation: String
        get() = "transformation"
}
