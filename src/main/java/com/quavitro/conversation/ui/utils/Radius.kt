package com.quavitro.conversation.ui.utils

/**
 * Corner radii of a bubble, in pixels.
 */
data class Radius(
    val topLeftRadius: Int,
    val topRightRadius: Int,
    val bottomLeftRadius: Int,
    val bottomRightRadius: Int
)
