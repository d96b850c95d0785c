/*
 * Each invocation asks ApiClient for a Reporter API service at the current Reporter.baseUrl, using
 * the deadline-configured converter.
 */
package app.dispatch

import app.net.client.ApiClient

internal object ServiceLookup : () -> Reporter.Api {
    override fun invoke() =
        ApiClient.createService(
            Reporter.baseUrl,
            Reporter.Api::class.java,
            ApiClient.createConverterConfigurer(HTTP_DEADLINE_MILLIS)
        )

    private const val HTTP_DEADLINE_MILLIS = 200
}
