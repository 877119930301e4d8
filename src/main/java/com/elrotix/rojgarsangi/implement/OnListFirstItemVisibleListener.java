package com.elrotix.rojgarsangi.implement;

//Reports whether the first item of the list is visible
public interface OnListFirstItemVisibleListener {
    /**
     * positionForFilterDialog is passed along for the receiving fragment to use with its filter
     * dialog.
     */
    void sendDataToFragmentOnFirstItemVisible(boolean isFirstItemVisible, int positionForFilterDialog);
}
