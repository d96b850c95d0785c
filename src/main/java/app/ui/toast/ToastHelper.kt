/*
 * Builds a long-duration toast from a custom text layout, placed at the top centre of the screen.
 * The caller still has to call show() on the returned Toast.
 */
package app.ui.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.view.binding.TextLayoutBinding
import com.ginkgo.android.R

object ToastHelper {

    fun makeToast(context: Context, text: String): Toast {
        val lay1 = TextLayoutBinding.inflate(LayoutInflater.from(context)).container
        val tView1 = lay1.findViewById<TextView>(R.id.n8f)

        tView1.text = text

        return Toast(context).also {
            // Adding the two flags combines them because they use separate bits. The 70 is the
            // vertical offset from the top edge.
            it.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.TOP, 0, 70)
            it.duration = Toast.LENGTH_LONG
            it.view = lay1
        }
    }

}
