/*
 * Binds a ConstraintLayout layout with two text views; both inflate methods lead to bind, which
 * finds the two views by id and keeps them in public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class TwoTextBinding2 implements ViewBinding {
   
 @androidx.annotation.NonNull
 private final ConstraintLayout root;
   
 @androidx.annotation.NonNull
 public final TextView textView1;
 @androidx.annotation.NonNull
 public final TextView textView2;
   
 private TwoTextBinding2(
   @androidx.annotation.NonNull ConstraintLayout root,
     @androidx.annotation.NonNull TextView textView1,
   @androidx.annotation.NonNull TextView textView2) {
      this.root = root;
     this.textView1 = textView1;
     this.textView2 = textView2;
   }
  
 @androidx.annotation.NonNull
 public static TwoTextBinding2 bind(@androidx.annotation.NonNull View rootView) {
  // twoTextFirst is checked before twoTextSecond; i keeps whichever id was tried last, so a
  // missing second text leaves i at twoTextSecond for the message.
  int i=ResourceIds.Id.twoTextFirst;
  TextView textView1=ViewBindings.findChildViewById(rootView,i);
  if(textView1!=null) {
   i=ResourceIds.Id.twoTextSecond;
   TextView textView2=ViewBindings.findChildViewById(rootView,i);
   if(textView2!=null) {
    // Reached only when both views exist; the cast needs a ConstraintLayout root.
    return new TwoTextBinding2((ConstraintLayout) rootView,textView1, textView2);
   }
  }
  // getResourceName converts the numeric id in i to its resource name, so the exception text
  // identifies the missing view.
  String axmlResourceName = rootView.getResources().getResourceName(i);
  throw new NullPointerException("Missing required view with ID: ".concat(axmlResourceName));
 }
 
 @androidx.annotation.NonNull
 public static TwoTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }
 @androidx.annotation.NonNull
 public static TwoTextBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates without attaching, so the root itself is returned; attachToParent true adds it to
  // parent afterwards and then needs a non-null parent.
  View root = inflater.inflate(ResourceIds.LayoutIds.twoText, parent, false);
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
