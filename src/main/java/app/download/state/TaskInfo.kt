/*
 * Holds a task's id, title, optional path and size as mutable fields with defaults.
 */
package app.download.state

class TaskInfo {
    var id: Int = 0
    var title: String = ""
    var path: String? = null
    var size: Int = 0
}
