/*
 * Single no-argument callback signalling that more list items should load.
 */
package com.elrotix.rojgarsangi.implement;

public interface OnLoadMoreListener {
    void onLoadMore();
}
