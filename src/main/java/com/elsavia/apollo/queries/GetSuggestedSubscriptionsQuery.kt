/*
 * Defines a GraphQL query with no variables that fetches suggested subscriptions, each read
 * through SubscriptionInfosFragment. serializeVariables writes nothing, and adapter() parses the
 * reply into Data. In Data the wrapper object, the list and each list entry may all be null.
 * Because the class is not a data class and has no properties, equals and hashCode are written by
 * hand so that any two instances compare equal.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetSuggestedSubscriptionsQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.SubscriptionInfosFragment
import com.elsavia.apollo.queries.selections.GetSuggestedSubscriptionsQuerySelections

class GetSuggestedSubscriptionsQuery() : Query<GetSuggestedSubscriptionsQuery.Data> {
  // The query has no variables, so every instance is equal to any other
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  /**
   * Every instance returns the same hash taken from the class, which stays consistent with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the operation declares no variables, so the writer receives nothing.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  override fun adapter(): Adapter<Data> =
      GetSuggestedSubscriptionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
      ).selections(GetSuggestedSubscriptionsQuerySelections.__root).build()}

  /**
   * __typename holds the concrete type named in the reply, and program and subscriptionOfferId are
   * read through subscriptionInfosFragment.
   */
  data class SuggestedSubscription(
    val __typename: kotlin.String,
    val subscriptionInfosFragment: SubscriptionInfosFragment
  )

  /**
   * The helper returns null when the list is null and otherwise drops null entries; for example,
   * [a, null, b] becomes [a, b].
   */
  data class GetSuggestedSubscriptions(
    /**
     * List of suggested subscriptions
     */
    val suggestedSubscriptions: List<SuggestedSubscription?>?
  ) {
    /**
     * Suggested subscriptions without null entries
     */
    fun suggestedSubscriptionsFilterNotNull(): List<SuggestedSubscription>? =
        suggestedSubscriptions?.filterNotNull()
  }

  /**
   * getSuggestedSubscriptions may be null, so callers must check it before reaching the list.
   */
  data class Data(
    val getSuggestedSubscriptions: GetSuggestedSubscriptions?
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "968946fc565550916df5e212c08f0019abe48afc03cdf1faf07dd37d061522b5"

    const val OPERATION_NAME: String = "GetSuggestedSubscriptions"

    /**
     * The fragment definition is appended after the query, and its name must match the
     * ...SubscriptionInfosFragment spread.
     */
    val OPERATION_DOCUMENT: String = "query GetSuggestedSubscriptions {" +
        " getSuggestedSubscriptions { suggestedSubscriptions { __typename " +
        "...SubscriptionInfosFragment } } }  fragment SubscriptionInfosFragment on" +
        " SubscriptionInfos { program subscriptionOfferId }"
  }
}
