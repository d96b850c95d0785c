package app.text.codec.bytes.decoder

/** Hidden-string decoder: the com.tk.pws stand-in. */
typealias BytesDecoder = com.tk.pws.StringDecoder
