/*
 * Fills in tracking events and queues them for sending. The enrich function writes shared values
 * from stored preferences and SDK state into each event's params, in place. The removeBlankParams
 * function then drops empty values and rejects events that have no project id. TrackingApi.track
 * runs these two steps in that order, after the track function hands the event over.
 */
@file:JvmName("TrackingApiKt")

package com.quavitro.conversation.sdk.feature.tracking

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.graphql.adapter.ApolloDateAdapter
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.targeting.LanguageOption
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Overwrites these keys on the same event and returns it, so the result can be chained straight
 * into removeBlankParams.
 */
internal fun TrackedEvent.enrich(): TrackedEvent {
    // Generate a device identifier if none is stored yet
    if (PreferencesAccessor.getPreference(PreferenceItem.DEVICE_ID, "").isBlank()) {
        // Stores a random UUID on first use, so the DEVICE_ID read below picks it up and later
        // events reuse it.
        PreferencesAccessor.putPreference(PreferenceItem.DEVICE_ID.key, UUID.randomUUID().toString(), false)
    }

    // Fill in event properties
    params[TrackedParam.PROJECT_ID] = PreferencesAccessor
        .getPreference(PreferenceItem.PROJECT_ID, -1)
        .let{
            // A stored -1 means no project: the empty string is stripped later and the event is
            // discarded. A stored 42 becomes "<prefix>-42".
            if (it == -1) {
                ""
            } else {
                "${QuaviTroSDK.environment.projectIdPrefix}-${it}"
            }
        }
    params[TrackedParam.VUID] = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")
    params[TrackedParam.DATE] = ApolloDateAdapter().format(Date())
    params[TrackedParam.SOURCE] = "mobile-app-android"
    params[TrackedParam.DEVICE_ID] = PreferencesAccessor
        .getPreference(PreferenceItem.DEVICE_ID, "")
    params[TrackedParam.LANGUAGE] = when (val option = QuaviTroSDK.targetingController.language) {
        is LanguageOption.Custom -> option.value.rawValue
        else -> Locale.getDefault().language.lowercase(Locale.getDefault())
    }

    return this
}

/**
 * Removes from a copy while iterating the original keys, dropping null or blank values, then
 * returns null when PROJECT_ID is gone.
 */
internal fun TrackedEvent.removeBlankParams(): TrackedEvent? {
    val initialParams = params.toMutableMap()
    for (trackedParam in params.keys) {
        if (params[trackedParam].isNullOrBlank()) {
            initialParams.remove(trackedParam)
        }
    }
    params.clear()
    params.putAll(initialParams)
    return if (!params.containsKey(TrackedParam.PROJECT_ID)) null else this
}

/**
 * Returns at once; sending happens on the SDK's IO scope and failures are only logged.
 */
internal fun track(event: TrackedEvent) {
    QuaviTroSDK.ioSdkScope {
        QuaviTroSDK.trackingApi.track(event)
    }
}
