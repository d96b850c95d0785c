package app.monitor.core.env

import app.monitor.core.AppConfig

/** The environment the SDK info reports: release, or test while [AppConfig.isTestMode] is set. */
object EnvironmentProvider {
    const val RELEASE = 0
    const val TEST = 1

    private var environment = RELEASE

    fun getEnvironment(): Int = environment

    fun refresh() {
        environment = if (AppConfig.isTestMode) TEST else RELEASE
    }
}
