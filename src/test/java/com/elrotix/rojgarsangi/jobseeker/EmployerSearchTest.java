/*
 * Exercises the job seeker's home list: loading, text search, sorting and the district, block and
 * job type filter. setUp starts the Service, builds the home and waits for a first row, so every
 * test begins with vacancies on screen. search() types the query, fires the keyboard's search
 * action and waits for both the title and an adapter, and the checks read only the rows laid out
 * on screen through JobSeekerSteps.column. Service.failsToLoad and Service.backgroundOnly wrap
 * single actions to check how the screen behaves when a load fails or when results arrive off the
 * main thread.
 */
package com.elrotix.rojgarsangi.jobseeker;

import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.click;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.column;
import static com.elrotix.rojgarsangi.jobseeker.JobSeekerSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.Service;
import com.elrotix.rojgarsangi.employer.adapter.MyEmployerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The job seeker's home: the open vacancies, searching, sorting and filtering them. */
@RunWith(RobolectricTestRunner.class)
public class EmployerSearchTest {

    /**
     * Rebuilt by setUp for every test; the helpers all read from it.
     */
    private EmployerSearch home;

    @Before
    public void setUp() throws Exception {
        Service.start();
        home = Robolectric.setupActivity(EmployerSearch.class);
        // Every test and helper that reads a column needs at least one laid-out row.
        Service.waitFor(() -> list().getChildCount() > 0);
    }

    private RecyclerView list() {
        return home.findViewById(R.id.my_recycler_view);
    }

    private void search(String text) throws Exception {
        EditText search = home.findViewById(R.id.searchjobtype);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An adapter is already set from the start, so the title matching the query is what tells
        // this search's result apart; search("") waits for an empty title.
        Service.waitFor(() -> home.getTitle().toString().equals(text) && list().getAdapter() != null);
    }

    @Test
    public void startShowsTheOpenVacancies() throws Exception {
        // two rows fill the screen
        Service.waitFor(() -> list().getChildCount() >= 2);
        // More vacancies in the adapter than fit on screen, while only the first two rows are
        // compared.
        assertTrue(list().getAdapter().getItemCount() >= 4);
        // subList(0, 2) needs two laid-out rows, which the wait above ensures.
        assertEquals(Arrays.asList("Sai Electricals", "Sai Electricals"), column(list(), R.id.emloyername).subList(0, 2));
        assertEquals(Arrays.asList("Electrician", "Helper"), column(list(), R.id.jobrole).subList(0, 2));
        assertEquals("9000 - 12000", column(list(), R.id.price).get(0));

        // remove(0) must shrink the adapter by exactly one, for example from 5 rows to 4.
        int shown = list().getAdapter().getItemCount();
        ((MyEmployerAdapter) list().getAdapter()).remove(0);
        assertEquals(shown - 1, list().getAdapter().getItemCount());
    }

