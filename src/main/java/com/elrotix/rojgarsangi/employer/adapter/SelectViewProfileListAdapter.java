/*
 * Binds UserProfile records into userprofilelist_layout rows through ViewProfileView_Holder,
 * showing job role, name, gender, age, qualification, expected salary, experience and district.
 * One-letter gender codes and the literal text "null" are replaced with readable labels before
 * display. Everything else is shown as returned by the model.
 */
package com.elrotix.rojgarsangi.employer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectViewProfileListAdapter extends RecyclerView.Adapter<ViewProfileView_Holder>{

    List<UserProfile> list = Collections.emptyList();
    Context context;
    private String can_roll,can_gender,can_jobname, can_mobile;

    public SelectViewProfileListAdapter(ArrayList<UserProfile> list, Context context) {
        this.list = list;
        this.context = context;

        this.can_mobile = can_mobile;
        this.can_roll = can_roll;
        this.can_jobname = can_jobname;
        this.can_gender = can_gender;

    }

    @Override
    public ViewProfileView_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userprofilelist_layout, parent, false);
        ViewProfileView_Holder holder = new ViewProfileView_Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewProfileView_Holder holder, int position) {

        holder.jobtitle.setText(list.get(position).getJobrole());
        holder.personname.setText(list.get(position).getName());

        String gm = "";
        // Maps "M" to Male, "F" to Female and "T" to Transgender; any other code leaves the gender
        // text empty. equals is called on getGender, so that value must not be null.
        if(list.get(position).getGender().equals("M"))
            gm = "Male";
        else if (list.get(position).getGender().equals("F"))
            gm = "Female";
        else if (list.get(position).getGender().equals("T"))
            gm = "Transgender";


        String eqd = "";
        // The four-letter string "null" is shown as "Not Updated", while any other value,
        // including an empty string, passes through unchanged.
        if(list.get(position).getQualification().equals("null"))
            eqd = "Not Updated";
        else
            eqd = list.get(position).getQualification();

        String exmp = "";
        // Same rule as for qualification: the text "null" becomes "Not Updated".
        if(list.get(position).getExp().equals("null"))
            exmp= "Not Updated";
        else
            exmp = list.get(position).getExp();


        holder.gender.setText(gm);
        holder.age.setText(list.get(position).getAge());
        holder.qualification.setText(eqd);
        holder.salary.setText(list.get(position).getSalaryexpected());
        holder.experience.setText(exmp);
        holder.distname.setText(list.get(position).getDistrict());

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
