/*
 * Runs work on one background HandlerThread, which starts the first time the looper, handler,
 * dispatcher or scope is read. Reading scope creates dispatcher, which wraps handler, which is
 * bound to the thread's looper, so every coroutine launched from scope runs on that single thread.
 */
package app.config3

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.codec2.decryptString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class ActivityHelper {
  /**
   * Built through the companion's handlerOf, so this first read also creates and starts the
   * thread.
   */
  val dispatcher: HandlerDispatcher by lazy {
    handlerOf(this).asCoroutineDispatcher()
  }

  val looper: Looper
    get() = thread.looper

  val scope: CoroutineScope by lazy {
    CoroutineScope(dispatcher)
  }

  private val handler: Handler by lazy {
    Handler(threadOf(this).looper)
  }

  /**
   * start() is called inside apply before the value is stored, so the thread's looper is available
   * to every reader.
   */
  private val thread: HandlerThread by lazy {
    HandlerThread(decryptString(byteArrayOf(), 57)).apply {
      start()
    }
  }

  companion object {
    private fun handlerOf(helper: ActivityHelper): Handler {
      return helper.handler
    }

    private fun threadOf(helper: ActivityHelper): HandlerThread {
      return helper.thread
    }

    fun init() {
    }
  }
}
