package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.github.torvitro.compose.ui.components.TextButton

// Medium toolbar that moves between expandedHeight and collapsedHeight following scrollBarBehavior.
@Composable
fun MosaicToolbar(
  title: AnnotatedString?,
  modifier: Modifier = Modifier,
  navigationIcon: @Composable () -> Unit,
  titleStyle: TextStyle? = null,
  containerColor: Color = MosaicTheme.colors.background,
  titleColor: Color = MosaicTheme.colors.onBackground,
  navigationIconColor: Color = MosaicTheme.colors.onBackground,
  actionColor: Color = MosaicTheme.colors.onBackground,
  additionalContentColor: Color = MosaicTheme.colors.onBackground,
  windowInsets: WindowInsets? = TopAppBarDefaults.windowInsets,
  actions: (@Composable RowScope.() -> Unit)? = {},
  expandedHeight: Dp = TopAppBarDefaults.MediumAppBarExpandedHeight,
  collapsedHeight: Dp = TopAppBarDefaults.MediumAppBarCollapsedHeight,
  scrollBarBehavior: TopAppBarScrollBehavior? = null,
  additionalContent: (@Composable ColumnScope.() -> Unit)? = {},
) = BaseToolbar(
  modifier = modifier,
  backgroundColor = containerColor,
  windowInsets = WindowInsets(0),
  additionalContentColor = additionalContentColor,
  content = {
    // Arguments go by name, so the two Dp heights can't be swapped. scrollBarBehavior is forwarded
    // as given and may be null; the real insets go to the inner MediumTopAppBar.
    mosaicToolbarLargeContent(
      navigationIconColor = navigationIconColor,
      titleColor = titleColor,
      actionColor = actionColor,
      navigationIcon = navigationIcon,
      actions = actions ?: { },
      collapsedHeight = collapsedHeight,
      expandedHeight = expandedHeight,
      scrollBarBehavior = scrollBarBehavior,
      windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
      title = title,
      titleStyle = titleStyle,
    )
  },
  additionalContent = {
    additionalContent?.invoke(this)
  },
)

