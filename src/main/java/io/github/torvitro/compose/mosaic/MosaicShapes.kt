package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Immutable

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
