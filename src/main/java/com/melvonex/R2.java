/*
 * Holds int identifiers as compile-time constants, grouped into nested holder classes named after
 * resource kinds, so other classes can refer to each one by name. Only Styleable goes beyond plain
 * ids. Its arrays list attribute ids in the order a TypedArray returns their values, and its index
 * constants give each attribute's position in those arrays. RatioImageView2 passes
 * Styleable.RatioImageView to obtainStyledAttributes and reads the result through the
 * RatioImageView_ index constants, so an array and its index constants have to change together.
 */
package com.melvonex;

/**
 * Every member is a static nested class, so R2 serves only as a namespace. Each int field has a
 * constant initializer, which makes it a compile-time constant that javac copies into any class
 * reading it. A changed value reaches those classes only once they are recompiled.
 */
public final class R2 {
    /**
     * Fields here, as in every holder class, are sorted by name in character order. In this class
     * the values happen to rise with that order, but the gaps between them mean a value can't be
     * predicted from its position.
     */
    public static final class Anim {
        public static final int slide_in_bottom = 2131034113;
        public static final int slide_in_from_bottom = 2131034114;
        public static final int slide_in_from_top = 2131034115;
        public static final int slide_out_bottom = 2131034118;
        public static final int slide_out_to_bottom = 2131034120;
        public static final int slide_out_to_top = 2131034121;
    }

    /**
     * Attribute ids that the Styleable arrays hold. For example, ratioW, ratioH, clip_ad and ratio
     * are the four entries of Styleable.RatioImageView in that order, because that is their
     * ascending value order, not their order here. Editing a value in this class without editing
     * the same value inside the arrays would leave the two out of step.
     */
    public static final class Attr {
        public static final int border_color = 2130772004;
        public static final int border_width = 2130772003;
        public static final int clip_ad = 2130772009;
        public static final int corner_radius = 2130772002;
        public static final int flingable = 2130771976;
        public static final int hSpance = 2130772017;
        public static final int layoutManager = 2130772011;
        /**
         * This value is also the sole entry of Styleable.MaxHeightListView.
         */
        public static final int maxHeight = 2130771974;
        public static final int mutate_background = 2130772005;
        public static final int numLine = 2130772018;
        /**
         * Unlike its NumberPicker neighbours, this value appears in none of the Styleable arrays.
         */
        public static final int numberPickerStyle = 2130771968;
        public static final int oval = 2130772006;
        public static final int pl = 2130771982;
        public static final int ptrAdapterViewBackground = 2130771999;
        public static final int ptrAnimationStyle = 2130771995;
        public static final int ptrDrawable = 2130771989;
        public static final int ptrDrawableBottom = 2130772001;
        public static final int ptrDrawableEnd = 2130771991;
        public static final int ptrDrawableStart = 2130771990;
        public static final int ptrDrawableTop = 2130772000;
        public static final int ptrHeaderBackground = 2130771984;
        public static final int ptrHeaderSubTextColor = 2130771986;
        public static final int ptrHeaderTextAppearance = 2130771993;
        public static final int ptrHeaderTextColor = 2130771985;
        public static final int ptrListViewExtrasEnabled = 2130771997;
        public static final int ptrMode = 2130771987;
        public static final int ptrOverScroll = 2130771992;
        public static final int ptrRefreshableViewBackground = 2130771983;
        public static final int ptrRotateDrawableWhilePulling = 2130771998;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771996;
        public static final int ptrShowIndicator = 2130771988;
        public static final int ptrSubHeaderTextAppearance = 2130771994;
        public static final int ratio = 2130772010;
        public static final int ratioH = 2130772008;
        public static final int ratioW = 2130772007;
        public static final int reverseLayout = 2130772013;
        public static final int scaleDetal = 2130771980;
        public static final int selectionDivider = 2130771977;
        public static final int selectionDividerHeight = 2130771978;
        public static final int selectionDividersDistance = 2130771979;
        public static final int solidColor = 2130771975;
        public static final int spanCount = 2130772012;
        public static final int stackFromEnd = 2130772014;
        public static final int vSpance = 2130772016;
        public static final int wheel = 2130771981;
    }

