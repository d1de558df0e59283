/*
 * Holds a parsed clause: an optional focus string, a required StatusTypeIcon status and required
 * text.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.StatusTypeIcon

data class PopInInstallationServiceClauseFragment(
    val focus: String?,
    val status: StatusTypeIcon,
    val text: String
) : Fragment.Data
