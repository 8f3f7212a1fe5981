/*
 * Defines the Mosaic colour roles as one immutable set and builds light, dark and AMOLED palettes
 * from ColorTokens, with only primary and onPrimary open to callers. LocalColors hands a palette
 * down the composition and falls back to the light one when nothing is provided. Two extension
 * functions map a palette onto Material 3's ColorScheme and back, so Material components can draw
 * with Mosaic colours. ColorScheme has no success, warning or info roles, so the reverse mapping
 * takes those twelve roles from a base palette, and a round trip through Material keeps the other
 * twenty-six roles unchanged.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The Mosaic colour roles. Material's roles keep their Material names; success, warning and info
 * are Mosaic's own, and separator stands where Material has outlineVariant.
 */
@Immutable
data class MosaicColors(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val inverseSurface: Color,
    val inverseOnSurface: Color,
    val outline: Color,
    val separator: Color,
    val scrim: Color,
    val surfaceContainer: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val success: Color,
    val onSuccess: Color,
    val successContainer: Color,
    val onSuccessContainer: Color,
    val warning: Color,
    val onWarning: Color,
    val warningContainer: Color,
    val onWarningContainer: Color,
    val info: Color,
    val onInfo: Color,
    val infoContainer: Color,
    val onInfoContainer: Color,
)

/**
 * A static local fits a palette that rarely changes: providing a new value recomposes the whole
 * subtree under the provider instead of tracking individual readers, and code with no provider
 * above it reads the light palette.
 */
val LocalColors = staticCompositionLocalOf { mosaicLightColors() }

/**
 * Only primary and onPrimary can be overridden; primaryContainer and onPrimaryContainer stay fixed
 * tokens, so a custom primary does not retint its container. The scrim is vampireBlack with alpha
 * 0.56, the same as the light palette's scrim.
 */
fun mosaicDarkColors(
    primary: Color = ColorTokens.iris,
    onPrimary: Color = ColorTokens.white,
) =
    MosaicColors(
        primary = primary,
        onPrimary = onPrimary,
        primaryContainer = ColorTokens.pigmentBlue,
        onPrimaryContainer = ColorTokens.lavender,
        secondary = ColorTokens.vodka,
        onSecondary = ColorTokens.cetaceanBlue,
        secondaryContainer = ColorTokens.persianIndigo,
        onSecondaryContainer = ColorTokens.vodka,
        tertiary = ColorTokens.cleanGreen,
        onTertiary = ColorTokens.blueGreen,
        tertiaryContainer = ColorTokens.bangladeshGreen,
        onTertiaryContainer = ColorTokens.magicMint,
        background = ColorTokens.vampireBlack,
        onBackground = ColorTokens.white,
        surface = ColorTokens.vampireBlack,
        onSurface = ColorTokens.white,
        inverseSurface = ColorTokens.bleachedSilk,
        inverseOnSurface = ColorTokens.vampireBlack,
        outline = ColorTokens.metallicSilver,
        separator = ColorTokens.arsenic,
        scrim = ColorTokens.vampireBlack.copy(0.56f),
        surfaceContainer = ColorTokens.eerieBlack,
        error = ColorTokens.lightRed,
        onError = ColorTokens.bloodRed,
        errorContainer = ColorTokens.bloodRed,
        onErrorContainer = ColorTokens.seashell,
        success = ColorTokens.magicMint,
        onSuccess = ColorTokens.britishRacingGreen,
        successContainer = ColorTokens.britishRacingGreen,
        onSuccessContainer = ColorTokens.honeydew,
        warning = ColorTokens.crayolaYellow,
        onWarning = ColorTokens.sealBrown,
        warningContainer = ColorTokens.sealBrown,
        onWarningContainer = ColorTokens.cornsilk,
        info = ColorTokens.freshAir,
        onInfo = ColorTokens.coolBlack,
        infoContainer = ColorTokens.coolBlack,
        onInfoContainer = ColorTokens.lavenderBlue,
    )

/**
 * Starts from the dark palette with the same primary and onPrimary, then turns background, surface
 * and surfaceContainer pure black. Since surfaceContainer now equals background, anything that
 * blends between those two roles shows no change in this palette. onBackground and onSurface are
 * set to white, the value the dark palette already uses, so every other role matches the dark
 * palette.
 */
fun mosaicAmoledColors(
    primary: Color = ColorTokens.iris,
    onPrimary: Color = ColorTokens.white,
) = mosaicDarkColors(primary, onPrimary).copy(
    background = ColorTokens.black,
    onBackground = ColorTokens.white,
    surface = ColorTokens.black,
    onSurface = ColorTokens.white,
    surfaceContainer = ColorTokens.black,
)

/**
 * Uses the same two overridable roles as the dark palette. Here surfaceContainer is white while
 * background and surface are ghostWhite, so containers differ only slightly from the page behind
 * them.
 */
