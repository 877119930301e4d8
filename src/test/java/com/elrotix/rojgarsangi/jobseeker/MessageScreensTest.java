package com.elrotix.rojgarsangi.jobseeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    /** An employer's message to the candidate, as the employer's send leaves it at the service. */
    private static void employerSends(String candidatemobile, String rollnumber, String jobid, String text) throws Exception {
        synchronized (WebService.class) {
            WebService.MESSAGES.add(new JSONObject().put("sender", "employer").put("candidatemobile", candidatemobile)
                    .put("employermobile", "9425000001").put("Jobid", jobid).put("message", text).put("candmessage", "")
                    .put("megdate", "10-12-2026").put("cname", "").put("ename", "Sai Electricals").put("rollnumber", rollnumber));
        }
    }

    /** Opens the inbox, taps the message and returns the screen it opens. */
    private static RequestInboxCandidate openFromInbox(String text) throws Exception {
        RequestReceivedVacancyCandidateInbox inbox = Robolectric.setupActivity(RequestReceivedVacancyCandidateInbox.class);
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        Service.waitFor(() -> ScreenSteps.row(list, text) != null);
        ScreenSteps.tap(list, ScreenSteps.row(list, text));
        Intent open = shadowOf(inbox).getNextStartedActivity();
        return Robolectric.buildActivity(RequestInboxCandidate.class, open).setup().get();
    }

    private static boolean shown(String title) {
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && title.equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }

    @Test
    public void replyToAnEmployersMessageReachesTheEmployer() throws Exception {
        ScreenSteps.logIn("9000050001", "R5001", "Ravi Kumar");
        employerSends("9000050001", "R5001", "1", "Come for an interview on Monday");

        RequestInboxCandidate message = openFromInbox("Come for an interview on Monday");
        assertEquals("Sai Electricals", ((TextView) message.findViewById(R.id.employername)).getText().toString());
        message.findViewById(R.id.optionyes).performClick();
        message.findViewById(R.id.opentextfmessage).performClick();
        ((EditText) message.findViewById(R.id.sendmessageUser)).setText("I will come on Monday");
        message.findViewById(R.id.sendmessgae).performClick();
        Service.waitFor(() -> shown("Message Sent"));

        synchronized (WebService.class) {
            assertFalse(WebService.where(WebService.where(WebService.MESSAGES, "employermobile", "9425000001"),
                    "message", "I will come on Monday").isEmpty());
        }
    }

    @Test
    public void declineAnEmployersMessage() throws Exception {
        ScreenSteps.logIn("9000050002", "R5002", "Sita Verma");
        employerSends("9000050002", "R5002", "2", "Can you join as a helper?");

        RequestInboxCandidate message = openFromInbox("Can you join as a helper?");
        message.findViewById(R.id.optionno).performClick();
        Service.waitFor(() -> shown("Message Sent"));
    }
}
