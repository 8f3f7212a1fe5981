/*
 * Declares eighteen font resources, nine names each in a plain and an _italic form. Each one is a
 * lazily built FontResource reached through an extension property on Res.font. Each font has a
 * private lazy delegate that builds a FontResource with an id of the form "font:<name>" and a
 * single ResourceItem whose path is MD plus "font/<name>.ttf". The public getter only reads that
 * delegate's value. The collector function at the end registers all eighteen under their bare
 * names in a map the caller supplies, and in doing so reads every getter.
 */
package io.github.torvitro.compose.mosaic

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash

/**
 * Prefix shared by every font path below. For example, dmsans_black resolves to
 * "composeResources/io.github.torvitro.compose.mosaic/font/dmsans_black.ttf". Changing this string
 * moves all eighteen lookups at once, so it must match where the font files are packaged.
 */
private val MD: String = "composeResources/io.github.torvitro.compose.mosaic/"

/**
 * Kotlin's lazy uses its synchronized mode by default. The FontResource below is therefore built
 * on the first read of the matching Res.font property, even when reads come from several threads,
 * and every later read returns that same instance. The ResourceContentHash value belongs to this
 * delegate and stays paired with it.
 */
@ResourceContentHash(hash = 677070753)
private val dmsans_black_delegate = lazy {
      // The same bare name appears three times: in the id, in the file name and in the collector's
      // key. For example, id "font:dmsans_black", file font/dmsans_black.ttf and key
      // "dmsans_black" all use dmsans_black. The item set holds exactly one ResourceItem with an
      // empty qualifier set, so this font has a single path.
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_black", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_black.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

/**
 * This is a getter only. The first access triggers the lazy build, and later accesses return the
 * stored value without building again.
 */
val Res.font.dmsans_black: org.jetbrains.compose.resources.FontResource
    get() = dmsans_black_delegate.value

/**
 * Italic entries follow the same pattern with _italic appended to the id, the path and the
 * property name. For example, dmsans_black_italic gives id "font:dmsans_black_italic" and path MD
 * + "font/dmsans_black_italic.ttf".
 */
@ResourceContentHash(hash = 1906641849)
private val dmsans_black_italic_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_black_italic", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_black_italic.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_black_italic: org.jetbrains.compose.resources.FontResource
    get() = dmsans_black_italic_delegate.value

@ResourceContentHash(hash = -1602842013)
private val dmsans_bold_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_bold", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_bold.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_bold: org.jetbrains.compose.resources.FontResource
    get() = dmsans_bold_delegate.value

@ResourceContentHash(hash = 807458903)
private val dmsans_bold_italic_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_bold_italic", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_bold_italic.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_bold_italic: org.jetbrains.compose.resources.FontResource
    get() = dmsans_bold_italic_delegate.value

/**
 * Adding a font means copying one delegate and property pair like this one and adding a matching
 * put in the collector. Without the put, the property still works but the font is missing from the
 * collected map.
 */
@ResourceContentHash(hash = -151823947)
private val dmsans_extrabold_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_extrabold", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_extrabold.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_extrabold: org.jetbrains.compose.resources.FontResource
    get() = dmsans_extrabold_delegate.value

@ResourceContentHash(hash = 846360437)
private val dmsans_extrabold_italic_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_extrabold_italic", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_extrabold_italic.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_extrabold_italic: org.jetbrains.compose.resources.FontResource
    get() = dmsans_extrabold_italic_delegate.value

/**
 * The name inside the id string and the name inside the path string are separate literals.
 * Renaming a font means editing both, along with the property name and the collector key.
 */
@ResourceContentHash(hash = 1703434680)
private val dmsans_extralight_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_extralight", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_extralight.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_extralight: org.jetbrains.compose.resources.FontResource
    get() = dmsans_extralight_delegate.value

@ResourceContentHash(hash = -191339007)
private val dmsans_extralight_italic_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_extralight_italic", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_extralight_italic.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_extralight_italic: org.jetbrains.compose.resources.FontResource
    get() = dmsans_extralight_italic_delegate.value

@ResourceContentHash(hash = -64368344)
private val dmsans_light_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_light", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_light.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_light: org.jetbrains.compose.resources.FontResource
    get() = dmsans_light_delegate.value

@ResourceContentHash(hash = 718985190)
private val dmsans_light_italic_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_light_italic", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_light_italic.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_light_italic: org.jetbrains.compose.resources.FontResource
    get() = dmsans_light_italic_delegate.value

@ResourceContentHash(hash = 720229106)
private val dmsans_medium_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_medium", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_medium.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_medium: org.jetbrains.compose.resources.FontResource
    get() = dmsans_medium_delegate.value

@ResourceContentHash(hash = -869305140)
private val dmsans_medium_italic_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_medium_italic", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_medium_italic.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_medium_italic: org.jetbrains.compose.resources.FontResource
    get() = dmsans_medium_italic_delegate.value

@ResourceContentHash(hash = -297503197)
private val dmsans_regular_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_regular", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_regular.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_regular: org.jetbrains.compose.resources.FontResource
    get() = dmsans_regular_delegate.value

@ResourceContentHash(hash = 2084397611)
private val dmsans_regular_italic_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_regular_italic", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_regular_italic.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_regular_italic: org.jetbrains.compose.resources.FontResource
    get() = dmsans_regular_italic_delegate.value

/**
 * Every delegate passes offset = -1 and size = -1 unchanged, so all eighteen items are built the
 * same way apart from their id and path.
 */
@ResourceContentHash(hash = -1390410769)
private val dmsans_semibold_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_semibold", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_semibold.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_semibold: org.jetbrains.compose.resources.FontResource
    get() = dmsans_semibold_delegate.value

@ResourceContentHash(hash = 1410111472)
private val dmsans_semibold_italic_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_semibold_italic", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_semibold_italic.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_semibold_italic: org.jetbrains.compose.resources.FontResource
    get() = dmsans_semibold_italic_delegate.value

@ResourceContentHash(hash = 507493087)
private val dmsans_thin_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_thin", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_thin.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_thin: org.jetbrains.compose.resources.FontResource
    get() = dmsans_thin_delegate.value

/**
 * This is the last delegate. Its path, dmsans_thin_italic.ttf, must exist under MD's font folder
 * for the resource to load.
 */
@ResourceContentHash(hash = -322351545)
private val dmsans_thin_italic_delegate = lazy {
      org.jetbrains.compose.resources.FontResource(
    id = "font:dmsans_thin_italic", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(
    qualifiers = setOf(),
    path = "${MD}font/dmsans_thin_italic.ttf",
    offset = -1,
    size = -1,
      )
    )
  )
}

