package leica.conx.earthmover;

public final class R {
    private R() {}
    public static final class animator {

        private animator() {
        }

        public static final int fragment_fade_in = 0x7f020007;
        public static final int fragment_fade_out = 0x7f020008;
    }
    public static final class bool {

        private bool() {
        }

        public static final int isTablet = 0x7f040005;
    }
    public static final class color {

        private color() {
        }

        public static final int appBackGroundColor = 0x7f05001d;
        public static final int black = 0x7f050022;
        public static final int colorAccent = 0x7f05002f;
        public static final int colorPrimary = 0x7f050030;
        public static final int colorPrimaryDark = 0x7f050031;
        public static final int dialogButtonText = 0x7f050065;
        public static final int green = 0x7f05006e;
        public static final int grey_60_transparent = 0x7f05006f;
        public static final int haul_finish_dialog_text_color = 0x7f050070;
        public static final int ic_launcher_background = 0x7f050073;
        public static final int mapbox_blue = 0x7f0501bb;
        public static final int popup_background = 0x7f050261;
        public static final int popup_button_color = 0x7f050262;
        public static final int purple_200 = 0x7f05026b;
        public static final int purple_500 = 0x7f05026c;
        public static final int purple_700 = 0x7f05026d;
        public static final int settings_text_color = 0x7f050274;
        public static final int teal_200 = 0x7f05027b;
        public static final int teal_700 = 0x7f05027c;
        public static final int white = 0x7f05027f;
    }
    public static final class dimen {

        private dimen() {
        }

        public static final int desc_padding = 0x7f060064;
        public static final int dp_0 = 0x7f060097;
        public static final int dp_1 = 0x7f060098;
        public static final int dp_10 = 0x7f060099;
        public static final int dp_12 = 0x7f06009a;
        public static final int dp_13 = 0x7f06009b;
        public static final int dp_14 = 0x7f06009c;
        public static final int dp_15 = 0x7f06009d;
        public static final int dp_16 = 0x7f06009e;
        public static final int dp_17 = 0x7f06009f;
        public static final int dp_18 = 0x7f0600a0;
        public static final int dp_2 = 0x7f0600a1;
        public static final int dp_20 = 0x7f0600a2;
        public static final int dp_200 = 0x7f0600a3;
        public static final int dp_22 = 0x7f0600a4;
        public static final int dp_23 = 0x7f0600a5;
        public static final int dp_230 = 0x7f0600a6;
        public static final int dp_26 = 0x7f0600a7;
        public static final int dp_27 = 0x7f0600a8;
        public static final int dp_28 = 0x7f0600a9;
        public static final int dp_3 = 0x7f0600aa;
        public static final int dp_30 = 0x7f0600ab;
        public static final int dp_34 = 0x7f0600ac;
        public static final int dp_35 = 0x7f0600ad;
        public static final int dp_4 = 0x7f0600ae;
        public static final int dp_40 = 0x7f0600af;
        public static final int dp_5 = 0x7f0600b0;
        public static final int dp_50 = 0x7f0600b1;
        public static final int dp_6 = 0x7f0600b2;
        public static final int dp_60 = 0x7f0600b3;
        public static final int dp_7 = 0x7f0600b4;
        public static final int dp_8 = 0x7f0600b5;
        public static final int dp_85 = 0x7f0600b6;
        public static final int dp_9 = 0x7f0600b7;
        public static final int intro_text_size = 0x7f0600c2;
        public static final int large_text_size = 0x7f0600c6;
        public static final int list_padding = 0x7f0600c7;
        public static final int normal_text_size = 0x7f06028f;
        public static final int px_100 = 0x7f06029f;
        public static final int px_50 = 0x7f0602a0;
        public static final int px_60 = 0x7f0602a1;
        public static final int small_text_size = 0x7f0602a2;
        public static final int sp_10 = 0x7f0602a3;
        public static final int sp_12 = 0x7f0602a4;
        public static final int sp_14 = 0x7f0602a5;
        public static final int sp_15 = 0x7f0602a6;
        public static final int sp_16 = 0x7f0602a7;
        public static final int sp_18 = 0x7f0602a8;
        public static final int sp_20 = 0x7f0602a9;
        public static final int sp_8 = 0x7f0602aa;
        public static final int text_size_18 = 0x7f0602ab;
        public static final int very_small_text_size = 0x7f0602b4;
    }
    public static final class drawable {

