package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * A null title stays null rather than becoming an empty AnnotatedString. Every other argument is
 * forwarded unchanged.
 */
@Composable
fun MosaicToolbar(
    title: String?,
    modifier: Modifier = Modifier,
    onNavigateBack: (() -> Unit)? = null,
    titleStyle: TextStyle? = null,
    containerColor: Color = MosaicTheme.colors.background,
    titleColor: Color = MosaicTheme.colors.onBackground,
    navigationIconColor: Color = MosaicTheme.colors.onBackground,
    actionColor: Color = MosaicTheme.colors.onBackground,
    additionalContentColor: Color = MosaicTheme.colors.onBackground,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.MediumAppBarExpandedHeight,
    collapsedHeight: Dp = TopAppBarDefaults.MediumAppBarCollapsedHeight,
    scrollBarBehavior: TopAppBarScrollBehavior? = null,
    additionalContent: @Composable ColumnScope.() -> Unit = {},
) = MosaicToolbar(
    title = title?.let { AnnotatedString(it) },
    modifier = modifier,
    onNavigateBack = onNavigateBack,
    titleStyle = titleStyle,
    containerColor = containerColor,
    titleColor = titleColor,
    navigationIconColor = navigationIconColor,
    actionColor = actionColor,
    additionalContentColor = additionalContentColor,
    windowInsets = windowInsets,
    actions = actions,
    expandedHeight = expandedHeight,
    collapsedHeight = collapsedHeight,
    scrollBarBehavior = scrollBarBehavior,
    additionalContent = additionalContent,
)

/**
 * The default wraps the button in a tooltip showing contentDescription, but only when it is
 * non-blank. A null, empty or whitespace-only description gives no tooltip, and the bare button is
 * drawn.
 */
@Composable
fun MosaicToolbarAction(
    icon: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color? = null,
    enabled: Boolean = true,
    tooltipBox: (@Composable (@Composable () -> Unit) -> Unit)? = contentDescription
        ?.takeIf { it.isNotBlank() }
        ?.let { description ->
            { content ->
                tooltipContent(description, content)
            }
        },
    onClick: () -> Unit,
) {
    // Both branches draw this same button, and the modifier goes on the button itself rather than
    // on the tooltip wrapper.
    val content: @Composable () -> Unit = {
        actionButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            tint = tint,
            icon = icon,
            contentDescription = contentDescription,
        )
    }

    // Reading through updated state means the latest tooltipBox passed by the caller is the one
    // invoked.
    val updatedTooltipBox by rememberUpdatedState(tooltipBox)

    if (updatedTooltipBox != null) {
        // A delegated property cannot be smart-cast after the null check, so the safe call is
        // still needed here.
        updatedTooltipBox?.invoke(content)
    } else {
        content()
    }
}
