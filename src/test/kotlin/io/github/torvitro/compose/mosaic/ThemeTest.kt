/*
 * Checks how MosaicTheme hands its palette, typography and shapes to both the MosaicTheme
 * accessors and MaterialTheme. It also checks how the palettes come from ColorTokens and how the
 * converters and merges between Mosaic and Material types behave. Values read inside composition
 * are captured into lateinit variables and asserted in runOnIdle, after the content has settled.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.Font
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

class ThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun darkModeProvidesTheDarkPaletteTypographyAndShapesToMosaicAndMaterial() {
        lateinit var colors: MosaicColors
        lateinit var typography: MosaicTypography
        lateinit var shapes: MosaicShapes
        // Material's primary, typography and shapes, captured together to compare with their
        // Mosaic sources.
        lateinit var material: Triple<Color, Typography, Shapes>
        rule.setContent {
            MosaicTheme(isDarkMode = true) {
                colors = MosaicTheme.colors
                typography = MosaicTheme.typography
                shapes = MosaicTheme.shapes
                material = Triple(MaterialTheme.colorScheme.primary, MaterialTheme.typography, MaterialTheme.shapes)
            }
        }
        rule.runOnIdle {
            assertEquals(mosaicDarkColors(), colors)
            // Material must see the same primary, the converted typography and the converted
            // shapes rather than separate defaults.
            assertEquals(colors.primary, material.first)
            assertEquals(typography.toMaterial3Typography(), material.second)
            assertEquals(MosaicShapes(), shapes)
            assertEquals(shapes.toMaterial3Shapes(), material.third)
        }
    }

    @Test
    fun givenColorsWinAndAPrimaryOverrideReachesMaterial() {
        // Only primary and onPrimary differ from the light defaults; onPrimary is read back from
        // Material to show the override is passed on.
        val custom = mosaicLightColors(primary = Color.Red, onPrimary = Color.Black)
        lateinit var seen: Pair<MosaicColors, Color>
        rule.setContent {
            MosaicTheme(colors = custom) { seen = MosaicTheme.colors to MaterialTheme.colorScheme.onPrimary }
        }
        rule.runOnIdle {
            assertEquals(custom, seen.first)
            assertEquals(Color.Red, seen.first.primary)
            assertEquals(Color.Black, seen.second)
        }
    }

    @Test
    fun palettesComeFromColorTokens() {
        assertEquals(ColorTokens.ghostWhite, mosaicLightColors().background)
        assertEquals(ColorTokens.vampireBlack, mosaicDarkColors().background)
        // Amoled equals the dark palette apart from the three black roles, so the dark primary is
        // this same iris token.
        assertEquals(ColorTokens.iris, mosaicAmoledColors().primary)
        // Amoled is the dark palette with black background, surface and surfaceContainer.
        val amoled = mosaicAmoledColors()
        assertEquals(
            mosaicDarkColors().copy(background = Color.Black, surface = Color.Black, surfaceContainer = Color.Black),
            amoled,
        )
    }

    @Test
    fun colorSchemeRoundTripKeepsThePaletteButForTheBaseRoles() {
        val dark = mosaicDarkColors()
        val base = mosaicLightColors()
        // Material's ColorScheme has no success, warning or info roles, so converting back takes
        // them from base; every other role is expected to survive the round trip.
        val back = dark.toMaterial3Colors().toMosaicColors(base)
        assertEquals(
            dark.copy(
                success = base.success, onSuccess = base.onSuccess,
                successContainer = base.successContainer, onSuccessContainer = base.onSuccessContainer,
                warning = base.warning, onWarning = base.onWarning,
                warningContainer = base.warningContainer, onWarningContainer = base.onWarningContainer,
                info = base.info, onInfo = base.onInfo,
                infoContainer = base.infoContainer, onInfoContainer = base.onInfoContainer,
            ),
            back,
        )
        // separator travels as Material's outlineVariant.
        assertEquals(dark.separator, dark.toMaterial3Colors().outlineVariant)
    }

    @Test
    fun themeTypographyIsTheTokensInDmSans() {
        lateinit var typography: MosaicTypography
        rule.setContent { MosaicTheme { typography = MosaicTheme.typography } }
        rule.runOnIdle {
            assertEquals(TypographyTokens.bodyMedium.fontSize, typography.bodyMedium.fontSize)
            // All styles are expected to share one family, and that family holds 18 fonts.
            assertEquals(18, (typography.bodyMedium.fontFamily as FontListFontFamily).fonts.size)
            assertEquals(typography.hero.fontFamily, typography.bodyExtraSmall.fontFamily)
        }
    }

    @Test
    fun altMergeLetsThisStyleWinAndTreatsGenericFamiliesAsNone() {
        val named = FontFamily(Font("named.ttf"))
        // The receiver's set fields win, so fontSize stays 10.sp. Unset fields such as fontWeight
        // come from the argument. The receiver's generic Serif counts as no family, so the
        // argument's named family is taken.
        val merged = TextStyle(fontSize = 10.sp, fontFamily = FontFamily.Serif)
            .altMerge(TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = named))
        assertEquals(10.sp, merged.fontSize)
        assertEquals(FontWeight.Bold, merged.fontWeight)
        assertEquals(named, merged.fontFamily)
        // A named family of this style is kept; a generic one over no family leaves none.
        assertEquals(named, TextStyle(fontFamily = named).altMerge(TextStyle(fontFamily = FontFamily.Serif)).fontFamily)
        assertNull(TextStyle(fontFamily = FontFamily.Serif).altMerge(TextStyle()).fontFamily)
    }

    @Test
    fun typographyMergeAndMaterialMapping() {
        // merge keeps the given 99.sp size and fills the unset line height from the default, which
        // is the token's value.
        val merged = MosaicTypography(bodyMedium = TextStyle(fontSize = 99.sp)).merge(MosaicTypography())
        assertEquals(99.sp, merged.bodyMedium.fontSize)
        assertEquals(TypographyTokens.bodyMedium.lineHeight, merged.bodyMedium.lineHeight)

        val mosaic = MosaicTypography()
        val material = mosaic.toMaterial3Typography()
        // The mapping is not name for name: hero fills displayMedium, bodyMedium fills bodyLarge
        // and labelSmall fills labelMedium.
        assertEquals(mosaic.hero, material.displayMedium)
        assertEquals(mosaic.headlineLarge, material.headlineMedium)
        assertEquals(mosaic.headlineSmall, material.titleLarge)
        assertEquals(mosaic.labelMedium, material.titleSmall)
        assertEquals(mosaic.bodyMedium, material.bodyLarge)
        assertEquals(mosaic.bodyExtraSmall, material.bodySmall)
        assertEquals(mosaic.labelSmall, material.labelMedium)
    }

    @Test
    fun shapesMapOntoMaterialSlots() {
        val shapes = MosaicShapes()
        val material = shapes.toMaterial3Shapes()
        // extraSmall and medium equal the XS and M tokens, while extraLarge equals the
        // MosaicShapes large value.
        assertEquals(ShapeTokens.XS, material.extraSmall)
        assertEquals(ShapeTokens.M, material.medium)
        assertEquals(shapes.large, material.extraLarge)
    }
}
