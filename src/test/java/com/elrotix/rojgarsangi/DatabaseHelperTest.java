/*
 * Runs DatabaseHelper's local shortlist store under Robolectric. Two candidates are inserted and
 * looked up by roll number, then read back through the cursor from getAllData. One is deleted by
 * the id that cursor returned, and the test checks that the other row stays.
 */
package com.elrotix.rojgarsangi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;


import com.elrotix.rojgarsangi.model.LikeUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Builds LikeUser objects from cursor columns 0 to 4 in order; the getter assertions below
     * pass only while that order matches the constructor's parameters.
     */
    private static List<LikeUser> shortlist(DatabaseHelper myDb) {
        List<LikeUser> users = new ArrayList<>();
        Cursor res = myDb.getAllData();
        while (res.moveToNext()) {
            users.add(new LikeUser(res.getString(0), res.getString(1), res.getString(2), res.getString(3), res.getString(4)));
        }
        return users;
    }

    @Test
    public void addedCandidateIsFoundListedAndDeletedAlone() {
        DatabaseHelper myDb = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(myDb.insertData("Asha Verma", "9876543210", "R1001", "Electrician"));
        assertTrue(myDb.insertData("Ravi Sahu", "9123456780", "R1002", "Plumber"));

        assertTrue(myDb.getPerticularData("R1001"));
        assertFalse(myDb.getPerticularData("R9999"));
        List<LikeUser> users = shortlist(myDb);
        assertEquals(2, users.size());
        assertEquals("Asha Verma", users.get(0).getName());
        assertEquals("9876543210", users.get(0).getMobile());
        assertEquals("R1001", users.get(0).getRollnumber());
        assertEquals("Electrician", users.get(0).getJobrole());

        // The id comes from column 0 of the row read back, and deleteData answers with the number
        // of rows it removed, so 1 means only this row went.
        assertEquals(1, (int) myDb.deleteData(users.get(0).getId()));
        users = shortlist(myDb);
        assertEquals(1, users.size());
        assertEquals("R1002", users.get(0).getRollnumber());
        assertFalse(myDb.getPerticularData("R1001"));
    }
}
