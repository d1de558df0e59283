/*
 * Carries a possibly null Intent as an immutable value.
 */
package com.elsavia.data.event

import android.content.Intent

data class ActivityIntentEvent(val intent: Intent?)
