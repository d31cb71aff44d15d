package com.quanotra.cdrinstalltool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.Navigation;

import com.quanotra.stubs.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsOnTheLoginScreen() {
        AndroidHost.prepareServices(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.login_fragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login).getVisibility());
    }
}
