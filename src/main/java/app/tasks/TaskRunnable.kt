/*
 * Runs one of many unrelated jobs from a single Runnable: toolbar menu rebuilds, touch replay,
 * list auto-scroll, drawer peeking, media and extractor teardown, database invalidation checks,
 * reference cleanup, service binding, a fire-and-forget HTTP ping, view fades, progress and
 * countdown ticks, and transport shutdown and start-up. The integer kind picks the branch, and
 * target is cast to whatever type that branch needs. Besides target and kind, the instance holds
 * no state, so every branch works through its target's fields. The scroll, progress and countdown
 * branches post this same instance again, which turns them into timed loops that stop on their own
 * conditions. The database branch calls collectInvalidatedTableIds, and kind 8 calls
 * flushPendingValue.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.helper.widget.Carousel
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.c0_2
import androidx.preference.PreferenceGroup
import androidx.room.q_2

import app.ads2.SdkCallbackConsumer
import cache.ReferenceCleaner
import cache.ResourceReference
import callbacks.MultiListener
import checks.Checks
import com.explorestack.iab.utils.Logger
import com.fyber.fairbid.http.requests.DefaultUserAgentProvider
import com.fyber.inneractive.sdk.config.IAConfigManager
import com.fyber.inneractive.sdk.util.IAlog
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler
import countdown.CountdownView
import delegates.DelegateTask
import drawables.ContainerDrawable
import drawer.DrawerDragCallback
import drawer.DrawerLayoutParams
import extractors.ContainerExtractor
import iab.FadeOutControl
import iab.IabUtils
import iab.ProgressTicker
import iab.ScheduledAction
import ignite.IgniteServiceConnection
import media.ConnectionRecord
import media.ServiceCallbacks
import notifier.StateNotifier
import player.PlayerProgressListener
import refresh.RefreshController
import scroll.ListAutoScrollHelper
import source.ProgressivePeriod
import sqlite.SqlQuery
import transport.AsyncSink
import transport.ClientTransport

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlin.math.ceil
import kotlin.math.min

/**
 * kind must match the runtime type of target, because each branch casts target without checking
 * it. A mismatch throws ClassCastException. Since kind is a var, it can be changed to reuse the
 * instance for another branch.
 */
class TaskRunnable(@JvmField val target: Any, @JvmField var kind: Int) : Runnable {
    /**
     * Building from a CountdownView alone selects kind 24, the countdown tick.
     */
    constructor(target: CountdownView) : this(target, 24)

