/*
 * Abstract data binding for a screen with a ViewPager2, a TabLayout and a Toolbar. It only keeps
 * the three views passed in and adds no variables or binding logic.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainBaseBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  protected MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }
}
