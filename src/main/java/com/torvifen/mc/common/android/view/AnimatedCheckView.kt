/*
 * Draws a circle and then a check mark, both growing with one progress value that animateCheck
 * drives from 0 to 1. onSizeChanged fits the circle's square and the check path inside the
 * padding, so the shapes exist only after the first layout. onDraw sweeps the arc during the first
 * half of progress and traces the check during the second. A run that finishes emits on the
 * completion stream, but one canceled by a restart or by detaching emits nothing.
 */
package com.torvifen.mc.common.android.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A check mark in a circle, drawn in the theme's accent color. It stays empty until
 * [animateCheck] draws the circle and then the check.
 */
class AnimatedCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private companion object {
        const val DURATION_MS = 800L
        const val STROKE_WIDTH_DP = 4
        // Share of the animation spent on the circle; the check takes the rest.
        const val CIRCLE_SHARE = 0.5f
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // Stroke width in pixels: 4 dp at density 2.0 gives 8 px.
        strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density
        color = TypedValue().let {
            // Falls back to green when the theme does not resolve colorAccent.
            if (context.theme.resolveAttribute(android.R.attr.colorAccent, it, true)) it.data else Color.GREEN
        }
    }

    private val circle = RectF()
    private val checkMeasure = PathMeasure()
    /**
     * Reused every frame for the visible part of the check, so onDraw allocates no new path.
     */
    private val checkSegment = Path()
    private val completedSubject = PublishSubject.create<Unit>()

    private var progress = 0f
    private var animator: ValueAnimator? = null

    /**
     * Emits each time an [animateCheck] animation has run to its end.
     */
    fun animationCompleted(): Observable<Unit> = completedSubject.hide()

    /**
     * Draws the check from the start; a running animation starts over.
     */
    fun animateCheck() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                // ValueAnimator calls onAnimationEnd after onAnimationCancel as well, so this flag
                // keeps a canceled run from reporting completion.
                private var canceled = false

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!canceled) completedSubject.onNext(Unit)
                }
            })
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the stroke lies outside the path, so insetting the circle by it keeps the stroke
        // from being clipped.
        val inset = paint.strokeWidth / 2
        val size = minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom).toFloat() - 2 * inset
        // Example: with w=100, h=80, no padding and an 8 px stroke, size is 72, left 14 and top 4,
        // which centers the square.
        val left = paddingLeft + (w - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (h - paddingTop - paddingBottom - size) / 2
        circle.set(left, top, left + size, top + size)

        val check = Path().apply {
            moveTo(left + size * 0.27f, top + size * 0.52f)
            lineTo(left + size * 0.44f, top + size * 0.68f)
            lineTo(left + size * 0.74f, top + size * 0.36f)
        }
        checkMeasure.setPath(check, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress <= 0f) return
        // The arc starts at twelve o'clock. Progress 0.25 sweeps 180 degrees, and from 0.5 on the
        // full circle stays drawn.
        canvas.drawArc(circle, -90f, 360f * minOf(progress / CIRCLE_SHARE, 1f), false, paint)
        if (progress > CIRCLE_SHARE) {
            checkSegment.reset()
            // Progress 0.75 maps to (0.75 - 0.5) / 0.5, which is half of the check's length.
            checkMeasure.getSegment(0f, checkMeasure.length * (progress - CIRCLE_SHARE) / (1f - CIRCLE_SHARE), checkSegment, true)
            canvas.drawPath(checkSegment, paint)
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
