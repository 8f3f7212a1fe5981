/*
 * Checks MosaicToolbar, its actions and the collapsible scaffold defaults. The toolbar tests cover
 * the title and back arrow appearing only when given, and centred versus start-aligned titles.
 * They also cover a toolbar given a scroll behaviour starting at the medium expanded height and
 * shrinking to the collapsed height when a nested list is swiped. The action tests cover the
 * click, the tooltip on long press and the bare button for a blank description. The defaults test
 * drives a TopAppBarState by hand and records what titleStyle and containerColor return at each
 * composition.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class ToolbarTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Matches any node with text; used to prove a null title leaves no text behind.
     */
    private val hasText = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)

    @Test
    fun toolbarShowsTheTitleAndABackArrowThatNavigatesBack() {
        var backs = 0
        rule.setContent { MosaicTheme { MosaicToolbar(title = "Inbox", onNavigateBack = { backs++ }) } }
        rule.onNodeWithText("Inbox").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.runOnIdle { assertEquals(1, backs) }
    }

    @Test
    fun nullTitleShowsNoTextAndNullBackShowsNoArrow() {
        rule.setContent { MosaicTheme { MosaicToolbar(title = null as String?, onNavigateBack = null) } }
        rule.onAllNodes(hasText).assertCountEquals(0)
        // No clickable node means no back arrow was created.
        rule.onAllNodes(hasClickAction()).assertCountEquals(0)
    }

    @Test
    fun titleIsCentredOrStartAligned() {
        rule.setContent {
            MosaicTheme {
                Column(Modifier.width(400.dp)) {
                    MosaicToolbar(title = "Centred", centerAligned = true)
                    MosaicToolbar(title = "Start", centerAligned = false)
                }
            }
        }
        val centred = rule.onNodeWithText("Centred").getBoundsInRoot()
        // The centred title's midpoint must be within 1.dp of 200.dp, half the 400.dp column; the
        // start-aligned title must begin within the first 40.dp.
        assertEquals(200f, (centred.left + centred.right).value / 2, 1f)
        assertTrue(rule.onNodeWithText("Start").getBoundsInRoot().left < 40.dp)
    }

    @Test
    fun mediumToolbarCollapsesWithItsScrollBehaviour() {
        lateinit var behavior: TopAppBarScrollBehavior
        rule.setContent {
            // Created inside the content because the scroll behaviour factory is composable, and
            // captured so its state can be read afterwards.
            behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
            MosaicTheme {
                Column(Modifier.fillMaxSize()) {
                    MosaicToolbar(title = "Inbox", modifier = Modifier.testTag("bar"), scrollBarBehavior = behavior)
                    // The list shares the toolbar's nested scroll connection, so an upward swipe
                    // collapses the toolbar before the list itself scrolls.
                    LazyColumn(Modifier.nestedScroll(behavior.nestedScrollConnection).testTag("list")) {
                        items(100) { Text("Row $it", Modifier.height(40.dp)) }
                    }
                }
            }
        }
        rule.onNodeWithTag("bar").assertHeightIsEqualTo(TopAppBarDefaults.MediumAppBarExpandedHeight)
        rule.onNodeWithTag("list").performTouchInput { swipeUp() }
        rule.waitForIdle()
        rule.onNodeWithTag("bar").assertHeightIsEqualTo(TopAppBarDefaults.MediumAppBarCollapsedHeight)
        // A collapsedFraction of 1 means the height offset reached its limit.
        assertEquals(1f, behavior.state.collapsedFraction)
    }

    @Test
    fun toolbarActionRunsItsClickAndShowsItsDescriptionAsATooltip() {
        var clicks = 0
        rule.setContent {
            MosaicTheme { MosaicToolbarAction(ColorPainter(Color.Red), contentDescription = "Search") { clicks++ } }
        }
        rule.onNodeWithContentDescription("Search").performClick()
        rule.runOnIdle { assertEquals(1, clicks) }
        // A long click is expected to show the content description as tooltip text.
        rule.onNodeWithContentDescription("Search").performTouchInput { longClick() }
        rule.onNodeWithText("Search").assertExists()
    }

    @Test
    fun blankActionDescriptionGivesTheBareButton() {
        rule.setContent {
            MosaicTheme {
                Column {
                    // Blank and null descriptions alike must leave no long-click action, so no
                    // tooltip is wired up.
                    MosaicToolbarAction(ColorPainter(Color.Red), contentDescription = " ") {}
                    MosaicToolbarAction(ColorPainter(Color.Red), contentDescription = null) {}
                }
            }
        }
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)).assertCountEquals(0)
    }

    @Test
    fun collapsingDefaultsFollowTheCollapsedFraction() {
        // A limit of -100 with offset 0 starts at collapsedFraction 0; setting the offset to -100
        // later gives -100 / -100 = 1, fully collapsed.
        val state = TopAppBarState(initialHeightOffsetLimit = -100f, initialHeightOffset = 0f, initialContentOffset = 0f)
        val seen = mutableListOf<Pair<TextStyle, Color>>()
        lateinit var colors: MosaicColors
        lateinit var typography: MosaicTypography
        rule.setContent {
            val behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(state)
            MosaicTheme {
                colors = MosaicTheme.colors
                typography = MosaicTheme.typography
                // Appends on every composition, so the first entry records the expanded values and
                // the last records the values after the offset change triggers recomposition.
                seen += MosaicCollapsibleScaffoldDefaults.titleStyle(behavior) to
                    MosaicCollapsibleScaffoldDefaults.containerColor(behavior)
            }
        }
        // Changed on the UI thread through runOnIdle; the next runOnIdle waits for the resulting
        // recomposition.
        rule.runOnIdle { state.heightOffset = -100f }
        rule.runOnIdle {
            assertEquals(typography.headlineMedium.fontSize, seen.first().first.fontSize)
            assertEquals(colors.background, seen.first().second)
            // Fully collapsed swaps headlineMedium for headlineSmall and background for
            // surfaceContainer.
            assertEquals(typography.headlineSmall.fontSize, seen.last().first.fontSize)
            assertEquals(colors.surfaceContainer, seen.last().second)
        }
    }
}
