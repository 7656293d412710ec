/*
 * Binds the inflated live overlay layout to typed references for 45 child views, including a
 * nested ImageTextBinding2 for the banner and three ViewStubs. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by resource ID in the order the
 * fields are declared and casts it to the field's type. The first lookup that returns null ends
 * binding with a NullPointerException naming that ID, so a constructed instance never holds a null
 * field. Only bind calls the private constructor, and it does so only once every lookup has
 * succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.navercorp.android.selective.livecommerceviewer.ui.common.view.CalreDexLikeLottieView;

import app.resources.ResourceIds;

public final class LiveOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView image6;

    @NonNull
    public final ImageView image7;

    @NonNull
    public final ImageView image8;

    @NonNull
    public final ImageView image9;

    @NonNull
    public final ImageView image10;

    @NonNull
    public final ImageView image11;

    @NonNull
    public final ImageView image12;

    /**
     * Found through the liveContainer ID rather than an ID named container, so a missing-view
     * error for this field names liveContainer.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CardView card;

    @NonNull
    public final LottieAnimationView lottieAnimation1;

    @NonNull
    public final LottieAnimationView lottieAnimation2;

    @NonNull
    public final Space spacer1;

    @NonNull
    public final Space spacer2;

    @NonNull
    public final Space spacer3;

    @NonNull
    public final TextView text1;

    /**
     * Typed AppCompatTextView while text1 and several others are plain TextView; bind casts to
     * exactly these types, so the view at this ID must be that class.
     */
    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final AppCompatTextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final AppCompatTextView text7;

    @NonNull
    public final TextView text8;

    @NonNull
    public final TextView text9;

    @NonNull
    public final AppCompatTextView text10;

    @NonNull
    public final TextView text11;

    @NonNull
    public final ConstraintLayout layoutA;

    @NonNull
    public final ConstraintLayout layoutB;

    @NonNull
    public final CardView card2;

    @NonNull
    public final ConstraintLayout layoutC;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * bind casts the view found at the likeAnimation ID to this custom Lottie-based type, so the
     * layout must declare that class at this ID.
     */
    @NonNull
    public final CalreDexLikeLottieView likeAnimation;

    @NonNull
    public final ConstraintLayout layoutD;

    @NonNull
    public final LottieAnimationView lottieAnimation3;

    @NonNull
    public final LottieAnimationView lottieAnimation4;

    @NonNull
    public final ConstraintLayout layoutE;

    /**
     * Holds the ImageTextBinding2 built from the view at the banner ID, not the view itself.
     */
    @NonNull
    public final ImageTextBinding2 banner;

    /**
     * Holds the stub as found when bind ran; once a ViewStub is inflated it removes itself from
     * the hierarchy, so this reference then points at a detached stub, not at the inflated
     * content.
     */
    @NonNull
    public final ViewStub viewStub1;

    @NonNull
    public final ViewStub viewStub2;

    @NonNull
    public final ViewStub viewStub3;

    /**
     * Receives arguments that bind has already null-checked, and stores them without further
     * checks.
     */
    private LiveOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
            @NonNull ImageView image7, @NonNull ImageView image8, @NonNull ImageView image9,
            @NonNull ImageView image10, @NonNull ImageView image11, @NonNull ImageView image12,
            @NonNull ConstraintLayout container, @NonNull CardView card,
            @NonNull LottieAnimationView lottieAnimation1,
            @NonNull LottieAnimationView lottieAnimation2, @NonNull Space spacer1,
            @NonNull Space spacer2, @NonNull Space spacer3, @NonNull TextView text1,
            @NonNull AppCompatTextView text2, @NonNull TextView text3,
            @NonNull AppCompatTextView text4, @NonNull TextView text5, @NonNull TextView text6,
            @NonNull AppCompatTextView text7, @NonNull TextView text8, @NonNull TextView text9,
            @NonNull AppCompatTextView text10, @NonNull TextView text11,
            @NonNull ConstraintLayout layoutA, @NonNull ConstraintLayout layoutB,
            @NonNull CardView card2, @NonNull ConstraintLayout layoutC, @NonNull View divider1,
            @NonNull View divider2, @NonNull CalreDexLikeLottieView likeAnimation,
            @NonNull ConstraintLayout layoutD, @NonNull LottieAnimationView lottieAnimation3,
            @NonNull LottieAnimationView lottieAnimation4, @NonNull ConstraintLayout layoutE,
            @NonNull ImageTextBinding2 banner, @NonNull ViewStub viewStub1,
            @NonNull ViewStub viewStub2, @NonNull ViewStub viewStub3) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.image10 = image10;
        this.image11 = image11;
        this.image12 = image12;
        this.container = container;
        this.card = card;
        this.lottieAnimation1 = lottieAnimation1;
        this.lottieAnimation2 = lottieAnimation2;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.spacer3 = spacer3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.card2 = card2;
        this.layoutC = layoutC;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.likeAnimation = likeAnimation;
        this.layoutD = layoutD;
        this.lottieAnimation3 = lottieAnimation3;
        this.lottieAnimation4 = lottieAnimation4;
        this.layoutE = layoutE;
        this.banner = banner;
        this.viewStub1 = viewStub1;
        this.viewStub2 = viewStub2;
        this.viewStub3 = viewStub3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static LiveOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no layout params from a container, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(ResourceIds.LayoutIds.liveOverlay, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveOverlayBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so a break out of this labeled block
        // leaves it on the view that was missing for the message at the end.
        missingId: {
            // Lookups start with image1 and follow field order. When several views are missing,
            // only the first in this order is reported: if image3 and text1 are both absent, the
            // message names image3.
            id = ResourceIds.Id.image1;
            // Searches the views under rootView; the cast throws ClassCastException if the view
            // found is not an ImageView.
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image2;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image3;
            ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image4;
            ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image5;
            ImageView image5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image6;
            ImageView image6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image7;
            ImageView image7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image8;
            ImageView image8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image8 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image9;
            ImageView image9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image9 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image10;
            ImageView image10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image10 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image11;
            ImageView image11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image11 == null) {
                break missingId;
            }

            id = ResourceIds.Id.image12;
            ImageView image12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image12 == null) {
                break missingId;
            }

            // The one lookup whose ID name differs from its field name: a null result reports
            // liveContainer.
            id = ResourceIds.Id.liveContainer;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.Id.card;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = ResourceIds.Id.lottieAnimation1;
            LottieAnimationView lottieAnimation1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.lottieAnimation2;
            LottieAnimationView lottieAnimation2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation2 == null) {
                break missingId;
            }

            id = ResourceIds.Id.spacer1;
            Space spacer1 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spacer1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.spacer2;
            Space spacer2 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spacer2 == null) {
                break missingId;
            }

            id = ResourceIds.Id.spacer3;
            Space spacer3 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spacer3 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text1;
            TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text2;
            // The view must be an AppCompatTextView; a plain TextView at this ID passes the null
            // check but fails this cast with ClassCastException.
            AppCompatTextView text2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text3;
            TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text4;
            AppCompatTextView text4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text5;
            TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text6;
            TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text7;
            AppCompatTextView text7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text8;
            TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text9;
            TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text10;
            AppCompatTextView text10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text10 == null) {
                break missingId;
            }

            id = ResourceIds.Id.text11;
            TextView text11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
                break missingId;
            }

            id = ResourceIds.Id.layoutA;
            ConstraintLayout layoutA = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutA == null) {
                break missingId;
            }

            id = ResourceIds.Id.layoutB;
            ConstraintLayout layoutB = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) {
                break missingId;
            }

            id = ResourceIds.Id.card2;
            CardView card2 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = ResourceIds.Id.layoutC;
            ConstraintLayout layoutC = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutC == null) {
                break missingId;
            }

            id = ResourceIds.Id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = ResourceIds.Id.likeAnimation;
            // Same cast rule for the custom like-animation view: a view of another class at this
            // ID throws ClassCastException rather than the missing-view error.
            CalreDexLikeLottieView likeAnimation = (CalreDexLikeLottieView) ViewBindings.findChildViewById(rootView, id);
            if (likeAnimation == null) {
                break missingId;
            }

            id = ResourceIds.Id.layoutD;
            ConstraintLayout layoutD = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutD == null) {
                break missingId;
            }

            id = ResourceIds.Id.lottieAnimation3;
            LottieAnimationView lottieAnimation3 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation3 == null) {
                break missingId;
            }

            id = ResourceIds.Id.lottieAnimation4;
            LottieAnimationView lottieAnimation4 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation4 == null) {
                break missingId;
            }

            id = ResourceIds.Id.layoutE;
            ConstraintLayout layoutE = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutE == null) {
                break missingId;
            }

            id = ResourceIds.Id.banner;
            // Only the banner's presence is checked here; its own children are then handled by
            // ImageTextBinding2.bind before the remaining stub lookups run.
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            ImageTextBinding2 bindingBanner = ImageTextBinding2.bind(banner);

            id = ResourceIds.Id.viewStub1;
            // The stubs must still be in the hierarchy when bind runs. A stub inflated earlier has
            // replaced itself and is no longer found, so bind would throw naming its ID.
            ViewStub viewStub1 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (viewStub1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.viewStub2;
            ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (viewStub2 == null) {
                break missingId;
            }

            id = ResourceIds.Id.viewStub3;
            ViewStub viewStub3 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (viewStub3 == null) {
                break missingId;
            }

            // Reached only after all 45 lookups succeed. The root is cast to ConstraintLayout only
            // here, so a root of another type fails with ClassCastException after every child has
            // been found.
            return new LiveOverlayBinding((ConstraintLayout) rootView, image1, image2, image3,
                    image4, image5, image6, image7, image8, image9, image10, image11, image12,
                    container, card, lottieAnimation1, lottieAnimation2, spacer1, spacer2,
                    spacer3, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10,
                    text11, layoutA, layoutB, card2, layoutC, divider1, divider2, likeAnimation,
                    layoutD, lottieAnimation3, lottieAnimation4, layoutE, bindingBanner, viewStub1,
                    viewStub2, viewStub3);
        }
        // getResourceName turns the failing ID into its full package:type/entry name, which ends
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
