/*
 * Binds the barrier_form layout: a ConstraintLayout root holding a barrier, a spacer, two text
 * views, a view stub and an included layout wrapped in its own ImageTitleBinding. inflate creates
 * the view tree and hands it to bind, which looks up each child by ID in a fixed order. bind
 * either returns a binding holding all of them or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds.Id;
import app.resources.ResourceIds.LayoutIds;

public final class BarrierFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageTitleBinding contentInclude;

  @NonNull
  public final Space spaceLayoutUnderChat;

  @NonNull
  public final AppCompatTextView tvNoticeBanner;

  @NonNull
  public final AppCompatTextView tvReplyChat;

  @NonNull
  public final ViewStub stub;

  private BarrierFormBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ImageTitleBinding contentInclude, @NonNull Space spacer,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ViewStub stub) {
    this.root = root;
    this.barrier = barrier;
    this.contentInclude = contentInclude;
    this.spaceLayoutUnderChat = spacer;
    this.tvNoticeBanner = titleText;
    this.tvReplyChat = subtitleText;
    this.stub = stub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BarrierFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrierFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.barrier_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrierFormBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set to each ID before it is looked up, so a break out of this block
    // leaves the missing one in id; for example, if the spacer is absent, id is Id.spacer and the
    // message names that resource.
    missingId: {
      id = Id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = Id.content_include;
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      // The included view is wrapped right away, so any exception from ImageTitleBinding.bind
      // propagates before the later children are checked.
      ImageTitleBinding binding_contentInclude = ImageTitleBinding.bind(contentInclude);

      id = Id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Id.title_text ends up in tvNoticeBanner and Id.subtitle_text in tvReplyChat; the
      // constructor's parameter order is what maps each view to its field.
      id = Id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Id.form_stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or this cast
      // throws.
      return new BarrierFormBinding((ConstraintLayout) rootView, barrier, binding_contentInclude,
          spacer, titleText, subtitleText, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
