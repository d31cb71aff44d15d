/*
 * Checks, by reflection over the app's and the base library's generated R classes, that each int
 * constant equals the id the runtime Resources resolve for the same type and name in the
 * application package. Names the runtime cannot resolve are skipped. A final count keeps the test
 * from passing when almost nothing resolves.
 */
package com.quanotra.cdrinstalltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Every resource that the project ships must keep the id its R.java source gives it, or the
 * bindings and navigation would find another resource under that id.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdTest {

    @Test
    public void everyShippedResourceHasItsRJavaId() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> rClass : new Class<?>[]{R.class, com.quanotra.base.R.class}) {
            for (Class<?> type : rClass.getDeclaredClasses()) {
                for (Field field : type.getDeclaredFields()) {
                    // Skips non-int fields, such as the int[] arrays in R.styleable, which have no
                    // single resource id.
                    if (field.getType() != int.class) {
                        continue;
                    }
                    String name = field.getName();
                    int id = resources.getIdentifier(name, type.getSimpleName(), BuildConfig.APPLICATION_ID);
                    // A style declared with dots appears in R with underscores, so a miss is
                    // retried with dots; for example, a field AppTheme_Dark is looked up again as
                    // AppTheme.Dark.
                    if (id == 0 && type.getSimpleName().equals("style")) {
                        id = resources.getIdentifier(name.replace('_', '.'), "style", BuildConfig.APPLICATION_ID);
                    }
                    if (id != 0) {
                        assertEquals(type.getSimpleName() + "." + name, field.getInt(null), id);
                        checked++;
                    }
                }
            }
        }
        // More than 250 matches are required, so a lookup that returned 0 for nearly every name
        // cannot pass by checking almost nothing.
        assertTrue("only " + checked + " resources found", checked > 250);
    }
}
