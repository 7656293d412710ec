/*
 * Binds the frame_image layout. inflate builds the tree from R.layout.frame_image and passes the
 * root to bind. bind finds a content ConstraintLayout, a modal child view and four
 * AppCompatImageView children, and throws on the first one that is absent. The modal child is
 * wrapped by calling ModalWebViewBinding.bind on the found view, so its inner views are reached
 * through the modal field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ModalWebViewBinding modal;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  private FrameImageBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ModalWebViewBinding modal, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatImageView fourthImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.modal = modal;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frame_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_image_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frame_image_modal;
      // This is fetched as a plain View because it is handed to ModalWebViewBinding.bind rather
      // than stored directly.
      View modalView = ViewBindings.findChildViewById(rootView, id);
      if (modalView == null) {
        break missingId;
      }
      // This runs before the image lookups, so anything thrown by the modal's own bind surfaces
      // before the images are checked.
      ModalWebViewBinding modalBinding = ModalWebViewBinding.bind(modalView);

      id = R.id.frame_image_first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.frame_image_second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.frame_image_third_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.frame_image_fourth_image;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This cast happens only after all six children are found,
      // so a wrong root type shows up as ClassCastException rather than the missing-view error.
      return new FrameImageBinding((FrameLayout) rootView, contentLayout, modalBinding, firstImage,
          secondImage, thirdImage, fourthImage);
    }
    // id still holds the lookup that returned null. For example, it is frame_image_third_image if
    // the first two images were found but the third was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
