/*
 * Draws a rounded, colored status box with an optional icon, a title and an optional message. The
 * overloads form chains that each end in the last overload. Overloads taking a
 * MosaicStatusBoxStyle look up the container color, content color and border in
 * MosaicStatusBoxDefaults and forward them to the overload that takes explicit colors. String and
 * Painter overloads wrap their values in composable slots. The slot overload lays out the icon
 * beside a title-over-message column. The final overload clips, borders, fills and pads the box,
 * and provides the content color and a base text style.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Only resolves the style into three values and forwards them, so NonRestartableComposable keeps
 * it from getting a restart scope of its own.
 */
@Composable
@NonRestartableComposable
public fun MosaicStatusBox(
  style: MosaicStatusBoxStyle,
  icon: Painter?,
  title: String,
  message: String?,
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = MosaicStatusBoxDefaults.contentPadding,
  shape: Shape = MosaicStatusBoxDefaults.shape,
  titleStyle: TextStyle = MosaicTheme.typography.labelSmall,
  messageStyle: TextStyle = MosaicTheme.typography.bodyExtraSmall,
) {
  MosaicStatusBox(
    icon = icon,
    title = title,
    message = message,
    modifier = modifier,
    containerColor = MosaicStatusBoxDefaults.containerColor(style),
    contentColor = MosaicStatusBoxDefaults.contentColor(style),
    border = MosaicStatusBoxDefaults.borderStroke(style),
    contentPadding = contentPadding,
    shape = shape,
    titleStyle = titleStyle,
    messageStyle = messageStyle,
  )
}

/**
 * Slot twin of the overload above: the same style lookup, but it forwards to the slot overload
 * with explicit colors.
 */
@Composable
@NonRestartableComposable
public fun MosaicStatusBox(
  style: MosaicStatusBoxStyle,
  icon: (@Composable () -> Unit)?,
  title: @Composable () -> Unit,
  message: (@Composable () -> Unit)?,
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = MosaicStatusBoxDefaults.contentPadding,
  shape: Shape = MosaicStatusBoxDefaults.shape,
  titleStyle: TextStyle = MosaicTheme.typography.labelSmall,
  messageStyle: TextStyle = MosaicTheme.typography.bodyExtraSmall,
) {
  MosaicStatusBox(
    icon = icon,
    title = title,
    message = message,
    modifier = modifier,
    containerColor = MosaicStatusBoxDefaults.containerColor(style),
    contentColor = MosaicStatusBoxDefaults.contentColor(style),
    border = MosaicStatusBoxDefaults.borderStroke(style),
    contentPadding = contentPadding,
    shape = shape,
    titleStyle = titleStyle,
    messageStyle = messageStyle,
  )
}

/**
 * Without a style, the defaults give the info look: infoContainer fill, onInfoContainer content
 * and a 1dp info border.
 */
@Composable
public fun MosaicStatusBox(
  icon: Painter?,
  title: String,
  message: String?,
  modifier: Modifier = Modifier,
  containerColor: Color = MosaicTheme.colors.infoContainer,
  contentColor: Color = MosaicTheme.colors.onInfoContainer,
  border: BorderStroke? = BorderStroke(1.dp, MosaicTheme.colors.info),
  contentPadding: PaddingValues = MosaicStatusBoxDefaults.contentPadding,
  shape: Shape = MosaicStatusBoxDefaults.shape,
  titleStyle: TextStyle = MosaicTheme.typography.labelSmall,
  messageStyle: TextStyle = MosaicTheme.typography.bodyExtraSmall,
) {
  // A null icon or message stays null, so the slot overload leaves that slot out instead of
  // drawing an empty one. The icon gets no content description, so it is treated as decorative and
  // the title carries the meaning.
  MosaicStatusBox(
    icon = icon?.let { @Composable { Icon(painter = it, contentDescription = null) } },
    title = { Text(title) },
    message = message?.let { @Composable { Text(it) } },
    modifier = modifier,
    containerColor = containerColor,
    contentColor = contentColor,
    border = border,
    contentPadding = contentPadding,
    shape = shape,
    titleStyle = titleStyle,
    messageStyle = messageStyle,
  )
}

/**
 * Puts the icon on the left and a title-over-message column on the right inside the base box.
 */
