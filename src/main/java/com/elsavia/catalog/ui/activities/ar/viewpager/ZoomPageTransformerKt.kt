/*
 * Scale and alpha floors that ZoomPageTransformer applies to distant pages.
 */
@file:JvmName("ZoomPageTransformerKt")

package com.elsavia.catalog.ui.activities.ar.viewpager

internal const val MIN_ALPHA = 0.5f
internal const val MIN_SCALE = 0.85f
