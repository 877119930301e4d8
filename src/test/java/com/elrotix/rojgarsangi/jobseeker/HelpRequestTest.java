/*
 * Tests the two help screens reached from the home's menu item: a logged-in candidate gets
 * need_help_candidate, anyone else need_help_candidatewithout, where the mobile is typed in.
 * stored() filters WebService.SUGGESTIONS by mobile, then by message text, so it is true only when
 * one stored row has both. Each test waits for the "Message Sent" dialog before checking the
 * store.
 */
package com.elrotix.rojgarsangi.jobseeker;

import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.click;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.dialog;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.type;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.waitForDialog;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.fromHome;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;
import com.elrotix.rojgarsangi.help.need_help_candidate;
import com.elrotix.rojgarsangi.help.need_help_candidatewithout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webservice.WebService;

/** Help requests from the home's menu: with the candidate's details when logged in, typed in otherwise. */
@RunWith(RobolectricTestRunner.class)
public class HelpRequestTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    private static boolean stored(String mobile, String text) {
        synchronized (WebService.class) {
            // Both filters run under one lock on WebService.class, so code holding that same
            // monitor cannot run between them.
            return !WebService.where(WebService.where(WebService.SUGGESTIONS, "mobile", mobile), "Sugmessage", text).isEmpty();
        }
    }

    @Test
    public void loggedInCandidateSendsAHelpRequest() throws Exception {
        // Logged in, so the menu item opens the screen that takes the candidate's details from the
        // login.
        logIn("9000050005", "R5005", "Geeta Sahu");
        need_help_candidate help = fromHome(R.id.candhelp, need_help_candidate.class);
        // Only the message is typed; the mobile checked below comes from the login.
        type(help, R.id.edt__msg, "My inbox stays empty");
        click(help, R.id.send_msg);
        waitForDialog("Message Sent");
        assertTrue(stored("9000050005", "My inbox stays empty"));
    }

    @Test
    public void helpRequestWithoutLoginNeedsADescription() throws Exception {
        // Without a login the same menu item opens the screen where the mobile is typed in.
        need_help_candidatewithout help = fromHome(R.id.candhelp, need_help_candidatewithout.class);
        type(help, R.id.edt_Phone, "9000050006");
        // Submitting without a description must only mark the field, not send anything.
        click(help, R.id.btn_help_submit);
        assertEquals(help.getString(R.string.err_msg_issue),
                ((TextInputLayout) help.findViewById(R.id.txt_Input_Description)).getError().toString());
        // Null means no dialog is showing, so nothing was sent.
        assertNull(dialog());

        type(help, R.id.edt_Description, "I cannot log in");
        click(help, R.id.btn_help_submit);
        waitForDialog("Message Sent");
        // The stored row must pair the typed mobile with the description sent.
        assertTrue(stored("9000050006", "I cannot log in"));
    }
}
