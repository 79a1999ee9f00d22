/*
 * Queues service calls until the bind completes. post either runs a task at once on a bound
 * service or adds it to pendingTasks and starts a single bind, and onServiceConnected drains that
 * queue. Each posted source is held in taskSources, and releaseTaskSource unbinds once the set is
 * empty. A failed bind, or a binder of the wrong type, fails every queued task and forgets all
 * sources.
 */
package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Binds the store's update service on first use, runs the queued tasks once it is bound, and keeps
 * each task's source until its callback releases it. When the last source is released the service
 * is unbound.
 */
public class UpdateServiceConnector {

    private final Context context;
    private final CallbackLogger logger;
    private final Intent bindIntent;
    private final List<ServiceTask> pendingTasks = new ArrayList<>();
    private final Set<TaskCompletionSource<?>> taskSources = new HashSet<>();
    private UpdateService service;
    /**
     * True while a bindService call is outstanding, so several posts made before the connection
     * arrives start only one bind.
     */
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            binding = false;
            if (!(binder instanceof UpdateService)) {
                failPending(new RemoteException("The store's update service is not available"));
                return;
            }
            logger.log("connected to " + name);
            service = (UpdateService) binder;
            // The queue is copied and cleared before any task runs, so tasks that add to the queue
            // do not disturb this loop.
            List<ServiceTask> tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
            for (ServiceTask task : tasks) {
                task.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            logger.log("disconnected from " + name);
            service = null;
        }
    };

    public UpdateServiceConnector(Context context, CallbackLogger logger, Intent bindIntent) {
        this.context = context.getApplicationContext();
        this.logger = logger;
        this.bindIntent = bindIntent;
    }

    public synchronized void post(ServiceTask task, TaskCompletionSource<?> source) {
        taskSources.add(source);
        if (service != null) {
            task.run();
            return;
        }
        pendingTasks.add(task);
        if (!binding) {
            binding = true;
            // When bindService returns false no connection callback follows, so the queued tasks
            // are failed here instead of waiting.
            if (!context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)) {
                binding = false;
                failPending(new RemoteException("Failed to bind to the store's update service"));
            }
        }
    }

    public UpdateService getService() {
        return service;
    }

    public synchronized void releaseTaskSource(TaskCompletionSource<?> source) {
        taskSources.remove(source);
        // Unbinds only when no source remains. Two posted tasks, for example, keep the service
        // bound until both sources are released.
        if (taskSources.isEmpty() && service != null) {
            context.unbindService(connection);
            service = null;
        }
    }

    private synchronized void failPending(Exception e) {
        logger.error(e, "bind(%s)", bindIntent.getAction());
        for (ServiceTask task : pendingTasks) {
            task.fail(e);
        }
        pendingTasks.clear();
        // The sources are dropped along with the failed tasks, so the set is empty when the next
        // post arrives.
        taskSources.clear();
    }
}
