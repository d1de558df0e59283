/*
 * Border and line widths in dp, from 0.5 to 2 dp.
 */
package fr.elsavia.designsystem.size

import androidx.compose.ui.unit.dp

class Stroke {
    companion object {
        val EXTRA_SMALL = 0.5.dp
        val SMALL = 1.dp
        val MEDIUM = 1.5.dp
        val LARGE = 2.dp
    }
}
