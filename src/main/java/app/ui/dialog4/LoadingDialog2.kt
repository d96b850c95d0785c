/*
 * Loading dialog that shows an optional text message centered in a window sized to its content.
 * setMessage may be called before or after the dialog is created, and the stored text is applied
 * once the view exists.
 */
package app.ui.dialog4

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ginkgo.android.R

class LoadingDialog2(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    constructor(context: Context) : this(context, R.style.ns_)

    /**
     * Kept so that a message set before onCreate is not lost; onCreate applies it once the text
     * view exists.
     */
    private var message: String? = null
    private var messageView: TextView? = null

    /**
     * Shows the message, or hides the text view when the message is empty.
     */
    fun setMessage(message: String?) {
        this.message = message
        // messageView is null until onCreate runs, so earlier calls only store the message.
        messageView?.let {
            if (TextUtils.isEmpty(message)) {
                it.visibility = View.GONE
            } else {
                it.text = message
                it.visibility = View.VISIBLE
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for a window sized to its content and centered on screen.
        window?.let {
            val attributes = it.attributes
            if (attributes != null) {
                attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT
                attributes.width = LinearLayout.LayoutParams.WRAP_CONTENT
                attributes.gravity = Gravity.CENTER
            }
        }
        val view = View.inflate(context, R.layout.hco, null)
        messageView = view.findViewById(R.id.r_j)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        setContentView(view, params)
        // Applies whatever message was stored before creation, hiding the text view when it is
        // empty.
        setMessage(message)
    }
}
