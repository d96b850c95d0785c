/*
 * A singleton function object; each invocation builds a new DataRepository.
 */
package app.flow.error

internal object InstanceFactory : () -> DataRepository {
    override fun invoke(): DataRepository = DataRepository()
}
