/*
 * Lazily builds one shared set of executors: a single-thread disk executor, a three-thread pool,
 * and one that posts tasks to the main thread.
 */
package data;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    /**
     * volatile lets threads that skip the lock see a fully built instance.
     */
    private static volatile AppExecutors instance;
    private static final Object LOCK = new Object();
    private final Executor diskIoExecutor;
    private final Executor networkExecutor;
    private final Executor mainThreadExecutor;

    private AppExecutors(Executor diskIoExecutor, Executor networkExecutor, Executor mainThreadExecutor) {
        this.diskIoExecutor = diskIoExecutor;
        this.networkExecutor = networkExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    // The second null check, inside the lock, stops racing callers from each
                    // building their own thread pools.
                    instance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    public Executor getDiskIoExecutor() {
        return diskIoExecutor;
    }

    private static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        @Override
        public void execute(Runnable command) {
            // Queues the command on the main looper, so it never runs inline on the caller's
            // thread.
            mainThreadHandler.post(command);
        }
    }


}
