/*
 * Holds direct references to the views of the detail layout: a barrier, three constraint groups
 * and twelve text views, all beneath a ConstraintLayout root. Callers either inflate the layout
 * with one of the two inflate methods or pass an already inflated view to bind. Both paths end in
 * bind, which looks up each view by id and hands them to the private constructor. Once built, the
 * object only stores these references, so callers read the public fields instead of repeating
 * findViewById. If the layout lacks any of the sixteen ids, bind throws rather than returning a
 * partial object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class DetailBinding implements ViewBinding {
   
 /**
  * The layout's top-level view, kept private and exposed through getRoot; bind obtains it by
  * casting the view it was given.
  */
 @androidx.annotation.NonNull
 private final ConstraintLayout root;
   
 /**
  * A ConstraintLayout helper whose position follows the edges of the views it references; bound
  * from the detailBarrier id.
  */
 @androidx.annotation.NonNull
 public final Barrier barrier;
 /**
  * Bound from detailFirstGroup; setting visibility on a ConstraintLayout Group applies it to every
  * view the group references, so one call shows or hides that whole set.
  */
 @androidx.annotation.NonNull
 public final Group groupPurchaseQuantity;
 /**
  * Bound from detailSecondGroup; it works the same way as the group above.
  */
 @androidx.annotation.NonNull
 public final Group groupDeliveryFeeCondition;
 /**
  * Bound from detailThirdGroup.
  */
 @androidx.annotation.NonNull
 public final Group groupInstallationFee;
 
 /**
  * The twelve text views come from detailTextView1 through detailTextView12 in order; textView3
  * and textView8 to textView12 keep index-style names, and the rest have descriptive ones.
  */
 @androidx.annotation.NonNull
 public final AppCompatTextView tvDeliveryFee;
 @androidx.annotation.NonNull
 public final AppCompatTextView tvDeliveryFeeValue;
 @androidx.annotation.NonNull
 public final AppCompatTextView textView3;
 @androidx.annotation.NonNull
 public final AppCompatTextView tvDeliveryFeeDropboxValue;
 @androidx.annotation.NonNull
 public final AppCompatTextView tvRegionalDeliveryAreaFee;
 @androidx.annotation.NonNull
 public final AppCompatTextView tvRegionalDeliveryAreaFeeDesc;
 @androidx.annotation.NonNull
 public final AppCompatTextView tvDifferentialDeliveryFeeByArea;
 @androidx.annotation.NonNull
 public final AppCompatTextView textView8;
 @androidx.annotation.NonNull
 public final AppCompatTextView textView9;
 @androidx.annotation.NonNull
 public final AppCompatTextView textView10;
 @androidx.annotation.NonNull
 public final AppCompatTextView textView11;
 @androidx.annotation.NonNull
 public final AppCompatTextView textView12;
   
 /**
  * Receives the views in the same order bind looks them up and only stores them; the positional
  * parameters map onto the named fields here, for example firstGroup becomes groupPurchaseQuantity
  * and textView4 becomes tvDeliveryFeeDropboxValue.
  */
 private DetailBinding(
   @androidx.annotation.NonNull ConstraintLayout root,
     @androidx.annotation.NonNull Barrier barrier,
   @androidx.annotation.NonNull Group firstGroup,
   @androidx.annotation.NonNull Group secondGroup,
   @androidx.annotation.NonNull Group thirdGroup,
        @androidx.annotation.NonNull AppCompatTextView textView1,
   @androidx.annotation.NonNull AppCompatTextView textView2,
   @androidx.annotation.NonNull AppCompatTextView textView3,
   @androidx.annotation.NonNull AppCompatTextView textView4,
   @androidx.annotation.NonNull AppCompatTextView textView5,
   @androidx.annotation.NonNull AppCompatTextView textView6,
   @androidx.annotation.NonNull AppCompatTextView textView7,
   @androidx.annotation.NonNull AppCompatTextView textView8,
   @androidx.annotation.NonNull AppCompatTextView textView9,
   @androidx.annotation.NonNull AppCompatTextView textView10,
   @androidx.annotation.NonNull AppCompatTextView textView11,
   @androidx.annotation.NonNull AppCompatTextView textView12) {
      this.root = root;
     this.barrier = barrier;
     this.groupPurchaseQuantity = firstGroup;
     this.groupDeliveryFeeCondition = secondGroup;
     this.groupInstallationFee = thirdGroup;
        this.tvDeliveryFee = textView1;
     this.tvDeliveryFeeValue = textView2;
     this.textView3 = textView3;
     this.tvDeliveryFeeDropboxValue = textView4;
     this.tvRegionalDeliveryAreaFee = textView5;
     this.tvRegionalDeliveryAreaFeeDesc = textView6;
     this.tvDifferentialDeliveryFeeByArea = textView7;
     this.textView8 = textView8;
     this.textView9 = textView9;
     this.textView10 = textView10;
     this.textView11 = textView11;
     this.textView12 = textView12;
   }
  
 @androidx.annotation.NonNull
 public static DetailBinding bind(@androidx.annotation.NonNull View rootView) {
  // i always holds the id of the latest lookup, so when a check fails and control falls out of the
  // nested ifs, i names the view that was not found.
  int i=ResourceIds.Id.detailBarrier;
  // findChildViewById returns null when no view with the id is found, and each following check
  // tests for that null.
  Barrier barrier=ViewBindings.findChildViewById(rootView,i);
  if(barrier!=null) {
   i=ResourceIds.Id.detailFirstGroup;
   Group firstGroup=ViewBindings.findChildViewById(rootView,i);
   if(firstGroup!=null) {
    i=ResourceIds.Id.detailSecondGroup;
    Group secondGroup=ViewBindings.findChildViewById(rootView,i);
    if(secondGroup!=null) {
     i=ResourceIds.Id.detailThirdGroup;
     Group thirdGroup=ViewBindings.findChildViewById(rootView,i);
     if(thirdGroup!=null) {
      i=ResourceIds.Id.detailTextView1;
      AppCompatTextView textView1=ViewBindings.findChildViewById(rootView,i);
      if(textView1!=null) {
       i=ResourceIds.Id.detailTextView2;
       AppCompatTextView textView2=ViewBindings.findChildViewById(rootView,i);
       if(textView2!=null) {
        i=ResourceIds.Id.detailTextView3;
        AppCompatTextView textView3=ViewBindings.findChildViewById(rootView,i);
        if(textView3!=null) {
         i=ResourceIds.Id.detailTextView4;
         AppCompatTextView textView4=ViewBindings.findChildViewById(rootView,i);
         if(textView4!=null) {
          i=ResourceIds.Id.detailTextView5;
          AppCompatTextView textView5=ViewBindings.findChildViewById(rootView,i);
          if(textView5!=null) {
           i=ResourceIds.Id.detailTextView6;
           AppCompatTextView textView6=ViewBindings.findChildViewById(rootView,i);
           if(textView6!=null) {
            i=ResourceIds.Id.detailTextView7;
            AppCompatTextView textView7=ViewBindings.findChildViewById(rootView,i);
            if(textView7!=null) {
             i=ResourceIds.Id.detailTextView8;
             AppCompatTextView textView8=ViewBindings.findChildViewById(rootView,i);
             if(textView8!=null) {
              i=ResourceIds.Id.detailTextView9;
              AppCompatTextView textView9=ViewBindings.findChildViewById(rootView,i);
              if(textView9!=null) {
               i=ResourceIds.Id.detailTextView10;
               AppCompatTextView textView10=ViewBindings.findChildViewById(rootView,i);
               if(textView10!=null) {
                i=ResourceIds.Id.detailTextView11;
                AppCompatTextView textView11=ViewBindings.findChildViewById(rootView,i);
                if(textView11!=null) {
                 i=ResourceIds.Id.detailTextView12;
                 AppCompatTextView textView12=ViewBindings.findChildViewById(rootView,i);
                 if(textView12!=null) {
                  // Reached only when all sixteen lookups succeeded; the cast assumes the layout
                  // root is a ConstraintLayout and throws ClassCastException otherwise.
                  return new DetailBinding((ConstraintLayout) rootView,barrier, firstGroup, secondGroup, thirdGroup,textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
                 }
                }
               }
              }
             }
            }
           }
          }
         }
        }
       }
      }
     }
    }
   }
  }
  // Example: if detailTextView5 is absent, i still equals ResourceIds.Id.detailTextView5 here, and
  // getResourceName turns that numeric id into its resource name for the message.
  String axmlResourceName = rootView.getResources().getResourceName(i);
  // Throwing instead of returning null means callers never receive a binding with unset fields.
  throw new NullPointerException("Missing required view with ID: ".concat(axmlResourceName));
 }
 
 @androidx.annotation.NonNull
 public static DetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
  // Inflates with no parent and without attaching, so the root gets no layout parameters from a
  // container.
  return inflate(inflater, null, false);
 }
 @androidx.annotation.NonNull
 public static DetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false, so the inflater returns the layout's own root rather than
  // parent; parent is still passed so the root gets layout parameters suited to it.
  View root = inflater.inflate(ResourceIds.LayoutIds.detail, parent, false);
  // Attaching is done by hand after inflation; when attachToParent is true, parent must be
  // non-null or addView is called on null.
  if (attachToParent) {
   parent.addView(root);
  }
  // Both inflate paths finish in bind, so a layout lacking a required id fails here.
  return bind(root);
 }
  @androidx.annotation.NonNull
  @Override public ConstraintLayout getRoot() {
   // Returns the same view bind received, typed as ConstraintLayout.
   return root;
  }
}
