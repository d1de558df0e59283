package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Optional
import com.elsavia.data.models.graphql.CheckUserhasReviewedBySaleIdsQuery
import com.elsavia.data.models.graphql.CreateEvaluationOnSaleMutation
import com.elsavia.data.models.graphql.FindRecommendationsQuery
import com.elsavia.data.models.graphql.GetMarketplaceAssessmentsByOrderIdQuery
import com.elsavia.data.models.graphql.GetSuggestedSubscriptionsQuery
import com.elsavia.data.models.graphql.SubscribeProgramMutation
import com.elsavia.data.models.graphql.type.InputAssessment
import com.elsavia.data.models.graphql.type.InputEvaluation
import com.elsavia.data.models.graphql.type.InputSubscription
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.RecommendationInput
import com.elsavia.data.models.mkp.rating.BooleanAssessmentAnswer
import com.elsavia.data.models.mkp.rating.GradeAssessmentAnswer
import com.elsavia.data.models.mkp.rating.MkpRatingForm
import com.elsavia.data.models.mkp.rating.MkpRatingFormAnswer
import com.elsavia.data.models.product.reco.BundleSlot
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.data.models.user.Program
import com.elsavia.data.models.user.SuggestedSubscriptions
import com.elsavia.data.utils.FormatException
import org.koin.core.component.KoinComponent

class BackForFrontApiImpl(
) : BackForFrontApi, KoinComponent {

	/**
	 * With duplicate saleIds, toMap keeps the last value. A null response gives an empty map.
	 */
	override suspend fun checkMkpRatings(purchaseIds: List<String>): Map<String, Boolean> =
		execute(CheckUserhasReviewedBySaleIdsQuery(purchaseIds))
			.data
			?.checkUserhasReviewedBySaleIds
			?.map { it.saleId to it.userHasReviewed }
			?.toMap()
			.orEmpty()

	override suspend fun fetchMkpRatingForm(purchaseId: String): MkpRatingForm {
		// A missing response or a missing assessments field becomes a FormatException instead of
		// an empty form.
		val rating = execute(GetMarketplaceAssessmentsByOrderIdQuery(purchaseId))
			.data
			?.getMarketplaceAssessmentsByOrderId
			?.let { rating -> mappingMkpRating(rating) }
			?: throw FormatException("no form")
		return rating
	}

	override suspend fun sendMkpRatingForm(purchaseId: String, form: MkpRatingFormAnswer) {
		val inputEvaluation = InputEvaluation(
			assessments = form.assessments.map { answer ->
				when (answer) {
					is BooleanAssessmentAnswer -> InputAssessment(
						feedback = answer.assessment.code,
						response = answer.value.toString()
					)
					is GradeAssessmentAnswer -> InputAssessment(
						feedback = answer.assessment.code,
						response = answer.value.toString()
					)
				}
			},
			grade =  form.rating,
			feedbackComment = Optional.presentIfNotNull(form.comment)

		)
		// The mutation result is not read, so a null payload still counts as sent.
		execute(CreateEvaluationOnSaleMutation(purchaseId, inputEvaluation))
	}

	// ---------------------------------------------------
	// PROGRAMMES
	// ---------------------------------------------------

	override suspend fun subscribeProgram(program: Program): Boolean {
		return execute(
			SubscribeProgramMutation(
				InputSubscription(
					loyalty = Optional.presentIfNotNull(
						when (program) {
							Program.CLUB -> ProgramLoyalty.CLUB
							Program.CLUB_PLUS -> ProgramLoyalty.CLUB_PLUS
							Program.CLUB_PLUS_RENEW -> ProgramLoyalty.CLUB_PLUS_RENEW
						}
					)
				)
			)
		).data?.subscribeProgram ?: false
	}

	/**
	 * With no data, both actions fall back to null.
	 */
	override suspend fun getSuggestedSubscriptions(): SuggestedSubscriptions {
		return execute(
			GetSuggestedSubscriptionsQuery()
		).data?.getSuggestedSubscriptions?.let(::mappingSuggestedSubscriptions)
			?: SuggestedSubscriptions(clubAction = null, clubPlusAction = null)
	}

	// ---------------------------------------------------
	// RÉCOS
	// ---------------------------------------------------

	override suspend fun findRecommendations(
		productId: String,
		profileId: String,
		zone1WidgetId: String,
		feedbackWidgetId: String,
		bundleWidgetId: String
	): Recommendations {
		val response = execute(
			FindRecommendationsQuery(
				input = RecommendationInput(
					widgetIds = listOfNotNull(zone1WidgetId, feedbackWidgetId, bundleWidgetId),
					productId = Optional.presentIfNotNull(productId),
					customerId = Optional.presentIfNotNull(profileId)
				)
			)
		)

		// The sourceId stays empty when no entry carries one. The three slots stay null until a
		// matching widget arrives.
		var result = Recommendations("", null, null, null, null)

		response.data?.findRecommendations?.forEach { recommendation ->
			recommendation.merchProductRecommendationFragment.apply {
				val products = products?.map { mappingToRecommendedProductSummary(it.productBaseFragment) }
				val pushRecommendations = mappingAnyPushRecommendations(pushRecommendations)
				// This runs before the when so the slot built from this same entry picks up its
				// sourceId. Empty or null ids never overwrite an earlier one, and a later
				// non-empty id replaces it.
				if (sourceId.isNullOrEmpty().not()) {
					result = result.copy(
						sourceId = sourceId
					)
				}

				// If two of the requested widget ids are equal, only the first matching branch is
				// filled.
				when (widget.id) {
					zone1WidgetId -> {
						result = result.copy(
							zone1Slot = EMarketingSlot(
								widgetId = widget.id,
								title = widget.title,
								products = pushRecommendations,
								sourceId = result.sourceId
							)
						)
					}

					// The feedback slot never carries a title, even when the widget has one.
					feedbackWidgetId -> {
						result = result.copy(
							feedbackSlot = EMarketingSlot(
								widgetId = widget.id,
								title = null,
								products = pushRecommendations,
								sourceId = result.sourceId
							)
						)
					}

					bundleWidgetId -> {
						result = result.copy(
							bundleSlot = BundleSlot(
								widgetId = widget.id,
								title = widget.title,
								products = pushRecommendations
							)
						)
					}

					else -> {
						// Any widget id outside the three requested ones throws
						// IllegalStateException, which fails the whole call rather than skipping
						// that entry.
						error("Missing any widget id")
					}
				}
			}
		}

		return result
	}
}
