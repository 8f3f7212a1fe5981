/*
 * Drives the Mosaic buttons through a compose test rule. Each test sets content once, finds the
 * node by its text or content description, clicks it and reads the counter inside runOnIdle, so
 * the click has been handled first. Colour checks capture the node as an image and compare single
 * pixels through assertPixel.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ButtonTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun buttonClickRunsOnClick() {
        var clicks = 0
        rule.setContent { MosaicTheme { MosaicButton(onClick = { clicks++ }) { Text("Save") } } }
        rule.onNodeWithText("Save").performClick()
        rule.runOnIdle { assertEquals(1, clicks) }
    }

    @Test
    fun disabledButtonDoesNotClickAndTakesTheDisabledColours() {
        var clicks = 0
        rule.setContent {
            // Every colour here differs, so a disabled button that drew its enabled container
            // would show red rather than blue at pixel (4, 20).
            val colors = ButtonDefaults.buttonColors(
                containerColor = Color.Red,
                contentColor = Color.White,
                disabledContainerColor = Color.Blue,
                disabledContentColor = Color.Gray,
            )
            MosaicTheme { MosaicButton(onClick = { clicks++ }, enabled = false, colors = colors) { Text("Save") } }
        }
        rule.onNodeWithText("Save").assertIsNotEnabled().performClick()
        rule.runOnIdle { assertEquals(0, clicks) }
        rule.onNodeWithText("Save").assertPixel(4, 20, Color.Blue)
    }

    @Test
    fun secondaryButtonHasAPrimaryBorder() {
        rule.setContent { MosaicTheme(isDarkMode = false) { MosaicSecondaryButton(onClick = {}) { Text("Edit") } } }
        // Pixel (0, 20) is in the leftmost column, where the border is expected to be the light
        // primary, because the theme is forced to light mode.
        rule.onNodeWithText("Edit").assertPixel(0, 20, mosaicLightColors().primary)
    }

    @Test
    fun backButtonIsDescribedBackAndRunsOnClick() {
        var clicks = 0
        // No MosaicTheme wraps this button, so it is expected to work without theme values
        // supplied.
        rule.setContent { MosaicBackButton { clicks++ } }
        rule.onNodeWithContentDescription("Back").performClick()
        rule.runOnIdle { assertEquals(1, clicks) }
    }
}
