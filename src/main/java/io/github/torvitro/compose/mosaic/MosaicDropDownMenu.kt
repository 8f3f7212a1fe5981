/*
 * Generic dropdown menus that show a list of items as menu rows, put a check icon on the row equal
 * to the current item, and report a newly picked item before asking to close. MosaicDropdownMenu
 * is built on AnchorableDropdownMenu, while the exposed variants are built on the Material3
 * ExposedDropdownMenuBox. The item-list exposed overload builds its rows and hands them to the
 * overload that takes free-form menuContent. None of these functions hold the open state: callers
 * pass expanded and get every change through onExpandedChanged. The indicator draws a chevron that
 * turns with expanded, and the button reports the opposite of the current state.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import io.github.torvitro.compose.ui.asPainter
import io.github.torvitro.compose.ui.components.AnchorableDropdownMenu
import io.github.torvitro.compose.ui.components.AnchorableDropdownMenuScope
import io.github.torvitro.compose.ui.components.defaultMenuProperties
import io.github.torvitro.compose.ui.tablericons.TablerIcons
import io.github.torvitro.compose.ui.tablericons.outline.Check
import io.github.torvitro.compose.ui.tablericons.outline.ChevronDown

/**
 * Each item becomes one DropdownMenuItem labelled by itemMapper, which defaults to toString. The
 * default is wrapped in remember, so the same function instance is kept across recompositions.
 * content is passed through as the anchor content of AnchorableDropdownMenu.
 */
@Composable
public fun <T> MosaicDropdownMenu(
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    items: List<T>,
    currentItem: T?,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemMapper: (T) -> String = remember { Any?::toString },
    scrollState: ScrollState = rememberScrollState(),
    properties: PopupProperties = defaultMenuProperties,
    shape: Shape = MenuDefaults.shape,
    containerColor: Color = MenuDefaults.containerColor,
    tonalElevation: Dp = MenuDefaults.TonalElevation,
    shadowElevation: Dp = MenuDefaults.ShadowElevation,
    border: BorderStroke? = null,
    content: @Composable AnchorableDropdownMenuScope.() -> Unit
) {
    AnchorableDropdownMenu(
        expanded = expanded,
        onExpandedChanged = onExpandedChanged,
        modifier = modifier,
        scrollState = scrollState,
        properties = properties,
        shape = shape,
        containerColor = containerColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = border,
        menuContent = {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(itemMapper(item)) },
                    onClick = {
                        if (currentItem == null || item != currentItem) {
                            // Clicking the row that equals currentItem does nothing, and the menu
                            // stays open. The check uses equals. When currentItem is null, every
                            // click selects. Example with items [A, B] and currentItem B: clicking
                            // A calls onItemSelected(A) and then onExpandedChanged(false), while
                            // clicking B calls nothing.
                            onItemSelected(item)
                            // The menu closes only through the caller's callback, because expanded
                            // comes from the caller. The caller must set expanded to false for the
                            // menu to hide.
                            onExpandedChanged(false)
                        }
                    },
                    trailingIcon = if (currentItem != null && item == currentItem) {
                        { Icon(painter = TablerIcons.Outline.Check.asPainter(), contentDescription = null) }
                    } else {
                        // Rows other than the current one get no trailing icon slot at all. The
                        // check is drawn only when currentItem is non-null and equals the row's
                        // item.
                        null
                    }
                )
            }
        },
        content = content
    )
}

