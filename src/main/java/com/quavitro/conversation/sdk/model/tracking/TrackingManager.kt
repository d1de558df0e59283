/*
 * Builds a tracking event for one of four user actions and sends it to the GraphQL API without
 * waiting. Each public function makes a random UUID id and stamps the current time through
 * ApolloDateAdapter. It wraps that data in exactly one field of SDKEventInput, passes the input to
 * sendEvent and returns the same input. Because sendEvent only launches a coroutine, each function
 * returns before the request completes, and a send failure never reaches its caller.
 */
package com.quavitro.conversation.sdk.model.tracking

import com.apollographql.apollo.api.Input
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloDateAdapter
import com.quavitro.conversation.sdk.type.SDKChatButtonTouchedInput
import com.quavitro.conversation.sdk.type.SDKConversationReducedInput
import com.quavitro.conversation.sdk.type.SDKEventInput
import com.quavitro.conversation.sdk.type.SDKMoreInformationTouchedInput
import com.quavitro.conversation.sdk.type.SDKNotificationTouchedInput

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends a chatButtonTouched event
 *
 * @return the sent event input
 */
fun chatButtonTouched(): SDKEventInput {
  // A new random id on every call keeps repeated touches of the same button apart.
  val guid = UUID.randomUUID().toString()
  val eventInput = SDKEventInput(
    chatButtonTouched = Input.fromNullable(
      SDKChatButtonTouchedInput(id = guid,
        date = ApolloDateAdapter().encode(Date()).value.toString(), 0)))
  sendEvent(eventInput)
  // The caller gets back the input that was queued, whether or not the send later succeeds.
  return eventInput
}

fun conversationReduced(): SDKEventInput {
  val guid = UUID.randomUUID().toString()
  val eventInput = SDKEventInput(
    reduceTheConversation = Input.fromNullable(
      SDKConversationReducedInput(id = guid,
        date = ApolloDateAdapter().encode(Date()).value.toString())))
  sendEvent(eventInput)
  return eventInput
}

fun moreInformationTouched(): SDKEventInput {
  val guid = UUID.randomUUID().toString()
  val eventInput = SDKEventInput(
    moreInformations = Input.fromNullable(
      SDKMoreInformationTouchedInput(id = guid,
        date = ApolloDateAdapter().encode(Date()).value.toString())))
  sendEvent(eventInput)
  return eventInput
}

fun notificationTouched(): SDKEventInput {
  val guid = UUID.randomUUID().toString()
  val eventInput = SDKEventInput(
    receivedPushNotificationTouched = Input.fromNullable(
      SDKNotificationTouchedInput(id = guid,
        date = ApolloDateAdapter().encode(Date()).value.toString())))
  sendEvent(eventInput)
  return eventInput
}

/**
 * The Job is returned, but the public functions ignore it, and GlobalScope ties the coroutine to
 * no lifecycle, so it can outlive the screen that triggered it.
 */
private fun sendEvent(input: SDKEventInput): Job =
  GlobalScope.launch {
    QuaviTroSDK.graphQLApi.sendEvent(input)
  }
