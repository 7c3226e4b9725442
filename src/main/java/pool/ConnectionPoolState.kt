package pool

import tasks.TaskScheduler
import java.util.concurrent.TimeUnit

/** A connection pool's settings: the scheduler of its clean-up and the unit of its keep-alive. */
class ConnectionPoolState(val scheduler: TaskScheduler, val unit: TimeUnit)
