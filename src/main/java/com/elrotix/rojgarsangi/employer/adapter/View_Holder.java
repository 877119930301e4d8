package com.elrotix.rojgarsangi.employer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

/**
 * Holder for one topjobrolerow_layout tile of Recycler_View_Adapter: its title and its image.
 */
public class View_Holder extends RecyclerView.ViewHolder {

    TextView title;
    ImageView imageView;

    View_Holder(View itemView) {
        super(itemView);
        // Both ids must exist in the row layout; findViewById returns null for a missing one.
        title = (TextView) itemView.findViewById(R.id.title);
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
    }
}
