/*
 * Renders a pager page as one URL-loaded image and forwards taps to a listener with the tag
 * "sishmahe". The listener, context and link come from the three-argument constructor, or from the
 * host activity when the framework restores the page. onCreateView inflates the layout and hands
 * it to setupViews, which starts the image load and installs the click handler.
 */
package com.example.jazireh.Class;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.jazireh.R;

public class SheshMaheFragment extends Fragment {
    String whichMyket = "";
    String link = "";

    ViewPagerAdapterListener viewPagerAdapterListener;

    Context context;

    // The framework rebuilds a restored page with this one; onCreateView then takes the host
    // activity as context and listener.
    public SheshMaheFragment() {
    }

    /**
     * The context is read by WhichMyket here and is reused later for inflation and image loading,
     * so it must stay valid while the page is shown.
     */
    public SheshMaheFragment(Context context, ViewPagerAdapterListener viewPagerAdapterListener, String link) {
        this.context = context;
        WhichMyket whichMyket1 = new WhichMyket(context);
        this.whichMyket = whichMyket1.whichMyket;
        this.viewPagerAdapterListener = viewPagerAdapterListener;
        this.link = link;
    }

    ImageView imageView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A restored page arrives with no context, so the activity is cast to the listener type
        // and a host that does not implement it fails with ClassCastException.
        if (context == null) {
            context = getActivity();
            viewPagerAdapterListener = (ViewPagerAdapterListener) context;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.sheshmahe_fragment, container, false);

        setupViews(v);

        return v;
    }

    private void setupViews(View v)
    {
        imageView = (ImageView) v.findViewById(R.id.fm_sheshmahe_fragment);

        // Disk caching covers both the fetched bytes and the center-cropped result, avoiding a
        // second download on revisit.
        Glide.with(context).load(link)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives exactly "sishmahe", so any matching on its side must use
                // that spelling.
                viewPagerAdapterListener.clicked("sishmahe");
            }
        });
    }
}
