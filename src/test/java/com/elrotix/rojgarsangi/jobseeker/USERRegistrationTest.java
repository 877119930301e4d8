package com.elrotix.rojgarsangi.jobseeker;

import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.click;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.confirm;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.dialog;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.register;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.type;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        USERRegistrationActivity form = register("TR2101", "9300000101");
        assertEquals("Register Successfully!", dialog());
        confirm();
        assertEquals(USERLoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
        JSONObject candidate = WebService.where(WebService.CANDIDATES, "mobile", "9300000101").get(0);
        assertEquals("Ramesh Kumar", candidate.getString("name"));
        assertEquals("RAIPUR", candidate.getString("district"));
        assertEquals("ABHANPUR", candidate.getString("block"));
        assertEquals("BILASPUR,", candidate.getString("preflocation"));
        assertEquals("1", candidate.getString("istrainedplaced"));

        register("TR2101", "9300000101");
        assertEquals("Already Registered!", dialog());
    }

    @Test
    public void theBlockShownAfterADistrictChangeIsTheOneRegistered() throws Exception {
        USERRegistrationActivity form = Robolectric.setupActivity(USERRegistrationActivity.class);
        Spinner blocks = form.findViewById(R.id.block_spinner);
        Service.waitFor(() -> "ABHANPUR".equals(String.valueOf(blocks.getSelectedItem())));
        ((Spinner) form.findViewById(R.id.district_spinner)).setSelection(1);
        Service.waitFor(() -> "PATAN".equals(String.valueOf(blocks.getSelectedItem())));
        register(form, "TR2101", "9300000104");
        assertEquals("Register Successfully!", dialog());
        JSONObject candidate = WebService.where(WebService.CANDIDATES, "mobile", "9300000104").get(0);
        assertEquals("DURG", candidate.getString("district"));
        assertEquals("PATAN", candidate.getString("block"));
    }

    @Test
    public void anUnknownRollNumberIsNotFound() throws Exception {
        USERRegistrationActivity form = Robolectric.setupActivity(USERRegistrationActivity.class);
        type(form, R.id.searchView1, "TR9999");
        click(form, R.id.traineegetDetails);
        waitForDialog("Match not found");
        EditText name = form.findViewById(R.id.User_Name);
        assertEquals("", name.getText().toString());
        assertTrue(name.isEnabled());
    }
}
