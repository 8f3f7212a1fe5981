// Stand-in for the maker's UI library io.github.torvitro.compose.ui, which no registry serves: a small
// working replacement with only the members that Mosaic calls.
package io.github.torvitro.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** Paints this vector. */
@Composable
fun ImageVector.asPainter(): Painter = rememberVectorPainter(this)