val Res.font.dmsans_thin_italic: org.jetbrains.compose.resources.FontResource
    get() = dmsans_thin_italic_delegate.value

/**
 * Fills the caller's map with all eighteen fonts, each keyed by its bare name without the "font:"
 * prefix. The caller owns the map: any existing key with one of these names is replaced, and other
 * entries are left untouched. Because of the InternalResourceApi annotation, callers must opt in
 * to that API.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // Each value is read through its Res.font getter, so one call to this function builds every lazy
  // delegate that has not yet been built.
  map.put("dmsans_black", Res.font.dmsans_black)
  map.put("dmsans_black_italic", Res.font.dmsans_black_italic)
  map.put("dmsans_bold", Res.font.dmsans_bold)
  map.put("dmsans_bold_italic", Res.font.dmsans_bold_italic)
  map.put("dmsans_extrabold", Res.font.dmsans_extrabold)
  map.put("dmsans_extrabold_italic", Res.font.dmsans_extrabold_italic)
  map.put("dmsans_extralight", Res.font.dmsans_extralight)
  map.put("dmsans_extralight_italic", Res.font.dmsans_extralight_italic)
  map.put("dmsans_light", Res.font.dmsans_light)
  map.put("dmsans_light_italic", Res.font.dmsans_light_italic)
  map.put("dmsans_medium", Res.font.dmsans_medium)
  map.put("dmsans_medium_italic", Res.font.dmsans_medium_italic)
  map.put("dmsans_regular", Res.font.dmsans_regular)
  map.put("dmsans_regular_italic", Res.font.dmsans_regular_italic)
  map.put("dmsans_semibold", Res.font.dmsans_semibold)
  map.put("dmsans_semibold_italic", Res.font.dmsans_semibold_italic)
  map.put("dmsans_thin", Res.font.dmsans_thin)
  // This is the last of eighteen puts, one for each delegate and property pair above. A pair
  // without a put here is reachable as a property but absent from the map.
  map.put("dmsans_thin_italic", Res.font.dmsans_thin_italic)
}
