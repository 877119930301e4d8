/*
 * Drives the candidate's message screens under Robolectric against the in-process WebService
 * store. Each test sets up a candidate, either through the preferences ScreenSteps.logIn writes or
 * through JobSeekerSteps' register and login. It then puts messages into WebService.MESSAGES,
 * opens a screen from the home's menu, and checks its rows, the detail screen a tapped row opens,
 * and what the service stored. The test reads and writes WebService's lists only while holding the
 * WebService.class lock. openFromInbox is the shared path from the home's menu to one message's
 * screen.
 */
package com.elrotix.rojgarsangi.jobseeker;

import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.click;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.column;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.login;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.register;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.tap;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.type;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.waitForDialog;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.fromHome;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.logIn;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.openFromHome;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import webservice.WebService;

/** The candidate's inbox, the reply and the decline, and the outbox, from the home's menu. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from Service's setup rather than from
        // another test's messages or preferences.
        Service.start();
    }

    /** An employer's message to the candidate, as the employer's send leaves it at the service. */
    private static void employerSends(String candidatemobile, String rollnumber, String jobid, String text) throws Exception {
        // Holds the same lock as the test's other uses of WebService's lists, so this add does not
        // interleave with any other holder of that lock.
        synchronized (WebService.class) {
            // The employer's mobile 9425000001 and the name "Sai Electricals" are fixed here.
            // openFromInbox's name check and the reply test's lookup by employermobile both rely
            // on them. candmessage starts empty.
            WebService.MESSAGES.add(new JSONObject().put("sender", "employer").put("candidatemobile", candidatemobile)
                    .put("employermobile", "9425000001").put("Jobid", jobid).put("message", text).put("candmessage", "")
                    .put("megdate", "10-12-2026").put("cname", "").put("ename", "Sai Electricals").put("rollnumber", rollnumber));
        }
    }

    /** Opens the inbox from the home, taps the message and returns the screen it opens. */
    private static RequestInboxCandidate openFromInbox(String text) throws Exception {
        // openFromHome asserts that the menu item is visible, so the caller must have logged a
        // candidate in first.
        RequestReceivedVacancyCandidateInbox inbox = fromHome(R.id.candinbox, RequestReceivedVacancyCandidateInbox.class);
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        // The list fills after the screen opens; row stays -1 until some shown row carries the
        // text.
        Service.waitFor(() -> row(list, R.id.txtCelebMovie, text) >= 0);
        // The sender's name is read from the same row position as the message text, so the two
        // must line up in the adapter.
        assertEquals("Sai Electricals", column(list, R.id.txtCelebName).get(row(list, R.id.txtCelebMovie, text)));
        tap(list, row(list, R.id.txtCelebMovie, text));
        // The intent the inbox started on the tap is used to build the next screen, so its extras
        // reach RequestInboxCandidate.
        Intent open = shadowOf(inbox).getNextStartedActivity();
        // recreate() rebuilds the screen once after setup, so every value asserted afterwards must
        // survive a recreation.
        return Robolectric.buildActivity(RequestInboxCandidate.class, open).setup().recreate().get();
    }

    @Test
    public void replyToAnEmployersMessageReachesTheEmployer() throws Exception {
        // Uses the same mobile and roll number that the employer's message below carries.
        logIn("9000050001", "R5001", "Ravi Kumar");
        employerSends("9000050001", "R5001", "1", "Come for an interview on Monday");
        // Service.failsToLoad is given a fresh setup of the inbox before the real open from the
        // home.
        Service.failsToLoad(() -> Robolectric.setupActivity(RequestReceivedVacancyCandidateInbox.class));
        ActivityController<RequestReceivedVacancyCandidateInbox> inbox = openFromHome(R.id.candinbox, RequestReceivedVacancyCandidateInbox.class);
        RecyclerView list = inbox.get().findViewById(R.id.recycler_view);
        // Waits for exactly one row, the first message, before the second one is added.
        Service.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        employerSends("9000050001", "R5001", "1", "Bring your certificates");
        // The second message is added after the first load; Service.reload is handed the open
        // inbox and its list.
        Service.reload(inbox, list);

        // The message is picked by its text, so the row is found whatever position the two
        // messages take.
        RequestInboxCandidate message = openFromInbox("Come for an interview on Monday");
        assertEquals("Sai Electricals", ((TextView) message.findViewById(R.id.employername)).getText().toString());
        // Accepting with optionyes comes before the text box is opened, typed into and sent.
        click(message, R.id.optionyes);
        click(message, R.id.opentextfmessage);
        type(message, R.id.sendmessageUser, "I will come on Monday");
        click(message, R.id.sendmessgae);
        waitForDialog("Message Sent");

        synchronized (WebService.class) {
            // Filters by employer mobile and then by the typed text. A non-empty result means the
            // reply was stored addressed to that employer.
            assertFalse(WebService.where(WebService.where(WebService.MESSAGES, "employermobile", "9425000001"),
                    "message", "I will come on Monday").isEmpty());
        }
    }

    @Test
    public void declineAnEmployersMessage() throws Exception {
        logIn("9000050002", "R5002", "Sita Verma");
        employerSends("9000050002", "R5002", "2", "Can you join as a helper?");

        // Declining takes only optionno; no text is typed before the "Message Sent" dialog.
        RequestInboxCandidate message = openFromInbox("Can you join as a helper?");
        click(message, R.id.optionno);
        waitForDialog("Message Sent");
    }

    @Test
    public void outboxShowsTheApplication() throws Exception {
        // Goes through the real registration and login rather than ScreenSteps.logIn, so the
        // outbox belongs to a registered candidate.
        register("TR2104", "9000050008");
        login("9000050008");
        // The application screen is built directly with the employer's mobile and job id as
        // extras.
        ApplyForMessageSend apply = Robolectric.buildActivity(ApplyForMessageSend.class, new Intent()
                .putExtra("EmployerMobile", "9425000003").putExtra("jobid", "4")).setup().get();
        // The automatic text the screen shows is kept and used below as the key that finds the
        // application's row and detail.
        String application = ((TextView) apply.findViewById(R.id.automaticword)).getText().toString();
        click(apply, R.id.sendautomessgae);
        waitForDialog("Message Sent");

        // Service.failsToLoad gets a fresh outbox setup before the screen is opened from the home.
        Service.failsToLoad(() -> Robolectric.setupActivity(CandidateOUTBOX.class));
        ActivityController<CandidateOUTBOX> screen = openFromHome(R.id.candoutbox, CandidateOUTBOX.class);
        CandidateOUTBOX outbox = screen.get();
        RecyclerView list = outbox.findViewById(R.id.recycler_view);
        Service.waitFor(() -> row(list, R.id.candidatemesage, application) >= 0);
        synchronized (WebService.class) {
            // Adds a copy of the stored application with a different message. The outbox then has
            // two rows with the same fields, and the original must still be found by its text
            // after the reload.
            WebService.MESSAGES.add(new JSONObject(WebService.where(WebService.MESSAGES, "message", application).get(0).toString())
                    .put("message", "I can also work nights"));
        }
        Service.reload(screen, list);
        // The employer's name is read from the row whose candidatemesage view shows the
        // application text.
        assertEquals("Bilaspur Motors", column(list, R.id.txtCelebMovie).get(row(list, R.id.candidatemesage, application)));
        tap(list, row(list, R.id.candidatemesage, application));
        // Built from the intent the outbox started on the tap, then recreated once like the
        // inbox's message screen.
        USEROUTBOXFullDetailActivity sent = Robolectric.buildActivity(USEROUTBOXFullDetailActivity.class,
                shadowOf(outbox).getNextStartedActivity()).setup().recreate().get();
        assertEquals("Bilaspur Motors", ((TextView) sent.findViewById(R.id.candidatename)).getText().toString());
        // The detail screen shows the same text that ApplyForMessageSend displayed before sending.
        assertEquals(application, ((TextView) sent.findViewById(R.id.messageag)).getText().toString());
    }
}
