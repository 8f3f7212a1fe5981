package io.github.torvitro.compose.mosaic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Gives access to the Mosaic colors, typography and shapes of the current composition.
 */
object MosaicTheme {

    /**
     * Each getter reads the value supplied by the nearest enclosing MosaicTheme, so it only works
     * during composition.
     */
    val colors: MosaicColors
        @ReadOnlyComposable
        @Composable
        get() = LocalColors.current

    val typography: MosaicTypography
        @ReadOnlyComposable
        @Composable
        get() = LocalTypography.current

    val shapes: MosaicShapes
        @ReadOnlyComposable
        @Composable
        get() = LocalShapes.current
}