/**
 * Stacks the toolbar body above any additional content in one column, so one background color sits
 * behind both.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BaseToolbar(
    modifier: Modifier,
    backgroundColor: Color,
    windowInsets: WindowInsets,
    additionalContentColor: Color,
    content: @Composable ColumnScope.() -> Unit,
    additionalContent: @Composable ColumnScope.() -> Unit,
) {
    // The background is applied before the inset padding, so the color also fills the inset area.
    // Callers pass WindowInsets(0) here and hand the real insets to the inner TopAppBar, so
    // additional content gets no inset padding of its own.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .windowInsetsPadding(windowInsets),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()

        // Additional content is drawn with its own content color
        CompositionLocalProvider(LocalContentColor provides additionalContentColor) {
            additionalContent()
        }
    }
}

// Toolbar title: nothing for a null title, else the title in the given style (or LocalTextStyle).
@Composable
private fun MosaicToolbarLabel(title: AnnotatedString?, style: TextStyle?, color: Color) {
    title?.let { Text(text = it, style = style ?: LocalTextStyle.current, color = color) }
}

/**
 * Wraps a plain String title in an AnnotatedString. A null title stays null rather than becoming
 * empty text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MosaicToolbar(
    title: String? = null,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    titleStyle: TextStyle? = null,
    containerColor: Color = MosaicTheme.colors.background,
    titleColor: Color = MosaicTheme.colors.onBackground,
    navigationIconColor: Color = MosaicTheme.colors.onBackground,
    actionColor: Color = MosaicTheme.colors.onBackground,
    additionalContentColor: Color = MosaicTheme.colors.onBackground,
    windowInsets: WindowInsets? = TopAppBarDefaults.windowInsets,
    centerAligned: Boolean = false,
    actions: (@Composable RowScope.() -> Unit)? = {},
    additionalContent: (@Composable ColumnScope.() -> Unit)? = {},
) = MosaicToolbar(
    title = title?.let { AnnotatedString(it) },
    modifier = modifier,
    navigationIcon = navigationIcon,
    titleStyle = titleStyle,
    containerColor = containerColor,
    titleColor = titleColor,
    navigationIconColor = navigationIconColor,
    actionColor = actionColor,
    additionalContentColor = additionalContentColor,
    windowInsets = windowInsets,
    centerAligned = centerAligned,
    actions = actions,
    additionalContent = additionalContent,
)

/**
 * This component is only supported within a MosaicScaffold
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MosaicToolbar(
    title: AnnotatedString? = null,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    titleStyle: TextStyle? = null,
    containerColor: Color = MosaicTheme.colors.background,
    titleColor: Color = MosaicTheme.colors.onBackground,
    navigationIconColor: Color = MosaicTheme.colors.onBackground,
    actionColor: Color = MosaicTheme.colors.onBackground,
    additionalContentColor: Color = MosaicTheme.colors.onBackground,
    windowInsets: WindowInsets? = TopAppBarDefaults.windowInsets,
    centerAligned: Boolean = false,
    actions: (@Composable RowScope.() -> Unit)? = {},
    additionalContent: (@Composable ColumnScope.() -> Unit)? = {},
) = BaseToolbar(
    modifier = modifier,
    backgroundColor = containerColor,
    windowInsets = WindowInsets(0),
    additionalContentColor = additionalContentColor,
    content = {
        if (centerAligned) {
            // topAppBarColors takes its arguments by position: container, scrolled container
            // (transparent here), navigation icon, title, then actions. A null windowInsets falls
            // back to the defaults rather than meaning no insets.
            CenterAlignedTopAppBar(
                title = { MosaicToolbarLabel(title, style = titleStyle, color = titleColor) },
                navigationIcon = navigationIcon,
                actions = actions ?: { },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor,
                    Color.Transparent,
                    navigationIconColor,
                    titleColor,
                    actionColor
                ),
                windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            )
        } else {
            // The title slot is left empty and the label goes in the navigation slot instead, so
            // it sits directly after the icon.
            TopAppBar(
                title = { },
                navigationIcon = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        navigationIcon()

                        // Fixed 8dp gap between the icon and the label. It is present even when
                        // the title is null.
                        Spacer(modifier = Modifier.width(8.dp))

                        MosaicToolbarLabel(title, style = titleStyle, color = titleColor)
                    }
                },
                actions = actions ?: { },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor,
                    Color.Transparent,
                    navigationIconColor,
                    titleColor,
                    actionColor
                ),
                windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            )
        }
    },
    additionalContent = {
        additionalContent?.invoke(this)
    }
)

/**
 * A custom toolbar component, supporting title and navigation icons as well as
 * additional content for custom elements
 *
 * @param title The title [AnnotatedString] to be displayed at the start of the Toolbar
 * @param modifier [Modifier] to be applied to the Toolbar
 * @param onNavigateBack Called when the user clicks the back arrow. If null, the back arrow is omitted
 * @param centerAligned How the Toolbar will be aligned
 * @param containerColor The resting container color of the toolbar
 * @param titleColor The color of the Toolbar's title text
 * @param navigationIconColor The color of the Toolbar's navigation icon
 * @param actionColor The color of the actions in the Toolbar's content slot
 * @param additionalContentColor The color of the Toolbar's additional content slot
 * @param actions A slot to container action buttons at the end of the Toolbar
 * @param additionalContent A slot for any additional content to be displayed beneath the Toolbar
 */
