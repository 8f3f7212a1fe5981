/*
 * Holds the fixed colour constants that the palette functions draw on, each a Compose Color built
 * from a packed ARGB literal. ThemeTest ties ghostWhite to the light background, vampireBlack to
 * the dark background and iris to the amoled primary, so editing one of those tokens changes that
 * palette role.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.ui.graphics.Color

object ColorTokens {
    /**
     * Named colours behind the palettes; each on-colour stays readable on the role it pairs with.
     */
    val iris = Color(0xFF5A4FCF)
    val white = Color(0xFFFFFFFF)
    /**
     * Equal in value to Color.Black, which the amoled comparison in ThemeTest uses for background,
     * surface and surfaceContainer.
     */
    val black = Color(0xFF000000)
    val pigmentBlue = Color(0xFF333399)
    val lavender = Color(0xFFE6E6FA)
    val vodka = Color(0xFFBFC0EE)
    val cetaceanBlue = Color(0xFF001440)
    val persianIndigo = Color(0xFF32127A)
    val cleanGreen = Color(0xFFC8F5E0)
    val blueGreen = Color(0xFF00666B)
    val bangladeshGreen = Color(0xFF006A4E)
    val magicMint = Color(0xFFAAF0D1)
    val vampireBlack = Color(0xFF080808)
    val bleachedSilk = Color(0xFFF2F2F2)
    val metallicSilver = Color(0xFFA8A9AD)
    val arsenic = Color(0xFF3B444B)
    val eerieBlack = Color(0xFF1B1B1B)
    val lightRed = Color(0xFFFFCCCB)
    val bloodRed = Color(0xFF660000)
    val seashell = Color(0xFFFFF5EE)
    val britishRacingGreen = Color(0xFF004225)
    val honeydew = Color(0xFFF0FFF0)
    val crayolaYellow = Color(0xFFFCE883)
    val sealBrown = Color(0xFF59260B)
    val cornsilk = Color(0xFFFFF8DC)
    val freshAir = Color(0xFFA6E7FF)
    val coolBlack = Color(0xFF002E63)
    val lavenderBlue = Color(0xFFCCCCFF)
    val russianViolet = Color(0xFF32174D)
    val maximumBluePurple = Color(0xFFACACE6)
    val turquoiseCyan = Color(0xFF00777A)
    val darkJungle = Color(0xFF1A2421)
    val ghostWhite = Color(0xFFF8F8FF)
    val philippineGray = Color(0xFF8C8C8C)
    val platinum = Color(0xFFE5E4E2)
    val carnelianRed = Color(0xFFB31B1B)
    val crayolaGreen = Color(0xFF1CAC78)
    val orangeYellow = Color(0xFFF8D568)
    val azure = Color(0xFF007FFF)
}
