/** Stand-in for Android-PickerView's OptionsPickerView: three linked NumberPickers in the given layout, drawn into the decor view. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int options2, int options3, View v);
	}

	public interface CustomListener {
		void customLayout(View v);
	}

	private final Builder builder;
	private final FrameLayout rootView;
	private final NumberPicker wheel1;
	private final NumberPicker wheel2;
	private final NumberPicker wheel3;
	private List<List<T>> items2;
	private List<List<List<T>>> items3;
	private View clickView;

	private OptionsPickerView(Builder builder) {
		this.builder = builder;
		rootView = new FrameLayout(builder.context);
		rootView.setBackgroundColor(builder.backgroundColor);
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		View content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, rootView, false);
		((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
		content.setClickable(true);
		rootView.addView(content);
		content.findViewById(R.id.rv_topbar).setBackgroundColor(builder.titleBgColor);
		TextView submit = content.findViewById(R.id.btnSubmit);
		TextView cancel = content.findViewById(R.id.btnCancel);
		submit.setText(builder.submitText);
		submit.setTextColor(builder.submitColor);
		cancel.setTextColor(builder.cancelColor);
		submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
		cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), clickView);
				dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		wheel1 = content.findViewById(R.id.options1);
		wheel2 = content.findViewById(R.id.options2);
		wheel3 = content.findViewById(R.id.options3);
		for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2, wheel3}) {
			wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
		wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Changing the first wheel refills the other two from its new entry and puts both
				// back on their first item.
				fill(wheel2, items2.get(newVal), 0);
				fill(wheel3, items3.get(newVal).get(0), 0);
			}
		});
		wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fill(wheel3, items3.get(wheel1.getValue()).get(newVal), 0);
			}
		});
	}

	public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
		items2 = options2Items;
		items3 = options3Items;
		fill(wheel1, options1Items, builder.option1);
		fill(wheel2, items2.get(wheel1.getValue()), builder.option2);
		fill(wheel3, items3.get(wheel1.getValue()).get(wheel2.getValue()), builder.option3);
	}

	/** Only the in-layout mode (isDialog(false)) is stood in for; the animation flag is ignored. */
	public void show(View v, boolean withAnim) {
		clickView = v;
		if (rootView.getParent() == null) builder.decorView.addView(rootView,
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void dismiss() {
		builder.decorView.removeView(rootView);
	}

	private static void fill(NumberPicker wheel, List<?> items, int selected) {
		String[] names = new String[items.size()];
		for (int i = 0; i < names.length; i++) {
			Object item = items.get(i);
			names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
		}
		wheel.setDisplayedValues(null);
		wheel.setMinValue(0);
		wheel.setMaxValue(names.length - 1);
		wheel.setDisplayedValues(names);
		wheel.setWrapSelectorWheel(false);
		wheel.setValue(selected);
	}

	public static class Builder {
		private final Context context;
		private final OnOptionsSelectListener listener;
		private int layoutRes;
		private ViewGroup decorView;
		private int titleBgColor;
		private int backgroundColor;
		private String submitText;
		private int submitColor;
		private int cancelColor;
		private int subCalSize;
		private int option1;
		private int option2;
		private int option3;

		public Builder(Context context, OnOptionsSelectListener listener) {
			this.context = context;
			this.listener = listener;
		}

		/** Only false (drawing into the decor view) is supported. */
		public Builder isDialog(boolean isDialog) {
			return this;
		}

		/** The layout must hold rv_topbar, btnSubmit, btnCancel and NumberPickers (or lib.WheelView) options1..3. */
		public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
			// The CustomListener is never called in this stub, unlike the library, which hands it
			// the inflated custom layout. Instead, the stub wires btnSubmit and btnCancel itself.
			this.layoutRes = layoutRes;
			return this;
		}

		public Builder setTitleBgColor(int color) {
			titleBgColor = color;
			return this;
		}

		public Builder setDecorView(ViewGroup decorView) {
			this.decorView = decorView;
			return this;
		}

		/**
		 * Line spacing, divider colour, text x-offsets, centred labels and content text size are
		 * all ignored in this stub, while the library applies them to its wheels.
		 */
		public Builder setLineSpacingMultiplier(float multiplier) {
			return this;
		}

		public Builder setDividerColor(int color) {
			return this;
		}

		public Builder setSubCalSize(int size) {
			subCalSize = size;
			return this;
		}

		public Builder setTextXOffset(int xOffset1, int xOffset2, int xOffset3) {
			return this;
		}

		public Builder isCenterLabel(boolean centerLabel) {
			return this;
		}

		public Builder setSubmitText(String text) {
			submitText = text;
			return this;
		}

		public Builder setContentTextSize(int size) {
			return this;
		}

		public Builder setSubmitColor(int color) {
			submitColor = color;
			return this;
		}

		public Builder setBackgroundId(int color) {
			backgroundColor = color;
			return this;
		}

		public Builder setCancelColor(int color) {
			cancelColor = color;
			return this;
		}

		public Builder setSelectOptions(int option1, int option2, int option3) {
			this.option1 = option1;
			this.option2 = option2;
			this.option3 = option3;
			return this;
		}

		public OptionsPickerView build() {
			return new OptionsPickerView(this);
		}
	}
}
