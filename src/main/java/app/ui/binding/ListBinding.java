/*
 * Binds a ConstraintLayout layout that holds a RecyclerView and a text view; inflate creates the
 * layout, and bind finds both children by id and stores them for direct access.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ListBinding implements ViewBinding {
   
 @androidx.annotation.NonNull
 private final ConstraintLayout root;
   
 @androidx.annotation.NonNull
 public final RecyclerView recyclerView;
 @androidx.annotation.NonNull
 public final TextView textView;
   
 private ListBinding(
   @androidx.annotation.NonNull ConstraintLayout root,
     @androidx.annotation.NonNull RecyclerView recyclerView,
   @androidx.annotation.NonNull TextView textView) {
      this.root = root;
     this.recyclerView = recyclerView;
     this.textView = textView;
   }
  
 @androidx.annotation.NonNull
 public static ListBinding bind(@androidx.annotation.NonNull View rootView) {
  // The RecyclerView is looked up before the text; the first id not found is left in i and
  // reported by the exception below, for example listText when only the list is present.
  int i=ResourceIds.Id.listRecyclerView;
  RecyclerView recyclerView=ViewBindings.findChildViewById(rootView,i);
  if(recyclerView!=null) {
   i=ResourceIds.Id.listText;
   TextView textView=ViewBindings.findChildViewById(rootView,i);
   if(textView!=null) {
    // Requires the layout root to be a ConstraintLayout; nothing here configures the RecyclerView,
    // which is stored as found.
    return new ListBinding((ConstraintLayout) rootView,recyclerView, textView);
   }
  }
  String axmlResourceName = rootView.getResources().getResourceName(i);
  throw new NullPointerException("Missing required view with ID: ".concat(axmlResourceName));
 }
 
 @androidx.annotation.NonNull
 public static ListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }
 @androidx.annotation.NonNull
 public static ListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot false returns the list layout's own root; when attachToParent is true, parent
  // must be non-null for the addView call.
  View root = inflater.inflate(ResourceIds.LayoutIds.list, parent, false);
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
