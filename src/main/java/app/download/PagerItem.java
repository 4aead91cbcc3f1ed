package app.download;

/**
 * One page of SlidePagerAdapter: the layout it inflates.
 */
public final class PagerItem {
    public final int layoutId;

    public PagerItem(int layoutId) {
        this.layoutId = layoutId;
    }
}
