/*
 * Holds one userprofilelist_layout row for SelectViewProfileListAdapter, finding its eight text
 * views by id once so binding only sets text. radioSelect, description, salaryrange, jobrole and
 * cv are not assigned here.
 */
package com.elrotix.rojgarsangi.employer.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

import java.text.BreakIterator;

public class ViewProfileView_Holder extends RecyclerView.ViewHolder {

    TextView jobtitle,personname;
    TextView gender,age,qualification,salary,experience,distname;
    TextView description,salaryrange;
    RadioButton radioSelect;
    public BreakIterator jobrole;
    CardView cv;

    ViewProfileView_Holder(View itemView) {
        super(itemView);

        jobtitle=(TextView)itemView.findViewById(R.id.jobtitle);
        personname=(TextView)itemView.findViewById(R.id.personname);

        // No cast is written here; the generic findViewById infers TextView from the field's type.
        gender= itemView.findViewById((R.id.gender));
        age= itemView.findViewById((R.id.age));
        qualification= itemView.findViewById((R.id.qualification));
        salary= itemView.findViewById((R.id.salary));
        experience = itemView.findViewById((R.id.experience));
        distname = itemView.findViewById((R.id.distname));
    }
}
