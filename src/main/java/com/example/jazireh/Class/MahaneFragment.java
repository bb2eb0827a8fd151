package com.example.jazireh.Class;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import b3.p_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;
import com.example.jazireh.R;

/**
 * Shows one image loaded from link. A tap reports "mahane" to the listener.
 */
public class MahaneFragment extends Fragment {

    ImageView imageView;
    Context context;
    ViewPagerAdapterListener viewPagerAdapterListener;
    String whichMyket="";
    String link="";

    public MahaneFragment(Context context,ViewPagerAdapterListener viewPagerAdapterListener, String link) {
        this.context = context;
        WhichMyket whichMyket1=new WhichMyket(context);
        whichMyket=whichMyket1.whichMyket;
        this.viewPagerAdapterListener=viewPagerAdapterListener;
        this.link=link;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the context passed at construction rather than the inflater. attachToRoot
        // is false because the fragment manager adds the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.mahane_fragment,container,false);

        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        imageView= view.findViewById(R.id.fm_mahane_fragment);
        ((l_2) ((l_2) b_2.e(context)
                .o(link) // پشتیبانی از URL
                .e(p_2.a))
                .m())
                .v(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPagerAdapterListener.clicked("mahane");
            }
        });

    }
}
