/*
 * Marker interface that lets different push recommendation kinds share one parcelable list.
 */
package com.elsavia.data.models.product.reco

import android.os.Parcelable

interface AnyPushRecommendations : Parcelable
