package ads.config.remote

/** JSON name of a field of the remote page config (Gson honours it). */
typealias Alternate = com.google.gson.annotations.SerializedName
