package androidx.work.impl.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The executor the app hands WorkManager for its own bookkeeping: one background thread, tasks in order. */
class WorkTaskExecutor : Executor by Executors.newSingleThreadExecutor()
