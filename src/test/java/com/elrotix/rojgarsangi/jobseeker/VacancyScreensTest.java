/*
 * Tests the vacancy screens opened from the home's menu against the WebService store. The list of
 * all vacancies shows rows by role, and a tapped row opens a role screen with two tabs that list
 * only that role. The home's filter still loads its spinners and finds vacancies while a role
 * screen is open, and also after it is destroyed. An exchange notice's row starts a view intent
 * for its document. roleScreen is the shared path from the home's menu to the role screen; it
 * waits until both tabs have adapters, and it returns the controller so a test can destroy the
 * screen.
 */
package com.elrotix.rojgarsangi.jobseeker;

import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.column;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.tap;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.fromHome;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.openFromHome;
import static com.elrotix.rojgarsangi.jobseeker.ScreenSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashSet;

import webservice.WebService;

/** All open vacancies and the exchange's vacancy notices, from the home's menu. */
@RunWith(RobolectricTestRunner.class)
public class VacancyScreensTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    @Test
    public void allOpenVacanciesOpenTheRolesVacancies() throws Exception {
        // Service.failsToLoad is given a fresh setup of the vacancy list before the real open from
        // the home.
        Service.failsToLoad(() -> Robolectric.setupActivity(EmployerVacancyActivity.class));
        ActivityController<EmployerVacancyActivity> screen = openFromHome(R.id.allvacancies, EmployerVacancyActivity.class);
        EmployerVacancyActivity all = screen.get();
        RecyclerView list = all.findViewById(R.id.rview);
        Service.waitFor(() -> row(list, R.id.description, "Sewing Machine Operator") >= 0);
        synchronized (WebService.class) {
            // Copies the first vacancy under new ids with another role, so the reloaded list has
            // an extra row. The sewing row must then be found again by its text.
            WebService.VACANCIES.add(new JSONObject(WebService.VACANCIES.get(0).toString()).put("vacancyID", "7001")
                    .put("Jobid", "7001").put("jobrole", "Lineman"));
        }
        Service.reload(screen, list);
        // The one position found here is used for the row's employer, salary and experience
        // columns.
        int sewing = row(list, R.id.description, "Sewing Machine Operator");
        assertEquals("Durg Textiles", column(list, R.id.title).get(sewing));
        assertEquals("8000-10000", column(list, R.id.salaryrange).get(sewing));
        assertEquals("10", column(list, R.id.expirience).get(sewing));

        tap(list, sewing);
        Intent role = shadowOf(all).getNextStartedActivity();
        // The role screen is built from the intent the vacancy list started on the tap.
        EmployerMainActivity main = Robolectric.buildActivity(EmployerMainActivity.class, role).setup().get();
        ViewPager tabs = main.findViewById(R.id.viewpager);
        // Both tab pages must exist and have adapters before their rows are read.
        Service.waitFor(() -> tabs.getChildCount() == 2 && page(tabs, 0).getAdapter() != null && page(tabs, 1).getAdapter() != null);
        assertEquals("Sewing Machine Operator", main.getTitle().toString());
        for (int i = 0; i < 2; i++) {
            // The HashSet collapses repeated roles. A singleton means each tab has at least one
            // row and every row shows this role; an empty tab would fail.
            assertEquals(Collections.singleton("Sewing Machine Operator"), new HashSet<>(column(page(tabs, i), R.id.jobrole)));
        }
    }

    private static RecyclerView page(ViewPager tabs, int i) {
        // Finds the list inside the tab page at the given child index.
        return tabs.getChildAt(i).findViewById(R.id.my_recycler_view);
    }

    /** The role screen of the role's vacancy, opened from the home's list of all vacancies. */
    private static ActivityController<EmployerMainActivity> roleScreen(EmployerSearch home, String role) throws Exception {
        // Uses the home passed in, so the home stays alive under the role screen.
        shadowOf(home).clickMenuItem(R.id.allvacancies);
        EmployerVacancyActivity all = Robolectric.buildActivity(EmployerVacancyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = all.findViewById(R.id.rview);
        Service.waitFor(() -> row(list, R.id.description, role) >= 0);
        tap(list, row(list, R.id.description, role));
        // The controller is returned, not the activity, so a caller can drive the role screen's
        // lifecycle.
        ActivityController<EmployerMainActivity> main = Robolectric.buildActivity(EmployerMainActivity.class, shadowOf(all).getNextStartedActivity()).setup();
        ViewPager tabs = main.get().findViewById(R.id.viewpager);
        Service.waitFor(() -> tabs.getChildCount() == 2 && page(tabs, 0).getAdapter() != null && page(tabs, 1).getAdapter() != null);
        return main;
    }

    @Test
    public void theHomeFilterLoadsItsDistrictsAndBlocksWhileTheRoleScreenIsOpen() throws Exception {
        EmployerSearch home = Robolectric.setupActivity(EmployerSearch.class);
        // The role screen is left open while the home's filter is used.
        roleScreen(home, "Sewing Machine Operator");
        home.findViewById(R.id.imagesortfiletr).performClick();
        Spinner districts = home.findViewById(R.id.District_spinner);
        Spinner blocks = home.findViewById(R.id.block_spinner);
        // Both spinners must reach three entries each, loaded while the role screen is still open.
        Service.waitFor(() -> districts.getCount() == 3 && blocks.getCount() == 3);
    }

    @Test
    public void afterTheRoleScreenTheHomeFilterFindsEveryRole() throws Exception {
        EmployerSearch home = Robolectric.setupActivity(EmployerSearch.class);
        // The role screen is paused, stopped and destroyed before the home's filter is used.
        roleScreen(home, "Sewing Machine Operator").pause().stop().destroy();
        home.findViewById(R.id.imagesortfiletr).performClick();
        Spinner blocks = home.findViewById(R.id.block_spinner);
        Service.waitFor(() -> blocks.getCount() == 3);
        home.findViewById(R.id.applysearch_btn).performClick();
        RecyclerView list = home.findViewById(R.id.my_recycler_view);
        // The search must return a vacancy of another role, showing the filter is not limited to
        // the role screen's role.
        Service.waitFor(() -> column(list, R.id.emloyername).contains("Sai Electricals"));
    }

    @Test
    public void exchangeNoticeOpensItsLink() throws Exception {
        // Service.failsToLoad is given a fresh setup of the notices screen before the real open
        // from the home.
        Service.failsToLoad(() -> Robolectric.setupActivity(ExchangeVacanciesActivity.class));
        ExchangeVacanciesActivity notices = fromHome(R.id.exchangenotices, ExchangeVacanciesActivity.class);
        RecyclerView list = notices.findViewById(R.id.exchangerview);
        Service.waitFor(() -> row(list, R.id.title, "Apprentice posts, Durg") >= 0);
        int apprentice = row(list, R.id.title, "Apprentice posts, Durg");
        // The expirience view of a notice's row shows its date.
        assertEquals("31-01-2027", column(list, R.id.expirience).get(apprentice));

        // The child index equals the row's position among shown rows, which is what row returns.
        list.getChildAt(apprentice).findViewById(R.id.salaryrangelbl).performClick();
        // The intent is read from the application's shadow after the click on the row.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The notice's link is passed as the intent's data, unchanged.
        assertEquals("https://jobportal.example/Upload/apprentice-durg.pdf", viewer.getDataString());
    }
}
