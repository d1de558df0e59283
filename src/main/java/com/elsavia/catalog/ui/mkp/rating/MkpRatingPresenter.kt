/*
 * Declares the calls the rating screen makes on its presenter: loading a purchase's form and
 * publishing the collected answers.
 */
package com.elsavia.catalog.ui.mkp.rating

import com.elsavia.data.models.mkp.rating.AbstractAssessmentAnswer
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface MkpRatingPresenter : MvpPresenter<MkpRatingView> {

    fun loadForm(purchaseId: String)

    fun publishRating(purchaseId: String, comment: String?, rating: Int, assessments: List<AbstractAssessmentAnswer>)

}
