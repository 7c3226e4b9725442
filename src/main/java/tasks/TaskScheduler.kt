package tasks

/** Runs background tasks; [shared] is the one all pools use. */
class TaskScheduler private constructor() {
    companion object {
        @JvmField
        val shared = TaskScheduler()
    }
}
