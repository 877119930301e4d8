/*
 * Supplies a list of MessageCANDOUT rows to a RecyclerView. Each row inflates cand_outboxadapter
 * into a ReceivedItemHolderOUTBOX and fills four of its text views from the element at that
 * position, and the row count is the list size.
 */
package com.elrotix.rojgarsangi.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

import java.util.ArrayList;
import java.util.List;

public class ReuestItemAdapterCANDOUT extends RecyclerView.Adapter<ReceivedItemHolderOUTBOX>{

    private List<MessageCANDOUT> celebrityList;

    public ReuestItemAdapterCANDOUT(ArrayList<MessageCANDOUT> celebrityList) {
        // Holds the caller's list directly, so changes to it show only after a notify call on the
        // adapter.
        this.celebrityList = celebrityList;
    }

    @Override
    public ReceivedItemHolderOUTBOX onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cand_outboxadapter,parent,false);
        return new ReceivedItemHolderOUTBOX(view);
    }

    @Override
    public void onBindViewHolder(ReceivedItemHolderOUTBOX holder, int position) {
        MessageCANDOUT mCelebrity = celebrityList.get(position);
        // Fields map to views as follows: txtCelebName gets candmessage, txtCelebMovie gets ename,
        // candidatemesage gets message and msgdate gets megdate.
        holder.txtCelebName.setText(mCelebrity.getCandmessage());
        holder.txtCelebMovie.setText(mCelebrity.getEname());
        holder.candidatemesage.setText(mCelebrity.getMessage());
        holder.msgdate.setText(mCelebrity.getMegdate());


    }

    @Override
    public int getItemCount() {
        return celebrityList.size();
    }
}
