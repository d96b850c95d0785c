package app.pay.model

import app.codec2.decryptString
import app.data.store.DatabaseProvider
import app.rules.eval.model.AdCellConfig
import app.rules.eval.model.RuleDefinition
import app.rules.eval.model.RuleNode
import com.tk.pws.StringDecoder
import oO00o0O0.ooOO00o0.oo000ooO.oooooo0O.TypeToken

object StrategyMapper {
    @JvmStatic
    fun toRuleEntity(item: CellItem): AdCellConfig {
        val entity = AdCellConfig()
        entity.rawValue = item.cellCode
        entity.operator = item.operator
        entity.expected = item.cellValue

        val info = item.cellInfo
        if (info != null) {
            entity.behaviorType = info.cellBehaviorType
            entity.adType = info.cellType
            entity.adSubType = info.adType
            entity.eventName = info.spaceId
            entity.threshold = info.satisfy
            entity.windowDays = info.timeFrame

            // 构建 RuleDefinition
            val rule = RuleDefinition()
            if (info.retentionEvent == StringDecoder.decode(byteArrayOf(), 214)) {
                rule.source = decryptString(byteArrayOf(), 28)
            } else {
                rule.source = decryptString(byteArrayOf(), 56)
            }
            rule.target = info.retentionEvent

            rule.filters = if (info.windowPeriods != null) info.windowPeriods!! else emptyList()
            entity.rule = rule

            // 解析 adType 嵌套 JSON 字符串
            val listType = object : TypeToken<List<String?>?>() {}.type
            runCatching {
                DatabaseProvider.getGson().fromJson<List<String>>(info.adType, listType)!!
            }.onSuccess { types ->
                entity.events = types
            }

            // 解析 spaceId 嵌套 JSON 字符串
            runCatching {
                DatabaseProvider.getGson().fromJson<List<String>>(info.spaceId, listType)!!
            }.onSuccess { spaces ->
                entity.series = spaces
            }
        }

        return entity
    }

    @JvmStatic
    fun toCellEntity(strategy: Strategy, eventRule: EventRule): RuleNode {
        val entity = RuleNode()
        entity.id = strategy.strategyId.toString()
        // cha → channel，仅非空时设置
        if (strategy.channel != null && !strategy.channel!!.isEmpty()) {
            entity.channel = strategy.channel
        }

        entity.combineOp = eventRule.operator
        entity.type = eventRule.eventType


        val rules: MutableList<AdCellConfig?> = ArrayList<AdCellConfig?>(eventRule.leaves.size)
        for (item in eventRule.leaves) {
            rules.add(toRuleEntity(item))
        }
        entity.rules = rules

        return entity
    }

    @JvmStatic
    fun toCellEntities(strategy: Strategy): MutableList<RuleNode?> {
        val result: MutableList<RuleNode?> = ArrayList<RuleNode?>(strategy.cells.size)
        for (eventRule in strategy.cells) {
            result.add(toCellEntity(strategy, eventRule))
        }
        return result
    }
}
