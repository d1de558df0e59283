/*
 * Describes a countdown logo as an optional image URL and an optional accessibility description.
 */
package com.elsavia.data.models.home

data class HomeCountDownLogo(val accessibilityDescription: String?, val imgUrl: String?)
