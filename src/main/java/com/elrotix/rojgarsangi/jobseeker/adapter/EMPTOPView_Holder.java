package com.elrotix.rojgarsangi.jobseeker.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

/**
 * One vacancy row of employerlist_layout: employer, job role, salary range and number of posts.
 */
public class EMPTOPView_Holder extends RecyclerView.ViewHolder {

    TextView title, description, salaryrange, expirience;

    EMPTOPView_Holder(View itemView) {
        super(itemView);
        // Each id must exist in employerlist_layout; findViewById returns null for a missing one.
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        salaryrange = itemView.findViewById(R.id.salaryrange);
        expirience = itemView.findViewById(R.id.expirience);
    }
}
