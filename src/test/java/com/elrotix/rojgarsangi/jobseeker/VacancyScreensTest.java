package com.elrotix.rojgarsangi.jobseeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VacancyScreensTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    @Test
    public void allOpenVacanciesOpenTheRolesVacancies() throws Exception {
        EmployerVacancyActivity all = Robolectric.setupActivity(EmployerVacancyActivity.class);
        RecyclerView list = all.findViewById(R.id.rview);
        Service.waitFor(() -> ScreenSteps.row(list, "Sewing Machine Operator") != null);
        TextView posts = ScreenSteps.row(list, "Sewing Machine Operator").findViewById(R.id.expirience);
        assertEquals("10", posts.getText().toString());

        ScreenSteps.tap(list, ScreenSteps.row(list, "Sewing Machine Operator"));
        Intent next = shadowOf(all).getNextStartedActivity();
        assertEquals(EmployerMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Sewing Machine Operator", next.getStringExtra("search"));
    }

    @Test
    public void exchangeNoticeOpensItsLink() throws Exception {
        ExchangeVacanciesActivity notices = Robolectric.setupActivity(ExchangeVacanciesActivity.class);
        RecyclerView list = notices.findViewById(R.id.exchangerview);
        Service.waitFor(() -> ScreenSteps.row(list, "Apprentice posts, Durg") != null);
        assertTrue(ScreenSteps.row(list, "31-01-2027") != null);

        ScreenSteps.row(list, "Apprentice posts, Durg").findViewById(R.id.salaryrangelbl).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://jobportal.example/Upload/apprentice-durg.pdf", viewer.getDataString());
    }
}
