/*
 * Shows TopJobRoleData items as topjobrolerow_layout rows, each with a title and an image, using
 * the View_Holder class. The empty default list only stands until the constructor replaces it with
 * the caller's list, which is held by reference.
 */
package com.elrotix.rojgarsangi.employer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.TopJobRoleData;

import java.util.Collections;
import java.util.List;

public class Recycler_View_Adapter extends RecyclerView.Adapter<View_Holder>{

    List<TopJobRoleData> list = Collections.emptyList();
    Context context;

    public Recycler_View_Adapter(List<TopJobRoleData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topjobrolerow_layout, parent, false);
        View_Holder holder = new View_Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(View_Holder holder, int position) {

        holder.title.setText(list.get(position).title);
        // imageId is used as a drawable resource id, not as a bitmap or a path.
        holder.imageView.setImageResource(list.get(position).imageId);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only delegates to the superclass.
        super.onAttachedToRecyclerView(recyclerView);
    }
}
