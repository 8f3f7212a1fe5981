/*
 * Resolves a status box's padding, shape and per-style colors from the current MosaicTheme. Each
 * color function switches over MosaicStatusBoxStyle, so the container, content and border colors
 * for one style come from the same status family. Shape and colors are read through composable
 * getters and functions, so they can only be used during composition.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Token-backed defaults for a status box. Colors resolve a container + foreground pair from the
 * status-family slots of the theme colors; the shape is [MosaicShapes.small].
 */
public object MosaicStatusBoxDefaults {
    public val contentPadding: PaddingValues = PaddingValues(12.dp)
    /**
     * A composable getter, so each read returns the small shape of the theme in effect at that
     * point.
     */
    public val shape: Shape
        @Composable get() = MosaicTheme.shapes.small

    @Composable
    public fun containerColor(style: MosaicStatusBoxStyle): Color = when (style) {
        MosaicStatusBoxStyle.Info -> MosaicTheme.colors.infoContainer
        MosaicStatusBoxStyle.Warning -> MosaicTheme.colors.warningContainer
        MosaicStatusBoxStyle.Error -> MosaicTheme.colors.errorContainer
        MosaicStatusBoxStyle.Success -> MosaicTheme.colors.successContainer
    }

    @Composable
    public fun contentColor(style: MosaicStatusBoxStyle): Color = when (style) {
        MosaicStatusBoxStyle.Info -> MosaicTheme.colors.onInfoContainer
        MosaicStatusBoxStyle.Warning -> MosaicTheme.colors.onWarningContainer
        MosaicStatusBoxStyle.Error -> MosaicTheme.colors.onErrorContainer
        MosaicStatusBoxStyle.Success -> MosaicTheme.colors.onSuccessContainer
    }

    @Composable
    public fun borderStroke(style: MosaicStatusBoxStyle): BorderStroke {
        val color = when (style) {
            MosaicStatusBoxStyle.Info -> MosaicTheme.colors.info
            MosaicStatusBoxStyle.Warning -> MosaicTheme.colors.warning
            MosaicStatusBoxStyle.Error -> MosaicTheme.colors.error
            MosaicStatusBoxStyle.Success -> MosaicTheme.colors.success
        }
        return BorderStroke(width = 1.dp, color = color)
    }
}
