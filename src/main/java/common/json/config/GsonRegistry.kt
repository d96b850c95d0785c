package common.json.config

import com.google.gson.Gson

/** The app's shared Gson, as built by its service module. */
object GsonRegistry {
    @Volatile var gson: Gson = Gson()
        private set
    @JvmStatic fun register(instance: Gson) { gson = instance }
}
