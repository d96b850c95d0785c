package app.binding.transform.provider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The serial executor: a task that throws does not hold back the tasks handed to it afterwards. */
class SerialExecutorTest {
    @Test fun aTaskAfterAThrowingOneStillRuns() {
        val executor = SerialExecutor.create()
        val ran = mutableListOf<String>()
        assertThrows(IllegalStateException::class.java) {
            executor.execute(object : Task {
                override fun execute(): Boolean = throw IllegalStateException("broken task")
            })
        }

        executor.execute(object : Task {
            override fun execute(): Boolean { ran += "next"; return true }
        })

        assertEquals(listOf("next"), ran)
    }
}
