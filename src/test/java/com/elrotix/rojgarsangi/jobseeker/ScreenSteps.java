package com.elrotix.rojgarsangi.jobseeker;

import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

/** Steps the job seeker's screen tests share: a logged-in candidate, a finger on a list row. */
final class ScreenSteps {

    private ScreenSteps() {
    }

    /** The preferences USERLoginActivity writes for a logged-in candidate. */
    static void logIn(String mobile, String rollnumber, String name) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("loggedInCandidate", true)
                .putString("can_rollnumber", rollnumber)
                .putString("can_name", name)
                .putString("can_gender", "M")
                .putString("can_sector", "Electronics")
                .putString("can_jobrole", "Electrician")
                .putString("can_jobtype", "Full Time")
                .putString("can_district", "RAIPUR")
                .putString("can_block", "ABHANPUR")
                .putString("can_localcity", "Telibandha")
                .putString("can_address", "House 5, Telibandha")
                .putString("can_mobile", mobile)
                .putString("can_salaryexpected", "9000")
                .putString("can_workanywhere", "Yes")
                .putString("can_shift", "Day")
                .putString("can_employertype", "Private")
                .putString("can_emailid", name.toLowerCase().replace(' ', '.') + "@example.in")
                .apply();
    }

    /** The list row that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (find(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger down and up on the row, as the list's touch listener sees a tap. */
    static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
