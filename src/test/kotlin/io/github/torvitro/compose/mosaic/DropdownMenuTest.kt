/*
 * Checks the plain and exposed dropdown menus against the same rules: the anchor shows, the
 * current item carries a mark, a new tap reports the item and asks to collapse, and a tap on the
 * current item does nothing. showMenu sets the content once and after that only swaps the menu
 * state, so a loop can run both variants in one test. selected and expandedRequests gather every
 * callback across those passes. A mark counts as present when the right end of an item node holds
 * more than one colour.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class DropdownMenuTest {
    @get:Rule
    val rule = createComposeRule()

    private val selected = mutableListOf<String>()
    private val expandedRequests = mutableListOf<Boolean>()

    /**
     * One snapshot state holding exposed, items and current; writing it recomposes content that is
     * already set.
     */
    private var menu by mutableStateOf(Triple(false, listOf<String>(), null as String?))
    private var contentSet = false

    /** Shows one menu, expanded; a later call in the same test swaps it for another. */
    private fun showMenu(exposed: Boolean, items: List<String>, current: String?) {
        menu = Triple(exposed, items, current)
        // The rule takes content only once per test, so later calls change the state and wait for
        // the recomposition instead.
        if (contentSet) return rule.waitForIdle()
        contentSet = true
        rule.setContent {
            val (isExposed, menuItems, currentItem) = menu
            MosaicTheme {
                if (isExposed) {
                    MosaicExposedDropdownMenu(
                        expanded = true,
                        onExpandedChanged = { expandedRequests += it },
                        items = menuItems,
                        currentItem = currentItem,
                        onItemSelected = { selected += it },
                    ) {
                        Text("Anchor", Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).width(300.dp))
                    }
                } else {
                    MosaicDropdownMenu(
                        expanded = true,
                        onExpandedChanged = { expandedRequests += it },
                        items = menuItems,
                        currentItem = currentItem,
                        onItemSelected = { selected += it },
                    ) {
                        Text("Anchor")
                    }
                }
            }
        }
    }

    /**
     * Checks every node with the item's text, so each duplicate must carry the expected mark. The
     * item name doubles as the failure message, and 32 is the width scanned at the node's right
     * end.
     */
    private fun checkMarked(vararg marks: Pair<String, Boolean>) = marks.forEach { (item, marked) ->
        rule.onAllNodesWithText(item).fetchSemanticsNodes().indices.forEach { index ->
            assertEquals(item, marked, rule.onAllNodesWithText(item)[index].hasInkAtEnd(32))
        }
    }

    /**
     * Tapping Blue while Green is current must report Blue exactly once and ask once, with false,
     * for the menu to close.
     */
    private fun showsAnchorAndItemsMarksTheCurrentOneAndReportsANewTap(exposed: Boolean) {
        showMenu(exposed, items = listOf("Red", "Green", "Blue"), current = "Green")
        rule.onNodeWithText("Anchor").assertExists()
        checkMarked("Red" to false, "Green" to true, "Blue" to false)
        rule.onNodeWithText("Blue").performClick()
        rule.runOnIdle {
            assertEquals(listOf("Blue"), selected)
            assertEquals(listOf(false), expandedRequests)
        }
    }

    @Test
    fun dropdownShowsAnchorAndItemsMarksTheCurrentOneAndReportsANewTap() =
        showsAnchorAndItemsMarksTheCurrentOneAndReportsANewTap(exposed = false)

    @Test
    fun exposedDropdownFollowsTheSameRules() = showsAnchorAndItemsMarksTheCurrentOneAndReportsANewTap(exposed = true)

    @Test
    fun tappingTheCurrentItemReportsNothingAndKeepsTheMenuOpen() {
        // Neither list is cleared between passes, so the exposed pass also confirms that the plain
        // one reported nothing.
        for (exposed in listOf(false, true)) {
            showMenu(exposed, items = listOf("Red", "Green"), current = "Green")
            rule.onNodeWithText("Green").performClick()
            rule.runOnIdle { assertTrue(selected.isEmpty() && expandedRequests.isEmpty()) }
            // Red still being found shows the menu stayed open.
            rule.onNodeWithText("Red").assertExists()
        }
    }

    @Test
    fun withNoCurrentItemNothingIsMarkedAndAnyTapReports() {
        for (exposed in listOf(false, true)) {
            showMenu(exposed, items = listOf("Red", "Green"), current = null)
            checkMarked("Red" to false, "Green" to false)
            rule.onNodeWithText("Green").performClick()
            rule.runOnIdle { assertEquals(listOf("Green"), selected) }
            // Clearing lets the exposed pass expect exactly Green again; expandedRequests keeps
            // the false from the first tap and is not checked.
            selected.clear()
        }
    }

    @Test
    fun duplicatesOfTheCurrentItemAreAllMarked() {
        for (exposed in listOf(false, true)) {
            showMenu(exposed, items = listOf("Red", "Green", "Red"), current = "Red")
            checkMarked("Red" to true, "Green" to false)
        }
    }

    @Test
    fun indicatorButtonAsksForTheOppositeStateAndDrawsItsChevron() {
        val requests = mutableListOf<Boolean>()
        rule.setContent { MosaicTheme { MosaicDropdownIndicatorButton(expanded = false) { requests += it } } }
        val button = rule.onNode(hasClickAction())
        // The chevron is looked for in the rightmost 40 pixels; with expanded false, a click must
        // ask for true.
        assertTrue(button.hasInkAtEnd(40))
        button.performClick()
        rule.runOnIdle { assertEquals(listOf(true), requests) }
    }
}
