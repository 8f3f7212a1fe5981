/*
 * Checks the status box and the progress indicators through layout positions, semantics and
 * sampled pixels. The status box tests cover the title moving right when an icon is present, a
 * null icon and message being left out, and one container, content and border colour per style.
 * The progress tests cover where the bar splits, the clockwise sweep, clamping of out-of-range
 * fractions, and the overloads without a fraction reporting indeterminate progress.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertRangeInfoEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test

class StatusAndProgressTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Matches any node with text; used to count that only the title shows.
     */
    private val hasText = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)

    @Test
    fun statusBoxShowsTitleMessageAndIconInItsStyle() {
        rule.setContent {
            MosaicTheme(isDarkMode = false) {
                MosaicStatusBox(
                    style = MosaicStatusBoxStyle.Warning,
                    icon = ColorPainter(Color.Magenta),
                    title = "Careful",
                    message = "Disk almost full",
                    modifier = Modifier.testTag("box"),
                )
            }
        }
        // With an icon the title starts at 48.dp, against 12.dp without one, so the icon and its
        // spacing take 36.dp.
        rule.onNodeWithText("Careful").assertLeftPositionInRootIsEqualTo(48.dp)
        rule.onNodeWithText("Disk almost full").assertExists()
        // Pixel (20, 20) is expected to be onWarningContainer rather than the painter's magenta,
        // matching the box's content colour.
        rule.onNodeWithTag("box").assertPixel(20, 20, mosaicLightColors().onWarningContainer)
        // A negative x counts from the right edge, so four pixels in from the top-right corner
        // must be the plain container.
        rule.onNodeWithTag("box").assertPixel(-4, 4, mosaicLightColors().warningContainer)
    }

    @Test
    fun nullIconAndMessageAreLeftOut() {
        rule.setContent {
            MosaicTheme { MosaicStatusBox(MosaicStatusBoxStyle.Info, icon = null, title = "Saved", message = null) }
        }
        rule.onNodeWithText("Saved").assertLeftPositionInRootIsEqualTo(12.dp)
        rule.onAllNodes(hasText).assertCountEquals(1)
    }

    @Test
    fun eachStatusStyleHasItsOwnContainerContentAndBorderColours() {
        // The same dark palette supplies both the expected roles and the theme below, so the
        // comparison stays within one palette.
        val colors = mosaicDarkColors()
        val expected = mapOf(
            MosaicStatusBoxStyle.Info to Triple(colors.infoContainer, colors.onInfoContainer, colors.info),
            MosaicStatusBoxStyle.Warning to Triple(colors.warningContainer, colors.onWarningContainer, colors.warning),
            MosaicStatusBoxStyle.Error to Triple(colors.errorContainer, colors.onErrorContainer, colors.error),
            MosaicStatusBoxStyle.Success to Triple(colors.successContainer, colors.onSuccessContainer, colors.success),
        )
        rule.setContent {
            MosaicTheme(isDarkMode = true) {
                Column {
                    // Each box is 100.dp wide and holds a 20.dp square painted with
                    // LocalContentColor, so the square shows whatever content colour the style
                    // provides.
                    expected.keys.forEach { style ->
                        MosaicStatusBox(style, Modifier.testTag(style.name).width(100.dp)) {
                            Box(Modifier.size(20.dp).background(LocalContentColor.current))
                        }
                    }
                }
            }
        }
        expected.forEach { (style, roles) ->
            val box = rule.onNodeWithTag(style.name)
            // Near the top-right corner is the container, inside the square is the content colour,
            // and the leftmost column is the border in the style's base colour.
            box.assertPixel(-6, 6, roles.first)
            box.assertPixel(22, 22, roles.second)
            box.assertPixel(0, 22, roles.third)
        }
    }

    @Test
    fun progressBarDrawsTheFractionOverTheTrack() {
        rule.setContent {
            // The colours are passed by position. The test expects Color.Red at x = 50 and
            // Color.Blue at x = 150, so the 0.5 fraction splits the bar between those points, and
            // Butt caps add no rounded overhang at the split.
            MosaicProgressBar(0.5f, Modifier.width(200.dp), Color.Blue, Color.Red, StrokeCap.Butt)
        }
        val bar = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
        bar.assertRangeInfoEquals(ProgressBarRangeInfo(0.5f, 0f..1f))
        bar.assertPixel(50, 2, Color.Red)
        bar.assertPixel(150, 2, Color.Blue)
    }

    @Test
    fun progressCircleSweepsTheFractionClockwiseFromTheTop() {
        rule.setContent { MosaicProgressCircle(0.25f, trackColor = Color.Blue, color = Color.Red) }
        val circle = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
        circle.assertRangeInfoEquals(ProgressBarRangeInfo(0.25f, 0f..1f))
        // A quarter sweep clockwise from twelve o'clock covers the top-right quadrant, so (39, 8)
        // lies on the red arc and (8, 39) only on the blue track.
        circle.assertPixel(39, 8, Color.Red)
        circle.assertPixel(8, 39, Color.Blue)
    }

    @Test
    fun fractionsAreClampedAndIndeterminateIndicatorsSaySo() {
        rule.setContent {
            Column {
                MosaicProgressBar(-0.5f, Modifier.testTag("barLow"))
                MosaicProgressBar(1.5f, Modifier.testTag("barHigh"))
                MosaicProgressCircle(-0.5f, Modifier.testTag("circleLow"))
                MosaicProgressCircle(1.5f, Modifier.testTag("circleHigh"))
                MosaicProgressBar(Modifier.testTag("bar"))
                MosaicProgressCircle(Modifier.testTag("circle"))
            }
        }
        // -0.5 is expected to clamp to 0 and 1.5 to 1, for both bars and circles.
        listOf("barLow" to 0f, "barHigh" to 1f, "circleLow" to 0f, "circleHigh" to 1f).forEach { (tag, value) ->
            rule.onNodeWithTag(tag).assertRangeInfoEquals(ProgressBarRangeInfo(value, 0f..1f))
        }
        rule.onNodeWithTag("bar").assertRangeInfoEquals(ProgressBarRangeInfo.Indeterminate)
        rule.onNodeWithTag("circle").assertRangeInfoEquals(ProgressBarRangeInfo.Indeterminate)
    }
}
