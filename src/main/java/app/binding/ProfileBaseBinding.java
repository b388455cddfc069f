/*
 * Abstract data binding for a profile layout. It keeps nine view references given by a subclass
 * and declares the two variables the subclass binds: a SimpleUser and a MyViewModel.
 * ProfileBinding fills the views from its mapped bindings array and implements both setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.feature.my.MyViewModel;
import com.evnovia.tour.model.SimpleUser;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  public final TextView nameView;

  public final TextView infoView;

  public final LinearLayout vipBlock;

  public final LinearLayout ratingBlock;

  public final ImageView avatar;

  public final LinearLayout statsBlock;

  public final TextView bioView;

  public final LinearLayout rowBlock;

  public final ConstraintLayout root;

  /**
   * Null until setUser runs. ProfileBinding then writes null name and bio text, passes a null
   * image and hides the name view.
   */
  protected SimpleUser mUser;

  protected MyViewModel mModel;

  protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView infoView, LinearLayout vipBlock, LinearLayout ratingBlock,
      ImageView avatar, LinearLayout statsBlock, TextView bioView, LinearLayout rowBlock,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.infoView = infoView;
    this.vipBlock = vipBlock;
    this.ratingBlock = ratingBlock;
    this.avatar = avatar;
    this.statsBlock = statsBlock;
    this.bioView = bioView;
    this.rowBlock = rowBlock;
    this.root = root;
  }

  public abstract void setUser(SimpleUser user);

  public abstract void setModel(MyViewModel model);
}
