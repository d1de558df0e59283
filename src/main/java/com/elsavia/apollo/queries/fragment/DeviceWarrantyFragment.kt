/*
 * Holds three optional warranty dates named initial, extended and final; any of them may be null.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import com.apollographql.apollo.api.Fragment

data class DeviceWarrantyFragment(
    val initial: BLGLocalDate?,
    val extended: BLGLocalDate?,
    val final: BLGLocalDate?
) : Fragment.Data
