/*
 * Tests the employment exchange form opened from the home's menu. setUp opens it through
 * ScreenSteps.fromHome and waits until loads() counts three finished loads. loads() counts the
 * dialogs that belong to this form and returns -1 while any of them shows, so a wait on loads() >
 * n passes only after n + 1 loads end and none is running. applicant() fills the fields every test
 * shares; the tests then choose a district and block, submit, and read the SweetAlertDialog and
 * the last of JobSeekerScreenCalls.REGISTRATIONS.
 */
package com.elrotix.rojgarsangi.jobseeker;

import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.click;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.dialog;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.pick;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.type;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.widget.Spinner;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import webservice.JobSeekerScreenCalls;

/** Registering at the employment exchange, from the home's menu. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRegistrationTest {

    /**
     * Opened by setUp for each test; loads() compares dialogs against it.
     */
    private EmployementExchangeRegistrationActivity form;

    @Before
    public void setUp() throws Exception {
        Service.start();
        form = fromHome(R.id.exchangeregistration, EmployementExchangeRegistrationActivity.class);
        // districts, categories and the blocks of the "Select District" the list starts on
        Service.waitFor(() -> loads() == 3);
    }

    /** How many of the form's loads (each behind a progress dialog) have ended; -1 while one runs. */
    private int loads() {
        int ended = 0;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Dialogs of other screens, such as the home, are skipped by their base context; a
            // dialog whose context is not a ContextWrapper would throw ClassCastException here.
            if (((ContextWrapper) shown.getContext()).getBaseContext() == form) {
                if (shown.isShowing()) {
                    // Returning -1 keeps waits such as loads() == 3 from passing in the middle of
                    // a load.
                    return -1;
                }
                ended++;
            }
        }
        // For example three ended dialogs and none showing give 3.
        return ended;
    }

    /** The applicant's name, gender, father and birth date, living in a village. */
    private static void applicant(EmployementExchangeRegistrationActivity form) {
        type(form, R.id.user_edt, "Anil");
        type(form, R.id.lastuser_edt, "Patel");
        pick(form.getWindow().getDecorView(), R.id.gender_spinner, "Male");
        type(form, R.id.fathername_edt, "Ramesh Patel");
        type(form, R.id.dob_edt, "1998-05-04");
        click(form, R.id.radioButton2);
    }

    @Test
    public void registrationGivesATemporaryNumber() throws Exception {
        applicant(form);
        Spinner district = form.findViewById(R.id.district_spinner);
        Spinner block = form.findViewById(R.id.block_spinner);
        // Picking district 1 starts a fourth load, which fills its three block entries.
        district.setSelection(1);
        Service.waitFor(() -> loads() > 3 && block.getCount() == 3);
        block.setSelection(1);
        // ABHANPUR is selected first so the later district change has a block to replace.
        Service.waitFor(() -> "ABHANPUR".equals(block.getSelectedItem().toString()));
        district.setSelection(2);
        // District 2 is the fifth load and leaves two block entries.
        Service.waitFor(() -> loads() > 4 && block.getCount() == 2);
        type(form, R.id.addressoflocality, "Ward 4, Patan");
        type(form, R.id.pincode_edt, "491111");
        type(form, R.id.mobile_edt, "9000050004");
        ((Spinner) form.findViewById(R.id.category_spinner)).setSelection(2);
        // After the district change the selected block must be the new district's PATAN.
        Service.waitFor(() -> "PATAN".equals(block.getSelectedItem().toString()));

        click(form, R.id.submit_btn);
        // The dialog title starts with the temporary number the registration got.
        Service.waitFor(() -> dialog() != null && dialog().startsWith("Your Temp Number T2"));
        // The last stored registration is this one, so earlier entries don't matter.
        JSONObject registered = JobSeekerScreenCalls.REGISTRATIONS.get(JobSeekerScreenCalls.REGISTRATIONS.size() - 1);
        // The stored block is "21", not the name PATAN shown in the spinner.
        assertEquals("21", registered.getString("block"));
        Calendar expiry = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the expected expiry is always thirty
        // days ahead.
        expiry.add(Calendar.DAY_OF_MONTH, 30);
        String content = ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
        // The dialog's text must end with the expiry formatted as dd-MM-yyyy; the content is the
        // failure message.
        assertTrue(content, content.endsWith(new SimpleDateFormat("dd-MM-yyyy").format(expiry.getTime())));
    }

    @Test
    public void aDistrictListThatCouldNotLoadIsRefused() throws Exception {
        // The list is static, so the districts setUp loaded would otherwise reach the offline
        // form.
        EmployementExchangeRegistrationActivity.mDistrictList.clear(); // as when the app starts
        EmployementExchangeRegistrationActivity offline = Service.unreachable(() -> {
            EmployementExchangeRegistrationActivity opened = fromHome(R.id.exchangeregistration, EmployementExchangeRegistrationActivity.class);
            // Waits until no dialog of any screen is still showing, so every failed load has
            // ended.
            Service.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            return opened;
        });
        applicant(offline);
        click(offline, R.id.submit_btn);
        // With no districts loaded the form refuses to submit even with the applicant filled in.
        assertEquals("Please Fill Mandatory Field...", dialog());
    }

    @Test
    public void emptyFirstNameIsRefused() throws Exception {
        // Only the last name is typed, leaving the first name empty.
        type(form, R.id.lastuser_edt, "Patel");
        click(form, R.id.submit_btn);
        assertEquals("Please Fill Mandatory Field...", dialog());
        // Besides the dialog, the first name's input layout shows its own error text.
        assertEquals(form.getString(R.string.err_msg_firstname),
                ((TextInputLayout) form.findViewById(R.id.namelbl)).getError().toString());
    }
}
