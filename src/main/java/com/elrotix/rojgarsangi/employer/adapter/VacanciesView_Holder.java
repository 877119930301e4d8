/*
 * Holds one cust_vacancylist row for SelectCreateJobListAdapter, finding the title, the radio
 * button and the count text by id once; the other fields are not assigned here.
 */
package com.elrotix.rojgarsangi.employer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

import java.text.BreakIterator;

public class VacanciesView_Holder extends RecyclerView.ViewHolder {

    TextView title;
    TextView expirience;
    TextView description,salaryrange;
    RadioButton radioSelect;
    ImageView imageView;
    public BreakIterator jobrole;
    CardView cv;

    VacanciesView_Holder(View itemView) {
        super(itemView);

        title=(TextView)itemView.findViewById(R.id.title);
        // Cast to RadioButton so that the adapter can call setChecked(false) after a tap.
        radioSelect=(RadioButton)itemView.findViewById(R.id.radioSelect);
        expirience=(TextView) itemView.findViewById((R.id.expirience));

    }
}
