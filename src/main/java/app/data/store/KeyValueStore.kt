/*
 * Declares five abstract int and long properties that subclasses back with a key-value store, plus
 * two string constants decoded once when the companion initializes.
 */
package app.data.store

import com.tk.pws.StringCipher

abstract class KeyValueStore {
  abstract var thirdInt: Int

  abstract var firstInt: Int

  abstract var secondLong: Long

  abstract var firstLong: Long

  abstract var secondInt: Int

  companion object {
    @JvmField val KEY_PREFIX = StringCipher.decryptString(byteArrayOf(), 77)
    @JvmField val KEY_SUFFIX = StringCipher.decryptString(byteArrayOf(), 47)
  }
}
