/*
 * Holds a system attachment fragment carrying only the boolean _unusedField.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class UnsupportedSystemMessageAttachment(
  val _unusedField: Boolean
) : Fragment.Data
