/*
 * Binds a ConstraintLayout layout with three image views, three nested ConstraintLayouts, five
 * text views and a plain placeholder View. Callers reach bind either directly or through inflate,
 * which inflates the layout and then binds its root. bind checks the twelve ids one after another.
 * Only when all are present does it pass the views to the private constructor, which stores them
 * in the public fields; otherwise it throws with the name of the first missing id. The object
 * holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ImageGroupBinding implements ViewBinding {
   
 /**
  * The top-level view of the layout, returned by getRoot.
  */
 @androidx.annotation.NonNull
 private final ConstraintLayout root;
   
 /**
  * Bound from imageGroupImage1; the three image fields are declared with the fully qualified
  * AppCompatImageView, the same type imported above.
  */
 @androidx.annotation.NonNull
 public final androidx.appcompat.widget.AppCompatImageView ivOutOfStockSoonFlag;
 @androidx.annotation.NonNull
 public final androidx.appcompat.widget.AppCompatImageView ivProduct;
 @androidx.annotation.NonNull
 public final androidx.appcompat.widget.AppCompatImageView ivShadow;
 /**
  * container1, layoutProductMore and container3 are nested ConstraintLayouts inside root, bound
  * from imageGroupContainer1 to imageGroupContainer3.
  */
 @androidx.annotation.NonNull
 public final ConstraintLayout container1;
 @androidx.annotation.NonNull
 public final ConstraintLayout layoutProductMore;
 @androidx.annotation.NonNull
 public final ConstraintLayout container3;
 
 @androidx.annotation.NonNull
 public final AppCompatTextView textView1;
 @androidx.annotation.NonNull
 public final AppCompatTextView textView2;
 @androidx.annotation.NonNull
 public final AppCompatTextView textView3;
 @androidx.annotation.NonNull
 public final AppCompatTextView textView4;
 @androidx.annotation.NonNull
 public final AppCompatTextView textView5;
 /**
  * Typed as plain View, so bind accepts any view class at imageGroupPlaceholder.
  */
 @androidx.annotation.NonNull
 public final View placeholder;
   
 /**
  * The parameters follow the lookup order in bind, and the generic parameter names map to the
  * named fields here, for example imageView2 to ivProduct and container2 to layoutProductMore. Any
  * change to the order must be made in bind, in this signature and in these assignments together.
  */
 private ImageGroupBinding(
   @androidx.annotation.NonNull ConstraintLayout root,
     @androidx.annotation.NonNull AppCompatImageView imageView1,
   @androidx.annotation.NonNull AppCompatImageView imageView2,
   @androidx.annotation.NonNull AppCompatImageView imageView3,
   @androidx.annotation.NonNull ConstraintLayout container1,
   @androidx.annotation.NonNull ConstraintLayout container2,
   @androidx.annotation.NonNull ConstraintLayout container3,
        @androidx.annotation.NonNull AppCompatTextView textView1,
   @androidx.annotation.NonNull AppCompatTextView textView2,
   @androidx.annotation.NonNull AppCompatTextView textView3,
   @androidx.annotation.NonNull AppCompatTextView textView4,
   @androidx.annotation.NonNull AppCompatTextView textView5,
   @androidx.annotation.NonNull View placeholder) {
      this.root = root;
     this.ivOutOfStockSoonFlag = imageView1;
     this.ivProduct = imageView2;
     this.ivShadow = imageView3;
     this.container1 = container1;
     this.layoutProductMore = container2;
     this.container3 = container3;
        this.textView1 = textView1;
     this.textView2 = textView2;
     this.textView3 = textView3;
     this.textView4 = textView4;
     this.textView5 = textView5;
     this.placeholder = placeholder;
   }
  
 @androidx.annotation.NonNull
 public static ImageGroupBinding bind(@androidx.annotation.NonNull View rootView) {
  // i is reassigned before every lookup and left unchanged once a lookup returns null, so after
  // the nested ifs it names the missing view.
  int i=ResourceIds.Id.imageGroupImage1;
  AppCompatImageView imageView1=ViewBindings.findChildViewById(rootView,i);
  if(imageView1!=null) {
   i=ResourceIds.Id.imageGroupImage2;
   AppCompatImageView imageView2=ViewBindings.findChildViewById(rootView,i);
   if(imageView2!=null) {
    i=ResourceIds.Id.imageGroupImage3;
    AppCompatImageView imageView3=ViewBindings.findChildViewById(rootView,i);
    if(imageView3!=null) {
     i=ResourceIds.Id.imageGroupContainer1;
     ConstraintLayout container1=ViewBindings.findChildViewById(rootView,i);
     if(container1!=null) {
      i=ResourceIds.Id.imageGroupContainer2;
      ConstraintLayout container2=ViewBindings.findChildViewById(rootView,i);
      if(container2!=null) {
       i=ResourceIds.Id.imageGroupContainer3;
       ConstraintLayout container3=ViewBindings.findChildViewById(rootView,i);
       if(container3!=null) {
        i=ResourceIds.Id.imageGroupText1;
        AppCompatTextView textView1=ViewBindings.findChildViewById(rootView,i);
        if(textView1!=null) {
         i=ResourceIds.Id.imageGroupText2;
         AppCompatTextView textView2=ViewBindings.findChildViewById(rootView,i);
         if(textView2!=null) {
          i=ResourceIds.Id.imageGroupText3;
          AppCompatTextView textView3=ViewBindings.findChildViewById(rootView,i);
          if(textView3!=null) {
           i=ResourceIds.Id.imageGroupText4;
           AppCompatTextView textView4=ViewBindings.findChildViewById(rootView,i);
           if(textView4!=null) {
            i=ResourceIds.Id.imageGroupText5;
            AppCompatTextView textView5=ViewBindings.findChildViewById(rootView,i);
            if(textView5!=null) {
             i=ResourceIds.Id.imageGroupPlaceholder;
             View placeholder=ViewBindings.findChildViewById(rootView,i);
             if(placeholder!=null) {
              // Reached only when all twelve lookups succeed; rootView must be a ConstraintLayout
              // or the cast throws ClassCastException.
              return new ImageGroupBinding((ConstraintLayout) rootView,imageView1, imageView2, imageView3, container1, container2, container3,textView1, textView2, textView3, textView4, textView5, placeholder);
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
  // Example: if imageGroupText2 is absent, the six image and container lookups and imageGroupText1
  // succeed, i stays at imageGroupText2, and getResourceName reports that id's name.
  String axmlResourceName = rootView.getResources().getResourceName(i);
  throw new NullPointerException("Missing required view with ID: ".concat(axmlResourceName));
 }
 
 @androidx.annotation.NonNull
 public static ImageGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
  // Same as the three-argument form with no parent and no attaching.
  return inflate(inflater, null, false);
 }
 @androidx.annotation.NonNull
 public static ImageGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is fixed to false, so the returned view is this layout's root, which bind expects
  // to cast; attaching to a non-null parent happens explicitly below.
  View root = inflater.inflate(ResourceIds.LayoutIds.imageGroup, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
  @androidx.annotation.NonNull
  @Override public ConstraintLayout getRoot() {
   return root;
  }
}
