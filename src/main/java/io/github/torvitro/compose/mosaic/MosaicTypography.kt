/*
 * Holds the design system's eleven text styles and adapts them for use in Compose.
 * provideMosaicTypography fills any token style that has no font family with DM Sans. merge layers
 * one typography over another, slot by slot, through altMerge. toMaterial3Typography projects the
 * result onto Material 3's fifteen slots, so Material components pick up the same styles.
 * LocalTypography's default is built from the raw token styles. DM Sans is added only by
 * provideMosaicTypography, which has to run inside composition because the font family getter is
 * composable.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import org.jetbrains.compose.resources.Font

/**
 * Each slot defaults to the TypographyTokens style of the same name. As an immutable data class it
 * compares by value, and copy is how one slot is changed.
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

/**
 * Reading this without a provider yields the token styles without DM Sans. Because the local is
 * static, providing a new value recomposes the whole subtree under the provider, not only the
 * places that read it.
 */
val LocalTypography = staticCompositionLocalOf { MosaicTypography() }

/**
 * Mosaic has fewer slots than Material 3, so some styles fill several slots and most shift down a
 * step. For example, Material bodyLarge receives Mosaic bodyMedium, and hero fills both
 * displayLarge and displayMedium.
 */
fun MosaicTypography.toMaterial3Typography(): Typography {
    return Typography(
        displayLarge = hero,
        displayMedium = hero,
        displaySmall = headlineLarge,
        headlineLarge = headlineLarge,
        headlineMedium = headlineLarge,
        headlineSmall = headlineMedium,
        titleLarge = headlineSmall,
        titleMedium = labelLarge,
        titleSmall = labelMedium,
        bodyLarge = bodyMedium,
        bodyMedium = bodySmall,
        bodySmall = bodyExtraSmall,
        labelLarge = labelMedium,
        labelMedium = labelSmall,
        labelSmall = labelSmall,
    )
}

/**
 * A style whose token already names a family keeps it, generic families included. Only styles with
 * a null family receive DM Sans.
 */
@Composable
fun provideMosaicTypography(): MosaicTypography = MosaicTypography(
    hero = TypographyTokens.hero.withDefaultFontFamily(DMSansFontFamily),
    headlineLarge = TypographyTokens.headlineLarge.withDefaultFontFamily(DMSansFontFamily),
    headlineMedium = TypographyTokens.headlineMedium.withDefaultFontFamily(DMSansFontFamily),
    headlineSmall = TypographyTokens.headlineSmall.withDefaultFontFamily(DMSansFontFamily),
    labelLarge = TypographyTokens.labelLarge.withDefaultFontFamily(DMSansFontFamily),
    labelMedium = TypographyTokens.labelMedium.withDefaultFontFamily(DMSansFontFamily),
    labelSmall = TypographyTokens.labelSmall.withDefaultFontFamily(DMSansFontFamily),
    bodyLarge = TypographyTokens.bodyLarge.withDefaultFontFamily(DMSansFontFamily),
    bodyMedium = TypographyTokens.bodyMedium.withDefaultFontFamily(DMSansFontFamily),
    bodySmall = TypographyTokens.bodySmall.withDefaultFontFamily(DMSansFontFamily),
    bodyExtraSmall = TypographyTokens.bodyExtraSmall.withDefaultFontFamily(DMSansFontFamily),
)

/**
 * The receiver's settings win in every slot, and other fills the gaps. For example, a receiver
 * slot with Serif at 20.sp merged over other's DM Sans at 16.sp Bold gives DM Sans, 20.sp, Bold.
 */
fun MosaicTypography.merge(other: MosaicTypography): MosaicTypography {
    return copy(
        hero = hero.altMerge(other.hero),
        headlineLarge = headlineLarge.altMerge(other.headlineLarge),
        headlineMedium = headlineMedium.altMerge(other.headlineMedium),
        headlineSmall = headlineSmall.altMerge(other.headlineSmall),
        labelLarge = labelLarge.altMerge(other.labelLarge),
        labelMedium = labelMedium.altMerge(other.labelMedium),
        labelSmall = labelSmall.altMerge(other.labelSmall),
        bodyLarge = bodyLarge.altMerge(other.bodyLarge),
        bodyMedium = bodyMedium.altMerge(other.bodyMedium),
        bodySmall = bodySmall.altMerge(other.bodySmall),
        bodyExtraSmall = bodyExtraSmall.altMerge(other.bodyExtraSmall),
    )
}

/**
 * Unlike altMerge, a generic family such as FontFamily.Monospace counts as set here and is kept.
 */
private fun TextStyle.withDefaultFontFamily(family: FontFamily): TextStyle {
    return if (fontFamily != null) this else copy(fontFamily = family)
}

// Merges this style over [other], falling back to other's font family when this one has none or only a generic one
fun TextStyle.altMerge(other: TextStyle): TextStyle {
    // If this style's family is generic and other's is null, the copy sets null, so the result has
    // no family at all.
    val style = if (fontFamily != null && fontFamily !is GenericFontFamily) this else copy(fontFamily = other.fontFamily)
    // The order matters: other.merge(style) lets every non-null value in style override other's
    // value.
    return other.merge(style)
}

/**
 * Registers eighteen fonts, nine weights each in normal and italic. Compose chooses the closest
 * registered weight and style for each request. The getter works only inside composition and
 * builds a new FontFamily on every read.
 */
val DMSansFontFamily: FontFamily
    @Composable get() = FontFamily(
        Font(Res.font.dmsans_black, weight = FontWeight.Black, style = FontStyle.Normal),
        Font(Res.font.dmsans_black_italic, weight = FontWeight.Black, style = FontStyle.Italic),

        Font(Res.font.dmsans_bold, weight = FontWeight.Bold, style = FontStyle.Normal),
        Font(Res.font.dmsans_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),

        Font(Res.font.dmsans_extrabold, weight = FontWeight.ExtraBold, style = FontStyle.Normal),
        Font(Res.font.dmsans_extrabold_italic, weight = FontWeight.ExtraBold, style = FontStyle.Italic),

        Font(Res.font.dmsans_extralight, weight = FontWeight.ExtraLight, style = FontStyle.Normal),
        Font(Res.font.dmsans_extralight_italic, weight = FontWeight.ExtraLight, style = FontStyle.Italic),

        Font(Res.font.dmsans_light, weight = FontWeight.Light, style = FontStyle.Normal),
        Font(Res.font.dmsans_light_italic, weight = FontWeight.Light, style = FontStyle.Italic),

        Font(Res.font.dmsans_medium, weight = FontWeight.Medium, style = FontStyle.Normal),
        Font(Res.font.dmsans_medium_italic, weight = FontWeight.Medium, style = FontStyle.Italic),

        Font(Res.font.dmsans_regular, weight = FontWeight.Normal, style = FontStyle.Normal),
        Font(Res.font.dmsans_regular_italic, weight = FontWeight.Normal, style = FontStyle.Italic),

        Font(Res.font.dmsans_semibold, weight = FontWeight.SemiBold, style = FontStyle.Normal),
        Font(Res.font.dmsans_semibold_italic, weight = FontWeight.SemiBold, style = FontStyle.Italic),

        Font(Res.font.dmsans_thin, weight = FontWeight.Thin, style = FontStyle.Normal),
        Font(Res.font.dmsans_thin_italic, weight = FontWeight.Thin, style = FontStyle.Italic),
    )
