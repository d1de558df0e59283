/*
 * Holds visitor custom data in memory and sends it to the backend once a conversation is ongoing.
 * registerCustomData merges entries by key. It sends all held data when there is an ongoing
 * conversation and the SDK is activated; otherwise it fails the callback. As a conversation
 * listener, it sends the held data again when an ongoing conversation is set, and a successful
 * send empties the list.
 */
package com.quavitro.conversation.sdk.feature.visitor

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.NoOpConversationListener
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VisitorControllerImpl(private val graphQLApi: GraphQLApi) :
  VisitorController,
  NoOpConversationListener() {


  private val customData = mutableListOf<CustomData>()


  override fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?) {
    // Data saved while no conversation existed is sent here; the callback only logs the outcome.
    if (ongoingConversation != null && customData.isNotEmpty()) {
      registerCustomData(
        customData.toList(),
        object : QuaviTroSDK.Callback {
          override fun onFailure(error: QuaviTroSDK.Error) {
            log(Logger.Level.ERROR, "Error sending custom data: ${error.message}")
          }

          override fun onSuccess() {
            log(Logger.Level.INFO, "Custom data sent")
          }
        }
      )
    }
  }

  private fun canSendCustomData(): Boolean {
    return QuaviTroSDK.conversationController.hasOngoingConversation()
  }

  // Manage custom data
  private fun saveCustomData(customDataList: List<CustomData>) {
    // A later entry replaces an earlier one with the same key: saving a=1, then a=2 and b=3,
    // leaves a=2 and b=3.
    customDataList.forEach { data ->
      customData.removeAll { it.key == data.key }
      customData.add(data)
    }
  }

  /**
   * Sends a copy of the list on the IO dispatcher and calls back on the main thread; any response
   * other than Error counts as success.
   */
  private fun sendCustomData(callback: QuaviTroSDK.Callback?): Job =
    GlobalScope.launch(Dispatchers.IO) {
      (graphQLApi.sendVisitorCustomData(ArrayList(customData)) as? ApiResponse.Error)?.let { error ->
        withContext(Dispatchers.Main) {
          callback?.onFailure(error)
          // Gives the failure branch a non-null result, so the elvis branch below does not also
          // run.
          Unit
        }
      } ?: withContext(Dispatchers.Main) {
        // Empties the whole list, including entries saved while the request was in flight.
        clear()
        callback?.onSuccess()
      }
    }

  internal fun clear() {
    customData.clear()
  }

  // Public API
  override fun registerCustomData(customDataList: List<CustomData>, callback: QuaviTroSDK.Callback?) {
    // Data is saved even when it cannot be sent now, so onOngoingConversationUpdated can send it
    // later.
    saveCustomData(customDataList)
    if (canSendCustomData()) {
      if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
        sendCustomData(callback)
      } else {
        log(
          Logger.Level.WARNING,
          "${::registerCustomData.name}: SDK is not activated. Please call QuaviTroSDK.activate() and retry."
        )
        callback?.onFailure(QuaviTroSDK.Error.NotActivatedException())
      }
    } else {
      // Without an ongoing conversation the data stays saved; the callback is failed with a
      // GeneralException.
      val exception =
        QuaviTroSDK.Error.GeneralException(IllegalStateException(
          "We are unable to send visitor custom data as there is no ongoing conversation." +
            " Please call ${::registerCustomData.name} again when a conversation has been started by the visitor."
        ))
      log(Logger.Level.INFO, exception.message ?: "NULL")
      callback?.onFailure(exception)
    }
  }
}