    /**
     * Color ids whose value order differs from their name order. For example,
     * selector_tab_item_font is listed before tab_font_normal yet holds the larger value, so
     * neither order can be used to find a neighbouring id.
     */
    public static final class Color2 {
        public static final int background_grey = 2131361793;
        public static final int background_page = 2131361794;
        public static final int background_top_color = 2131361795;
        public static final int background_white = 2131361796;
        public static final int line_bg = 2131361798;
        public static final int selector_tab_item_font = 2131361873;
        public static final int tab_font_normal = 2131361848;
        public static final int tab_font_pressed = 2131361849;
        public static final int title_right = 2131361852;
        public static final int title_right_selected = 2131361853;
        public static final int titletextcolor = 2131361854;
        public static final int transparent = 2131361855;
    }

    /**
     * Dimension ids, each a lookup key, so reading a size means resolving the id through Resources
     * rather than using the int itself as pixels.
     */
    public static final class Dimen {
        public static final int header_footer_left_right_padding = 2131427329;
        public static final int header_footer_top_bottom_padding = 2131427330;
        public static final int indicator_corner_radius = 2131427331;
        public static final int indicator_internal_padding = 2131427332;
        public static final int indicator_right_padding = 2131427333;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131427334;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131427335;
        public static final int item_touch_helper_swipe_escape_velocity = 2131427336;
    }

    /**
     * Drawable ids, usable with Resources.getDrawable, which is how RatingBar.setDrawables turns
     * its two int arguments into drawables.
     */
    public static final class Drawable2 {
        public static final int default_ptr_flip = 2130837520;
        public static final int default_ptr_rotate = 2130837521;
        public static final int dialog_background = 2130837524;
        public static final int div = 2130838022;
        public static final int img_bgicon = 2130837535;
        public static final int img_button_add = 2130837536;
        public static final int img_circle = 2130837537;
        public static final int img_default = 2130837538;
        public static final int img_footer = 2130837539;
        public static final int img_logo = 2130837540;
        public static final int img_productpic = 2130837541;
        public static final int img_return = 2130837542;
        public static final int indicator_arrow = 2130837544;
        public static final int indicator_bg_bottom = 2130837545;
        public static final int indicator_bg_top = 2130837546;
        public static final int main_select_tab_point = 2130837552;
        public static final int progress_hud_bg = 2130837561;
        public static final int round_top_bg = 2130837851;
        public static final int spinner = 2130837854;
        /**
         * The spinner_ frames are ordered as text, so spinner_10 and spinner_11 come straight
         * after spinner_1 in both listing and value. spinner_0 + 2 equals spinner_10, not
         * spinner_2, and spinner_2 is spinner_0 + 4. Code that picks a frame by adding an offset
         * to spinner_0 has to follow this order.
         */
        public static final int spinner_0 = 2130837855;
        public static final int spinner_1 = 2130837856;
        public static final int spinner_10 = 2130837857;
        public static final int spinner_11 = 2130837858;
        public static final int spinner_2 = 2130837859;
        public static final int spinner_3 = 2130837860;
        public static final int spinner_4 = 2130837861;
        public static final int spinner_5 = 2130837862;
        public static final int spinner_6 = 2130837863;
        public static final int spinner_7 = 2130837864;
        public static final int spinner_8 = 2130837865;
        public static final int spinner_9 = 2130837866;
        public static final int tag_item_bg = 2130837867;
        public static final int title_right_selector = 2130837868;
        public static final int welcome_background = 2130838018;
    }

