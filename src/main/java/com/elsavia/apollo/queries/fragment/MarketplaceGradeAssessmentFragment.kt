/*
 * Fragment data pairing a grade assessment code with its label.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class MarketplaceGradeAssessmentFragment(
    val code : String,
    val label : String) : Fragment.Data
