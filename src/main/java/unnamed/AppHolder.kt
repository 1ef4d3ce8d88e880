package unnamed

import com.jallenia.startover_lib.taskchain.TaskType

/** The startover module's host hooks: its request settings (set by a host that has them) and the task listener. */
object AppHolder {
    lateinit var config: Config
    var listener: TaskListener = TaskListener { }

    class Config(val version: String, val channel: String, val appClient: String, val projectId: String, val realChannel: String)
}

fun interface TaskListener {
    fun onTaskFinish(type: TaskType)
}
