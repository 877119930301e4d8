/*
 * Binds rows the same way as ReuestItemAdapterEMP, but inflates each row from the
 * emp_inbox_adapter layout. The holder's cname, message and megdate views are filled for each
 * position.
 */
package com.elrotix.rojgarsangi.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

import java.util.ArrayList;
import java.util.List;

public class ReuestItemCanInboxAdapter  extends RecyclerView.Adapter<ReceivedItemHolder> {

    private List<message> celebrityList;

    public ReuestItemCanInboxAdapter(ArrayList<message> celebrityList) {
        this.celebrityList = celebrityList;
    }

    @Override
    public ReceivedItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.emp_inbox_adapter, parent, false);
        return new ReceivedItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReceivedItemHolder holder, final int position) {
        // position is always below getItemCount, so get stays within the list's range.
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