        private drawable() {
        }

        public static final int app_icon = 0x7f070071;
        public static final int bottom_bar_shadow_day = 0x7f070074;
        public static final int btn_recenter = 0x7f07007d;
        public static final int clean_architecture_reloaded_layers = 0x7f07007e;
        public static final int clean_architecture_reloaded_main = 0x7f07007f;
        public static final int current_location = 0x7f070093;
        public static final int custom_thumb = 0x7f070094;
        public static final int custom_thumb_black = 0x7f070095;
        public static final int custom_thumb_day = 0x7f070096;
        public static final int custom_thumb_white = 0x7f070097;
        public static final int custom_track = 0x7f070098;
        public static final int custom_track_day = 0x7f070099;
        public static final int gps_bad_light = 0x7f0700a1;
        public static final int gps_bad_light_new = 0x7f0700a2;
        public static final int gps_full_new = 0x7f0700a3;
        public static final int gps_no_signal = 0x7f0700a4;
        public static final int gps_no_signal_new = 0x7f0700a5;
        public static final int gps_off = 0x7f0700a6;
        public static final int gps_offline = 0x7f0700a7;
        public static final int gps_offline_new = 0x7f0700a8;
        public static final int gps_ok = 0x7f0700a9;
        public static final int gps_ok_new = 0x7f0700aa;
        public static final int history = 0x7f0700ab;
        public static final int history_arrow = 0x7f0700ac;
        public static final int history_arrow_day = 0x7f0700ad;
        public static final int history_details_next = 0x7f0700ae;
        public static final int history_details_next_day = 0x7f0700af;
        public static final int history_details_next_red = 0x7f0700b0;
        public static final int history_h = 0x7f0700b1;
        public static final int history_new = 0x7f0700b2;
        public static final int history_new_day = 0x7f0700b3;
        public static final int history_new_h = 0x7f0700b4;
        public static final int history_new_h_day = 0x7f0700b5;
        public static final int ic_dark = 0x7f0700b7;
        public static final int ic_dark_bg = 0x7f0700b8;
        public static final int ic_dark_h = 0x7f0700b9;
        public static final int ic_day_theme_bg = 0x7f0700ba;
        public static final int ic_em_switch_xxxhdpi_enable_on = 0x7f0700bb;
        public static final int ic_launcher_background = 0x7f0700bd;
        public static final int ic_launcher_foreground = 0x7f0700be;
        public static final int ic_light = 0x7f0700bf;
        public static final int ic_mapbox_logo_black = 0x7f0700c3;
        public static final int ic_navigation_position_icon = 0x7f0700c8;
        public static final int ic_navigation_position_icon_h = 0x7f0700c9;
        public static final int ic_nearby_truck = 0x7f0700ca;
        public static final int ic_night_theme_bg = 0x7f0700cb;
        public static final int ic_unsync_bg = 0x7f0700cc;
        public static final int ic_unsync_bg_grey = 0x7f0700cd;
        public static final int ic_wifi_excellent = 0x7f0700ce;
        public static final int ic_wifi_good = 0x7f0700cf;
        public static final int ic_wifi_moderate = 0x7f0700d0;
        public static final int ic_wifi_off = 0x7f0700d1;
        public static final int ic_wifi_poor = 0x7f0700d2;
        public static final int ic_wifi_unknown = 0x7f0700d3;
        public static final int left_arrow_history = 0x7f0700d4;
        public static final int left_arrow_history_day = 0x7f0700d5;
        public static final int map_marker_red = 0x7f0700de;
        public static final int mapbox_logo = 0x7f0700e6;
        public static final int mapbox_logo_new = 0x7f0700e9;
        public static final int mapbox_logo_white = 0x7f0700ea;
        public static final int mapbox_user_bearing_icon = 0x7f0700f0;
        public static final int mapbox_user_icon_shadow = 0x7f0700f2;
        public static final int mapbox_user_puck_icon = 0x7f0700f4;
        public static final int marker_green = 0x7f0700f6;
        public static final int marker_load = 0x7f0700f7;
        public static final int marker_map_icon = 0x7f0700f8;
        public static final int marker_red = 0x7f0700f9;
        public static final int marker_unload = 0x7f0700fa;
        public static final int navigation_selector = 0x7f07012b;
        public static final int near_by_truck = 0x7f07012c;
        public static final int settings = 0x7f070139;
        public static final int settings_h = 0x7f07013a;
        public static final int settings_new = 0x7f07013b;
        public static final int settings_new_day = 0x7f07013c;
        public static final int settings_new_h = 0x7f07013d;
        public static final int settings_new_h_day = 0x7f07013e;
        public static final int splash = 0x7f07013f;
        public static final int splash_new = 0x7f070140;
        public static final int splash_new_day = 0x7f070141;
        public static final int splash_new_tablet = 0x7f070142;
        public static final int switch_selected = 0x7f070143;
        public static final int switch_unselected = 0x7f070144;
        public static final int theme_bg = 0x7f070146;
        public static final int tooltip_bg = 0x7f070147;
        public static final int truck = 0x7f07014a;
        public static final int truck_h = 0x7f07014b;
        public static final int truck_new = 0x7f07014c;
        public static final int truck_new_day = 0x7f07014d;
        public static final int truck_new_h = 0x7f07014e;
        public static final int truck_new_h_day = 0x7f07014f;
        public static final int truck_tooltip_view = 0x7f070150;
        public static final int truk_new = 0x7f070151;
    }
    public static final class id {

