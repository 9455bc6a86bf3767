/*
 * Adds only a factory to the web page fragment. newInstance packs the URL into the arguments under
 * "url", the key WebMsgDetailFragment.initView reads. Arguments are restored when the system
 * recreates a fragment, so the page survives that.
 */
package disk.micro.ui.fragment.market;

import android.os.Bundle;

import disk.micro.ui.fragment.message.WebMsgDetailFragment;

/**
 * A product's detail page in MarketDetailActivity's pager: its detail URL in a web view.
 */
public class MarketDetailFragment extends WebMsgDetailFragment {
    public static MarketDetailFragment newInstance(String url) {
        MarketDetailFragment fragment = new MarketDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }
}
