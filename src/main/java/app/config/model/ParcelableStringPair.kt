/*
 * Two strings; @Parcelize generates the Parcelable write and read code.
 */
package app.config.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParcelableStringPair(
    val first: String,
    val second: String
) : Parcelable
