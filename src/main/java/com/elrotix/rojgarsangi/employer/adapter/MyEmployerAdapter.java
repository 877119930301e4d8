/*
 * Binds a list of GetEmployerTop vacancy records into single_rowempmainpage rows, showing company,
 * job role, experience, job type, shift, vacancy count, district and a salary range.
 * onCreateViewHolder also loads the default SharedPreferences into sp, which onBindViewHolder
 * reads; RecyclerView creates a holder before binding it, so sp is set by then. remove drops an
 * item from the backing list and notifies the RecyclerView of that position. A separate path
 * checks the CALL_PHONE runtime permission, requests it with request code 9 if it is missing, and
 * dials through an ACTION_CALL intent; onRequestPermissionsResult matches that same code.
 */
package com.elrotix.rojgarsangi.employer.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.EmployerDetails;
import com.elrotix.rojgarsangi.model.GetEmployerTop;

import java.util.ArrayList;
import java.util.List;

public class MyEmployerAdapter extends RecyclerView.Adapter<MyEmployerAdapter.ViewHolder> {
    private static final String FRAG_TAG = "single view fragment";
    private final int limit = 3;
    SharedPreferences sp;
    private List<ArrayList<GetEmployerTop>> values;
    private ArrayList<GetEmployerTop> mAboutList;
    Context context;

    /**
     * The list is kept by reference, so remove also changes the caller's list.
     */
    public MyEmployerAdapter(Context context, ArrayList<GetEmployerTop> myDataset) {

        this.mAboutList = myDataset;
        this.context = context;
    }

    public void add(EmployerDetails member, ArrayList<EmployerDetails> data) {

        notifyItemInserted(member);


    }

    /**
     * Removing from the list before notifyItemRemoved keeps getItemCount and the RecyclerView in
     * step; position must lie in 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        mAboutList.remove(position);

        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_rowempmainpage, parent, false);
        ViewHolder vh = new ViewHolder(v);
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return vh;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {


        String topEmployerCompany = mAboutList.get(position).getName();
        String topEmployerJobRoll = mAboutList.get(position).getJobrole();
        String topEmployerExperience = String.valueOf(mAboutList.get(position).getExp());
        String topEmployerJobRoleType = mAboutList.get(position).getJobtype();
        String topEmployerShift = mAboutList.get(position).getShift();
        String topEmployerVacancy = String.valueOf(mAboutList.get(position).getNoofmanpower());
        String topEmployerMob = mAboutList.get(position).getMobile();
        String topEmployerDistrict = mAboutList.get(position).getDistrict();

        // Joins the minimum and maximum salary with " - "; for example, 8000 and 12000 give "8000
        // - 12000".
        String topEmployerSalarayRange = mAboutList.get(position).getSalary() + " - " + mAboutList.get(position).getMaxsalary();

        holder.jobrole.setText(topEmployerJobRoll);
        holder.emloyername.setText(topEmployerCompany);
        holder.expirience.setText(topEmployerExperience);
        holder.jobroletype.setText(topEmployerJobRoleType);
        holder.shift.setText(topEmployerShift);
        holder.vacancy.setText(topEmployerVacancy);
        holder.distname.setText(topEmployerDistrict);
        holder.price.setText(topEmployerSalarayRange);

        boolean isLoggedIn = sp.getBoolean("loggedInCandidate", false);

        String btnTitle = "Apply For Vacancy";

        SpannableString str1 = new SpannableString(btnTitle);

        str1.setSpan(new UnderlineSpan(), 0, str1.length(), 0);


    }


    public int getItemCount() {




        return mAboutList.size();
    }


    /**
     * Below API level 23, permissions are granted at install time, so the call goes straight
     * through. From 23 on, the permission is checked at run time and, if it is missing, requested
     * from the host activity with code 9. The context must therefore be an Activity for the cast.
     */
    private void onCallBtnClick(String mob) {
        String phnumber = mob;

        if (Build.VERSION.SDK_INT < 23) {

            phoneCall(phnumber);

        }else {

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){

                phoneCall(phnumber);

            }else {

                final String[] PERMISSIONS_STORAGE = {Manifest.permission.CALL_PHONE};

                //Asking request Permissions
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE, 9);


            }
        }




    }

    //Call Permission
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Treats the result as accepted only for request code 9 with a granted first entry;
        // grantResults is read at index 0, so it must hold at least one result.
        boolean permissionAccepted = requestCode ==9 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        if (!permissionAccepted) {

            Toast.makeText(context, "You don't assign permission.", Toast.LENGTH_SHORT).show();

        }
    }

    private void phoneCall(String ph) {

        // Checks the permission again just before dialing, because ACTION_CALL places a call only
        // when CALL_PHONE is granted.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // Builds a tel: URI from the number; for example, "12345" becomes tel:12345.
            callIntent.setData(Uri.parse("tel:" + ph));
            context.startActivity(callIntent);
        } else {
            Toast.makeText(context, "You don't assign permission.", Toast.LENGTH_SHORT).show();

        }

    }

    private void notifyItemInserted(EmployerDetails member) {}

    /**
     * Inner holder that finds the row's text views and image by id once; layout keeps the whole
     * row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public TextView emloyername, jobrole,expirience, jobroletype;
        private TextView shift, vacancy, price, distname;
        public ImageView imageView, view_contact;
        public View layout;


        public ViewHolder(View v) {
            super(v);
            layout = v;
            emloyername = (TextView) v.findViewById(R.id.emloyername);
            jobrole = (TextView) v.findViewById(R.id.jobrole);
            expirience = (TextView) v.findViewById(R.id.expirience);
            jobroletype = (TextView) v.findViewById(R.id.jobroletype);
            shift = (TextView) v.findViewById(R.id.shift);
            vacancy = (TextView) v.findViewById(R.id.vacancy);
            distname = (TextView) v.findViewById(R.id.distname);
            price = (TextView) v.findViewById(R.id.price);
            imageView = (ImageView) v.findViewById(R.id.imageView);


        }

    }
}