@Composable
public fun MosaicStatusBox(
  icon: (@Composable () -> Unit)?,
  title: @Composable () -> Unit,
  message: (@Composable () -> Unit)?,
  modifier: Modifier = Modifier,
  containerColor: Color = MosaicTheme.colors.infoContainer,
  contentColor: Color = MosaicTheme.colors.onInfoContainer,
  border: BorderStroke? = BorderStroke(1.dp, MosaicTheme.colors.info),
  contentPadding: PaddingValues = MosaicStatusBoxDefaults.contentPadding,
  shape: Shape = MosaicStatusBoxDefaults.shape,
  titleStyle: TextStyle = MosaicTheme.typography.labelSmall,
  messageStyle: TextStyle = MosaicTheme.typography.bodyExtraSmall,
) {
  MosaicStatusBox(
    modifier = modifier,
    containerColor = containerColor,
    contentColor = contentColor,
    border = border,
    contentPadding = contentPadding,
    shape = shape,
  ) {
    // Top alignment keeps the icon at the top of the row when a long message makes the text column
    // taller than the icon.
    Row(
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.Top,
    ) {
      icon?.invoke()
      // The column overrides the row's Top alignment for itself and centers vertically. For
      // example, a one-line title is centered against a taller icon.
      Column(
        modifier = Modifier.align(Alignment.CenterVertically),
        verticalArrangement = Arrangement.spacedBy(4.dp),
      ) {
        // Each slot gets its own LocalTextStyle, which replaces the bodyExtraSmall style set by
        // the base box. A Text in the slot picks it up unless that Text is given a style.
        CompositionLocalProvider(LocalTextStyle provides titleStyle) {
          title()
        }
        // With no message the column has one child, so spacedBy adds no 4dp gap below the title.
        message?.let {
          CompositionLocalProvider(LocalTextStyle provides messageStyle) {
            message()
          }
        }
      }
    }
  }
}

/**
 * Style entry point for free-form content. It resolves the three style values and forwards
 * everything to the base overload.
 */
@Composable
@NonRestartableComposable
public fun MosaicStatusBox(
  style: MosaicStatusBoxStyle,
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = MosaicStatusBoxDefaults.contentPadding,
  shape: Shape = MosaicStatusBoxDefaults.shape,
  content: @Composable ColumnScope.() -> Unit,
) {
  MosaicStatusBox(
    modifier = modifier,
    containerColor = MosaicStatusBoxDefaults.containerColor(style),
    contentColor = MosaicStatusBoxDefaults.contentColor(style),
    border = MosaicStatusBoxDefaults.borderStroke(style),
    contentPadding = contentPadding,
    shape = shape,
    content = content,
  )
}

/**
 * Base overload that every other overload ends in. A null border skips the border modifier
 * entirely.
 */
@Composable
public fun MosaicStatusBox(
  modifier: Modifier = Modifier,
  containerColor: Color = MosaicTheme.colors.infoContainer,
  contentColor: Color = MosaicTheme.colors.onInfoContainer,
  border: BorderStroke? = BorderStroke(1.dp, MosaicTheme.colors.info),
  contentPadding: PaddingValues = MosaicStatusBoxDefaults.contentPadding,
  shape: Shape = MosaicStatusBoxDefaults.shape,
  content: @Composable ColumnScope.() -> Unit,
) {
  // The caller's modifier comes first, so outer padding set by the caller lands outside the
  // border. Clip comes before the background so the fill follows the shape. Padding comes last so
  // it sits inside the fill and the border. IntrinsicSize.Min sizes the height to the content's
  // minimum intrinsic height.
  Column(
    modifier = modifier
      .clip(shape)
      .then(if (border != null) Modifier.border(border, shape) else Modifier)
      .height(IntrinsicSize.Min)
      .background(containerColor)
      .padding(contentPadding),
  ) {
    // Children that read these locals inherit the content color and a default text style. Examples
    // are an Icon's default tint and a Text without an explicit color.
    CompositionLocalProvider(
      LocalContentColor provides contentColor,
      LocalTextStyle provides MosaicTheme.typography.bodyExtraSmall,
    ) {
      // The content runs in ColumnScope, so its children stack vertically with no spacing added
      // here.
      content()
    }
  }
}
