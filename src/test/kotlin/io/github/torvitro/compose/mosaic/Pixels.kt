package io.github.torvitro.compose.mosaic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.captureToImage
import org.junit.Assert.assertEquals

/** Asserts the colour of the node's pixel at (x, y), counted from the far edge when negative. */
fun SemanticsNodeInteraction.assertPixel(x: Int, y: Int, expected: Color) {
    val pixels = captureToImage().toPixelMap()
    val px = if (x < 0) pixels.width + x else x
    val py = if (y < 0) pixels.height + y else y
    assertEquals("pixel ($px, $py)", "%08X".format(expected.toArgb()), "%08X".format(pixels[px, py].toArgb()))
}

/** True when the node's right-hand [width] pixels hold more than one colour: an icon is drawn there. */
fun SemanticsNodeInteraction.hasInkAtEnd(width: Int): Boolean {
    val pixels = captureToImage().toPixelMap()
    val colors = HashSet<Int>()
    for (x in pixels.width - width until pixels.width) for (y in 0 until pixels.height) colors += pixels[x, y].toArgb()
    return colors.size > 1
}
