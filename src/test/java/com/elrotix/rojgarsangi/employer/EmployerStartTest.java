/*
 * Runs the employer's jobs end to end under Robolectric. These cover searching candidates, paging
 * through them and shortlisting them in the local DatabaseHelper, OTP login through an SMS
 * Retriever broadcast, registering, posting vacancies, and sending a new vacancy to a candidate
 * and the shortlist. Each test adds its rows to the WebService lists or preferences and clicks
 * through the real screens. It takes each started intent with next() and builds the following
 * screen from it. Dialog titles, toasts and row counts are awaited, with Service.waitFor driving
 * the main looper while background calls answer.
 */
package com.elrotix.rojgarsangi.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elrotix.rojgarsangi.DatabaseHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;
import com.elrotix.rojgarsangi.model.NewCandidateDetail;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import webservice.WebService;

/** The employer's jobs, each run from the employer's screens against the web service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmployerStartTest {

    /**
     * Robolectric's application for this test; the DatabaseHelper and preferences built on it
     * start empty in each test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    /** Searching a job role on the home opens the candidates registered for it. */
    @Test
    public void searchOpensTheCandidatesOfTheJobRole() throws Exception {
        register("7000000401", "Asha Verma", "R401", "Kiln Operator");
        // The search is lower-case while the stored role is capitalised, so the match ignores
        // case.
        Intent opened = search("kiln operator");
        assertEquals(CandidateDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The found candidates travel in the intent as a serialized list, together with the page
        // to open at, here 0.
        ArrayList<NewCandidateDetail> found = (ArrayList<NewCandidateDetail>) opened.getSerializableExtra("QuestionListExtra");
        assertEquals(1, found.size());
        assertEquals(0, opened.getIntExtra("pagescrollpos", -1));
        Activity detail = Robolectric.buildActivity(CandidateDetailActivity.class, opened).setup().get();
        assertEquals("Kiln Operator", detail.getTitle().toString());
        assertEquals("Asha Verma", text(detail, R.id.username));
        // The stored "F" is shown as "Female".
        assertEquals("Female", text(detail, R.id.gender_nametxt));
    }

    /** The arrows page through the candidates, the like button shortlists one, Remove takes it off. */
    @Test
    public void likedCandidateIsShortlistedAndRemoved() throws Exception {
        register("7000000411", "Ravi Sahu", "R411", "Crane Operator");
        register("7000000412", "Meena Patel", "R412", "Crane Operator");
        Intent opened = search("Crane Operator");
        CandidateDetailActivity detail = Robolectric.buildActivity(CandidateDetailActivity.class, opened).setup().get();
        // The right arrow moves one page; idle lets the pager scroll and bind that page before it
        // is read.
        detail.findViewById(R.id.rightitem).performClick();
        idle();
        RecyclerView pages = detail.findViewById(R.id.recycler);
        assertEquals("Meena Patel", ((TextView) pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.username)).getText());
        // On the last page the arrow only shows a toast.
        detail.findViewById(R.id.rightitem).performClick();
        assertEquals("This is Last Page", ShadowToast.getTextOfLatestToast());

        // Liking page 1 writes that candidate alone to the local shortlist.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.likebutn).performClick();
        assertTrue(new DatabaseHelper(app).getPerticularData("R412"));
        assertFalse(new DatabaseHelper(app).getPerticularData("R411"));
        // The like started a new candidate screen; its menu's count item shows the shortlist size,
        // one after a single like.
        CandidateDetailActivity again = Robolectric.buildActivity(CandidateDetailActivity.class, next()).setup().get();
        Menu menu = new RoboMenu(again);
        again.onCreateOptionsMenu(menu);
        assertEquals("1", menu.findItem(R.id.totalcount).getTitle());
        // Clicking the count starts the shortlist screen, whose intent the next call to next()
        // takes.
        shadowOf(again).clickMenuItem(R.id.totalcount);

        AddtouserActivity shortlist = Robolectric.buildActivity(AddtouserActivity.class, next()).setup().get();
        idle();
        assertEquals("Meena Patel", text(shortlist, R.id.textViewName));
        // Remove deletes the row from the local database and says so in a toast.
        shortlist.findViewById(R.id.remove).performClick();
        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(new DatabaseHelper(app).getPerticularData("R412"));
    }

    /** The OTP login: the SMS fills the OTP field, the employer's details are kept, the home opens. */
    @Test
    public void otpLoginKeepsTheEmployerAndOpensTheHome() throws Exception {
        EmployerLoginActivity login = Robolectric.buildActivity(EmployerLoginActivity.class).setup().get();
        // sendOtp leaves the SMS the service sent as the last OUTBOX entry; the lock on OUTBOX
        // guards reading it while background calls may add to it.
        sendOtp(login, "9425000002");
        String sms;
        synchronized (WebService.OUTBOX) {
            sms = WebService.OUTBOX.get(WebService.OUTBOX.size() - 1);
        }
        // The SMS is broadcast as the SMS Retriever would deliver it, with a success Status.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms));
        idle();
        // The OTP field must hold the message's second space-separated word, the same place the
        // receiver test's message puts its code.
        assertEquals(sms.split(" ")[1], text(login, R.id.editTextOTP));
        assertEquals("9425000002", text(login, R.id.contact_no));

        login.findViewById(R.id.buttonVerify).performClick();
        // Each step's outcome is awaited by its dialog title and confirmed before the next dialog
        // can appear.
        Service.waitFor(() -> dialogTitle().equals("OTP Correct"));
        confirm();
        Service.waitFor(() -> dialogTitle().equals("Login Successfully"));
        confirm();
        // The looper clock is advanced 200 ms so tasks posted with a delay up to that run before
        // the started intent is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent home = next();
        assertEquals(SearchActivity.class.getName(), home.getComponent().getClassName());
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(sp.getBoolean("emp_loggedIn", false));
        assertEquals("9425000002", sp.getString("emp_mobile", ""));
        // The stored name is the one the service holds for this mobile; nothing on the login
        // screen typed it.
        assertEquals("Durg Textiles", sp.getString("emp_Name", ""));

        // the home's menu now offers logout instead of login
        SearchActivity searchActivity = Robolectric.buildActivity(SearchActivity.class, home).setup().get();
        Menu menu = new RoboMenu(searchActivity);
        searchActivity.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.emp_login).isVisible());
        assertTrue(menu.findItem(R.id.emp_logout).isVisible());
        // Logout from the home's menu clears the logged-in flag at once.
        shadowOf(searchActivity).clickMenuItem(R.id.emp_logout);
        assertFalse(sp.getBoolean("emp_loggedIn", true));
    }

    @Test
    public void emptyOtpIsRefused() throws Exception {
        EmployerLoginActivity login = Robolectric.buildActivity(EmployerLoginActivity.class).setup().get();
        sendOtp(login, "9425000003");
        // Verifying with the OTP field left empty stops at a toast.
        login.findViewById(R.id.buttonVerify).performClick();
        assertEquals("Please check OTP Number", ShadowToast.getTextOfLatestToast());
    }

    /** A new employer registers from the login screen, and that mobile then gets its OTP. */
    @Test
    public void registeredEmployerCanLogIn() throws Exception {
        EmployerLoginActivity login = Robolectric.buildActivity(EmployerLoginActivity.class).setup().get();
        // The register link on the login screen starts the form, and next() takes its intent.
        login.findViewById(R.id.employerRegistration).performClick();
        Activity form = Robolectric.buildActivity(EmployerRegistrationActivity.class, next()).setup().get();
        type(form, R.id.login_input_name, "Raipur Bakers");
        type(form, R.id.login_input_address, "Station Road, Raipur");
        type(form, R.id.login_input_contactnumber, "0771000441");
        type(form, R.id.login_input_mobilenumber, "9300000441");
        type(form, R.id.login_input_localityclity, "Station Road");
        // The employer type is picked from its drop-down, first item.
        pick(form, R.id.employertype_spinner, 0);
        type(form, R.id.login_input_pincode, "492009");
        form.findViewById(R.id.submitbtn).performClick();
        Service.waitFor(() -> dialogTitle().equals("Submitted Successfully"));
        confirm();
        // Confirming the success dialog finishes the form, leaving the login screen still held
        // here.
        assertTrue(form.isFinishing());

        // The new mobile now gets the "SMS Sent " dialog that sendOtp waits for.
        sendOtp(login, "9300000441");
    }

    /** A vacancy posted from the home's menu joins the vacancies job seekers see. */
    @Test
    public void postedVacancyJoinsTheVacancies() throws Exception {
        logIn("9300000451", "Raipur Tours");
        SearchActivity home = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.emp_createpost);
        Intent post = next();
        // pagetype "1" marks a post started from the home; from a candidate it is "2", and after
        // posting each returns to its own screen.
        assertEquals("1", post.getStringExtra("pagetype"));
        Activity form = Robolectric.buildActivity(CreatePostActivity.class, post).setup().get();
        fillPost(form, "Tour Assistant", "9000", "12000");
        Service.waitFor(() -> dialogTitle().equals("Vacancies Create Successfully"));
        confirm();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        // vacancyView gives the row as the service lists it: Name comes from the employer's row,
        // and noofmanpower is read as the number 3 typed in.
        JSONObject vacancy = WebService.vacancyView(WebService.where(WebService.VACANCIES, "mobile", "9300000451").get(0));
        assertEquals("Tour Assistant", vacancy.getString("jobrole"));
        assertEquals("Raipur Tours", vacancy.getString("Name"));
        assertEquals(3, vacancy.getInt("noofmanpower"));
    }

    @Test
    public void maximumSalaryBelowTheMinimumIsRefused() throws Exception {
        logIn("9300000452", "Durg Travels");
        Intent post = new Intent(app, CreatePostActivity.class).putExtra("pagetype", "1");
        Activity form = Robolectric.buildActivity(CreatePostActivity.class, post).setup().get();
        // A maximum of 9000 below the minimum of 12000 puts the range error on the maximum's
        // layout, and nothing is posted.
        fillPost(form, "Tour Guide for Domestic Tourist", "12000", "9000");
        assertEquals(app.getString(R.string.err_msg_salaryrange),
                ((TextInputLayout) form.findViewById(R.id.inputtext_salaryoffered_maxlbl)).getError());
        assertTrue(WebService.where(WebService.VACANCIES, "mobile", "9300000452").isEmpty());
    }

    /** From a candidate: a vacancy just created is sent to that candidate and to the shortlisted one. */
    @Test
    public void vacancyIsSentToTheCandidateAndTheShortlist() throws Exception {
        register("7000000461", "Sunil Dhruw", "R461", "Lift Operator");
        // This candidate is not a Lift Operator, so the search misses it; the local shortlist row
        // inserted below is what brings it in.
        WebService.CANDIDATES.add(candidate("7000000462", "Kavita Sen", "R462", "Cook"));
        logIn("9300000461", "Bhilai Lifts");
        new DatabaseHelper(app).insertData("Kavita Sen", "7000000462", "R462", "Cook");
        Activity detail = Robolectric.buildActivity(CandidateDetailActivity.class, search("Lift Operator")).setup().get();
        // The process button carries the shown candidate's mobile to the vacancies list.
        detail.findViewById(R.id.process_btn).performClick();
        Intent pick = next();
        assertEquals("7000000461", pick.getStringExtra("CandidateMobile"));
        ActivityController<ShowAllVacanciesActivity> list = Robolectric.buildActivity(ShowAllVacanciesActivity.class, pick).setup();
        // The loading animation goes GONE once the vacancy list has answered.
        Service.waitFor(() -> list.get().findViewById(R.id.LottieAnimationViewIdex).getVisibility() == android.view.View.GONE);

        list.get().findViewById(R.id.createnew_btn).performClick();
        Intent post = next();
        assertEquals("2", post.getStringExtra("pagetype"));
        // The list is paused and stopped while the form is on top, as it would be behind it.
        list.pause().stop();
        ActivityController<CreatePostActivity> form = Robolectric.buildActivity(CreatePostActivity.class, post).setup();
        // recreate() makes the form go through a configuration change before it is filled.
        form.recreate();
        fillPost(form.get(), "Ticket Reservation Assistant", "8000", "11000");
        Service.waitFor(() -> dialogTitle().equals("Vacancies Create Successfully"));
        confirm();
        assertEquals(ShowAllVacanciesActivity.class.getName(), next().getComponent().getClassName());
        // the list's reload reaches the shown rows only on the main thread
        RecyclerView before = list.get().findViewById(R.id.rview);
        // The restart reloads in the background, but the old adapter still has no rows; the new
        // row appears only after resuming and recreating.
        Service.backgroundOnly(list::restart);
        assertEquals(0, before.getAdapter().getItemCount());
        list.resume().recreate();
        RecyclerView rows = list.get().findViewById(R.id.rview);
        Service.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("Ticket Reservation Assistant", text(list.get(), R.id.title));

        // Choosing the vacancy opens the message screen with that job's text filled in.
        rows.getChildAt(0).findViewById(R.id.radioSelect).performClick();
        ActivityController<ApplyForCandidateMessageSend> send = Robolectric.buildActivity(ApplyForCandidateMessageSend.class, next()).setup();
        send.recreate();
        assertTrue(text(send.get(), R.id.automaticword).contains("Ticket Reservation Assistant"));
        send.get().findViewById(R.id.sendautomessgae).performClick();
        Service.waitFor(() -> dialogTitle().equals("Message Sent"));
        // Each of the two mobiles, the searched candidate and the shortlisted one, got a message
        // naming the employer and the job.
        for (String mobile : new String[]{"7000000461", "7000000462"}) {
            JSONObject message = WebService.where(WebService.MESSAGES, "candidatemobile", mobile).get(0);
            assertEquals("9300000461", message.getString("employermobile"));
            assertEquals("Bhilai Lifts", message.getString("ename"));
            assertTrue(message.getString("message").contains("Ticket Reservation Assistant"));
        }
        // After sending, the shortlisted candidate is gone from the local shortlist.
        assertFalse(new DatabaseHelper(app).getPerticularData("R462"));
    }

    // --- what the steps share ---

    /** A candidate as the job seeker's registration leaves it at the service. */
    private static JSONObject candidate(String mobile, String name, String roll, String jobrole) throws Exception {
        JSONObject candidate = new JSONObject();
        // Every key starts as an empty string, so screens reading any of them find a value; the
        // fields these tests check are then set.
        for (String key : ("rollnumber name gender sector jobrole Morejobrole jobtype district block locality address mobile mobile1 "
                + "salaryexpected Image workanywhere shift employertype istrainedplaced exp age message Qualification duration "
                + "block_name City_Name village Jobid ename employermobile preflocation candmessage maxsalary totcounter emailid").split(" ")) {
            candidate.put(key, "");
        }
        return candidate.put("mobile", mobile).put("name", name).put("rollnumber", roll).put("jobrole", jobrole)
                .put("gender", "F").put("age", "24").put("district", "RAIPUR").put("workanywhere", "Yes");
    }

    private static void register(String mobile, String name, String roll, String jobrole) throws Exception {
        WebService.CANDIDATES.add(candidate(mobile, name, roll, jobrole));
    }

    /** An employer registered and logged in earlier. */
    private void logIn(String mobile, String name) throws Exception {
        WebService.EMPLOYERS.add(new JSONObject().put("Name", name).put("address", "Civil Lines").put("Contactnumber", "")
                .put("mobile", mobile).put("emailid", "").put("district", "RAIPUR").put("block", "").put("locality", "Civil Lines")
                .put("employertype", "Private").put("pincode", "492001"));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("emp_loggedIn", true)
                .putString("emp_mobile", mobile).putString("emp_Name", name).commit();
    }

    private Intent search(String jobrole) throws Exception {
        SearchActivity home = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(home, R.id.searchjobrole, jobrole);
        home.findViewById(R.id.searchbtn).performClick();
        Intent[] opened = new Intent[1];
        // next() removes the intent it returns, so the first non-null one is kept in the array,
        // which the lambda can assign where a local could not be.
        Service.waitFor(() -> (opened[0] = next()) != null);
        return opened[0];
    }

    private static void sendOtp(Activity login, String mobile) throws Exception {
        type(login, R.id.contact_no, mobile);
        login.findViewById(R.id.btn_sendotp).performClick();
        // Waits for the dialog title the login screen shows once the service has sent the SMS.
        Service.waitFor(() -> dialogTitle().equals("SMS Sent "));
    }

    private static void fillPost(Activity form, String jobrole, String salary, String maxsalary) {
        type(form, R.id.autoCompleteTextView, jobrole);
        type(form, R.id.noofmanpower_name, "3");
        pick(form, R.id.JobType_spinner, 1);
        type(form, R.id.experience_edit, "2");
        type(form, R.id.education_name, "12th Pass");
        // The closing date is set through the picker, and idle runs its date-set callback before
        // the salaries are typed.
        form.findViewById(R.id.closeingdate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(form, R.id.salaryoffer, salary);
        type(form, R.id.salaryoffermax, maxsalary);
        pick(form, R.id.shift_spinner, 1);
        // The add button submits only after every field, including both salaries and the shift, is
        // filled.
        form.findViewById(R.id.add).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens a drop-down and taps its item at the position. */
    private static void pick(Activity activity, int id, int position) {
        AutoCompleteTextView field = activity.findViewById(id);
        // Shows the list, selects the item and completes, replacing the field's text with that
        // item; each idle lets the popup lay out and update first.
        field.showDropDown();
        idle();
        field.setListSelection(position);
        idle();
        field.performCompletion();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string unless a SweetAlertDialog is showing, so waitFor conditions keep
        // polling instead of throwing.
        return dialog instanceof SweetAlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(R.id.title_text)).getText().toString() : "";
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Idle runs what the confirm click posts, such as starting the next screen.
        idle();
    }

    private static Intent next() {
        // getNextStartedActivity removes the intent it returns, so each call gives the following
        // started intent, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
