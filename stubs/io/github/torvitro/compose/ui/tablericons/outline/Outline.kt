// Stand-in for the maker's UI library io.github.torvitro.compose.ui, which no registry serves: the
// outline icons that Mosaic draws, handed on to the Tabler icons of br.com.devsrsouza.compose.icons.
package io.github.torvitro.compose.ui.tablericons.outline

import androidx.compose.ui.graphics.vector.ImageVector
import compose.icons.tablericons.Check as TablerCheck
import compose.icons.tablericons.ChevronDown as TablerChevronDown
import io.github.torvitro.compose.ui.tablericons.TablerIcons

val TablerIcons.Outline.Check: ImageVector
    get() = compose.icons.TablerIcons.TablerCheck

val TablerIcons.Outline.ChevronDown: ImageVector
    get() = compose.icons.TablerIcons.TablerChevronDown
