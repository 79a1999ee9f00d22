/*
 * Robolectric tests that pin down library behaviour the app relies on: activity result contracts,
 * coroutine start and context rules, the DataStore file path, corruption handling, delayed work
 * scheduling, foreground updates of finished work and the damped interpolator. Each test builds
 * its inputs directly and checks the results with JUnit assertions.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.datastore.core.CorruptionException;
import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.ForegroundInfo;
import androidx.work.RunnableScheduler;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.ads.DampedOscillationInterpolator;
import app.contract.RequestMultiplePermissions;
import app.contract.StartActivityForResult;
import app.coroutines.AbstractContextElement;
import app.coroutines.ElementKey;
import app.coroutines.EmptyCoroutineContext;
import app.coroutines.StartCoroutineKt;
import app.datastore.DataStoreFileKt;
import app.work.foreground.WorkForegroundUpdater;
import coroutine.SneakyThrowing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import scheduling.DelayedWorkTracker;

/**
 * Robolectric supplies the application context and Android classes such as Intent, which a plain
 * JVM test cannot use.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void permissionResultsPairNamesWithGrants() {
        RequestMultiplePermissions contract = new RequestMultiplePermissions();
        Intent data = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{"cam", "mic", "gps"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[]{0, -1});
        Map<String, Boolean> result = contract.parseResult(Activity.RESULT_OK, data);
        assertEquals(2, result.size());
        assertTrue(result.get("cam"));
        assertFalse(result.get("mic"));
        // A cancelled result, a null intent and an intent without the extras each give an empty
        // map instead of throwing.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, data).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, new Intent()).isEmpty());
        // createIntent must store the requested names under the same extra key that parseResult
        // reads.
        String[] asked = contract.createIntent(context, new String[]{"cam"})
                .getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        assertEquals("cam", asked[0]);
    }

    @Test
    public void activityResultPassesCodeAndIntentThrough() {
        StartActivityForResult contract = new StartActivityForResult();
        Intent data = new Intent("x");
        ActivityResult ok = contract.parseResult(Activity.RESULT_OK, data);
        assertEquals(Activity.RESULT_OK, ok.getResultCode());
        // assertSame rather than assertEquals, because the contract must hand back the very Intent
        // it was given.
        assertSame(data, ok.getData());
        ActivityResult cancelled = contract.parseResult(Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, cancelled.getResultCode());
        assertNull(cancelled.getData());
    }

    @Test
    public void startCoroutineRunsTheBlockToCompletion() {
        List<Object> results = new ArrayList<>();
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
        // The block returns without suspending, so completion is resumed exactly once, before
        // startCoroutine returns. Receiver input yields "ran with input".
        StartCoroutineKt.startCoroutine((receiver, continuation) -> "ran with " + receiver, "input", completion);
        assertEquals(1, results.size());
        assertEquals("ran with input", results.get(0));
    }

    static final class Marker extends AbstractContextElement {
        static final CoroutineContext.Key<Marker> KEY = new CoroutineContext.Key<Marker>() { };

        Marker() {
            super(KEY);
        }
    }

    @Test
    public void emptyContextAndElementKeyRules() {
        Marker element = new Marker();
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // Adding an element to the empty context gives the element itself, not a wrapper around
        // it.
        assertSame(element, empty.plus(element));
        assertNull(empty.get(Marker.KEY));
        assertSame(empty, empty.minusKey(Marker.KEY));
        // fold over an empty context returns the initial value and never calls the operation,
        // which throws if it is ever reached.
        assertEquals("start", empty.fold("start", (acc, e) -> { throw new AssertionError("not called"); }));
        assertSame(element, element.get(Marker.KEY));

        // middle is keyed on Marker.KEY and casts Marker elements; leaf is keyed on middle and
        // never casts.
        ElementKey<Marker, Marker> middle = new ElementKey<Marker, Marker>(Marker.KEY,
                e -> e instanceof Marker ? (Marker) e : null) { };
        ElementKey<Marker, Marker> leaf = new ElementKey<Marker, Marker>(middle, e -> null) { };
        // leaf counts as a sub-key of itself and of the base key Marker.KEY, but not of middle,
        // the key it was built from.
        assertTrue(leaf.isSubKeyOf(leaf));
        assertTrue(leaf.isSubKeyOf(Marker.KEY));
        assertFalse(leaf.isSubKeyOf(middle));
        assertSame(element, middle.tryCast(element));
        // tryCast uses the function each key was built with, so leaf, whose function returns null,
        // rejects even a Marker.
        assertNull(leaf.tryCast(element));
    }

    @Test
    public void dataStoreFileLivesUnderFilesDatastore() {
        File file = DataStoreFileKt.dataStoreFile(context, "prefs.pb");
        // The file must sit in a datastore folder under the app's files directory, with the given
        // name.
        assertEquals(new File(context.getFilesDir(), "datastore/prefs.pb"), file);
    }

    @Test
    public void sneakyThrowingRethrowsTheCorruption() {
        CorruptionException corruption = new CorruptionException("bad file", null);
        try {
            // If handleCorruption returns, fail throws an AssertionError. The catch takes that
            // too, but assertSame then rejects it, so the test still fails.
            new SneakyThrowing<String>().handleCorruption(corruption, null);
            fail("expected the corruption to be rethrown");
        } catch (Throwable thrown) {
            assertSame(corruption, thrown);
        }
    }

    /**
     * Records instead of running, so the test can compare the exact Runnable objects that were
     * scheduled and cancelled.
     */
    static final class RecordingScheduler implements RunnableScheduler {
        final List<Runnable> scheduled = new ArrayList<>();
        final List<Runnable> cancelled = new ArrayList<>();

        @Override
        public void scheduleWithDelay(long delayInMillis, Runnable runnable) {
            scheduled.add(runnable);
        }

        @Override
        public void cancel(Runnable runnable) {
            cancelled.add(runnable);
        }
    }

    @Test
    public void delayedWorkTrackerKeepsOneRunPerWorkAndCancels() {
        RecordingScheduler scheduler = new RecordingScheduler();
        DelayedWorkTracker tracker = new DelayedWorkTracker(null, scheduler);
        WorkSpec work = new WorkSpec("work-1", "Worker");
        tracker.schedule(work);
        // Scheduling the same work again cancels the first pending Runnable and schedules a new
        // one, so each work id has at most one pending run.
        tracker.schedule(work);
        assertEquals(2, scheduler.scheduled.size());
        assertEquals(1, scheduler.cancelled.size());
        assertSame(scheduler.scheduled.get(0), scheduler.cancelled.get(0));

        // Cancelling by id cancels the current Runnable. Repeating that, or cancelling an unknown
        // id, cancels nothing more, so the count stays at two.
        tracker.cancel("work-1");
        assertSame(scheduler.scheduled.get(1), scheduler.cancelled.get(1));
        tracker.cancel("work-1");
        tracker.cancel("unknown");
        assertEquals(2, scheduler.cancelled.size());
    }

    @Test
    public void foregroundUpdaterRejectsAFinishedSpec() throws Exception {
        // Installs a test WorkManager so that WorkManagerImpl.getInstance returns one whose
        // database can take the spec below.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        UUID id = UUID.randomUUID();
        WorkSpec finished = new WorkSpec(id.toString(), "Worker");
        // A spec already marked SUCCEEDED is the case the updater must refuse.
        finished.state = WorkInfo.State.SUCCEEDED;
        workManager.getWorkDatabase().workSpecDao().insertWorkSpec(finished);
        List<String> started = new ArrayList<>();
        WorkForegroundUpdater updater = new WorkForegroundUpdater(workManager.getWorkDatabase(),
                (workSpecId, info) -> started.add(workSpecId), workManager.getWorkTaskExecutor());
        ForegroundInfo info = new ForegroundInfo(1, new Notification());
        try {
            // get wraps the failure in an ExecutionException whose cause is the updater's
            // IllegalStateException. The five-second limit keeps a stuck future from stalling the
            // run.
            updater.setForegroundAsync(context, id, info).get(5, TimeUnit.SECONDS);
            fail("a finished spec must be rejected");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
        assertTrue(started.isEmpty());
    }

    @Test
    public void interpolatorStartsAtZeroAndSettlesAtOne() {
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);
        // Only the endpoints are checked: the start within 1e-6 of 0, and the end within the
        // looser 0.01 of 1.
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6);
        assertEquals(1f, interpolator.getInterpolation(1f), 0.01);
    }
}
