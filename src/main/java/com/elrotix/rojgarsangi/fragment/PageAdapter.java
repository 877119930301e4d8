/*
 * Supplies the two pages of the tab view. Each page is an EmployerListFragment created for its
 * position with the entry of tabs at that position, plus the job title and search text given at
 * construction; the tab labels come from getPageTitle.
 */
package com.elrotix.rojgarsangi.fragment;

import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PageAdapter extends FragmentPagerAdapter {
    final String[] tabs = { "tab1", "tab2"};
    String jobtitile,alltypesearch;
    Cursor mCursor;
    private static int numOfTabs = 2;
    PageAdapter(FragmentManager fm, String mystr,String alltypesearch) {

        super(fm);
        jobtitile = mystr;
        this.alltypesearch = alltypesearch;

    }

    @Override
    public Fragment getItem(int position) {
        // position runs over 0 and 1, the length of tabs, so tabs[position] is always in range.
        return EmployerListFragment.newInstance(position, tabs[position], jobtitile, alltypesearch);
    }

    @Override
    public int getCount() {
        return tabs.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return "Verified";
            case 1:
                return "UnVerified";

        }
        // Any position other than 0 or 1 has no title.
        return null;
    }
}
