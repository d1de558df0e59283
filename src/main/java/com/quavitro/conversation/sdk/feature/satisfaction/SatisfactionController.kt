/*
 * Runs the in-conversation satisfaction survey and forwards answers to SatisfactionApi.
 * checkStatus or prepareSurvey sets the conversation id, and checkStatus also sets enabled from
 * the backend. startSurvey then moves step to INTRO when both allow it. Each change of step is
 * reported to the listener. Answers are routed by the current step: text messages in COMMENT,
 * quick replies in CSAT or NPS. Each is submitted on the IO scope, and the result, with any error,
 * goes back to the listener on the UI scope.
 */
package com.quavitro.conversation.sdk.feature.satisfaction

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.ConversationControllerImpl
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.VERBOSE
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.WARNING
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep.COMMENT
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep.CSAT
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep.INTRO
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep.NPS
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep.UNDEFINED

internal class SatisfactionController(
  private val satisfactionApi: SatisfactionApi,
  private val satisfactionListener: ConversationControllerImpl
) {
  private var enabled = false

  var conversationId: String? = null

  var step = UNDEFINED
    set(newFlowStep) {
      // Comparing before assigning keeps a repeated assignment of the same step from notifying the
      // listener again.
      val hasChanged = (field != newFlowStep)
      field = newFlowStep
      if (hasChanged) {
        satisfactionListener.onSatisfactionFlowUpdated(field)
      }
    }

  fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
    log(VERBOSE, "Satisfaction survey " + (if (enabled) "en" else "dis") + "abled", null)
  }

  fun showIntroIfEnabled(isNpsEnabled: Boolean) {
    // Within this class, step is assigned only here; the intro is skipped when NPS is enabled.
    if (conversationId != null && enabled && !isNpsEnabled) {
      step = INTRO
    }
  }

  fun handleTextMessage(comment: String): Boolean {
    // Copying the var gives one stable value for the null check and for the coroutine that runs
    // later.
    val conversationId = conversationId
    // Returns true, consuming the message, whenever a comment is expected, even if it is empty; an
    // empty comment is neither submitted nor reported.
    return if (conversationId != null && step == COMMENT) {
      QuaviTroSDK.ioSdkScope {
        if (comment.isNotEmpty()) {
          val error = satisfactionApi.submitGrade(conversationId, SatisfactionGrade.COMMENT, comment)
          QuaviTroSDK.uiSdkScope { satisfactionListener.onSatisfactionStepSubmitted(COMMENT, comment, error) }
        }
      }
      true
    } else false
  }

  fun acceptsComment(): Boolean = step == UNDEFINED || step == COMMENT

  fun handleQuickReplyAnswer(answer: String) {
    val conversationId = conversationId
    when {
      conversationId != null && step == CSAT -> {
        // The grade is the text before the first space, so "4 Good" gives "4", and "4" alone stays "4".
        val indexOfSpace = answer.indexOfFirst { it == ' ' }
        val csatValueAsString = if (indexOfSpace < 0) answer else answer.substring(0, indexOfSpace)
        QuaviTroSDK.ioSdkScope {
          val error = satisfactionApi.submitGrade(conversationId, SatisfactionGrade.CSAT, csatValueAsString)
          QuaviTroSDK.uiSdkScope { satisfactionListener.onSatisfactionStepSubmitted(CSAT, answer, error) }
        }
      }
      conversationId != null && step == NPS -> {
        // Only the first word is graded, so "9 Likely" sends "9", while the listener receives the
        // full answer.
        val questionnaireValue = answer.split(" ")
        QuaviTroSDK.ioSdkScope {
          val error = satisfactionApi.submitGrade(conversationId, SatisfactionGrade.NPS, questionnaireValue.first())
          QuaviTroSDK.uiSdkScope { satisfactionListener.onSatisfactionStepSubmitted(NPS, answer, error) }
        }
      }
      else -> {
        log(WARNING, "handleCSATAnswer: Wrong step ($step) > skip", null)
      }
    }
  }

  /**
   * Asks the backend whether the project runs the survey, for the given conversation.
   */
  suspend fun checkStatus(conversationId: String?) {
    this.conversationId = conversationId
    val response = QuaviTroSDK.graphQLApi.isSatisfactionEnabled()
    // A non-success response or a false flag disables the survey.
    setEnabled(response is ApiResponse.Success && response.data)
  }

  fun prepareSurvey(conversationId: String?) {
    this.conversationId = conversationId
  }

  /**
   * Starts the survey of the conversation that just ended, unless the agent disabled it.
   */
  fun startSurvey(disableSatisfaction: Boolean) {
    // isNpsEnabled is always false here, so the intro depends only on the conversation id and
    // enabled.
    if (!disableSatisfaction) showIntroIfEnabled(isNpsEnabled = false)
  }
}
