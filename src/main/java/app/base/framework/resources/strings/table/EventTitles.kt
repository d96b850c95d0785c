package app.base.framework.resources.strings.table

/** Titles the event logger records when a routed page reports content or an error. */
object EventTitles {
    fun contentTitle(): String = "content"

    fun errorTitle(): String = "error"
}
