/*
 * Binds a list of NewCandidateDetail records into candidate cards inflated from
 * fragment_full_details, one card per list entry. Each text field is shown as-is unless its value
 * is the literal text "null" or empty, in which case "Not Updated " appears. The adapter's
 * SharedPreferences and DatabaseHelper are created inside each MyViewHolder constructor and used
 * by onBindViewHolder. onBindViewHolder queries that database to pick the like icon. On a tap it
 * saves the candidate by roll number and then restarts the hosting activity so the icons are
 * redrawn.
 */
package com.elrotix.rojgarsangi.implement;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.DatabaseHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.NewCandidateDetail;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
    Context context;
    int indexpage;
     SharedPreferences sp;
    private LayoutInflater inflater;
    private NewCandidateDetail dataSet;
    private ArrayList<NewCandidateDetail> maaasrraylist;
    DatabaseHelper myDb;


    /**
     * The list passed as genraldataModal drives both binding and item count; context must be an
     * Activity, because the like handler casts it to restart the screen.
     */
    public CustomAdapter(Context context, NewCandidateDetail dataSet, int indexpage, ArrayList<NewCandidateDetail> genraldataModal) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dataSet = dataSet;
        this.maaasrraylist = genraldataModal;
        this.indexpage = indexpage;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_full_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Fields are taken from the list entry at this position, not from the single dataSet
        // record.
        final NewCandidateDetail data = maaasrraylist.get(position);
        // Missing values arrive as the literal string "null", so that text and an empty string
        // both show "Not Updated ".
        if (data.getName().equals("null") || data.getName().isEmpty() || data.getName().equals("")){
            holder.username.setText("Not Updated ");
        } else { holder.username.setText(data.getName()); }
        if (data.getExp().equals("null") || data.getExp().isEmpty() || data.getExp().equals("")){
            holder.expirience.setText("Not Updated ");
        } else { holder.expirience.setText( data.getExp()); }
      //Jobtitle
        if (data.getJobrole().equals("null") ||  data.getJobrole().isEmpty() || data.getJobrole().equals("")){
            holder.jobtitle.setText("Not Updated ");
        } else { holder.jobtitle.setText(data.getJobrole()); }

        // Local city feeds this address view and also currentaddress further down, so both show
        // the same text.
        if (data.getLocalcity().equals("null") ||  data.getLocalcity().isEmpty() || data.getLocalcity().equals("")){
            holder.address.setText("Not Updated ");
        } else { holder.address.setText(data.getLocalcity()); }
        if (data.getJobtype().equals("null") ||  data.getJobtype().isEmpty() || data.getJobtype().equals("")){
            holder.jobtype.setText("Not Updated ");
        } else { holder.jobtype.setText(data.getJobtype()); }
        if (data.getGender().equals("null") || data.getGender().isEmpty() || data.getGender().equals("")) {
            holder.gender.setText("Not Updated ");
        } else {
            // Single-letter codes M, F and T are expanded; any other non-empty value is shown
            // unchanged, e.g. "Other" stays "Other".
            if (data.getGender().equals("M")){
                holder.gender.setText("Male");
            }else if (data.getGender().equals("F")){
                holder.gender.setText("Female");
            } else if (data.getGender().equals("T")){
                holder.gender.setText("Transgender");}
            else {  holder.gender.setText(data.getGender()); }


        }
        if (data.getLocalcity().equals("null") || data.getLocalcity().isEmpty() || data.getLocalcity().equals("")){
            holder.currentaddress.setText("Not Updated ");
        } else { holder.currentaddress.setText( data.getLocalcity()); }
        if (data.getWorkanywhere().equals("null") ||  data.getWorkanywhere().isEmpty() || data.getWorkanywhere().equals("")){
            holder.workanywhere.setText("Not Updated ");
        } else {if (data.getWorkanywhere().equals("No")){
            holder.workanywhere.setText(data.getWorkanywhere()+"("+ data.getPreflocation()+")");
        } else {
            holder.workanywhere.setText(data.getWorkanywhere());
        }

        }
        if (data.getSalaryexpected().equals("null") || data.getSalaryexpected() .isEmpty() ){
            holder.salary_range.setText("Not Updated ");
        } else { holder.salary_range.setText(data.getSalaryexpected()); }
        if (data.getDuration().equals("null") ||  data.getDuration().isEmpty() || data.getDuration().equals("")){
            holder.traininghours.setText( "Not Updated ");
        } else { holder.traininghours.setText( data.getDuration()+ " Hours"); }
        if (data.getDistrict().equals("null") || data.getDistrict().isEmpty() ){
            holder.ditrct.setText("Not Updated ");
        } else { holder.ditrct.setText(data.getDistrict()); }

        if (data.getMorejobrole().equals("null") || data.getMorejobrole().isEmpty() || data.getMorejobrole().equals("")){
            holder.Qualification.setText("Not Updated ");
        } else { holder.Qualification.setText(data.getMorejobrole()); }

        if (data.getShift().equals("null") || data.getShift().isEmpty() || data.getShift().equals("")){
            holder.shift.setText("Not Updated ");
        } else { holder.shift.setText(data.getShift()); }

        // Age is tested against null rather than the "null" text, and String.valueOf turns it into
        // display text, e.g. 25 becomes "25".
        if(data.getAge()==null){
            holder.age.setText("Not Updated ");
        } else { holder.age.setText(String.valueOf( data.getAge())); }
         // A true result for this roll number counts as already saved, the same test the click
         // handler makes before inserting; both branches set the icon because recycled holders
         // would otherwise keep the previous card's icon.
         if (myDb.getPerticularData(data.getRollnumber())){
            holder.likebutn.setBackgroundResource(R.drawable.ic_favorite); //like
            holder.likebutn.setMaxHeight(16);
            holder.likebutn.setMinimumHeight(16);
        } else {
            holder.likebutn.setBackgroundResource(R.drawable.likeicon);
            holder.likebutn.setMaxHeight(16);
            holder.likebutn.setMinimumHeight(16);

        }
        sp.getBoolean("emp_loggedIn", false);
        // The listener is replaced on every bind, so a recycled holder always acts on the record
        // captured in data for its current position.
        holder.likebutn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isInserted;
                // The database is checked again at tap time, so a second tap on a saved candidate
                // shows "Already Added !!" instead of inserting it twice.
                if (!myDb.getPerticularData(data.getRollnumber())) {
                    isInserted = myDb.insertData(data.getName(),data.getMobile(),
                            data.getRollnumber(), data.getJobrole());
                    if (isInserted) {
                        Snackbar.make(view, data.getName() + "Add Successfull", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        ((Activity) context).finish();
                        context.startActivity(((Activity) context).getIntent());
                    } else {
                        Snackbar.make(view, data.getName() + "Not Add  Successfull", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                } else {
                    Snackbar.make(view, data.getName() + "Already Added !!", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }


            }
        });
    }



    @Override
    public int getItemCount() {
        // The count comes from the same list used in onBindViewHolder, so every position passed to
        // get is in range.
        return maaasrraylist.size();
    }

    /**
     * Inner (non-static) so it can read the adapter's context; each construction replaces the
     * adapter-wide sp and myDb with new instances, and RecyclerView always creates a holder before
     * binding one, so both are set before onBindViewHolder runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        FloatingActionButton fab;
        TextView Qualification;
        TextView jobtype;
        TextView jobtitle;
        TextView username;
        TextView address,ditrct,shift;
        TextView gender;
        TextView age;
        TextView traininghours;
        TextView expirience;
        TextView salary_range;
        TextView workanywhere;
        ImageView likebutn;
        TextView currentaddress;
        ImageView leftitem, rightitem;
        Button viewprofile;
        public MyViewHolder(View view)
        {
            super(view);
            sp = PreferenceManager.getDefaultSharedPreferences(context);
            myDb = new DatabaseHelper(context);
            username = (TextView) view.findViewById(R.id.username);
            jobtitle = (TextView) view.findViewById(R.id.course_nametxt);
            gender = (TextView) view.findViewById(R.id.gender_nametxt);
            age = (TextView) view.findViewById(R.id.agenumber_txt);
            Qualification = (TextView) view.findViewById(R.id.qualification_txt);
            traininghours = (TextView) view.findViewById(R.id.traininghours_txt);
            expirience = (TextView) view.findViewById(R.id.expirience_txt);
            salary_range = (TextView) view.findViewById(R.id.expectedsalary_txt);
            jobtype =(TextView)view.findViewById(R.id.jobtype_txt);
            shift =(TextView)view.findViewById(R.id.shift_txt);
            currentaddress =(TextView)view.findViewById(R.id.localcity_txt);
            address =(TextView)view.findViewById(R.id.address_txt);
            workanywhere =(TextView)view.findViewById(R.id.willingtowork_txt);
            ditrct =(TextView)view.findViewById(R.id.district_txt);
           likebutn = (ImageView) view.findViewById(R.id.likebutn);
        }
    }
}