    /**
     * View ids in character order, where capitals sort before the underscore and the underscore
     * before lowercase, which puts pullUpFromBottom ahead of pull_to_refresh_image.
     */
    public static final class Id {
        public static final int action_title = 2131493053;
        public static final int back_ground_view = 2131493367;
        public static final int bg = 2131492943;
        public static final int bottom_view = 2131493364;
        public static final int both = 2131492928;
        public static final int btn_back = 2131493052;
        public static final int button_layout = 2131492947;
        public static final int content_view = 2131493366;
        public static final int content_view_group = 2131493365;
        public static final int delete = 2131493054;
        public static final int disabled = 2131492929;
        public static final int empty_view = 2131492993;
        public static final int fl_inner = 2131493140;
        public static final int flip = 2131492935;
        public static final int frame_layout = 2131492991;
        public static final int gridviews = 2131492864;
        public static final int item_touch_helper_previous_elevation = 2131492865;
        public static final int line = 2131492949;
        public static final int line_bottom = 2131492950;
        public static final int list_view = 2131492988;
        public static final int manualOnly = 2131492930;
        public static final int message = 2131492946;
        public static final int move_tag = 2131493370;
        public static final int order_nav = 2131493369;
        public static final int pullDownFromTop = 2131492931;
        public static final int pullFromEnd = 2131492932;
        public static final int pullFromStart = 2131492933;
        public static final int pullUpFromBottom = 2131492934;
        public static final int pull_to_refresh_image = 2131493141;
        public static final int pull_to_refresh_progress = 2131493142;
        public static final int pull_to_refresh_sub_text = 2131493144;
        public static final int pull_to_refresh_text = 2131493143;
        public static final int refresh_list_view = 2131492992;
        public static final int root_bg = 2131493363;
        public static final int rotate = 2131492936;
        public static final int scrollview = 2131492924;
        public static final int spinnerImageView = 2131493139;
        public static final int switch_layout = 2131492994;
        public static final int tag = 2131493368;
        public static final int text = 2131493313;
        public static final int title = 2131492945;
        public static final int title_group = 2131492944;
        public static final int txt = 2131492948;
        public static final int view_pager = 2131492995;
        public static final int webview = 2131492925;
        public static final int zoom_image_view = 2131493055;
    }

    /**
     * Layout ids, each naming one layout resource to inflate; the int is only a key, not a view.
     */
    public static final class Layout {
        public static final int alert_edit_ui_dialog_layout = 2130968578;
        public static final int alert_ui_dialog_button_item_layout = 2130968579;
        public static final int alert_ui_dialog_layout = 2130968580;
        public static final int base_list_load_fragment = 2130968588;
        public static final int base_section_list_load_fragment = 2130968589;
        public static final int base_tab_fragment_layout = 2130968590;
        public static final int bottom_menu_list_dialog_layout = 2130968597;
        public static final int image_detail_activty_layout = 2130968618;
        public static final int image_details_item_layout = 2130968619;
        public static final int progress_hud = 2130968651;
        public static final int pull_to_refresh_header_horizontal = 2130968652;
        public static final int pull_to_refresh_header_vertical = 2130968653;
        public static final int sideslip_view_layout = 2130968768;
        public static final int tab_switch_item_2_layout = 2130968770;
        public static final int tab_switch_item_layout = 2130968771;
        public static final int tab_switch_layout = 2130968772;
        public static final int tab_view_layout = 2130968773;
        public static final int tag_view_item_layout = 2130968774;
        public static final int welcome_layout = 2130968787;
    }

    /**
     * Named String, this nested class hides java.lang.String throughout the body of R2, where an
     * unqualified String means this holder. Code in other classes reaches it as R2.String and
     * keeps java.lang.String for text.
     */
    public static final class String {
        public static final int app_name = 2131165432;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131165433;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165434;
        public static final int pull_to_refresh_from_bottom_release_label = 2131165435;
        public static final int pull_to_refresh_pull_label = 2131165436;
        public static final int pull_to_refresh_refreshing_label = 2131165437;
        public static final int pull_to_refresh_release_label = 2131165438;
    }

    /**
     * Style ids, kept apart from the attribute ids; none of these values appears in the Styleable
     * arrays.
     */
    public static final class Style {
        public static final int AnimBottom = 2131623937;
        public static final int DialogTheme = 2131623942;
        public static final int FULL_DIALOG = 2131623943;
        public static final int NumberPicker = 2131623944;
        public static final int ProgressHUD = 2131623945;
        public static final int alert_ui_dialog_style = 2131623965;
    }

