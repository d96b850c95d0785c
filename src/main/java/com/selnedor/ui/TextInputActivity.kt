/*
 * Activity that edits the home-screen widget's status text. It fills a text field from the
 * launching intent. On Done it stores the trimmed text, asks the widget to update and closes.
 */
package com.selnedor.ui

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.codec2.decryptString
import app.widget.manager.WidgetUpdater
import com.ginkgo.android.R
import com.ixbevia.SimpleAppWidget

/** Opened from the home-screen widget's text: edits it, and the widget shows the new text. */
class TextInputActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.widget_text_input)
        val input = findViewById<EditText>(R.id.widget_text)!!
        // A missing extra gives an empty field instead of null.
        input.setText(intent.getStringExtra(decryptString(byteArrayOf(), 35)).orEmpty())
        // Puts the cursor after the prefilled text.
        input.setSelection(input.text.length)
        findViewById<Button>(R.id.widget_text_done)!!.setOnClickListener {
            // Trimming first means text of only spaces is stored as empty. The status is set
            // before either update call runs.
            SimpleAppWidget.setStatus(input.text.toString().trim())
            WidgetUpdater.update()
            WidgetUpdater.notifyDataChanged()
            finish()
        }
    }
}
