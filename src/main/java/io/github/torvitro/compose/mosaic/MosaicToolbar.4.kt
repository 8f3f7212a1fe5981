package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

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
                MosaicToolbarIcon(onClick = it)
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
