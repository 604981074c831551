/*
 * Republishes the integer values of the package's generated R.id entries as static fields of one
 * nested holder, ResourceIds.ViewIds, so callers can read an id through that holder instead of
 * naming R.id directly. No method runs and nothing is mutable: each field is assigned once, from
 * the R.id field with exactly the same name, and nothing in this class reads any of them back. R
 * is used without an import or qualifier, so it must be the R class of this same package for the
 * file to compile.
 */
package studio.calvinex.skadoodle;

// View ids from the generated Android resources.
public final class ResourceIds {
    /**
     * Static nested holder; the final outer class adds only a namespace, so callers write
     * ResourceIds.ViewIds.name and never need an instance. Fields are listed in ascending
     * character-code order of their names, not case-insensitive alphabetical order. Uppercase
     * names like ALT come before every lowercase one, a digit sorts before an underscore (action0
     * before action_bar), and an uppercase letter sorts before an underscore, which sorts before a
     * lowercase letter. Keeping that order gives each new entry one predictable spot and puts an
     * accidental duplicate name next to its twin, where the compiler rejects it.
     */
    public static final class ViewIds {
        /**
         * Each field is a compile-time constant only when the R.id field it copies is itself a
         * constant. In that case the value may be used as a switch case label and is folded into
         * calling code when it compiles. Otherwise it is read when ViewIds is first initialized,
         * and it cannot be a case label.
         */
        public static final int ALT = R.id.ALT;
        /**
         * All assignments run in the order written, as part of ViewIds initialization. A name with
         * no matching R.id entry is a compile error, not a runtime failure, so an id removed from
         * the resources shows up here at build time until its field is removed too.
         */
        public static final int CTRL = R.id.CTRL;
        public static final int FUNCTION = R.id.FUNCTION;
        public static final int META = R.id.META;
        public static final int SHIFT = R.id.SHIFT;
        public static final int SYM = R.id.SYM;
        /**
         * Field names copy the spelling, case, digits and underscores of their R.id counterparts
         * exactly. Java names are case-sensitive, so a field must match its source name character
         * for character, and renaming an id in the resources means renaming the field here as
         * well.
         */
        public static final int action0 = R.id.action0;
        public static final int action_bar = R.id.action_bar;
        public static final int action_bar_activity_content = R.id.action_bar_activity_content;
        public static final int action_bar_container = R.id.action_bar_container;
        public static final int action_bar_done_button = R.id.action_bar_done_button;
        public static final int action_bar_root = R.id.action_bar_root;
        public static final int action_bar_spinner = R.id.action_bar_spinner;
        public static final int action_bar_subtitle = R.id.action_bar_subtitle;
        public static final int action_bar_title = R.id.action_bar_title;
        public static final int action_container = R.id.action_container;
        public static final int action_context_bar = R.id.action_context_bar;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_menu_divider = R.id.action_menu_divider;
        public static final int action_menu_presenter = R.id.action_menu_presenter;
        public static final int action_mode_bar = R.id.action_mode_bar;
        public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
        public static final int action_mode_close_button = R.id.action_mode_close_button;
        public static final int action_text = R.id.action_text;
        /**
         * actions comes after the whole action_ run rather than starting it, because an underscore
         * (95) sorts before the letter s (115).
         */
        public static final int actions = R.id.actions;
        public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
        /**
         * Short names like add, all, always and auto are ordinary entries like the rest. Each one
         * holds the same integer as R.id.add, R.id.all and so on, and this class gives them no
         * extra meaning.
         */
        public static final int add = R.id.add;
        public static final int alertTitle = R.id.alertTitle;
        public static final int all = R.id.all;
        public static final int always = R.id.always;
        public static final int async = R.id.async;
        public static final int auto = R.id.auto;
        public static final int backgroundImage = R.id.backgroundImage;
        public static final int barrier = R.id.barrier;
        public static final int beginning = R.id.beginning;
        /**
         * Names ending in _button are placed by spelling alone, so black_button, blue_button and
         * brown_button are spread among other b names rather than kept together. Code that needs a
         * set of related ids must collect them explicitly, not rely on their position here.
         */
        public static final int black_button = R.id.black_button;
        public static final int blocking = R.id.blocking;
        public static final int blue_button = R.id.blue_button;
        public static final int bottom = R.id.bottom;
        public static final int brown_button = R.id.brown_button;
        public static final int brushSizeSeekBar = R.id.brushSizeSeekBar;
        public static final int buttonPanel = R.id.buttonPanel;
        public static final int camera_icon = R.id.camera_icon;
        public static final int cancel_action = R.id.cancel_action;
        public static final int center = R.id.center;
        public static final int center_horizontal = R.id.center_horizontal;
        public static final int center_vertical = R.id.center_vertical;
        public static final int chains = R.id.chains;
        public static final int checkbox = R.id.checkbox;
        public static final int chronometer = R.id.chronometer;
        public static final int clear_drawing_button = R.id.clear_drawing_button;
        public static final int clip_horizontal = R.id.clip_horizontal;
        public static final int clip_vertical = R.id.clip_vertical;
        public static final int collapseActionView = R.id.collapseActionView;
        public static final int container = R.id.container;
        public static final int content = R.id.content;
        public static final int contentPanel = R.id.contentPanel;
        public static final int coordinator = R.id.coordinator;
        public static final int countdown_time = R.id.countdown_time;
        public static final int custom = R.id.custom;
        public static final int customPanel = R.id.customPanel;
        public static final int decor_content_parent = R.id.decor_content_parent;
        public static final int default_activity_button = R.id.default_activity_button;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = R.id.design_menu_item_text;
        public static final int design_navigation_view = R.id.design_navigation_view;
        public static final int dimensions = R.id.dimensions;
        public static final int direct = R.id.direct;
        public static final int disableHome = R.id.disableHome;
        /**
         * divider1 and divider2 are independent ids. The digit is only part of the name, and
         * nothing here makes their values consecutive, so code must look up each field by name and
         * never compute one id by adding to another.
         */
        public static final int divider1 = R.id.divider1;
        public static final int divider2 = R.id.divider2;
        public static final int done_drawing_button = R.id.done_drawing_button;
        public static final int done_guessing_button = R.id.done_guessing_button;
        public static final int drawingView = R.id.drawingView;
        public static final int edit_query = R.id.edit_query;
        public static final int eightPlayerButton = R.id.eightPlayerButton;
        public static final int end = R.id.end;
        public static final int end_padder = R.id.end_padder;
        public static final int enterAlways = R.id.enterAlways;
        public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;
        public static final int exitButton = R.id.exitButton;
        public static final int exitInfoButton = R.id.exitInfoButton;
        public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;
        public static final int expand_activities_button = R.id.expand_activities_button;
        public static final int expanded_menu = R.id.expanded_menu;
        public static final int fill = R.id.fill;
        public static final int fill_horizontal = R.id.fill_horizontal;
        public static final int fill_vertical = R.id.fill_vertical;
        public static final int filled = R.id.filled;
        public static final int fixed = R.id.fixed;
        public static final int forever = R.id.forever;
        public static final int fourPlayerButton = R.id.fourPlayerButton;
        public static final int game_recap_button = R.id.game_recap_button;
        public static final int game_setup_button = R.id.game_setup_button;
        public static final int ghost_view = R.id.ghost_view;
        public static final int gone = R.id.gone;
        public static final int green_button = R.id.green_button;
        public static final int group_divider = R.id.group_divider;
        public static final int groups = R.id.groups;
        public static final int guessEditText = R.id.guessEditText;
        /**
         * guideline and its numbered variants are separate entries like divider1 and divider2. The
         * numbers are not indices into anything, and each field simply mirrors the R.id entry with
         * the same name.
         */
        public static final int guideline = R.id.guideline;
        public static final int guideline1 = R.id.guideline1;
        public static final int guideline2 = R.id.guideline2;
        public static final int guideline3 = R.id.guideline3;
        public static final int guideline4 = R.id.guideline4;
        public static final int guideline6 = R.id.guideline6;
        public static final int guideline7 = R.id.guideline7;
        public static final int guideline9 = R.id.guideline9;
        /**
         * Each value is copied, not computed. Adding, removing or reordering fields here never
         * changes any id number; only the R.id entry decides it.
         */
        public static final int home = R.id.home;
        public static final int homeAsUp = R.id.homeAsUp;
        public static final int horizontalGuideline = R.id.horizontalGuideline;
        public static final int horizontalGuidelineLeft = R.id.horizontalGuidelineLeft;
        public static final int horizontalGuidelineRight = R.id.horizontalGuidelineRight;
        public static final int howToPlayButton = R.id.howToPlayButton;
        public static final int howToPlayTabLayout = R.id.howToPlayTabLayout;
        public static final int howToPlayViewPager = R.id.howToPlayViewPager;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        public static final int ifRoom = R.id.ifRoom;
        public static final int image = R.id.image;
        public static final int imageView = R.id.imageView;
        public static final int imageView2 = R.id.imageView2;
        public static final int info = R.id.info;
        public static final int infoButton = R.id.infoButton;
        public static final int invisible = R.id.invisible;
        public static final int italic = R.id.italic;
        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        public static final int labeled = R.id.labeled;
        public static final int largeLabel = R.id.largeLabel;
        public static final int left = R.id.left;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int linearLayout = R.id.linearLayout;
        /**
         * listMode comes before list_item because uppercase M (77) sorts before the underscore
         * (95), the same rule that puts action_text before actions.
         */
        public static final int listMode = R.id.listMode;
        public static final int list_item = R.id.list_item;
        public static final int logoNoPeacock = R.id.logoNoPeacock;
        public static final int masked = R.id.masked;
        public static final int media_actions = R.id.media_actions;
        public static final int message = R.id.message;
        public static final int middle = R.id.middle;
        public static final int mini = R.id.mini;
        public static final int minus_button = R.id.minus_button;
        public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
        public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
        public static final int multiply = R.id.multiply;
        public static final int navigation_header_container = R.id.navigation_header_container;
        public static final int never = R.id.never;
        public static final int new_round_button = R.id.new_round_button;
        public static final int ninetySecondButton = R.id.ninetySecondButton;
        public static final int none = R.id.none;
        public static final int normal = R.id.normal;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        public static final int notification_main_column_container = R.id.notification_main_column_container;
        public static final int orange_button = R.id.orange_button;
        public static final int outline = R.id.outline;
        public static final int packed = R.id.packed;
        public static final int parallax = R.id.parallax;
        /**
         * parent, parentPanel and parent_matrix show the three-way order in full: the bare name
         * first, then a continuation starting with an uppercase letter, then one starting with an
         * underscore.
         */
        public static final int parent = R.id.parent;
        public static final int parentPanel = R.id.parentPanel;
        public static final int parent_matrix = R.id.parent_matrix;
        public static final int percent = R.id.percent;
        public static final int phraseListButton = R.id.phraseListButton;
        public static final int phraseTextView = R.id.phraseTextView;
        public static final int phrase_selection_list_thumbnail = R.id.phrase_selection_list_thumbnail;
        public static final int phrase_selection_list_view = R.id.phrase_selection_list_view;
        public static final int pin = R.id.pin;
        public static final int playerButtons = R.id.playerButtons;
        public static final int plus_button = R.id.plus_button;
        public static final int presentationTabLayout = R.id.presentationTabLayout;
        public static final int presentationViewPager = R.id.presentationViewPager;
        public static final int presentation_image_view = R.id.presentation_image_view;
        public static final int presentation_text_view = R.id.presentation_text_view;
        public static final int progress_circular = R.id.progress_circular;
        public static final int progress_horizontal = R.id.progress_horizontal;
        public static final int purple_button = R.id.purple_button;
        public static final int radio = R.id.radio;
        public static final int red_button = R.id.red_button;
        public static final int reroll_button = R.id.reroll_button;
        public static final int right = R.id.right;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        public static final int save_image_matrix = R.id.save_image_matrix;
        public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
        public static final int save_scale_type = R.id.save_scale_type;
        public static final int score_text = R.id.score_text;
        public static final int screen = R.id.screen;
        public static final int scroll = R.id.scroll;
        public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
        public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
        /**
         * scrollView comes before scrollable because uppercase V (86) precedes lowercase a (97).
         * In this ordering, case beats the letter's position in the alphabet.
         */
        public static final int scrollView = R.id.scrollView;
        public static final int scrollable = R.id.scrollable;
        public static final int search_badge = R.id.search_badge;
        public static final int search_bar = R.id.search_bar;
        public static final int search_button = R.id.search_button;
        public static final int search_close_btn = R.id.search_close_btn;
        public static final int search_edit_frame = R.id.search_edit_frame;
        public static final int search_go_btn = R.id.search_go_btn;
        public static final int search_mag_icon = R.id.search_mag_icon;
        public static final int search_plate = R.id.search_plate;
        public static final int search_src_text = R.id.search_src_text;
        public static final int search_voice_btn = R.id.search_voice_btn;
        public static final int select_dialog_listview = R.id.select_dialog_listview;
        /**
         * selected follows select_dialog_listview because the two names first differ at their
         * seventh character, where an underscore (95) sorts before e (101).
         */
        public static final int selected = R.id.selected;
        public static final int shortcut = R.id.shortcut;
        public static final int showCustom = R.id.showCustom;
        public static final int showHome = R.id.showHome;
        public static final int showTitle = R.id.showTitle;
        public static final int sixPlayerButton = R.id.sixPlayerButton;
        public static final int skadoodleButton = R.id.skadoodleButton;
        public static final int skadoodle_watermark = R.id.skadoodle_watermark;
        public static final int smallLabel = R.id.smallLabel;
        public static final int snackbar_action = R.id.snackbar_action;
        public static final int snackbar_text = R.id.snackbar_text;
        public static final int snap = R.id.snap;
        public static final int snapMargins = R.id.snapMargins;
        public static final int spacer = R.id.spacer;
        public static final int split_action_bar = R.id.split_action_bar;
        public static final int spread = R.id.spread;
        public static final int spread_inside = R.id.spread_inside;
        public static final int src_atop = R.id.src_atop;
        public static final int src_in = R.id.src_in;
        public static final int src_over = R.id.src_over;
        public static final int standard = R.id.standard;
        /**
         * start, startButton, startGameButton and start_drawing_button follow the same bare,
         * uppercase, underscore order, and status_bar_latest_event_content comes after all four
         * because r sorts before t. A new name beginning with start belongs inside this run,
         * placed by character code.
         */
        public static final int start = R.id.start;
        public static final int startButton = R.id.startButton;
        public static final int startGameButton = R.id.startGameButton;
        public static final int start_drawing_button = R.id.start_drawing_button;
        public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
        public static final int stretch = R.id.stretch;
        public static final int submenuarrow = R.id.submenuarrow;
        public static final int submit_area = R.id.submit_area;
        public static final int tabMode = R.id.tabMode;
        public static final int tag_transition_group = R.id.tag_transition_group;
        public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
        public static final int tenPlayerButton = R.id.tenPlayerButton;
        /**
         * text, text2, then textSpacerNoButtons: a digit (50) sorts before an uppercase letter
         * (83), so text2 sits between the bare name and the camel-case variants.
         * text_input_password_toggle and textinput_counter come later for the
         * underscore-before-lowercase reason.
         */
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
        public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
        public static final int textStart = R.id.textStart;
        public static final int textView2 = R.id.textView2;
        public static final int textView3 = R.id.textView3;
        public static final int textView4 = R.id.textView4;
        public static final int text_input_password_toggle = R.id.text_input_password_toggle;
        public static final int textinput_counter = R.id.textinput_counter;
        public static final int textinput_error = R.id.textinput_error;
        public static final int textinput_helper_text = R.id.textinput_helper_text;
        public static final int time = R.id.time;
        public static final int timeButtons = R.id.timeButtons;
        /**
         * title, titleDividerNoCustom, titleLogo, titleTextView and title_template repeat the
         * pattern. Capitals D, L and T sort among themselves alphabetically, and all of them sort
         * before the underscore.
         */
        public static final int title = R.id.title;
        public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
        public static final int titleLogo = R.id.titleLogo;
        public static final int titleTextView = R.id.titleTextView;
        public static final int title_template = R.id.title_template;
        public static final int top = R.id.top;
        public static final int topButtons = R.id.topButtons;
        public static final int topPanel = R.id.topPanel;
        public static final int touch_outside = R.id.touch_outside;
        public static final int transition_current_scene = R.id.transition_current_scene;
        public static final int transition_layout_save = R.id.transition_layout_save;
        public static final int transition_position = R.id.transition_position;
        public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
        public static final int transition_transform = R.id.transition_transform;
        public static final int twoPlayerButton = R.id.twoPlayerButton;
        public static final int uniform = R.id.uniform;
        public static final int unlabeled = R.id.unlabeled;
        public static final int unlimitedButton = R.id.unlimitedButton;
        public static final int unlockAllListsButton = R.id.unlockAllListsButton;
        public static final int up = R.id.up;
        public static final int useLogo = R.id.useLogo;
        /**
         * useLogo comes before user_drawn_image because the comparison stops at the first
         * differing character, where uppercase L (76) precedes lowercase r (114).
         */
        public static final int user_drawn_image = R.id.user_drawn_image;
        public static final int verticalGuidelineBottom = R.id.verticalGuidelineBottom;
        public static final int verticalGuidelineTop = R.id.verticalGuidelineTop;
        public static final int view_offset_helper = R.id.view_offset_helper;
        /**
         * visible follows view_offset_helper, which follows verticalGuidelineTop, because the
         * names first differ at their second character (e, i) or third (e, s).
         */
        public static final int visible = R.id.visible;
        public static final int white_button = R.id.white_button;
        public static final int withText = R.id.withText;
        public static final int wrap = R.id.wrap;
        public static final int wrap_content = R.id.wrap_content;
        /**
         * Last entry in character-code order. A name that sorts after yellow_button, such as one
         * starting with z, would go below it.
         */
        public static final int yellow_button = R.id.yellow_button;
    }
}
