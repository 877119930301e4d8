/*
 * Adapts a list of SpinnerItem entries for a Spinner that allows several choices. Position 0 is a
 * header row with no item, and positions 1 to n map to allItems at index position - 1, which is
 * why getCount adds one and getItem returns null for 0. The selection lives in the Set the caller
 * passes in and keeps: the adapter reads it to set each check box and writes to it when the user
 * toggles one, so the caller sees the choice without any callback.
 */
package com.elrotix.rojgarsangi.jobseeker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elrotix.rojgarsangi.R;

import java.util.List;
import java.util.Set;

/**
 * Spinner adapter for a choice of several items: the closed spinner shows the header text (a
 * TextView, as the registration's check casts it); in the drop-down the first row shows the header
 * text, every other row an item with a check box; checking a row puts its item into the caller's
 * set, unchecking takes it out.
 */
class CheckableSpinnerAdapter<T> extends BaseAdapter {

    /**
     * Pairs the value stored in the selection set with the label shown in the drop-down.
     */
    static class SpinnerItem<T> {
        private final T item;
        private final String text;

        SpinnerItem(T item, String text) {
            this.item = item;
            this.text = text;
        }
    }

    private final Context context;
    private final String headerText;
    private final List<SpinnerItem<T>> allItems;
    private final Set<T> selectedItems;

    CheckableSpinnerAdapter(Context context, String headerText, List<SpinnerItem<T>> allItems, Set<T> selectedItems) {
        this.context = context;
        this.headerText = headerText;
        this.allItems = allItems;
        this.selectedItems = selectedItems;
    }

    @Override
    public int getCount() {
        // One extra row for the header: three items give four rows.
        return allItems.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 2 returns allItems.get(1).item; the header at 0 has no item.
        return position == 0 ? null : allItems.get(position - 1).item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Whatever position the spinner selects, the closed spinner shows the header text, because
        // the choice is held in the set and not in the selected position.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
        view.setText(headerText);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.checkable_spinner_item, parent, false);
        TextView text = view.findViewById(R.id.text);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        // The listener is cleared before setChecked on a recycled view; otherwise the previous
        // row's listener would fire and add or remove that row's item.
        checkBox.setOnCheckedChangeListener(null);
        if (position == 0) {
            text.setText(headerText);
            // A recycled header view that is later reused for an item row gets its check box back
            // through setVisibility(VISIBLE) below.
            checkBox.setVisibility(View.GONE);
            return view;
        }
        final SpinnerItem<T> spinnerItem = allItems.get(position - 1);
        text.setText(spinnerItem.text);
        checkBox.setVisibility(View.VISIBLE);
        // Check state is read from the set every time, so a row scrolled away and back keeps its
        // mark.
        checkBox.setChecked(selectedItems.contains(spinnerItem.item));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A Set ignores a second add of the same item, and removing an absent one
                    // changes nothing, so repeated toggles leave no duplicates.
                    selectedItems.add(spinnerItem.item);
                } else {
                    selectedItems.remove(spinnerItem.item);
                }
            }
        });
        return view;
    }
}