@Composable
public fun MosaicToolbar(
    title: AnnotatedString?,
    modifier: Modifier = Modifier,
    onNavigateBack: (() -> Unit)? = null,
    titleStyle: TextStyle? = null,
    containerColor: Color = MosaicTheme.colors.background,
    titleColor: Color = MosaicTheme.colors.onBackground,
    navigationIconColor: Color = MosaicTheme.colors.onBackground,
    actionColor: Color = MosaicTheme.colors.onBackground,
    additionalContentColor: Color = MosaicTheme.colors.onBackground,
    windowInsets: WindowInsets? = TopAppBarDefaults.windowInsets,
    centerAligned: Boolean = false,
    actions: (@Composable RowScope.() -> Unit)? = {},
    additionalContent: (@Composable ColumnScope.() -> Unit)? = {}
) {
    // Delegates to the overload that takes a navigationIcon slot. Height and scroll-behavior
    // arguments are not passed here, so the target's own defaults for them apply. A null
    // windowInsets or null slots are forwarded unchanged.
    MosaicToolbar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            // The back arrow is only shown when there is somewhere to navigate back to
            if (onNavigateBack != null) {
                // onNavigateBack is a read-only parameter, so the null check above smart-casts it
                // to a non-null click handler. When it is null, the slot still runs but emits
                // nothing.
                MosaicBackButton(onClick = onNavigateBack)
            }
        },
        titleStyle = titleStyle,
        containerColor = containerColor,
        titleColor = titleColor,
        navigationIconColor = navigationIconColor,
        actionColor = actionColor,
        additionalContentColor = additionalContentColor,
        windowInsets = windowInsets,
        centerAligned = centerAligned,
        actions = actions,
        additionalContent = additionalContent
    )
}

/**
 * A custom toolbar component, supporting title and navigation icons as well as
 * additional content for custom elements
 *
 * @param title The title to be displayed at the start of the Toolbar, optional
 * @param modifier [Modifier] to be applied to the Toolbar
 * @param navigationIcon A navigation icon composable to be displayed at the start of the Toolbar
 * @param containerColor The resting container color of the toolbar
 * @param titleColor The color of the Toolbar's title text
 * @param actionColor The color of the actions in the Toolbar's content slot
 * @param navigationIconColor The color of the Toolbar's navigation icon
 * @param additionalContentColor The color of the Toolbar's additional content slot
 * @param actions A slot to container action buttons at the end of the Toolbar
 * @param additionalContent A slot for any additional content to be displayed beneath the Toolbar
 */
@Composable
public fun MosaicToolbar(
    title: String?,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    titleStyle: TextStyle? = null,
    containerColor: Color = MosaicTheme.colors.background,
    titleColor: Color = MosaicTheme.colors.onBackground,
    navigationIconColor: Color = MosaicTheme.colors.onBackground,
    actionColor: Color = MosaicTheme.colors.onBackground,
    additionalContentColor: Color = MosaicTheme.colors.onBackground,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    actions: (@Composable RowScope.() -> Unit)? = {},
    expandedHeight: Dp = TopAppBarDefaults.MediumAppBarExpandedHeight,
    collapsedHeight: Dp = TopAppBarDefaults.MediumAppBarCollapsedHeight,
    scrollBarBehavior: TopAppBarScrollBehavior? = null,
    additionalContent: (@Composable ColumnScope.() -> Unit)? = {}
) {
    // Only a non-null title is wrapped, so null stays null and an empty string becomes an empty
    // AnnotatedString rather than null. All other arguments are forwarded by name, so their order
    // here differs from the declaration without effect.
    MosaicToolbar(
        title = title?.let { AnnotatedString(it) },
        modifier = modifier,
        navigationIcon = navigationIcon,
        containerColor = containerColor,
        titleColor = titleColor,
        titleStyle = titleStyle,
        actionColor = actionColor,
        navigationIconColor = navigationIconColor,
        additionalContentColor = additionalContentColor,
        windowInsets = windowInsets,
        actions = actions,
        expandedHeight = expandedHeight,
        collapsedHeight = collapsedHeight,
        scrollBarBehavior = scrollBarBehavior,
        additionalContent = additionalContent
    )
}

