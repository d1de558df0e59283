/*
 * Holds one ad banner: a required image URL, plus an optional label, title and link.
 */
package com.elsavia.data.models.home

data class HomeCommercialAdBanner(val accessibilityLabel: String?,
                                  val imageUrl: String,
                                  val title: String?,
                                  val url: String?)
