/*
 * Fills a RecyclerView with employer vacancy rows from a list of GetEmployerDetailsTop. Each row
 * is inflated from employerlist_layout into an EMPTOPView_Holder, and the entry's name, job role,
 * salary range and manpower count are copied into the holder's text views.
 */
package com.elrotix.rojgarsangi.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.GetEmployerDetailsTop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmployerTopListAdapter extends RecyclerView.Adapter<EMPTOPView_Holder> {
    /**
     * Starts empty, but the constructor replaces it with the caller's list, kept by reference and
     * not copied; a null list would make getItemCount throw.
     */
    List<GetEmployerDetailsTop> list = Collections.emptyList();
    Context context;
    public EmployerTopListAdapter(ArrayList<GetEmployerDetailsTop> list, Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public EMPTOPView_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.employerlist_layout, parent, false);
        EMPTOPView_Holder gvh = new EMPTOPView_Holder(view);
        return gvh;
    }


    @Override
    public void onBindViewHolder(@NonNull EMPTOPView_Holder holder, int position) {
        holder.title.setText(list.get(position).getName());
        holder.description.setText(list.get(position).getJobrole());
        // Minimum and maximum salary are joined with a hyphen, so 10000 and 15000 show as
        // 10000-15000.
        holder.salaryrange.setText(list.get(position).getSalary()+"-"+list.get(position).getMaxsalary());
        holder.expirience.setText(list.get(position).getNoofmanpower());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
