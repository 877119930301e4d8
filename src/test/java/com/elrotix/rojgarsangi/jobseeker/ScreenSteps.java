package com.elrotix.rojgarsangi.jobseeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps of the tests of the job seeker's other screens: a logged-in candidate, the home's menu, a row by its text. */
final class ScreenSteps {

    /**
     * Holds only static steps and is never created.
     */
    private ScreenSteps() {
    }

    /** The preferences USERLoginActivity writes for a logged-in candidate. */
    static void logIn(String mobile, String rollnumber, String name) {
        // apply() updates the in-memory preferences at once, so a screen built right after this
        // reads the logged-in candidate.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("loggedInCandidate", true)
                .putString("can_rollnumber", rollnumber)
                .putString("can_name", name)
                .putString("can_gender", "M")
                .putString("can_sector", "Electronics")
                .putString("can_jobrole", "Electrician")
                .putString("can_jobtype", "Full Time")
                .putString("can_district", "RAIPUR")
                .putString("can_block", "ABHANPUR")
                .putString("can_localcity", "Telibandha")
                .putString("can_address", "House 5, Telibandha")
                .putString("can_mobile", mobile)
                .putString("can_salaryexpected", "9000")
                .putString("can_workanywhere", "Yes")
                .putString("can_shift", "Day")
                .putString("can_employertype", "Private")
                .putString("can_emailid", "candidate@example.in")
                .apply();
    }

    /** Opens the home, chooses the item of its menu and returns the screen that opens. */
    static <T extends Activity> T fromHome(int item, Class<T> screen) {
        return openFromHome(item, screen).get();
    }

    /**
     * Returns the controller, not the screen, so callers can reload it or pause, stop and destroy
     * it.
     */
    static <T extends Activity> ActivityController<T> openFromHome(int item, Class<T> screen) {
        EmployerSearch home = Robolectric.setupActivity(EmployerSearch.class);
        // The item must be visible, so a candidate-only item fails here when nobody is logged in.
        assertTrue(shadowOf(home).getOptionsMenu().findItem(item).isVisible());
        shadowOf(home).clickMenuItem(item);
        Intent next = shadowOf(home).getNextStartedActivity();
        // Checking the target class before building the screen makes a wrong menu item fail here
        // instead of later.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** The position among the list's shown rows of the one whose view shows the text, or -1. */
    static int row(RecyclerView list, int id, String text) {
        return JobSeekerSteps.column(list, id).indexOf(text);
    }
}
