/*
 * Binds a font-editing view model to a header layout made of a ConstraintLayout, an outline text
 * view (title) and an image view (toggleIcon). It keeps the title's text, hint, colors, gravity,
 * padding, spacing, size, rotation, background and outline/shadow style, and the icon's alpha and
 * background, in step with observed LiveData and a text StateFlow. Each source is registered under
 * a local field id in executeBindings, and when it changes it sets bit 1<<id in dirtyFlags.
 * setViewModel sets 0x8000 and invalidateAll sets 0x20000. executeBindings takes and clears those
 * bits under the lock and updates only the views whose masks overlap them.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import com.evnovia.feature.fontEdit.FontEditActivity;
import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.evnovia.model.TextAlign;
import com.evnovia.view.widget.OutLineTextView;

import adapter.BindingAdapters;
import callback.ClickHandler;

public class FontEditBinding2 extends FontEditHeaderBinding implements ClickHandler.ClickListener {

	// region CONSTS

	// region IDs

	private static final SparseIntArray sViewsWithIds = null;

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	// endregion

	// endregion

	// region Fields

	// region PRIVATES

	private final View.OnClickListener mCallback22;
	/**
	 * Pending-change bits: bits 0–14 are the observed sources by local field id, 0x8000 marks a
	 * new view model and 0x20000 a full rebind. The -1 start value lasts only until the
	 * constructor's invalidateAll replaces it.
	 */
	private long dirtyFlags = -1L;

	// endregion

	// endregion

	// region Constructors

	public FontEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// Three binding slots: 0 is the root ConstraintLayout, 1 is toggleIcon and 2 is title,
		// matching the casts in the private constructor.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	private FontEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// 15 is the number of local observable slots, matching ids 0–14 in onFieldChange.
		super(bindingComponent, view, 15, (ConstraintLayout) bindings[0], (OutLineTextView) bindings[2],
				(ImageView) bindings[1]);
		// The layout tags consumed by mapBindings are cleared from the bound views, and the root
		// receives the binding's own tag through setRootTag.
		this.electric.setTag(null);
		this.title.setTag(null);
		this.toggleIcon.setTag(null);
		setRootTag(view);
		// The listener is built once with source id 1. executeBindings attaches it only on a full
		// rebind.
		mCallback22 = new ClickHandler(this, 1);
		// Marks everything dirty so the first executeBindings reads every source and registers
		// every observer.
		invalidateAll();
	}

	// endregion

	// region Callbacks

	@Override
	public final void onClick(int sourceId, View view) {
		// The view model is read into a local once, and sourceId is ignored. A click before any
		// view model is set does nothing.
		FontEditViewModel viewModel = mViewModel;
		if (viewModel != null) {
			viewModel.hide();
		}
	}

	// endregion

	// region Overrides

	@Override
	public boolean hasPendingBindings() {
		// Returns true while any bit is pending, including the -1 start value.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns instead of OR-ing. 0x20000 is in every view mask, so all views refresh and
			// leftover source bits add nothing.
			dirtyFlags = 0x20000L;
		}
		requestRebind();

	}

	// endregion

	// region Binding Methods

	@Override
	public void setActivity(FontEditActivity Activity) {
		// Stored without setting a dirty bit or requesting a rebind, since executeBindings never
		// reads mActivity.
		this.mActivity = Activity;

	}

	@Override
	public void setViewModel(FontEditViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// 0x8000 is in every view mask, so a new view model re-reads all sources and moves
			// each observer registration onto its LiveData.
			dirtyFlags |= 0x8000L;
		}
		// Tells listeners on this binding's viewModel property that it changed, before the rebind
		// is scheduled.
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	// endregion

	// region Other

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field id N sets bit 1<<N. The pairing of id and source is fixed by the
		// registration calls in executeBindings; for example, id 9 is registered for
		// getShadowRadius(), so its change sets 0x200.
		switch (localFieldId) {
		case 0:
			return onChangeFontSize((LiveData) object, fieldId);
		case 1:
			return onChangeProgress((LiveData) object, fieldId);
		case 2:
			return onChangeSpacing((LiveData) object, fieldId);
		case 3:
			return onChangeTextHint((androidx.lifecycle.MutableLiveData) object, fieldId);
		case 4:
			return onChangeTextSize((LiveData) object, fieldId);
		case 5:
			return onChangeAlignment((LiveData) object, fieldId);
		case 6:
			return onChangeBorderWidth((LiveData) object, fieldId);
		case 7:
			return onChangeTitleColor((LiveData) object, fieldId);
		case 8:
			return onChangeMargin((LiveData) object, fieldId);
		case 9:
			return onChangeGravity((LiveData) object, fieldId);
		case 10:
			return onChangeTextField((kotlinx.coroutines.flow.StateFlow) object, fieldId);
		case 11:
			return onChangeTextColor((LiveData) object, fieldId);
		case 12:
			return onChangeRotation((LiveData) object, fieldId);
		case 13:
			return onChangeOpacity((LiveData) object, fieldId);
		case 14:
			return onChangeStrokeColor((LiveData) object, fieldId);
		}
		// Ids outside 0–14 are not handled, so no rebind is requested.
		return false;
	}

	/**
	 * Only fieldId 0 counts as a change. Any other field id leaves the flags alone and returns
	 * false, so no rebind follows; each handler below works the same way.
	 */
	private boolean onChangeFontSize(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeProgress(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSpacing(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTextHint(androidx.lifecycle.MutableLiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTextSize(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeAlignment(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeBorderWidth(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTitleColor(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeMargin(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeGravity(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Id 10 is the text StateFlow. Its bit 0x400 is in both the text/hint mask and the title
	 * background mask.
	 */
	private boolean onChangeTextField(kotlinx.coroutines.flow.StateFlow object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTextColor(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRotation(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeOpacity(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Id 14 is the text size source, and 0x4000 is part of its mask 0x2c000.
	 */
	private boolean onChangeStrokeColor(LiveData object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags_;
		synchronized (this) {
			// Snapshot and clear happen under the lock, so a change arriving during binding sets
			// fresh bits for the next pass instead of being wiped.
			dirtyFlags_ = dirtyFlags;
			dirtyFlags = 0L;
		}
		FontEditViewModel viewModel_ = mViewModel;
		float textSize = 0.0F;
		Integer shadowColorValue;
		boolean shadowColorIsNull;
		float letterSpacing;
		boolean textBackgroundVisible;
		boolean textEmpty;
		kotlinx.coroutines.flow.StateFlow textFlow;
		Integer textColorValue;
		float imageAlpha;
		boolean shadowEnabled;
		String hint;
		boolean alignLeft;
		int padding;
		boolean textColorIsNull;
		TextAlign align;
		int outlineColor;
		float rotation;
		Drawable imageBackground;
		float shadowRadius;
		float outlineWidth;
		int shadowOffset;
		String text;
		// 0x2ffff covers every source bit plus 0x8000 and 0x20000. When none is set, the else
		// branch zeroes every value and no view mask below matches.
		if ((dirtyFlags_ & 0x2ffffL) != 0L) {
			// The outline style depends on ids 0, 2, 4, 9, 12 and 13, which are bits
			// 0x1|0x4|0x10|0x200|0x1000|0x2000. Adding 0x8000 and 0x20000 gives 0x2b215.
			long outlineFlags = dirtyFlags_ & 0x2b215L;
			if (outlineFlags != 0L) {
				LiveData shadowOffsetLiveData;
				LiveData shadowEnabledLiveData;
				LiveData outlineColorLiveData;
				LiveData shadowRadiusLiveData;
				LiveData shadowColorLiveData;
				LiveData outlineWidthLiveData;
				// With no view model, the null registrations drop earlier observers, and every
				// value unboxes to 0 or false.
				if (viewModel_ != null) {
					shadowOffsetLiveData = viewModel_.getShadowOffset();
					shadowEnabledLiveData = viewModel_.getShadowEnabled();
					outlineColorLiveData = viewModel_.getOutlineColor();
					shadowRadiusLiveData = viewModel_.getShadowRadius();
					shadowColorLiveData = viewModel_.getShadowColor();
					outlineWidthLiveData = viewModel_.getOutlineWidth();
				} else {
					outlineWidthLiveData = null;
					shadowOffsetLiveData = null;
					shadowEnabledLiveData = null;
					outlineColorLiveData = null;
					shadowRadiusLiveData = null;
					shadowColorLiveData = null;
				}
				updateLiveDataRegistration(0, shadowOffsetLiveData);
				updateLiveDataRegistration(2, shadowEnabledLiveData);
				updateLiveDataRegistration(4, outlineColorLiveData);
				updateLiveDataRegistration(9, shadowRadiusLiveData);
				updateLiveDataRegistration(12, shadowColorLiveData);
				updateLiveDataRegistration(13, outlineWidthLiveData);
				// getValue may return null before a value is posted, and safeUnbox turns null into
				// 0 or false.
				Integer shadowOffsetValue = shadowOffsetLiveData != null ? (Integer) shadowOffsetLiveData.getValue() : null;
				Boolean shadowEnabledValue = shadowEnabledLiveData != null ? (Boolean) shadowEnabledLiveData.getValue() : null;
				Integer outlineColorValue = outlineColorLiveData != null ? (Integer) outlineColorLiveData.getValue() : null;
				Integer shadowRadiusValue = shadowRadiusLiveData != null ? (Integer) shadowRadiusLiveData.getValue() : null;
				if (shadowColorLiveData != null) {
					shadowColorValue = (Integer) shadowColorLiveData.getValue();
				} else {
					shadowColorValue = null;
				}
				Integer outlineWidthValue = outlineWidthLiveData != null ? (Integer) outlineWidthLiveData.getValue() : null;
				shadowOffset = ViewDataBinding.safeUnbox(shadowOffsetValue);
				shadowEnabled = ViewDataBinding.safeUnbox(shadowEnabledValue);
				outlineColor = ViewDataBinding.safeUnbox(outlineColorValue);
				int shadowRadiusInt = ViewDataBinding.safeUnbox(shadowRadiusValue);
				// Shadow color stays boxed alongside a null flag, so a missing value becomes the
				// parsed transparent color further down instead of being unboxed.
				shadowColorIsNull = shadowColorValue == null;
				int outlineWidthInt = ViewDataBinding.safeUnbox(outlineWidthValue);
				if (outlineFlags != 0L) {
					dirtyFlags_ |= shadowColorIsNull ? 0x2000000L : 0x1000000L;
				}
				Float shadowRadiusBoxed = (float) shadowRadiusInt;
				Float outlineWidthBoxed = (float) outlineWidthInt;
				shadowRadius = ViewDataBinding.safeUnbox(shadowRadiusBoxed);
				outlineWidth = ViewDataBinding.safeUnbox(outlineWidthBoxed);
			} else {
				shadowRadius = 0.0F;
				outlineWidth = 0.0F;
				shadowOffset = 0;
				shadowEnabled = false;
				outlineColor = 0;
				shadowColorValue = null;
				shadowColorIsNull = false;
			}
			// Letter spacing comes from id 1. For example, 50 becomes 0.2, and a null value
			// unboxes to 0 and becomes −0.3. The result goes through a String round trip before
			// being unboxed.
			if ((dirtyFlags_ & 0x28002L) != 0L) {
				LiveData letterSpacingLiveData;
				if (viewModel_ != null) {
					letterSpacingLiveData = viewModel_.getLetterSpacing();
				} else {
					letterSpacingLiveData = null;
				}
				updateLiveDataRegistration(1, letterSpacingLiveData);
				// Progress value is offset by 30 and scaled to hundredths
				letterSpacing = ViewDataBinding.safeUnbox(Float.valueOf(String.valueOf(ViewDataBinding.safeUnbox(
						Float.valueOf(ViewDataBinding.safeUnbox(letterSpacingLiveData != null
								? (Integer) letterSpacingLiveData.getValue() : null) - 30)) / 100.0F)));
			} else {
				letterSpacing = 0.0F;
			}
			// Image alpha comes from id 3 in hundredths. For example, 75 becomes 0.75, and null
			// becomes 0, which is fully transparent.
			if ((dirtyFlags_ & 0x28008L) != 0L) {
				LiveData imageAlphaLiveData;
				if (viewModel_ != null) {
					imageAlphaLiveData = viewModel_.getImageAlpha();
				} else {
					imageAlphaLiveData = null;
				}
				updateLiveDataRegistration(3, imageAlphaLiveData);
				imageAlpha = ViewDataBinding.safeUnbox(Float.valueOf(String.valueOf(ViewDataBinding.safeUnbox(
						Float.valueOf(ViewDataBinding.safeUnbox(imageAlphaLiveData != null
								? (Integer) imageAlphaLiveData.getValue() : null))) / 100.0F)));
			} else {
				imageAlpha = 0.0F;
			}
			// Rotation comes from id 5. For example, 90 becomes −90 degrees, and null becomes
			// −180.
			if ((dirtyFlags_ & 0x28020L) != 0L) {
				LiveData rotationLiveData;
				if (viewModel_ != null) {
					rotationLiveData = viewModel_.getRotation();
				} else {
					rotationLiveData = null;
				}
				updateLiveDataRegistration(5, rotationLiveData);
				// Progress value is centered so that 180 means no rotation
				rotation = ViewDataBinding.safeUnbox((float) (ViewDataBinding.safeUnbox(rotationLiveData != null
						? (Integer) rotationLiveData.getValue() : null) - 180));
			} else {
				rotation = 0.0F;
			}
			// Background visibility comes from id 6. The mask also holds the text bit 0x400,
			// because the title background depends on whether the text is empty.
			if ((dirtyFlags_ & 0x28440L) != 0L) {
				LiveData textBackgroundVisibleLiveData;
				if (viewModel_ != null) {
					textBackgroundVisibleLiveData = viewModel_.getTextBackgroundVisible();
				} else {
					textBackgroundVisibleLiveData = null;
				}
				updateLiveDataRegistration(6, textBackgroundVisibleLiveData);
				textBackgroundVisible = ViewDataBinding.safeUnbox(textBackgroundVisibleLiveData != null
						? (Boolean) textBackgroundVisibleLiveData.getValue() : null);
				if ((dirtyFlags_ & 0x28040L) != 0L) {
					dirtyFlags_ |= textBackgroundVisible ? 0x20000000L : 0x10000000L;
				}
				if ((dirtyFlags_ & 0x28440L) != 0L) {
					if (textBackgroundVisible) {
						// 0x80000000 is set only when the background is visible. It tells the
						// text-background step further down to load a drawable.
						dirtyFlags_ |= 0x80000000L;
					} else {
						dirtyFlags_ |= 0x40000000L;
					}
				}
				// A visible text background leaves the icon with no background; a hidden one gives
				// it the checker drawable.
				if ((dirtyFlags_ & 0x28040L) != 0L) {
					if (textBackgroundVisible) {
						imageBackground = null;
					} else {
						imageBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleIcon.getContext(), com.evnovia.R.drawable.bg_checker);
					}
				} else {
					imageBackground = null;
				}
			} else {
				imageBackground = null;
				textBackgroundVisible = false;
			}
			if ((dirtyFlags_ & 0x28080L) != 0L) {
				LiveData paddingLiveData;
				if (viewModel_ != null) {
					paddingLiveData = viewModel_.getPadding();
				} else {
					paddingLiveData = null;
				}
				updateLiveDataRegistration(7, paddingLiveData);
				// Padding is the value plus 10. For example, 5 becomes 15, and null becomes 10.
				padding = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(paddingLiveData != null
						? (Integer) paddingLiveData.getValue() : null) + 10);
			} else {
				padding = 0;
			}
			long textAlignFlags = dirtyFlags_ & 0x28100L;
			if (textAlignFlags != 0L) {
				LiveData textAlignLiveData;
				if (viewModel_ != null) {
					textAlignLiveData = viewModel_.getTextAlign();
				} else {
					textAlignLiveData = null;
				}
				updateLiveDataRegistration(8, textAlignLiveData);
				if (textAlignLiveData != null) {
					align = (TextAlign) textAlignLiveData.getValue();
				} else {
					align = null;
				}
				// A null alignment counts as not left.
				alignLeft = align == TextAlign.LEFT;
				if (textAlignFlags != 0L) {
					if (alignLeft) {
						dirtyFlags_ |= 0x8000000L;
					} else {
						// 0x4000000 sends a non-left alignment to the center-or-end gravity choice
						// after this block.
						dirtyFlags_ |= 0x4000000L;
					}
				}
			} else {
				align = null;
				alignLeft = false;
			}
			// Id 10 is a StateFlow, so it is registered through updateStateFlowRegistration
			// instead of the LiveData call.
			if ((dirtyFlags_ & 0x28400L) != 0L) {
				if (viewModel_ != null) {
					textFlow = viewModel_.getText();
				} else {
					textFlow = null;
				}
				ViewDataBindingKtx.updateStateFlowRegistration(this, 10, textFlow);
				if (textFlow != null) {
					text = (String) textFlow.getValue();
				} else {
					text = null;
				}
				if (text != null) {
					// Null text counts as not empty, so it gets an empty-string hint.
					textEmpty = text.isEmpty();
				} else {
					textEmpty = false;
				}
				if ((dirtyFlags_ & 0x80000000L) != 0L) {
					if (textEmpty) {
						dirtyFlags_ |= 0x200000L;
					} else {
						dirtyFlags_ |= 0x100000L;
					}
				}
				if ((dirtyFlags_ & 0x28400L) != 0L) {
					dirtyFlags_ |= textEmpty ? 0x800000L : 0x400000L;
				}
				// The hint resource is used only when the text is empty; otherwise the hint is "".
				hint = textEmpty ? title.getResources().getString(com.evnovia.R.string.text_input_hint) : "";
			} else {
				hint = null;
				text = null;
				textFlow = null;
				textEmpty = false;
			}
			// Text color comes from id 11.
			long textColorFlags = dirtyFlags_ & 0x28800L;
			if (textColorFlags != 0L) {
				LiveData textColorLiveData;
				if (viewModel_ != null) {
					textColorLiveData = viewModel_.getTextColor();
				} else {
					textColorLiveData = null;
				}
				updateLiveDataRegistration(11, textColorLiveData);
				if (textColorLiveData != null) {
					textColorValue = (Integer) textColorLiveData.getValue();
				} else {
					textColorValue = null;
				}
				textColorIsNull = textColorValue == null;
				if (textColorFlags != 0L) {
					dirtyFlags_ |= textColorIsNull ? 0x200080000L : 0x100040000L;
				}
			} else {
				textColorValue = null;
				textColorIsNull = false;
			}
			// Text size comes from id 14 in tenths. For example, 240 becomes 24.0, and null
			// becomes 0.
			if ((dirtyFlags_ & 0x2c000L) != 0L) {
				LiveData textSizeLiveData;
				if (viewModel_ != null) {
					textSizeLiveData = viewModel_.getTextSize();
				} else {
					textSizeLiveData = null;
				}
				updateLiveDataRegistration(14, textSizeLiveData);
				textSize = ViewDataBinding.safeUnbox(Float.valueOf(String.valueOf(ViewDataBinding.safeUnbox(
						Float.valueOf(ViewDataBinding.safeUnbox(textSizeLiveData != null
								? (Integer) textSizeLiveData.getValue() : null))) / 10.0F)));
			}
		} else {
			textSize = 0.0F;
			rotation = 0.0F;
			letterSpacing = 0.0F;
			shadowRadius = 0.0F;
			outlineWidth = 0.0F;
			imageAlpha = 0.0F;
			textColorValue = null;
			align = null;
			padding = 0;
			hint = null;
			textColorIsNull = false;
			alignLeft = false;
			shadowColorValue = null;
			shadowColorIsNull = false;
			textBackgroundVisible = false;
			imageBackground = null;
			shadowOffset = 0;
			outlineColor = 0;
			textFlow = null;
			textEmpty = false;
			shadowEnabled = false;
			text = null;
		}
		int textColor;
		int hintTextColor;
		// With a null text color, the hint is white and the text is black; otherwise both use the
		// same value.
		if ((dirtyFlags_ & 0x28800L) != 0L) {
			hintTextColor = textColorIsNull ? Color.parseColor("#ffffff") : textColorValue.intValue();
			textColor = textColorIsNull ? Color.parseColor("#000000") : textColorValue.intValue();
		} else {
			textColor = 0;
			hintTextColor = 0;
		}
		int shadowColor;
		// A null shadow color becomes the parsed transparent color; otherwise the boxed value is
		// unboxed.
		if ((dirtyFlags_ & 0x2b215L) != 0L) {
			if (shadowColorIsNull) {
				shadowColor = Color.parseColor("#00000000");
			} else {
				shadowColor = shadowColorValue;
			}
		} else {
			shadowColor = 0;
		}
		// This step runs only when the background was found visible in this pass.
		long textBackgroundFlags = dirtyFlags_ & 0x80000000L;
		Drawable textBackground;
		if (textBackgroundFlags != 0L) {
			// The flow is re-read and id 10 re-registered, because a change to bit 0x40 alone
			// skips the text block and leaves text null. With no view model, textFlow is null here
			// too.
			kotlinx.coroutines.flow.StateFlow currentTextFlow = viewModel_ != null ? viewModel_.getText() : textFlow;
			ViewDataBindingKtx.updateStateFlowRegistration(this, 10, currentTextFlow);
			if (currentTextFlow != null) {
				text = (String) currentTextFlow.getValue();
			}
			if (text != null) {
				textEmpty = text.isEmpty();
			}
			if (textBackgroundFlags != 0L) {
				dirtyFlags_ |= textEmpty ? 0x200000L : 0x100000L;
			}
			if ((dirtyFlags_ & 0x28400L) != 0L) {
				dirtyFlags_ |= textEmpty ? 0x800000L : 0x400000L;
			}
			// Empty text gets bg_text_empty and any other text gets bg_text. For example, turning
			// the background on while "Hi" is shown yields bg_text.
			textBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(title.getContext(), textEmpty ? com.evnovia.R.drawable.bg_text_empty : com.evnovia.R.drawable.bg_text);
		} else {
			textBackground = null;
		}
		long notLeftFlags = dirtyFlags_ & 0x4000000L;
		int gravity;
		if (notLeftFlags != 0L) {
			boolean alignCenter;
			if (align == TextAlign.CENTER) {
				alignCenter = true;
			} else {
				alignCenter = false;
			}
			if (notLeftFlags != 0L) {
				dirtyFlags_ |= alignCenter ? 0x800000000L : 0x400000000L;
			}
			// CENTER gives 17; any other non-left value, including null, gives 8388613.
			gravity = alignCenter ? 17 : 8388613;
		} else {
			gravity = 0;
		}
		// LEFT overrides the result with 8388611. Outside this mask gravity is 0, but setGravity
		// then is not called.
		long gravityFlags = dirtyFlags_ & 0x28100L;
		if (gravityFlags != 0L) {
			if (alignLeft) {
				gravity = 8388611;
			}
		} else {
			gravity = 0;
		}
		long backgroundFlags = dirtyFlags_ & 0x28440L;
		// A visible background uses the drawable chosen above, and a hidden one clears the title
		// background to null.
		Drawable titleBackground = backgroundFlags != 0L ? !textBackgroundVisible ? null : textBackground : null;
		if ((dirtyFlags_ & 0x28080L) != 0L) {
			BindingAdapters.setPadding(title, padding);
		}
		if ((dirtyFlags_ & 0x28400L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(title, text);
			title.setHint(hint);
		}
		if (gravityFlags != 0L) {
			title.setGravity(gravity);
		}
		if ((dirtyFlags_ & 0x28800L) != 0L) {
			title.setTextColor(textColor);
			title.setHintTextColor(hintTextColor);
		}
		if (backgroundFlags != 0L) {
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(title, titleBackground);
		}
		// setLetterSpacing is called only on API 21 and later; older builds keep the view's
		// current spacing.
		if ((dirtyFlags_ & 0x28002L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
			title.setLetterSpacing(letterSpacing);
		}
		if ((dirtyFlags_ & 0x2c000L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(title, textSize);
		}
		// Rotation and alpha are gated at API 11 the same way.
		if ((dirtyFlags_ & 0x28020L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
			title.setRotation(rotation);
		}
		// All six outline and shadow values go in one call, so a change to any one of them passes
		// all of them again.
		if ((dirtyFlags_ & 0x2b215L) != 0L) {
			BindingAdapters.setOutlineStyle(title, outlineWidth, outlineColor, shadowRadius, shadowColor,
					shadowEnabled, shadowOffset);
		}
		if ((dirtyFlags_ & 0x28040L) != 0L) {
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(toggleIcon, imageBackground);
		}
		if ((dirtyFlags_ & 0x28008L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
			toggleIcon.setAlpha(imageAlpha);
		}
		// The listener never changes, so it is attached only on a full rebind.
		if ((dirtyFlags_ & 0x20000L) != 0L) {
			BindingAdapters.setOnClick(toggleIcon, mCallback22, null);
		}
	}

	// endregion

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false when the id is neither activity nor viewModel, leaving the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((FontEditActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FontEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
