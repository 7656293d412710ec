/*
 * Binds a FrameLayout-rooted layout that holds four image views and one text view. Either inflate
 * method creates the layout and passes its root to bind. bind looks up the five ids and builds the
 * object only if every one resolves; its public fields then give direct access to the views. The
 * first missing id causes a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class FrameImageBinding2 implements ViewBinding {
   
 @androidx.annotation.NonNull
 private final FrameLayout root;
   
 @androidx.annotation.NonNull
 public final ImageView imageView1;
 @androidx.annotation.NonNull
 public final TextView textView;
 @androidx.annotation.NonNull
 public final ImageView imageView2;
 @androidx.annotation.NonNull
 public final ImageView imageView3;
 @androidx.annotation.NonNull
 public final ImageView imageView4;
   
 private FrameImageBinding2(
   @androidx.annotation.NonNull FrameLayout root,
     @androidx.annotation.NonNull ImageView imageView1,
   @androidx.annotation.NonNull TextView textView,
   @androidx.annotation.NonNull ImageView imageView2,
   @androidx.annotation.NonNull ImageView imageView3,
   @androidx.annotation.NonNull ImageView imageView4) {
      this.root = root;
     this.imageView1 = imageView1;
     this.textView = textView;
     this.imageView2 = imageView2;
     this.imageView3 = imageView3;
     this.imageView4 = imageView4;
   }
  
 @androidx.annotation.NonNull
 public static FrameImageBinding2 bind(@androidx.annotation.NonNull View rootView) {
  // The lookup order is frameImage1, frameText, frameImage2, frameImage3, frameImage4; i is
  // overwritten before each lookup, so it names the view last searched for.
  int i=ResourceIds.Id.frameImage1;
  ImageView imageView1=ViewBindings.findChildViewById(rootView,i);
  if(imageView1!=null) {
   i=ResourceIds.Id.frameText;
   TextView textView=ViewBindings.findChildViewById(rootView,i);
   if(textView!=null) {
    i=ResourceIds.Id.frameImage2;
    ImageView imageView2=ViewBindings.findChildViewById(rootView,i);
    if(imageView2!=null) {
     i=ResourceIds.Id.frameImage3;
     ImageView imageView3=ViewBindings.findChildViewById(rootView,i);
     if(imageView3!=null) {
      i=ResourceIds.Id.frameImage4;
      ImageView imageView4=ViewBindings.findChildViewById(rootView,i);
      if(imageView4!=null) {
       // The cast of rootView requires the layout root to be a FrameLayout; any other root type
       // throws ClassCastException here.
       return new FrameImageBinding2((FrameLayout) rootView,imageView1, textView, imageView2, imageView3, imageView4);
      }
     }
    }
   }
  }
  // Example: if frameImage3 is missing, the first three lookups succeed, i equals frameImage3, and
  // the message carries that resource's name.
  String axmlResourceName = rootView.getResources().getResourceName(i);
  throw new NullPointerException("Missing required view with ID: ".concat(axmlResourceName));
 }
 
 @androidx.annotation.NonNull
 public static FrameImageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
  // A shorthand for the three-argument form with no parent and no attaching.
  return inflate(inflater, null, false);
 }
 @androidx.annotation.NonNull
 public static FrameImageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater never attaches, so it returns the frame root; a non-null parent only supplies
  // layout parameters, and the addView call below attaches the root on request.
  View root = inflater.inflate(ResourceIds.LayoutIds.frameImage, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
  @androidx.annotation.NonNull
  @Override public FrameLayout getRoot() {
   return root;
  }
}
