package com.elrotix.rojgarsangi.jobseeker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.fragment.FragmentMainTab;

/**
 * The vacancies of one job role (extra "search"), in FragmentMainTab's tabs.
 */
public class EmployerMainActivity extends AppCompatActivity {
    private String coursename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employer_main);
        String search = getIntent().getStringExtra("search");
        // the tabs' pages search by the job role kept here, as EmployerListFragment's own role search keeps it,
        // while this screen lasts: onDestroy puts back the value found here
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Kept so onDestroy can restore it; empty when none was saved.
        coursename = sp.getString("can_coursename", "");
        sp.edit().putString("can_coursename", search).apply();
        // After recreation the fragment manager restores the tab itself, so adding again would
        // stack a second one.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("Searchjobtype", search);
            FragmentMainTab tab = new FragmentMainTab();
            tab.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, tab).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // On rotation this runs before the new instance's onCreate, which then keeps the original
        // value again rather than the search.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("can_coursename", coursename).apply();
        super.onDestroy();
    }
}