    /**
     * Index constants come first and then the arrays. Each index constant is named array name,
     * underscore, attribute name, and its value is that attribute's position in the named array,
     * counted from 0.
     */
    public static final class Styleable {
        /**
         * Index 0 of MaxHeightListView, whose one entry equals Attr.maxHeight.
         */
        public static final int MaxHeightListView_maxHeight = 0;
        /**
         * NumberPicker positions 0 to 7 hold entries that equal no Attr constant in this class and
         * carry the android_ prefix in their names. Positions 8 to 15 hold Attr values in
         * ascending order, so solidColor is 8 and pl is 15. The field order here is by name, not
         * by position.
         */
        public static final int NumberPicker_android_fadingEdgeLength = 3;
        public static final int NumberPicker_android_gravity = 2;
        public static final int NumberPicker_android_maxHeight = 5;
        public static final int NumberPicker_android_maxWidth = 4;
        public static final int NumberPicker_android_minHeight = 7;
        public static final int NumberPicker_android_minWidth = 6;
        public static final int NumberPicker_android_textColor = 1;
        public static final int NumberPicker_android_textSize = 0;
        public static final int NumberPicker_flingable = 9;
        public static final int NumberPicker_pl = 15;
        public static final int NumberPicker_scaleDetal = 13;
        public static final int NumberPicker_selectionDivider = 10;
        public static final int NumberPicker_selectionDividerHeight = 11;
        public static final int NumberPicker_selectionDividersDistance = 12;
        public static final int NumberPicker_solidColor = 8;
        public static final int NumberPicker_wheel = 14;
        /**
         * PullToRefresh uses 19 consecutive Attr values, so each index equals the value's offset
         * from ptrRefreshableViewBackground. For example, ptrMode is 4 above it and has index 4,
         * and ptrDrawableTop is 17 above it and has index 17.
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * RadioImageView begins with an entry that matches no Attr constant, named
         * android_scaleType, at index 0. corner_radius, border_width, border_color,
         * mutate_background and oval follow at 1 to 5, the ascending order of their Attr values.
         */
        public static final int RadioImageView_android_scaleType = 0;
        public static final int RadioImageView_border_color = 3;
        public static final int RadioImageView_border_width = 2;
        public static final int RadioImageView_corner_radius = 1;
        public static final int RadioImageView_mutate_background = 4;
        public static final int RadioImageView_oval = 5;
        /**
         * RatioImageView2 reads this group. Its array holds ratioW, ratioH, clip_ad and ratio at
         * positions 0 to 3, so getInteger with RatioImageView_ratioH reads slot 1. Of the four,
         * that class reads ratioW, ratioH and ratio.
         */
        public static final int RatioImageView_clip_ad = 2;
        public static final int RatioImageView_ratio = 3;
        public static final int RatioImageView_ratioH = 1;
        public static final int RatioImageView_ratioW = 0;
        /**
         * RecyclerView puts an entry that matches no Attr constant, android_orientation, at index
         * 0, then layoutManager, spanCount, reverseLayout and stackFromEnd at 1 to 4.
         */
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        /**
         * TagView lists vSpance first, at index 0, because its Attr value is the lowest of the
         * three, even though hSpance is declared before it in this class.
         */
        public static final int TagView_hSpance = 1;
        public static final int TagView_numLine = 2;
        public static final int TagView_vSpance = 0;
        /**
         * Each array's entries are ascending, and the index constants above follow those
         * positions. Inserting an id anywhere but the end shifts every later position, so all
         * later index constants for that array would need to move up by one.
         */
        public static final int[] MaxHeightListView = new int[]{2130771974};
        /**
         * Sixteen entries, matching NumberPicker indices 0 through 15.
         */
        public static final int[] NumberPicker = new int[]{16842901, 16842904, 16842927, 16842976, 16843039, 16843040, 16843071, 16843072, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982};
        /**
         * Nineteen consecutive Attr values, from ptrRefreshableViewBackground to
         * ptrDrawableBottom.
         */
        public static final int[] PullToRefresh = new int[]{2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001};
        public static final int[] RadioImageView = new int[]{16843037, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006};
        public static final int[] RatioImageView = new int[]{2130772007, 2130772008, 2130772009, 2130772010};
        public static final int[] RecyclerView = new int[]{16842948, 2130772011, 2130772012, 2130772013, 2130772014};
        public static final int[] TagView = new int[]{2130772016, 2130772017, 2130772018};
    }
}
