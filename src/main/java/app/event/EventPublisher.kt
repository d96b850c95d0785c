package app.event

import app.config.remote.LabeledParams
import app.data.source.ConnectionRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Отправка событий с параметрами через репозиторий соединений.
object EventPublisher {
    suspend fun publishSuspend(
        event: String,
        params: Map<String, String>
    ) {
        ConnectionRepository.instance.send(
            listOf(
                LabeledParams(label = event, params = params)
            )
        )
    }

    fun launchPublish(event: String, params: Map<String, String>) {
        GlobalScope.launch {
            ConnectionRepository.instance.send(
                listOf(LabeledParams(label = event, params = params))
            )
        }
    }
}
