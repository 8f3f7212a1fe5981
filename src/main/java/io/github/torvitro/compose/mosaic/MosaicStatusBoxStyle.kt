package io.github.torvitro.compose.mosaic

/**
 * The four color families a status box can take; [MosaicStatusBoxDefaults] maps each to its
 * container, content, and border colors.
 */
public enum class MosaicStatusBoxStyle { Info, Warning, Error, Success }
