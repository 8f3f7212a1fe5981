/*
 * Shows a back-arrow icon button and passes its click handler, enabled flag, modifier and
 * interaction source straight to IconButton, keeping no state of its own.
 */
package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Single back arrow [IconButton]. Click behaviour can be customised via [onClick].
 */
@Composable
fun MosaicBackButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClick: () -> Unit,
) {
    // The default interaction source is remembered, so it survives recomposition instead of being
    // recreated.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
    ) {
        // The AutoMirrored icon flips in right-to-left layouts, and the fixed "Back" text is the
        // content description accessibility services read.
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = "Back",
        )
    }
}
