/*
 * Binds the scrolling form layout to typed fields. inflate turns the layout resource into a view
 * tree and passes its root to bind, which fetches three text inputs, three container views and
 * eight labels by id beneath the root. bind stores them, with the root cast to FrameLayout, in an
 * object of final fields. Lookups run in the order inputs, containers, labels, and the first
 * missing id ends bind with a NullPointerException that names it. A returned binding therefore has
 * every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

/**
 * Fields are public and final, so callers read the views directly off the binding but cannot
 * replace them; the root stays private and is reached through getRoot.
 */
public final class FormScrollBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final EditText titleInput;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final EditText tagInput;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    /**
     * Arguments are matched by position. Three EditText and eight TextView parameters share types,
     * so passing two of them in swapped order still compiles and wires the wrong views to those
     * fields.
     */
    private FormScrollBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull EditText titleInput,
        @NonNull EditText contentInput,
        @NonNull EditText tagInput,
        @NonNull ConstraintLayout formLayout,
        @NonNull LinearLayout buttonLayout,
        @NonNull NestedScrollView scrollView,
        @NonNull TextView labelOne,
        @NonNull TextView labelTwo,
        @NonNull TextView labelThree,
        @NonNull TextView labelFour,
        @NonNull TextView labelFive,
        @NonNull TextView labelSix,
        @NonNull TextView labelSeven,
        @NonNull TextView labelEight
    ) {
        this.rootLayout = rootLayout;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.tagInput = tagInput;
        this.formLayout = formLayout;
        this.buttonLayout = buttonLayout;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater builds no layout parameters for the root, so whatever
        // container later receives the view applies its own defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScrollBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot stays false even when attaching, so inflate returns the layout root and not
        // parent, which is what bind needs; parent, when given, still shapes the root's layout
        // parameters.
        View root = inflater.inflate(ResourceIds.LayoutIds.layout_form_scroll, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the view is added before
            // bind checks its children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScrollBinding bind(@NonNull View rootView) {
        // 1: input field ids
        int idTitleInput = ResourceIds.Id.nx_title_input;
        int idContentInput = ResourceIds.Id.nx_content_input;
        int idTagInput = ResourceIds.Id.nx_tag_input;

        // 2: content group ids
        int idFormLayout = ResourceIds.Id.nx_form_layout;
        int idButtonLayout = ResourceIds.Id.nx_button_layout;
        int idScrollView = ResourceIds.Id.nx_scroll_view;

        // 3: label ids
        int idLabelOne = ResourceIds.Id.nx_label_one;
        int idLabelTwo = ResourceIds.Id.nx_label_two;
        int idLabelThree = ResourceIds.Id.nx_label_three;
        int idLabelFour = ResourceIds.Id.nx_label_four;
        int idLabelFive = ResourceIds.Id.nx_label_five;
        int idLabelSix = ResourceIds.Id.nx_label_six;
        int idLabelSeven = ResourceIds.Id.nx_label_seven;
        int idLabelEight = ResourceIds.Id.nx_label_eight;

        // findChildViewById looks only below rootView and casts to the declared type. Since
        // EditText extends TextView, an EditText under a label id would pass the label's TextView
        // check. A plain TextView under an input id throws ClassCastException.
        EditText titleInput = ViewBindings.findChildViewById(rootView, idTitleInput); if (titleInput == null) throw missingId(rootView, idTitleInput);
        EditText contentInput = ViewBindings.findChildViewById(rootView, idContentInput); if (contentInput == null) throw missingId(rootView, idContentInput);
        EditText tagInput = ViewBindings.findChildViewById(rootView, idTagInput); if (tagInput == null) throw missingId(rootView, idTagInput);

        // The containers are required like the inputs. For example, a layout lacking
        // nx_button_layout fails here with a message naming that id, even though formLayout was
        // already found.
        ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, idFormLayout); if (formLayout == null) throw missingId(rootView, idFormLayout);
        LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, idButtonLayout); if (buttonLayout == null) throw missingId(rootView, idButtonLayout);
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, idScrollView); if (scrollView == null) throw missingId(rootView, idScrollView);

        // Each of the eight labels has its own id. If several are absent, only the first in the
        // order one to eight is reported.
        TextView labelOne = ViewBindings.findChildViewById(rootView, idLabelOne); if (labelOne == null) throw missingId(rootView, idLabelOne);
        TextView labelTwo = ViewBindings.findChildViewById(rootView, idLabelTwo); if (labelTwo == null) throw missingId(rootView, idLabelTwo);
        TextView labelThree = ViewBindings.findChildViewById(rootView, idLabelThree); if (labelThree == null) throw missingId(rootView, idLabelThree);
        TextView labelFour = ViewBindings.findChildViewById(rootView, idLabelFour); if (labelFour == null) throw missingId(rootView, idLabelFour);
        TextView labelFive = ViewBindings.findChildViewById(rootView, idLabelFive); if (labelFive == null) throw missingId(rootView, idLabelFive);
        TextView labelSix = ViewBindings.findChildViewById(rootView, idLabelSix); if (labelSix == null) throw missingId(rootView, idLabelSix);
        TextView labelSeven = ViewBindings.findChildViewById(rootView, idLabelSeven); if (labelSeven == null) throw missingId(rootView, idLabelSeven);
        TextView labelEight = ViewBindings.findChildViewById(rootView, idLabelEight); if (labelEight == null) throw missingId(rootView, idLabelEight);

        // The root is cast last, after all fourteen lookups. A root that is not a FrameLayout
        // fails here with ClassCastException, not the NullPointerException used for missing ids.
        return new FormScrollBinding(
            (FrameLayout) rootView,
            titleInput,
            contentInput,
            tagInput,
            formLayout,
            buttonLayout,
            scrollView,
            labelOne,
            labelTwo,
            labelThree,
            labelFour,
            labelFive,
            labelSix,
            labelSeven,
            labelEight
        );
    }

    /**
     * Builds but does not throw the exception; the callers throw it. getResourceName throws
     * Resources.NotFoundException instead if the id has no entry in the root's resources.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
