// Stand-in for the maker's UI library io.github.torvitro.compose.ui, which no registry serves: a small
// working replacement with only the members that Mosaic calls, built on Material 3.
package io.github.torvitro.compose.ui.components

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/** A Material 3 text button showing [text]. */
@Composable
fun TextButton(
    text: AnnotatedString,
    modifier: Modifier,
    enabled: Boolean,
    colors: ButtonColors,
    onClick: () -> Unit,
) {
    androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) {
        Text(text)
    }
}
