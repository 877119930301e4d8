/*
 * Tests the job seeker's registration form against the WebService store. It covers a trainee
 * looked up by roll number and registered with an OTP, and a second attempt refused. It checks
 * that the stored district and block follow the spinners after a district change, that a missing
 * preferred place blocks submission, and that an empty district list or a district without blocks
 * stops the OTP step. An unknown roll number leaves the name field empty. The tests use
 * JobSeekerSteps' register and fill, and some of them alter shared static data:
 * USERRegistrationActivity.mDistrictList and WebService.seed.
 */
package com.elrotix.rojgarsangi.jobseeker;

import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.click;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.confirm;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.dialog;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.fill;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.register;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.type;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import webservice.WebService;

/** Registering as a job seeker: roll-number lookup, OTP, the stored candidate, a second registration. */
@RunWith(RobolectricTestRunner.class)
public class USERRegistrationTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    @Test
    public void aTraineeRegistersOnceWithAnOtp() throws Exception {
        // register returns the form after the whole flow, so the success dialog is still open
        // here.
        USERRegistrationActivity form = register("TR2101", "9300000101");
        assertEquals("Register Successfully!", dialog());
        confirm();
        assertEquals(USERLoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Confirming starts the login screen and finishes the form.
        assertTrue(form.isFinishing());
        JSONObject candidate = WebService.where(WebService.CANDIDATES, "mobile", "9300000101").get(0);
        assertEquals("Ramesh Kumar", candidate.getString("name"));
        assertEquals("RAIPUR", candidate.getString("district"));
        assertEquals("ABHANPUR", candidate.getString("block"));
        // The preferred location is stored with a trailing comma after the place.
        assertEquals("BILASPUR,", candidate.getString("preflocation"));
        assertEquals("1", candidate.getString("istrainedplaced"));

        // The same roll number and mobile a second time are refused with a different dialog.
        register("TR2101", "9300000101");
        assertEquals("Already Registered!", dialog());
    }

    @Test
    public void theBlockShownAfterADistrictChangeIsTheOneRegistered() throws Exception {
        USERRegistrationActivity form = Robolectric.setupActivity(USERRegistrationActivity.class);
        Spinner blocks = form.findViewById(R.id.block_spinner);
        // The first district's first block must be selected before the district is changed.
        Service.waitFor(() -> "ABHANPUR".equals(String.valueOf(blocks.getSelectedItem())));
        ((Spinner) form.findViewById(R.id.district_spinner)).setSelection(1);
        // Selecting the second district reloads the blocks; PATAN is its first block.
        Service.waitFor(() -> "PATAN".equals(String.valueOf(blocks.getSelectedItem())));
        // This overload of register reuses the open form, so the district and block chosen above
        // are what gets submitted.
        register(form, "TR2101", "9300000104");
        assertEquals("Register Successfully!", dialog());
        JSONObject candidate = WebService.where(WebService.CANDIDATES, "mobile", "9300000104").get(0);
        assertEquals("DURG", candidate.getString("district"));
        assertEquals("PATAN", candidate.getString("block"));
    }

    @Test
    public void notWorkingAnywhereNeedsAPreferredPlace() throws Exception {
        USERRegistrationActivity form = Robolectric.setupActivity(USERRegistrationActivity.class);
        Spinner blocks = form.findViewById(R.id.block_spinner);
        Service.waitFor(() -> blocks.getSelectedItem() != null);
        fill(form, "TR2101", "9300000105");
        // Advances the main looper's clock by 100 ms, so anything the form posted with a delay up
        // to then runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(form, R.id.btn_registration);
        assertEquals("Please  Fill  All Fields!", dialog());
        // The error is set on the preference spinner's selected view, not on the spinner itself.
        assertEquals("Select Preference", ((TextView) ((Spinner) form.findViewById(R.id.multiplecity)).getSelectedView()).getError());
        Service.waitFor(() -> true);
        // The refused form stored no candidate for this mobile.
        assertTrue(WebService.where(WebService.CANDIDATES, "mobile", "9300000105").isEmpty());
    }

    /** A district list that could not load, or a district without blocks, is refused before the OTP is sent. */
    @Test
    public void aDistrictOrBlockLeftEmptyIsRefused() throws Exception {
        USERRegistrationActivity.mDistrictList.clear(); // as when the app starts
        // The form is opened inside Service.unreachable, and the test waits until no dialog is
        // still showing before using it.
        USERRegistrationActivity form = Service.unreachable(() -> {
            USERRegistrationActivity opened = Robolectric.setupActivity(USERRegistrationActivity.class);
            Service.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            return opened;
        });
        fill(form, "TR2101", "9300000106");
        click(form, R.id.btn_sendotp);
        // The mobile field stays enabled, which is how the test tells that the OTP step was not
        // taken.
        assertTrue(form.findViewById(R.id.contact_no).isEnabled());

        // A fourth district, at index 3, is added to the seed with no blocks given for it.
        JSONArray districts = WebService.seed.getJSONArray("districts");
        districts.put(new JSONObject().put("dist_code", "25").put("dist_nm", "BEMETARA"));
        try {
            USERRegistrationActivity other = Robolectric.setupActivity(USERRegistrationActivity.class);
            Spinner blocks = other.findViewById(R.id.block_spinner);
            Service.waitFor(() -> blocks.getSelectedItem() != null);
            fill(other, "TR2101", "9300000107");
            ((Spinner) other.findViewById(R.id.district_spinner)).setSelection(3);
            // Waits for the block spinner to empty and for the latest dialog to close.
            Service.waitFor(() -> blocks.getCount() == 0 && !ShadowDialog.getLatestDialog().isShowing());
            click(other, R.id.btn_sendotp);
            assertTrue(other.findViewById(R.id.contact_no).isEnabled());
        } finally {
            // The added district is removed even if an assertion fails, so it does not stay in
            // WebService.seed.
            districts.remove(3);
        }
    }

    @Test
    public void anUnknownRollNumberIsNotFound() throws Exception {
        USERRegistrationActivity form = Robolectric.setupActivity(USERRegistrationActivity.class);
        type(form, R.id.searchView1, "TR9999");
        // Looks up a roll number that no trainee record has.
        click(form, R.id.traineegetDetails);
        waitForDialog("Match not found");
        EditText name = form.findViewById(R.id.User_Name);
        assertEquals("", name.getText().toString());
        // The name field is left empty and still editable for the user to fill in.
        assertTrue(name.isEnabled());
    }
}
