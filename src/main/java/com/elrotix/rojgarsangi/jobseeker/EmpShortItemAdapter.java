/*
 * Shows a list of strings, one row per item inflated from bottom_sheet_item, and passes the tapped
 * row's string to an ItemListener. Each ViewHolder registers itself as its row's click listener
 * when it is created and remembers the string last bound through setData, so a tap reports the
 * current item even after the holder has been recycled.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

import java.util.List;

public class EmpShortItemAdapter extends RecyclerView.Adapter<EmpShortItemAdapter.ViewHolder> {
    interface ItemListener {
        void onItemClick(String item);
    }

    /**
     * Held by reference, so the caller's later changes to the list appear only after the adapter
     * is notified.
     */
    private List<String> mItems;
    private ItemListener mListener;

    EmpShortItemAdapter(List<String> items, ItemListener listener) {
        this.mItems = items;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        String item;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textView = itemView.findViewById(R.id.textView);
        }

        void setData(String item) {
            // Stores the bound string so that onClick reports this row's current item.
            this.item = item;
            textView.setText(item);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps are ignored.
            if (mListener != null) mListener.onItemClick(item);
        }
    }
}
