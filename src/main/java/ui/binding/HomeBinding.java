/*
 * Binds the home layout into a typed holder whose public fields give direct access to its child
 * views. inflate creates the layout from R.layout.home, attaches it to the parent if asked, and
 * then calls bind. bind looks up each of the eight required children by ID in a fixed order, and
 * builds the holder only when every lookup succeeds. On the first lookup that fails, it throws a
 * NullPointerException naming that resource ID, so a HomeBinding instance always holds non-null
 * views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.yandex.mobile.ads.banner.BannerAdView;

import androidx.viewbinding.ViewBindings;

import com.app.mastermind.R;

public final class HomeBinding {
    public final LinearLayout container;
    /**
     * Bound to the ID AdBanner, the only capitalized ID among this layout's lookups.
     */
    public final BannerAdView adBanner;
    public final ImageView logoImage;
    public final ImageView avatarImage;
    public final FloatingActionButton fab;
    public final TabLayout tabs;
    public final TextView titleText;
    public final ViewPager pager;
    /**
     * Kept private and returned through getRootView; bind casts the view it is given to
     * RelativeLayout, so the layout root must be a RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind, which passes each view only after it has checked
     * that view for null.
     */
    private HomeBinding(RelativeLayout rootView, LinearLayout container, BannerAdView adBanner, ImageView logoImage, ImageView avatarImage, FloatingActionButton fab, TabLayout tabs, TextView titleText, ViewPager pager) {
        this.rootView = rootView;
        this.container = container;
        this.adBanner = adBanner;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.fab = fab;
        this.tabs = tabs;
        this.titleText = titleText;
        this.pager = pager;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the returned root is not part of any view hierarchy.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the parent still supplies the root's layout
        // params, and the addView below does the attaching. When attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Uses one nested check per child, so the first null ends the chain and the later IDs are
     * never looked up. The else branch for that child records its ID for the error message.
     */
    public static HomeBinding bind(View rootView) {
        int id;
        // A missing container skips all seven remaining lookups, and the error names container.
        LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            BannerAdView adBanner = ViewBindings.findChildViewById(rootView, R.id.AdBanner);
            if (adBanner != null) {
                ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logo_image);
                if (logoImage != null) {
                    ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatar_image);
                    if (avatarImage != null) {
                        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
                        if (fab != null) {
                            TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
                            if (tabs != null) {
                                TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
                                if (titleText != null) {
                                    ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
                                    if (pager != null) {
                                        // Reached only when all eight lookups returned non-null;
                                        // the cast throws ClassCastException if the root is not a
                                        // RelativeLayout.
                                        return new HomeBinding((RelativeLayout) rootView, container, adBanner, logoImage, avatarImage, fab, tabs, titleText, pager);
                                    }
                                    // Control reaches here when only pager was missing; each outer
                                    // else likewise records the ID of its own child.
                                    id = R.id.pager;
                                } else {
                                    id = R.id.title_text;
                                }
                            } else {
                                id = R.id.tabs;
                            }
                        } else {
                            id = R.id.fab;
                        }
                    } else {
                        id = R.id.avatar_image;
                    }
                } else {
                    id = R.id.logo_image;
                }
            } else {
                id = R.id.AdBanner;
            }
        } else {
            id = R.id.container;
        }
        // getResourceName turns the recorded integer ID back into a package:id/name string, for
        // example ending in id/fab, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
