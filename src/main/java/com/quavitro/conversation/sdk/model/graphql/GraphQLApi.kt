/*
 * Wraps two Apollo GraphQL clients that authenticate a visitor and then handle conversations, push
 * tokens, attachment URLs, GDPR consent, events, transactions and custom data against one GraphQL
 * endpoint. The authentication mutations use the client without token interceptors, and every
 * other call uses the client that also adds the token and refresh interceptors. Stored preferences
 * supply the visitor vuid, push token, project id and saved authentication option. The mutable
 * language field feeds conversation creation, targeting-rule triggering and the targeting-rule
 * message query. Network calls catch ApolloException, log it, and report failure by returning the
 * exception, null or false instead of throwing.
 */
package com.quavitro.conversation.sdk.model.graphql

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.quavitro.conversation.sdk.AuthenticateVisitorAnonymouslyMutation
import com.quavitro.conversation.sdk.AuthenticateVisitorFromCustomerUserIdMutation
import com.quavitro.conversation.sdk.CreateConversationMutation
import com.quavitro.conversation.sdk.DisablePushTokenMutation
import com.quavitro.conversation.sdk.EnablePushTokenMutation
import com.quavitro.conversation.sdk.GetGDPRConsentQuery
import com.quavitro.conversation.sdk.GetUploadUrlsQuery
import com.quavitro.conversation.sdk.OngoingConversationQuery
import com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation
import com.quavitro.conversation.sdk.RegisterPushTokenMutation
import com.quavitro.conversation.sdk.SendGDRPConsentMutation
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation
import com.quavitro.conversation.sdk.TrackEventMutation
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery
import com.quavitro.conversation.sdk.VisitorMessagesQuery
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import com.quavitro.conversation.sdk.model.attachments.AttachmentUrls
import com.quavitro.conversation.sdk.model.auth.AuthenticationOption
import com.quavitro.conversation.sdk.model.auth.JWT
import com.quavitro.conversation.sdk.model.conversation.graphqlToUiConversation
import com.quavitro.conversation.sdk.model.conversation.mimeType
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloDateAdapter
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloURLAdapter
import com.quavitro.conversation.sdk.model.graphql.adapters.ApolloUUIDAdapter
import com.quavitro.conversation.sdk.model.graphql.interceptors.AddPreviewInterceptor
import com.quavitro.conversation.sdk.model.graphql.interceptors.AddTokenInterceptor
import com.quavitro.conversation.sdk.model.graphql.interceptors.AddVersionInterceptor
import com.quavitro.conversation.sdk.model.graphql.interceptors.RefreshTokenInterceptor
import com.quavitro.conversation.sdk.model.language.LanguageOption
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager.Preferences
import com.quavitro.conversation.sdk.model.transaction.Transaction
import com.quavitro.conversation.sdk.model.visitor.CustomData
import com.quavitro.conversation.sdk.type.CustomType
import com.quavitro.conversation.sdk.type.Language
import com.quavitro.conversation.sdk.type.MobileDevicePlatform
import com.quavitro.conversation.sdk.type.SDKEventInput
import com.quavitro.conversation.sdk.type.SDKTransactionInput
import com.quavitro.conversation.sdk.type.Source
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.PaginatedConversation
import java.util.Locale
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Wrapper of the GraphQLApi.
 * Use to contact the server with the different queries and mutations.
 *
 */
internal class GraphQLApi {

    /**
     * Built once per instance and used for every call after authentication; only this client gets
     * AddTokenInterceptor and RefreshTokenInterceptor.
     */
    private val clientWithAuth: ApolloClient = apolloClient(true)
    /**
     * Used only for the two authentication mutations, so requesting a token never passes through
     * the token interceptors.
     */
    private val clientWithoutAuth: ApolloClient = apolloClient(false)
    /**
     * The device language code is upper-cased to match a Language constant name, so a "fr" locale
     * gives Language.FR; a language with no constant gives the first one. The same match is
     * reapplied in updateLanguage for LanguageOption.Default, which keeps the current language
     * when none matches.
     */
    private var language: Language = Language.values().firstOrNull {
        it.name == Locale.getDefault().language.toUpperCase(Locale.getDefault())
    } ?: Language.values().first()

