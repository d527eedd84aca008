/*
 * Shows one image from the app's raw resources, chosen by the name passed to create, and makes it
 * pinch-zoomable once it has loaded. create puts the name into the arguments bundle. onViewCreated
 * binds the image view, turns the name into a resource id and hands the id to Glide. Glide's
 * listener attaches a PhotoViewAttacher when the image is ready.
 */
package com.allalio.dysport.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.allalio.dysport.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class SMPCFragment extends Fragment {

    /**
     * Key for the image name in the arguments bundle; create writes it and onViewCreated reads it.
     */
    private static final String ARGS_PAGE_NAME = "args_page_name";

    @BindView(R.id.image_smpc) ImageView imageSMPC;

    /**
     * Build the fragment through this factory, because onViewCreated reads the name from the
     * arguments set here.
     */
    public static SMPCFragment create(String image) {
        SMPCFragment fragment = new SMPCFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PAGE_NAME, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // search for the layout
        return inflater.inflate(R.layout.item_smpc, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before the Glide call, since the listener and into both use
        // imageSMPC.
        ButterKnife.bind(this, view);

        String imageName = getArguments().getString(ARGS_PAGE_NAME);
        // getIdentifier returns 0 when no raw resource has this name.
        final int resourceID = getResources().getIdentifier(imageName, "raw", getActivity().getPackageName());

        // SIZE_ORIGINAL loads the image at full size instead of scaling it to the view, which
        // keeps detail for zooming.
        Glide.with(getActivity())
                .load(resourceID)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves Glide to handle the failure in its usual way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // here is the image, when it is loaded
                        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageSMPC);
                        // update makes the attacher recompute its scaling from the image view's
                        // current drawable and size.
                        photoViewAttacher.update();

                        // Returning false leaves Glide to put the drawable into imageSMPC itself.
                        return false;
                    }
                }).into(imageSMPC);
    }
}
