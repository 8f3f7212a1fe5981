package io.github.torvitro.compose.mosaic

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import io.github.torvitro.compose.ui.components.TextButton

// Navigation icon of the toolbar: a back action when a back handler is given, nothing otherwise.
@Composable
private fun MosaicToolbarNavigationIcon(onNavigateBack: (() -> Unit)?) {
    // A null handler leaves the navigation slot empty, not a disabled button.
    if (onNavigateBack != null) {
        MosaicToolbarBackAction(onClick = onNavigateBack)
    }
}

// Default tooltip box of an icon action, showing its content description.
@Composable
private fun MosaicToolbarActionTooltip(contentDescription: String, content: @Composable () -> Unit) {
    MosaicToolbarTooltipBox(contentDescription, content = content)
}

// Icon action button; without a tint the icon uses the current content color.
@Composable
private fun MosaicToolbarIconButton(
    icon: Painter,
    contentDescription: String,
    tint: Color?,
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // The content color is read inside the IconButton content, so a null tint uses whatever
        // color is in effect there rather than at the caller.
        Icon(icon, contentDescription, tint = tint ?: LocalContentColor.current)
    }
}

// Text action button tinted with the current content color, faded when disabled.
@Composable
private fun MosaicToolbarTextButton(
    text: AnnotatedString,
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Both colors come from the surrounding content color, so the text follows the toolbar's
    // color. The disabled color keeps that hue at 38% alpha; for example, white becomes white with
    // alpha 0.38.
    val colors = LocalContentColor.current.let {
        ButtonDefaults.textButtonColors(
            contentColor = it,
            disabledContentColor = it.copy(alpha = 0.38f),
        )
    }
    TextButton(text, modifier, enabled, colors = colors, onClick = onClick)
}

// Tooltip shown by the toolbar tooltip box.
@Composable
private fun TooltipScope.MosaicToolbarTooltip(tooltip: AnnotatedString) {
    // The shape comes from the Mosaic theme, so tooltips follow the theme's shapes.
    PlainTooltip(shape = MosaicTheme.shapes.extraSmall) {
        Text(tooltip)
    }
}
