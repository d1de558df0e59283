/*
 * Holds offer attachment fragment data: three required strings and a url of type Any.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

public data class OfferAttachment(
  public val title: String,
  public val imageUrl: String,
  public val url: Any,
  public val description: String,
) : Fragment.Data
