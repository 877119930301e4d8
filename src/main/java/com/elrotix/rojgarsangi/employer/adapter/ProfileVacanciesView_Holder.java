/*
 * Holds the views of one profilevacancylist_layout row for SelectProfileJobListAdapter, finding
 * each by id once in the constructor so binding can set text directly. The constructor assigns
 * only title, radioSelect and six detail text views. description, salaryrange, imageView, jobrole
 * and cv keep their default null.
 */
package com.elrotix.rojgarsangi.employer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

import java.text.BreakIterator;

public class ProfileVacanciesView_Holder extends RecyclerView.ViewHolder {

    TextView title;
    TextView expirience,jobtype,educationqualification,salaryoffered,gender,shift;
    TextView description,salaryrange;
    Button radioSelect;
    ImageView imageView;
    public BreakIterator jobrole;
    CardView cv;

    ProfileVacanciesView_Holder(View itemView) {
        super(itemView);

        title=(TextView)itemView.findViewById(R.id.title);

        // Cast to Button, so the layout element with this id must be a Button or a subclass of it.
        radioSelect = (Button) itemView.findViewById(R.id.radioSelect);
        expirience =(TextView) itemView.findViewById((R.id.expirience));
        jobtype  =(TextView) itemView.findViewById((R.id.jobtype));
        educationqualification  =(TextView) itemView.findViewById((R.id.educationqualification));
        salaryoffered   =(TextView) itemView.findViewById((R.id.salaryoffered));
        gender   =(TextView) itemView.findViewById((R.id.gender));
        shift = (TextView) itemView.findViewById((R.id.shift));

    }




}
