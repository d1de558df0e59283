// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk:conversations is not
// served): a plain stand-in. Review submissions are checked (a form with errors throws) and kept in memory; no server is reached.
package com.bazaarvoice.bvandroidsdk

import android.app.Application
import java.io.File
import java.util.UUID

enum class BazaarEnvironment { STAGING, PRODUCTION }

enum class BVLogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }

class BVSDK private constructor(val application: Application, val environment: BazaarEnvironment, val logLevel: BVLogLevel) {

    class Builder(private val application: Application, private val environment: BazaarEnvironment) {
        private var logLevel = BVLogLevel.ERROR

        fun logLevel(logLevel: BVLogLevel) = apply { this.logLevel = logLevel }

        fun build() = BVSDK(application, environment, logLevel).also { instance = it }
    }

    companion object {
        @JvmStatic
        var instance: BVSDK? = null
            private set

        @JvmStatic
        fun builder(application: Application, environment: BazaarEnvironment) = Builder(application, environment)
    }
}

enum class Action { Preview, Submit }

class BVHostedAuthenticationProvider(val userAuthString: String)

class ReviewSubmissionRequest private constructor(
    val action: Action,
    val productId: String,
    val rating: Int,
    val title: String?,
    val reviewText: String?,
    val userEmail: String?,
    val userNickname: String?,
    val userLocation: String?,
    val locale: String?,
    val campaignId: String?,
    val authenticationProvider: BVHostedAuthenticationProvider?,
    val photos: List<Pair<File, String?>>,
    val contextDataValues: Map<String, String>,
    val additionalFields: Map<String, String>,
    val sendEmailAlertWhenPublished: Boolean,
    val agreedToTermsAndConditions: Boolean
) {
    class Builder(private val action: Action, private val productId: String) {
        private var rating = 0
        private var title: String? = null
        private var reviewText: String? = null
        private var userEmail: String? = null
        private var userNickname: String? = null
        private var userLocation: String? = null
        private var locale: String? = null
        private var campaignId: String? = null
        private var authenticationProvider: BVHostedAuthenticationProvider? = null
        private val photos = mutableListOf<Pair<File, String?>>()
        private val contextDataValues = LinkedHashMap<String, String>()
        private val additionalFields = LinkedHashMap<String, String>()
        private var sendEmailAlertWhenPublished = false
        private var agreedToTermsAndConditions = false

        fun rating(rating: Int) = apply { this.rating = rating }
        fun title(title: String) = apply { this.title = title }
        fun reviewText(reviewText: String) = apply { this.reviewText = reviewText }
        fun userEmail(userEmail: String) = apply { this.userEmail = userEmail }
        fun userNickname(userNickname: String) = apply { this.userNickname = userNickname }
        fun userLocation(userLocation: String) = apply { this.userLocation = userLocation }
        fun locale(locale: String) = apply { this.locale = locale }
        fun campaignId(campaignId: String) = apply { this.campaignId = campaignId }
        fun authenticationProvider(provider: BVHostedAuthenticationProvider) = apply { authenticationProvider = provider }
        fun addPhoto(file: File, caption: String?) = apply { photos.add(file to caption) }
        fun addContextDataValueString(key: String, value: String) = apply { contextDataValues[key] = value }
        fun addAdditionalField(key: String, value: String) = apply { additionalFields[key] = value }
        fun sendEmailAlertWhenPublished(send: Boolean) = apply { sendEmailAlertWhenPublished = send }
        fun agreedToTermsAndConditions(agreed: Boolean) = apply { agreedToTermsAndConditions = agreed }

        fun build() = ReviewSubmissionRequest(
            action, productId, rating, title, reviewText, userEmail, userNickname, userLocation, locale,
            campaignId, authenticationProvider, photos.toList(), contextDataValues.toMap(),
            additionalFields.toMap(), sendEmailAlertWhenPublished, agreedToTermsAndConditions
        )
    }
}

class FormError(val field: String, val code: String) {
    val message: String
        get() = "${this.field}: $code"
}

/** What a submission whose form has errors throws, with those errors. */
class ConversationsSubmissionException(val fieldErrors: List<FormError>) : Exception(fieldErrors.joinToString { it.message })

/** The sorts of a reviews display request. */
class ReviewOptions {
    enum class Sort { LastModeratedTime, Helpfulness, Rating, HasPhotos }
}

enum class SortOrder { ASC, DESC }

class ReviewSubmissionResponse(
    val submissionId: String?,
    val formErrors: List<FormError>
) {
    val hasErrors: Boolean get() = formErrors.isNotEmpty()
}

class BVConversationsClient {

    /** The reviews submitted (not previewed) through this client. */
    val submittedReviews = mutableListOf<ReviewSubmissionRequest>()

    fun prepareCall(request: ReviewSubmissionRequest) = ConversationsSubmissionCall(this, request)

    class ConversationsSubmissionCall internal constructor(
        private val client: BVConversationsClient,
        private val request: ReviewSubmissionRequest
    ) {
        fun loadSubmissionSync(): ReviewSubmissionResponse {
            // In this stub, the required fields and the 1 to 5 rating range are fixed, whereas
            // Bazaarvoice's server checks each submission against the client's own configuration.
            val errors = buildList {
                if (request.rating !in 1..5) add(FormError("rating", "ERROR_FORM_OUT_OF_RANGE"))
                if (request.title.isNullOrBlank()) add(FormError("title", "ERROR_FORM_REQUIRED"))
                if (request.reviewText.isNullOrBlank()) add(FormError("reviewtext", "ERROR_FORM_REQUIRED"))
                if (request.userNickname.isNullOrBlank()) add(FormError("usernickname", "ERROR_FORM_REQUIRED"))
                if (!request.agreedToTermsAndConditions) add(FormError("agreedtotermsandconditions", "ERROR_FORM_REQUIRED"))
                if (request.authenticationProvider == null) add(FormError("hostedauthentication", "ERROR_FORM_REQUIRED"))
            }
            if (errors.isNotEmpty()) throw ConversationsSubmissionException(errors)
            if (request.action == Action.Preview) return ReviewSubmissionResponse(null, errors)
            synchronized(client.submittedReviews) { client.submittedReviews.add(request) }
            return ReviewSubmissionResponse(UUID.randomUUID().toString(), errors)
        }
    }
}
