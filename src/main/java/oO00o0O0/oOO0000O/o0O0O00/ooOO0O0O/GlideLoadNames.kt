package oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O

// Glide's load options and data source under the minified names the icon loaders use.
typealias oOO0000O_2 = com.bumptech.glide.load.Options
typealias o0O0O00 = com.bumptech.glide.load.DataSource
