/*
 * Binds the form layout, whose LinearLayout root holds two edit texts, an inner LinearLayout
 * container and two text views. The inflate methods build the layout and pass it to bind, and bind
 * can also be called directly on a view inflated elsewhere. bind finds each view by id and stores
 * them through the private constructor. If any id is missing, bind throws instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class FormBinding implements ViewBinding {
   
 @androidx.annotation.NonNull
 private final LinearLayout root;
   
 @androidx.annotation.NonNull
 public final EditText editText1;
 @androidx.annotation.NonNull
 public final EditText editText2;
 @androidx.annotation.NonNull
 public final LinearLayout container;
 @androidx.annotation.NonNull
 public final TextView textView1;
 @androidx.annotation.NonNull
 public final TextView textView2;
   
 private FormBinding(
   @androidx.annotation.NonNull LinearLayout root,
     @androidx.annotation.NonNull EditText editText1,
   @androidx.annotation.NonNull EditText editText2,
   @androidx.annotation.NonNull LinearLayout container,
   @androidx.annotation.NonNull TextView textView1,
   @androidx.annotation.NonNull TextView textView2) {
      this.root = root;
     this.editText1 = editText1;
     this.editText2 = editText2;
     this.container = container;
     this.textView1 = textView1;
     this.textView2 = textView2;
   }
  
 @androidx.annotation.NonNull
 public static FormBinding bind(@androidx.annotation.NonNull View rootView) {
  // The ids are checked in the order formEditText1, formEditText2, formContainer, formText1,
  // formText2; i keeps the last id tried, so the error below names the first one that was absent.
  int i=ResourceIds.Id.formEditText1;
  EditText editText1=ViewBindings.findChildViewById(rootView,i);
  if(editText1!=null) {
   i=ResourceIds.Id.formEditText2;
   EditText editText2=ViewBindings.findChildViewById(rootView,i);
   if(editText2!=null) {
    i=ResourceIds.Id.formContainer;
    LinearLayout container=ViewBindings.findChildViewById(rootView,i);
    if(container!=null) {
     i=ResourceIds.Id.formText1;
     TextView textView1=ViewBindings.findChildViewById(rootView,i);
     if(textView1!=null) {
      i=ResourceIds.Id.formText2;
      TextView textView2=ViewBindings.findChildViewById(rootView,i);
      if(textView2!=null) {
       // The root cast requires the layout's top view to be a LinearLayout; container is a
       // separate, nested LinearLayout.
       return new FormBinding((LinearLayout) rootView,editText1, editText2, container, textView1, textView2);
      }
     }
    }
   }
  }
  // For example, if formContainer is missing, both edit texts are found, i is left at
  // formContainer, and the message reports that resource name.
  String axmlResourceName = rootView.getResources().getResourceName(i);
  throw new NullPointerException("Missing required view with ID: ".concat(axmlResourceName));
 }
 
 @androidx.annotation.NonNull
 public static FormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }
 @androidx.annotation.NonNull
 public static FormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attachToRoot false returns the form root itself; when attachToParent is true,
  // the root is added to parent afterwards, so parent must then be non-null.
  View root = inflater.inflate(ResourceIds.LayoutIds.form, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
  @androidx.annotation.NonNull
  @Override public LinearLayout getRoot() {
   return root;
  }
}
