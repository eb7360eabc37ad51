// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), not served by any registry.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
