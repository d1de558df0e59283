/*
 * The three states a Picture can hold; new pictures start at WAITING.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.form.picture

enum class PictureState {
    WAITING, ERROR, SEND
}
