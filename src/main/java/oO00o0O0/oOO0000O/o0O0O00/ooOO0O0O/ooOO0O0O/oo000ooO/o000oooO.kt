package oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.ooOO0O0O.oo000ooO

/** Glide's RoundedCorners transformation under its minified name. */
typealias o000oooO = com.bumptech.glide.load.resource.bitmap.RoundedCorners
