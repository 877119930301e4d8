/*
 * Binds the same exchange notice rows as ExchageTopListAdapter: the title and cutoff date from
 * each NewApp_ShowPdfLink go into an EMCHANGETOPView_Holder built from exchangelist_layout.
 * Tapping the row's salaryrangelbl view opens the entry's PDF through a VIEW intent. Unlike that
 * adapter, it strips only one leading character from the link and adds a new-task flag before
 * starting the viewer.
 */
package com.elrotix.rojgarsangi.jobseeker.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.NewApp_ShowPdfLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExchageTopListFullAdapter extends RecyclerView.Adapter<EMCHANGETOPView_Holder> {
    List<NewApp_ShowPdfLink> list = Collections.emptyList();
    Context context;
    public ExchageTopListFullAdapter(ArrayList<NewApp_ShowPdfLink> list, Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public EMCHANGETOPView_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchangelist_layout, parent, false);
        EMCHANGETOPView_Holder gvh = new EMCHANGETOPView_Holder(view);
        return gvh;
    }


    @Override
    public void onBindViewHolder(@NonNull EMCHANGETOPView_Holder holder, int position) {
        holder.title.setText(list.get(position).getJobtitle());
        holder.expirience.setText(list.get(position).getCutoffdate());


        // Only this one character is removed: a link of ./files/a.pdf becomes /files/a.pdf and is
        // appended directly to the base address. An empty or null link throws while binding.
        final String filepath=list.get(position).getPdflink().substring(1);
        // Replaced on every bind, so the listener always matches the row currently shown.
        holder.salaryrangelbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent ("android.intent.action.VIEW", Uri.parse("https://jobportal.example"+filepath));
                // The context is the application, not an activity: without a new task Android refuses the start.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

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
