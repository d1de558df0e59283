/*
 * A yes/no assessment; @Parcelize generates its parcel reading and writing from the constructor
 * properties.
 */
package com.elsavia.catalog.models.mkp.rating

import kotlinx.android.parcel.Parcelize

@Parcelize
class BooleanAssessment(override val code: String, override val label: String, override val mandatory: Boolean) :
    AbstractAssessment(code, label, mandatory)
