/*
 * Keeps one shared AccountMoney behind a lazily created singleton and publishes its balance
 * through LiveData. Reads go through ensureComponent, which builds a default account on first use
 * and hands it to setComponent. setComponent's queryMoney callback then seeds the LiveData.
 * addProgress adds to the published value, caps it at the account limit, and publishes and saves
 * the result. Formatting and packet draws are delegated to the component.
 */
package app.decimal.model

import androidx.lifecycle.MutableLiveData
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

class DecimalViewModel private constructor() {
    private lateinit var component: AccountMoney

    val currentProgress: Float
        get() {
            ensureComponent()
            // Yields 0 until queryMoney has delivered a first value.
            return progressLiveData.value ?: 0.00f
        }

    companion object {
        /**
         * Renaming the getter to instance() keeps it from clashing on the JVM with the explicit
         * getInstance().
         */
        @get:JvmName("instance")
        val instance by lazy(SYNCHRONIZED) {
            DecimalViewModel()
        }

        @JvmStatic
        fun getInstance(): DecimalViewModel = instance
    }

    fun formatCurrent(): String {
        ensureComponent()
        return formatValue(currentProgress)
    }

    private val progressHolder by lazy {
        MutableLiveData<Float>()
    }

    /**
     * Touching this runs ensureComponent, which may call setComponent and read this property again.
     */
    val progressLiveData: MutableLiveData<Float>
        get() {
            ensureComponent()
            return progressHolder
        }

    fun setComponent(component: AccountMoney) {
        // Assigning before queryMoney matters because the callback reads progressLiveData, whose
        // ensureComponent must already see an initialized component.
        this.component = component
        this.component.queryMoney {
            progressLiveData.value = it
        }
    }

    /** A packet drawn from the balance's band (getCurrentValue's default), rounded to the account's decimal places. */
    fun formatCurrentValue(): Float = formatValue(getCurrentValue()).toFloat()

    private fun formatValue(value: Float): String {
        ensureComponent()
        return component.formatMoney(value)
    }

    fun addProgress(value: Float) {
        // If no value has been published yet, the addition is dropped and nothing is saved.
        progressLiveData.value?.let { currentProgress ->
            var currentProgress = currentProgress + value
            // For example, if limitMoney is 90, a current 85 plus 10 is stored as 90.
            if (currentProgress > component.limitMoney) currentProgress = component.limitMoney
            progressLiveData.value = currentProgress
            component.saveMoney(currentProgress)
        }
    }

    fun getCurrentValue(flag: Boolean = false): Float {
        ensureComponent()
        return component.drawMoney2(flag)
    }

    private fun ensureComponent() {
        if (!::component.isInitialized) {
            setComponent(buildComponent())
        }
    }

    /**
     * Builds the fallback account with balance 8.88, three decimals, total 100, limit 90 and
     * DefaultDecimalRule.
     */
    private fun buildComponent(): AccountMoney {
        return AccountMoney.AccountMoneyBuilder().apply {
            withMyMoney(8.88f)
            withDecimal(DecimalPlaces.THREE_DECIMAL)
            withTotal(100.0F)
            withLimit(90.0F)
            withInterestRule(DefaultDecimalRule())
        }.build()
    }
}
