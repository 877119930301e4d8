/*
 * Looks up the row's three TextViews once, when the holder is created, so an adapter can set them
 * on each bind without searching the view tree.
 */
package com.elrotix.rojgarsangi.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

/**
 * One message row: who, what and when.
 */
public class ReceivedItemHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private, so only classes in the model package can reach these views directly.
     */
    TextView txtCelebName, txtCelebMovie, msgdate;

    public ReceivedItemHolder(View itemView) {
        super(itemView);
        txtCelebName = itemView.findViewById(R.id.txtCelebName);
        txtCelebMovie = itemView.findViewById(R.id.txtCelebMovie);
        msgdate = itemView.findViewById(R.id.msgdate);
    }
}
