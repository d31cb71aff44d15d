/*
 * Boots MainActivity under Robolectric at the point chosen by the start.to system property. It
 * prints the navigation destination and each shown text, then writes a PNG of the window. The
 * login, dashcam and camera points reuse helpers from other test classes. Any other value signs in
 * with all permissions and waits for the dashcam search screen; for scan it then opens the scan
 * with the dashcam built here.
 */
package com.quanotra.cdrinstalltool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.quanotra.stubs.DashcamDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The README's start: runs the app in Robolectric on a phone-sized screen with the stand-in cloud
 * and dashcam ready, goes as far as -Dstart.to says the way a user would (login, search, scan,
 * dashcam, camera), prints the current destination and the texts on screen, and saves the window as
 * target/start.png. Not part of the test suite (surefire leaves Start* out); run it with
 * -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Defaults to login when the property is unset; a value not matched below, such as search,
        // falls into the signed-in branch.
        String to = System.getProperty("start.to", "login");
        DashcamDevice dashcam = new DashcamDevice("CDR-T100 7A21", "00:11:22:33:44:55", "T100", "SN0042",
                "Advanced", "T100-145", "CDR-#7A21", "hotspot-pass");
        MainActivity activity;
        if (to.equals("login")) {
            activity = TestApp.start();
        } else if (to.equals("dashcam")) {
            activity = PairingTest.pair(dashcam);
        } else if (to.equals("camera")) {
            MainActivity camera = CameraPageTest.cameraPage(dashcam);
            // Waits, for up to the default ten seconds, until the camera page title holds text, so
            // the screenshot shows a filled page.
            TestApp.waitUntil("the camera list", () -> CameraPageTest.title(camera).getText().length() > 0);
            activity = camera;
        } else {
            activity = TestApp.start(TestApp.ALL_PERMISSIONS);
            // The dashcam is installed into the running application before sign-in, so it is
            // present once the search screen appears.
            dashcam.install(activity.getApplication());
            LoginTest.signIn(activity, TestApp.EMAIL, TestApp.PASSWORD);
            TestApp.waitForDestination(activity, R.id.search_dashcam_fragment);
            if (to.equals("scan")) {
                activity = PairingTest.openScanWith(dashcam, activity);
            }
        }
        // Lets one second of main-looper time pass, so work posted with delays up to that long
        // runs before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        NavDestination destination = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).getCurrentDestination();
        // Prints the entry name of the destination id, for example search_dashcam_fragment, rather
        // than the raw number.
        System.out.println("destination: " + activity.getResources().getResourceEntryName(destination.getId()));
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("text: " + text);
        }
        System.out.println("screenshot: " + screenshot(activity, new File("target/start.png")).getAbsolutePath());
    }

    /**
     * Walks the view tree depth-first in child order; a hidden view ends the walk for its whole
     * subtree, so texts under it are never listed.
     */
    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        // Empty TextViews are left out, and this includes their subclasses such as buttons and
        // edit fields.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Draws the decor view into a bitmap of its laid-out size; a view not yet laid out has zero
     * width, which Bitmap.createBitmap rejects.
     */
    private static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; FileOutputStream overwrites
            // any earlier start.png and fails if the target folder does not exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
