/*
 * Wraps a given chain for the AsyncTask base class. It hands back the chain it was built with, and
 * takes items from a chain's snapshot. It keeps only the visible items, and on publish it logs
 * each item and sets its state.
 */
package app.list.model

import app.ad.loader.AbstractChain
import app.ads.request.config.slot.item.Item
import com.tk.pws.StringDecoder.decrypt
import app.config4.ResultInfo
import app.log3.Logger
import app.logging.tagged
import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder

class StatusListAdapter(resultInfo: ResultInfo, private val source: AbstractChain) : AsyncTask(resultInfo) {

    override fun findHolder(): AbstractChain {
        return source
    }

    /**
     * For each item in the list, one log line is written, built from label(), the item's title,
     * its id and its resultInfo code. The item's state is then updated, so an empty list does
     * nothing.
     */
    override fun publish(list: List<Item>) {
        for (item in list) {
            Logger.log(
                StringCipher.decode(byteArrayOf(), 235).decrypt().tagged(),
                "",
                label() + StringDecoder.decode(byteArrayOf(), 169) + item.title() +
                    StringCipher.decode(byteArrayOf(), 164) + item.id +
                    StringDecoder.decode(byteArrayOf(), 129) + item.resultInfo.code + "]"
            )
            // Every published item gets the same decoded state value, whatever its visibility or
            // result code.
            item.updateState(StringCipher.decode(byteArrayOf(), 53))
        }
    }

    override fun getItems(strategy: AbstractChain): List<Item> {
        return strategy.createSnapshot()
    }

    /**
     * Builds a new list of the items that are visible, in their original order. The input list is
     * not changed.
     */
    override fun transform(list: List<Item>): List<Item> {
        val results = ArrayList<Item>()
        for (item in list) {
            if (item.isVisible()) results.add(item)
        }
        return results
    }
}
