// Stand-in for ConvenientBanner's CBViewHolderCreator, written from this app's calls.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
