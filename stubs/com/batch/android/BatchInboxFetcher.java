// Stand-in for the Batch SDK's inbox fetcher (com.batch.android:batch-sdk is not served): it pages
// through the in-process inbox, which no server fills. Java, as the SDK's listeners are: the app
// implements them with List and MutableList parameters.
package com.batch.android;

import java.util.ArrayList;
import java.util.List;

public class BatchInboxFetcher {

    public interface OnNewNotificationsFetchedListener {
        void onFetchSuccess(List<BatchInboxNotificationContent> notifications, boolean foundNewNotifications, boolean endReached);
        void onFetchFailure(String error);
    }

    public interface OnNextPageFetchedListener {
        void onFetchSuccess(List<BatchInboxNotificationContent> notifications, boolean endReached);
        void onFetchFailure(String error);
    }

    private static final int PAGE_SIZE = 20;

    private final List<BatchInboxNotificationContent> inbox;
    private final String userIdentifier;
    private int fetched = 0;

    BatchInboxFetcher(List<BatchInboxNotificationContent> inbox, String userIdentifier) {
        this.inbox = inbox;
        this.userIdentifier = userIdentifier;
    }

    /**
     * In this stub, the listener is called at once on the calling thread, before this returns,
     * whereas Batch's fetcher answers later, once its server request completes.
     */
    public void fetchNewNotifications(OnNewNotificationsFetchedListener listener) {
        fetched = 0;
        List<BatchInboxNotificationContent> page = nextPage();
        listener.onFetchSuccess(page, !page.isEmpty(), fetched >= visible().size());
    }

    public void fetchNextPage(OnNextPageFetchedListener listener) {
        List<BatchInboxNotificationContent> page = nextPage();
        listener.onFetchSuccess(page, fetched >= visible().size());
    }

    public void markAsRead(BatchInboxNotificationContent notification) {
        notification.setUnread(false);
    }

    public void markAsDeleted(BatchInboxNotificationContent notification) {
        notification.setDeleted(true);
    }

    private List<BatchInboxNotificationContent> visible() {
        List<BatchInboxNotificationContent> result = new ArrayList<>();
        synchronized (inbox) {
            for (BatchInboxNotificationContent n : inbox) if (!n.isDeleted()) result.add(n);
        }
        return result;
    }

    private List<BatchInboxNotificationContent> nextPage() {
        List<BatchInboxNotificationContent> all = visible();
        int end = Math.min(all.size(), fetched + PAGE_SIZE);
        List<BatchInboxNotificationContent> page = new ArrayList<>(all.subList(Math.min(fetched, end), end));
        fetched = end;
        return page;
    }
}
