/*
 * Carries two strings as a Parcelable, with the Parcelable code generated by @Parcelize.
 */
package app.auth.model

import android.os.Parcelable
import com.tk.pws.StringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParcelableStringPair(
    val first: String,
    val second: String
) : Parcelable {

    override fun toString(): String {
        val A = StringDecoder.decode(byteArrayOf(), 27)
        val sA = StringDecoder.decode(byteArrayOf(), 243)
        val X = ")"
        // Joins decoded labels with both values and a closing parenthesis, in data-class style.
        return A + first + sA + second + X
    }
}
