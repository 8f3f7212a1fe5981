/*
 * Three public buttons (filled, outlined and text) pass every argument unchanged to
 * BaseMosaicButton and differ only in their default colors and border. BaseMosaicButton builds a
 * Box that clips to the shape, handles clicks, and paints an optional border and the background.
 * It then provides the content color and a label text style to a centered Row that holds the
 * caller's content. Two ButtonDefaults extensions supply the shared padding and the shape taken
 * from the theme.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp

@Composable
fun MosaicButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.MosaicButtonPadding,
    shape: Shape = ButtonDefaults.MosaicButtonShape,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    BaseMosaicButton(
        onClick = onClick,
        colors = colors,
        border = border,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding,
        shape = shape,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * The default border depends on enabled, so a disabled button gets a 1 dp outline in primary at
 * alpha 0.12. A border passed by the caller is used as given whatever enabled is, and passing null
 * removes the outline.
 */
@Composable
fun MosaicSecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    border: BorderStroke? = BorderStroke(
        1.dp,
        if (enabled) MosaicTheme.colors.primary else MosaicTheme.colors.primary.copy(alpha = 0.12f),
    ),
    contentPadding: PaddingValues = ButtonDefaults.MosaicButtonPadding,
    shape: Shape = ButtonDefaults.MosaicButtonShape,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    BaseMosaicButton(
        onClick = onClick,
        colors = colors,
        border = border,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding,
        shape = shape,
        interactionSource = interactionSource,
        content = content,
    )
}

@Composable
fun MosaicTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.MosaicButtonPadding,
    shape: Shape = ButtonDefaults.MosaicButtonShape,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    BaseMosaicButton(
        onClick = onClick,
        colors = colors,
        border = border,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding,
        shape = shape,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * This is a plain getter, not a composable one, so it can be read outside composition. It builds a
 * new PaddingValues on each read: 16 dp left and right, 12 dp top and bottom.
 */
val ButtonDefaults.MosaicButtonPadding get() = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

val ButtonDefaults.MosaicButtonShape: Shape
    @Composable get() = MosaicTheme.shapes.small

@Composable
fun BaseMosaicButton(
    onClick: () -> Unit,
    colors: ButtonColors,
    border: BorderStroke?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.MosaicButtonPadding,
    shape: Shape = ButtonDefaults.MosaicButtonShape,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // When the caller passes null, the source is remembered so the same instance survives
    // recomposition. A caller that passes its own source can collect press and focus interactions
    // from it.
    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }
    // Enabled picks one of the four ButtonColors values. Reading through the delegate means the
    // chosen color is looked up where it is used.
    val containerColor by rememberUpdatedState(if (enabled) colors.containerColor else colors.disabledContainerColor)
    val contentColor by rememberUpdatedState(if (enabled) colors.contentColor else colors.disabledContentColor)
    // Clip comes before clickable so the press indication is drawn inside the shape. The border is
    // added only when one is given and uses the same shape as the background.
    // PropagateMinConstraints passes the Box's minimum size to the Row, so a minimum size set
    // through the caller's modifier stretches the Row and keeps the content centered.
    Box(
        modifier = modifier
            .semantics { role = Role.Button }
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                onClick = onClick,
            )
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(containerColor, shape),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true,
    ) {
        // LabelMedium is merged over the surrounding text style, so its set values win and unset
        // ones are inherited.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalTextStyle provides LocalTextStyle.current.merge(MosaicTheme.typography.labelMedium),
        ) {
            // DefaultMinSize is applied outside the padding, so the padding counts toward the
            // minimum. With the default padding, 32 dp of the minimum width and 24 dp of the
            // minimum height go to padding, leaving less space for the content.
            Row(
                modifier = Modifier
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = ButtonDefaults.MinHeight,
                    )
                    .padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}
