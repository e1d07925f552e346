/*
 * Supplies a ViewPager with one ImageView per entry in urls, creating each page on demand and
 * removing it when the pager discards it. The object returned from instantiateItem is the
 * ImageView itself, which destroyItem later casts back and removes.
 */
package app.pelnodex.features.detail;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import h.o.c.g;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {
    /**
     * Starts empty, so getCount returns 0 until a list is assigned. Assigning this field does not
     * notify the pager on its own.
     */
    public List<String> urls = Collections.emptyList();

    @Override
    public int getCount() {
        return this.urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object any) {
        if (view == null) {
            g.a("view");
            throw null;
        }
        if (any == null) {
            g.a("any");
            throw null;
        }
        return g.a(any, view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container == null) {
            g.a("container");
            throw null;
        }
        // The view is added to the container before the URL is checked, so an .svg entry still
        // gets a page, just an empty one.
        ImageView imageView = new ImageView(container.getContext());
        container.addView(imageView);
        String str = this.urls.get(position);
        if (str == null) {
            g.a("url");
            throw null;
        }
        // SVG images are not loaded
        if (!str.endsWith(".svg")) {
            // Glide ties the request to the ImageView and center-crops it. For example, an 800x400
            // image in a 400x400 view keeps scale 1 and shows its middle region from x=200 to
            // x=600.
            RequestBuilder<Drawable> request = Glide.with(imageView).load(str);
            RequestOptions options = new RequestOptions().centerCrop();
            g.a(options, "centerCrop()");
            request.apply(options).into(imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object any) {
        if (container == null) {
            g.a("container");
            throw null;
        }
        if (any == null) {
            g.a("any");
            throw null;
        }
        // Removes the same ImageView that instantiateItem returned for this position.
        container.removeView((View) any);
    }
}
