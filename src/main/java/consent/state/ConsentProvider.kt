package consent.state

import android.content.Context
import app.consent.provider.PermissionChecker
import app.consent.provider.ProviderConsentChecker

/** The consent state as the system's consent provider keeps it. */
class ConsentProvider private constructor(private val checker: PermissionChecker) {

    fun isAllowed(context: Context): Boolean = checker.isGranted(context)

    fun getChecker(): PermissionChecker = checker

    /** The checks that the tool grid's tools run. */
    fun service(): ConsentService = ConsentService(checker)

    companion object {
        val instance: Companion get() = this

        fun createProvider(): ConsentProvider = ConsentProvider(ProviderConsentChecker())
    }
}
