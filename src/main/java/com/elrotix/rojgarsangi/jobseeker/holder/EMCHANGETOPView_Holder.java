package com.elrotix.rojgarsangi.jobseeker.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

/**
 * One exchange notice row of exchangelist_layout: title, cutoff date and the label that opens it.
 */
public class EMCHANGETOPView_Holder extends RecyclerView.ViewHolder {

    TextView title, expirience;
    /**
     * Typed as View, so the layout may use any widget with that id.
     */
    View salaryrangelbl;

    EMCHANGETOPView_Holder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        expirience = itemView.findViewById(R.id.expirience);
        // The ids must exist in exchangelist_layout, or the fields stay null.
        salaryrangelbl = itemView.findViewById(R.id.salaryrangelbl);
    }
}
