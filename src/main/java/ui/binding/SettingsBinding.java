/*
 * Binds the settings layout into a typed holder that exposes two radio groups, seven icons, a
 * container, seven radio options, a mode group with one option, a footer text and a button.
 * inflate builds the layout from R.layout.settings, attaches it if asked, and then passes the root
 * to bind. bind looks up all twenty-one children by ID, one after another, and builds the holder
 * only when every lookup returns non-null. Otherwise it throws a NullPointerException that names
 * the first missing ID. Several fields are bound to IDs whose names differ from the field names,
 * so the ID, not the field name, decides which view a field holds.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.mastermind.R;

public final class SettingsBinding {
    public final RadioGroup notInPlaceGroup;
    /**
     * Holds the view with ID theme_group, which is checked second, right after mode_group.
     */
    public final RadioGroup inPlaceGroup;
    /**
     * icon1 to icon7 map one to one to the IDs icon1 to icon7 and are looked up in that order.
     */
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    /**
     * Bound to the ID extra_container, which is checked after all seven icons and before the radio
     * options.
     */
    public final LinearLayout extraContainer;
    /**
     * radioOption1 to radioOption7 hold the IDs option1 to option7, in that order.
     */
    public final RadioButton radioOption1;
    public final RadioButton radioOption2;
    public final RadioButton radioOption3;
    public final RadioButton radioOption4;
    public final RadioButton radioOption5;
    public final RadioButton radioOption6;
    public final RadioButton radioOption7;
    /**
     * Holds the ID theme_mode_group, not mode_group; mode_group goes to notInPlaceGroup.
     */
    public final RadioGroup modeGroup;
    /**
     * Bound to the ID option_mode, which is looked up right after theme_mode_group.
     */
    public final RadioButton modeOption;
    public final TextView footerText;
    /**
     * Declared as a plain Button; the ID it is bound to is resolved in bind.
     */
    public final Button startButton;
    /**
     * Always the view that was passed to bind, already cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so the only way to get an instance is through bind, after bind has checked each of
     * the twenty-one views for null.
     */
    private SettingsBinding(RelativeLayout rootView, RadioGroup notInPlaceGroup, RadioGroup inPlaceGroup, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, LinearLayout extraContainer, RadioButton radioOption1, RadioButton radioOption2, RadioButton radioOption3, RadioButton radioOption4, RadioButton radioOption5, RadioButton radioOption6, RadioButton radioOption7, RadioGroup modeGroup, RadioButton modeOption, TextView footerText, Button startButton) {
        this.rootView = rootView;
        this.notInPlaceGroup = notInPlaceGroup;
        this.inPlaceGroup = inPlaceGroup;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.extraContainer = extraContainer;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.radioOption5 = radioOption5;
        this.radioOption6 = radioOption6;
        this.radioOption7 = radioOption7;
        this.modeGroup = modeGroup;
        this.modeOption = modeOption;
        this.footerText = footerText;
        this.startButton = startButton;
    }

    /**
     * Returns the root that inflate created, or the view that the caller passed to bind.
     */
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Unlike HomeBinding, this class has no one-argument overload, so callers always pass a
     * parent; that parent may be null only when attachToParent is false, because addView is called
     * on it otherwise.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root joins parent only through the
        // addView below; the parent, when present, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    /**
     * Each child has its own nested check, so the first null stops the chain. The matching else
     * branch stores that child's ID in id, and only the innermost success path returns an
     * instance.
     */
    public static SettingsBinding bind(View rootView) {
        // Left unassigned on the success path; each failing branch sets it before the single throw
        // at the end.
        int id;
        // notInPlaceGroup is bound to the view with ID mode_group, and a miss here reports
        // mode_group.
        RadioGroup notInPlaceGroup = ViewBindings.findChildViewById(rootView, R.id.mode_group);
        if (notInPlaceGroup != null) {
            // inPlaceGroup is bound to the view with ID theme_group.
            RadioGroup inPlaceGroup = ViewBindings.findChildViewById(rootView, R.id.theme_group);
            if (inPlaceGroup != null) {
                // Each lookup's generic result is cast to the declared type on assignment, so a
                // view of another class under this ID throws ClassCastException rather than
                // NullPointerException.
                ImageView icon1 = ViewBindings.findChildViewById(rootView, R.id.icon1);
                if (icon1 != null) {
                    ImageView icon2 = ViewBindings.findChildViewById(rootView, R.id.icon2);
                    if (icon2 != null) {
                        ImageView icon3 = ViewBindings.findChildViewById(rootView, R.id.icon3);
                        if (icon3 != null) {
                            ImageView icon4 = ViewBindings.findChildViewById(rootView, R.id.icon4);
                            if (icon4 != null) {
                                ImageView icon5 = ViewBindings.findChildViewById(rootView, R.id.icon5);
                                if (icon5 != null) {
                                    ImageView icon6 = ViewBindings.findChildViewById(rootView, R.id.icon6);
                                    if (icon6 != null) {
                                        ImageView icon7 = ViewBindings.findChildViewById(rootView, R.id.icon7);
                                        if (icon7 != null) {
                                            // extraContainer is also required, so if it is removed
                                            // from the layout, bind fails even when all the icons
                                            // and groups are present.
                                            LinearLayout extraContainer = ViewBindings.findChildViewById(rootView, R.id.extra_container);
                                            if (extraContainer != null) {
                                                // Example: if option1 to option3 are present but
                                                // option4 is missing, option5 to option7 are never
                                                // looked up and the message names option4.
                                                RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, R.id.option1);
                                                if (radioOption1 != null) {
                                                    RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, R.id.option2);
                                                    if (radioOption2 != null) {
                                                        RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, R.id.option3);
                                                        if (radioOption3 != null) {
                                                            RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, R.id.option4);
                                                            if (radioOption4 != null) {
                                                                RadioButton radioOption5 = ViewBindings.findChildViewById(rootView, R.id.option5);
                                                                if (radioOption5 != null) {
                                                                    RadioButton radioOption6 = ViewBindings.findChildViewById(rootView, R.id.option6);
                                                                    if (radioOption6 != null) {
                                                                        RadioButton radioOption7 = ViewBindings.findChildViewById(rootView, R.id.option7);
                                                                        if (radioOption7 != null) {
                                                                            // This lookup is required like all the others; this
                                                                            // binding has no optional views.
                                                                            RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, R.id.theme_mode_group);
                                                                            if (modeGroup != null) {
                                                                                RadioButton modeOption = ViewBindings.findChildViewById(rootView, R.id.option_mode);
                                                                                if (modeOption != null) {
                                                                                    TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footer_text);
                                                                                    if (footerText != null) {
                                                                                        // startButton is bound to ID save_button.
                                                                                        Button startButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
                                                                                        if (startButton != null) {
                                                                                            // The arguments must follow the constructor's
                                                                                            // parameter order; many parameters share a type, so
                                                                                            // two swapped views would still compile but land in
                                                                                            // the wrong fields.
                                                                                            return new SettingsBinding((RelativeLayout) rootView, notInPlaceGroup, inPlaceGroup, icon1, icon2, icon3, icon4, icon5, icon6, icon7, extraContainer, radioOption1, radioOption2, radioOption3, radioOption4, radioOption5, radioOption6, radioOption7, modeGroup, modeOption, footerText, startButton);
                                                                                        }
                                                                                        // Reached when only save_button was missing, after
                                                                                        // every other lookup succeeded.
                                                                                        id = R.id.save_button;
                                                                                    } else {
                                                                                        id = R.id.footer_text;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.option_mode;
                                                                                }
                                                                            } else {
                                                                                id = R.id.theme_mode_group;
                                                                            }
                                                                        } else {
                                                                            id = R.id.option7;
                                                                        }
                                                                    } else {
                                                                        id = R.id.option6;
                                                                    }
                                                                } else {
                                                                    id = R.id.option5;
                                                                }
                                                            } else {
                                                                id = R.id.option4;
                                                            }
                                                        } else {
                                                            id = R.id.option3;
                                                        }
                                                    } else {
                                                        id = R.id.option2;
                                                    }
                                                } else {
                                                    id = R.id.option1;
                                                }
                                            } else {
                                                id = R.id.extra_container;
                                            }
                                        } else {
                                            id = R.id.icon7;
                                        }
                                    } else {
                                        id = R.id.icon6;
                                    }
                                } else {
                                    id = R.id.icon5;
                                }
                            } else {
                                id = R.id.icon4;
                            }
                        } else {
                            id = R.id.icon3;
                        }
                    } else {
                        id = R.id.icon2;
                    }
                } else {
                    id = R.id.icon1;
                }
            } else {
                id = R.id.theme_group;
            }
        } else {
            // The outermost miss: if mode_group is absent, no other ID has been checked yet.
            id = R.id.mode_group;
        }
        // getResourceName turns the recorded integer ID back into a package:id/name string, so the
        // message names the layout ID rather than the field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
