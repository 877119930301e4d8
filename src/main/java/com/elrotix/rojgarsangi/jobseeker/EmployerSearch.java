package com.elrotix.rojgarsangi.jobseeker;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.fragment.EmployerListFragment;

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
                showVacancies(searchjobtype.getText().toString().trim());
                return true;
            }
        });
        showVacancies("");
    }

    private void showVacancies(String searchjobtype) {
        Bundle args = new Bundle();
        args.putString("Searchjobtype", searchjobtype);
        EmployerListFragment fragment = new EmployerListFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
