package com.quavitro.conversation.ui.utils

/**
 * Side of the conversation a message is on: LEFT for the agent's, RIGHT for the visitor's.
 */
enum class Alignment {
    LEFT,
    RIGHT
}