/**
 * A [MosaicToolbar] with an [AnnotatedString] title that builds its navigation icon from [onNavigateBack].
 *
 * @param title The title to be displayed in the top app bar
 * @param modifier The [Modifier] to be applied to the top app bar
 * @param onNavigateBack The callback to be invoked when the navigation icon is clicked. If this is
 * null, no navigation icon will be displayed. Defaults to null
 * @param titleStyle The [TextStyle] to be applied to the [title]
 * @param containerColor The color to be used for the background of the top app bar
 * @param titleColor The color to be used for the [title]
 * @param navigationIconColor The color to be used for the navigation icon
 * @param actionColor The color to be used for the [actions]
 * @param additionalContentColor The color to be used for the [additionalContent]
 * @param windowInsets The window insets to be applied to the top app bar
 * @param actions Actions to be displayed in the top app bar
 * @param expandedHeight The height of the top app bar when expanded
 * @param collapsedHeight The height of the top app bar when collapsed
 * @param scrollBarBehavior The scroll behavior of the top app bar, if any
 * @param additionalContent Additional content to be displayed below the top app bar
 */
@Composable
fun MosaicToolbar(
    title: AnnotatedString?,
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
) {
    // The named navigationIcon argument selects the overload that takes a composable slot instead
    // of a callback. The slot lambda is passed even when onNavigateBack is null. Every other
    // argument is forwarded unchanged, so this function only turns the callback into icon content.
    MosaicToolbar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            onNavigateBack?.let {
                // When onNavigateBack is null, the let block is skipped and the slot emits
                // nothing. Otherwise the same callback instance becomes the icon's click handler.
                // Because the null check runs inside the slot during composition, switching the
                // callback between null and non-null adds or removes the icon on recomposition.
                MosaicBackButton(onClick = it)
            }
        },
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
        additionalContent = additionalContent
    )
}

/**
 * A [MosaicToolbar] that takes a [String] as a title.
 *
 * @param title The title to be displayed in the top app bar
 * @param modifier The [Modifier] to be applied to the top app bar
 * @param onNavigateBack The callback to be invoked when the navigation icon is clicked. If this is
 * null, no navigation icon will be displayed. Defaults to null
 * @param titleStyle The [TextStyle] to be applied to the [title]
 * @param containerColor The color to be used for the background of the top app bar
 * @param titleColor The color to be used for the [title]
 * @param navigationIconColor The color to be used for the navigation icon
 * @param actionColor The color to be used for the [actions]
 * @param additionalContentColor The color to be used for the [additionalContent]
 * @param windowInsets The window insets to be applied to the top app bar
 * @param centerAligned Whether the title is centered. Defaults to false
 * @param actions Actions to be displayed in the top app bar
 * @param additionalContent Additional content to be displayed below the top app bar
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
    centerAligned: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
    additionalContent: @Composable ColumnScope.() -> Unit = {},
) {
    // Naming centerAligned means this call can't resolve to the AnnotatedString overload above,
    // which has no such parameter. It goes to an overload that accepts centerAligned and
    // onNavigateBack. Expanded height, collapsed height and scroll behavior aren't passed here, so
    // they come from that overload's defaults. A null title stays null rather than becoming an
    // empty AnnotatedString.
    MosaicToolbar(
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
        centerAligned = centerAligned,
        actions = actions,
        additionalContent = additionalContent
    )
}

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
                MosaicToolbarActionTooltip(description, content)
            }
        },
    onClick: () -> Unit,
) {
    // Both branches draw this same button, and the modifier goes on the button itself rather than
    // on the tooltip wrapper.
    val content: @Composable () -> Unit = {
        MosaicToolbarIconButton(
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

/** Tooltip box taking a plain string tooltip */
@Composable
public fun MosaicToolbarTooltipBox(
    tooltip: String,
    modifier: Modifier = Modifier,
    state: TooltipState = rememberTooltipState(),
    content: @Composable () -> Unit
) {
    // The plain string is wrapped with no styling and handled by the AnnotatedString overload.
    MosaicToolbarTooltipBox(
        AnnotatedString(tooltip),
        modifier = modifier,
        state = state,
        content = content
    )
}

