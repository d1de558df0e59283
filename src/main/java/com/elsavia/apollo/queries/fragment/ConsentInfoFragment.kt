/*
 * Holds one consent entry: its type, its name and whether it was granted.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ConsentInfoFragment(
    val consentType: String,
    val granted: Boolean,
    val name: String
) : Fragment.Data
