/*
 * Holds one contact entry's kind, enabled flag and actions, each action pairing __typename with a
 * ContactActionFragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ContactKind

data class ContactConfigurationObjectFragment(
  val kind: ContactKind,
  val isEnabled: Boolean,
  val actions: List<Action>
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val contactActionFragment: ContactActionFragment
  )
}
