/*
 * Carries only the __typename of a professional fragment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class Professional(
    val __typename: String
) : Fragment.Data