/**
 * The Material3 box gets onExpandedChanged as its expand handler. Dismissing the menu always
 * reports false through the same callback, so every open-state change goes through one place.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun <T> MosaicExposedDropdownMenu(
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    items: List<T>,
    currentItem: T?,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemMapper: (T) -> String = remember { Any?::toString },
    scrollState: ScrollState = rememberScrollState(),
    matchAnchorWidth: Boolean = true,
    shape: Shape = MenuDefaults.shape,
    containerColor: Color = MenuDefaults.containerColor,
    tonalElevation: Dp = MenuDefaults.TonalElevation,
    shadowElevation: Dp = MenuDefaults.ShadowElevation,
    border: BorderStroke? = null,
    menuContent: @Composable ColumnScope.() -> Unit,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit
) {
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChanged,
        modifier = modifier
    ) {
        // content is placed before the menu, inside ExposedDropdownMenuBoxScope. This lets the
        // anchor content use the scope's anchor modifier, which the menu positions and sizes
        // itself against.
        content()
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChanged(false) },
            scrollState = scrollState,
            matchAnchorWidth = matchAnchorWidth,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            border = border,
            content = menuContent
        )
    }
}

/**
 * This overload differs from the one above only by having no menuContent parameter. It builds
 * menuContent from items using the same selection and check rules as MosaicDropdownMenu and
 * forwards every other argument unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun <T> MosaicExposedDropdownMenu(
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    items: List<T>,
    currentItem: T?,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemMapper: (T) -> String = remember { Any?::toString },
    scrollState: ScrollState = rememberScrollState(),
    matchAnchorWidth: Boolean = true,
    shape: Shape = MenuDefaults.shape,
    containerColor: Color = MenuDefaults.containerColor,
    tonalElevation: Dp = MenuDefaults.TonalElevation,
    shadowElevation: Dp = MenuDefaults.ShadowElevation,
    border: BorderStroke? = null,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit
) {
    MosaicExposedDropdownMenu(
        expanded = expanded,
        onExpandedChanged = onExpandedChanged,
        items = items,
        currentItem = currentItem,
        onItemSelected = onItemSelected,
        modifier = modifier,
        itemMapper = itemMapper,
        scrollState = scrollState,
        matchAnchorWidth = matchAnchorWidth,
        shape = shape,
        containerColor = containerColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = border,
        menuContent = {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(itemMapper(item)) },
                    onClick = {
                        if (currentItem == null || item != currentItem) {
                            // As in MosaicDropdownMenu, clicking the current item neither reports
                            // it nor closes the menu.
                            onItemSelected(item)
                            onExpandedChanged(false)
                        }
                    },
                    trailingIcon = if (currentItem != null && item == currentItem) {
                        { Icon(painter = TablerIcons.Outline.Check.asPainter(), contentDescription = null) }
                    } else {
                        null
                    }
                )
            }
        },
        content = content
    )
}

@Composable
internal fun MosaicDropdownIndicator(
    expanded: Boolean,
    modifier: Modifier = Modifier,
    icon: Painter = TablerIcons.Outline.ChevronDown.asPainter()
) {
    val layoutDirection = LocalLayoutDirection.current
    // The rotation direction depends on the layout direction
    val iconRotation: Float by animateFloatAsState(
        targetValue = when {
            // In left-to-right layouts the open chevron turns to -180 degrees, and in
            // right-to-left layouts to 180. Closing always goes back to 0, so the animation
            // retraces the same arc. Example: opening in LTR animates 0 to -180, and closing
            // animates -180 back to 0.
            layoutDirection == LayoutDirection.Ltr && expanded -> -180f
            expanded -> 180f
            else -> 0f
        }
    )
    // The rotation is applied in graphicsLayer at draw time, so turning the icon never changes its
    // 16dp layout size.
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = modifier
            .size(16.dp)
            .graphicsLayer { rotationZ = iconRotation }
    )
}

@Composable
public fun MosaicDropdownIndicatorButton(
    expanded: Boolean,
    modifier: Modifier = Modifier,
    icon: Painter = TablerIcons.Outline.ChevronDown.asPainter(),
    onClick: (Boolean) -> Unit
) {
    // onClick receives the requested new state, not the current one. For example, with expanded
    // false a click calls onClick(true). The parent has to pass that value back as expanded for
    // the chevron to turn.
    IconButton(
        onClick = { onClick(!expanded) },
        modifier = modifier
    ) {
        // modifier is applied to the IconButton, not to the indicator, so the indicator keeps its
        // own default modifier.
        MosaicDropdownIndicator(expanded = expanded, icon = icon)
    }
}
