/*
 * Covers two separate paths. Snackbar visuals handed to a SnackbarHostState must reach the host's
 * content as MosaicSnackbarVisuals with their type intact. Every shipped font must be readable
 * through the generated resource accessors: by path, by URI and through the collected font map.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.getFontResourceBytes
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import java.net.URI

class SnackbarAndResourcesTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun snackbarVisualsReachTheHostWithTheirType() {
        val host = SnackbarHostState()
        // Filled during composition so the snackbar can be launched from the test body afterwards.
        lateinit var scope: CoroutineScope
        rule.setContent {
            scope = rememberCoroutineScope()
            // The host's content casts the visuals to MosaicSnackbarVisuals, and that cast throws
            // if any other type arrives.
            SnackbarHost(host) { data ->
                val visuals = data.visuals as MosaicSnackbarVisuals
                Text("${visuals.type}: ${visuals.message}")
            }
        }
        // Indefinite duration keeps the snackbar on screen until the text assertion runs.
        val visuals = MosaicSnackbarVisuals("Disk almost full", null, SnackbarDuration.Indefinite, false, MosaicSnackbarType.Warning)
        rule.runOnIdle { scope.launch { host.showSnackbar(visuals) } }
        rule.onNodeWithText("Warning: Disk almost full").assertExists()
    }

    @Test
    fun everyFontAccessorAndPathResolvesToAShippedTrueTypeFile() = runBlocking {
        // Each read compares only the first four bytes of a file with these.
        val trueType = byteArrayOf(0, 1, 0, 0)
        assertArrayEquals(trueType, Res.readBytes("font/dmsans_regular.ttf").copyOf(4))
        URI(Res.getUri("font/dmsans_bold.ttf")).toURL().openStream().use { assertArrayEquals(trueType, it.readNBytes(4)) }

        val fonts = mutableMapOf<String, FontResource>()
        _collectCommonMainFont0Resources(fonts)
        // Expected to match the 18 fonts that ThemeTest finds in the theme's body family.
        assertEquals(18, fonts.size)
        val environment = getSystemResourceEnvironment()
        fonts.values.forEach { assertArrayEquals(trueType, getFontResourceBytes(environment, it).copyOf(4)) }
    }
}
