/*
 * Optional access and parking notes, parsed by AddressInformationFragmentImpl_ResponseAdapter.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class AddressInformationFragment(
        val access: String?,
        val parking: String?
) : Fragment.Data