    /**
     * Both clients share the server URL and the adapters for the DATETIME, UUID and URL custom
     * scalars; they differ only in the OkHttp client passed in.
     */
    private fun apolloClient(withAuth: Boolean): ApolloClient =
        ApolloClient.builder()
            .serverUrl("https://api.conversation-sdk.example/graphql?platform=ha")
            .okHttpClient(okHttpClient(withAuth))
            .addCustomTypeAdapter(CustomType.DATETIME, ApolloDateAdapter())
            .addCustomTypeAdapter(CustomType.UUID, ApolloUUIDAdapter())
            .addCustomTypeAdapter(CustomType.URL, ApolloURLAdapter())
            .build()

    /**
     * A blank stored vuid is sent as Input.absent(), which leaves the variable out of the request,
     * while a non-blank one is sent as given. Returns null when the response lacks data or any
     * link down to the access token; transport failures throw ApolloException from await() up to
     * authenticateVisitor.
     */
    private suspend fun authenticateAnonymousVisitor(projectId: Int, vuid: String): JWT? {
        val response = clientWithoutAuth
            .mutate(
                AuthenticateVisitorAnonymouslyMutation(
                    projectId = projectId,
                    vuid = if (vuid.isBlank()) Input.absent() else Input.fromNullable(vuid)
                )
            )
            .await()
        return response.data?.visitorAuthenticateAnonymously
            ?.visitorSessionToken
            ?.accessToken
            ?.let { JWT(it) }
    }

    /**
     * Rejects a blank userId with ApolloException before any network call; as on the anonymous
     * path, a token missing anywhere in the response gives null.
     */
    private suspend fun authenticateSimpleVisitor(projectId: Int, userId: String): JWT? {
        ensureParameter(userId, "userId")
        val response = clientWithoutAuth
            .mutate(
                AuthenticateVisitorFromCustomerUserIdMutation(
                    projectId = projectId,
                    customerUserId = userId
                )
            )
            .await()
        return response.data?.visitorAuthenticateFromCustomerUserId
            ?.visitorSessionToken
            ?.accessToken
            ?.let { JWT(it) }
    }

    /**
     * Null, empty and whitespace-only values all throw ApolloException, so callers' catch blocks
     * treat a bad argument like a server failure; e.g. a pushToken of "  " gives "Empty parameter
     * pushToken".
     */
    private fun ensureParameter(param: String?, paramName: String) {
        if (param.isNullOrBlank()) throw ApolloException("Empty parameter $paramName")
    }

    /**
     * Converts the IllegalArgumentException from UUID.fromString into ApolloException so it
     * reaches the same catch block; e.g. "abc" as the targeting rule gives "Invalid parameter
     * Targeting Rule UUID".
     */
    private fun parseUuid(value: String, paramName: String): UUID =
        try {
            UUID.fromString(value)
        } catch (e: IllegalArgumentException) {
            throw ApolloException("Invalid parameter $paramName")
        }

    /**
     * Null messages stay null; otherwise graphqlToUiConversation maps the fragment to the UI
     * conversation model.
     */
    private fun parseResult(messages: VisitorMessages?): PaginatedConversation? {
        return messages?.graphqlToUiConversation()
    }

    /**
     * OkHttp runs application interceptors in the order they are added: preview, version, then
     * token and refresh for the auth client, then logging last.
     */
    private fun okHttpClient(withAuth: Boolean): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(AddPreviewInterceptor())
            .addInterceptor(AddVersionInterceptor())

