/*
 * Binds the main activity layout: it checks that each required child view exists and keeps
 * references to the navigation, drawer and toolbar views. inflate() always inflates activity_main
 * without attaching it, then adds it to the parent by hand if asked, so bind() always receives the
 * layout's own root.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  public final DrawerLayout rootView;

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public final BottomNavigationView bottomNav;

  /**
   * Holds the same object as rootView, because the root is itself the DrawerLayout.
   */
  public final DrawerLayout drawerLayout;

  public final FragmentContainerView navHostFragment;

  public final NavigationView navView;

  public final Toolbar toolbar;

  public ActivityMainBinding(DrawerLayout rootView, BottomNavigationView bottomNav,
      DrawerLayout drawerLayout, FragmentContainerView navHostFragment,
      NavigationView navView, Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // id always holds the last ID tried, so the exception below names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = UrlUtils.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_host_fragment_activity_main;
      FragmentContainerView navHostFragment = UrlUtils.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = UrlUtils.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = UrlUtils.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_container must exist for the bind to succeed, even though no field keeps it.
      id = R.id.toolbar_container;
      AppBarLayout appBarLayout = UrlUtils.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, bottomNav, drawerLayout,
          navHostFragment, navView, toolbar);
    }
    // Turns the numeric ID into its resource name, so the message shows the name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
