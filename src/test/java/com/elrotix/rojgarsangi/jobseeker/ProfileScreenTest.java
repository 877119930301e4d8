/*
 * Checks the profile screen built from the preferences ScreenSteps.logIn writes, then its logout.
 * The screen must finish, empty the candidate's preferences and start the home, whose menu then
 * offers login instead of logout.
 */
package com.elrotix.rojgarsangi.jobseeker;

import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.click;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.fromHome;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.TextView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The logged-in candidate's profile from the home's menu, and logging out from it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    /**
     * Reads a text view of the profile by id.
     */
    private static String text(ProfileUSER profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheCandidateAndLogoutGoesHome() throws Exception {
        logIn("9000050007", "R5007", "Mohan Sahu");
        ProfileUSER profile = fromHome(R.id.candprofile, ProfileUSER.class);
        assertEquals("Mohan Sahu", text(profile, R.id.usernametxt));
        assertEquals("9000050007", text(profile, R.id.mobilenumbertxt));
        // logIn stores the gender as "M", so the profile turns that code into "Male"; the block
        // comes straight from can_block.
        assertEquals("Male", text(profile, R.id.gender));
        assertEquals("ABHANPUR", text(profile, R.id.blocknametxt));

        click(profile, R.id.logoutbtn);
        assertTrue(profile.isFinishing());
        // The default passed is true, so reading false proves logout wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(profile).getBoolean("loggedInCandidate", true));
        // The default passed is null, so reading "" proves logout overwrote these keys with empty
        // strings rather than leaving them.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(profile).getString("can_emailid", null));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(profile).getString("can_jobtype", null));
        Intent next = shadowOf(profile).getNextStartedActivity();
        // The home is built from the intent the profile started, so its menu reflects the
        // preferences after logout.
        EmployerSearch home = Robolectric.buildActivity(EmployerSearch.class, next).setup().get();
        Menu menu = shadowOf(home).getOptionsMenu();
        assertTrue(menu.findItem(R.id.Loginpage).isVisible());
        assertFalse(menu.findItem(R.id.actionlogout).isVisible());
    }
}
