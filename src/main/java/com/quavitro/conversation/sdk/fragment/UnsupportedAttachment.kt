/*
 * Holds a fragment carrying only the boolean field _unusedField.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class UnsupportedAttachment(
  val _unusedField: Boolean
) : Fragment.Data
