/*
 * Tests a logged-in employer's screens under Robolectric, most of them opened from the employer
 * home's options menu: profile and vacancy closing, profile editing and logout, inbox and reply,
 * outbox, and the two help forms. Helpers add rows straight into the WebService lists and
 * preferences. They open the screen a menu item starts with that exact intent, and wait for
 * background answers through Service. Each test uses its own mobile numbers, so its lookups match
 * only its own rows.
 */
package com.elrotix.rojgarsangi.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;
import com.elrotix.rojgarsangi.help.need_help;
import com.elrotix.rojgarsangi.help.need_helpwitoutlogin;
import com.elrotix.rojgarsangi.jobseeker.RequestReceivedVacancyCandidateInbox;
import com.google.android.material.textfield.TextInputLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class EmployerScreensTest {

    /**
     * Starts the WebService before each test, since every screen here loads from it as soon as it
     * is created.
     */
    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    /** An employer of this test's own, logged in as EmployerLoginActivity leaves the preferences. */
    private static void loggedIn(String mobile, String name) throws Exception {
        // The first stored employer is copied through its JSON text, so overriding mobile and Name
        // leaves the original row untouched; address, district and locality then come from that
        // copy.
        JSONObject employer = new JSONObject(WebService.EMPLOYERS.get(0).toString()).put("mobile", mobile).put("Name", name);
        // Background calls read these lists on their own threads, so additions hold the WebService
        // class monitor.
        synchronized (WebService.class) {
            WebService.EMPLOYERS.add(employer);
        }
        // commit() writes synchronously, so the screens created next already see the employer as
        // logged in.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("emp_loggedIn", true).putString("emp_mobile", mobile).putString("emp_Name", name)
                .putString("emp_address", employer.getString("address")).putString("emp_district", employer.getString("district"))
                .putString("emp_localcity", employer.getString("locality")).commit();
    }

    /** A message in the shared shape, as the other side's calls make them. */
    private static void message(String sender, String candidate, String cname, String employer, String text) throws Exception {
        synchronized (WebService.class) {
            // The roll number is "R" plus the candidate mobile, the same value candidate() gives,
            // so a message and its sender's registration agree; for 9366000021 both hold
            // R9366000021.
            WebService.MESSAGES.add(new JSONObject().put("sender", sender).put("candidatemobile", candidate)
                    .put("employermobile", employer).put("Jobid", "1").put("message", text).put("candmessage", "")
                    .put("megdate", "12-12-2026").put("cname", cname).put("ename", "").put("rollnumber", "R" + candidate));
        }
    }

    /** A registered candidate in the shared shape, as the job seeker's registration makes one. */
    private static void candidate(String mobile, String name) throws Exception {
        JSONObject candidate = new JSONObject();
        // Every field is first set to an empty string, so a screen reading any of these keys with
        // getString finds a value instead of a JSONException for a missing key.
        for (String key : ("rollnumber name gender sector jobrole Morejobrole jobtype district block locality address mobile mobile1 "
                + "salaryexpected Image workanywhere shift employertype istrainedplaced exp age message Qualification duration "
                + "block_name City_Name village Jobid ename employermobile preflocation candmessage maxsalary totcounter emailid").split(" ")) {
            candidate.put(key, "");
        }
        // Gender is stored as "F"; the profile row later shows it as "Female".
        candidate.put("rollnumber", "R" + mobile).put("name", name).put("gender", "F").put("mobile", mobile).put("jobrole", "Electrician");
        synchronized (WebService.class) {
            WebService.CANDIDATES.add(candidate);
        }
    }

    /**
     * Taps the list's visible child at that index, which is not an adapter position once the list
     * scrolls.
     */
    private static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // One pixel in from the row's top-left corner keeps the touch inside the row's bounds.
        float x = row.getX() + 1, y = row.getY() + 1;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN and an UP at the same point ten milliseconds apart form a short tap rather than a
        // long press or a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Picks the item of the employer home's options menu and creates the screen it starts. */
    private static AppCompatActivity fromHome(int item) throws Exception {
        return (AppCompatActivity) open(item).get();
    }

    /**
     * Returns the controller, not just the activity, so a test can pause, stop and restart the
     * screen through Service.reload.
     */
    private static ActivityController<? extends Activity> open(int item) throws Exception {
        SearchActivity home = Robolectric.setupActivity(SearchActivity.class);
        // Checks the item is offered to this logged-in employer before selecting it; a hidden item
        // fails here instead of starting a screen the menu would not reach.
        assertTrue(menu(home).findItem(item).isVisible());
        home.onOptionsItemSelected(menu(home).findItem(item));
        // The started screen is built from the very intent the home sent, so it gets the same
        // component and extras.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /**
     * A fresh menu is built on each call, so item visibility reflects the preferences as they are
     * at that moment.
     */
    private static Menu menu(SearchActivity home) {
        Menu menu = new MenuBuilder(home);
        home.onCreateOptionsMenu(menu);
        return menu;
    }

    private static String dialogTitle() throws Exception {
        // A ProgressDialog is the latest dialog while a call is in flight; waiting for a
        // SweetAlertDialog skips past it to the outcome dialog.
        Service.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText();
    }

    private static void type(AppCompatActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheEmployerAndClosingAVacancyTakesItOffTheLists() throws Exception {
        // This employer's single vacancy is added before the profile opens, so its list must show
        // exactly one row.
        loggedIn("9466000001", "Profile Traders");
        synchronized (WebService.class) {
            WebService.VACANCIES.add(new JSONObject(WebService.VACANCIES.get(0).toString()).put("vacancyID", "6001")
                    .put("Jobid", "6001").put("jobrole", "Crane Operator").put("mobile", "9466000001"));
        }

        ActivityController<? extends Activity> screen = open(R.id.emp_profile);
        AppCompatActivity profile = (AppCompatActivity) screen.get();
        assertEquals("Profile Traders", text(profile, R.id.usernametxt));
        assertEquals("9466000001", text(profile, R.id.mobilenumbertxt));
        RecyclerView list = profile.findViewById(R.id.rview);
        // Rows appear only after the background answer is bound on the main thread, which waitFor
        // drives.
        Service.waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        synchronized (WebService.class) {
            WebService.VACANCIES.add(new JSONObject(WebService.VACANCIES.get(0).toString()).put("vacancyID", "6002")
                    .put("Jobid", "6002").put("jobrole", "Welder").put("mobile", "9466000001"));
        }
        // reload requires exactly one more row after the restart; the next assertion checks that
        // the earlier vacancy is still first.
        Service.reload(screen, list);
        assertEquals("Crane Operator", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Selecting a row's radio button closes that vacancy: the service drops it and the screen
        // goes back to the home.
        list.getChildAt(0).findViewById(R.id.radioSelect).performClick();
        Service.waitFor(() -> "Vacancies close Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(WebService.where(WebService.VACANCIES, "jobrole", "Crane Operator").isEmpty());

        // Reopened, the profile lists only the vacancy added second.
        RecyclerView again = fromHome(R.id.emp_profile).findViewById(R.id.rview);
        // The adapter is set only once the answer arrives, so this waits for it before counting.
        Service.waitFor(() -> again.getAdapter() != null);
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void updateProfileSavesTheEmployerAndLogoutReturnsHomeLoggedOut() throws Exception {
        loggedIn("9466000004", "Logout Traders");
        AppCompatActivity profile = fromHome(R.id.emp_profile);

        // The edit screen is built three times from the intent the update button started: once
        // with no service, once while its call is held, and once to submit.
        profile.findViewById(R.id.updateprofilebtn).performClick();
        Intent editing = shadowOf(profile).getNextStartedActivity();
        // a district list that can't be had is said; a screen closed while it comes takes its wait along
        Service.unreachable(() -> {
            Robolectric.buildActivity(EMP_Profile_Edit.class, editing).setup();
            // With the service stopped, the district list call fails and the edit screen shows
            // this title.
            assertEquals("Response late Try Again.", dialogTitle());
            return null;
        });
        // Holding the WebService monitor keeps the district call from being answered, so the
        // ProgressDialog is still up when the screen is destroyed; the assertion checks that
        // destroying the screen dismisses it.
        synchronized (WebService.class) {
            ActivityController<EMP_Profile_Edit> closed = Robolectric.buildActivity(EMP_Profile_Edit.class, editing).setup();
            ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
            closed.pause().stop().destroy();
            assertFalse(wait.isShowing());
        }
        AppCompatActivity edit = Robolectric.buildActivity(EMP_Profile_Edit.class, editing).setup().get();
        type(edit, R.id.login_input_name, "Logout Traders and Sons");
        type(edit, R.id.login_input_address, "Civil Lines, Raipur");
        type(edit, R.id.login_input_mobilenumber, "9466000004");
        type(edit, R.id.login_input_localityclity, "Civil Lines");
        edit.findViewById(R.id.submitbtn).performClick();
        assertEquals("Submitted Successfully", dialogTitle());
        // The submitted name is checked in the service's employer row for that mobile, not on the
        // screen.
        assertEquals("Logout Traders and Sons", WebService.where(WebService.EMPLOYERS, "mobile", "9466000004").get(0).getString("Name"));

        // Logout finishes the profile, empties the stored mobile and name, and clears the
        // logged-in flag.
        profile.findViewById(R.id.logoutbtn).performClick();
        assertTrue(profile.isFinishing());
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(profile);
        assertFalse(sp.getBoolean("emp_loggedIn", true));
        assertEquals("", sp.getString("emp_mobile", null));
        assertEquals("", sp.getString("emp_Name", null));
        // The home is built from the intent logout started; of the three items checked, its menu
        // now offers only login.
        SearchActivity home = Robolectric.buildActivity(SearchActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        assertTrue(menu(home).findItem(R.id.emp_login).isVisible());
        assertFalse(menu(home).findItem(R.id.emp_profile).isVisible());
        assertFalse(menu(home).findItem(R.id.emp_createpost).isVisible());
    }

    @Test
    public void inboxShowsApplicationsAndRepliesAndTheReplyReachesTheCandidate() throws Exception {
        // Two candidate messages reach this employer; only the first sender is registered, and
        // that is the profile opened later.
        loggedIn("9466000002", "Inbox Traders");
        candidate("9366000021", "Asha Verma");
        message("candidate", "9366000021", "Asha Verma", "9466000002", "I apply for Electrician");
        message("candidate", "9366000022", "Ravi Sahu", "9466000002", "Yes, from Monday");

        ActivityController<? extends Activity> screen = open(R.id.emp_inbox);
        AppCompatActivity inbox = (AppCompatActivity) screen.get();
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        // More than one child means both rows are bound; row 1 holds the second message, so rows
        // follow insert order.
        Service.waitFor(() -> list.getChildCount() > 1);
        assertEquals("Yes, from Monday", ((TextView) list.getChildAt(1).findViewById(R.id.txtCelebMovie)).getText().toString());
        message("candidate", "9366000023", "Gita Sahu", "9466000002", "Is it a day shift?");
        // A third message arrives while the inbox is open; reload shows it only after the screen
        // is restarted and resumed.
        Service.reload(screen, list);

        // Row 0 is the first candidate's application; the full-message screen is opened from the
        // intent this tap started.
        tap(list, 0);
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        // With the monitor held, the reply is sent and the screen destroyed before the service
        // answers. The ProgressDialog must close with the screen, yet the reply still reaches the
        // candidate's inbox once the monitor is released.
        synchronized (WebService.class) {
            ActivityController<EMPINBOXFullMessage> closed = Robolectric.buildActivity(EMPINBOXFullMessage.class, opened).setup();
            type(closed.get(), R.id.sendmessageUser, "Come on Tuesday");
            closed.get().findViewById(R.id.sendmessgae).performClick();
            ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
            closed.pause().stop().destroy();
            assertFalse(wait.isShowing());
        }
        // recreate() rebuilds the screen as on a configuration change, so the fields are checked
        // on the rebuilt one.
        ActivityController<EMPINBOXFullMessage> controller = Robolectric.buildActivity(EMPINBOXFullMessage.class, opened).setup().recreate();
        AppCompatActivity full = controller.get();
        assertEquals("Asha Verma", text(full, R.id.can_username_txt));
        assertEquals("I apply for Electrician", text(full, R.id.messageag));

        full.findViewById(R.id.view_profile).performClick();
        AppCompatActivity profile = Robolectric.buildActivity(VIEWUSERPROFILEActivity.class, shadowOf(full).getNextStartedActivity())
                .setup().recreate().get();
        RecyclerView rows = profile.findViewById(R.id.rview);
        Service.waitFor(() -> rows.getChildCount() > 0);
        assertEquals("Asha Verma", ((TextView) rows.getChildAt(0).findViewById(R.id.personname)).getText().toString());
        // The stored "F" is shown as "Female".
        assertEquals("Female", ((TextView) rows.getChildAt(0).findViewById(R.id.gender)).getText().toString());

        // optionyes is clicked before the second reply is typed and sent.
        full.findViewById(R.id.optionyes).performClick();
        type(full, R.id.sendmessageUser, "Come on Monday at 10");
        full.findViewById(R.id.sendmessgae).performClick();
        assertEquals("Message Sent ", dialogTitle());

        // Switching the preferences to this candidate lets the candidate's own inbox load the
        // employer's replies.
        PreferenceManager.getDefaultSharedPreferences(full).edit().putBoolean("loggedInCandidate", true)
                .putString("can_mobile", "9366000021").commit();
        RecyclerView candidateInbox = Robolectric.setupActivity(RequestReceivedVacancyCandidateInbox.class).findViewById(R.id.recycler_view);
        Service.waitFor(() -> candidateInbox.getChildCount() > 1);
        // Both replies arrive: the one sent from the destroyed screen first, and the later one
        // second.
        assertEquals("Come on Tuesday", ((TextView) candidateInbox.getChildAt(0).findViewById(R.id.txtCelebMovie)).getText().toString());
        assertEquals("Come on Monday at 10", ((TextView) candidateInbox.getChildAt(1).findViewById(R.id.txtCelebMovie)).getText().toString());
    }

    @Test
    public void outboxListsTheMessagesTheEmployerSentAndOpensOne() throws Exception {
        loggedIn("9466000003", "Outbox Traders");
        // Only the message whose sender is "employer" belongs in the outbox; the candidate's
        // message to the same employer is left out, so one row shows.
        message("employer", "9366000031", "Meena Sahu", "9466000003", "Come for an interview on Monday");
        message("candidate", "9366000032", "Ravi Sahu", "9466000003", "I want the job");

        ActivityController<? extends Activity> screen = open(R.id.emp_outbox);
        AppCompatActivity outbox = (AppCompatActivity) screen.get();
        RecyclerView list = outbox.findViewById(R.id.recycler_view);
        Service.waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        message("employer", "9366000033", "Gita Sahu", "9466000003", "Bring your certificate");
        Service.reload(screen, list);

        // The tapped row opens the detail screen, rebuilt by recreate(), which shows that
        // message's candidate, text and date.
        tap(list, 0);
        AppCompatActivity full = Robolectric.buildActivity(EMPFullDetailOUTBOXActivity.class, shadowOf(outbox).getNextStartedActivity())
                .setup().recreate().get();
        assertEquals("Meena Sahu", text(full, R.id.candidatename));
        assertEquals("Come for an interview on Monday", text(full, R.id.messageag));
        assertEquals("12-12-2026", text(full, R.id.msgdate_txt));
    }

    @Test
    public void helpRequestOfALoggedInEmployerRefusesAnEmptyMessageThenSends() throws Exception {
        loggedIn("9466000005", "Help Traders");
        AppCompatActivity help = fromHome(R.id.emp_help);
        assertEquals(need_help.class, help.getClass());
        // An empty message sets the layout's error and opens no dialog, so nothing is sent.
        help.findViewById(R.id.send_msg).performClick();
        assertEquals(help.getString(R.string.err_msg_name),
                ((TextInputLayout) help.findViewById(R.id.input_messagetext)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        type(help, R.id.edt__msg, "Cannot post a vacancy");
        help.findViewById(R.id.send_msg).performClick();
        assertEquals("Message Sent", dialogTitle());
        // The suggestion is found by filtering twice, first by the employer's mobile and then by
        // the message text.
        assertEquals(1, WebService.where(WebService.where(WebService.SUGGESTIONS, "mobile", "9466000005"),
                "Sugmessage", "Cannot post a vacancy").size());
        // Confirming the success dialog sends the employer back to the home.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpRequestWithoutLoginRefusesAnInvalidMobileThenSends() throws Exception {
        // With emp_loggedIn false, the same menu item opens the help form for visitors, which asks
        // for a mobile number.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("emp_loggedIn", false).commit();
        AppCompatActivity help = fromHome(R.id.emp_help);
        assertEquals(need_helpwitoutlogin.class, help.getClass());
        // Five digits are refused with the mobile error; the ten-digit number typed below is
        // accepted.
        type(help, R.id.edt_Phone, "94660");
        type(help, R.id.edt_Description, "How do I register?");
        help.findViewById(R.id.btn_help_submit).performClick();
        assertEquals(help.getString(R.string.err_msg_mobile),
                ((TextInputLayout) help.findViewById(R.id.txt_Input_Phone)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        type(help, R.id.edt_Phone, "9466000006");
        help.findViewById(R.id.btn_help_submit).performClick();
        assertEquals("Message Sent", dialogTitle());
        assertEquals(1, WebService.where(WebService.SUGGESTIONS, "mobile", "9466000006").size());
    }
}
