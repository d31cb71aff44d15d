/*
 * Starts the app and checks that it opens on the login destination, with the logo, title, email,
 * password and login views visible and the action bar hidden. TestApp.closeAll runs after each
 * test.
 */
package com.quanotra.cdrinstalltool;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        TestApp.closeAll();
    }

    @Test
    public void startsOnTheLoginScreen() throws Exception {
        MainActivity activity = TestApp.start();

        assertEquals(R.id.login_fragment, TestApp.destination(activity));
        for (int id : new int[]{R.id.img_logo, R.id.txt_title, R.id.parent_email, R.id.parent_password, R.id.login}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            // isShown also requires every ancestor to be visible, which getVisibility alone does
            // not check.
            assertEquals(true, activity.findViewById(id).isShown());
        }
        assertEquals(false, activity.getSupportActionBar().isShowing());
    }
}
