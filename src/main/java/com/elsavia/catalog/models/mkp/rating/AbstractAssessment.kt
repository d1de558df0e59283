/*
 * Sealed base for the assessment questions a rating form carries, each one parcelable.
 */
package com.elsavia.catalog.models.mkp.rating

import android.os.Parcelable

sealed class AbstractAssessment(open val code: String, open val label: String, open val mandatory: Boolean) :
    Parcelable
