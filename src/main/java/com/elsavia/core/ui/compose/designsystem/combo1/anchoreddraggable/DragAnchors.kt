/*
 * Names the two rest positions: closed at Start, fully revealed at End.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable

enum class DragAnchors {
    Start,
    End,
}
