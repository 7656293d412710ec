/*
 * Binds the form_screen layout: a FrameLayout root holding three text inputs, a constraint layout,
 * a linear section, a nested scroll view and eight text labels. inflate builds the tree and hands
 * its root to bind, which looks up each child by ID in a fixed order and builds the binding only
 * when all fourteen are found. The first ID that finds no view ends the lookups and is reported by
 * its resource name in a NullPointerException. The root must be a FrameLayout, or the final cast
 * throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Fields label1 through label8 hold the views with IDs first_label through eighth_label, in that
   * order.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  /**
   * Takes every view already checked non-null by bind; nothing here validates them again.
   */
  private FormScreenBinding(@NonNull FrameLayout rootView, @NonNull EditText nameInput,
      @NonNull EditText emailInput, @NonNull EditText phoneInput,
      @NonNull ConstraintLayout formLayout, @NonNull LinearLayout sectionLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.formLayout = formLayout;
    this.sectionLayout = sectionLayout;
    this.scrollView = scrollView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order of the fields, name_input first and eighth_label last, and id is
   * reassigned before each so that it always holds the ID being tried when a lookup fails.
   */
  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view jumps to the error below.
    int id;
    // The labeled block lets every failed lookup share one error path: a break skips the return
    // and lands on the message code, with id still set. For example, if the inputs are found but
    // form_layout is absent, id is form_layout at the break and the section, scroll and label
    // lookups never run.
    missingId: {
      id = R.id.name_input;
      // The generic return type is inferred from the local's type, so a view with this ID but
      // another class fails with ClassCastException instead of returning null.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.form_layout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.sixth_label;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.seventh_label;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.eighth_label;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast to FrameLayout is the last
      // check.
      return new FormScreenBinding((FrameLayout) rootView, nameInput, emailInput, phoneInput,
          formLayout, sectionLayout, scrollView, label1, label2, label3, label4, label5, label6,
          label7, label8);
    }
    // The local name matches the block label without clashing, as Java keeps labels apart from
    // variables; getResourceName turns the numeric ID into a full name ending in id/ and the
    // entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and keeps the returned
    // view as the root for bind; addView then attaches it on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
