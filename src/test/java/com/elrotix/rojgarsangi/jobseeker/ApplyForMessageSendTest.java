/*
 * Drives a job seeker from the home's vacancy list through the vacancy details to the apply
 * screen, then checks the message stored in WebService's MESSAGES. tapTheFirstVacancy waits for
 * the home's list to show a row, taps row 0 with a real touch, and returns the intent the home
 * started, so callers build the next screen from it. The logged-out test keeps one home open, so
 * the same row tap must first lead to the login screen and, after ScreenSteps.logIn, to the
 * vacancy details.
 */
package com.elrotix.rojgarsangi.jobseeker;

import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.click;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.confirm;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.login;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.register;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.tap;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.waitForDialog;
import static org.junit.Assert.assertEquals;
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

import java.util.List;

import webservice.WebService;

/** Seeing a vacancy from the home and applying for it. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForMessageSendTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    private Intent tapTheFirstVacancy() throws Exception {
        // Builds a fresh home through its whole lifecycle, for callers that have no home to reuse.
        return tapTheFirstVacancy(Robolectric.setupActivity(EmployerSearch.class));
    }

    private Intent tapTheFirstVacancy(EmployerSearch home) throws Exception {
        RecyclerView list = home.findViewById(R.id.my_recycler_view);
        // Tapping before the list has laid out a row would find no child at index 0.
        Service.waitFor(() -> list.getChildCount() > 0);
        tap(list, 0);
        // Gives null if the tap started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aLoggedInJobSeekerAppliesForAVacancy() throws Exception {
        // This mobile is the key the stored application is looked up by at the end.
        register("TR2102", "9300000102");
        login("9300000102");
        Intent details = tapTheFirstVacancy();
        // Built with the tapped intent so the details screen gets the vacancy the row carried.
        emp_full_details vacancy = Robolectric.buildActivity(emp_full_details.class, details).setup().get();
        assertEquals("Sai Electricals", ((TextView) vacancy.findViewById(R.id.emp_name_txt)).getText().toString());
        assertEquals("Electrician", ((TextView) vacancy.findViewById(R.id.jobrole_txt)).getText().toString());
        click(vacancy, R.id.process_btn);

        ApplyForMessageSend apply = Robolectric.buildActivity(ApplyForMessageSend.class,
                shadowOf(vacancy).getNextStartedActivity()).setup().recreate().get();
        // Read before sending so it can be compared with the text the service stored.
        String message = ((TextView) apply.findViewById(R.id.automaticword)).getText().toString();
        click(apply, R.id.sendautomessgae);
        waitForDialog("Message Sent");
        confirm();
        // Confirming the dialog must lead back to the home.
        assertEquals(EmployerSearch.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());

        List<JSONObject> applications = WebService.where(WebService.MESSAGES, "candidatemobile", "9300000102");
        // Exactly one row for this mobile, so a second stored send for the same tap would fail
        // here.
        assertEquals(1, applications.size());
        JSONObject application = applications.get(0);
        assertEquals("candidate", application.getString("sender"));
        assertEquals("9425000001", application.getString("employermobile"));
        assertEquals("1", application.getString("Jobid"));
        assertEquals(message, application.getString("message"));
        assertEquals("Sunita Sahu", application.getString("cname"));
    }

    @Test
    public void loggedOutATapOpensTheLoginAndLoggedInTheVacancy() throws Exception {
        EmployerSearch home = Robolectric.setupActivity(EmployerSearch.class);
        // While logged out, the row tap opens the login screen instead of the details.
        assertEquals(USERLoginActivity.class.getName(), tapTheFirstVacancy(home).getComponent().getClassName());
        ScreenSteps.logIn("9300000109", "TR2106", "Gita Sahu");
        // Same home instance, no relaunch: the tap must check the login state when it happens, not
        // when the home was built.
        assertEquals(emp_full_details.class.getName(), tapTheFirstVacancy(home).getComponent().getClassName());
    }
}
