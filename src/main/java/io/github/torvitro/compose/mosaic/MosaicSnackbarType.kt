package io.github.torvitro.compose.mosaic

/**
 * The semantic type of a [MosaicSnackbarVisuals].
 */
public enum class MosaicSnackbarType {
    /** A successful operation. */
    Success,

    /** A non-fatal issue. */
    Warning,

    /** A failure. */
    Error,

    /** Neutral information. */
    Info,

    /** No particular type. */
    Default,
}
