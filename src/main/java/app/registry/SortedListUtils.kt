/*
 * Helpers for lists kept sorted by a comparator. They find an index by binary search and merge
 * sorted lists. They also cut off a list's tail, insert in order, and set each item's state by
 * whether it matches a key.
 */
package app.registry

import app.ads.request.config.slot.item.Item
import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder

object SortedListUtils {

    // Returns the index of key, or the inverted insertion point when it is absent.
    @JvmStatic
    fun <T> binarySearch(list: List<T>, key: T, comp: Comparator<T>): Int {
        var low = 0
        var high = list.size - 1

        while (low <= high) {
            // Halving the difference instead of the sum keeps low + high from overflowing Int on
            // very large lists.
            val mid = ((high - low) ushr 1) + low
            val midVal = list[mid]
            val cmp = comp.compare(midVal, key)
            if (cmp == 0) {
                return mid
            } else if (cmp < 0) {
                low = mid + 1
            } else {
                high = mid - 1
            }
        }
        // For [1,3,5] and key 4, low ends at 2, giving -3, and inv(-3) gives back insertion point
        // 2.
        return low.inv()
    }

    /**
     * Both inputs must already be sorted by cmp. On equal elements the element from a is taken
     * first, so a's elements stay ahead.
     */
    private fun merge(
        a: List<Item>?,
        b: List<Item>?,
        cmp: Comparator<Item>
    ): List<Item>? {
        var ai = 0
        var bi = 0
        val ti = (a?.size ?: 0) + (b?.size ?: 0)
        var count = 0
        // When one side is null or empty, the other list itself is returned, not a copy, so the
        // result of mergeAll may be one of the caller's lists.
        if (a == null || a.isEmpty()) return b
        if (b == null || b.isEmpty()) return a
        val result = ArrayList<Item>(a.size + b.size)

        while (count < ti) {
            if (ai < a.size) {
                if (bi < b.size) {
                    val ao = a[ai]
                    val bo = b[bi]
                    val comp = cmp.compare(ao, bo)
                    if (comp < 0) {
                        result.add(ao)
                        ai++
                    } else if (comp > 0) {
                        result.add(bo)
                        bi++
                    } else {
                        result.add(ao)
                        ai++
                    }
                    count++
                } else {
                    // Once one side runs out, the rest of the other is appended at once. For
                    // a=[1,4] and b=[2,4], this gives [1,2,4,4].
                    if (ai < a.size) {
                        result.addAll(a.subList(ai, a.size))
                    }
                    break
                }
            } else {
                if (bi < b.size) {
                    result.addAll(b.subList(bi, b.size))
                }
                break
            }
        }
        return result
    }

    /**
     * Folds the lists pairwise from left to right. Null entries are skipped in effect, and if
     * every entry is null or none is given, the result is an empty list.
     */
    fun mergeAll(cp: Comparator<Item>,vararg lists: List<Item>?): List<Item> {
        var r: List<Item>? = null
        for (list in lists) {
            r = if (r == null) {
                list
            } else {
                merge(r, list, cp)
            }
        }
        return r ?: emptyList()
    }

    /**
     * Removes the elements from startIndex onward out of the list itself, because clearing the
     * subList writes through, and returns a copy of them. For 5 items and startIndex 3, items 3
     * and 4 are returned and 3 remain.
     */
    fun takeTail(list: MutableList<Item>, startIndex: Int): List<Item> {
        if (startIndex <= 0) {
            return emptyList()
        }
        return if (list.size > startIndex) {
            val tail = list.subList(startIndex, list.size)
            val copy = tail.toList()
            tail.clear()
            copy
        } else {
            emptyList()
        }
    }

    /**
     * Uses equals to match key; a null key matches nothing. Each item gets one of three states,
     * and the result says whether any item matched.
     */
    fun markMatching(items: List<Item>, key: Item?): Boolean {
        var found = false
        for (item in items) {
            val state: String
            if (item == key ) {
                found = true
                state = StringCipher.decode(byteArrayOf(), 87)
            } else {
                state = if (item.isVisible()) StringCipher.decode(byteArrayOf(), 247) else StringDecoder.decode(byteArrayOf(), 181)
            }
            item.updateState(state)
        }
        return found
    }

    fun insertSorted(list: MutableList<Item>, item: Item, comparator: Comparator<Item>): Int {
        val searchId = binarySearch(list, item, comparator)
        // If an equal element exists, the new item goes before that one.
        val index = if (searchId < 0) searchId.inv() else searchId
        if (index >= list.size) {
            list.add(item)
        } else {
            list.add(index, item)
        }
        return index
    }
}
