/*
 * Holds a sticker's type name, optional label and URL, text lines, and generic sticker fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class StickerFragment(
  val __typename: String,
  val label: String?,
  val urlSticker: String?,
  val lines: List<String>,
  val genericStickerFragment: GenericStickerFragment
) : Fragment.Data
