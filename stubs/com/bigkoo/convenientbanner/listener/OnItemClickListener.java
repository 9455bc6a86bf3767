// Stand-in for ConvenientBanner's OnItemClickListener, written from this app's calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
