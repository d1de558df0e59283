/*
 * Submits product reviews through the Bazaar Voice conversations client, and reads reviews, their
 * overview and reviewable sales through the back-for-front API. A submission needs a signed-in
 * profile. It signs a hosted-authentication token with HMAC-SHA256 over the date and user id, then
 * builds a review request that gets location and gender context only when the privacy manager
 * reports consent. Reads pass straight through to the API, except fetchReviews, which turns a page
 * number and an older sort choice into a range and sort type and estimates a running count.
 */
package com.elsavia.data.repo.product

import android.net.Uri

import com.bazaarvoice.bvandroidsdk.Action
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BVHostedAuthenticationProvider
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionRequest
import com.bazaarvoice.bvandroidsdk.ReviewOptions
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse
import com.bazaarvoice.bvandroidsdk.SortOrder
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.models.graphql.type.ReviewSortType
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.catalog.product.review.ProductReviewsOverview
import com.elsavia.data.models.review.ReviewableProductSale
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.Gender

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter

class ReviewRepo(
        private val privacyManager: PrivacyManager,
        private val bvClient: BVConversationsClient) : BaseRepo() {

    companion object {
        const val BAZAAR_VOICE_ENCRYPTION_KEY = "BAZAAR_VOICE_ENCRYPTION_KEY_PLACEHOLDER"
        const val INTERVAL_SIZE = 5
        const val REVIEWS_PAGE_SIZE = 20
    }

    /**
     * Lazily built and shared by submissions; renders the first-usage date as day/month/year with
     * two-digit day and month.
     */
    private val dateFormat: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("dd/MM/yyyy")
    }

    /**
     * Sorts the whole years elapsed until today into the labels sent as age context: 34 years
     * yields "30to39", and 60 or more falls to "Over60".
     */
    private fun LocalDate.toAge(): String {
        val age = Period.between(this, LocalDate.now()).years
        return when {
            age < 20 -> "under20"
            age < 30 -> "20to29"
            age < 40 -> "30to39"
            age < 50 -> "40to49"
            age < 60 -> "50to59"
            else -> "Over60"
        }
    }

    /**
     * Maps each of the two genders to the capitalised label sent as context data.
     */
    private fun getBazaarVoice(gender: Gender) = when (gender) {
        Gender.MALE -> "Male"
        Gender.FEMALE -> "Female"
    }

    /**
     * Signs the receiver's bytes with the given key and writes each of the 32 result bytes as two
     * lowercase hex digits, negative bytes included, giving 64 characters.
     */
    private fun String.encodeHmacHex(key: String): String {
        val secretKeySpec = SecretKeySpec(key.toByteArray(), "HmacSHA256")

        Mac.getInstance("HmacSHA256").apply {
            init(secretKeySpec)
        }.run {
            return doFinal(toByteArray())
                    .joinToString(separator = "") { "%02x".format(it) }
        }
    }


    suspend fun sendReview(
            productId: String,
            rating: Int,
            reviewText: String,
            email: String,
            title: String,
            gender: Gender?,
            pseudo: String,
            pictureList: List<Uri>,
            postalCode: String?,
            birthdate: LocalDate?,
            firstUsageDate: LocalDate,
            sendEmailOnPublish: Boolean
    ): ReviewSubmissionResponse = withContext(Dispatchers.IO) {
        // Fails before any token is built or request sent when no profile is signed in.
        userRepo.profile ?: throw IllegalStateException("not authenticated")

        // The provider carries the token from getUASToken; the nested with blocks let the builder
        // calls below run directly on the request builder.
        with(BVHostedAuthenticationProvider(getUASToken())) {
            with(ReviewSubmissionRequest.Builder(Action.Submit, productId)
                    .rating(rating)
                    .reviewText(reviewText)
                    .authenticationProvider(this)
                    .title(title)
                    .userEmail(email)
                    .userNickname(pseudo)
                    .authenticationProvider(this)
                    .locale("fr_FR")
                    .campaignId("mobileApp")
            ) {

                // Each picked picture is attached as a file built from its URI path.
                pictureList.forEach {
                    addPhoto(File(it.path ?: ""), null)
                }

                // Location and gender are added only with consent; with consent, a null postal
                // code or gender is sent as an empty string.
                if (privacyManager.isBazaarVoiceAccepted()) {
                    userLocation(postalCode.orEmpty())
                    addContextDataValueString("Gender", gender?.let { getBazaarVoice(it) }.orEmpty())
                }

                // Age context is added whenever a birthdate is given, whatever the privacy check
                // says.
                birthdate?.let {
                    addContextDataValueString("Age", birthdate.toAge())
                }

                addAdditionalField("ExperienceTime", dateFormat.format(firstUsageDate))

                val request = sendEmailAlertWhenPublished(sendEmailOnPublish)
                        .agreedToTermsAndConditions(true)
                        .build()

                // This submission call blocks, which is why the whole method runs on the IO
                // dispatcher.
                bvClient.prepareCall(request).loadSubmissionSync()
            }
        }
    }

    /**
     * The token is the 64-character HMAC hex of the parameter string, followed by the same
     * string's bytes written as hex.
     */
    private fun getUASToken(): String {
        val userId = if (userRepo.profile?.uid != null) userRepo.profile?.uid else null

        // Date
        val currentDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())

        // Concatenating params
        val finalParams = "date=$currentDate&userid=$userId&maxage=60"
        val hexToImport = finalParams.encodeHmacHex(BAZAAR_VOICE_ENCRYPTION_KEY)

        return hexToImport + finalParams.toByteArray().joinToString(separator = "") { "%02x".format(it) }
    }

    suspend fun getReviews(productId: String, sortType: ReviewSortType, from: Int, to: Int): List<ProductReview>? =
            backForFrontApi.getReviews(productId, sortType, from, to)

    /**
     * A page of [REVIEWS_PAGE_SIZE] reviews in the older screens' sorts, with the count known so far: the service
     * gives no total, so a full page counts one more review to come.
     */
    suspend fun fetchReviews(productId: String, productName: String, page: Int, sort: ReviewOptions.Sort, sortOrder: SortOrder): Pair<List<ProductReview>, Int> {
        // Only Rating looks at the order: ascending maps to lowest rating first, anything else to
        // highest.
        val sortType = when (sort) {
            ReviewOptions.Sort.LastModeratedTime -> ReviewSortType.RECENT
            ReviewOptions.Sort.Helpfulness -> ReviewSortType.HELPFULNESS
            ReviewOptions.Sort.Rating -> if (sortOrder == SortOrder.ASC) ReviewSortType.LOWEST_RATING else ReviewSortType.HIGHEST_RATING
            ReviewOptions.Sort.HasPhotos -> ReviewSortType.HAS_PHOTOS
        }
        // Pages start at zero, so page 2 asks for reviews 40 up to 60.
        val from = page * REVIEWS_PAGE_SIZE
        val reviews = getReviews(productId, sortType, from, from + REVIEWS_PAGE_SIZE).orEmpty()
        // On page 2, a full page of 20 reports 61, signalling more to come, and 7 reviews report
        // 47. An empty or null result reports 40.
        return reviews to from + reviews.size + if (reviews.size == REVIEWS_PAGE_SIZE) 1 else 0
    }

    suspend fun getReviewsOverview(productId: String): ProductReviewsOverview? =
            backForFrontApi.getReviewsOverview(productId)

    /**
     * Like the other reads, returns the API's result as is, null included.
     */
    suspend fun getReviewableProductSales(productId: String): ReviewableProductSale? =
            backForFrontApi.getReviewableProductSales(productId)
}
