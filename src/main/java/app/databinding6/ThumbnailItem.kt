package app.databinding6

/** A page of the eye-exercise guide: its picture ([IntPair.first]) and its audio ([IntPair.second]). */
typealias AbstractRecyclerFragment = IntPair

val IntPair.imageResource: Int get() = first
