/*
 * Groups an anchor view with the views on its left and right, and toString concatenates decoded
 * labels with each part's own string form.
 */
package app.auth.model

import android.view.View
import app.codec2.decryptString
import com.tk.pws.StringDecoder

data class ViewListHolder(
    val anchor: View,
    val leftViews: List<View>,
    val rightViews: List<View>
) {

    override fun toString(): String {
        return decryptString(byteArrayOf(), 90) + anchor + StringDecoder.decode(byteArrayOf(), 54) + leftViews + decryptString(byteArrayOf(), 189) + rightViews + ")"
    }
}
