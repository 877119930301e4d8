/*
 * Feeds a list of message records to a RecyclerView, one row per record. onCreateViewHolder
 * inflates the cand_outboxadapter layout into a ReceivedItemHolder. onBindViewHolder fills that
 * holder's three text views from the record at a position. getItemCount sets how many positions
 * the RecyclerView will request.
 */
package com.elrotix.rojgarsangi.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

import java.util.ArrayList;
import java.util.List;

public class ReuestItemAdapterEMP extends RecyclerView.Adapter<ReceivedItemHolder>{

        /**
         * The list is held by reference, so edits to the caller's list show in the rows only after
         * the adapter is notified.
         */
        private List<message> celebrityList;

        public ReuestItemAdapterEMP(ArrayList<message> celebrityList) {
            this.celebrityList = celebrityList;
        }

        @Override
        public ReceivedItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cand_outboxadapter, parent, false);
            return new ReceivedItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ReceivedItemHolder holder, final int position) {
            message celeb = celebrityList.get(position);
            holder.txtCelebName.setText(celeb.getCname());
            holder.txtCelebMovie.setText(celeb.getMessage());
            holder.msgdate.setText(celeb.getMegdate());


        }

        @Override
        public int getItemCount() {
        return celebrityList.size();
    }

}
