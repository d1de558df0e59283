/*
 * Describes a countdown background; its image URL, color and description can each be null on its
 * own.
 */
package com.elsavia.data.models.home

data class HomeCountDownBackground(val accessibilityDescription: String?, val imgUrl: String?, val color: Int?)
