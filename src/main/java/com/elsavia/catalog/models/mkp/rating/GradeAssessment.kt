/*
 * An assessment answered with an integer grade, parcelized from its constructor properties just
 * like BooleanAssessment.
 */
package com.elsavia.catalog.models.mkp.rating

import kotlinx.android.parcel.Parcelize

@Parcelize
class GradeAssessment(override val code: String, override val label: String, override val mandatory: Boolean) :
    AbstractAssessment(code, label, mandatory)
