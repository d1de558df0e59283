package com.quavitro.conversation.proguarded;

import com.quavitro.conversation.sdk.utility.EventBus;
import java.util.List;
import kotlinx.coroutines.Job;

/**
 * The jobs the event bus keeps under one owner's name.
 */
public abstract class JobRegistry {
    public static List<Job> jobsFor(final String name) {
        return EventBus.INSTANCE.getJobs().get(name);
    }
}
