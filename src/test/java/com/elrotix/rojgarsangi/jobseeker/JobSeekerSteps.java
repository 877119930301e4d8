package com.elrotix.rojgarsangi.jobseeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import webservice.WebService;

/** The steps the job seeker's tests share: typing, picking, tapping, the dialogs, registering and logging in. */
final class JobSeekerSteps {

    /**
     * Only static steps; never instantiated.
     */
    private JobSeekerSteps() {
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Picks an item of a MaterialBetterSpinner as its drop-down does. */
    static void pick(View screen, int id, String item) {
        MaterialBetterSpinner spinner = screen.findViewById(id);
        // With false, setText does not filter, so no drop-down opens.
        spinner.setText(item, false);
        // The listener receives position 0 whatever the item, so the screen has to read the
        // spinner's text rather than the position.
        spinner.getOnItemClickListener().onItemClick(null, spinner, 0, 0);
    }

    /** A finger's tap on the list's row. */
    static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // The row's centre in the list's own coordinates. A row at y 100 with height 80 is tapped
        // at y 140.
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, then up 50 ms later at the same point, so the list sees a tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The texts that view shows in each row the list shows. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out rows are read, not every item the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The title of the dialog on the screen (a SweetAlertDialog), null when none shows. */
    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed counts as none.
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text);
        return title == null ? null : title.getText().toString();
    }

    static void waitForDialog(String title) throws Exception {
        Service.waitFor(() -> title.equals(dialog()));
    }

    /** Taps the dialog's confirm button. */
    static void confirm() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Service.waitFor(() -> true);
    }

    /** Registers the roster's trainee with the mobile through the registration screen, as far as its answer. */
    static USERRegistrationActivity register(String roll, String mobile) throws Exception {
        return register(Robolectric.setupActivity(USERRegistrationActivity.class), roll, mobile);
    }

    /** The same on a registration screen already open, with the district and block it shows. */
    static USERRegistrationActivity register(USERRegistrationActivity form, String roll, String mobile) throws Exception {
        Spinner blocks = form.findViewById(R.id.block_spinner);
        // The blocks have loaded once a block is selected.
        Service.waitFor(() -> blocks.getSelectedItem() != null);
        fill(form, roll, mobile);
        Spinner cities = form.findViewById(R.id.multiplecity);
        ((CheckBox) cities.getAdapter().getDropDownView(2, null, cities).findViewById(R.id.checkbox)).performClick();
        click(form, R.id.btn_sendotp);
        // The contact field being disabled marks the OTP as sent.
        Service.waitFor(() -> !form.findViewById(R.id.contact_no).isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.verifyOTPLayout).getVisibility());
        // The OTP is the last one the web service produced.
        type(form, R.id.editTextOTP, WebService.lastOtp());
        click(form, R.id.buttonVerify);
        // A fresh registration and "Already Registered!" both end the step, so a roll and mobile
        // may be registered again.
        Service.waitFor(() -> dialog() != null && dialog().startsWith("Regist") || "Already Registered!".equals(dialog()));
        return form;
    }

    /** Looks the roster's trainee up and fills the registration form, not working anywhere and with no place chosen yet. */
    static void fill(USERRegistrationActivity form, String roll, String mobile) throws Exception {
        type(form, R.id.searchView1, roll);
        click(form, R.id.traineegetDetails);
        waitForDialog("Match found");
        confirm();
        // After a match the name comes from the roster and is locked.
        assertFalse(form.findViewById(R.id.User_Name).isEnabled());
        type(form, R.id.login_input_localcity, "Telibandha");
        type(form, R.id.login_input_address, "House 5, Telibandha");
        type(form, R.id.contact_no, mobile);
        type(form, R.id.salaryExpected, "9000");
        type(form, R.id.login_input_exp, "1");
        View screen = form.getWindow().getDecorView();
        pick(screen, R.id.jobtype_spinner, "Full Time");
        pick(screen, R.id.WorkAnywhere_spinner, "No");
        pick(screen, R.id.shift_spinner, "Day");
        pick(screen, R.id.EmployerType_spinner, "Private");
        ((CheckBox) form.findViewById(R.id.agreecheckbox)).setChecked(true);
    }

    /** Logs the registered mobile in through the login screen, as far as the home it opens. */
    static void login(String mobile) throws Exception {
        USERLoginActivity login = Robolectric.setupActivity(USERLoginActivity.class);
        otpCorrect(login, mobile);
        Service.waitFor(() -> dialog() != null && dialog().startsWith("Login Successfully"));
        confirm();
        // The login must end on the home, EmployerSearch.
        assertEquals(EmployerSearch.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sends the mobile's OTP from the login screen, types it in and confirms it was correct. */
    static void otpCorrect(USERLoginActivity login, String mobile) throws Exception {
        type(login, R.id.contact_no, mobile);
        click(login, R.id.login_btn);
        waitForDialog("SMS Sent");
        type(login, R.id.editTextOTP, WebService.lastOtp());
        click(login, R.id.buttonVerify);
        waitForDialog("OTP Correct");
        confirm();
    }
}
