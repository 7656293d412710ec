/*
 * Binds the play_control_bar layout: a ConstraintLayout root holding a custom play control button,
 * three image icons, a custom seek bar, a title text and custom views for progress and total play
 * time. inflate builds the tree, then bind looks up each child by ID in field order and constructs
 * the binding only when all eight are found. The first missing ID stops the search and is reported
 * by resource name in a NullPointerException. The root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPlayControlButton;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomProgressPlayTimeTextView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomSeekBar;
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomTotalPlayTimeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayControlBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalreDexCustomPlayControlButton playButton;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final CalreDexCustomSeekBar seekBar;

  /**
   * titleText is bound to the ID control_title_text, not to a plain title ID.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CalreDexCustomProgressPlayTimeTextView progressTime;

  @NonNull
  public final CalreDexCustomTotalPlayTimeTextView totalTime;

  /**
   * Receives views that bind has already found; the constructor stores them without further
   * checks.
   */
  private PlayControlBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalreDexCustomPlayControlButton playButton,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull CalreDexCustomSeekBar seekBar,
      @NonNull AppCompatTextView titleText,
      @NonNull CalreDexCustomProgressPlayTimeTextView progressTime,
      @NonNull CalreDexCustomTotalPlayTimeTextView totalTime) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.progressTime = progressTime;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run play_button, icon_one, icon_two, icon_three, seek_bar, control_title_text,
   * progress_time, total_time; id is set before each so a failure always reports the ID just
   * tried.
   */
  @NonNull
  public static PlayControlBarBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view jumps to the error below.
    int id;
    // Every failed lookup breaks out of this block to the shared error code below the return. For
    // example, if the three icons are found but seek_bar is missing, id holds seek_bar at the
    // break and the title and time lookups are skipped.
    missingId: {
      id = R.id.play_button;
      // The result type comes from the local variable, so a view under this ID of another class
      // throws ClassCastException rather than being treated as missing.
      CalreDexCustomPlayControlButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      CalreDexCustomSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.control_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progress_time;
      CalreDexCustomProgressPlayTimeTextView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.total_time;
      CalreDexCustomTotalPlayTimeTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast of the root to ConstraintLayout is
      // the last possible failure.
      return new PlayControlBarBinding((ConstraintLayout) rootView, playButton, iconOne, iconTwo,
          iconThree, seekBar, titleText, progressTime, totalTime);
    }
    // The ID left in id at the break is turned into its full resource name so the exception names
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent provide layout params while inflate still returns the root for
    // bind; addView then attaches it when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.play_control_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
