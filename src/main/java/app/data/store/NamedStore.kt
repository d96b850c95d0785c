/*
 * Exposes the five KeyValueStore properties as int and long reads and writes against one sub-store
 * of the shared CachedKeyValue instance. Each property has its own key made of a decoded prefix,
 * the scope and name joined by a colon, and a decoded suffix. Two instances with equal scope and
 * name therefore read and write the same entries.
 */
package app.data.store

import com.tk.pws.StringCipher
import app.storage.kv.CachedKeyValue
import com.tk.pws.StringDecoder

class NamedStore(val scope: String, val name: String) : KeyValueStore() {
    /**
     * The index order matters: firstInt uses 0, secondInt 1, thirdInt 2, firstLong 3 and
     * secondLong 4. With scope "user" and name "main", every key holds "user:main" between its
     * prefix and suffix.
     */
    private val keys =
        arrayOf(
            StringCipher.decryptString(byteArrayOf(), 166) +
                scope +
                ":" +
                name +
                StringCipher.decryptString(byteArrayOf(), 173),
            StringDecoder.decode(byteArrayOf(), 157) + scope + ":" + name + StringCipher.decryptString(byteArrayOf(), 119),
            StringDecoder.decode(byteArrayOf(), 66) + scope + ":" + name + StringCipher.decryptString(byteArrayOf(), 163),
            StringCipher.decryptString(byteArrayOf(), 111) + scope + ":" + name + StringDecoder.decode(byteArrayOf(), 148),
            StringDecoder.decode(byteArrayOf(), 83) + scope + ":" + name + StringDecoder.decode(byteArrayOf(), 175)
        )
    /**
     * Looked up once at construction, so all five properties of an instance go through the same
     * sub-store.
     */
    private val store = CachedKeyValue.getInstance().getSubStore(StringCipher.decryptString(byteArrayOf(), 111))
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
