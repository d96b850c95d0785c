/*
 * Mutable count that is raised by one per increment and tested for zero.
 */
package app.ui.drawable2

class NestingCounter(var count: Int = 0) {
    fun increment() {
        count++
    }

    fun isZero(): Boolean {
        return count == 0
    }
}