/** Tooltip box showing [tooltip] in a plain tooltip above [content] */
@Composable
public fun MosaicToolbarTooltipBox(
    tooltip: AnnotatedString,
    modifier: Modifier = Modifier,
    state: TooltipState = rememberTooltipState(),
    content: @Composable () -> Unit
) {
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above),
        tooltip = { MosaicToolbarTooltip(tooltip) },
        state = state,
        modifier = modifier,
        content = content
    )
}

/**
 * Reads the State on each call, so callers get the latest tooltip box lambda.
 */
private fun mosaicToolbarActionTooltip(
    updatedTooltipBox: State<@Composable (@Composable () -> Unit) -> Unit>
) = updatedTooltipBox.value

/**
 * Toolbar body drawn on a transparent container, either center aligned or start aligned.
 */
@Composable
private fun ColumnScope.mosaicToolbarContent(
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    navigationIconColor: Color,
    titleColor: Color,
    actionColor: Color,
    centerAligned: Boolean,
    title: AnnotatedString?,
    titleStyle: TextStyle?
) {
    // Only the content colors come from the caller. The container stays transparent so the
    // background behind the toolbar shows through.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        navigationIconContentColor = navigationIconColor,
        titleContentColor = titleColor,
        actionIconContentColor = actionColor
    )

    // A null title leaves the title slot empty. A null style falls back to LocalTextStyle, which
    // is read inside the slot, so it uses whatever style is in effect there.
    val titleComp: @Composable () -> Unit = {
        title?.let { Text(text = it, style = titleStyle ?: LocalTextStyle.current) }
    }

    if (centerAligned) {
        CenterAlignedTopAppBar(
            title = titleComp,
            navigationIcon = navigationIcon,
            actions = actions,
            colors = colors
        )
    } else {
        TopAppBar(title = titleComp, navigationIcon = navigationIcon, actions = actions, colors = colors)
    }
}

/** Medium toolbar body whose height follows the given scroll behavior */
@Composable
private fun ColumnScope.mosaicToolbarLargeContent(
    navigationIconColor: Color,
    titleColor: Color,
    actionColor: Color,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    collapsedHeight: Dp,
    expandedHeight: Dp,
    scrollBarBehavior: TopAppBarScrollBehavior?,
    windowInsets: WindowInsets,
    title: AnnotatedString?,
    titleStyle: TextStyle?
) {
    // The scrolled container color is also transparent, so collapsing on scroll never switches to
    // a filled background.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = Color.Transparent,
        navigationIconContentColor = navigationIconColor,
        titleContentColor = titleColor,
        actionIconContentColor = actionColor
    )

    // The scroll behavior moves the bar's height between expandedHeight and collapsedHeight.
    MediumTopAppBar(
        title = { title?.let { Text(text = it, style = titleStyle ?: LocalTextStyle.current) } },
        navigationIcon = navigationIcon,
        actions = actions,
        collapsedHeight = collapsedHeight,
        expandedHeight = expandedHeight,
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBarBehavior
    )
}

@Composable
private fun ColumnScope.baseToolbarAdditionalContent(
    additionalContent: @Composable ColumnScope.() -> Unit
) {
    additionalContent()
}

/** Shows a back action only when a navigate-back callback is given */
@Composable
private fun mosaicToolbarNavigationIcon(onNavigateBack: (() -> Unit)?) {
    // A null callback leaves the navigation slot empty instead of showing a back action that does
    // nothing.
    onNavigateBack?.let { MosaicBackButton(onClick = onNavigateBack) }
}

// Navigation icon of the toolbar: a back action when a back handler is given, nothing otherwise.
@Composable
private fun MosaicToolbarNavigationIcon(onNavigateBack: (() -> Unit)?) {
    // A null handler leaves the navigation slot empty, not a disabled button.
    if (onNavigateBack != null) {
        MosaicBackButton(onClick = onNavigateBack)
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
    contentDescription: String?,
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
