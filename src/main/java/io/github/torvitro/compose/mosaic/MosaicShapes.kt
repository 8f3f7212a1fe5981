package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Mosaic's semantic, token-backed shape set, keyed on Mosaic's own t-shirt sizes.
 * [toMaterial3Shapes] maps it onto Material's shapes. The defaults are [ShapeTokens].
 */
@Immutable
public data class MosaicShapes(
    val extraSmall: CornerBasedShape = ShapeTokens.XS,
    val small: CornerBasedShape = ShapeTokens.S,
    val medium: CornerBasedShape = ShapeTokens.M,
    val large: CornerBasedShape = ShapeTokens.L,
    val full: CornerBasedShape = ShapeTokens.Full,
)

/**
 * Carries [MosaicShapes] through composition. Falls back to the default [MosaicShapes] when
 * nothing is provided.
 */
public val LocalShapes: ProvidableCompositionLocal<MosaicShapes> = staticCompositionLocalOf { MosaicShapes() }

/**
 * Maps [MosaicShapes] onto Material's [Shapes] slots: `extraSmall`, `small` and `medium` map
 * one to one, and both `large` and `extraLarge` use [MosaicShapes.large]. [MosaicShapes.full]
 * has no Material slot and is dropped.
 */
public fun MosaicShapes.toMaterial3Shapes(): Shapes = Shapes(
    extraSmall = extraSmall,
    small = small,
    medium = medium,
    large = large,
    extraLarge = large,
)
