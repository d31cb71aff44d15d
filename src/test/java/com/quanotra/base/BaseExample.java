/*
 * Runs each base-library utility once, on input it builds itself, and prints what each call
 * returns. Robolectric supplies the Android side with a fixed 360 x 640 dp xxhdpi screen, and
 * native graphics mode lets the launcher icon decode into a real bitmap. Nothing is asserted, so
 * the printed lines are the only output. Every step builds from the one application context, and
 * each step is independent of the others.
 */
package com.quanotra.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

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

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The README's base library example: calls each utility once on input it makes and prints what
 * comes back, under Robolectric for the calls that need Android. Not part of the test suite; run
 * it with -Dtest=BaseExample.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed instant in milliseconds rather than the clock, so every run formats the same
        // value.
        long now = 1765900000000L;
        System.out.println("FormatUtils.formatNumber(1234567) = " + FormatUtils.formatNumber(1234567));
        System.out.println("FormatUtils.formatTimeToSecond(" + now + ") = " + FormatUtils.formatTimeToSecond(now));
        System.out.println("FormatUtils.formatSecondToTime(3725) = " + FormatUtils.formatSecondToTime(3725));
        // getOneMonthAgoRange writes the start and end into an array that the caller owns, rather
        // than returning them; BaseLibraryTest shows that a three-slot array is rejected.
        Long[] range = new Long[2];
        FormatUtils.getOneMonthAgoRange(now, range);
        System.out.println("FormatUtils.getOneMonthAgoRange = " + FormatUtils.formatTimeToMillis(range[0]) + " .. " + FormatUtils.formatTimeToMillis(range[1]));
        System.out.println("FormatUtils.parseDayToTime(2026-01-31) = " + FormatUtils.parseDayToTime("2026-01-31"));

        // The arguments are design width, height and dpi. The design matches this screen's 1080 px
        // width at 480 dpi, so the width factor is 1 and 100 px should print as 100.
        LayoutFitUtils fit = new LayoutFitUtils(app, 1080, 1920, 480, LayoutFitUtils.ScaleMode.PORTRAIT_WIDTH);
        System.out.println("LayoutFitUtils.fitPixelValue(100) on a 1080 px design = " + fit.fitPixelValue(100f));

        class Row extends ListUtils.Item {
        }
        List<Row> rows = Arrays.asList(new Row(), new Row(), new Row());
        // A predicate that is always false never starts a new group, so all three rows form one
        // group. As in BaseLibraryTest, only the first row is a top and only the last is latest,
        // and the middle row prints false for top.
        ListUtils.setupItemPosition(rows, (item, upItem) -> false);
        System.out.println("ListUtils: first " + rows.get(0).isFirstItem() + ", last " + rows.get(2).isLatestItem() + ", middle top " + rows.get(1).isTopItem());

        ViewUtils viewUtils = new ViewUtils(app);
        // The down event fixes the starting point that the move is measured from. A 100 px move to
        // the right with y unchanged should read as moved right and x moved, provided the slop is
        // under 100 px.
        viewUtils.setTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        viewUtils.setTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 0, 0));
        System.out.println("ViewUtils: slop " + viewUtils.getTouchSlop() + ", moved right " + viewUtils.isMoveRight() + ", x moved " + viewUtils.isXMoved());

        // The icon is decoded at 24 x 24; BaseLibraryTest notes that it is 48 x 48 px.
        Bitmap bitmap = BitmapUtils.getBitmapFromImage(app.getResources(), com.quanotra.cdrinstalltool.R.mipmap.ic_launcher, 24, 24);
        System.out.println("BitmapUtils.getBitmapFromImage = " + bitmap.getWidth() + " x " + bitmap.getHeight());

        // setup() takes the activity through create, start and resume, so the orientation request
        // is made on a live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrientationUtils orientation = new OrientationUtils();
        // onCreate is called before any orientation change, in the same order as BaseLibraryTest.
        orientation.onCreate(activity);
        orientation.setLandscape(activity);
        System.out.println("OrientationUtils.setLandscape: requested orientation " + activity.getRequestedOrientation());

        // Nothing here grants either permission, so both are expected back as denied, in the order
        // given.
        System.out.println("PermissionUtils.getDeniedPermissions = " + Arrays.toString(PermissionUtils.getDeniedPermissions(app,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION})));

        // A one-item adapter over a generated string. Its holder inflates base_adapter_item, whose
        // binding exposes the bound item.
        BindingAdapter<String, BindingViewHolder> adapter = new BindingAdapter<String, BindingViewHolder>() {
            @Override
            protected String getItem(int position) {
                return "item " + position;
            }

            @NonNull
            @Override
            public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BindingViewHolder(parent, R.layout.base_adapter_item);
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
        // The holder is created and bound directly, with a bare FrameLayout as parent and no
        // RecyclerView; binding position 0 puts "item 0" into the layout's binding.
        BindingViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        System.out.println("BindingAdapter: bound " + holder.<BaseAdapterItemBinding>getBinding().getItem());

        // createNewFile makes the missing folders a and b. clearFolder then empties example but
        // keeps the folder itself, so the printed count for example is 0.
        File file = new File(app.getCacheDir(), "example/a/b.txt");
        FileUtils.createNewFile(file);
        FileUtils.clearFolder(new File(app.getCacheDir(), "example"));
        System.out.println("FileUtils: created and cleared, " + file.getParentFile().getParentFile().list().length + " left");
    }
}
