/*
 * Three-state reaction, where NONE stands for neither LIKE nor DISLIKE.
 */
package com.elsavia.ui.chatbot

enum class Reaction {
    NONE,
    LIKE,
    DISLIKE
}