    @Test
    public void searchSortAndFilterTheVacancies() throws Exception {
        EditText field = home.findViewById(R.id.searchjobtype);
        field.setText("technician");
        // The first search runs inside Service.failsToLoad; search() then sends the same query
        // again and must get rows, so a failed load must not stop the next one.
        Service.failsToLoad(() -> field.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        search("technician");
        assertTrue(column(list(), R.id.jobrole).contains("Automobile Technician"));
        // Every shown role must contain the query ignoring case; the role itself is the failure
        // message.
        for (String jobrole : column(list(), R.id.jobrole)) {
            assertTrue(jobrole, jobrole.toLowerCase().contains("technician"));
        }

        // The empty query brings the unfiltered list back before sorting.
        search("");
        home.findViewById(R.id.sorting).performClick();
        // The sort button opens the panel holding the sort choices.
        assertEquals(View.VISIBLE, home.findViewById(R.id.child).getVisibility());
        click(home, R.id.cat1);
        // The condition holds at once; the call only gives the sort's pending work a turn before
        // the checks.
        Service.waitFor(() -> true);
        assertEquals(View.VISIBLE, home.findViewById(R.id.parentlayout).getVisibility());
        List<Integer> vacancies = new ArrayList<>();
        // Integer.valueOf throws if a shown vacancy count is not a whole number.
        for (String vacancy : column(list(), R.id.vacancy)) {
            vacancies.add(Integer.valueOf(vacancy));
        }
        List<Integer> sorted = new ArrayList<>(vacancies);
        Collections.sort(sorted);
        // Equal to its own sorted copy means ascending order; shown counts 2, 5, 3 would fail
        // against 2, 3, 5.
        assertEquals(sorted, vacancies);

        home.findViewById(R.id.imagesortfiletr).performClick();
        Spinner districts = home.findViewById(R.id.District_spinner);
        Spinner blocks = home.findViewById(R.id.block_spinner);
        // Both spinners must hold three entries before a district is picked.
        Service.waitFor(() -> districts.getCount() == 3 && blocks.getCount() == 3);
        districts.setSelection(1);
        // Picking district 1 reloads the blocks; PATAN at index 1 shows that the new list arrived.
        Service.waitFor(() -> "PATAN".equals(String.valueOf(blocks.getItemAtPosition(1))));
        pick(home.getWindow().getDecorView(), R.id.jobtype_spinner, "Full Time");
        // a filter that can't be had says so; the filter's rows reach the shown list only on the main thread
        Service.failsToLoad(() -> click(home, R.id.applysearch_btn));
        // Recorded so the check after the background click shows the list has not changed yet.
        int shown = list().getAdapter().getItemCount();
        Service.backgroundOnly(() -> click(home, R.id.applysearch_btn));
        assertEquals(shown, list().getAdapter().getItemCount());
        // The set of shown districts must be exactly DURG: at least one row, and none from
        // elsewhere.
        Service.waitFor(() -> new HashSet<>(column(list(), R.id.distname)).equals(Collections.singleton("DURG")));
        assertTrue(column(list(), R.id.emloyername).contains("Durg Textiles"));
        // Every shown row must carry the job type picked in the filter.
        for (String jobtype : column(list(), R.id.jobroletype)) {
            assertEquals("Full Time", jobtype);
        }
    }

    @Test
    public void theFilterFindsTheBlockShownAfterADistrictChange() throws Exception {
        home.findViewById(R.id.imagesortfiletr).performClick();
        Spinner blocks = home.findViewById(R.id.block_spinner);
        // The block list the filter panel starts with has ABHANPUR at index 1.
        Service.waitFor(() -> "ABHANPUR".equals(String.valueOf(blocks.getItemAtPosition(1))));
        blocks.setSelection(1);
        Service.waitFor(() -> true);
        // the new district's blocks reach the spinner only on the main thread
        Spinner districts = home.findViewById(R.id.District_spinner);
        districts.setSelection(1);
        // The listener is called directly, with the district's results kept off the main thread.
        Service.backgroundOnly(() -> districts.getOnItemSelectedListener().onItemSelected(districts, null, 1, 1));
        // Right after, the spinner still holds the old district's blocks.
        assertEquals("ABHANPUR", String.valueOf(blocks.getItemAtPosition(1)));
        // Once the new blocks arrive, the selected block must be the new district's PATAN, not the
        // ABHANPUR chosen before.
        Service.waitFor(() -> "PATAN".equals(String.valueOf(blocks.getSelectedItem())));
        click(home, R.id.applysearch_btn);
        // The filter must find exactly the one Durg vacancy, so a search using the stale block
        // would fail.
        Service.waitFor(() -> column(list(), R.id.emloyername).equals(Collections.singletonList("Durg Textiles")));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyNote() throws Exception {
        // A query no vacancy matches.
        search("Astronaut");
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty).getVisibility());
        // The empty note replaces the list rather than showing next to it.
        assertEquals(View.GONE, list().getVisibility());
    }
}
