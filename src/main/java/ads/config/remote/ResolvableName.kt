package ads.config.remote

/** A field whose JSON name is looked up by key when the config is parsed (see [SerializedNameStrategy]). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ResolvableName(val value: String)
