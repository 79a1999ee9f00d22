/*
 * Promotes running WorkManager work to the foreground. setForegroundAsync returns a future at once
 * and does the real work on the task executor thread. There it loads the WorkSpec, rejects work
 * that is missing or finished, registers the foreground info with the processor, then sends a
 * notify intent to the system foreground service. Any failure completes the future exceptionally,
 * and a future already cancelled is skipped without touching the processor or service.
 */
package app.work.foreground;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecKt;

import java.util.UUID;

/**
 * An implementation of {@link ForegroundUpdater} that hands the foreground info of
 * running work to the foreground processor and a foreground service.
 */
public class WorkForegroundUpdater implements ForegroundUpdater {
    private static final String TAG = Logger.tagWithPrefix("WMFgUpdater");
    /**
     * Left package-private so the anonymous Runnable below can read them.
     */
    final ForegroundProcessor foregroundProcessor;
    final WorkSpecDao workSpecDao;
    private final TaskExecutor taskExecutor;

    public WorkForegroundUpdater(
            WorkDatabase workDatabase,
            ForegroundProcessor foregroundProcessor,
            TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // The DAO is taken once here and reused for every call.
        this.workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(
            final Context context,
            final UUID id,
            final ForegroundInfo foregroundInfo
    ) {
        // Returned to the caller before the background task has run.
        final SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.executeOnTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Cancellation is checked once, up front; when it is set, set(null) below has
                    // no effect on the already-cancelled future.
                    if (!future.isCancelled()) {
                        String workSpecId = id.toString();
                        WorkSpec workSpec = workSpecDao.getWorkSpec(workSpecId);
                        // A finished state means the worker has already returned its Result, which
                        // is too late to go foreground.
                        if (workSpec == null || workSpec.state.isFinished()) {
                            throw new IllegalStateException("Calls to "
                                    + "setForegroundAsync() must complete before a "
                                    + "ListenableWorker signals completion of "
                                    + "work by returning an instance of "
                                    + "Result.");
                        }
                        // The processor is told first; the intent then carries the generational
                        // id, so the notification is tied to this particular run of the WorkSpec.
                        foregroundProcessor.startForeground(workSpecId, foregroundInfo);
                        Intent intent = SystemForegroundDispatcher.createNotifyIntent(
                                context,
                                WorkSpecKt.generationalId(workSpec),
                                foregroundInfo);
                        context.startService(intent);
                    }

                    // Completes once the intent is sent, not when the service has handled it.
                    future.set(null);
                } catch (Throwable throwable) {
                    // Catching Throwable routes the IllegalStateException above, and any DAO or
                    // service error, into the future instead of the executor thread.
                    future.setException(throwable);
                }
            }
        });

        return future;
    }
}
