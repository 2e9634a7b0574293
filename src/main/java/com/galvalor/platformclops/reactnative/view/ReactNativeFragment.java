/*
 * Shows the shared React root view as an overlay fragment on top of the activity's content and
 * takes it down again. Static helpers post to the UI thread, find the single fragment by a fixed
 * tag, and slide it in or out; the instance only returns the view it was handed through setView.
 * Hardware layers are turned on while each animation runs and turned off when it ends. Ending an
 * enter animation notifies JavaScript that the view is attached, while hiding or destroying the
 * fragment releases the root view through ReactNativeViewManager.
 */
package com.galvalor.platformclops.reactnative.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.ReactRootView;
import com.galvalor.platformclops.R;

public class ReactNativeFragment extends Fragment {
    /**
     * The tag marks the one fragment these helpers manage; a showFragment with a different view
     * removes whatever fragment holds it.
     */
    private static String FragmentTag = "PlatformClient";

    private ReactRootView reactRootView = null;

    public static void showFragment(FragmentActivity activity, ReactRootView reactRootView) {
        activity.runOnUiThread(() -> {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Fragment existingFragment = fragmentManager.findFragmentByTag(FragmentTag);
            // A fragment that already shows this root view stays: replacing it would hand the
            // view to a second fragment while the first one releases it.
            if(existingFragment != null && existingFragment.getView() == reactRootView) {
                return;
            }
            if(existingFragment != null) {
                transaction.remove(existingFragment);
            }

            // The new fragment is added over android.R.id.content rather than replacing it, so the
            // activity's own views stay beneath.
            ReactNativeFragment newFragment = new ReactNativeFragment();
            newFragment.setView(reactRootView);
            // Custom animations apply only to operations added after this call in the transaction,
            // so the removal above is not animated while the add slides in.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
            transaction.add(android.R.id.content, newFragment, FragmentTag);
            transaction.commit();
        });
    }

    public static void hideFragment(FragmentActivity activity) {
        activity.runOnUiThread(() -> {
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final Fragment existingFragment = fragmentManager.findFragmentByTag(FragmentTag);

            // Only a visible fragment is animated out; a hidden or absent one is left as it is and
            // the root view is not released here.
            if(existingFragment != null && existingFragment.isVisible()) {
                View fragmentView = existingFragment.getView();

                // The slide runs directly on the view instead of through a transaction, so release
                // and removal can wait until it ends.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // On completion the root view is released, the hardware layer dropped and
                        // the view hidden, so it stays off screen until the removal commits.
                        ReactNativeViewManager.releaseReactView(activity);
                        fragmentView.setLayerType(View.LAYER_TYPE_NONE, null);
                        fragmentView.setVisibility(View.GONE);

                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(existingFragment);
                        transaction.commit();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });

                // The view is made visible and laid out on a hardware layer before the slide
                // starts, so the animation has content to draw.
                fragmentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                fragmentView.setVisibility(View.VISIBLE);
                fragmentView.requestLayout();
                fragmentView.startAnimation(animation);
            }
        });
    }

    public void setView(ReactRootView reactRootView) {
        this.reactRootView = reactRootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns whatever setView supplied; if nothing was set this is null and the fragment has
        // no view.
        return this.reactRootView;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);

        // When the base class supplies no animation, the resource id from the transaction is
        // loaded instead, such as slide_in_right from showFragment.
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        }

        if (animation != null) {
            // Use a hardware layer while animating; the listener disables it once the animation is complete
            getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
            animation.setAnimationListener(getAnimationListener(enter));
        }

        return animation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the fragment by any path releases the shared root view; releaseReactView
        // ignores further calls once the view is cleared.
        ReactNativeViewManager.releaseReactView(getActivity());
    }

    private Animation.AnimationListener getAnimationListener(boolean enter) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                getView().setLayerType(View.LAYER_TYPE_NONE, null);

                // Only an entering animation announces attachment; an exit animation just drops
                // the layer.
                if (enter) {
                    ReactNativeViewManager.sendReactViewAttachedEvent();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        };
    }
}
