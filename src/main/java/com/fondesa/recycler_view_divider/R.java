package com.fondesa.recycler_view_divider;

public final class R {
	private R() { 
	
	}

	public static final class attr {
		public static final int layoutManager = 2130968778;
		public static final int reverseLayout = 2130968894;
		public static final int spanCount = 2130968910;
		public static final int stackFromEnd = 2130968916;


		private attr() {

		}
	}

	public static final class color {
		public static final int recycler_view_divider_color = 2131099784;

		private color() {
		
		}
	}

	public static final class dimen {
	
	
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165318;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131165319;
		public static final int item_touch_helper_swipe_escape_velocity = 2131165320;
		public static final int recycler_view_divider_margin_size = 2131165343;
		public static final int recycler_view_divider_size = 2131165344;

		private dimen() {
		
		}
	}

	public static final class id {

		public static final int item_touch_helper_previous_elevation = 2131296424;

		private id() { 
		
		}
	}

	public static final class styleable {
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_fastScrollEnabled = 2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		public static final int RecyclerView_layoutManager = 7;
		public static final int RecyclerView_reverseLayout = 8;
		public static final int RecyclerView_spanCount = 9;
		public static final int RecyclerView_stackFromEnd = 10;
		public static final int[] RecyclerView = {
			16842948, 16842993, 2130968736, 2130968737,
			2130968738, 2130968739, 2130968740, 2130968778,
			2130968894, 2130968910, 2130968916
		};

		private styleable() {

		}
	}
}
