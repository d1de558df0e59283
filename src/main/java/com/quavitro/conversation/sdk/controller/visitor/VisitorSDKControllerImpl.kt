package com.quavitro.conversation.sdk.controller.visitor

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.controller.conversation.ConversationSDKController
import com.quavitro.conversation.sdk.controller.conversation.NoOpConversationListener
import com.quavitro.conversation.sdk.model.SDKCallback
import com.quavitro.conversation.sdk.model.SdkNotActivatedException
import com.quavitro.conversation.sdk.model.graphql.GraphQLApi
import com.quavitro.conversation.sdk.model.visitor.CustomData
import com.quavitro.conversation.sdk.utils.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VisitorSDKControllerImpl(private val graphQLApi: GraphQLApi) :
  VisitorSDKController,
  NoOpConversationListener() {

  internal var conversationSDKController: ConversationSDKController? = null

  private val customData = mutableListOf<CustomData>()

  init {
    conversationSDKController?.listeners?.add(this)
  }

  override fun onOngoingConversationStatusChanged(hasOngoingConversation: Boolean) {
    // When a conversation starts, data saved earlier is sent. A copy is passed because
    // registerCustomData saves back into this same list.
    if (hasOngoingConversation && customData.isNotEmpty()) {
      registerCustomData(
        customData.toList(),
        object : SDKCallback {
          override fun onFailure(t: Throwable) {
            Logger.log(Logger.Level.ERROR, "Error sending custom data: ${t.message}")
          }

          override fun onSuccess() {
            Logger.log(Logger.Level.INFO, "Custom data sent")
          }
        }
      )
    }
  }

  private fun canSendCustomData(): Boolean {
    // With no conversation controller, no conversation counts as ongoing.
    val ongoingConversation = conversationSDKController?.hasOngoingConversation() ?: false
    return ongoingConversation
  }

  // Manage custom data
  private fun saveCustomData(customDataList: List<CustomData>) {
    customDataList.forEach { data ->
      customData.removeAll { it.key == data.key }
      customData.add(data)
    }
  }

  private fun sendCustomData(callback: SDKCallback?): Job =
    GlobalScope.launch(Dispatchers.IO) {
      // The whole saved list is sent. On failure it is kept for the next conversation start.
      // Callbacks run on the main thread.
      graphQLApi.sendVisitorCustomData(customData)?.let { error ->
        withContext(Dispatchers.Main) {
          callback?.onFailure(error)
          Unit
        }
      } ?: withContext(Dispatchers.Main) {
        // Saved data is dropped only after a successful send.
        clear()
        callback?.onSuccess()
      }
    }

  internal fun clear() {
    customData.clear()
  }

  // Public API
  override fun registerCustomData(customDataList: List<CustomData>, callback: SDKCallback?) {
    // Data is saved before any check, so it is kept even when sending is refused for lack of a
    // conversation or activation.
    saveCustomData(customDataList)
    if (canSendCustomData()) {
      if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
        sendCustomData(callback)
      } else {
        Logger.log(
          Logger.Level.WARNING,
          "${::registerCustomData.name}: SDK is not activated. Please call QuaviTroSDK.activate() and retry."
        )
        callback?.onFailure(SdkNotActivatedException())
      }
    } else {
      val exception =
        IllegalStateException(
          "We are unable to send visitor custom data as there is no ongoing conversation." +
            " Please call ${::registerCustomData.name} again when a conversation has been started by the visitor."
        )
      Logger.log(Logger.Level.INFO, exception.message ?: "NULL")
      callback?.onFailure(exception)
    }
  }
}
