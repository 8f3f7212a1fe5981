/*
 * Draws a thin horizontal progress bar on a Canvas. It comes in a determinate form driven by a
 * fraction and an indeterminate form driven by an infinite animation. Both paint the full-width
 * track first and then one or two bar segments over it. Each segment goes through
 * drawProgressLine, which turns width fractions into pixels, mirrors them for right-to-left
 * layouts and keeps round or square caps inside the canvas.
 */
package io.github.torvitro.compose.mosaic

import androidx.annotation.FloatRange
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * A flat progress bar.
 */
@Composable
fun MosaicProgressBar(
    @FloatRange(from = 0.0, to = 1.0) fraction: Float,
    modifier: Modifier = Modifier,
    trackColor: Color = MosaicTheme.colors.secondaryContainer,
    barColor: Color = MosaicTheme.colors.primary,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    // Out-of-range input is clamped, so 1.3 draws a full bar and -0.2 an empty one; the clamped
    // value is recomputed only when fraction changes.
    val coercedFraction = remember(fraction) { fraction.coerceIn(0f, 1f) }
    Canvas(
        modifier
            .progressSemantics(coercedFraction)
            .fillMaxWidth()
            .height(4.dp),
    ) {
        // The stroke is as thick as the 4dp canvas, so the line fills the bar's height.
        val strokeWidth = size.height
        drawProgressLine(
            startFraction = 0f,
            endFraction = 1f,
            color = trackColor,
            strokeWidth = strokeWidth,
            strokeCap = strokeCap,
        )
        // Drawn after the track so it paints over it; at fraction 0 with a round or square cap the
        // helper draws nothing, since the segment has zero length.
        drawProgressLine(
            startFraction = 0f,
            endFraction = coercedFraction,
            color = barColor,
            strokeWidth = strokeWidth,
            strokeCap = strokeCap,
        )
    }
}

/**
 * A flat progress bar with an indeterminate state.
 */
@Composable
fun MosaicProgressBar(
    modifier: Modifier = Modifier,
    trackColor: Color = MosaicTheme.colors.secondaryContainer,
    barColor: Color = MosaicTheme.colors.primary,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    val infiniteTransition = rememberInfiniteTransition()
    // The head sweeps linearly from 0 to 1 over AnimationDuration, then restarts at 0.
    val firstLineHead by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = AnimationDuration,
                easing = AnimationEasing,
            )
        ),
    )
    // The segment is IndeterminateBarFraction wide and may run past the right end, for example
    // head 0.9 gives tail 1.1.
    val firstLineTail = firstLineHead + IndeterminateBarFraction
    // The overflow past 1 wraps to the start, so tail 1.1 gives about 0.1 here; otherwise 0 marks
    // no wrap.
    val secondLineTail = if (firstLineTail > 1f) firstLineTail - 1f else 0f
    Canvas(
        modifier
            .progressSemantics()
            .fillMaxWidth()
            .height(4.dp),
    ) {
        val strokeWidth = size.height
        drawProgressLine(
            startFraction = 0f,
            endFraction = 1f,
            color = trackColor,
            strokeWidth = strokeWidth,
            strokeCap = strokeCap,
        )
        // The wrapped segment is split into head..1 and 0..overflow, so it leaves one end and
        // re-enters at the other.
        if (secondLineTail > 0f) {
            drawProgressLine(
                startFraction = firstLineHead,
                endFraction = 1f,
                color = barColor,
                strokeWidth = strokeWidth,
                strokeCap = strokeCap,
            )
            drawProgressLine(
                startFraction = 0f,
                endFraction = secondLineTail,
                color = barColor,
                strokeWidth = strokeWidth,
                strokeCap = strokeCap,
            )
        } else {
            // On this branch the tail is at most 1, since a larger tail takes the wrapped branch.
            drawProgressLine(
                startFraction = firstLineHead,
                endFraction = firstLineTail.coerceIn(0f, 1f),
                color = barColor,
                strokeWidth = strokeWidth,
                strokeCap = strokeCap,
            )
        }
    }
}

private fun DrawScope.drawProgressLine(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap,
) {
    val width = size.width
    val height = size.height

    // Vertically centre the line
    val yOffset = height / 2

    val isLtr = layoutDirection == LayoutDirection.Ltr
    // In right-to-left layouts fractions count from the right: on width 100, start 0 and end 0.3
    // give barStart 70 and barEnd 100.
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

    // When height exceeds width, the range below would be empty and coerceIn would throw, so this
    // path avoids it.
    if (strokeCap == StrokeCap.Butt || height > width) {
        // Butt stroke cap, or no room for the caps: draw with the default cap
        drawLine(
            color = color,
            start = Offset(barStart, yOffset),
            end = Offset(barEnd, yOffset),
            strokeWidth = strokeWidth,
        )
    } else {
        // Progress line with round or square stroke cap
        val strokeCapOffset = strokeWidth / 2
        // Keep the capped ends inside the drawing area.
        val coercePoints = strokeCapOffset..(width - strokeCapOffset)
        // With width 100 and stroke 4, endpoints are kept in 2..98, so each cap's 2px overhang
        // ends at 0 and 100.
        val coercedBarStart = barStart.coerceIn(coercePoints)
        val coercedBarEnd = barEnd.coerceIn(coercePoints)
        // A zero-length capped line would still paint a cap-sized dot, so it is skipped.
        if (abs(endFraction - startFraction) > 0f) {
            drawLine(
                color = color,
                start = Offset(coercedBarStart, yOffset),
                end = Offset(coercedBarEnd, yOffset),
                strokeWidth = strokeWidth,
                cap = strokeCap,
            )
        }
    }
}

/**
 * Share of the width covered by the indeterminate segment.
 */
const val IndeterminateBarFraction = .2f
/**
 * Milliseconds for one full sweep of the indeterminate segment.
 */
const val AnimationDuration = 1500
/**
 * Linear easing keeps the sweep at constant speed.
 */
val AnimationEasing: Easing = LinearEasing
