/*
 * Holds a sticker's optional title, label and urlSticker, its required lines, and the embedded
 * GenericStickerFragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class StickerFragment(
  val __typename: String,
  val title: String?,
  val label: String?,
  val urlSticker: String?,
  val lines: List<String>,
  val genericStickerFragment: GenericStickerFragment
) : Fragment.Data
