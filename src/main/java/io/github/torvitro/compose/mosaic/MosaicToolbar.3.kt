package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color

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
                IconButton(onClick = onNavigateBack) {
                    // The auto-mirrored arrow flips to point the other way in right-to-left
                    // layouts, so it keeps pointing "back" without any per-direction check here.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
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
