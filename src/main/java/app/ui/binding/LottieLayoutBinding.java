/*
 * Binds the lottie_layout screen to public fields: a ConstraintLayout with seven ImageViews, an
 * inner content container, a Lottie animation view, a title text view and two ViewStubs. inflate
 * parses the layout and hands the root to bind. bind looks up all twelve children by id, stops at
 * the first absent one, and otherwise passes them by position to the private constructor. The
 * constructor's parameter names follow the layout ids while the fields carry different names, so
 * the id-to-field mapping appears only in the order of assignments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ResourceIds;

public final class LottieLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivServiceLogo;

  @androidx.annotation.NonNull
  public final ImageView ivRecommend;

  @androidx.annotation.NonNull
  public final ImageView ivBackJalvoVan;

  @androidx.annotation.NonNull
  public final ImageView ivPip;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final ImageView ivMore;

  @androidx.annotation.NonNull
  public final ImageView ivRotation;

  @androidx.annotation.NonNull
  public final ConstraintLayout content;

  /**
   * LottieAnimationView comes from the Lottie library; the binding only holds the reference and
   * starts no animation.
   */
  @androidx.annotation.NonNull
  public final LottieAnimationView lottieSeasonalServiceLogo;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Both stubs are kept as ViewStub references. Inflating one replaces it in the hierarchy, so the
   * field then points at a detached stub and the inflated view comes from the stub's inflate call.
   */
  @androidx.annotation.NonNull
  public final ViewStub landscapeStub;

  @androidx.annotation.NonNull
  public final ViewStub relatedLiveStub;

  private LottieLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView viewEnd, @androidx.annotation.NonNull ImageView viewLeft,
      @androidx.annotation.NonNull ImageView viewMare, @androidx.annotation.NonNull ImageView viewOdd,
      @androidx.annotation.NonNull ImageView viewVia, @androidx.annotation.NonNull ImageView viewWait,
      @androidx.annotation.NonNull ImageView viewWhat, @androidx.annotation.NonNull ConstraintLayout content,
      @androidx.annotation.NonNull LottieAnimationView imageView,
      @androidx.annotation.NonNull AppCompatTextView labelView, @androidx.annotation.NonNull ViewStub leftView,
      @androidx.annotation.NonNull ViewStub rightView) {
    this.rootView = rootView;
    // Mapping by position: view_end fills ivServiceLogo, view_left ivRecommend, view_mare
    // ivBackJalvoVan, view_odd ivPip, view_via ivClose, view_wait ivMore and view_what ivRotation.
    this.ivServiceLogo = viewEnd;
    this.ivRecommend = viewLeft;
    this.ivBackJalvoVan = viewMare;
    this.ivPip = viewOdd;
    this.ivClose = viewVia;
    this.ivMore = viewWait;
    this.ivRotation = viewWhat;
    this.content = content;
    // The lottie_view id fills lottieSeasonalServiceLogo, label_view fills tvTitle, and left_view
    // and right_view fill landscapeStub and relatedLiveStub.
    this.lottieSeasonalServiceLogo = imageView;
    this.tvTitle = labelView;
    this.landscapeStub = leftView;
    this.relatedLiveStub = rightView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LottieLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.Id.view_end;
      ImageView viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = ResourceIds.Id.view_left;
      ImageView viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = ResourceIds.Id.view_mare;
      ImageView viewMare = ViewBindings.findChildViewById(rootView, id);
      if (viewMare == null) {
        break missingId;
      }

      id = ResourceIds.Id.view_odd;
      ImageView viewOdd = ViewBindings.findChildViewById(rootView, id);
      if (viewOdd == null) {
        break missingId;
      }

      id = ResourceIds.Id.view_via;
      ImageView viewVia = ViewBindings.findChildViewById(rootView, id);
      if (viewVia == null) {
        break missingId;
      }

      id = ResourceIds.Id.view_wait;
      ImageView viewWait = ViewBindings.findChildViewById(rootView, id);
      if (viewWait == null) {
        break missingId;
      }

      id = ResourceIds.Id.view_what;
      ImageView viewWhat = ViewBindings.findChildViewById(rootView, id);
      if (viewWhat == null) {
        break missingId;
      }

      id = ResourceIds.Id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The local is named imageView but must be a LottieAnimationView; a plain ImageView under
      // lottie_view would throw ClassCastException on assignment.
      id = ResourceIds.Id.lottie_view;
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.Id.label_view;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIds.Id.left_view;
      ViewStub leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = ResourceIds.Id.right_view;
      ViewStub rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Seven consecutive ImageView arguments share a type, so only their order decides which
      // field each lands in; reordering here or in the constructor silently swaps the fields.
      return new LottieLayoutBinding((ConstraintLayout) rootView, viewEnd, viewLeft, viewMare,
          viewOdd, viewVia, viewWait, viewWhat, content, imageView, labelView, leftView, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static LottieLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LottieLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with attachToRoot false, because inflating with
    // attachment would return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(ResourceIds.LayoutIds.lottie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
