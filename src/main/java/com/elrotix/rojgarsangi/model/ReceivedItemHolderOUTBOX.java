/*
 * Looks up a row's four text views once, when the holder is built, so an adapter binding each
 * position only sets their text instead of searching the row again.
 */
package com.elrotix.rojgarsangi.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

/**
 * One sent message row: the reply, the employer, the message and its date.
 */
public class ReceivedItemHolderOUTBOX extends RecyclerView.ViewHolder {

    /**
     * Package-private, so an adapter in this package can set them directly.
     */
    TextView txtCelebName, txtCelebMovie, candidatemesage, msgdate;

    public ReceivedItemHolderOUTBOX(View itemView) {
        super(itemView);
        txtCelebName = itemView.findViewById(R.id.txtCelebName);
        txtCelebMovie = itemView.findViewById(R.id.txtCelebMovie);
        candidatemesage = itemView.findViewById(R.id.candidatemesage);
        msgdate = itemView.findViewById(R.id.msgdate);
    }
}
