/*
 * Two callbacks reporting a click or long click at a list position.
 */
package com.elrotix.rojgarsangi.implement;

import android.view.View;

public interface RecyclerViewClickListener {
    public void onClick(View view, int position);

    public void onLongClick(View view, int position);
}
