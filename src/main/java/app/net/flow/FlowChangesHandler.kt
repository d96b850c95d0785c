package app.net.flow

import androidx.lifecycle.MutableLiveData
import app.net.model.ApiResponse

/** Holds the latest session (policy) response for the observers that apply it. */
class FlowChangesHandler private constructor() {
    val sessionLiveData = MutableLiveData<ApiResponse<*>?>()

    companion object {
        private val handler by lazy { FlowChangesHandler() }

        @JvmStatic
        fun getInstance(): FlowChangesHandler = handler
    }
}
