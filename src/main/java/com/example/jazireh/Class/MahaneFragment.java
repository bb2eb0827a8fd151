/*
 * A view-pager page that loads the image at a link into an ImageView with Glide, cropped to fill,
 * and reports each tap to a listener. The three-argument constructor supplies the context,
 * listener and link. When the framework recreates the page through the no-argument constructor,
 * onCreateView takes the host activity as both context and listener.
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

public class MahaneFragment extends Fragment {

    ImageView imageView;
    Context context;
    ViewPagerAdapterListener viewPagerAdapterListener;
    String whichMyket="";
    String link="";

    // The framework rebuilds a restored page with this one; onCreateView then takes the host
    // activity as context and listener.
    public MahaneFragment() {
    }

    public MahaneFragment(Context context,ViewPagerAdapterListener viewPagerAdapterListener, String link) {
        this.context = context;
        WhichMyket whichMyket1=new WhichMyket(context);
        whichMyket=whichMyket1.whichMyket;
        this.viewPagerAdapterListener=viewPagerAdapterListener;
        this.link=link;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null context means the no-argument constructor built this page. The cast throws
        // ClassCastException if the host activity does not implement ViewPagerAdapterListener.
        if (context == null) {
            context = getActivity();
            viewPagerAdapterListener = (ViewPagerAdapterListener) context;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.mahane_fragment,container,false);

        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        imageView= view.findViewById(R.id.fm_mahane_fragment);
        // DiskCacheStrategy.ALL caches both the original download and the cropped result, so
        // showing the page again reads from disk instead of the network.
        Glide.with(context)
                .load(link) // پشتیبانی از URL
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap reports the fixed tag "mahane"; the link is not passed to the
                // listener.
                viewPagerAdapterListener.clicked("mahane");
            }
        });

    }
}
