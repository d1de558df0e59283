/*
 * Holds a flap sticker's colours and required text together with the GenericStickerFragment fields
 * read from the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class FlapStickerFragment(
    val __typename: String,
    val backgroundColor: String?,
    val textColor: String?,
    val text: String,
    val genericStickerFragment: GenericStickerFragment,
) : Fragment.Data
