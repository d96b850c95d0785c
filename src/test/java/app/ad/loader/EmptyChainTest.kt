/*
 * Checks that EmptyChain keeps appended AdFilter nodes but never offers them anything on dispatch,
 * that its snapshot is empty, and that getFirst throws NoSuchElementException.
 */
package app.ad.loader

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EmptyChainTest {
    @Test
    fun anEmptyChainKeepsItsPendingNodesAndHasNoFirstItem() {
        var offered = 0
        val node = AdFilter { offered++; true }
        EmptyChain.append(node)
        EmptyChain.dispatchPending()
        assertEquals(0, offered)
        assertTrue(EmptyChain.nodes.contains(node))
        assertTrue(EmptyChain.snapshot.isEmpty())
        assertTrue(runCatching { EmptyChain.getFirst() }.exceptionOrNull() is NoSuchElementException)
        EmptyChain.remove3(node)
        assertTrue(EmptyChain.isEmpty2())
    }
}
