/*
 * A circular seek control. It draws a filled disc, a gradient outer ring, a background arc, a
 * progress arc and a thumb at the end of the progress, and it maps touches around the center to a
 * progress in [0, max]. initialize reads styled attributes and clamps them. onMeasure fixes the
 * center, arc bounds, radius, thumb position and touch dead zone, and onSizeChanged installs the
 * ring gradient. Touches flow through updateProgressFromTouch to updateProgress, which recomputes
 * progressSweep and the thumb position before redrawing.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.StyleableIds
import app.equalizer.OnSeekArcChangeListener
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class SeekArcKt : View {

    companion object {
        /**
         * Sentinel for a touch outside the arc. updateProgress drops it, so setProgress(-1) is
         * ignored, while other negative values clamp to 0.
         */
        private const val INVALID_PROGRESS_VALUE = -1
        /**
         * Canvas angles start at the right. This offset makes startAngle 0 point to the top before
         * arcRotation is added.
         */
        private const val BASE_ANGLE = -90
    }

    private val outerRingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#2C2867")
    }
    private lateinit var sweepGradient: SweepGradient

    private var arcPaint: Paint? = null
    private var progressPaint: Paint? = null
    private var thumb: Drawable? = null
    private var max = 100
    private var progress = 0

    private var progressWidth = 4

    private var arcWidth = resources.getDimensionPixelOffset(R.dimen.dp_3)
    private var startAngle = 45
    private var sweepAngle = 270
    private var arcRotation = 180
    private var roundedEdges = false

    /**
     * Arc radius in pixels, set by onMeasure. It drives the thumb position and the touch dead
     * zone, and is separate from the local radius onDraw uses for the disc and ring.
     */
    private var radius = 0
    /**
     * Degrees of arc covered by the current progress, equal to progress / max * sweepAngle. For
     * example, 50 of 100 over 270° gives 135°.
     */
    private var progressSweep = 0f

    private val arcRect = RectF()

    private var touchInSide = true
    private var clockwise = true

    private var centerX = 0
    private var centerY = 0

    private var thumbX = 0
    private var thumbY = 0
    /**
     * Touches closer to the center than this are ignored. The value is set by setTouchInSide.
     */
    private var touchIgnoreRadius = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs, R.attr.seekArcStyle)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(context, attrs, defStyle)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int) {
        Log.d("SeekArcKt","Initialising SeekArc")
        val res = resources
        val density = context.resources.displayMetrics.density
        // Default colors and thumb
        var arcColor = res.getColor(R.color.white_20)
        var progressColor = res.getColor(R.color.color_primary)
        thumb = res.getDrawable(R.drawable.bg_seekbar_thumb_arc)
        // The default width of 4 is scaled by density, so it becomes 12px at density 3. The
        // attribute at index 6 can override it.
        progressWidth = (progressWidth * density).toInt()
        if (attrs != null) {
            // Attribute initialization
            val array = context.obtainStyledAttributes(
                attrs,
                StyleableIds.shapeAttrIds, defStyle, 0
            )
            // Each attribute read falls back to the current field, so any attribute that is absent
            // keeps the default set above.
            val thumb = array.getDrawable(11)
            if (thumb != null) {
                this.thumb = thumb
            }
            // Bounds centered on the origin let onDraw translate the canvas to a point and have
            // the thumb centered there.
            val thumbHalfHeight = this.thumb!!.intrinsicHeight / 2
            val thumbHalfWidth = this.thumb!!.intrinsicWidth / 2
            this.thumb!!.setBounds(
                -thumbHalfWidth, -thumbHalfHeight,
                thumbHalfWidth, thumbHalfHeight
            )
            val max = array.getInteger(3, max)
            this.max = max
            val progress = array.getInteger(4, this.progress)
            this.progress = progress
            val progressWidth = array.getDimension(
                6,
                this.progressWidth.toFloat()
            ).toInt()
            this.progressWidth = progressWidth
            val arcWidth =
                array.getDimension(1, this.arcWidth.toFloat()).toInt()
            this.arcWidth = arcWidth
            val startAngle = array.getInt(9, this.startAngle)
            this.startAngle = startAngle
            val sweepAngle = array.getInt(10, this.sweepAngle)
            this.sweepAngle = sweepAngle
            val rotation = array.getInt(7, arcRotation)
            arcRotation = rotation
            val roundedEdges =
                array.getBoolean(8, this.roundedEdges)
            this.roundedEdges = roundedEdges
            val touchInside =
                array.getBoolean(13, touchInSide)
            touchInSide = touchInside
            val clockwise =
                array.getBoolean(2, clockwise)
            this.clockwise = clockwise
            arcColor = array.getColor(0, arcColor)
            progressColor = array.getColor(5, progressColor)
            array.recycle()
        }
        // Clamps progress into [0, max] and sweepAngle into [0, 360]. A startAngle outside [0,
        // 360] is reset to 0 rather than clamped.
        this.progress = if (this.progress > this.max) this.max else this.progress
        this.progress = if (this.progress < 0) 0 else this.progress
        sweepAngle = if (this.sweepAngle > 360) 360 else this.sweepAngle
        sweepAngle = if (this.sweepAngle < 0) 0 else this.sweepAngle
        startAngle = if (this.startAngle > 360) 0 else this.startAngle
        startAngle = if (this.startAngle < 0) 0 else this.startAngle
        progressSweep = this.progress.toFloat() / max * sweepAngle
        arcPaint = Paint()
        arcPaint!!.setColor(arcColor)
        arcPaint!!.setAntiAlias(true)
        arcPaint!!.setStyle(Paint.Style.STROKE)
        arcPaint!!.setStrokeWidth(arcWidth.toFloat())
        progressPaint = Paint()
        progressPaint!!.setColor(progressColor)
        progressPaint!!.setAntiAlias(true)
        progressPaint!!.setStyle(Paint.Style.STROKE)
        progressPaint!!.setStrokeWidth(progressWidth.toFloat())
        if (roundedEdges) {
            arcPaint!!.setStrokeCap(Paint.Cap.ROUND)
            progressPaint!!.setStrokeCap(Paint.Cap.ROUND)
        }
    }

    /**
     * Always returns true, so the view keeps receiving the move and up events of a gesture.
     * Pressed-state changes reach the thumb through drawableStateChanged.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> updateProgressFromTouch(event)
            MotionEvent.ACTION_UP -> isPressed = false
            MotionEvent.ACTION_MOVE -> updateProgressFromTouch(event)
            MotionEvent.ACTION_CANCEL -> isPressed = false
        }
        return true
    }

    private fun updateProgressFromTouch(event: MotionEvent) {
        val mX: Float = event.x
        val mY: Float = event.y
        val deltaX: Float = mX - centerX
        val deltaY: Float = mY - centerY
        val distance = sqrt((deltaY * deltaY + deltaX * deltaX).toDouble()).toFloat()
        // A touch inside the dead zone neither sets the pressed state nor changes progress.
        if (distance < touchIgnoreRadius) {
            return
        }
        isPressed = true
        // For counter-clockwise arcs the x offset is mirrored, matching the horizontal flip that
        // onDraw applies.
        val touchAngle = atan2(
            (mY - centerY).toDouble(),
            ((if (!clockwise) -(mX - centerX) else mX - centerX)).toDouble()
        )
        // atan2 measures from the right and, with y pointing down, grows clockwise. Adding 90° and
        // removing arcRotation moves the angle into the arc's frame. With the defaults (start 45,
        // sweep 270, rotation 180, max 100), a touch left of center gives 180+90-180 = 90°, minus
        // 45 is 45, and round(100/270*45) = 17.
        var translationAngle =
            Math.toDegrees(touchAngle + PI / 2 - Math.toRadians(arcRotation.toDouble()))
        if (translationAngle < 0) {
            translationAngle += 360.0
        }
        val touchProgress = translationAngle - startAngle
        var progressValue = Math.round(max.toFloat() / sweepAngle * touchProgress).toInt()
        // Angles before the start or past the end map below 0 or above max and become the
        // sentinel, so touches in the gap leave progress unchanged. With the defaults, a touch
        // straight below the center gives 0 - 45 = -45.
        if (progressValue < 0) {
            progressValue = INVALID_PROGRESS_VALUE
        }
        updateProgress(if (progressValue <= max) progressValue else INVALID_PROGRESS_VALUE)
    }

    private fun updateProgress(touchProgress: Int) {
        var progress = touchProgress
        if (progress == INVALID_PROGRESS_VALUE) {
            return
        }
        progress = if (progress > max) max else progress
        progress = if (progress < 0) 0 else progress
        this.progress = progress
        // The sweep and thumb position are recomputed before invalidate, so the redraw shows both
        // at the new value.
        progressSweep = progress.toFloat() / max * sweepAngle
        updateThumbPosition()
        invalidate()
    }

    private fun updateThumbPosition() {
        // Uses +90° where the arc uses -90°. onDraw subtracts this offset from the center, which
        // lands on the opposite point, so the thumb sits at the arc's end. With the defaults and
        // progress 0 this gives 315°; a radius of 100 yields (70, -70), drawn at (cx-70, cy+70),
        // the lower-left start at 135°.
        val thumbAngle = (startAngle + progressSweep + arcRotation + 90).toInt()
        thumbX = ((radius * cos(Math.toRadians(thumbAngle.toDouble()))).toInt())
        thumbY = ((radius * sin(Math.toRadians(thumbAngle.toDouble()))).toInt())
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Forwards pressed and other drawable states so a stateful thumb drawable can change its
        // look.
        if (thumb != null && thumb!!.isStateful()) {
            val state: IntArray = getDrawableState()
            thumb!!.setState(state)
        }
        invalidate()
    }

    fun getProgress(): Int {
        return progress
    }

    fun setClockwise(isClockwise: Boolean) {
        clockwise = isClockwise
    }

    fun setProgress(progress: Int) {
        updateProgress(progress)
    }

    fun getProgressWidth(): Int {
        return progressWidth
    }

    fun setProgressWidth(progressWidth: Int) {
        this.progressWidth = progressWidth
        progressPaint!!.setStrokeWidth(progressWidth.toFloat())
    }

    fun getArcWidth(): Int {
        return arcWidth
    }

    fun setArcWidth(arcWidth: Int) {
        this.arcWidth = arcWidth
        arcPaint!!.setStrokeWidth(arcWidth.toFloat())
    }

    fun getStartAngle(): Int {
        return startAngle
    }

    fun setStartAngle(startAngle: Int) {
        this.startAngle = startAngle
        updateThumbPosition()
    }

    fun getSweepAngle(): Int {
        return sweepAngle
    }

    /**
     * progressSweep is recomputed so the current progress keeps the same proportion of the new
     * sweep.
     */
    fun setSweepAngle(sweepAngle: Int) {
        this.sweepAngle = sweepAngle
        progressSweep = progress.toFloat() / max * sweepAngle
        updateThumbPosition()
    }

    fun getArcRotation(): Int {
        return arcRotation
    }

    fun setArcRotation(arcRotation: Int) {
        this.arcRotation = arcRotation
        updateThumbPosition()
    }

    fun setRoundedEdges(roundedEdges: Boolean) {
        this.roundedEdges = roundedEdges
        if (roundedEdges) {
            arcPaint!!.setStrokeCap(Paint.Cap.ROUND)
            progressPaint!!.setStrokeCap(Paint.Cap.ROUND)
        } else {
            arcPaint!!.setStrokeCap(Paint.Cap.SQUARE)
            progressPaint!!.setStrokeCap(Paint.Cap.SQUARE)
        }
    }

    /**
     * With touchInSide on, only the inner quarter of the radius is ignored; a radius of 100 gives
     * 25. Otherwise, everything inside the radius minus half the thumb's smaller side is ignored,
     * leaving only touches near the arc. This relies on radius from onMeasure, which calls it
     * again after each measure.
     */
    fun setTouchInSide(isEnabled: Boolean) {
        val thumbHalfHeight = (thumb!!.intrinsicHeight / 2)
        val thumbHalfWidth = (thumb!!.intrinsicWidth / 2)
        touchInSide = isEnabled
        if (touchInSide) {
            touchIgnoreRadius = radius / 4.toFloat()
        } else {
            touchIgnoreRadius = radius - Math.min(thumbHalfWidth, thumbHalfHeight).toFloat()
        }
    }

    fun setOnSeekArcChangeListener(mOnSeekArcChangeListener: OnSeekArcChangeListener?) {

    }

    override fun onDraw(canvas: Canvas) {
        // Draw the background circle
        val arcBounds = this.arcRect

        // For counter-clockwise arcs the canvas is mirrored about the arc's center, so all later
        // drawing, including the thumb, is flipped.
        if (!clockwise) {
            canvas.scale(
               -1f,
                1f, arcBounds.centerX(), arcBounds.centerY()
            )
        }
        val cx = width / 2f
        val cy = height / 2f
        // This radius is local and separate from the radius field, so the disc and ring size with
        // the view and ignore padding.
        val radius = ((if (width > height) height else width) / 2 * 0.61538461538).toFloat()

        canvas.drawCircle(cx, cy, radius * 0.75f, backgroundPaint)

        // Draw the outer gradient ring
        canvas.drawCircle(cx, cy, radius, outerRingPaint)


        // Draw the arcs
        val startDeg = (startAngle + BASE_ANGLE + arcRotation).toFloat()
        canvas.drawArc(
            arcBounds,
            startDeg,
            sweepAngle.toFloat(),
            false,
            arcPaint!!
        )
        canvas.drawArc(
            arcBounds, startDeg,
            progressSweep, false, progressPaint!!
        )
        // Draw the thumb nail
        canvas.translate((centerX - thumbX).toFloat(), (centerY - thumbY).toFloat())
        thumb!!.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val minSize = min(width.toDouble(), height.toDouble()).toInt()
        centerX = (width * 0.5f).toInt()
        centerY = (height * 0.5f).toInt()
        // The arc diameter is the smaller side minus the left padding only. A 300x400 view with
        // paddingLeft 20 gives a diameter of 280, a radius of 140 and bounds (10, 60, 290, 340)
        // centered on (150, 200).
        val arcDiameter = minSize - paddingLeft
        radius = arcDiameter / 2
        // Update the arc bounds
        val top = (height / 2 - radius).toFloat()
        val left = (width / 2 - radius).toFloat()
        arcRect.set(left, top, left + arcDiameter, arcDiameter + top)
        // Update the thumb nail position
        val thumbAngle = progressSweep.toInt() + startAngle + arcRotation + 90
        thumbX = ((radius * cos(Math.toRadians(thumbAngle.toDouble()))).toInt())
        thumbY = ((radius * sin(Math.toRadians(thumbAngle.toDouble()))).toInt())
        setTouchInSide(touchInSide)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Matching end colors hide the seam where the sweep wraps. The 90° local rotation moves
        // that seam to the bottom of the outer ring.
        val colors = intArrayOf(
            Color.parseColor("#7637FF"),
            Color.parseColor("#E935F5"),
            Color.parseColor("#7637FF")
        )
        sweepGradient = SweepGradient((w / 2).toFloat(), (h / 2).toFloat(), colors, floatArrayOf(0f, 0.5f, 1f))
        outerRingPaint.setShader(sweepGradient)

        val gradientMatrix = Matrix()
        gradientMatrix.preRotate(90f, w / 2f, h / 2f)

        sweepGradient.setLocalMatrix(gradientMatrix)
    }
}
