/*
 * Holds order records in memory, publishes a newest-first view of them through LiveData, and
 * stores the full list as JSON in MmkvStore. loadRecords fills records and filteredRecords from
 * storage; addRecord appends to both lists, re-sorts the view and writes the whole records list
 * back. Because addRecord serializes all of records, calling it before loadRecords has filled the
 * list stores only the records added in this process. The grouping and summing helpers use streams
 * on API 24+ and plain loops below that, and the same object also provides a decimal InputFilter
 * and date helpers.
 */
package app.haptics.feedback

import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import app.codec2.decryptString
import app.common.json.reflect.JsonTypeToken
import app.data.model.CodeLabel
import app.data.model.OrderDetails
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.stream.Collectors

object AdContainer {
    /**
     * Returns the object itself, so callers written against a singleton accessor still work.
     */
    val instance: AdContainer get() = this
    // 金额输入允许的小数位数
    private const val DECIMAL_DIGITS = 1

    /**
     * Full record list; it is the only list that gets serialized to storage.
     */
    val records = ArrayList<OrderDetails>()
    /**
     * Subset shown to observers, kept sorted by timestamp descending. liveData is given this same
     * ArrayList instance, not a copy.
     */
    private val filteredRecords = ArrayList<OrderDetails>()

    /**
     * LiveData.setValue must run on the main thread, so addRecord and loadRecords inherit that
     * requirement.
     */
    val liveData: MutableLiveData<List<OrderDetails>> by lazy { MutableLiveData() }

    /**
     * Pairs each drawable id with a decoded label; the init block forces this lazy list on first
     * load of the object.
     */
    private val categories: ArrayList<CodeLabel> by lazy {
        arrayListOf(
            CodeLabel(
                R.drawable.y5i,
                StringDecoder.decode(byteArrayOf(), 59)
            ),
            CodeLabel(
                R.drawable.f8b,
                decryptString(byteArrayOf(), 6)
            ),
            CodeLabel(
                R.drawable.g01,
                StringDecoder.decode(byteArrayOf(), 54)
            ),
            CodeLabel(
                R.drawable.yov,
                decryptString(byteArrayOf(), 58)
            ),
            CodeLabel(
                R.drawable.zlr,
                decryptString(byteArrayOf(), 163)
            ),
            CodeLabel(
                R.drawable.ten,
                decryptString(byteArrayOf(), 48)
            ),
            CodeLabel(
                R.drawable.l6d,
                StringDecoder.decode(byteArrayOf(), 94)
            ),
            CodeLabel(
                R.drawable.r94,
                StringDecoder.decode(byteArrayOf(), 216)
            ),
            CodeLabel(
                R.drawable.jmh,
                decryptString(byteArrayOf(), 22)
            ),
            CodeLabel(
                R.drawable.fgx,
                StringDecoder.decode(byteArrayOf(), 211)
            ),
            CodeLabel(
                R.drawable.p6,
                decryptString(byteArrayOf(), 56)
            ),
            CodeLabel(
                R.drawable.b_v,
                StringDecoder.decode(byteArrayOf(), 146)
            ), CodeLabel(
                R.drawable.btp,
                StringDecoder.decode(byteArrayOf(), 199)
            ),
            CodeLabel(
                R.drawable.tq2,
                StringDecoder.decode(byteArrayOf(), 137)
            )
        )
    }

    val categoryList: ArrayList<CodeLabel>
        get() = categories

    /**
     * Maps each category label to its drawable id. If two labels are equal, the later entry
     * overwrites the earlier one.
     */
    val iconMap: HashMap<String, Int> = HashMap()

    private val keyFirst: String =
        StringDecoder.decode(byteArrayOf(), 157)
    @JvmField
    val keySecond: String = decryptString(byteArrayOf(), 133)
    @JvmField
    val keyThird: String =
        StringDecoder.decode(byteArrayOf(), 236)
    @JvmField
    val keyFourth: String = decryptString(byteArrayOf(), 234)

