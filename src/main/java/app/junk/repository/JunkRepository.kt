/*
 * A process-wide singleton that implements JunkQueryService by passing each query unchanged to one
 * NormalizingRepository held for its lifetime. getInstance builds the shared instance on its first
 * call through Kotlin's default synchronized lazy and returns that same object afterwards.
 */
package app.junk.repository

import app.db.entity.CleanRecord

class JunkRepository : JunkQueryService {
    /**
     * Every result therefore comes back with its paths already decoded by the delegate.
     */
    private val repository = NormalizingRepository()

    constructor()

    override fun queryAll(): List<CleanRecord>? = repository.queryAll()

    override fun queryPackages(packageNames: List<String>): List<CleanRecord>? = repository.queryPackages(packageNames)

    override fun queryByCategory(packageNames: List<String>, category: Int): List<CleanRecord>? = repository.queryByCategory(packageNames, category)

    override fun excludePackages(packageNames: List<String>): List<CleanRecord>? = repository.excludePackages(packageNames)

    override fun excludeByCategory(packageNames: List<String>, category: Int): List<CleanRecord>? = repository.excludeByCategory(packageNames, category)

    companion object {
        private val instanceLazy: Lazy<JunkRepository> = lazy {
            JunkRepository()
        }

        fun getInstance(): JunkRepository = instanceLazy.value
    }
}
