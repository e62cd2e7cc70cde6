package com.lantalix.wonderfulprinter.foundation.utils

import android.os.Looper
import java.util.LinkedList
import java.util.Queue

class DraftLoader {
    private val tasks: Queue<Runnable> = LinkedList()

    fun enqueue(task: Runnable) {
        tasks.add(task)
    }

    // Runs one queued task per idle pass; stays registered while tasks remain.
    private fun runNextTask(): Boolean {
        // poll returns null on an empty queue, so nothing runs.
        val task = tasks.poll()
        task?.run()
        return !tasks.isEmpty()
    }

    fun scheduleIdleDrain() {
        val messageQueue = Looper.myQueue()
        // Returning true keeps the handler registered until the queue empties. Each call adds
        // another handler.
        messageQueue.addIdleHandler { runNextTask() }
    }

}
