/*
 * A pager adapter that builds one page per PagerItem by inflating that item's layoutId. It uses
 * the inflated View itself as the page key.
 */
package app.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class SlidePagerAdapter extends PagerAdapter {
    public Context context;
    public List<PagerItem> pages;

    public SlidePagerAdapter(Context context, List<PagerItem> list) {
        this.context = context;
        this.pages = list;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // attachToRoot is false, so the page is added to the container on the next line, as a
        // PagerAdapter must do itself.
        View page = LayoutInflater.from(context).inflate(pages.get(position).layoutId, viewGroup, false);
        viewGroup.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // This works because instantiateItem returns the page view as its key.
        return view == obj;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // The cast holds because every key is the View added in instantiateItem.
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return pages.size();
    }
}
