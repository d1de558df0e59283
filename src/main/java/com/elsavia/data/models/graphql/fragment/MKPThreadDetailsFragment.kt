/*
 * Groups a thread id, a subject and a list of messages, where the subject and each message wrap a
 * nested fragment along with its GraphQL type name.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class MKPThreadDetailsFragment(
  val threadId: String,
  val subject: Subject,
  val messages: List<Message>
) : Fragment.Data {
  data class Subject(
    val __typename: String,
    val mKPThreadSubjectFragment: MKPThreadSubjectFragment
  )

  data class Message(
    val __typename: String,
    val mKPThreadMessageFragment: MKPThreadMessageFragment
  )
}
