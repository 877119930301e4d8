/*
 * Hosts the job seeker's vacancy list. onCreate shows EmployerListFragment with an empty
 * Searchjobtype, and an editor action on the search field replaces it with a new fragment that
 * carries the trimmed text. The options menu maps each item id to a screen class and starts it,
 * choosing the help screen by the loggedInCandidate flag in the default preferences.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.fragment.EmployerListFragment;
import com.elrotix.rojgarsangi.help.need_help_candidate;
import com.elrotix.rojgarsangi.help.need_help_candidatewithout;

/**
 * The job seeker's home: the vacancy list under one search field; searching a job role reloads
 * the list with that text.
 */
public class EmployerSearch extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employer_search);
        final EditText searchjobtype = findViewById(R.id.searchjobtype);
        searchjobtype.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action runs the search, whatever its actionId, and returning true
                // marks it as handled.
                showVacancies(searchjobtype.getText().toString().trim());
                return true;
            }
        });
        // Runs on every onCreate, including after a configuration change, so the list always
        // starts unfiltered and an earlier search is not applied again.
        showVacancies("");
    }

    private void showVacancies(String searchjobtype) {
        Bundle args = new Bundle();
        args.putString("Searchjobtype", searchjobtype);
        EmployerListFragment fragment = new EmployerListFragment();
        fragment.setArguments(args);
        // replace keeps only one list fragment in the container; commit is asynchronous and takes
        // effect on a later pass of the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /** The screens R.menu.main offers besides login and logout, which the vacancy list handles. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        int id = item.getItemId();
        if (id == R.id.allvacancies) {
            screen = EmployerVacancyActivity.class;
        } else if (id == R.id.exchangenotices) {
            screen = ExchangeVacanciesActivity.class;
        } else if (id == R.id.candinbox) {
            screen = RequestReceivedVacancyCandidateInbox.class;
        } else if (id == R.id.candoutbox) {
            screen = CandidateOUTBOX.class;
        } else if (id == R.id.candprofile) {
            screen = ProfileUSER.class;
        } else if (id == R.id.exchangeregistration) {
            screen = EmployementExchangeRegistrationActivity.class;
        } else if (id == R.id.candhelp) {
            // The flag is read on each tap, so the help screen follows the current login state.
            screen = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("loggedInCandidate", false)
                    ? need_help_candidate.class : need_help_candidatewithout.class;
        } else {
            // Any other id goes to the superclass and is not handled here.
            return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }
}
