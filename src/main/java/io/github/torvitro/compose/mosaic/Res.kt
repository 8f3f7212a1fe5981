/*
 * Reads packaged resources by prefixing the path with this package's composeResources folder,
 * either loading the bytes asynchronously or returning a URI string.
 */
package io.github.torvitro.compose.mosaic

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class)
object Res {
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/io.github.torvitro.compose.mosaic/" + path)

    /**
     * Unlike readBytes this does not suspend; pass a relative path, since the prefix already ends
     * with a slash.
     */
    fun getUri(path: String): String =
        getResourceUri("composeResources/io.github.torvitro.compose.mosaic/" + path)

    object drawable

    object string

    object array

    object plurals

    object font
}