    /**
     * Runs after the property initializers above, so categories is already reachable here.
     */
    init {
        for (item in categories) {
            iconMap[item.label] = item.code
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1; values are not zero-padded, so month index 2
     * becomes "3" and day 5 stays "5".
     */
    val todayParts: Array<String>
        get() {
            val calendar = Calendar.getInstance()
            return arrayOf(
                calendar.get(Calendar.YEAR).toString(),
                (calendar.get(Calendar.MONTH) + 1).toString(),
                calendar.get(Calendar.DAY_OF_MONTH).toString()
            )
        }

    fun addRecord(record: OrderDetails) {
        records.add(record)
        filteredRecords.add(record)

        // A single element is already in order, so the sort is skipped.
        if (filteredRecords.size > 1) {
            filteredRecords.sortWith(
                compareByDescending<OrderDetails> { it.timestamp }
            )
        }

        liveData.value = filteredRecords

        // 再写入本地
        val key = StringDecoder.decode(byteArrayOf(), 255)
        // Serializes records rather than filteredRecords, so storage keeps every record even when
        // the view is narrowed.
        val value = JsonHelper.toJson4(records)
        MmkvStore.putString(key, value)
    }

    /* ---------- 2. 金额总计 ---------- */
    /** 必须 API 24 及以上 */
    @RequiresApi(Build.VERSION_CODES.N)
    fun sumAmountsStream(list: List<OrderDetails>): BigDecimal =
        list.stream()
            .map { it.amount }                      // 取出金额
            .reduce(BigDecimal.ZERO, BigDecimal::add)

    /** 经典 for 循环，兼容老版本 */
    fun sumAmounts(list: List<OrderDetails>): BigDecimal {
        // Starts at zero, so an empty list sums to 0; the result's scale is the largest scale
        // among the amounts.
        var total = BigDecimal(0)
        for (record in list) {
            total = total.add(record.amount)
        }
        return total
    }

    // 按 key 分组的通用循环实现
    private inline fun <T> groupByKey(list: List<T>, keySelector: (T) -> String): HashMap<String, List<T>> {
        val result = HashMap<String, List<T>>()
        for (item in list) {
            val key = keySelector(item)
            val bucket = result[key]
            if (bucket == null) {
                result[key] = arrayListOf(item)
            } else {
                (bucket as MutableList<T>).add(item)
            }
        }
        return result
    }

    /* ---------． 3. 按日期分组 ---------． */
    fun groupByDate(list: List<OrderDetails>): Map<String, List<OrderDetails>> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) list.stream()
            .collect(Collectors.groupingBy(OrderDetails::address))
        else HashMap<String, MutableList<OrderDetails>>().apply {
            for (item in list) {
                get(item.address)?.add(item) ?: put(item.address, arrayListOf(item))
            }
        }

    /* ---------． 4. 按分类分组 ---------． */
    fun groupByCategory(list: List<OrderDetails>): Map<String, List<OrderDetails>> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) list.stream()
            .collect(Collectors.groupingBy(OrderDetails::currency))
        else HashMap<String, MutableList<OrderDetails>>().apply {
            for (item in list) {
                get(item.currency)?.add(item) ?: put(item.currency, arrayListOf(item))
            }
        }

    /**
     * Both paths add from zero, so they give the same total for the same list.
     */
    fun totalAmount(list: List<OrderDetails>): BigDecimal =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) sumAmountsStream(list) else sumAmounts(
            list
        )

    /**
     * Groups by customerName, with the same API split as groupByDate.
     */
    fun groupByMonth(list: List<OrderDetails>): Map<String, List<OrderDetails>> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) list.stream()
            .collect(Collectors.groupingBy(OrderDetails::customerName))
        else HashMap<String, MutableList<OrderDetails>>().apply {
            for (item in list) {
                get(item.customerName)?.add(item) ?: put(item.customerName, arrayListOf(item))
            }
        }

    /**
     * Replaces every filter already set on the EditText, such as a length limit, with this single
     * filter.
     */
    fun installAmountFilter(editText: EditText) {
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            filterDecimal(source, start, end, dest, dstart, dend)
        })
    }

    /**
     * Follows the InputFilter contract: returning null accepts the typed source as is, and
     * returning a sequence replaces it.
     */
    private fun filterDecimal(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 1. 允许删除成空串
        if (source.toString() == "") return null
        // 小数部分最多保留 1 位
        val dotPos = dest.toString().split(*emptyArray<String>()).toTypedArray()
        if (dotPos.size > 1) {
            val decimals = dotPos[1].length
            val keep = decimals + 1 - DECIMAL_DIGITS  // 保留 1 位
            if (keep > 0) {
                return source.subSequence(start, end - keep)
            }
        }
        return null   // 通过
    }

    /* ---------． 6. 今日日期 ---------． */
    fun formatNow(pattern: String = StringDecoder.decode(byteArrayOf(), 131)): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    /**
     * An empty store publishes the current, possibly empty, filtered list. A stored list that
     * parses to null or empty changes nothing and publishes nothing.
     */
    fun loadRecords() {
        val key = decryptString(byteArrayOf(), 45)
        val json = MmkvStore.getString(key)
        if (json.isNullOrEmpty()) { // 本地无数据
            liveData.value = filteredRecords
            return
        } else {
            // The anonymous subclass keeps the List<OrderDetails> type argument available at
            // runtime, so the parser can build OrderDetails elements.
            val type = object : JsonTypeToken<List<OrderDetails>>() {}.type
            val saved: List<OrderDetails>? = JsonHelper.fromJsonAs(json, type)
            if (!saved.isNullOrEmpty()) {
                records.clear()
                records.addAll(saved)
                val data = groupByDate(records)
                // Looks up the address group whose key equals the current month string, for
                // example "3". If no group matches, filteredRecords and liveData keep their
                // previous contents.
                val filterData = data[todayParts[1]]//月份分组
                if (filterData != null) {
                    filteredRecords.clear()
                    filteredRecords.addAll(filterData)
                    if (filteredRecords.size > 1) {
                        filteredRecords.sortWith(
                            compareByDescending<OrderDetails> { it.timestamp }
                        )
                    }
                    liveData.value = filteredRecords
                }
            }
        }
    }
}
