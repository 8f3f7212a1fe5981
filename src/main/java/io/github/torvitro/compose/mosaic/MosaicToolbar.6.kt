package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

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
    scrollBarBehavior: TopAppBarScrollBehavior,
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
    onNavigateBack?.let { MosaicToolbarBackAction(onClick = onNavigateBack) }
}
