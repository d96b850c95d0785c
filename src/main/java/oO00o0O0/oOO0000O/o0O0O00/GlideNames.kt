package oO00o0O0.oOO0000O.o0O0O00

// Glide's classes under the minified names the icon loaders use.
typealias o000000o_2 = com.bumptech.glide.GlideBuilder
typealias oo000ooO_2 = com.bumptech.glide.Glide
typealias o0OOo00o = com.bumptech.glide.Registry
typealias oOO0000O_2 = com.bumptech.glide.Priority
