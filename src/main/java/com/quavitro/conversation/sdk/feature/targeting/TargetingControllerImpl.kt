/*
 * Keeps one targeting rule active and polls the backend every 30 seconds to learn whether that
 * rule is currently triggered, reporting each result to listeners on the UI scope. A small state
 * machine drives this: Stopped, Running with the rule and its last triggered flag, and OnHold
 * while a conversation is ongoing, which remembers a pending rule to resume. Activation calls,
 * navigation events and conversation updates from the registered conversation controller move
 * between these states, and the paths that leave Running also cancel the polling job. Poll results
 * also feed one tracking event per activation id.
 */
package com.quavitro.conversation.sdk.feature.targeting

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.ConversationControllerImpl
import com.quavitro.conversation.sdk.feature.conversation.NoOpConversationListener
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class TargetingControllerImpl(
    private val graphQLApi: GraphQLApi
) : TargetingController, NoOpConversationListener() {
    /**
     * Set after a not-triggered result so the next pollingFlow iteration uses a fresh
     * activationId; cleared at the start of each iteration.
     */
    private var activationChanged = false
    /**
     * Job collecting pollingFlow; stopPolling cancels it but keeps the reference, so later calls
     * cancel the same finished job again, which has no effect.
     */
    private var pollingJob: Job? = null
    private var conversationController: ConversationControllerImpl? = null
    /**
     * Read by pollingFlow and the poll callbacks on the IO dispatcher, and written both by callers
     * and by those callbacks.
     */
    private var state: State = State.Stopped
    /**
     * Sent with each trigger request; replaced only after a miss, so consecutive triggered results
     * share one id.
     */
    private var activationId = UUID.randomUUID()
    /**
     * Id of the last activation that produced a tracking event; starting as a separate random UUID
     * lets the first poll result be tracked.
     */
    private var trackedActivationId = UUID.randomUUID()

    /**
     * Forwarded to the API on every assignment so later requests use the chosen language.
     */
    override var language: LanguageOption = LanguageOption.Default
        set(value) {
            field = value
            graphQLApi.setLanguage(value)
        }

    override var listeners: MutableList<TargetingListener> = arrayListOf()

    /**
     * Cold flow: each collect starts it again, and it returns at once unless state is Running when
     * collection begins. Each iteration emits one trigger response and then waits
     * TARGETING_RULE_TRIGGER_PERIOD; the loop ends only when the collecting job is cancelled or an
     * exception escapes.
     */
    private val pollingFlow: Flow<ApiResponse<Boolean>> = flow {
        if (state !is State.Running) return@flow

        while (true) {
            val running = state as State.Running
            // A miss in the previous result makes the next request and its tracking use a new id.
            if (activationChanged) {
                activationId = UUID.randomUUID()
            }
            activationChanged = false

            val response = graphQLApi.triggerTargetingRule(activationId, running.rule)

            emit(response)
            delay(TARGETING_RULE_TRIGGER_PERIOD)
        }
    }

    /**
     * Catches exceptions escaping the polling coroutine; GeneralException takes the fatal branch
     * of onPollError, so polling stops and state becomes Stopped.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        log<TargetingControllerImpl>(Logger.Level.ERROR, "Error polling the targeting rule availability", e)
        onPollError(
            QuaviTroSDK.Error.GeneralException(
                e
            )
        )
    }

    override fun activateTargetingRule(targetingRule: TargetingRule) {
        val targetingRuleLog = "(${targetingRule.id}-${targetingRule.conversationChannel})"
        // Stopping first cancels any old job before activateRule may start a new one.
        QuaviTroSDK.uiSdkScope {
            stopPolling()

            when (val currentState = state) {
                is State.Running, is State.Stopped -> {
                    activateRule(targetingRule)
                }
                is State.OnHold -> {
                    // While a conversation is ongoing the rule is only remembered, and
                    // onOngoingConversationUpdated(null) activates it later; a second call here
                    // overwrites the earlier pending rule.
                    currentState.pendingRule = targetingRule

                    log<CoroutineScope>(
                        Logger.Level.INFO,
                        "Skipping rule $targetingRuleLog activation because there is an ongoing conversation"
                    )

                    // Consider the targeting rule is not available while waiting a conversation to end
                    notifyTriggerUpdate(triggered = false)
                }
            }
        }
    }

    /**
     * OnHold reports the rule that was running when the conversation began, not the pending one.
     */
    override fun activeTargetingRule(): TargetingRule? {
        return when (val currentState = state) {
            is State.OnHold -> {
                currentState.currentRule
            }
            is State.Running -> {
                currentState.rule
            }
            is State.Stopped -> {
                null
            }
        }
    }

    override fun deactivateTargetingRule() {
        when (val currentState = state) {
            is State.OnHold -> {
                // Stays OnHold but with nothing to resume, so the end of the conversation leads to
                // Stopped instead of reactivating.
                currentState.pendingRule = null
            }
            is State.Running -> {
                stopPolling()
                changeState(State.Stopped)
                // Consider the targeting rule is not available when deactivated
                notifyTriggerUpdate(triggered = false)
            }
            is State.Stopped -> {
                // Stop any polling job that may be left over
                stopPolling()
            }
        }
    }

    /**
     * False unless Running and the last poll result was triggered; OnHold and Stopped always read
     * false.
     */
    override val isActiveTargetingRuleAvailable: Boolean
        get() = (state as? State.Running)?.triggered ?: false

    override fun onOngoingConversationUpdated(conversation: OngoingConversation?) {
        if (conversation != null) {
            (state as? State.Running)?.let {
                // pendingRule starts equal to the running rule so the same rule resumes when the
                // conversation ends, unless a deactivation or a new activation changes it.
                changeState(State.OnHold(it.rule, it.rule))
            }

            // Having an ongoing conversation, we stop the polling.
            stopPolling()
            notifyTriggerUpdate(triggered = false)
        } else {
            // Conversation ended: OnHold resumes its pending rule or falls back to Stopped, and
            // Running or Stopped also end in Stopped here.
            when (val currentState = state) {
                is State.OnHold -> {
                    val pendingRule = currentState.pendingRule
                    if (pendingRule != null) {
                        activateRule(pendingRule)
                    } else {
                        stopPolling()
                        changeState(State.Stopped)
                        notifyTriggerUpdate(triggered = false)
                    }
                }
                else -> {
                    stopPolling()
                    changeState(State.Stopped)
                    notifyTriggerUpdate(triggered = false)
                }
            }
        }
    }

    override fun registerUserNavigation(navigationOption: NavigationOption) {
        QuaviTroSDK.uiSdkScope {
            when (navigationOption) {
                is NavigationOption.ActivateNewRule -> {
                    activateTargetingRule(navigationOption.targetingRule)
                }
                is NavigationOption.KeepActiveRule -> {
                    // Re-activates the current rule, which restarts polling from Running or, while
                    // OnHold, stores that rule as pending again.
                    activeTargetingRule()?.let { this@TargetingControllerImpl.activateTargetingRule(it) }
                }
                is NavigationOption.ClearActiveRule -> {
                    deactivateTargetingRule()
                }
            }
        }
    }

    /**
     * Resets to Stopped from any state; listeners are told only when a Running rule was lost.
     */
    fun clear() {
        log<TargetingControllerImpl>(Logger.Level.VERBOSE, "clear")
        val previousState = state
        stopPolling()
        changeState(State.Stopped)
        if (previousState is State.Running) {
            // We stop the polling, so we notify the availability of the trigger update is false
            notifyTriggerUpdate(triggered = false)
        }
    }

    private fun activateRule(targetingRule: TargetingRule) {
        val targetingRuleLog = "(${targetingRule.id}-${targetingRule.conversationChannel})"
        log<TargetingControllerImpl>(Logger.Level.VERBOSE, "Activating rule $targetingRuleLog")

        // State becomes Running before the activation check, so even a failed activation passes
        // through Running before the else branch resets it.
        changeState(State.Running(targetingRule))

        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            stopPolling()

            if (state is State.OnHold) {
                return
            }

            log<TargetingControllerImpl>(Logger.Level.VERBOSE, "Start polling")

            // Polling runs on IO under sdkScope. An error response while disconnected maps to
            // NetworkUnreachableException and any other error response to
            // TargetingRuleTriggerException, both of which keep polling; a success with null data
            // counts as not triggered.
            pollingJob = QuaviTroSDK.sdkScope.launch(Dispatchers.IO + exceptionHandler) {
                pollingFlow.collect {
                    if (it is ApiResponse.Error) {
                        val error = when (QuaviTroSDK.networkStatusObserver.isConnected) {
                            false -> QuaviTroSDK.Error.NetworkUnreachableException()
                            else -> QuaviTroSDK.Error.TargetingRuleTriggerException(activeTargetingRule())
                        }
                        onPollError(error)
                    } else {
                        val triggered = (it as? ApiResponse.Success)?.data ?: false
                        log<CoroutineScope>(Logger.Level.VERBOSE, "Polled the targeting rule availability: $triggered")
                        onPollResult(triggered)
                    }
                }
            }
        } else {
            QuaviTroSDK.log<QuaviTroSDK>(
                Logger.Level.INFO,
                "activateTargetingRule: SDK is not activated. Please call QuaviTroSDK.activate() and retry."
            )

            val error = QuaviTroSDK.Error.NotActivatedException()

            // NotActivatedException matches neither listed type, so this reaches the else branch:
            // polling stops and state returns to Stopped.
            when (error) {
                is QuaviTroSDK.Error.NetworkUnreachableException,
                is QuaviTroSDK.Error.TargetingRuleTriggerException -> {
                    // Non fatal error we do not stop polling
                }
                else -> {
                    stopPolling()
                    changeState(State.Stopped)
                }
            }

            QuaviTroSDK.uiSdkScope { notifyTargetingError(error) }
            notifyTriggerUpdate(triggered = false)
        }
    }

    /**
     * Network and trigger errors leave the job and state untouched so the next poll can retry; any
     * other error stops polling and moves to Stopped. Listeners receive false in both cases.
     */
    private fun onPollError(error: QuaviTroSDK.Error) {
        when (error) {
            is QuaviTroSDK.Error.NetworkUnreachableException,
            is QuaviTroSDK.Error.TargetingRuleTriggerException -> {
                // Non fatal error we do not stop polling
            }
            else -> {
                stopPolling()
                changeState(State.Stopped)
            }
        }

        QuaviTroSDK.uiSdkScope { notifyTargetingError(error) }
        notifyTriggerUpdate(triggered = false)
    }

    /**
     * Errors are only logged here; listeners are not called.
     */
    private fun notifyTargetingError(error: QuaviTroSDK.Error) {
        log<TargetingControllerImpl>(Logger.Level.ERROR, "Targeting error", error)
    }

    private fun onPollResult(triggered: Boolean) {
        // Tracks once per activation id. Example: poll 1 triggered tracks RuleTriggered; poll 2
        // triggered with the same id tracks nothing; poll 3 missed still has that id, tracks
        // nothing and sets activationChanged; poll 4 uses a new id and is tracked again.
        if (trackedActivationId != activationId) {
            track(
                if (triggered) {
                    TrackedEvent.Targeting.RuleTriggered()
                } else {
                    TrackedEvent.Targeting.RuleMissed()
                }
            )
            trackedActivationId = activationId
        }

        (state as? State.Running)?.let {
            // Results arriving after leaving Running are ignored apart from tracking; a miss also
            // requests a new activation id for the next poll.
            it.triggered = triggered
            if (!triggered) {
                activationChanged = true
            }
            notifyTriggerUpdate(triggered)
        }
    }

    private fun notifyTriggerUpdate(triggered: Boolean) {
        // Every listener receives each value, even when it equals the previous one.
        QuaviTroSDK.uiSdkScope {
            listeners.forEach { it.onActiveTargetingRuleAvailabilityUpdated(triggered) }
        }
    }

    private fun stopPolling() {
        pollingJob?.let {
            log<TargetingControllerImpl>(Logger.Level.VERBOSE, "Stop polling")
            it.cancel()
        }
    }

    private fun changeState(newState: State) {
        // Logs the transition by class names, for example Running => OnHold.
        log<TargetingControllerImpl>(Logger.Level.VERBOSE, "${state::class.java.simpleName} => ${newState::class.java.simpleName}")
        state = newState
    }

    /**
     * Unregisters from the previous controller before registering with the new one, so
     * conversation updates come from one controller only.
     */
    fun setConversationController(conversationController: ConversationControllerImpl) {
        this.conversationController?.listeners?.remove(this)
        this.conversationController = conversationController
        conversationController.listeners?.add(this)
    }

    /**
     * OnHold.currentRule is what activeTargetingRule reports during a conversation; pendingRule is
     * what will be activated when it ends.
     */
    private sealed class State {
        object Stopped : State()
        class OnHold(val currentRule: TargetingRule, var pendingRule: TargetingRule? = null) : State()
        class Running(val rule: TargetingRule) : State() {
            var triggered = false
        }
    }

    companion object {
        // Delay between two polls of the targeting rule availability, in milliseconds
        private const val TARGETING_RULE_TRIGGER_PERIOD = 30_000L
    }
}
