/*
 * Keeps one account balance in memory and in the MMKV store under "account:money" as a JSON
 * BankEntity, saved together with the total, the limit and the decimal places. The builder sets
 * defaults, then build() calls queryMoney, which loads the stored record and caches it in
 * currentMoney. saveMoney caps a value at limitMoney and writes it back. drawMoney2 picks an
 * amount from the InterestRule intervals, divides it by the decimal scale and trims it to the room
 * left under the limit.
 */
package app.decimal.model

import androidx.lifecycle.MutableLiveData
import app.context2.AppLogger
import app.prefs2.SafeMmkvStore
import app.databinding.core.JsonUtils
import app.feature.main.util.formatWithPlaces

@Suppress("MemberVisibilityCanBePrivate", "FunctionName", "unused")
class AccountMoney private constructor() : MoneyMarker {

    /** 账户金额，保存在MMKV */
    private var currentMoney = 0f

    /** 本地查询到的金额 */
    val moneyLiveData = MutableLiveData<Float>()

    /**
     * 总体金额
     */
    private var totalMoney: Float = 100f

    /**
     * 金额上限
     */
    var limitMoney: Float = 100f

    /**
     * 浮点精确度
     */
    private var decimal: DecimalPlaces = DecimalPlaces.THREE_DECIMAL

    /**
     * 小数位对应的倍率
     */
    private var scale: Float = 1000f

    /**
     * Caps the value at limitMoney and updates the cache before serializing, so the cache changes
     * even if the write then fails. Total and limit are stored too, so queryMoney can restore
     * them. Any exception is logged and not rethrown. For example, 120 with a limit of 100 stores
     * 100.
     */
    fun saveMoney(money: Float) {
        runCatching {
            val m = if (money >= limitMoney) limitMoney else money
            currentMoney = m
            val json = JsonUtils.gson.toJson(
                BankEntity(totalMoney.toString(), limitMoney.toString(), formatMoney(m), decimal.places)
            )
            val mmkv = SafeMmkvStore.sharedInstance
            mmkv.putString("account:money", json)
            AppLogger.logDebugInfo("saveAccountMoney: save money suc! -> $json")
        }.onFailure {
            AppLogger.logVerbose("saveAccountMoney: save money fail! -> ${it.message}")
        }
    }

    /**
     * 查询余额
     */
    fun queryMoney(block: (Float) -> Unit) {
        // A cached zero counts as not loaded, so a real zero balance makes every call read storage
        // again.
        if (currentMoney != 0f) {
            block(currentMoney)
            return
        }
        kotlin.runCatching {
            val mmkv = SafeMmkvStore.sharedInstance
            val json = mmkv.getString("account:money", "")
            // Missing or malformed JSON becomes null and falls through to the myMoney default
            // below.
            val me = try {
                JsonUtils.gson.fromJson(json, BankEntity::class.java)
            } catch (e: Exception) {
                null
            }
            if (me != null) {
                try {
                    currentMoney = me.money?.toFloat() ?: myMoney
                } catch (e: Exception) {
                    AppLogger.logDebugInfo("queryAccountMoney: myselfMoney transition fail ${e.message}")
                    currentMoney = myMoney
                }
                // Picks the scale from the stored place count; an unknown count falls back to
                // THREE_DECIMAL, scale 1000.
                updateScale(DecimalPlaces.values().find { me.decimal == it.places } ?: DecimalPlaces.THREE_DECIMAL)
                try {
                    totalMoney = me.totalMoney?.toFloat() ?: totalMoney
                } catch (e: Exception) {
                    AppLogger.logDebugInfo("queryAccountMoney: totalMoney transition fail ${e.message}")
                }
                try {
                    limitMoney = me.limitMoney?.toFloat() ?: limitMoney
                } catch (e: Exception) {
                    AppLogger.logDebugInfo("queryAccountMoney: limitMoney transition fail ${e.message}")
                }
                // Only the path that parsed a record posts to moneyLiveData; LiveData.setValue
                // must run on the main thread.
                moneyLiveData.value = currentMoney
                AppLogger.logDebugInfo("queryAccountMoney: local suc ->$currentMoney")
                block(currentMoney)
            } else {
                AppLogger.logVerbose("queryAccountMoney: not account ->")
                currentMoney = myMoney
                block(currentMoney)
            }
        }.onFailure {
            AppLogger.logVerbose("queryAccountMoney: not account ->[${it.message}]")
            currentMoney = myMoney
            block(currentMoney)
        }
    }

