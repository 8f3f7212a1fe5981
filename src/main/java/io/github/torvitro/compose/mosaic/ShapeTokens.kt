/*
 * Shared corner shapes in rising radii of 4, 8, 12 and 16 dp, plus a fully rounded option.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ShapeTokens {
    val XS = RoundedCornerShape(4.dp)
    val S = RoundedCornerShape(8.dp)
    val M = RoundedCornerShape(12.dp)
    val L = RoundedCornerShape(16.dp)
    /**
     * CircleShape rounds each corner by half the shape's smaller side.
     */
    val Full = CircleShape
}
