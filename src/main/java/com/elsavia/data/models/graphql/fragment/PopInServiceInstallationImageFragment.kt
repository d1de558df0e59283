/*
 * Holds one image as a required format value and a required url string.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.PopInServiceInstallationFormatSize

data class PopInServiceInstallationImageFragment(
  val format: PopInServiceInstallationFormatSize,
  val url: String
) : Fragment.Data
