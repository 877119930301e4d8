/*
 * Shows a horizontally paged list of candidate records handed over by the launching screen,
 * opening at the position given in the intent. Left and right arrows step one record at a time,
 * and the process button sends the current record's mobile, roll number, job role and gender to
 * the vacancies screen when an employer is logged in, or to the login screen otherwise. The field
 * intValue is the shared current index: onCreate sets it, both arrow listeners move it, and the
 * button reads it. The options menu shows a row count from the local database and opens another
 * screen when tapped.
 */
package com.elrotix.rojgarsangi.employer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.DatabaseHelper;
import com.elrotix.rojgarsangi.LocaleHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.implement.CustomAdapter;
import com.elrotix.rojgarsangi.model.NewCandidateDetail;

import java.util.ArrayList;

public class CandidateDetailActivity extends AppCompatActivity{
    /**
     * Replaced in onCreate by the list from the intent; every lookup indexes it with intValue.
     */
    ArrayList<NewCandidateDetail> myArray = new ArrayList<>();
    HorizontalScrollView horizontalScrollView;
    private ImageView leftitem, rightitem;
    private Button process_btn;
    private SharedPreferences sp;
    DatabaseHelper myDb;
    /**
     * Holds the database row count as text, set only when there is at least one row, so it stays
     * null until then and the menu title is null.
     */
    String toaltalnumber;
    private RecyclerView commentRV;
    /**
     * Current page index; the arrow listeners keep it between 0 and myArray.size() - 1, starting
     * from whatever the intent supplied.
     */
    int intValue;
    private CustomAdapter horizontalAdapter;
    LinearLayoutManager HorizontalLayout;
    private ProgressBar progressBar = null;
    private ArrayList<NewCandidateDetail> itemList = null;
    private int lastVisibleItem, totalItemCount, visibleItemCount, firstVisibleItemPosition;
    private int MESSAGE_UPDATE_RECYCLER_VIEW = 1;
    private String MESSAGE_KEY_NEW_ITEM_INDEX = "MESSAGE_KEY_NEW_ITEM_INDEX";
    private Handler uiHandler = null;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_detail);
        myDb = new DatabaseHelper(this);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        commentRV = findViewById(R.id.recycler);
        // Precondition: the extra must be a non-empty list, because the next lines read element 0
        // and the element at intValue.
        myArray = (ArrayList<NewCandidateDetail>) getIntent().getSerializableExtra("QuestionListExtra");
        // Defaults to 0, the first record, when the launcher passes no position.
        intValue = getIntent().getIntExtra("pagescrollpos", 0);
        // The title always comes from the first record, whatever the starting position.
        String text = myArray.get(0).getJobrole();
        setTitle(text);
        horizontalAdapter = new CustomAdapter(CandidateDetailActivity.this, myArray.get(intValue), intValue, myArray);
        commentRV.setLayoutManager(new SpeedyLinearLayoutManager(CandidateDetailActivity.this, SpeedyLinearLayoutManager.HORIZONTAL, false));
        // scrollToPosition jumps without animation, and the arrows use it too, so the custom
        // smooth-scroll speed below never applies to these moves.
        commentRV.getLayoutManager().scrollToPosition(intValue);
        commentRV.setAdapter(horizontalAdapter);
        commentRV.setNestedScrollingEnabled(false);
        // Clearing the recycled view pool makes notifyDataSetChanged build each item view again
        // instead of reusing a cached one.
        commentRV.getRecycledViewPool().clear();
        horizontalAdapter.notifyDataSetChanged();
        leftitem = findViewById(R.id.leftitem);
        rightitem = findViewById(R.id.rightitem);
        process_btn = findViewById(R.id.process_btn);
        leftitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At index 0 there is no earlier record, so only a toast is shown and the index
                // stays put.
                if (intValue <= 0) {
                    Toast.makeText(CandidateDetailActivity.this, "This is First Page", Toast.LENGTH_LONG).show();

                } else if (intValue > 0) {
                    // The compound assignment decrements intValue and yields the new value, so
                    // both variables end up equal; from 3, both become 2.
                    int upposition = intValue -= 1;
                    intValue = upposition;
                    commentRV.getLayoutManager().scrollToPosition(upposition);
                    // Setting the same adapter again and clearing the pool, as onCreate does,
                    // rebinds every visible item for the new index.
                    commentRV.setAdapter(horizontalAdapter);
                    commentRV.setNestedScrollingEnabled(false);
                    commentRV.getRecycledViewPool().clear();
                    horizontalAdapter.notifyDataSetChanged();

                }

            }

        });
        rightitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With 5 records the indices run 0 to 4: from 3 the index moves to 4, and at 4 the
                // else branch shows the last-page toast.
                if (intValue < myArray.size() - 1) {
                    int upposition = intValue += 1;
                    intValue = upposition;
                    commentRV.getLayoutManager().scrollToPosition(upposition);
                    commentRV.setAdapter(horizontalAdapter);
                    commentRV.setNestedScrollingEnabled(false);
                    commentRV.getRecycledViewPool().clear();
                    horizontalAdapter.notifyDataSetChanged();

                } else if (intValue >= myArray.size() - 1) {

                    Toast.makeText(CandidateDetailActivity.this, "This is Last Page", Toast.LENGTH_LONG).show();
                }


            }

        });
        // Read once when the screen is created, so a login made later is not seen by the button
        // until the activity is created again.
        boolean loggedIn = sp.getBoolean("emp_loggedIn", false);
        process_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (loggedIn) {
                    Intent intent = new Intent(CandidateDetailActivity.this, ShowAllVacanciesActivity.class);
                    // All four extras come from the record at the current index, so the vacancies
                    // screen receives the candidate the employer is looking at.
                    intent.putExtra("CandidateMobile", myArray.get(intValue).getMobile());
                    intent.putExtra("CandidateRollNumber", myArray.get(intValue).getRollnumber());
                    intent.putExtra("candidatejobrolename", myArray.get(intValue).getJobrole());
                    intent.putExtra("candidategendername", myArray.get(intValue).getGender());
                    // With CLEAR_TOP, if the target activity is already in the back stack, the
                    // activities above it are removed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(CandidateDetailActivity.this, EmployerLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);


                }
            }
        });

    }


    /**
     * Builds a menu title with the drawable in front: four spaces are prepended and an ImageSpan
     * covers the first one (span 0 to 1). Bounds are set to the intrinsic size because ImageSpan
     * draws within the drawable's bounds.
     */
    private CharSequence menuIconWithText(Drawable r, String title) {

        r.setBounds(0, 0, r.getIntrinsicWidth(), r.getIntrinsicHeight());
        SpannableString sb = new SpannableString("    " + title);
        ImageSpan imageSpan = new ImageSpan(r, ImageSpan.ALIGN_BOTTOM);
        sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.fulldetailmain, menu);
        menu.findItem(R.id.totalcount);
        // The title of the totalcount item is the number of rows returned by getAllData; the
        // cursor is closed once the count has been read.
        Cursor res = myDb.getAllData();
        if (res.getCount() > 0) {
            toaltalnumber = String.valueOf(res.getCount());
        }
        res.close();
        menu.findItem(R.id.totalcount).setTitle(toaltalnumber);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.totalcount) {
            // Tapping the count opens AddtouserActivity; every other item goes to the superclass.
            Intent i = new Intent(CandidateDetailActivity.this, AddtouserActivity.class);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancelable dialog with no buttons, so it is closed with back or a tap outside it.
     */
    public void showMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the language chosen in LocaleHelper before any resources
        // load, so this screen's strings use that language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }

    /**
     * LinearLayoutManager whose smoothScrollToPosition animates at a fixed time per inch instead
     * of the default speed.
     */
    public class SpeedyLinearLayoutManager extends LinearLayoutManager {

        private static final float MILLISECONDS_PER_INCH = 5f; // bigger = slower

        public SpeedyLinearLayoutManager(Context context) {
            super(context);
        }

        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel is 5 / densityDpi; at 480 dpi that is about 0.0104
                    // ms, so a 1000-pixel scroll takes about 10.4 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;

                }
            };
            // The target must be set before startSmoothScroll, because the scroller reads it when
            // it starts.
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }

}
