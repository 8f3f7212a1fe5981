package io.github.torvitro.compose.mosaic

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Every field is a val, which makes the Immutable promise hold: Compose may skip recomposition
 * when an equal instance is passed. Override individual styles through copy().
 */
@Immutable
public data class MosaicTypography(
    // Hero
    val hero: TextStyle = TypographyTokens.hero,

    // Titles
    val headlineLarge: TextStyle = TypographyTokens.headlineLarge,
    val headlineMedium: TextStyle = TypographyTokens.headlineMedium,
    val headlineSmall: TextStyle = TypographyTokens.headlineSmall,

    // Labels
    val labelLarge: TextStyle = TypographyTokens.labelLarge,
    val labelMedium: TextStyle = TypographyTokens.labelMedium,
    val labelSmall: TextStyle = TypographyTokens.labelSmall,

    // Body
    val bodyLarge: TextStyle = TypographyTokens.bodyLarge,
    val bodyMedium: TextStyle = TypographyTokens.bodyMedium,
    val bodySmall: TextStyle = TypographyTokens.bodySmall,
    val bodyExtraSmall: TextStyle = TypographyTokens.bodyExtraSmall,
)
