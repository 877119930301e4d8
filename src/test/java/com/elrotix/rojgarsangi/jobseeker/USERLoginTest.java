/*
 * Tests the OTP login screen reached from the home's menu against the WebService store. A
 * registered mobile requests an SMS, a wrong code is refused, and a broadcast of the last sent SMS
 * fills in the right code. Verifying it writes the candidate's preferences and returns to the
 * home, where logging out clears them. Two more cases cover a stored record whose roll number is
 * blank and a mobile that was never registered. loginFromTheHome is the shared entry: it clicks
 * the home's login item and builds the screen from the intent that click started.
 */
package com.elrotix.rojgarsangi.jobseeker;

import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.click;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.confirm;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.dialog;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.otpCorrect;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.register;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.type;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservice.WebService;

/** Logging in with an OTP from the home's menu, and out again. */
@RunWith(RobolectricTestRunner.class)
public class USERLoginTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    private USERLoginActivity loginFromTheHome() {
        EmployerSearch home = Robolectric.setupActivity(EmployerSearch.class);
        shadowOf(home).clickMenuItem(R.id.Loginpage);
        // Builds the login screen from the intent the home started, as a user's click would reach
        // it.
        return Robolectric.buildActivity(USERLoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aRegisteredJobSeekerLogsInWithTheOtpAndOut() throws Exception {
        // The candidate must exist in WebService.CANDIDATES before the mobile is typed, or the
        // login screen refuses it.
        register("TR2103", "9300000103");
        USERLoginActivity login = loginFromTheHome();
        type(login, R.id.contact_no, "9300000103");
        click(login, R.id.login_btn);
        waitForDialog("SMS Sent");
        // The code the service sent for this request.
        String otp = WebService.lastOtp();
        // Types whichever of the two fixed codes differs from the real one. If the OTP is 123456,
        // the test types 654321; otherwise it types 123456.
        type(login, R.id.editTextOTP, otp.equals("123456") ? "654321" : "123456");
        click(login, R.id.buttonVerify);
        waitForDialog("OTP Incorrect");

        // the SMS arrives: Play services hands it to the screen, which fills in the OTP
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, WebService.OUTBOX.get(WebService.OUTBOX.size() - 1)));
        // The condition is already true; Service.waitFor is called so the broadcast is handled
        // before the fields are read.
        Service.waitFor(() -> true);
        // The field now holds the sent code, which came only from the SMS text in the last OUTBOX
        // entry, not from typing.
        assertEquals(otp, ((EditText) login.findViewById(R.id.editTextOTP)).getText().toString());
        // The mobile typed earlier is still in place after the OTP was filled in.
        assertEquals("9300000103", ((EditText) login.findViewById(R.id.contact_no)).getText().toString());
        click(login, R.id.buttonVerify);
        // Two dialogs follow in order, each confirmed before the next check.
        waitForDialog("OTP Correct");
        confirm();
        waitForDialog("Login Successfully.");
        confirm();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertTrue(prefs.getBoolean("loggedInCandidate", false));
        // The roll number and name come from the trainee record register used, not from anything
        // typed on this screen.
        assertEquals("TR2103", prefs.getString("can_rollnumber", ""));
        assertEquals("Mohan Verma", prefs.getString("can_name", ""));

        // The login screen starts the home on success.
        Intent homeAgain = shadowOf(login).getNextStartedActivity();
        assertEquals(EmployerSearch.class.getName(), homeAgain.getComponent().getClassName());
        EmployerSearch home = Robolectric.buildActivity(EmployerSearch.class, homeAgain).setup().get();
        // Once logged in, the home's menu shows logout and hides login.
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.actionlogout).isVisible());
        assertFalse(shadowOf(home).getOptionsMenu().findItem(R.id.Loginpage).isVisible());
        shadowOf(home).clickMenuItem(R.id.actionlogout);
        // Logging out from the home's menu clears the flag and empties can_mobile, then starts the
        // home again.
        assertFalse(prefs.getBoolean("loggedInCandidate", true));
        assertEquals("", prefs.getString("can_mobile", null));
        assertEquals(EmployerSearch.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecordWithoutARollNumberLogsNobodyIn() throws Exception {
        // The roll number is blanked in the stored record after registration, while the lock is
        // held.
        register("TR2105", "9300000108");
        synchronized (WebService.class) {
            WebService.where(WebService.CANDIDATES, "mobile", "9300000108").get(0).put("rollnumber", "");
        }
        USERLoginActivity login = loginFromTheHome();
        otpCorrect(login, "9300000108");
        // Only the dialog's opening word is fixed; the rest of its text is not checked.
        Service.waitFor(() -> dialog() != null && dialog().startsWith("Oops."));
        // The default passed is false, so this proves the flag was not set to true.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(login).getBoolean("loggedInCandidate", false));
    }

    @Test
    public void anUnknownMobileMustRegisterFirst() throws Exception {
        USERLoginActivity login = loginFromTheHome();
        type(login, R.id.contact_no, "9300000199");
        click(login, R.id.login_btn);
        waitForDialog("Mobile no. does not Exist as a job seeker, Please Register First. ");
        // After the refusal the mobile-entry layout is still shown, so no OTP step opened.
        assertTrue(login.findViewById(R.id.getOTPLayout).isShown());
    }
}
