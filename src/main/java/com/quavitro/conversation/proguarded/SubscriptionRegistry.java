/*
 * Reads one subscriber's coroutine jobs straight from the event bus's shared jobs table, looked up
 * by the subscriber's name.
 */
package com.quavitro.conversation.proguarded;

import com.quavitro.conversation.sdk.utility.EventBus;
import java.util.List;
import kotlinx.coroutines.Job;

/**
 * The jobs of one event bus subscriber.
 */
public abstract class SubscriptionRegistry {
    public static List<Job> jobsOf(final String subscriberName) {
        return EventBus.INSTANCE.getJobs().get(subscriberName);
    }
}
