/*
 * Lists every row of the local shortlist. onCreate reads DatabaseHelper.getAllData into LikeUser
 * objects by column position and hands the list to CustomLikeAdapter in a vertical RecyclerView.
 * attachBaseContext applies the stored language before any resource is loaded.
 */
package com.elrotix.rojgarsangi.employer;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.DatabaseHelper;
import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.employer.adapter.CustomLikeAdapter;
import com.elrotix.rojgarsangi.model.LikeUser;

import java.util.ArrayList;

/**
 * The employer's shortlist: the candidates liked in CandidateDetailActivity, each with Remove.
 */
public class AddtouserActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ArrayList<LikeUser> mLikeuserList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtouser);
        Cursor res = new DatabaseHelper(this).getAllData();
        while (res.moveToNext()) {
            // Indices 0 to 4 follow getAllData's projection, which matches the order of LikeUser's
            // constructor arguments.
            mLikeuserList.add(new LikeUser(res.getString(0), res.getString(1), res.getString(2), res.getString(3), res.getString(4)));
        }
        // The cursor is read through to the end and closed before the adapter receives the list.
        res.close();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CustomLikeAdapter(this, mLikeuserList));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the language kept in the preferences, as SearchActivity does,
        // so the layout inflated in onCreate uses it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
