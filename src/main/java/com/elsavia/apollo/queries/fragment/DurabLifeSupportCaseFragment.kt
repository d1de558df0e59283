/*
 * Holds the parsed support case fragment. Status and device may be null, while both the deprecated
 * id and its replacement externalFolderId are required.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Fragment

data class DurabLifeSupportCaseFragment(
  @Deprecated(
    message = "renamed to `externalFolderId`"
  )
  val id: String,
  val folderId: String,
  val status: Status?,
  val device: Device?,
  val creationDate: BLGLocalDate,
  val externalFolderId: String
) : Fragment.Data {
  /**
   * Pairs the object's __typename with the status fragment read from the same JSON object.
   */
  data class Status(
    val __typename: String,
    val supportCaseStatusFragment: com.elsavia.apollo.queries.fragment.SupportCaseStatusFragment
  )

  data class Device(
    val __typename: String,
    val durabLifeDeviceLightFragment: com.elsavia.apollo.queries.fragment.DurabLifeDeviceLightFragment
  )
}
