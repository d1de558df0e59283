/*
 * Tracks one active targeting rule and periodically asks the GraphQL API whether it is available
 * for the current screen. activateTargetingRule saves the rule ID, and when the SDK is activated
 * and no conversation is ongoing, startPolling launches a coroutine that collects
 * activeTargetingRuleAvailabilityFlow and feeds each result to updateTargetingRuleAvailability.
 * That method stores the flag, notifies listeners on the main thread when the flag changes, and
 * stops polling whenever the rule is unavailable. Navigation, clear and polling errors all push
 * the state back to unavailable, and the rule ID, screen identifier and flag are shared between
 * main-thread callers and the IO polling coroutine.
 */
package com.quavitro.conversation.sdk.controller.targeting

import androidx.annotation.MainThread
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.controller.conversation.ConversationSDKController
import com.quavitro.conversation.sdk.model.graphql.GraphQLApi
import com.quavitro.conversation.sdk.model.language.LanguageOption
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation.sdk.utils.logger.Logger.Level.ERROR
import com.quavitro.conversation.sdk.utils.logger.Logger.Level.VERBOSE
import com.quavitro.conversation.sdk.utils.logger.Logger.Level.WARNING
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class TargetingSDKControllerImpl(private val graphQLApi: GraphQLApi) :
    TargetingSDKController {

    override var listeners: MutableList<TargetingListener> = arrayListOf()

    override var language: LanguageOption = LanguageOption.Default()
        set(value) {
            // Forwarding to graphQLApi makes later availability requests use the new language.
            field = value
            graphQLApi.updateLanguage(value)
        }

    /**
     * Activates the targeting rule when there is no ongoing conversation.
     * Starts polling its availability if the SDK is activated.
     */
    @MainThread
    override fun activateTargetingRule(targetingRuleId: UUID) {
        // Polling stops before the checks, so a rejected activation still ends any earlier rule's
        // polling.
        stopPolling()
        // A missing conversation controller counts the same as an ongoing conversation, so
        // activation is refused and the previous rule ID is kept.
        if (conversationSDKController?.hasOngoingConversation() != false) {
            Logger.log(
                WARNING,
                "Cannot activate the targeting rule, there is an ongoing conversation."
            )
            return
        }
        Logger.log(VERBOSE, "Saving targeting rule id.")
        activeTargetingRuleId = targetingRuleId.toString()
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            startPolling()
        } else {
            Logger.log(
                WARNING, "activateTargetingRule: " +
                        "SDK is not activated. Please call QuaviTroSDK.activate() and retry."
            )
        }
    }

    private var activeTargetingRuleId: String? = null

    override fun activeTargetingRuleId(): String? = activeTargetingRuleId

    /**
     * Indicate if an active targeting rule is available.
     */
    internal var isActiveTargetingRuleAvailable: Boolean = false

    /**
     * A random identifier that is sent while polling to check if the current active targeting rule is available.
     * This identifier is associated to the current screen that the user is navigating.
     */
    internal var screenIdentifier: UUID = UUID.randomUUID()

    @MainThread
    override fun registerUserNavigation() {
        // A new screen gets a fresh ID. Nothing here restarts polling, so the rule stays
        // unavailable until startPolling runs again.
        screenIdentifier = UUID.randomUUID()
        stopPolling()
        updateTargetingRuleAvailability(false)
    }

    /**
     * Clear the saved active targeting rule ID.
     * If an active targeting rule was available, stop the polling and mark the rule as unavailable.
     */
    internal fun clear() {
        // A running flow keeps looping after this but emits nothing while the ID is null.
        activeTargetingRuleId = null
        if (isActiveTargetingRuleAvailable) {
            stopPolling()
            updateTargetingRuleAvailability(false)
        }
    }

    internal var activeTargetingRuleAvailabilityJob: Job? = null

    /**
     * Emit values that indicate the current targeting rule availability.
     */
    internal val activeTargetingRuleAvailabilityFlow: Flow<Boolean> = flow {
        // A cold flow: each collect starts its own loop. The first request goes out at once and
        // each later one after a 30-second delay. The rule ID and screen identifier are re-read on
        // every pass, so changes apply from the next request.
        while (true) {
            activeTargetingRuleId?.let { targetingRuleId ->
                emit(
                    graphQLApi.triggerTargetingRule(
                        screenIdentifier = screenIdentifier,
                        targetingRuleId = targetingRuleId
                    )
                )
            }
            delay(POLLING_INTERVAL_DURATION_MS)
        }
    }

    override fun startPolling() {
        // Cancelling first keeps at most one polling job running.
        stopPolling()
        // Here a null conversation controller blocks polling, because only an explicit false
        // passes.
        if (conversationSDKController?.hasOngoingConversation() == false) {
            Logger.log(VERBOSE, "Start targeting rule availability polling.")
            activeTargetingRuleAvailabilityJob =
                GlobalScope.launch(
                    Dispatchers.IO + activeTargetingRuleAvailabilityFlowExceptionHandler
                ) {
                    activeTargetingRuleAvailabilityFlow.collect { isAvailable ->
                        Logger.log(VERBOSE, "Polled the targeting rule availability: $isAvailable")
                        // A false result makes updateTargetingRuleAvailability cancel this same
                        // job, so polling ends on its own once the rule is unavailable.
                        updateTargetingRuleAvailability(isAvailable)
                    }
                }
        }
    }

    override fun stopPolling() {
        activeTargetingRuleAvailabilityJob?.let {
            Logger.log(VERBOSE, "Stop targeting rule availability polling.")
            // The reference stays set after cancel, and cancelling an already finished job has no
            // further effect.
            it.cancel()
        }
    }

    override fun hasAvailableActiveTargetingRule(): Boolean {
        return isActiveTargetingRuleAvailable
    }

    override fun updateTargetingRuleAvailability(ruleAvailable: Boolean) {
        Logger.log(
            VERBOSE,
            "updateTargetingRuleAvailability to $ruleAvailable, current is $isActiveTargetingRuleAvailable"
        )
        // Listeners fire only on a change. For example, false followed by false sends nothing,
        // while false followed by true sends one update.
        val isDifferent = ruleAvailable != isActiveTargetingRuleAvailable
        isActiveTargetingRuleAvailable = ruleAvailable

        if (isDifferent) {
            GlobalScope.launch(Dispatchers.Main) {
                listeners.forEach {
                    it.onActiveTargetingRuleAvailabilityUpdated(isActiveTargetingRuleAvailable)
                }
            }
        }
        if (!isActiveTargetingRuleAvailable) {
            // If targeting rule is not available, stop the polling
            stopPolling()
        }
    }

    /**
     * An exception thrown by the API call ends the polling coroutine. This handler then logs it
     * and marks the rule unavailable, which notifies listeners if the rule had been available.
     */
    internal val activeTargetingRuleAvailabilityFlowExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logger.log(ERROR, "Error while polling the targeting rule availability: $exception")
                stopPolling()
                updateTargetingRuleAvailability(false)
            }
        }

    /**
     * Until this is set, activation is refused and polling never starts.
     */
    internal var conversationSDKController: ConversationSDKController? = null

    companion object {
        private const val POLLING_INTERVAL_DURATION_MS: Long = 30000
    }
}
