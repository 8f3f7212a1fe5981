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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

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
            TopAppBar(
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
