package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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

/**
 * The Mosaic theme to style components with.
 *
 * @param isDarkMode true, if the Mosaic theme should have a dark colors set, otherwise false
 * @param typography to define the theme typography settings
 * @param shapes to define the theme shape settings
 * @param content the content that is themed
 */
@Composable
fun MosaicTheme(
    isDarkMode: Boolean = isSystemInDarkTheme(),
    typography: MosaicTypography = MosaicTheme.typography,
    shapes: MosaicShapes = MosaicTheme.shapes,
    content: @Composable () -> Unit
) {
    // Dark mode only picks between the two preset palettes. Custom colors go through the overload
    // below.
    val colors = when {
        isDarkMode -> mosaicDarkColors()
        else -> mosaicLightColors()
    }
    MosaicTheme(
        colors = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}

@Composable
fun MosaicTheme(
    colors: MosaicColors,
    typography: MosaicTypography = MosaicTheme.typography,
    shapes: MosaicShapes = MosaicTheme.shapes,
    content: @Composable () -> Unit
) {
    // Material and the Mosaic locals both get this merged typography, so the two stay consistent.
    val mosaicTypography = typography.merge(provideMosaicTypography())
    MaterialTheme(
        colorScheme = colors.toMaterial3Colors(),
        typography = mosaicTypography.toMaterial3Typography(),
        shapes = shapes.toMaterial3Shapes()
    ) {
        // Provided inside MaterialTheme, so these values override any same locals that
        // MaterialTheme sets.
        ProvideMosaicCompositionLocals(colors, mosaicTypography, shapes, content)
    }
}

@Composable
fun ProvideMosaicCompositionLocals(
    colors: MosaicColors,
    typography: MosaicTypography,
    shapes: MosaicShapes,
    content: @Composable () -> Unit
) {
    // Reads the text style in effect before this provider, so fields that bodyMedium leaves unset
    // keep their outer values.
    val mergedStyle = LocalTextStyle.current.merge(typography.bodyMedium)

    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalShapes provides shapes,
        LocalTextStyle provides mergedStyle,
        content = content
    )
}
