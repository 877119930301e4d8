/*
 * Lists an employer's vacancies (GetEmployerDetailsTop) as rows showing a job role and the
 * required head count, each with a radio button that opens ApplyForCandidateMessageSend. The
 * candidate's mobile, roll, job name and gender are fixed for the adapter at construction. They
 * are sent with every tap, together with the chosen vacancy's job role, manpower count and salary
 * range. One adapter instance thus pairs one candidate with whichever vacancy is picked.
 */
package com.elrotix.rojgarsangi.employer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.employer.ApplyForCandidateMessageSend;
import com.elrotix.rojgarsangi.model.GetEmployerDetailsTop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCreateJobListAdapter extends RecyclerView.Adapter<VacanciesView_Holder>{

    List<GetEmployerDetailsTop> list = Collections.emptyList();
    Context context;
    /**
     * Candidate details copied from the constructor and attached unchanged to every launched
     * intent.
     */
    private String can_roll,can_gender,can_jobname, can_mobile;

    public SelectCreateJobListAdapter(ArrayList<GetEmployerDetailsTop> list, Context context, String can_mobile, String can_roll, String can_jobname, String can_gender) {
        this.list = list;
        this.context = context;

        this.can_mobile = can_mobile;
        this.can_roll = can_roll;
        this.can_jobname = can_jobname;
        this.can_gender = can_gender;

    }

    @Override
    public VacanciesView_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cust_vacancylist, parent, false);
        VacanciesView_Holder holder = new VacanciesView_Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final VacanciesView_Holder holder, final int position) {

        holder.title.setText(list.get(position).getJobrole());
        // Prefixes the count; for example, 5 is shown as "No. of Man Power Require : 5".
        holder.expirience.setText("No. of Man Power Require : "+list.get(position).getNoofmanpower());



        holder.radioSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent=new Intent(context, ApplyForCandidateMessageSend.class);
                intent.putExtra("CandidateMobile",can_mobile);
                intent.putExtra("CandidateRollNumber",can_roll);
                intent.putExtra("candidatejobrolename",can_jobname);
                intent.putExtra("candidategendername",can_gender);

                intent.putExtra("emp_jobrolename",list.get(position).getJobrole());
                intent.putExtra("emp_noofman",list.get(position).getNoofmanpower());
                // Sends the salary range as text; for example, 8000 and 12000 become "8000 -
                // 12000".
                intent.putExtra("emp_expectedsalary",list.get(position).getSalary()+" - "+list.get(position).getMaxsalary());

                // NEW_TASK allows starting the activity from a context that is not an Activity;
                // CLEAR_TOP reuses an existing instance in the task and clears the activities
                // above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                // Unchecks the button after launching, so the row is not left selected when the
                // user returns.
                holder.radioSelect.setChecked(false);


            }
        });



    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

}
