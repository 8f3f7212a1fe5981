package io.github.torvitro.compose.mosaic

import androidx.annotation.FloatRange
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Mosaic determinate progress indicators represent a specific percentage of completion.
 *
 * Also referred to as "finite" progress indicators, they display a fixed representation used to
 * indicate the exact percentage of work in progress. They provide users with an indication of how
 * long an operation will take.
 *
 * @param [fraction] - the progress represented as a float from `0` to `1`
 * @param [modifier] The modifier to be applied to the progress indicator.
 * @param [trackColor] The color of the track
 * @param [color] The color of the progress indication drawn on top of the track. [fraction] controls
 * the sweep portion of this arc drawn from the top of the circle in a clock-wise direction.
 * @param [strokeWidth] The stroke width for drawing the progress indicator and the track.
 * @param [strokeCap] The stroke cap styling.
 */
@Composable
fun MosaicProgressCircle(
    @FloatRange(
        from = 0.0,
        to = 1.0,
    ) fraction: Float,
    modifier: Modifier = Modifier,
    trackColor: Color = MosaicTheme.colors.secondaryContainer,
    color: Color = MosaicTheme.colors.primary,
    strokeWidth: Dp = 4.dp,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    val density = LocalDensity.current
    val stroke = with(density) { Stroke(width = strokeWidth.toPx(), cap = strokeCap) }

    // Out-of-range input is clamped so the sweep stays within 0° to 360° and the semantics value
    // stays within 0 to 1.
    val coercedProgress = fraction.coerceIn(0f, 1f)

    Canvas(
        modifier.progressSemantics(coercedProgress).size(48.dp),
        onDraw =
            remember(stroke, trackColor, color, coercedProgress) {
                {
                    // A stroke is centred on its path, so the arc is inset by half the stroke
                    // width to keep the outer edge inside the canvas. For example, a 48px canvas
                    // with a 4px stroke gives an inset of 2 and a diameter of 44.
                    val diameterOffset = stroke.width / 2
                    // Only the width is read, so the arc is sized as a circle even if the canvas
                    // height differs.
                    val arcDimen = size.width - 2 * diameterOffset
                    drawCircle(trackColor, radius = arcDimen / 2, style = stroke)
                    // Angles run clockwise from three o'clock, so -90° starts at the top. A
                    // fraction of 0.5 sweeps 180°.
                    drawArc(
                        color = color,
                        startAngle = -90f,
                        sweepAngle = 360 * coercedProgress,
                        useCenter = false,
                        topLeft = Offset(diameterOffset, diameterOffset),
                        size = Size(arcDimen, arcDimen),
                        style = stroke,
                    )
                }
            },
    )
}

/**
 * Mosaic indeterminate progress indicators express an unspecified wait time or display the length
 * of a process.
 *
 * Also referred to as "infinite" progress indicators, they display a cyclic animation with no
 * specific indication of how much time remains. They are often used to represent an activity.
 *
 * @param [modifier] The modifier to be applied to the progress indicator.
 * @param [trackColor] The color of the track.
 * @param [color] The color of the progress indication drawn on top of the track. This provided color
 * will fill an arc whose sweep grows and shrinks between `90°` and `360°` while it rotates around.
 * @param [strokeWidth] The stroke width for drawing the progress indicator and the track.
 * @param [strokeCap] The stroke cap styling.
 */
@Composable
fun MosaicProgressCircle(
    modifier: Modifier = Modifier,
    trackColor: Color = Color.Transparent,
    color: Color = MosaicTheme.colors.primary,
    strokeWidth: Dp = 4.dp,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    val density = LocalDensity.current
    val stroke = with(density) { Stroke(width = strokeWidth.toPx(), cap = strokeCap) }

    val infiniteAnimation = rememberInfiniteTransition()
    // Both animations share this duration, so the sweep turns around exactly when a rotation
    // completes.
    val rotationDuration = 1250
    // With the default restart mode, 360° and 0° look identical, so each loop joins without a
    // visible jump.
    val rotateAnimatable =
        infiniteAnimation.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(rotationDuration, easing = LinearEasing),
                ),
            label = "RotationAnimation",
        )

    val innerMinProportion = 0.25f
    // With Reverse, the sweep goes from 0.25 × 360 = 90° up to 360° and back, taking 2500ms per
    // full cycle while the rotation completes two turns.
    val innerArcAnimatable =
        infiniteAnimation.animateFloat(
            initialValue = innerMinProportion,
            targetValue = 1f,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(rotationDuration, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
        )

    // The draw lambda is keyed on the State holders rather than their values and reads `value`
    // while drawing, so animation frames only redraw and don't rebuild the lambda.
    Canvas(
        modifier.progressSemantics().size(48.dp),
        onDraw =
            remember(stroke, trackColor, rotateAnimatable, color, innerArcAnimatable) {
                {
                    val diameterOffset = stroke.width / 2
                    val arcDimen = size.width - 2 * diameterOffset
                    drawCircle(trackColor, radius = arcDimen / 2, style = stroke)
                    rotate(rotateAnimatable.value, pivot = center) {
                        drawArc(
                            color = color,
                            startAngle = 0f,
                            sweepAngle = 360f * innerArcAnimatable.value,
                            useCenter = false,
                            topLeft = Offset(diameterOffset, diameterOffset),
                            size = Size(arcDimen, arcDimen),
                            style = stroke,
                        )
                    }
                }
            },
    )
}
