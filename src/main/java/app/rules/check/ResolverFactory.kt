/*
 * Chooses which BaseCheck implementation evaluates an AdCellConfig by matching its
 * cellBehaviorType against fixed codes, tried in order. Two codes lead to JsonBodyCheck and one
 * leads to AdContainer. Two other codes share a sub-choice among ThresholdCheck, RuleChecker and
 * LimitRule, and an unmatched type throws.
 */
package app.rules.check

import app.rules.eval.model.AdCellConfig
import com.tk.pws.StringDecoder

/*****
 * 条件实例创建工厂
 ***/
object ResolverFactory {

    @Throws(IllegalArgumentException::class)
    fun create(config: AdCellConfig) : BaseCheck {
        return when {
            config.cellBehaviorType == com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 179) -> {
                JsonBodyCheck(config)
            }

            config.cellBehaviorType == StringDecoder.decode(bytes = byteArrayOf(), count = 12) -> AdContainer(config)

            config.cellBehaviorType == com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 89)
                    || config.cellBehaviorType == StringDecoder.decode(bytes = byteArrayOf(), count = 93)
            -> {
                // Order matters here. A satisfy above 1 wins first, so satisfy 2 gives
                // ThresholdCheck even when extras are present. With satisfy 1, a window already
                // past its end also gives ThresholdCheck, so the same config can map to a
                // different check depending on when create runs.
                when {
                    // 满足数大于1
                    config.satisfy > 1 -> {
                        ThresholdCheck(config)
                    }

                    // 时间窗口已结束
                    System.currentTimeMillis() > WindowTimes.windowEnd(config = config) -> {
                        ThresholdCheck(config)
                    }

                    // 需要校验子事件
                    !config.extras.isNullOrEmpty() -> {
                        RuleChecker(config)
                    }

                    // 不需要子事件的阶梯项
                    else -> {
                        LimitRule(config)
                    }
                }
            }

            config.cellBehaviorType == StringDecoder.decode(bytes = byteArrayOf(), count = 132) -> {
                JsonBodyCheck(config)
            }

            else -> {
                // Callers must catch this IllegalArgumentException; its message carries the
                // unmatched behaviour type.
                throw IllegalArgumentException(StringDecoder.decode(bytes = byteArrayOf(), count = 11) + config.cellBehaviorType + "]")
            }
        }
    }

}
