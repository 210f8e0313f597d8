package com.torvodor;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int rotate = 2130772048;
  }

  public static final class color {
    private color() {}

    public static int bootsplash_background = 2131099694;
    public static int colorAccent = 2131099720;
    public static int colorPrimary = 2131099721;
    public static int colorPrimaryDark = 2131099722;
    public static int colorSecondary = 2131099723;
    public static int primary_dark = 2131100536;
    public static int transparent = 2131100582;
    public static int white = 2131100586;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_assets_images_ic_ads_app = 2131230841;
    public static int app_assets_images_ic_ads_gps = 2131230842;
    public static int app_assets_images_ic_ai_assistant = 2131230843;
    public static int app_assets_images_ic_assistant = 2131230844;
    public static int app_assets_images_ic_badge_new = 2131230845;
    public static int app_assets_images_ic_bell = 2131230846;
    public static int app_assets_images_ic_boarding_enter = 2131230847;
    public static int app_assets_images_ic_boarding_exit = 2131230848;
    public static int app_assets_images_ic_booked_by_driver = 2131230849;
    public static int app_assets_images_ic_bus = 2131230850;
    public static int app_assets_images_ic_chair_alt = 2131230851;
    public static int app_assets_images_ic_change_time = 2131230852;
    public static int app_assets_images_ic_chart_dislike = 2131230853;
    public static int app_assets_images_ic_chart_like = 2131230854;
    public static int app_assets_images_ic_chart_warning = 2131230855;
    public static int app_assets_images_ic_check_circle = 2131230856;
    public static int app_assets_images_ic_check_invoice = 2131230857;
    public static int app_assets_images_ic_confirmed = 2131230858;
    public static int app_assets_images_ic_coupon = 2131230859;
    public static int app_assets_images_ic_deal_0 = 2131230860;
    public static int app_assets_images_ic_deal_1 = 2131230861;
    public static int app_assets_images_ic_deal_2 = 2131230862;
    public static int app_assets_images_ic_deal_3 = 2131230863;
    public static int app_assets_images_ic_delivery = 2131230864;
    public static int app_assets_images_ic_dislike = 2131230865;
    public static int app_assets_images_ic_dot_dislike = 2131230866;
    public static int app_assets_images_ic_dot_like = 2131230867;
    public static int app_assets_images_ic_dot_warning = 2131230868;
    public static int app_assets_images_ic_driver = 2131230869;
    public static int app_assets_images_ic_dropoff = 2131230870;
    public static int app_assets_images_ic_emergency = 2131230871;
    public static int app_assets_images_ic_emergency_home = 2131230872;
    public static int app_assets_images_ic_empty_feature = 2131230873;
    public static int app_assets_images_ic_empty_history = 2131230874;
    public static int app_assets_images_ic_empty_information = 2131230875;
    public static int app_assets_images_ic_empty_marketing = 2131230876;
    public static int app_assets_images_ic_empty_notification = 2131230877;
    public static int app_assets_images_ic_empty_problem = 2131230878;
    public static int app_assets_images_ic_empty_request_login = 2131230879;
    public static int app_assets_images_ic_empty_review = 2131230880;
    public static int app_assets_images_ic_empty_tma = 2131230881;
    public static int app_assets_images_ic_empty_transfer = 2131230882;
    public static int app_assets_images_ic_enter_ticket = 2131230883;
    public static int app_assets_images_ic_exclamation_circle = 2131230884;
    public static int app_assets_images_ic_exclamation_triangle = 2131230885;
    public static int app_assets_images_ic_exit_ticket = 2131230886;
    public static int app_assets_images_ic_export = 2131230887;
    public static int app_assets_images_ic_export_trip = 2131230888;
    public static int app_assets_images_ic_face_frown = 2131230889;
    public static int app_assets_images_ic_face_frown_open = 2131230890;
    public static int app_assets_images_ic_face_grin = 2131230891;
    public static int app_assets_images_ic_face_id = 2131230892;
    public static int app_assets_images_ic_face_meh = 2131230893;
    public static int app_assets_images_ic_face_smile = 2131230894;
    public static int app_assets_images_ic_gift_voucher = 2131230895;
    public static int app_assets_images_ic_hand_dislike = 2131230896;
    public static int app_assets_images_ic_hand_like = 2131230897;
    public static int app_assets_images_ic_import = 2131230898;
    public static int app_assets_images_ic_import_trip = 2131230899;
    public static int app_assets_images_ic_incar = 2131230900;
    public static int app_assets_images_ic_info_circle = 2131230901;
    public static int app_assets_images_ic_inventory = 2131230902;
    public static int app_assets_images_ic_invoice_export = 2131230903;
    public static int app_assets_images_ic_invoice_request = 2131230904;
    public static int app_assets_images_ic_license = 2131230905;
    public static int app_assets_images_ic_like = 2131230906;
    public static int app_assets_images_ic_loading = 2131230907;
    public static int app_assets_images_ic_lock_vex = 2131230908;
    public static int app_assets_images_ic_lock_vex_ticket = 2131230909;
    public static int app_assets_images_ic_logo = 2131230910;
    public static int app_assets_images_ic_logo_11181 = 2131230911;
    public static int app_assets_images_ic_logo_12462 = 2131230912;
    public static int app_assets_images_ic_logo_12900 = 2131230913;
    public static int app_assets_images_ic_logo_27278 = 2131230914;
    public static int app_assets_images_ic_logo_vxr = 2131230915;
    public static int app_assets_images_ic_not_found = 2131230916;
    public static int app_assets_images_ic_not_found_2 = 2131230917;
    public static int app_assets_images_ic_note = 2131230918;
    public static int app_assets_images_ic_notification = 2131230919;
    public static int app_assets_images_ic_outcar = 2131230920;
    public static int app_assets_images_ic_pay_ticket = 2131230921;
    public static int app_assets_images_ic_person_apron = 2131230922;
    public static int app_assets_images_ic_pickup = 2131230923;
    public static int app_assets_images_ic_preliminary = 2131230924;
    public static int app_assets_images_ic_print_ticket = 2131230925;
    public static int app_assets_images_ic_print_transit_ticket = 2131230926;
    public static int app_assets_images_ic_priority_critical = 2131230927;
    public static int app_assets_images_ic_priority_high = 2131230928;
    public static int app_assets_images_ic_priority_low = 2131230929;
    public static int app_assets_images_ic_priority_medium = 2131230930;
    public static int app_assets_images_ic_priority_very_low = 2131230931;
    public static int app_assets_images_ic_return = 2131230932;
    public static int app_assets_images_ic_round_ticket = 2131230933;
    public static int app_assets_images_ic_seat_eat = 2131230934;
    public static int app_assets_images_ic_sell_offline = 2131230935;
    public static int app_assets_images_ic_shipping = 2131230936;
    public static int app_assets_images_ic_tag_new = 2131230937;
    public static int app_assets_images_ic_ticket_coupon = 2131230938;
    public static int app_assets_images_ic_times = 2131230939;
    public static int app_assets_images_ic_tip_search = 2131230940;
    public static int app_assets_images_ic_unlock_vex_ticket = 2131230941;
    public static int app_assets_images_ic_update = 2131230942;
    public static int app_assets_images_ic_update_ticket = 2131230943;
    public static int app_assets_images_ic_vehicle = 2131230944;
    public static int app_assets_images_ic_view_comfy = 2131230945;
    public static int app_assets_images_ic_view_module = 2131230946;
    public static int app_assets_images_ic_view_stream = 2131230947;
    public static int app_assets_images_ic_voucher_ticket = 2131230948;
    public static int app_assets_images_ic_warning = 2131230949;
    public static int app_assets_images_ic_zalo = 2131230950;
    public static int bootsplash_logo = 2131230954;
    public static int circular_progress_bar = 2131230963;
    public static int ic_stat_onesignal_default = 2131231019;
    public static int node_modules_reactnativecalendars_src_calendar_img_next = 2131231080;
    public static int node_modules_reactnativecalendars_src_calendar_img_previous = 2131231081;
    public static int node_modules_reactnativecalendars_src_img_down = 2131231082;
    public static int node_modules_reactnativecalendars_src_img_up = 2131231083;
    public static int node_modules_reactnativedropdownalert_assets_cancel = 2131231084;
    public static int node_modules_reactnativedropdownalert_assets_error = 2131231085;
    public static int node_modules_reactnativedropdownalert_assets_info = 2131231086;
    public static int node_modules_reactnativedropdownalert_assets_success = 2131231087;
    public static int node_modules_reactnativedropdownalert_assets_warn = 2131231088;
    public static int node_modules_reactnativeratings_dist_images_airbnbstar = 2131231089;
    public static int node_modules_reactnativeratings_dist_images_airbnbstarselected = 2131231090;
    public static int node_modules_reactnativeratings_dist_images_bell = 2131231091;
    public static int node_modules_reactnativeratings_dist_images_heart = 2131231092;
    public static int node_modules_reactnativeratings_dist_images_rocket = 2131231093;
    public static int node_modules_reactnativeratings_dist_images_star = 2131231094;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231095;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231096;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231097;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231098;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231099;
    public static int rn_edit_text_material = 2131231115;
    public static int vxr_launcher_background = 2131231122;
    public static int vxr_launcher_foreground = 2131231123;
  }

  public static final class id {
    private id() {}

    public static int circular_progress_bar = 2131296382;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131361859;
  }

  public static final class layout {
    private layout() {}

    public static int layout_progress_dialog = 2131492917;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131623936;
    public static int ic_launcher_round = 2131623937;
  }

  public static final class raw {
    private raw() {}

    public static int scan_fail = 2131755011;
    public static int scan_success = 2131755012;
    public static int torvodor = 2131755013;
    public static int vxrbma = 2131755014;
  }

  public static final class string {
    private string() {}

    public static int CODE_PUSH_APK_BUILD_TIME = 2131820544;
    public static int CodePushDeploymentKey = 2131820545;
    public static int CodePushServerUrl = 2131820546;
    public static int app_name = 2131820579;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820624;
    public static int default_web_client_id = 2131820647;
    public static int firebase_database_url = 2131820664;
    public static int gcm_defaultSenderId = 2131820665;
    public static int google_api_key = 2131820669;
    public static int google_app_id = 2131820670;
    public static int google_crash_reporting_api_key = 2131820671;
    public static int google_storage_bucket = 2131820672;
    public static int project_id = 2131820798;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131886093;
    public static int AppTheme_AppBarOverlay = 2131886094;
    public static int AppTheme_NoActionBar = 2131886095;
    public static int AppTheme_PopupOverlay = 2131886096;
    public static int BootTheme = 2131886375;
    public static int ProgressDialog = 2131886417;
  }

  public static final class xml {
    private xml() {}

    public static int filepaths = 2132017153;
    public static int google_maps_api = 2132017154;
    public static int keep = 2132017157;
    public static int network_security_config = 2132017158;
  }
}
