/*
 * Displays a drawable, chosen by resource id, in a touch-zoomable image view with zoom capped at
 * three times. newInstance stores the id in the arguments. onViewCreated binds the view and then
 * loads the drawable into it.
 */
package com.allalio.dysport.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalio.dysport.R;
import com.allalio.dysport.view.TouchImageView;

public class ZoomableImageFragment extends Fragment {

    private static final String ARGS_RESOURCE_ID = "ResourceToDisplay";

    @BindView(R.id.image_holder) TouchImageView touchImageView;

    /**
     * Build the fragment through this factory so its arguments carry the id that onViewCreated
     * reads.
     */
    public static ZoomableImageFragment newInstance(int id) {
        ZoomableImageFragment fragment = new ZoomableImageFragment();
        Bundle args = new Bundle();
        // The int is boxed to an Integer here, so getInt below can still read it back as an int.
        args.putSerializable(ARGS_RESOURCE_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // search for the layout
        return inflater.inflate(R.layout.zoomable_image_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get the image view
        ButterKnife.bind(this, view);

        // Without arguments or a context, nothing is set and the view stays empty.
        if(getArguments() != null && getContext() != null) {
            //Retrieve image id from arguements
            int id = getArguments().getInt(ARGS_RESOURCE_ID);
            touchImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), id));
            // 3f caps zooming at three times the fitted size.
            touchImageView.setMaxZoom(3f);
        }

    }

}
