/*
 * Calls the base library the way callers do, one test per utility class, under Robolectric on a
 * 360 x 640 dp xxhdpi screen. Each test builds its own inputs from the application context and
 * compares the results with values worked out by hand. The tests also cover edge cases: null and
 * negative input, a wrong array size, malformed text and a file passed as a folder. The tests
 * share only the application context and its cache folder.
 */
package com.quanotra.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanotra.base.databinding.BaseAdapterItemBinding;
import com.quanotra.base.util.BitmapUtils;
import com.quanotra.base.util.FileUtils;
import com.quanotra.base.util.FormatUtils;
import com.quanotra.base.util.LayoutFitUtils;
import com.quanotra.base.util.ListUtils;
import com.quanotra.base.util.OrientationUtils;
import com.quanotra.base.util.PermissionUtils;
import com.quanotra.base.util.ViewUtils;
import com.quanotra.base.widget.BindingAdapter;
import com.quanotra.base.widget.BindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

/** The base library's calls as a caller makes them, one group a class. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BaseLibraryTest {
    /**
     * JUnit makes a new instance for each test method, so every test reads the application that
     * Robolectric set up for it.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /**
     * clear() zeroes the seconds and milliseconds, which set() leaves alone, so two calls with the
     * same fields give equal values. The month is zero-based, like the Calendar constants.
     */
    private static long time(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void formatUtils() throws ParseException {
        // The cast picks the Integer overload; a null number formats as the dash placeholder.
        assertEquals("--", FormatUtils.formatNumber((Integer) null));
        assertEquals("1,234,567", FormatUtils.formatNumber(1234567L));
        assertEquals("1,234.5", FormatUtils.formatNumber(1234.5));
        // Under an hour the result is minutes and seconds (307 s is 5 min 7 s). From an hour up,
        // an hours field is added (3605 s is 1 h 0 min 5 s).
        assertEquals("05:07", FormatUtils.formatSecondToTime(307));
        assertEquals("01:00:05", FormatUtils.formatSecondToTime(3605));

        long lastDayOfJanuary = time(2026, Calendar.JANUARY, 31, 15, 20);
        assertEquals("2026-01-31 15:20", FormatUtils.formatTimeToMinute(lastDayOfJanuary));
        // Formatting to a day and parsing it back drops the time of day, which lands on midnight
        // at the start of that day.
        assertEquals(time(2026, Calendar.JANUARY, 31, 0, 0), FormatUtils.parseDayToTime(FormatUtils.formatTimeToDay(lastDayOfJanuary)));

        Long[] day = new Long[2];
        // The range runs from that midnight to one millisecond before the next midnight. Here that
        // next midnight falls in the following month.
        FormatUtils.getDayRange(lastDayOfJanuary, day);
        assertEquals(time(2026, Calendar.JANUARY, 31, 0, 0), day[0].longValue());
        assertEquals(time(2026, Calendar.FEBRUARY, 1, 0, 0) - 1, day[1].longValue());

        // A month back from the end of March: from the 1st of March to the end of the 31st.
        Long[] month = new Long[2];
        FormatUtils.getOneMonthAgoRange(time(2026, Calendar.MARCH, 31, 9, 0), month);
        assertEquals(time(2026, Calendar.MARCH, 1, 0, 0), month[0].longValue());
        // The end is one millisecond before the next month starts, well after the given instant,
        // not at it.
        assertEquals(time(2026, Calendar.APRIL, 1, 0, 0) - 1, month[1].longValue());

        // day was filled above, so the null start shows that a negative time clears the range
        // instead of throwing.
        FormatUtils.getDayRange(-1, day);
        assertNull(day[0]);
        try {
            // A three-slot array is not a range and throws IllegalArgumentException.
            FormatUtils.getDayRange(0, new Long[3]);
            fail("a range has two ends");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A slash-separated, day-first string is not accepted and throws ParseException.
            FormatUtils.parseDayToTime("31/01/2026");
            fail("not a day");
        } catch (ParseException expected) {
        }
    }

    @Test
    public void layoutFitUtilsScalesFromTheDesignSize() {
        // The screen is 1080 x 1920 px at 480 dpi; the designs are 540 x 1920 px at 240 dpi.
        LayoutFitUtils byWidth = new LayoutFitUtils(mApp, 540, 1920, 240, LayoutFitUtils.ScaleMode.PORTRAIT_WIDTH);
        LayoutFitUtils byHeight = new LayoutFitUtils(mApp, 540, 1920, 240, LayoutFitUtils.ScaleMode.PORTRAIT_HEIGHT);
        // By width the factor is 1080 / 540 = 2, so 100 px becomes 200. By height it is 1920 /
        // 1920 = 1, so 100 stays 100.
        assertEquals(200f, byWidth.fitPixelValue(100f), 0f);
        assertEquals(100f, byHeight.fitPixelValue(100f), 0f);
        // A fractional result is raised to a whole pixel, so 0.4 becomes 1 rather than vanishing.
        assertEquals(1f, byHeight.fitPixelValue(0.4f), 0f);

        TextView text = new TextView(mApp);
        text.setLayoutParams(new ViewGroup.MarginLayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The width and text size are set in raw pixels so that the scaled values can be checked
        // exactly.
        text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 30);
        FrameLayout parent = new FrameLayout(mApp);
        parent.addView(text);
        // dp and sp also follow the density: 2 x 240 / 480.
        byWidth.fitDpSpView(parent);
        // That factor works out to 1, so fitting dp and sp leaves the width at 100, and
        // WRAP_CONTENT, a negative constant, is left as it is.
        assertEquals(100, text.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, text.getLayoutParams().height);
        // An explicit factor of 2 takes the width from 100 to 200 and the text from 30 px to 60
        // px.
        byWidth.scaleView(parent, 2);
        assertEquals(200, text.getLayoutParams().width);
        assertEquals(60f, text.getTextSize(), 0f);
        // A view is fitted once; scaleView still forces.
        byWidth.fitPixelView(parent);
        // Applied a second time, the by-width factor of 2 would have taken the width to 400.
        assertEquals(200, text.getLayoutParams().width);

        // Z is elevation plus translationZ and scales with them; an unset guideline offset stays -1.
        View raised = new View(mApp);
        raised.setElevation(4);
        raised.setTranslationZ(2);
        ConstraintLayout.LayoutParams guideline = new ConstraintLayout.LayoutParams(0, 0);
        guideline.guidePercent = 0.5f;
        raised.setLayoutParams(guideline);
        byWidth.scaleView(raised, 2);
        // Scaling by 2 takes Z from 4 + 2 = 6 to 12.
        assertEquals(12f, raised.getZ(), 0f);
        // Only guidePercent was set; multiplying the -1 markers by 2 would have given -2.
        assertEquals(-1, guideline.guideBegin);
        assertEquals(-1, guideline.guideEnd);
    }

    /**
     * A list item tagged with a group name; the test's predicate starts a new group wherever the
     * name changes.
     */
    static class Row extends ListUtils.Item {
        final String group;

        Row(String group) {
            this.group = group;
        }
    }

    @Test
    public void listUtilsMarksFirstLastTopAndBottom() {
        List<Row> rows = List.of(new Row("a"), new Row("a"), new Row("b"), new Row("c"));
        // The predicate receives each row and the row above it and returns true where a new group
        // starts. Here the groups are a a, then b, then c.
        ListUtils.setupItemPosition(rows, (item, upItem) -> !item.group.equals(upItem.group));
        // Row 0 is top because it comes first, and row 1 closes group a, so it is a bottom. Rows 2
        // and 3 are groups of one, so each is both top and bottom. Only row 0 is first and only
        // row 3 is latest.
        boolean[][] expected = {
                // first, latest, top, bottom
                {true, false, true, false},
                {false, false, false, true},
                {false, false, true, true},
                {false, true, true, true}};
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            assertArrayEquals("row " + i, expected[i], new boolean[]{row.isFirstItem(), row.isLatestItem(), row.isTopItem(), row.isBottomItem()});
        }
        // A row matches itself in position info. Rows 0 and 1 do not match, since their first, top
        // and bottom flags differ.
        assertTrue(rows.get(2).isPositionInfoEquals(rows.get(2)));
        assertFalse(rows.get(0).isPositionInfoEquals(rows.get(1)));
        // A null list is accepted and returns without throwing.
        ListUtils.setupItemPosition(null, (item, upItem) -> true);
    }

    private static MotionEvent touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        event.setLocation(x, y);
        return event;
    }

    @Test
    public void viewUtilsCountsAMoveOnlyPastTheTouchSlop() {
        ViewUtils viewUtils = new ViewUtils(mApp);
        // The slop is read from the utility so that each move can sit exactly on it or one pixel
        // past it.
        int slop = viewUtils.getTouchSlop();
        viewUtils.setTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // A move of exactly the slop to the left and down does not yet count as a move, but the
        // direction is already reported: left because x fell, bottom because y rose.
        viewUtils.setTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 - slop, 100 + slop));
        assertFalse(viewUtils.isMoved());
        assertTrue(viewUtils.isMoveLeft());
        assertTrue(viewUtils.isMoveBottom());

        // One pixel past the slop to the right, x counts as moved while y, back at 100, does not,
        // and right replaces left.
        viewUtils.setTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 + slop + 1, 100));
        assertTrue(viewUtils.isXMoved());
        assertFalse(viewUtils.isYMoved());
        assertTrue(viewUtils.isMoveRight());
        assertFalse(viewUtils.isMoveLeft());

        // A new down event resets the start to the origin. A move of slop + 1 upward counts only
        // on y, and upward reads as top.
        viewUtils.setTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        viewUtils.setTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, -slop - 1));
        assertTrue(viewUtils.isYMoved());
        assertFalse(viewUtils.isXMoved());
        assertTrue(viewUtils.isMoveTop());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bitmapUtilsSamplesAResourceToTheTargetSize() {
        // The launcher icon is 48 x 48 px.
        Bitmap bitmap = BitmapUtils.getBitmapFromImage(mApp.getResources(), com.quanotra.cdrinstalltool.R.mipmap.ic_launcher, 30, 60);
        // Asked for 30 x 60, the square icon comes back at 30 x 30: its aspect ratio is kept and
        // the tighter width bound sets the size.
        assertEquals(30, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        // A layout resource is not an image, so the call returns null instead of throwing.
        assertNull(BitmapUtils.getBitmapFromImage(mApp.getResources(), com.quanotra.cdrinstalltool.R.layout.activity_main, 30, 30));
    }

    @Test
    public void orientationUtilsTurnsTheScreenAndRestoresIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSensorManager sensors = shadowOf((SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // An accelerometer is registered and auto-rotate is switched on, so the utility has a
        // sensor to watch.
        Settings.System.putInt(mApp.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        OrientationUtils orientation = new OrientationUtils();
        orientation.onCreate(activity);
        orientation.onResume(activity);
        orientation.setLandscape(activity);
        // The request is the sensor-backed landscape variant, which lets the device use either
        // landscape side.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        orientation.setPortrait(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(orientation.isPortrait(activity));
        // With auto-rotate on, the sensor is watched while the activity is resumed, not after.
        assertEquals(1, sensors.getListeners().size());
        // onPause unregisters the listener. After onResume the count is back at one, not two.
        orientation.onPause(activity);
        assertTrue(sensors.getListeners().isEmpty());
        orientation.onResume(activity);
        assertEquals(1, sensors.getListeners().size());
        orientation.onPause(activity);
        orientation.onDestroy(activity);
        // onDestroy hands orientation back to the system as UNSPECIFIED rather than leaving the
        // last portrait request in place.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void permissionUtilsListsTheDeniedInOrder() {
        // Only fine location is granted, so Bluetooth scan stays denied.
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Denied entries come back in input order with duplicates kept: both BLUETOOTH_SCAN
        // entries remain and the granted entry drops out.
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_SCAN},
                PermissionUtils.getDeniedPermissions(mApp, new String[]{Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN}));
        // When nothing is denied the result is an empty array, not null.
        assertEquals(0, PermissionUtils.getDeniedPermissions(mApp, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}).length);
    }

    @Test
    public void bindingAdapterBindsEachItemThroughItsLayout() {
        List<String> items = List.of("first", "second");
        // An adapter over two fixed strings. Binding reads an item through getItem and puts it
        // into the layout's binding.
        BindingAdapter<String, BindingViewHolder> adapter = new BindingAdapter<String, BindingViewHolder>() {
            @Override
            protected String getItem(int position) {
                return items.get(position);
            }

            @NonNull
            @Override
            public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BindingViewHolder(parent, R.layout.base_adapter_item);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        FrameLayout parent = new FrameLayout(mApp);
        BindingViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // Binding position 1 stores "second", and assertSame shows that the binding holds that
        // very String instance.
        adapter.onBindViewHolder(holder, 1);
        assertSame("second", holder.<BaseAdapterItemBinding>getBinding().getItem());
        // The holder's binding is the one attached to its item view, so DataBindingUtil finds it
        // from the view alone.
        assertSame(holder.getBinding(), androidx.databinding.DataBindingUtil.getBinding(holder.itemView));
    }

    @Test
    public void fileUtilsCreatesAndClearsFolders() throws IOException {
        // All files are made under the app's cache folder.
        File root = new File(mApp.getCacheDir(), "files-test");
        File nested = new File(root, "a/b/c.txt");
        // The missing folders a and b are created on the way.
        FileUtils.createNewFile(nested);
        assertTrue(nested.exists());
        java.nio.file.Files.writeString(nested.toPath(), "old");
        FileUtils.createNewFile(nested);
        // Called on an existing file, createNewFile leaves it at length 0, so the three bytes just
        // written are gone.
        assertEquals(0, nested.length());

        // The contents go, nested folders included, but the root itself stays.
        FileUtils.clearFolder(root);
        assertTrue(root.exists());
        assertEquals(0, root.listFiles().length);
        try {
            // nested is made again first because clearFolder deleted it. Clearing a file rather
            // than a folder throws IOException.
            FileUtils.createNewFile(nested);
            FileUtils.clearFolder(nested);
            fail("a file is not a folder");
        } catch (IOException expected) {
        }
        // deleteFileAndFolder removes the root along with the a/b/c.txt still under it.
        FileUtils.deleteFileAndFolder(root);
        assertFalse(root.exists());
    }
}
