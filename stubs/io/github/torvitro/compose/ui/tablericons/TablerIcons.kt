// Stand-in for the maker's UI library io.github.torvitro.compose.ui, which no registry serves: its
// icon groups, whose icons hand on to the Tabler icons of br.com.devsrsouza.compose.icons.
package io.github.torvitro.compose.ui.tablericons

/** Tabler icons, grouped by style. */
object TablerIcons {
    object Outline
}
