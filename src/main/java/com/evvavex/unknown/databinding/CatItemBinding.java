/*
 * Turns the cat_item card layout into an object with final fields for its image and name views, so
 * callers look each one up only once. Both inflate overloads end in bind, which searches the root
 * for each required child by id in a fixed order. It returns a binding only when every child is
 * found, and otherwise throws naming the first id it could not find.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class CatItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView catImage;

  @NonNull
  public final TextView catName;

  public CatItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView catImage,
      @NonNull TextView catName) {
    this.rootView = rootView;
    this.catImage = catImage;
    this.catName = catName;
  }

  @NonNull
  public static CatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that suit it;
    // attaching happens below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cat_image;
      // A null result counts as missing, and the break skips every later lookup and goes straight
      // to the throw.
      ImageView catImage = UrlUtils.findChildViewById(rootView, id);
      if (catImage == null) {
        break missingId;
      }

      id = R.id.cat_name;
      TextView catName = UrlUtils.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      return new CatItemBinding((MaterialCardView) rootView, catImage, catName);
    }
    // getResourceName returns the full package:type/entry form, so a card without its name view
    // yields a message ending in com.evvavex.unknown:id/cat_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
