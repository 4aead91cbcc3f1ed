package app.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class SlidePagerAdapter extends k1.a_2 {
    public Context context;
    public List<PagerItem> pages;

    public SlidePagerAdapter(Context context, List<PagerItem> list) {
        this.context = context;
        this.pages = list;
    }

    @Override
    public final void a(ViewGroup viewGroup, Object obj) {
        // obj must be a View, or the cast throws ClassCastException.
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int b() {
        return pages.size();
    }
}
