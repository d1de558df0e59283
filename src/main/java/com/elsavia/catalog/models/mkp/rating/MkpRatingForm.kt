/*
 * A parcelable form that lists the assessments to present, each parcelled by its own subclass.
 */
package com.elsavia.catalog.models.mkp.rating

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MkpRatingForm(val assessments: List<AbstractAssessment>) : Parcelable
