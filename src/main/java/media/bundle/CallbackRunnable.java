/*
 * Packs a deferred callback into a Runnable, with kind choosing how the three stored objects are
 * cast and used. Kind 0 refreshes the analytics period-queue tracker from a MediaPeriodQueue, a
 * list builder, the reading period id and the player's current timeline. Any other kind reports
 * failure through a Callback if the outer call was canceled, otherwise delivers the Response. The
 * objects passed must match kind, or run throws ClassCastException.
 */
package media.bundle;

import analytics.AnalyticsCollector;
import collect.ImmutableList;
import collect.RegularImmutableList;
import http.CallAdapterFactory;
import http.Callback;
import http.Response;
import source.MediaSource;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.Objects;

public final class CallbackRunnable
    implements Runnable
{

    public final int kind;
    public final Object target;
    public final Object result;
    public final Object extra;

    /**
     * The parameter order differs from the field order: kind comes last.
     */
    public CallbackRunnable(Object target, Object result, Object extra, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.result = result;
        this.extra = extra;
    }

    @Override
    public final void run()
    {
        int i = kind;
        if (i == 0)
        {
            MediaPeriodQueue mediaPeriodQueue = (MediaPeriodQueue) target;
            ImmutableList.Builder queueBuilder = (ImmutableList.Builder) result;
            MediaSource.MediaPeriodId readingPeriodId = (MediaSource.MediaPeriodId) extra;
            AnalyticsCollector analyticsCollector = mediaPeriodQueue.analyticsCollector;
            AbstractCollection abstractcollection = queueBuilder.build();
            AnalyticsCollector.MediaPeriodQueueTracker tracker = analyticsCollector.mediaPeriodQueueTracker;
            Player player = analyticsCollector.player;
            tracker.mediaPeriodQueue = ImmutableList.copyOf(abstractcollection);
            // An empty queue leaves the playing and reading periods as they were; otherwise
            // readingPeriodId must be non-null or requireNonNull throws.
            if (!abstractcollection.isEmpty())
            {
                tracker.playingMediaPeriod = (MediaSource.MediaPeriodId) ((RegularImmutableList) abstractcollection).get(0);
                Objects.requireNonNull(readingPeriodId);
                tracker.readingMediaPeriod = readingPeriodId;
            }
            // The current period is searched for only while unset, using the queue and playing
            // period stored just above.
            if (tracker.currentPlayerMediaPeriod == null)
            {
                tracker.currentPlayerMediaPeriod = AnalyticsCollector.MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(player, tracker.mediaPeriodQueue, tracker.playingMediaPeriod, tracker.period);
            }
            tracker.updateMediaPeriodTimelines(player.getCurrentTimeline());
        } else
        {
            CallAdapterFactory.ExecutorCall.ForwardingCallback forwardingCallback = (CallAdapterFactory.ExecutorCall.ForwardingCallback) target;
            Callback callback = (Callback) result;
            Response response = (Response) extra;
            // Cancellation is checked when run executes, not when it is posted, so a cancel in
            // between still ends in an IOException failure.
            if (forwardingCallback.outer.delegate.isCanceled())
            {
                callback.onFailure(forwardingCallback.outer, new IOException("Canceled"));
                return;
            } else
            {
                callback.onResponse(forwardingCallback.outer, response);
                return;
            }
        }
    }
}
