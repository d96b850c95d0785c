package ads.config.remote

/** JSON name of a slot field of the remote ad config (Gson honours it). */
typealias SlotKey = com.google.gson.annotations.SerializedName
