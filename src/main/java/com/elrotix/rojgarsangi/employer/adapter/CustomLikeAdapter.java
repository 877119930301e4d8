/*
 * Shows a list of LikeUser rows, each with a name, a job role and a remove button, and deletes a
 * row's record from the local database when its button is tapped. onCreateViewHolder inflates each
 * row and also creates the DatabaseHelper that the click handlers use, so the helper exists before
 * any row can be tapped. A successful delete does not notify the adapter; it finishes the host
 * activity and relaunches it with its own intent, which rebuilds the list from the database.
 */
package com.elrotix.rojgarsangi.employer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.DatabaseHelper;
import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.model.LikeUser;

import java.util.ArrayList;

public class CustomLikeAdapter extends RecyclerView.Adapter<CustomLikeAdapter.MyLikeViewHolder> {

    private ArrayList<LikeUser> dataSet;
    /**
     * Finds the row's views by id once per inflated addcandidate_layout, so binding does not
     * search the view tree again.
     */
    public static class MyLikeViewHolder extends RecyclerView.ViewHolder{

        TextView textViewName,textViewVersion;
        ImageView imageViewIcon;
        Button remove;

        public MyLikeViewHolder(View itemView) {
            super(itemView);
            this.textViewName=(TextView)itemView.findViewById(R.id.textViewName);
            this.textViewVersion=(TextView)itemView.findViewById(R.id.textViewVersion);
            this.imageViewIcon=(ImageView)itemView.findViewById(R.id.imageView);
            this.remove = (Button) itemView.findViewById(R.id.remove);

        }
    }
    /**
     * Must be an Activity, because the remove handler casts it to one to finish and restart it.
     */
    Context cxt;
    DatabaseHelper myDb ;

    public CustomLikeAdapter(Context context, ArrayList<LikeUser> data) {
        this.dataSet = data;
        this.cxt = context;
    }

    @Override
    public CustomLikeAdapter.MyLikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.addcandidate_layout, parent, false);
        // A new DatabaseHelper is assigned each time a holder is created; the field keeps the
        // latest one, and every click listener uses it.
        myDb = new DatabaseHelper(cxt);
        CustomLikeAdapter.MyLikeViewHolder myLikeViewHolder = new CustomLikeAdapter.MyLikeViewHolder(view);
        return myLikeViewHolder;
    }

    @Override
    public void onBindViewHolder(CustomLikeAdapter.MyLikeViewHolder holder, final int listPosition) {

        TextView textViewName = holder.textViewName;
        TextView textViewVersion = holder.textViewVersion;
        ImageView imageView = holder.imageViewIcon;

        // The listener captures the position given at bind time, so it deletes the item that was
        // at that index when the row was bound.
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer deletedRow = myDb.deleteData(dataSet.get(listPosition).getId());
                // Only a positive count returned by deleteData counts as success; zero shows the
                // failure toast.
                if(deletedRow > 0) {
                    ((Activity) cxt).finish();
                    // Starting the finished activity's own intent reloads the screen, so the list
                    // reflects the database after the deletion.
                    cxt.startActivity(((Activity) cxt).getIntent());

                    Toast.makeText(cxt, "Data Deleted", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(cxt, "Data not Deleted", Toast.LENGTH_LONG).show();
                }
            }
        });

        textViewName.setText(dataSet.get(listPosition).getName());
        textViewVersion.setText(dataSet.get(listPosition).getJobrole());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
