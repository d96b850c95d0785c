/*
 * Implements KeyValueStore on a single lazily opened MMKV instance whose ID comes from
 * decryptString on first access. Each getter forwards to the matching MMKV decode call with the
 * caller's default, and each setter forwards to encode, so every read and write goes through that
 * one instance. getSubStore returns this same object for one decoded key name and a new
 * MmkvKeyValue for any other.
 */
package app.storage.kv

import android.os.Parcelable
import app.codec2.decryptString
import com.tencent.mmkv.MMKV
import com.tk.pws.StringDecoder

class MmkvPreferences : KeyValueStore {
  /**
   * The instance is opened on the first call to any method, not when the object is constructed.
   */
  val mmkv: MMKV by lazy {
    MMKV.mmkvWithID(decryptString(byteArrayOf(), 208), 2)
  }

  override fun getString(key: String, defValue: String): String {
    // decodeString can return null, so null falls back to defValue and the result is never null.
    return mmkv.decodeString(key, defValue) ?: defValue
  }

  override fun getInt(key: String, defValue: Int): Int {
    return mmkv.decodeInt(key, defValue)
  }

  override fun putInt(key: String, value: Int) {
    mmkv.encode(key, value)
  }

  override fun getLong(key: String, defValue: Long): Long {
    return mmkv.decodeLong(key, defValue)
  }

  override fun remove(key: String) {
    mmkv.remove(key)
  }

  override fun putLong(key: String, value: Long) {
    mmkv.encode(key, value)
  }

  override fun putString(key: String, value: String) {
    mmkv.encode(key, value)
  }

  override fun getBoolean(key: String, defValue: Boolean): Boolean {
    return mmkv.decodeBool(key, defValue)
  }

  override fun putBoolean(key: String, value: Boolean) {
    mmkv.encode(key, value)
  }

  override fun getFloat(key: String, defValue: Float): Float {
    return mmkv.decodeFloat(key, defValue)
  }

  override fun putFloat(key: String, value: Float) {
    mmkv.encode(key, value)
  }

  override fun getDouble(key: String, defValue: Double): Double {
    return mmkv.decodeDouble(key, defValue)
  }

  override fun putDouble(key: String, value: Double) {
    mmkv.encode(key, value)
  }

  override fun getBytes(key: String): ByteArray? {
    return mmkv.decodeBytes(key)
  }

  override fun putBytes(key: String, value: ByteArray) {
    mmkv.encode(key, value)
  }

  override fun clear() {
    // This wipes every key in the shared instance, which includes anything stored through a
    // getSubStore call that returned this object.
    mmkv.clearAll()
  }

  override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
    return mmkv.decodeParcelable(key, clazz)
  }

  override fun putParcelable(key: String, value: Parcelable) {
    mmkv.encode(key, value)
  }

  override fun getSubStore(key: String): KeyValueStore {
    // Other keys get a new MmkvKeyValue on each call, because no instance is cached here.
    return if (key == StringDecoder.decode(byteArrayOf(), 229)) this else MmkvKeyValue(key)
  }

  companion object {
    init {
      // Decoded when the class loads; the result is not kept.
      decryptString(byteArrayOf(), 110)
    }
  }
}
