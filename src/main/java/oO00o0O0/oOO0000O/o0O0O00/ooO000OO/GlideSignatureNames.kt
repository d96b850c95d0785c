package oO00o0O0.oOO0000O.o0O0O00.ooO000OO

// Glide's ObjectKey under its minified name.
typealias oo000ooO_2 = com.bumptech.glide.signature.ObjectKey
