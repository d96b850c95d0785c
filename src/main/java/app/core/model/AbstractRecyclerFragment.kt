package app.core.model

/** A [ValueCallback2] that callers also write as a lambda (permission answers, page results). */
fun interface AbstractRecyclerFragment<T> : ValueCallback2<T>
