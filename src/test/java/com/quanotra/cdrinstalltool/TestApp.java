package com.quanotra.cdrinstalltool;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.quanotra.stubs.AndroidHost;
import com.quanotra.stubs.CloudServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

/**
 * Starts the app as the README's start does, and drives it like a user: taps, then waits while
 * the main looper and the app's background threads run.
 */
public final class TestApp {
    static final String EMAIL = "installer@example.com";
    static final String PASSWORD = "install123";
    static final String[] ALL_PERMISSIONS = {
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    private static final List<ActivityController<MainActivity>> sControllers = new ArrayList<>();

    private TestApp() {
    }

    static MainActivity start(String... grantedPermissions) throws Exception {
        CloudServer.start();
        AndroidHost.prepare(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(grantedPermissions);
        return launch();
    }

    /** Another start of MainActivity in the same app process. */
    static MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        sControllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The app goes to the background (home pressed) and its activity stops. */
    static void background() {
        for (ActivityController<MainActivity> controller : sControllers) {
            controller.pause().stop();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void foreground() {
        for (ActivityController<MainActivity> controller : sControllers) {
            controller.start().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone turned: the activity, which handles orientation changes itself, is told. */
    static void rotate(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        for (ActivityController<MainActivity> controller : sControllers) {
            controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Destroys the activities a test started. The event bus outlives a test, and a live screen of
     * an earlier test would still take its events.
     */
    static void closeAll() {
        for (ActivityController<MainActivity> controller : sControllers) {
            controller.pause().stop().destroy();
        }
        sControllers.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, 10, condition);
    }

    public static void waitUntil(String what, int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    static NavController navController(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
    }

    /** The fragment of the current destination. */
    static Fragment currentFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static int destination(MainActivity activity) {
        return navController(activity).getCurrentDestination().getId();
    }

    static void waitForDestination(MainActivity activity, int destinationId) {
        waitUntil(activity.getResources().getResourceEntryName(destinationId),
                () -> destination(activity) == destinationId);
    }

    /** A tap: only a shown, enabled view takes it. */
    static void tap(MainActivity activity, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(viewId);
        if (!view.isShown() || !view.isEnabled()) {
            fail(activity.getResources().getResourceEntryName(viewId) + " cannot be tapped");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