        private id() {
        }

        public static final int activateSwitch = 0x7f080045;
        public static final int btnConfirm = 0x7f080067;
        public static final int btnLoad = 0x7f080068;
        public static final int btnMaterialName = 0x7f080069;
        public static final int btnUnLoad = 0x7f08006a;
        public static final int btnUnLoadLayout = 0x7f08006b;
        public static final int buttonOverlay = 0x7f08006c;
        public static final int clMapOverlay = 0x7f08007e;
        public static final int clMaterialAndDate = 0x7f08007f;
        public static final int clMode = 0x7f080080;
        public static final int clOverlayPickerView = 0x7f080081;
        public static final int clPair = 0x7f080082;
        public static final int clParent = 0x7f080083;
        public static final int clProjectNameSignalLayout = 0x7f080084;
        public static final int clRoot = 0x7f080085;
        public static final int clRootLayout = 0x7f080086;
        public static final int clTheme = 0x7f080087;
        public static final int clTripDetails = 0x7f080088;
        public static final int clTripDetailsText = 0x7f080089;
        public static final int clTripValues = 0x7f08008a;
        public static final int clUnitName = 0x7f08008b;
        public static final int fragmentContainer = 0x7f0800e0;
        public static final int haulName = 0x7f0800ed;
        public static final int imageView = 0x7f080101;
        public static final int ivArrow = 0x7f08010a;
        public static final int ivDayTheme = 0x7f08010b;
        public static final int ivDetails = 0x7f08010c;
        public static final int ivGpsStatus = 0x7f08010d;
        public static final int ivHistory = 0x7f08010e;
        public static final int ivInternetStatus = 0x7f08010f;
        public static final int ivMapBoxLogo = 0x7f080110;
        public static final int ivNightTheme = 0x7f080111;
        public static final int ivRecenter = 0x7f080112;
        public static final int ivSettings = 0x7f080113;
        public static final int ivTruck = 0x7f080114;
        public static final int lastSeen = 0x7f080118;
        public static final int mapView = 0x7f080126;
        public static final int materialPicker = 0x7f08012b;
        public static final int overlayPicker = 0x7f08017b;
        public static final int overlayPickerView = 0x7f08017c;
        public static final int progressLayout = 0x7f08018d;
        public static final int rootLayout = 0x7f080199;
        public static final int rvMaterials = 0x7f08019c;
        public static final int settingsScrollView = 0x7f0801b5;
        public static final int settingsView = 0x7f0801b6;
        public static final int swPairSwitch = 0x7f0801df;
        public static final int textNativeView = 0x7f0801f2;
        public static final int title = 0x7f080203;
        public static final int tvActivateConnection = 0x7f080212;
        public static final int tvDate = 0x7f080213;
        public static final int tvDistance = 0x7f080214;
        public static final int tvDistanceText = 0x7f080215;
        public static final int tvDuration = 0x7f080216;
        public static final int tvDurationText = 0x7f080217;
        public static final int tvEndTime = 0x7f080218;
        public static final int tvGps = 0x7f080219;
        public static final int tvHistoryCount = 0x7f08021a;
        public static final int tvInternet = 0x7f08021b;
        public static final int tvLoadTime = 0x7f08021c;
        public static final int tvLoadTimeText = 0x7f08021d;
        public static final int tvLoading = 0x7f08021e;
        public static final int tvMaterialName = 0x7f08021f;
        public static final int tvMode = 0x7f080220;
        public static final int tvName = 0x7f080221;
        public static final int tvNoItems = 0x7f080222;
        public static final int tvOverlay = 0x7f080223;
        public static final int tvPaired = 0x7f080224;
        public static final int tvProjectName = 0x7f080225;
        public static final int tvStartTime = 0x7f080226;
        public static final int tvSwitchStatus = 0x7f080227;
        public static final int tvTitle = 0x7f080228;
        public static final int tvUnLoadTime = 0x7f080229;
        public static final int tvUnLoadTimeText = 0x7f08022a;
        public static final int tvUnSyncCount = 0x7f08022b;
        public static final int tvUnitName = 0x7f08022c;
        public static final int tvUnitNameKey = 0x7f08022d;
        public static final int unSyncCountBg = 0x7f08022e;
        public static final int valuePickerView = 0x7f080236;
        public static final int viewShadow = 0x7f080239;
    }
    public static final class layout {

