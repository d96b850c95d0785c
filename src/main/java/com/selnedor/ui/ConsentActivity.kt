/*
 * A dialog-style screen that reads a required string extra, logs it, and then lets the user either
 * start a document-tree picker or dismiss. Tapping the rfh control calls
 * PermissionUtils.openDocumentTree and also starts NoticeActivity. The picker's outcome comes back
 * through onActivityResult, which passes it to PermissionUtils.onPickerResult with a granted flag,
 * logs a user action and finishes. Both close controls go through closeAndReport, which reports
 * the picker as not granted. The window background is a rounded drawable that is created the first
 * time it is needed.
 */
package com.selnedor.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.codec2.decryptString
import app.common.util.PermissionUtils
import app.ui.base6.BaseActivity2
import app.util.display.DimensionUtil
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import com.feature.notice.NoticeActivity
import ui.drawable.shape.RoundedStrokeDrawable

open class ConsentActivity : BaseActivity2() {

    private var source = ""

    /**
     * Created once, on first access; the corner radius is 12 dp converted to pixels for the
     * current display density.
     */
    private val backgroundLazy = lazy {
        RoundedStrokeDrawable(this, -1).apply {
            radius = DimensionUtil.dp2px(this@ConsentActivity, 12).toFloat()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(windowBackground())

        setContentView(R.layout.e1j)

        // The !! makes the extra mandatory: if the intent lacks it, getStringExtra returns null
        // and onCreate throws before any listener is set.
        source = intent.getStringExtra(
            decryptString(
                byteArrayOf(),
                148
            )
        )!!

        AnalyticsTracker.logEvent(source)

        findViewById<TextView>(R.id.rfh).setOnClickListener { view ->
            PermissionUtils.openDocumentTree(this)
            startActivity(Intent(this, NoticeActivity::class.java))
        }

        val fullText = application.resources.getString(R.string.r87)
        val targetText = application.resources.getString(R.string.ny3)
        val startIndex = fullText.indexOf(targetText)

        val spannableString = SpannableString(fullText)
        // indexOf returns -1 when the highlighted string does not occur in the full text, and then
        // the text is shown without a colored span.
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), 240)
                    )
                ),
                startIndex,
                startIndex + targetText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.ptb).text = spannableString

        findViewById<RelativeLayout>(R.id.ib3).setOnClickListener { view ->
            closeAndReport()
        }

        findViewById<ImageView>(R.id.kfe).setOnClickListener { view ->
            closeAndReport()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked. Only RESULT_OK and RESULT_CANCELED report an outcome,
        // but the screen finishes for every result code.
        when (resultCode) {
            Activity.RESULT_OK -> {
                PermissionUtils.onPickerResult(this, data, true)

                AnalyticsTracker.logUserAction(StringDecoder.decode(byteArrayOf(), 109))
            }

            Activity.RESULT_CANCELED -> {
                PermissionUtils.onPickerResult(this, data, false)

                AnalyticsTracker.logUserAction(decryptString(byteArrayOf(), 178))
            }
        }
        finish()
    }

    fun windowBackground(): Drawable {
        return backgroundLazy.value
    }

    override fun setupContent() {}
    override fun clearViewCache() {}

    /**
     * finish() only schedules teardown, so the logging and the not-granted report after it still
     * run.
     */
    fun closeAndReport() {
        finish()

        AnalyticsTracker.logUserAction(StringDecoder.decode(byteArrayOf(), 34))
        PermissionUtils.onPickerResult(this, null, false)
    }


}
