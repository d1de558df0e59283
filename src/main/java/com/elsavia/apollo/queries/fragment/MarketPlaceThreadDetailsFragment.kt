/*
 * Holds one thread as a data object: its id, a subject, and a list of messages, with each subject
 * and message pairing a __typename with its nested fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class MarketPlaceThreadDetailsFragment(
  val threadId: String,
  val subject: Subject,
  val messages: List<Message>
) : Fragment.Data {
  data class Subject(
    val __typename: String,
    val marketPlaceThreadSubjectFragment: MarketPlaceThreadSubjectFragment
  )

  data class Message(
    val __typename: String,
    val marketPlaceThreadMessageFragment: MarketPlaceThreadMessageFragment
  )
}
