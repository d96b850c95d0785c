/*
 * StrategyMapper.toCellEntities turns a fetched Strategy into rule nodes. A strategy with one
 * event rule and one leaf yields one node, with the strategy id turned to text and the channel as
 * its raw value. The leaf's two JSON-array fields are parsed into lists, and its retention event
 * and window periods become a nested cell.
 */
package app.pay.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fetched strategy becomes the rule nodes that the ad rules check: each leaf's condition, its ad types and spaces unpacked from their JSON lists. */
@RunWith(RobolectricTestRunner::class)
class StrategyMapperTest {
    @Test fun eachLeafKeepsItsConditionAndItsJsonListsAreUnpacked() {
        val strategy = Strategy().apply {
            strategyId = 7
            channel = "store"
            cells = listOf(EventRule().apply {
                eventType = "show"
                operator = "and"
                leaves = listOf(CellItem().apply {
                    cellCode = "c1"
                    cellValue = 3
                    cellInfo = CellCondition().apply {
                        cellBehaviorType = "b"
                        cellType = "t"
                        // adType and spaceId are held as JSON array text. The mapper parses adType
                        // into keywords and spaceId into extras.
                        adType = "[\"splash\",\"feed\"]"
                        spaceId = "[\"s1\"]"
                        satisfy = 2
                        timeFrame = 5
                        retentionEvent = "ev"
                        windowPeriods = listOf("d1")
                    }
                })
            })
        }

        // One event rule gives one node. The element type is nullable, hence the !!.
        val node = StrategyMapper.toCellEntities(strategy).single()!!
        // The Int strategyId 7 comes out as the string "7", and the channel lands in rawValue.
        assertEquals(listOf("7", "store", "and", "show"), listOf(node.nodeId, node.rawValue, node.operator, node.eventType))
        val cell = node.leaves.single()
        // The spaceId array ["s1"] comes out as the single extra "s1".
        assertEquals(listOf("c1", "b", "t", "s1"), listOf(cell.cellCode, cell.cellBehaviorType, cell.cellType, cell.extras.single()))
        assertEquals(listOf(3, 2, 5), listOf(cell.cellValue, cell.satisfy, cell.timeFrame))
        assertEquals(listOf("splash", "feed"), cell.keywords)
        // retentionEvent becomes the nested cell's value, and the one window period becomes its
        // only child.
        assertEquals(listOf("ev", "d1"), listOf(cell.cell!!.value, cell.cell!!.children.single()))
    }
}
