/*
 * Lists plain strings in bottom_sheet_item rows and reports the string of a tapped row to an
 * ItemListener. Each ViewHolder registers itself as its row's click listener when created and
 * remembers the string last bound to it, so a click reports the current item even after the row
 * view is recycled.
 */
package com.elrotix.rojgarsangi.employer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;

import java.util.List;

public class ShortItemAdapter extends RecyclerView.Adapter<ShortItemAdapter.ViewHolder> {

    private List<String> mItems;
    private ItemListener mListener;

    /**
     * The list is kept as the reference passed in, so changes to it show only after the caller
     * notifies the adapter.
     */
    ShortItemAdapter(List<String> items, ItemListener mListener) {
        this.mItems = items;
        this.mListener = mListener;

    }

    @Override
    public ShortItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortItemAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ShortItemAdapter.ViewHolder holder, int position) {
        holder.setData(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    interface ItemListener {
        void onItemClick(String item);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        String item;
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textView = itemView.findViewById(R.id.textView);
        }

        void setData(String item) {
            this.item = item;

            textView.setText(item);
        }

        @Override
        public void onClick(View view) {
            // With a null listener, clicks do nothing.
            if (mListener != null) mListener.onItemClick(item);
        }
    }
}
