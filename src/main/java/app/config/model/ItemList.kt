/*
 * Holds a parcelable record of a type code with an optional int list and three optional text
 * fields.
 */
package app.config.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemList(
    val type: Int,
    val items: List<Int>? = null,
    val label: String? = null,
    val detail: String? = null,
    val note: String? = null,
) : Parcelable
