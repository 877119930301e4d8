/*
 * Hosts a two-page swipe view with tabs whose pages come from PageAdapter, fed with the job-type
 * text passed in the fragment arguments. onCreateView reads that text, inflates the layout, and
 * gives the ViewPager a new adapter built on the child fragment manager. It then links the tab
 * strip to the pager once the strip has been laid out. onResume shows the same text as the
 * activity title.
 */
package com.elrotix.rojgarsangi.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrotix.rojgarsangi.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentMainTab extends Fragment{
    TabLayout tabLayout;
    ViewPager viewPager;
    PageAdapter PageAdapter;
    FragmentManager fragmentManager;
    String strtext="",alltypesearch="";
    private RecyclerView mRecyclerView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Built at attach time, before onCreateView has read the arguments, so this adapter
        // receives the empty defaults of strtext and alltypesearch.
        PageAdapter = new PageAdapter(getChildFragmentManager(),strtext,alltypesearch);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // The fragment must be created with an arguments Bundle, because getString is called on it
        // directly; when the key is absent, strtext stays empty.
        if(this.getArguments().getString("Searchjobtype")!= null)
        {
            strtext = bundle.getString("Searchjobtype");
        }
        View view = inflater.inflate(R.layout.fragment_fragment_main_tab, container, false);
        tabLayout = (TabLayout)view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        viewPager.setAdapter(new PageAdapter(getChildFragmentManager(),strtext,alltypesearch));

        // Posting delays setupWithViewPager until the tab strip has been laid out, after the pager
        // already has its adapter, so the tabs are filled from the adapter's page titles.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getChildFragmentManager();
    }
    @Override
    public void onResume() {
        super.onResume();
        // When no job type was passed, the title is blank.
        getActivity().setTitle(strtext);
    }
}
