/*
 * The final run turns any unchecked exception from execute into a failed task instead of letting
 * it escape.
 */
package service;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One call to the update service, run once the connector is bound. A call that throws fails its
 * task.
 */
public abstract class ServiceTask implements Runnable {

    private final TaskCompletionSource<?> taskCompletionSource;

    protected ServiceTask(TaskCompletionSource<?> taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    protected abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    /**
     * Package-private so the connector can fail tasks that never ran. A null source is skipped,
     * and trySetException leaves an already finished task unchanged.
     */
    final void fail(Exception e) {
        if (taskCompletionSource != null) {
            taskCompletionSource.trySetException(e);
        }
    }
}
