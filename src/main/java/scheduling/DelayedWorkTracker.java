/*
 * Holds off handing a WorkSpec to the greedy scheduler until its next run time by posting a
 * delayed runnable, keyed by work id so a later schedule or cancel can withdraw it.
 */
package scheduling;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import androidx.work.impl.background.greedy.GreedyScheduler;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {

    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    final GreedyScheduler greedyScheduler;

    private final RunnableScheduler runnableScheduler;

    /**
     * At most one pending runnable per work id.
     */
    private final Map<String, Runnable> runnables;

    public DelayedWorkTracker(GreedyScheduler greedyScheduler, RunnableScheduler runnableScheduler) {
        this.greedyScheduler = greedyScheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap<>();
    }

    public void schedule(final WorkSpec work) {
        // Replaces any pending run for the same work.
        Runnable runnable = this.runnables.remove(work.id);
        if (runnable != null) {
            this.runnableScheduler.cancel(runnable);
        }
        Runnable scheduledRunnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(DelayedWorkTracker.TAG, "Scheduling work " + work.id);
                // After firing, the entry stays in the map until the next schedule or cancel for
                // that id.
                DelayedWorkTracker.this.greedyScheduler.schedule(work);
            }
        };
        this.runnables.put(work.id, scheduledRunnable);
        // Delay is the time left until the next run; a run due at now plus 5000 ms waits 5000 ms.
        this.runnableScheduler.scheduleWithDelay(work.calculateNextRunTime() - System.currentTimeMillis(), scheduledRunnable);
    }

    public void cancel(String workSpecId) {
        // An id with no pending runnable is ignored.
        Runnable runnable = this.runnables.remove(workSpecId);
        if (runnable != null) {
            this.runnableScheduler.cancel(runnable);
        }
    }
}