fun mosaicLightColors(
    primary: Color = ColorTokens.iris,
    onPrimary: Color = ColorTokens.white,
) =
    MosaicColors(
        primary = primary,
        onPrimary = onPrimary,
        primaryContainer = ColorTokens.lavender,
        onPrimaryContainer = ColorTokens.cetaceanBlue,
        secondary = ColorTokens.russianViolet,
        onSecondary = ColorTokens.white,
        secondaryContainer = ColorTokens.maximumBluePurple,
        onSecondaryContainer = ColorTokens.cetaceanBlue,
        tertiary = ColorTokens.turquoiseCyan,
        onTertiary = ColorTokens.white,
        tertiaryContainer = ColorTokens.magicMint,
        onTertiaryContainer = ColorTokens.darkJungle,
        background = ColorTokens.ghostWhite,
        onBackground = ColorTokens.vampireBlack,
        surface = ColorTokens.ghostWhite,
        onSurface = ColorTokens.vampireBlack,
        inverseSurface = ColorTokens.eerieBlack,
        inverseOnSurface = ColorTokens.white,
        outline = ColorTokens.philippineGray,
        separator = ColorTokens.platinum,
        scrim = ColorTokens.vampireBlack.copy(0.56f),
        surfaceContainer = ColorTokens.white,
        error = ColorTokens.carnelianRed,
        onError = ColorTokens.white,
        errorContainer = ColorTokens.seashell,
        onErrorContainer = ColorTokens.bloodRed,
        success = ColorTokens.crayolaGreen,
        onSuccess = ColorTokens.black,
        successContainer = ColorTokens.honeydew,
        onSuccessContainer = ColorTokens.britishRacingGreen,
        warning = ColorTokens.orangeYellow,
        onWarning = ColorTokens.black,
        warningContainer = ColorTokens.cornsilk,
        onWarningContainer = ColorTokens.sealBrown,
        info = ColorTokens.azure,
        onInfo = ColorTokens.black,
        infoContainer = ColorTokens.lavenderBlue,
        onInfoContainer = ColorTokens.coolBlack,
    )

/**
 * Every Material role is filled from a Mosaic role, even where Mosaic has no counterpart.
 * inversePrimary takes onBackground, surfaceVariant and onSurfaceVariant repeat surface and
 * onSurface, and surfaceBright plus all five surfaceContainer tiers take the single
 * surfaceContainer colour. The Fixed and FixedDim roles repeat their base colour, and the on-Fixed
 * roles repeat the matching on colour. surfaceTint and surfaceDim are Color.Unspecified, so
 * components that read them get no concrete colour from this scheme. The conversion drops success,
 * warning and info because ColorScheme has no place for them.
 */
fun MosaicColors.toMaterial3Colors(): ColorScheme = ColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer,
    inversePrimary = onBackground,
    secondary = secondary,
    onSecondary = onSecondary,
    secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary,
    onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer,
    onTertiaryContainer = onTertiaryContainer,
    background = background,
    onBackground = onBackground,
    surface = surface,
    onSurface = onSurface,
    surfaceVariant = surface,
    onSurfaceVariant = onSurface,
    surfaceTint = Color.Unspecified,
    inverseSurface = inverseSurface,
    inverseOnSurface = inverseOnSurface,
    error = error,
    onError = onError,
    errorContainer = errorContainer,
    onErrorContainer = onErrorContainer,
    outline = outline,
    outlineVariant = separator,
    scrim = scrim,
    surfaceBright = surfaceContainer,
    surfaceDim = Color.Unspecified,
    surfaceContainer = surfaceContainer,
    surfaceContainerHigh = surfaceContainer,
    surfaceContainerHighest = surfaceContainer,
    surfaceContainerLow = surfaceContainer,
    surfaceContainerLowest = surfaceContainer,
    primaryFixed = primary,
    primaryFixedDim = primary,
    onPrimaryFixed = onPrimary,
    onPrimaryFixedVariant = onPrimary,
    secondaryFixed = secondary,
    secondaryFixedDim = secondary,
    onSecondaryFixed = onSecondary,
    onSecondaryFixedVariant = onSecondary,
    tertiaryFixed = tertiary,
    tertiaryFixedDim = tertiary,
    onTertiaryFixed = onTertiary,
    onTertiaryFixedVariant = onTertiary
)

/**
 * Copies the twenty-six roles that ColorScheme shares with Mosaic, with separator read from
 * outlineVariant. The twelve success, warning and info roles come from base, because a ColorScheme
 * cannot carry them. For example, converting mosaicDarkColors() to Material and back with base =
 * mosaicDarkColors() returns an equal palette, while passing mosaicLightColors() as base keeps the
 * dark surfaces but gives light-palette status colours such as crayolaGreen for success. Material
 * roles with no Mosaic counterpart, such as surfaceVariant or the Fixed roles, are ignored.
 */
fun ColorScheme.toMosaicColors(base: MosaicColors): MosaicColors = MosaicColors(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer,
    secondary = secondary,
    onSecondary = onSecondary,
    secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary,
    onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer,
    onTertiaryContainer = onTertiaryContainer,
    background = background,
    onBackground = onBackground,
    surface = surface,
    onSurface = onSurface,
    inverseSurface = inverseSurface,
    inverseOnSurface = inverseOnSurface,
    outline = outline,
    separator = outlineVariant,
    scrim = scrim,
    surfaceContainer = surfaceContainer,
    error = error,
    onError = onError,
    errorContainer = errorContainer,
    onErrorContainer = onErrorContainer,
    success = base.success,
    onSuccess = base.onSuccess,
    successContainer = base.successContainer,
    onSuccessContainer = base.onSuccessContainer,
    warning = base.warning,
    onWarning = base.onWarning,
    warningContainer = base.warningContainer,
    onWarningContainer = base.onWarningContainer,
    info = base.info,
    onInfo = base.onInfo,
    infoContainer = base.infoContainer,
    onInfoContainer = base.onInfoContainer,
)
