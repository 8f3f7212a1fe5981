package io.github.torvitro.compose.mosaic

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/**
 * The data model for a Mosaic snackbar.
 *
 * Beyond the standard [message] and [actionLabel], it carries a [MosaicSnackbarType] ([type]).
 */
public data class MosaicSnackbarVisuals(
    override val message: String,
    override val actionLabel: String?,
    override val duration: SnackbarDuration,
    override val withDismissAction: Boolean,
    val type: MosaicSnackbarType,
) : SnackbarVisuals
