// Stand-in for the maker's UI library io.github.torvitro.compose.ui, which no registry serves: a small
// working replacement with only the members that Mosaic calls, built on Material 3.
package io.github.torvitro.compose.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.PopupProperties

/** Receiver of an anchorable menu's anchor content. */
object AnchorableDropdownMenuScope

/** Focusable, so that a click outside the menu dismisses it. */
val defaultMenuProperties: PopupProperties = PopupProperties(focusable = true)

/**
 * Shows [content] as the anchor and, while [expanded], a menu of [menuContent] anchored to it. A
 * dismiss asks [onExpandedChanged] for false.
 */
@Composable
fun AnchorableDropdownMenu(
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    modifier: Modifier,
    scrollState: ScrollState,
    properties: PopupProperties,
    shape: Shape,
    containerColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    border: BorderStroke?,
    menuContent: @Composable ColumnScope.() -> Unit,
    content: @Composable AnchorableDropdownMenuScope.() -> Unit,
) {
    Box(modifier) {
        AnchorableDropdownMenuScope.content()
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChanged(false) },
            scrollState = scrollState,
            properties = properties,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            border = border,
            content = menuContent,
        )
    }
}
