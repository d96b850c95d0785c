/*
 * Backs the five KeyValueStore properties with int and long entries in a sub-store of the shared
 * CachedKeyValue instance. Keys follow the same prefix, scope, colon, name, suffix pattern as
 * NamedStore. Its prefixes, suffixes and sub-store name come from other decoding arguments, so its
 * entries are addressed separately from NamedStore's.
 */
package app.data.store

import com.tk.pws.StringCipher
import app.storage.kv.CachedKeyValue
import com.tk.pws.StringDecoder

class ScopedStore(val scope: String, val name: String) : KeyValueStore() {
    /**
     * firstInt reads index 0, secondInt 1, thirdInt 2, firstLong 3 and secondLong 4. Reordering
     * these entries would move stored values between properties without any error.
     */
    private val keys =
        arrayOf(
            StringCipher.decryptString(byteArrayOf(), 94) + scope + ":" + name + StringCipher.decryptString(byteArrayOf(), 140),
            StringDecoder.decode(byteArrayOf(), 157) + scope + ":" + name + StringCipher.decryptString(byteArrayOf(), 114),
            StringDecoder.decode(byteArrayOf(), 92) + scope + ":" + name + StringDecoder.decode(byteArrayOf(), 76),
            StringDecoder.decode(byteArrayOf(), 238) + scope + ":" + name + StringCipher.decryptString(byteArrayOf(), 149),
            StringDecoder.decode(byteArrayOf(), 131) + scope + ":" + name + StringCipher.decryptString(byteArrayOf(), 107)
        )
    /**
     * Resolved once per instance, and every getter and setter below shares it.
     */
    private val store = CachedKeyValue.getInstance().getSubStore(StringCipher.decryptString(byteArrayOf(), 241))
    override var thirdInt: Int
        get() {
            return this.store.getInt(this.keys[2])
        }
        set(value) {
            this.store.putInt(this.keys[2], value)
        }
    override var firstInt: Int
        get() {
            return this.store.getInt(this.keys[0])
        }
        set(value) {
            this.store.putInt(this.keys[0], value)
        }
    override var secondLong: Long
        get() {
            return this.store.getLong(this.keys[4])
        }
        set(value) {
            this.store.putLong(this.keys[4], value)
        }
    override var firstLong: Long
        get() {
            return this.store.getLong(this.keys[3])
        }
        set(value) {
            this.store.putLong(this.keys[3], value)
        }
    override var secondInt: Int
        get() {
            return this.store.getInt(this.keys[1])
        }
        set(value) {
            this.store.putInt(this.keys[1], value)
        }
}
