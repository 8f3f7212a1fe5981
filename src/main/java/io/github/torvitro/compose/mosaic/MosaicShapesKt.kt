@file:JvmName("MosaicShapesKt")

package io.github.torvitro.compose.mosaic

import androidx.compose.material3.Shapes
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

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