    fun formatMoney(money: Float): String {
        return formatWithPlaces(money, decimal.places)
    }

    /**
     * 按剩余额度截断金额
     *
     * [money]本次金额
     */
    fun clampToLimit(money: Float): Float {
        // Returns the room left instead once money reaches or passes it, and never less than zero;
        // for example, limit 100, current 99.5 and money 1 give 0.5.
        val remain = limitMoney - currentMoney
        return if (remain - money > 0) {
            money
        } else {
            if (remain > 0) remain else 0f
        }
    }

    private fun updateScale(decimal: DecimalPlaces) {
        // The scale is 10 to the power of the place count and is the divisor drawMoney2 applies to
        // interval values.
        scale = when (decimal) {
            // NONE_DECIMAL gives a scale of 1, so drawMoney2 yields whole units.
            DecimalPlaces.NONE_DECIMAL -> 1f
            DecimalPlaces.ONE_DECIMAL -> 10f
            DecimalPlaces.TWO_DECIMAL -> 100f
            DecimalPlaces.THREE_DECIMAL -> 1000f
        }
    }

    /**
     * 随机产生一定范围内的金额
     *
     * 先分区间，再取随机
     */
    fun drawMoney2(random: Boolean): Float {
        val rule = interestRule ?: return 0f
        val rate = rule.rateFor(currentMoney)
        val money: Float
        val scale: Float
        if (rule.getIntervals().isNotEmpty()) {
            var index = rule.indexOf(currentMoney)
            // An index past the last interval is pinned to the last one.
            if (index > rule.getIntervals().size - 1) {
                index = rule.getIntervals().size - 1
            }
            // With random, the picked whole number is multiplied by the rate; otherwise the rate
            // is ignored.
            if (random) {
                money = rule.getIntervals()[index].random() * rate
                scale = this.scale
            } else {
                money = rule.getIntervals()[index].random().toFloat()
                scale = this.scale
            }
        } else {
            // With empty intervals one smallest unit is drawn, for example 1/1000 = 0.001 at three
            // decimals.
            money = 1f
            scale = this.scale
            AppLogger.logVerbose("${AccountMoney::class.java.simpleName}: drawMoney() -> interests() is empty!")
        }
        // For example, a pick of 150 with rate 2 and scale 1000 gives 0.3 before clampToLimit
        // trims it.
        val result = clampToLimit(money / scale)
        AppLogger.logDebugInfo("draw money ->$result")
        return result
    }

    /**
     * 构建器，构建时查询本地余额
     */
    class AccountMoneyBuilder {

        private val account = AccountMoney()

        fun withLimit(money: Float) = apply {
            account.limitMoney = money
        }

        fun withTotal(money: Float) = apply {
            account.totalMoney = money
        }

        fun withMyMoney(money: Float) = apply {
            account.myMoney = money
        }

        /**
         * Sets the places used by formatMoney and the matching scale together.
         */
        fun withDecimal(decimal: DecimalPlaces) = apply {
            account.decimal = decimal
            account.updateScale(decimal)
        }

        fun withInterestRule(rule: InterestRule) = apply {
            account.interestRule = rule
        }

        /**
         * queryMoney runs after the setters, so a stored record overrides the limit, total and
         * scale set here; with no record, currentMoney becomes the myMoney value.
         */
        fun build(): AccountMoney {
            account.queryMoney { }
            return account
        }
    }

    /**
     * 本地无记录时使用的默认金额
     */
    private var myMoney: Float = 0f

    /**
     * 收益规则
     */
    private var interestRule: InterestRule? = null
}
