/*
 * Runs a desktop window that wires several Mosaic components to three remembered states. clicks
 * grows from the toolbar search action and from the main button, and it drives both the button
 * label and the progress bar. expanded is toggled by the indicator button and by the menu's own
 * requests. colour changes on selection and shows in the status box message.
 */
package io.github.torvitro.compose.mosaic.example

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import io.github.torvitro.compose.mosaic.MosaicButton
import io.github.torvitro.compose.mosaic.MosaicDropdownIndicatorButton
import io.github.torvitro.compose.mosaic.MosaicDropdownMenu
import io.github.torvitro.compose.mosaic.MosaicProgressBar
import io.github.torvitro.compose.mosaic.MosaicStatusBox
import io.github.torvitro.compose.mosaic.MosaicStatusBoxStyle
import io.github.torvitro.compose.mosaic.MosaicTheme
import io.github.torvitro.compose.mosaic.MosaicToolbar
import io.github.torvitro.compose.mosaic.MosaicToolbarAction

/** Opens a window with a Mosaic screen. */
fun main() = application {
    // Both the window's close request and the toolbar back arrow end the application.
    Window(onCloseRequest = ::exitApplication, title = "Mosaic") {
        MosaicTheme {
            // Remembered inside MosaicTheme's content so the values survive recomposition for the
            // life of the window.
            var clicks by remember { mutableStateOf(0) }
            var expanded by remember { mutableStateOf(false) }
            var colour by remember { mutableStateOf("Green") }
            Column(Modifier.fillMaxSize().background(MosaicTheme.colors.background)) {
                MosaicToolbar(
                    title = "Mosaic",
                    onNavigateBack = ::exitApplication,
                    actions = {
                        MosaicToolbarAction(rememberVectorPainter(Icons.Filled.Search), contentDescription = "Search") { clicks++ }
                    },
                )
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    MosaicButton(onClick = { clicks++ }) { Text("Clicked $clicks times") }
                    MosaicStatusBox(MosaicStatusBoxStyle.Success, icon = null, title = "Saved", message = "Colour: $colour")
                    // Integer remainder first, then float division: 13 clicks give 3 / 10f = 0.3,
                    // and every tenth click wraps the bar back to 0.
                    MosaicProgressBar(fraction = (clicks % 10) / 10f)
                    // As DropdownMenuTest shows, picking a new colour also requests false, which
                    // closes the menu; tapping the current colour reports nothing.
                    MosaicDropdownMenu(
                        expanded = expanded,
                        onExpandedChanged = { expanded = it },
                        items = listOf("Red", "Green", "Blue"),
                        currentItem = colour,
                        onItemSelected = { colour = it },
                    ) {
                        // The indicator asks for the opposite of expanded, so each click opens or
                        // closes the menu.
                        MosaicDropdownIndicatorButton(expanded) { expanded = it }
                    }
                }
            }
        }
    }
}
