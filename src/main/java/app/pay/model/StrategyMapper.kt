/*
 * Converts a parsed Strategy into rule-evaluation nodes. toCellEntities walks cells in order and
 * calls toCellEntity for each EventRule, which builds its leaves by calling toRuleEntity for each
 * CellItem. Nothing is shared between calls except the Gson instance from DatabaseProvider.
 */
package app.pay.model

import app.codec2.decryptString
import app.data.store.DatabaseProvider
import app.rules.eval.model.AdCellConfig
import app.rules.eval.model.RuleDefinition
import app.rules.eval.model.RuleNode
import com.tk.pws.StringDecoder
import com.google.gson.reflect.TypeToken

object StrategyMapper {
    @JvmStatic
    fun toRuleEntity(item: CellItem): AdCellConfig {
        val entity = AdCellConfig()
        entity.cellCode = item.cellCode
        entity.operator = item.operator
        entity.cellValue = item.cellValue

        // Without cellInfo only code, operator and value are set; every other field keeps its
        // AdCellConfig default.
        val info = item.cellInfo
        if (info != null) {
            entity.cellBehaviorType = info.cellBehaviorType
            entity.cellType = info.cellType
            entity.adType = info.adType
            entity.spaceId = info.spaceId
            entity.satisfy = info.satisfy
            entity.timeFrame = info.timeFrame

            // 构建 RuleDefinition
            val rule = RuleDefinition()
            // A retentionEvent equal to the decoded constant picks the first decoded rule type;
            // any other value picks the second.
            if (info.retentionEvent == StringDecoder.decode(byteArrayOf(), 214)) {
                rule.type = decryptString(byteArrayOf(), 28)
            } else {
                rule.type = decryptString(byteArrayOf(), 56)
            }
            rule.value = info.retentionEvent

            // A null windowPeriods gives the rule an empty children list rather than null.
            rule.children = if (info.windowPeriods != null) info.windowPeriods!! else emptyList()
            entity.cell = rule

            // 解析 adType 嵌套 JSON 字符串
            val listType = object : TypeToken<List<String?>?>() {}.type
            // adType must be a JSON string array, e.g. "[\"a\",\"b\"]" gives keywords [a, b]; a
            // parse error or null result fails silently and leaves keywords unset.
            runCatching {
                DatabaseProvider.gson.fromJson<List<String>>(info.adType, listType)!!
            }.onSuccess { types ->
                entity.keywords = types
            }

            // 解析 spaceId 嵌套 JSON 字符串
            runCatching {
                DatabaseProvider.gson.fromJson<List<String>>(info.spaceId, listType)!!
            }.onSuccess { spaces ->
                entity.extras = spaces
            }
        }

        return entity
    }

    @JvmStatic
    fun toCellEntity(strategy: Strategy, eventRule: EventRule): RuleNode {
        val entity = RuleNode()
        // Every node built from one strategy shares this id, e.g. strategyId 42 gives "42".
        entity.nodeId = strategy.strategyId.toString()
        // cha → channel，仅非空时设置 (the node keeps it as its rawValue, which its toString shows)
        if (strategy.channel != null && !strategy.channel!!.isEmpty()) {
            entity.rawValue = strategy.channel!!
        }

        entity.operator = eventRule.operator
        entity.eventType = eventRule.eventType


        val rules: MutableList<AdCellConfig> = ArrayList<AdCellConfig>(eventRule.leaves.size)
        for (item in eventRule.leaves) {
            rules.add(toRuleEntity(item))
        }
        entity.leaves = rules

        return entity
    }

    @JvmStatic
    fun toCellEntities(strategy: Strategy): MutableList<RuleNode?> {
        // Gives one node per EventRule in the same order; empty cells yield an empty list, and no
        // element is null.
        val result: MutableList<RuleNode?> = ArrayList<RuleNode?>(strategy.cells.size)
        for (eventRule in strategy.cells) {
            result.add(toCellEntity(strategy, eventRule))
        }
        return result
    }
}
