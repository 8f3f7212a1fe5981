package io.github.torvitro.compose.mosaic

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp

/**
 * Defaults used by the collapsible scaffold.
 */
object MosaicCollapsibleScaffoldDefaults {

    /**
     * Default title text style based on [scrollBehaviour].
     */
    @Composable
    fun titleStyle(
        scrollBehaviour: TopAppBarScrollBehavior,
        expandedStyle: TextStyle = MosaicTheme.typography.headlineMedium,
        collapsedStyle: TextStyle = MosaicTheme.typography.headlineSmall,
    ): TextStyle = lerp(expandedStyle, collapsedStyle, scrollBehaviour.state.collapsedFraction)

    /**
     * Default container color based on [scrollBehaviour].
     */
    @Composable
    fun containerColor(
        scrollBehaviour: TopAppBarScrollBehavior,
        expandedColor: Color = MosaicTheme.colors.background,
        collapsedColor: Color = MosaicTheme.colors.surfaceContainer,
    ): Color = lerp(expandedColor, collapsedColor, scrollBehaviour.state.collapsedFraction)
}