    override fun run() {
        when (kind) {
            0 -> {
                val outerPhone = target as ToolbarMenuHost
                val it = outerPhone.windowCallback
                val m: Menu = outerPhone.getMenu()
                // MenuBuilder is the only menu type whose item-change dispatch can be paused; any
                // other Menu is rebuilt with dispatch left on.
                val mb = m as? MenuBuilder
                // Pausing dispatch lets the clear and the rebuild reach listeners as one change
                // instead of one per item.
                mb?.stopDispatchingItemsChanged()
                try {
                    m.clear()
                    if (!it.onCreatePanelMenu(0, m)
                        || !it.onPreparePanel(0, null, m)
                    ) {
                        // When the callback refuses either to create or to prepare panel 0, the
                        // menu is left empty rather than half built.
                        m.clear()
                    }
                } finally {
                    // The finally block resumes dispatch even when a callback throws, so the menu
                    // does not stay muted.
                    mb?.startDispatchingItemsChanged()
                }
            }

            1 -> {
                val outerPhone = target as ContainerDrawable
                outerPhone.animate(true)
                outerPhone.invalidateSelf()
            }

            2 -> {
                val outerPhone = target as androidx.compose.ui.platform.b_2
                // Removes any other pending posts of this same runnable from the view queue, so
                // only the current run replays the event.
                outerPhone.removeCallbacks(this)
                val motionEvent = outerPhone.g0_3
                if (motionEvent != null) {
                    val src = motionEvent.getToolType(0)
                    val isMouseEvent = src == MotionEvent.TOOL_TYPE_MOUSE
                    val actionMasked = motionEvent.actionMasked
                    // Re-sends the last event unless the pointer has already left or been lifted.
                    if ((isMouseEvent &&
                                actionMasked != MotionEvent.ACTION_HOVER_EXIT &&
                                actionMasked != MotionEvent.ACTION_UP) ||
                        (!isMouseEvent && actionMasked != MotionEvent.ACTION_UP)
                    ) {
                        // Hover enter and hover move are replayed as HOVER_MOVE, and every other
                        // action that gets here, such as DOWN or MOVE, is replayed as MOVE. For
                        // example, a stored mouse HOVER_ENTER is sent to w as HOVER_MOVE.
                        val resultAction =
                            if (actionMasked == MotionEvent.ACTION_HOVER_MOVE ||
                                actionMasked == MotionEvent.ACTION_HOVER_ENTER
                            ) {
                                MotionEvent.ACTION_HOVER_MOVE
                            } else {
                                MotionEvent.ACTION_MOVE
                            }
                        outerPhone.w(
                            motionEvent, resultAction,
                            outerPhone.h0, false
                        )
                    }
                }
            }

            3 -> {
                val outerPhone = target as Carousel
                outerPhone.r.setProgress(0.0f)
                throw NullPointerException()
            }

            4 -> {
                val outerPhone = target as ListAutoScrollHelper
                if (outerPhone.animating) {
                    // A pending reset restarts the ramp timing from now, with no stop time, so the
                    // next delta is measured from this moment.
                    if (outerPhone.needsReset) {
                        outerPhone.needsReset = false
                        val resetScroller = outerPhone.scroller
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        resetScroller.startTime = startTime
                        resetScroller.stopTime = -1L
                        resetScroller.deltaTime = startTime
                        resetScroller.stopValue = 0.5f
                    }

                    val animScroller = outerPhone.scroller
                    // Stops once the ramp-down after a set stop time has fully elapsed, or as soon
                    // as shouldAnimate reports false.
                    if (animScroller.stopTime > 0L
                        && AnimationUtils.currentAnimationTimeMillis() > animScroller.stopTime + animScroller.effectiveRampDown
                        || !outerPhone.shouldAnimate()
                    ) {
                        outerPhone.animating = false
                    } else {
                        // Sends ACTION_CANCEL to the target view once, so its own touch handling
                        // drops the gesture while the list scrolls under it.
                        if (outerPhone.needsCancel) {
                            outerPhone.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent
                                .obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            outerPhone.targetView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }

                        // A deltaTime of 0 means start() never ran, so no elapsed time can be
                        // measured.
                        if (animScroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val t = AnimationUtils.currentAnimationTimeMillis()
                        val sf = animScroller.getValueAt(t)

                        val timePassed = t - animScroller.deltaTime
                        animScroller.deltaTime = t
                        // The curve is 4·sf·(1−sf): it is 0 at sf 0 and at sf 1, and it peaks at 1
                        // when sf is 0.5.
                        val distance = (sf * 4f + -4f * sf * sf)
                        // For example, 16 ms elapsed with sf 0.5 and velocity 2 gives 16 × 1 × 2 =
                        // 32 pixels.
                        val deltaY = (timePassed * distance * animScroller.targetVelocityY).toInt()

                        outerPhone.listView.scrollListBy(deltaY)
                        // Reposting on the next animation frame keeps the loop going until the
                        // stop check above ends it.
                        outerPhone.targetView.postOnAnimation(this)
                    }
                }
            }

            5 -> {
                val outerPhone = target as androidx.customview.widget.h_2
                outerPhone.s(0)
            }

            6 -> {
                val this_ = target as DrawerDragCallback
                val minDrawerMargin: Int = this_.dragger.o
                // Any gravity other than LEFT is handled as the right-hand drawer.
                val startedWhileOpening = this_.gravity == Gravity.LEFT
                val startedWhileClosing = !startedWhileOpening
                val drawerLayout = this_.drawerLayout

                val child: View?
                val drawerEdge: Int
                if (startedWhileOpening) {
                    child = drawerLayout.d(Gravity.LEFT)
                    // The left peek edge is the drawer's negative width plus the margin. For a 300
                    // px drawer and a 20 px margin, the edge is −280, so a closed drawer at −300
                    // slides right by 20.
                    drawerEdge = (if (child != null) -child.getWidth() else 0) + minDrawerMargin
                } else {
                    child = drawerLayout.d(Gravity.RIGHT)
                    // The right peek edge is the margin in from the layout width. A 1080 px layout
                    // with a 20 px margin gives 1060.
                    drawerEdge = drawerLayout.getWidth() - minDrawerMargin
                }

                // Peeks only when the drawer is still hidden past the edge and g reports
                // STATE_IDLE, so a drawer that is already moving is left alone.
                if (child != null
                    && (startedWhileOpening && child.getLeft() < drawerEdge
                            || startedWhileClosing && child.getLeft() > drawerEdge)
                    && drawerLayout.g(child) == DrawerLayout.STATE_IDLE
                ) {
                    val dlp: DrawerLayoutParams = child.getLayoutParams() as DrawerLayoutParams
                    this_.dragger.v(child, drawerEdge, child.getTop())
                    dlp.isPeeking = true
                    drawerLayout.invalidate()

                    val otherGrav =
                        if (this_.gravity == Gravity.LEFT)
                            Gravity.RIGHT else Gravity.LEFT
                    // The view that d returns for the opposite gravity is passed to b with true
                    // before this drawer peeks.
                    val otherDrawer: View? = this_.drawerLayout.d(otherGrav)
                    if (otherDrawer != null) {
                        this_.drawerLayout.b(otherDrawer, true)
                    }

                    // Once t is set, later peeks skip the cancel. Each child receives
                    // ACTION_CANCEL at most once, until t is cleared.
                    if (!drawerLayout.t) {
                        val eventTime = SystemClock.uptimeMillis()
                        val cancel = MotionEvent
                            .obtain(
                                eventTime, eventTime,
                                MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                            )
                        val childCount = drawerLayout.getChildCount()
                        for (i in 0 until childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancel)
                        }
                        cancel.recycle()
                        drawerLayout.t = true
                    }
                }
            }

            7 -> {
                Checks.verify(target)
                SystemClock.uptimeMillis()
                throw NullPointerException()
            }

            8 -> flushPendingValue()

            9 -> {
                val outerPhone = target as ConnectionRecord
                // The connection entry is keyed by the binder of the callbacks' messenger, and
                // that key is what gets removed.
                outerPhone.service.connections.remove((outerPhone.callbacks as ServiceCallbacks).messenger.binder)
            }

            10 -> {
                val this_ = target as ProgressivePeriod
                val factories = this_.sampleQueues
                // Each sample queue is reset, and any DRM session it holds is released with its
                // own event dispatcher, then cleared along with the downstream format.
                for (renderer in factories) {
                    renderer.reset(true)
                    val session = renderer.drmSession
                    if (session != null) {
                        session.release(renderer.drmEventDispatcher)
                        renderer.drmSession = null
                        renderer.downstreamFormat = null
                    }
                }
                val holder = this_.extractorHolder
                // The extractor is released and dropped before extractorInput is cleared, so the
                // holder keeps neither one.
                val extractor = holder.extractor as ContainerExtractor?
                if (extractor != null) {
                    extractor.release()
                    holder.extractor = null
                }
                holder.extractorInput = null
            }

            11 -> {
                synchronized(this) {
                    (target as PreferenceGroup).o.clear()
                }
            }

            12 -> {
                val outerPhone = target as q_2
                // Taking the close lock first makes the check and the read below run as one step
                // with respect to whoever else holds this lock.
                val closeLock = outerPhone.a.closeLock
                closeLock.lock()
                var invalidatedTableIds: Set<Int>
                try {
                    // Continues only if c() returns true and f flips from true to false. When
                    // several runs are queued, only the one that wins the flip goes on. The return
                    // still passes through the finally block, which releases the lock.
                    if (!outerPhone.c() || !outerPhone.f.compareAndSet(true, false)) {
                        return
                    }
                    // Exits while a transaction is already open, so the check is not nested inside
                    // it.
                    if (outerPhone.a.inTransaction()) {
                        return
                    }
                    val db = outerPhone.a.openHelper.writableDatabase
                    db.beginTransaction()
                    try {
                        // Reading and acting on the invalidation rows inside one write transaction
                        // makes them commit or roll back together.
                        invalidatedTableIds = collectInvalidatedTableIds()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    // A closed or failing database counts as "nothing invalidated" rather than an
                    // error, so no observers are notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    invalidatedTableIds = emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    invalidatedTableIds = emptySet()
                } finally {
                    closeLock.unlock()
                }

                // Observers are notified only after the close lock is released, each receiving the
                // same set of table ids while k is locked.
                if (invalidatedTableIds.isNotEmpty()) {
                    synchronized(outerPhone.k) {
                        for ((_, value) in outerPhone.k) {
                            value.a(invalidatedTableIds)
                        }
                    }
                }
            }

            13 -> {
                val outerPhone = target as androidx.viewpager.widget.k_2
                outerPhone.setScrollState(0)
                outerPhone.populate()
            }

            14 -> {
                val outerPhone = target as RefreshController
                outerPhone.refreshPending = false
                outerPhone.refresh()
            }

            15 -> {
                val outerPhone = target as com.bumptech.glide.k_2
                outerPhone.d.a(outerPhone)
            }

            16 -> {
                val cleaner = target as ReferenceCleaner
                // Drains the reference queue for as long as the thread runs.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, so this thread sleeps
                        // between items instead of polling.
                        cleaner.cleanup(cleaner.referenceQueue.remove() as ResourceReference)
                    } catch (e: InterruptedException) {
                        // The interrupt flag is restored and draining stops.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            17 -> {
                val outerPhone = target as DelegateTask
                outerPhone.delegate.perform()
            }

            18 -> {
                val outerPhone = target as IgniteServiceConnection
                synchronized(outerPhone.lock) {
                    val intent = Intent()
                    // BIND_AUTO_CREATE creates the service if it is not running. When context is
                    // null, the bind is skipped silently.
                    intent.setClassName(outerPhone.packageName, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    val context: Context? = outerPhone.context
                    context?.bindService(intent, outerPhone, Context.BIND_AUTO_CREATE)
                }
            }

            19 -> {
                val address = target as String

                var connection: HttpURLConnection? = null
                try {
                    IabUtils.log("Connection to URL: %s", address)
                    val url: URL = URL(address)
                    // setFollowRedirects is static, so it applies to every HttpURLConnection in
                    // the process, not only this one.
                    HttpURLConnection.setFollowRedirects(true)
                    // The connection is wrapped for performance instrumentation before it is
                    // configured.
                    connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    connection.setConnectTimeout(5 * 1000)
                    connection.setRequestProperty("Connection", "close")
                    connection.setRequestMethod("GET")
                    // Reading the response code sends the GET. A connection that fails within the
                    // 5 second connect timeout ends in the catch block and is only logged.
                    IabUtils.log(
                        "Response code: %d, for URL: %s",
                        connection.getResponseCode(), address
                    )
                } catch (e: Exception) {
                    IabUtils.logger.log(Logger.LogLevel.error, "Utils", "%s: %s: %s", address, e.message, e.toString())
                } finally {
                    try {
                        // Disconnect runs even after a failure, and any error from it is ignored.
                        connection?.disconnect()
                    } catch (e: Exception) {
                    }
                }
            }

            20 -> {
                val this_ = target as FadeOutControl
                // hidePending is cleared first, so a new hide request can be queued while this
                // fade runs.
                this_.hidePending = false
                val view = this_.view
                if (view != null && this_.container != null) {
                    // Fades to transparent over 400 ms on a hardware layer, but only while both
                    // view and container exist.
                    view.animate()
                        .alpha(0f)
                        .setDuration(400)
                        .setListener(this_.fadeListener)
                        .withLayer()
                }
            }

            21 -> {
                val this_ = target as ProgressTicker
                var progress = this_.position
                // While the view is hidden, time does not advance but the loop keeps polling.
                if (this_.view.isShown()) {
                    // Each tick adds 16 ms, capped at the duration. For example, with a duration
                    // of 10000 and a position of 2500, the position becomes 2516, the percentage
                    // 25.16, elapsed 2 s and duration 10 s.
                    progress = min(this_.duration, progress + 16)
                    this_.position = progress
                    val percentage = 100f * progress / this_.duration
                    val duration = (this_.duration / 1000).toInt()
                    val timeElapsed = (progress / 1000).toInt()
                    val videoPlayerCallback = (this_.listener as PlayerProgressListener).player.progressControl
                    videoPlayerCallback?.updateProgress(percentage, timeElapsed, duration)
                }
                if (this_.position >= this_.duration) {
                    val player = (this_.listener as PlayerProgressListener).player
                    player.progressControl?.onProgressFinished()
                    // Auto-close runs only if the player is not already closed, auto-close is
                    // enabled and the delay is positive.
                    if (!player.state.closed.get() && player.autoCloseEnabled && player.autoCloseDelay > 0.0f) {
                        player.autoClose()
                    }
                } else {
                    // Re-arms this runnable every 16 ms until the position reaches the duration.
                    this_.view.postDelayed(this, 16)
                }
            }

            22 -> {
                val this_ = target as ScheduledAction
                this_.execute()
                // scheduled is cleared after execute returns. If execute throws, the flag stays
                // true.
                this_.scheduled = false
            }

            23 -> {
                val this_ = target as StateNotifier
                this_.notifyState(this_.state)
            }

            24 -> {
                val outerPhone = target as CountdownView
                // The loop stops without reposting while no progress control is attached.
                if (outerPhone.progressControl == null) return
                var progress = outerPhone.timing.elapsed
                if (outerPhone.isShown()) {
                    // Each visible tick adds 50 ms. With a duration of 5000 and 1200 elapsed, the
                    // elapsed time becomes 1250, the percentage 25, and the remaining time
                    // ceil(3.75) = 4 seconds.
                    progress += 50
                    outerPhone.timing.elapsed = progress
                    outerPhone.progressControl.updateCountdown(
                        (100L * progress / outerPhone.timing.duration).toInt(),
                        ceil((outerPhone.timing.duration - progress) / 1000.0).toInt()
                    )
                }
                // Uses the local progress, so while the view is hidden the countdown keeps polling
                // but never reaches completion.
                if (progress >= outerPhone.timing.duration) {
                    outerPhone.complete()
                    // The finish listener fires only when completionDelay is positive. complete()
                    // runs either way.
                    if (outerPhone.timing.completionDelay > 0.0f) {
                        outerPhone.listener?.onCountdownFinished()
                    }
                } else {
                    outerPhone.postDelayed(this, 50)
                }
            }

            25 -> {
                var i = 0
                // Waits at most 100 polls of 100 ms, about 10 seconds, before reading the user
                // agent anyway.
                while (!IAConfigManager.N.y.c.compareAndSet(true, true) && i < 100) {
                    IAlog.a("UserAgentProvider | waiting on user agent")
                    try {
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                    }
                    i += 1
                }

                val sUserAgent: String = IAConfigManager.N.y.a()
                // Only a non-empty user agent is passed on to the provider.
                if (sUserAgent.isNotEmpty()) {
                    IAlog.a("UserAgentAvailable")
                    val listener = target as MultiListener
                    DefaultUserAgentProvider.a(listener.target as DefaultUserAgentProvider, sUserAgent)
                }
            }

            26 -> {
                val outerPhone = target as RepeatableActionScheduler
                // The action runs through the consumer only when actionRef yields a non-null
                // Runnable.
                Objects.onNotNull(
                    (outerPhone.actionRef.get() as Runnable?),
                    SdkCallbackConsumer(this, 13)
                )
            }

            27 -> {
                val outerPhone = target as AsyncSink
                try {
                    // Buffered bytes are written out before the sink closes, so pending data gets
                    // one last flush.
                    if (outerPhone.sink != null && outerPhone.buffer.size > 0L) {
                        outerPhone.sink.write(outerPhone.buffer, outerPhone.buffer.size)
                    }
                } catch (e: IOException) {
                    (outerPhone.exceptionHandler as ClientTransport).onException(e)
                }

                // The flush, the sink close and the socket close each have their own try, so a
                // failure in one still lets the later ones run.
                try {
                    if (outerPhone.sink != null) {
                        outerPhone.sink.close()
                    }
                } catch (e: IOException) {
                    (outerPhone.exceptionHandler as ClientTransport).onException(e)
                }

                try {
                    if (outerPhone.socket != null) {
                        outerPhone.socket.close()
                    }
                } catch (e: IOException) {
                    (outerPhone.exceptionHandler as ClientTransport).onException(e)
                }
            }

            else -> {
                // Any kind not listed above, including 28 and higher or negative values, starts
                // the transport.
                val outerPhone = target as ClientTransport
                // The frame handler goes to the serializing executor before pending streams start.
                outerPhone.serializingExecutor.execute(outerPhone.frameHandler)
                synchronized(outerPhone.lock) {
                    // Raising the limit to Integer.MAX_VALUE under the lock lets
                    // startPendingStreams begin every waiting stream.
                    outerPhone.maxConcurrentStreams = Integer.MAX_VALUE
                    outerPhone.startPendingStreams()
                }
            }
        }
    }

    /**
     * Accumulates the table IDs that have new content notification triggered and prepares for
     * processing.
     *
     * @return Set of table ids pending to be processed.
     */
    fun collectInvalidatedTableIds(): Set<Int> {
        val outerPhone = target as q_2
        // Collects column 0 of every row flagged invalidated = 1. The cursor is closed by use even
        // if reading throws.
        val invalidatedTableIds = buildSet {
            outerPhone.a.query(
                SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"),
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // Statement h runs only when at least one id was found, so an empty poll issues no write.
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(outerPhone.h)
            val statement = outerPhone.h
            requireNotNull(statement)
            statement.execute()
        }
        return invalidatedTableIds
    }

    private fun flushPendingValue() {
        val outerPhone = target as c0_2
        // Takes the pending value under the lock, resets it to the not-set marker and dispatches it.
        var value: Any?

        synchronized(outerPhone.a) {
            value = outerPhone.f
            outerPhone.f = c0_2.k
        }
        // h runs after the lock on a is released, so dispatching does not hold that lock.
        outerPhone.h(value)
    }
}
