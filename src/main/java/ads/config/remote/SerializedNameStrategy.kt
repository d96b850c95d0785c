package ads.config.remote

import app.config.remote.StringResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

internal class SerializedNameStrategy : FieldNamingStrategy {

    // Fields marked with ResolvableName take their JSON name from StringResolver, others keep the field name.
    override fun translateName(field: Field): String {
        field.declaredAnnotations.toList().forEach {
            when (it) {
                is ResolvableName -> {
                    val resolved = StringResolver.instance.resolve(it.value)
                    if (resolved != null) {
                        return resolved
                    }
                }
                else -> {
                }
            }
        }
        return field.name
    }
}
