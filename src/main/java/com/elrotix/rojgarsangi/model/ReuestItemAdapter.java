/*
 * Supplies a list of message objects to a RecyclerView, one row per list element. RecyclerView
 * calls onCreateViewHolder to inflate candinbox_adapter into a ReceivedItemHolder, calls
 * onBindViewHolder to copy the element at a position into that holder's three text views, and
 * calls getItemCount to learn how many rows exist.
 */
package com.elrotix.rojgarsangi.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

import java.util.ArrayList;
import java.util.List;

public class ReuestItemAdapter extends RecyclerView.Adapter<ReceivedItemHolder> {

        private List<message> celebrityList;

        /**
         * Keeps the caller's list itself, not a copy, so later changes to it appear only after a
         * notify call such as notifyDataSetChanged.
         */
        public ReuestItemAdapter(ArrayList<message> celebrityList) {
            this.celebrityList = celebrityList;
        }

        @Override
        public ReceivedItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // lets the layout's size attributes resolve against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.candinbox_adapter,parent,false);
            return new ReceivedItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ReceivedItemHolder holder, int position) {
            message mCelebrity = celebrityList.get(position);
            // getCname fills the name line, getMessage fills the body line and getMegdate fills
            // the date line.
            holder.txtCelebName.setText(mCelebrity.getCname());
            holder.txtCelebMovie.setText(mCelebrity.getMessage());
            holder.msgdate.setText(mCelebrity.getMegdate());


        }

        @Override
        public int getItemCount() {
            return celebrityList.size();
        }

    }
