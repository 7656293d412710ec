/*
 * Binds a ConstraintLayout layout with one image view and one text view, either from an already
 * inflated view through bind or by inflating it first through inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ImageTextBinding5 implements ViewBinding {
   
 @androidx.annotation.NonNull
 private final ConstraintLayout root;
   
 @androidx.annotation.NonNull
 public final ImageView imageView;
 @androidx.annotation.NonNull
 public final TextView textView;
   
 private ImageTextBinding5(
   @androidx.annotation.NonNull ConstraintLayout root,
     @androidx.annotation.NonNull ImageView imageView,
   @androidx.annotation.NonNull TextView textView) {
      this.root = root;
     this.imageView = imageView;
     this.textView = textView;
   }
  
 @androidx.annotation.NonNull
 public static ImageTextBinding5 bind(@androidx.annotation.NonNull View rootView) {
  // The image id is checked first, then the text id; i keeps the last id tried, so if
  // imageTextImage is missing the text lookup never runs and the message names imageTextImage.
  int i=ResourceIds.Id.imageTextImage;
  ImageView imageView=ViewBindings.findChildViewById(rootView,i);
  if(imageView!=null) {
   i=ResourceIds.Id.imageTextText;
   TextView textView=ViewBindings.findChildViewById(rootView,i);
   if(textView!=null) {
    // The root view must be a ConstraintLayout for this cast to succeed.
    return new ImageTextBinding5((ConstraintLayout) rootView,imageView, textView);
   }
  }
  String axmlResourceName = rootView.getResources().getResourceName(i);
  throw new NullPointerException("Missing required view with ID: ".concat(axmlResourceName));
 }
 
 @androidx.annotation.NonNull
 public static ImageTextBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }
 @androidx.annotation.NonNull
 public static ImageTextBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated without attaching, so the layout root is returned; with attachToParent true it is
  // added to parent, which must then be non-null.
  View root = inflater.inflate(ResourceIds.LayoutIds.imageText, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
  @androidx.annotation.NonNull
  @Override public ConstraintLayout getRoot() {
   // Returns the view that bind was given.
   return root;
  }
}
