/*
 * Declares the typed view references and two variables for the comments screen: an avatar button,
 * an empty-state label, a text field inside an input bar, and the comment list. Subclasses pass
 * the views to the constructor and implement the setters for the view model and the host activity,
 * whose values sit in the protected fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.CommentsActivity;

import com.evnovia.tour.feature.comment.CommentsViewModel;

public abstract class CommentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final RecyclerView commentList;

  protected CommentsViewModel viewModel;

  protected CommentsActivity host;

  protected CommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarButton, TextView emptyText, EditText inputField,
      LinearLayout inputBar, RecyclerView commentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarButton = avatarButton;
    this.emptyText = emptyText;
    this.inputField = inputField;
    this.inputBar = inputBar;
    this.commentList = commentList;
  }

  /**
   * Both setters take nullable values, so either stored field may be null.
   */
  public abstract void setViewModel(@Nullable CommentsViewModel viewModel);

  public abstract void setHost(@Nullable CommentsActivity host);
}
