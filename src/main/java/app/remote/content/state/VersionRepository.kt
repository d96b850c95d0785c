package app.remote.content.state

import app.dispatch.ListTypeToken
import app.runtime.JsonHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.remote.content.mapping.Token
import app.remote.content.prefs.SettingsStore

/** Content versions saved as a token list (see ListJsonSaver); a key with no saved token reads as none. */
object VersionRepository {
    fun observe(key: String): Flow<Token> = flow {
        val saved = runCatching {
            JsonHelper.getGson().fromJson<List<Token>>(SettingsStore.getInstance().getStoredString(), ListTypeToken().type)
        }.getOrNull()
        emit(saved?.firstOrNull { it.label == key } ?: Token(key))
    }
}