        if (withAuth) {
            clientBuilder
                .addInterceptor(AddTokenInterceptor())
                .addInterceptor(RefreshTokenInterceptor())

        }

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        clientBuilder.addInterceptor(loggingInterceptor)
        return clientBuilder.build()
    }

    /**
     * The option picks the path: Anonymous reuses the stored visitor vuid, and with none stored no
     * vuid is sent; Simple uses the given userId. Only ApolloException is caught and turned into
     * null after logging, so other exceptions propagate to the caller.
     */
    suspend fun authenticateVisitor(
        projectId: Int,
        authenticationOption: AuthenticationOption
    ): JWT? {
        return try {
            when (authenticationOption) {
                is AuthenticationOption.Anonymous -> {
                    val vuid = PreferencesManager.find(Preferences.visitorVuid, "")
                    authenticateAnonymousVisitor(projectId, vuid)
                }
                is AuthenticationOption.Simple -> authenticateSimpleVisitor(
                    projectId,
                    authenticationOption.userId
                )
            }
        } catch (e: ApolloException) {
            Logger.log(Logger.Level.ERROR, "Oops. An error occurred while requesting the visitor token. (${e.message})")
            null
        }
    }

    /**
     * Returns null on success and the caught exception on failure. A blank id fails at
     * ensureParameter with an "Empty parameter" message before parseUuid could report it as
     * invalid. The current language field goes with the mutation.
     */
    suspend fun createConversation(targetingRuleId: String): ApolloException? {
        Logger.log(Logger.Level.INFO, "Creating remote conversation")
        return try {
            ensureParameter(targetingRuleId, "Targeting Rule UUID")
            val response = clientWithAuth
                .mutate(
                    CreateConversationMutation(
                        targetingRuleUUID = parseUuid(targetingRuleId, "Targeting Rule UUID"),
                        language = language
                    )
                )
                .await()
            // A non-null errors list becomes an ApolloException carrying the first error's
            // message, so GraphQL-level errors share the catch path with transport failures from
            // await(); the same pattern recurs in the methods below.
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.INFO, "Conversation created/retrieved")
            null
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while creating conversation. (${e.message})"
            )
            e
        }
    }

    /**
     * Reads the stored push token; with none stored, ensureParameter rejects the default before
     * any request is made. The platform is always GOOGLE.
     */
    suspend fun disablePushToken(): ApolloException? {
        val pushToken = PreferencesManager.find(Preferences.pushToken, "")
        return try {
            ensureParameter(pushToken, "pushToken")
            val response = clientWithAuth.mutate(
                DisablePushTokenMutation(
                    pushNotificationId = pushToken,
                    platform = MobileDevicePlatform.GOOGLE
                )
            ).await()
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.VERBOSE, "Disable push notification succeeded.")
            null
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while disabling the push notifications. (${e.message})"
            )
            e
        }
    }

    /**
     * Same stored token, GOOGLE platform and null-on-success result as disablePushToken, with the
     * enable mutation instead.
     */
    suspend fun enablePushToken(): ApolloException? {
        val pushToken = PreferencesManager.find(Preferences.pushToken, "")
        return try {
            ensureParameter(pushToken, "pushToken")
            val response = clientWithAuth.mutate(
                EnablePushTokenMutation(
                    pushNotificationId = pushToken,
                    platform = MobileDevicePlatform.GOOGLE
                )
            ).await()
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.VERBOSE, "Enable push notification succeeded.")
            null
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while enabling the push notifications. (${e.message})"
            )
            e
        }
    }

    /**
     * Requests a read and write URL pair for the attachment's MIME type. Returns null on any
     * ApolloException and also when the response has no sdkUploadUrls.
     */
    suspend fun getAttachmentUrls(
        attachment: MessageAttachment
    ): AttachmentUrls? {
        Logger.log(Logger.Level.INFO, "Retrieving attachment url.")
        return try {
            val response = clientWithAuth.query(
                GetUploadUrlsQuery(mimeType = attachment.mimeType())
            ).await()
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.INFO, "Retrieve attachment url succeeded.")
            response.data?.sdkUploadUrls?.let {
                AttachmentUrls(
                    readUrl = it.readUrl,
                    writeUrl = it.writeUrl
                )
            }
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while retrieving attachment url. (${e.message})"
            )
            null
        }
    }

    /**
     * Missing data and failures both yield false, so a caller cannot tell a refused consent from
     * an error.
     */
    suspend fun getGDPRConsent(): Boolean {
        Logger.log(Logger.Level.INFO, "Retrieving GDPR consent.")
        return try {
            val response = clientWithAuth.query(
                GetGDPRConsentQuery()
            ).await()
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.INFO, "Retrieve consent succeeded.")
            response.data?.sdkVisitorConsent?.consent ?: false
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while retrieving GDPR consent. (${e.message})"
            )
            false
        }
    }

    /**
     * Null covers both a failure and the absence of an ongoing conversation; sendVisitorCustomData
     * treats that null as an error.
     */
    suspend fun getOngoingConversationId(): UUID? {
        Logger.log(Logger.Level.INFO, "Retrieving ongoing conversation.")
        return try {
            val response = clientWithAuth.query(
                OngoingConversationQuery()
            ).await()
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.INFO, "Retrieve ongoing conversation succeeded.")
            response.data
                ?.conversationsVisitorMessages
                ?.ongoingConversation
                ?.id
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while retrieving the ongoing conversation. (${e.message})"
            )
            null
        }
    }

    /**
     * The suppression covers assigning either generated query type to one Query<*, *,
     * Operation.Variables> variable.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getVisitorMessages(
        targetingRuleId: String?,
        pageCount: Int,
        endCursor: String? = null
    ): Map<String, PaginatedConversation?>? {
        Logger.log(Logger.Level.INFO, "Retrieving past conversations.")
        return try {
            // With a targeting rule id, the targeting-rule query is used and carries the current
            // language; without one, the plain query takes only pageCount and the cursor. An
            // unparsable id throws from parseUuid and the method returns null.
            val query: Query<*, *, Operation.Variables> = targetingRuleId?.let {
                VisitorMessagesFromTargetingRuleQuery(
                    targetingRuleUUID = parseUuid(it, "Targeting Rule UUID"),
                    language = language,
                    pageCount = pageCount,
                    endCursor = Input.optional(endCursor)
                )
            } ?: VisitorMessagesQuery(pageCount, Input.optional(endCursor))

            val response = clientWithAuth.query(query).await()
            response.data?.let { Logger.log(Logger.Level.INFO, "Retrieve past conversation succeeded.") }

            // Branches on the runtime type of the data. The plain query yields a map with only
            // VISITOR_CONVERSATION; the targeting-rule query adds PROACTIVE_CONVERSATION from the
            // proactive bot messages. Either value may be null when a level of the response is
            // missing. Null data falls to else, whose exception carries the first error message
            // and is caught below, so the method returns null. Errors returned alongside data are
            // not checked here, unlike the other calls.
            when (val data = response.data) {
                is VisitorMessagesQuery.Data -> {
                    mapOf(
                        VISITOR_CONVERSATION to parseResult(data.conversationsVisitorMessages?.messages?.fragments?.visitorMessages)
                    )
                }
                is VisitorMessagesFromTargetingRuleQuery.Data -> {
                    mapOf(
                        VISITOR_CONVERSATION to parseResult(data.conversationsVisitorMessages?.messages?.fragments?.visitorMessages),
                        PROACTIVE_CONVERSATION to parseResult(data.conversationsVisitorMessages?.proactiveBotMessages?.fragments?.visitorMessages)
                    )
                }
                else -> {
                    throw ApolloException(response.errors?.first()?.message ?: "")
                }
            }

        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while retrieving the conversations. (${e.message})"
            )
            null
        }
    }

    /**
     * Refresh visitor token
     */
    suspend fun refreshVisitorToken(): JWT? {
        // Needs both a stored authentication option JSON and a project id other than the -1
        // default; otherwise it returns null without a request.
        val json = PreferencesManager.find(Preferences.authenticationOption, "")
        val projectId = PreferencesManager.find(Preferences.projectId, -1)
        return if (json.isNotEmpty() && projectId != -1) {
            // The stored option type, default -1, is passed to fromJson with the JSON, and a null
            // result from fromJson also gives null. The token request goes through
            // authenticateVisitor and so through clientWithoutAuth, and its failures also come
            // back as null.
            val optionType = PreferencesManager.find(Preferences.authenticationOptionType, -1)

            AuthenticationOption.fromJson(json, optionType)?.let {
                Logger.log(Logger.Level.VERBOSE, "Asking for new token")
                authenticateVisitor(projectId, it)
            }
        } else null
    }

    /**
     * Same stored-token check and GOOGLE platform as the enable and disable calls; returns null on
     * success and the exception otherwise.
     */
    suspend fun registerPushToken(): ApolloException? {
        val pushToken = PreferencesManager.find(Preferences.pushToken, "")
        return try {
            ensureParameter(pushToken, "pushToken")
            val response = clientWithAuth.mutate(
                RegisterPushTokenMutation(
                    pushNotificationId = pushToken,
                    platform = MobileDevicePlatform.GOOGLE
                )
            ).await()
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.VERBOSE, "Register push token succeeded.")
            null
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while registering the push token. (${e.message})"
            )
            e
        }
    }

    /**
     * Copies id, date, amount and currency from the transaction into SDKTransactionInput
     * unchanged.
     */
    suspend fun registerTransaction(transaction: Transaction): ApolloException? {
        Logger.log(Logger.Level.INFO, "Registering transaction.")
        return try {
            val response = clientWithAuth.mutate(
                RegisterConcludedTransactionMutation(
                    SDKTransactionInput(
                        id = transaction.id,
                        date = transaction.date,
                        amount = transaction.amount,
                        currency = transaction.currency
                    )
                )

            ).await()
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.INFO, "Transaction registered.")
            null
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while registering transaction. (${e.message})"
            )
            e
        }
    }

    /**
     * The event input is sent as the caller built it. Failures here are logged at VERBOSE rather
     * than ERROR, but the exception is still returned.
     */
    suspend fun sendEvent(event: SDKEventInput): ApolloException? {
        Logger.log(Logger.Level.INFO, "Sending event.")
        return try {
            val response = clientWithAuth.mutate(
                TrackEventMutation(event)
            ).await()
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.VERBOSE, "Event sent.")
            null
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.VERBOSE,
                "Oops. An error occurred while sending event. (${e.message})"
            )
            e
        }
    }

    /**
     * Sends the consent flag as given; the result follows the null-on-success convention.
     */
    suspend fun sendGDPRConsent(consent: Boolean): ApolloException? {
        Logger.log(Logger.Level.INFO, "Sending GDPR consent.")
        return try {
            val response = clientWithAuth.mutate(
                SendGDRPConsentMutation(consent)
            ).await()
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.INFO, "GDPR consent sent.")
            null
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while sending GDPR consent. (${e.message})"
            )
            e
        }
    }

    /**
     * Checks run in this order: stored vuid, stored project id, an ongoing conversation fetched
     * from the server, and only then the converted custom data, so an empty list still triggers
     * the conversation query. Each failed check throws ApolloException into the catch block, and
     * the method returns that exception.
     */
    suspend fun sendVisitorCustomData(customDataList: List<CustomData>): ApolloException? {
        Logger.log(Logger.Level.INFO, "Sending ${customDataList.size} visitor custom data")
        return try {
            val vuid = PreferencesManager.find(Preferences.visitorVuid, "")
            ensureParameter(vuid, "visitorId")
            val projectId = PreferencesManager.find(Preferences.projectId, -1)
            if (projectId == -1) throw ApolloException("Invalid project id $projectId")
            // getOngoingConversationId logs its own failure and returns null, which is reported
            // here as an empty conversation id.
            val conversationId = getOngoingConversationId()
                ?: throw ApolloException("Conversation id is empty")
            // Items whose toInput() gives null are dropped; e.g. three items with one that cannot
            // be converted send two, and if none convert the call fails.
            val customDataInputs = customDataList.mapNotNull { it.toInput() }
            if (customDataInputs.isEmpty()) throw ApolloException("Custom Data list is empty")
            // The stored project id is sent as siteId, and the source is always ONSITE.
            val response = clientWithAuth.mutate(
                SendVisitorCustomDataMutation(
                    visitorId = vuid,
                    siteId = projectId,
                    source = Source.ONSITE,
                    conversationId = conversationId,
                    customData = customDataInputs
                )
            ).await()
            response.errors?.let { throw ApolloException(it.first().message) }
            Logger.log(Logger.Level.INFO, "Visitor custom data sent")
            null
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while sending visitor custom data. (${e.message})"
            )
            e
        }
    }

    /**
     * Returns true only when there are no errors and the response names a targeting rule with an
     * id; an error-free response without one gives false, as do failures.
     */
    suspend fun triggerTargetingRule(
        screenIdentifier: UUID,
        targetingRuleId: String
    ): Boolean {
        Logger.log(Logger.Level.INFO, "Triggering targeting rule")
        return try {
            ensureParameter(targetingRuleId, "Targeting Rule UUID")
            val response = clientWithAuth
                .mutate(
                    TriggerTargetingRuleMutation(
                        targetingRuleUUID = parseUuid(targetingRuleId, "Targeting Rule UUID"),
                        screenIdentifier = screenIdentifier,
                        language = language
                    )
                )
                .await()
            response.errors?.let {
                throw ApolloException(it.first().message)
            }
            Logger.log(Logger.Level.INFO, "Targeting rule trigger succeeded.")
            response.data?.targetingRuleTrigger?.targetingRule?.id != null
        } catch (e: ApolloException) {
            Logger.log(
                Logger.Level.ERROR,
                "Oops. An error occurred while triggering a targeting rule. (${e.message})"
            )
            false
        }
    }

    /**
     * createConversation, the targeting-rule message query and triggerTargetingRule read language,
     * so a change affects only calls made afterwards.
     */
    internal fun updateLanguage(languageOption: LanguageOption) {
        language = when (languageOption) {
            is LanguageOption.Default -> Language.values().firstOrNull {
                it.name == Locale.getDefault().language.toUpperCase(Locale.getDefault())
            } ?: language
            is LanguageOption.Custom -> languageOption.value
        }
    }
}

/**
 * Keys of the map returned by getVisitorMessages; VISITOR_CONVERSATION appears for both queries,
 * and PROACTIVE_CONVERSATION appears only when a targeting rule id was given.
 */
private const val VISITOR_CONVERSATION = "VISITOR_CONVERSATION"
private const val PROACTIVE_CONVERSATION = "PROACTIVE_CONVERSATION"