        private layout() {
        }

        public static final int activity_main = 0x7f0b001d;
        public static final int history = 0x7f0b002e;
        public static final int history_details = 0x7f0b002f;
        public static final int history_list_item = 0x7f0b0030;
        public static final int map_box_layout = 0x7f0b0035;
        public static final int mapbox_attribution_list_item = 0x7f0b0036;
        public static final int material_list_item = 0x7f0b003e;
        public static final int settings_new = 0x7f0b006d;
        public static final int startup_screen = 0x7f0b006e;
        public static final int theme_view = 0x7f0b0070;
        public static final int tipview = 0x7f0b0071;
        public static final int tipview_truck = 0x7f0b0072;
    }
    public static final class mipmap {

        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_foreground = 0x7f0d0001;
        public static final int ic_launcher_round = 0x7f0d0002;
    }
    public static final class string {

        private string() {
        }

        public static final int Mapbox = 0x7f100000;
        public static final int app_name = 0x7f10001d;
        public static final int are_you_sure_want_to_unpair = 0x7f10001f;
        public static final int cancel = 0x7f100026;
        public static final int cellular = 0x7f100027;
        public static final int change_material = 0x7f100028;
        public static final int close = 0x7f10002d;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f10002e;
        public static final int confirm = 0x7f100041;
        public static final int content_description = 0x7f100042;
        public static final int could_not_initiate_pairing_please_check_your_internet_connection = 0x7f100043;
        public static final int day = 0x7f100044;
        public static final int days = 0x7f100045;
        public static final int default_web_client_id = 0x7f100046;
        public static final int dismiss = 0x7f100047;
        public static final int distance = 0x7f100048;
        public static final int dump = 0x7f100049;
        public static final int dump_at = 0x7f10004a;
        public static final int duration = 0x7f10004b;
        public static final int empty = 0x7f10004c;
        public static final int empty_history = 0x7f10004d;
        public static final int empty_string = 0x7f10004e;
        public static final int enable_gps = 0x7f10004f;
        public static final int enable_location_permission_description = 0x7f100050;
        public static final int enable_location_permission_title = 0x7f100051;
        public static final int enable_now = 0x7f100052;
        public static final int end_trip = 0x7f100053;
        public static final int error = 0x7f100054;
        public static final int gcm_defaultSenderId = 0x7f10005a;
        public static final int google_api_key = 0x7f10005b;
        public static final int google_app_id = 0x7f10005c;
        public static final int google_crash_reporting_api_key = 0x7f10005d;
        public static final int google_storage_bucket = 0x7f10005e;
        public static final int gps = 0x7f10005f;
        public static final int haul_finished = 0x7f100060;
        public static final int history = 0x7f100062;
        public static final int hour = 0x7f100063;
        public static final int hours = 0x7f100064;
        public static final int internet = 0x7f100066;
        public static final int last_seen = 0x7f100068;
        public static final int less_then_a_second = 0x7f100069;
        public static final int load = 0x7f10006a;
        public static final int load_at = 0x7f10006b;
        public static final int load_time = 0x7f10006c;
        public static final int mapbox_access_token = 0x7f100078;
        public static final int mapbox_attributionErrorNoBrowser = 0x7f100079;
        public static final int mapbox_attributionsDialogTitle = 0x7f10007f;
        public static final int materials_unavailable = 0x7f10009c;
        public static final int minute = 0x7f10009d;
        public static final int minutes = 0x7f10009e;
        public static final int mode = 0x7f10009f;
        public static final int no = 0x7f1000d8;
        public static final int no_connection = 0x7f1000d9;
        public static final int no_internet = 0x7f1000da;
        public static final int no_material = 0x7f1000db;
        public static final int no_materials_are_available_cant_initiate_a_load__please_add_a_material_in_leica_conx = 0x7f1000dc;
        public static final int no_name = 0x7f1000dd;
        public static final int no_overlay = 0x7f1000de;
        public static final int no_position = 0x7f1000df;
        public static final int okay = 0x7f1000e0;
        public static final int overlay = 0x7f1000e1;
        public static final int paired = 0x7f1000e2;
        public static final int pairing_failed = 0x7f1000e3;
        public static final int pairing_initiated = 0x7f1000e4;
        public static final int pairing_initiated_message = 0x7f1000e5;
        public static final int please_activate_connection = 0x7f1000eb;
        public static final int please_pair_device = 0x7f1000ec;
        public static final int please_pair_device_overlays = 0x7f1000ed;
        public static final int please_wait = 0x7f1000ee;
        public static final int project_id = 0x7f1000ef;
        public static final int required_for_this_app = 0x7f1000f0;
        public static final int second = 0x7f1000f2;
        public static final int seconds = 0x7f1000f3;
        public static final int select_server = 0x7f1000f4;
        public static final int settings = 0x7f1000f5;
        public static final int something_went_error = 0x7f1000f6;
        public static final int switch_status_off = 0x7f1000f8;
        public static final int switch_status_on = 0x7f1000f9;
        public static final int trip_finish_message = 0x7f1000fa;
        public static final int unit = 0x7f1000fb;
        public static final int unload = 0x7f1000fc;
        public static final int unload_time = 0x7f1000fd;
        public static final int unpair = 0x7f1000fe;
        public static final int unpairing = 0x7f1000ff;
        public static final int vehicle_tracking = 0x7f100100;
        public static final int wifi = 0x7f100101;
        public static final int working_offline = 0x7f100102;
        public static final int yes = 0x7f100103;
    }
    public static final class style {

        private style() {
        }

        public static final int AlertDialogCustom = 0x7f110002;
        public static final int AlertDialogCustomDay = 0x7f110003;
        public static final int AppTheme = 0x7f110009;
        public static final int AppTheme_NoActionBar = 0x7f11000a;
        public static final int AppTheme_NoActionBar_Day = 0x7f11000b;
        public static final int AppTheme_SplashTheme = 0x7f11000c;
        public static final int AppTheme_SplashTheme_dayTheme = 0x7f11000d;
        public static final int MyDialogTheme = 0x7f11012b;
        public static final int MyDialogThemeDay = 0x7f11012c;
        public static final int PositiveButtonStyle = 0x7f11013b;
        public static final int PositiveButtonStyleDay = 0x7f11013c;
        public static final int Theme_EarthMover = 0x7f11020c;
    }
}
