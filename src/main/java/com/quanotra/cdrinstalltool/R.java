package com.quanotra.cdrinstalltool;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int slide_bottom = 0x7f01002a;

    public static final int slide_up = 0x7f01002b;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int bt_date_select = 0x7f050028;

    public static final int bt_filter_select = 0x7f050029;

    public static final int bt_general = 0x7f05002a;

    public static final int bt_general_inverse = 0x7f05002b;

    public static final int bt_setting_enable = 0x7f05002c;

    public static final int bt_sub_title_enable = 0x7f05002d;

    public static final int bt_tab_select = 0x7f05002e;

    public static final int button_disable_background = 0x7f05002f;

    public static final int button_disable_text_color = 0x7f050030;

    public static final int button_enable_background = 0x7f050031;

    public static final int edit_text_hint = 0x7f05006e;

    public static final int main_dark = 0x7f050075;

    public static final int main_disable = 0x7f050076;

    public static final int main_disable_inverse = 0x7f050077;

    public static final int main_error = 0x7f050078;

    public static final int main_light = 0x7f050079;

    public static final int main_light_inverse = 0x7f05007a;

    public static final int main_pressed = 0x7f05007b;

    public static final int main_selected = 0x7f05007c;

    public static final int non_bg_button_text_color = 0x7f0500cc;

    public static final int primary_02 = 0x7f0500cf;

    public static final int primary_03 = 0x7f0500d0;

    public static final int pure_gray_02 = 0x7f0500d9;

    public static final int pure_gray_04 = 0x7f0500da;

    public static final int pure_gray_05 = 0x7f0500db;

    public static final int pure_gray_06 = 0x7f0500dc;

    public static final int pure_gray_07 = 0x7f0500dd;

    public static final int pure_gray_08 = 0x7f0500de;

    public static final int pure_gray_09 = 0x7f0500df;

    public static final int pure_gray_10 = 0x7f0500e0;

    public static final int purple_200 = 0x7f0500e1;

    public static final int purple_500 = 0x7f0500e2;

    public static final int purple_700 = 0x7f0500e3;

    public static final int standard_color_black = 0x7f0500eb;

    public static final int standard_color_black_disable = 0x7f0500ec;

    public static final int standard_color_white = 0x7f0500ed;

    public static final int system_blue_03 = 0x7f0500f4;

    public static final int system_green_03 = 0x7f0500f5;

    public static final int system_red_01 = 0x7f0500f6;

    public static final int system_red_02 = 0x7f0500f7;

    public static final int system_red_03 = 0x7f0500f8;

    public static final int teal_200 = 0x7f0500f9;

    public static final int teal_700 = 0x7f0500fa;

    public static final int white = 0x7f0500ff;
  }

  public static final class dimen {
    private dimen() {}

    public static final int button_margin = 0x7f060050;

    public static final int dashcam_item_font_margin_top = 0x7f06005b;

    public static final int dashcam_item_margin_bottom = 0x7f06005c;

    public static final int dp_10 = 0x7f06008f;

    public static final int dp_11 = 0x7f060090;

    public static final int dp_12 = 0x7f060091;

    public static final int dp_13 = 0x7f060092;

    public static final int dp_13_5 = 0x7f060093;

    public static final int dp_14 = 0x7f060094;

    public static final int dp_15 = 0x7f060095;

    public static final int dp_15_5 = 0x7f060096;

    public static final int dp_16 = 0x7f060097;

    public static final int dp_17 = 0x7f060098;

    public static final int dp_18 = 0x7f060099;

    public static final int dp_19 = 0x7f06009a;

    public static final int dp_2 = 0x7f06009b;

    public static final int dp_20 = 0x7f06009c;

    public static final int dp_24 = 0x7f06009d;

    public static final int dp_26 = 0x7f06009e;

    public static final int dp_28 = 0x7f06009f;

    public static final int dp_3 = 0x7f0600a0;

    public static final int dp_30 = 0x7f0600a1;

    public static final int dp_34 = 0x7f0600a2;

    public static final int dp_36 = 0x7f0600a3;

    public static final int dp_4 = 0x7f0600a4;

    public static final int dp_40 = 0x7f0600a5;

    public static final int dp_44 = 0x7f0600a6;

    public static final int dp_45 = 0x7f0600a7;

    public static final int dp_53 = 0x7f0600a8;

    public static final int dp_6 = 0x7f0600a9;

    public static final int dp_72 = 0x7f0600aa;

    public static final int dp_8 = 0x7f0600ab;

    public static final int fab_margin = 0x7f0600ac;

    public static final int font_size_middle = 0x7f0600b0;
  }

  public static final class drawable {
    private drawable() {}

    public static final int app_icon = 0x7f07005d;

    public static final int bg_blue_button = 0x7f070060;

    public static final int bg_cam_selected = 0x7f070061;

    public static final int bg_dashcam_button = 0x7f070062;

    public static final int bg_dashcam_disconnect = 0x7f070063;

    public static final int bg_dashcam_info = 0x7f070064;

    public static final int bg_editor_error_n = 0x7f070065;

    public static final int bg_editor_focus_d = 0x7f070066;

    public static final int bg_editor_focus_n = 0x7f070067;

    public static final int bg_grey_button = 0x7f070068;

    public static final int bg_negative_button = 0x7f070069;

    public static final int bg_positive_button = 0x7f07006a;

    public static final int bg_switch_thumb_selector = 0x7f07006b;

    public static final int bg_switch_track_selector = 0x7f07006c;

    public static final int bg_video_control_bar = 0x7f07006d;

    public static final int bg_wait_progressbar = 0x7f07006e;

    public static final int bt_ble_dashcam_scan = 0x7f07006f;

    public static final int bt_input_pw_hide_n = 0x7f070070;

    public static final int bt_input_pw_show_n = 0x7f070071;

    public static final int bt_text_color = 0x7f070072;

    public static final int bt_video_player_fullscreen = 0x7f070073;

    public static final int bt_video_player_unfullscreen = 0x7f070074;

    public static final int ic_add_dashcam_ble_connect = 0x7f070098;

    public static final int ic_app_logo = 0x7f070099;

    public static final int ic_ble_dashcam_n = 0x7f07009a;

    public static final int ic_ble_dashcam_scan_d = 0x7f07009b;

    public static final int ic_ble_dashcam_scan_n = 0x7f07009c;

    public static final int ic_ble_dashcam_selected = 0x7f07009d;

    public static final int ic_cam = 0x7f07009e;

    public static final int ic_close_n = 0x7f07009f;

    public static final int ic_dashcam = 0x7f0700a0;

    public static final int ic_diagnostic = 0x7f0700a1;

    public static final int ic_drag_down = 0x7f0700a2;

    public static final int ic_filter_selected = 0x7f0700a3;

    public static final int ic_flip_left_right = 0x7f0700a4;

    public static final int ic_flip_top_down = 0x7f0700a5;

    public static final int ic_frame = 0x7f0700a6;

    public static final int ic_launcher_background = 0x7f0700a7;

    public static final int ic_launcher_foreground = 0x7f0700a8;

    public static final int ic_left_driver_location = 0x7f0700a9;

    public static final int ic_live = 0x7f0700aa;

    public static final int ic_next = 0x7f0700af;

    public static final int ic_right_driver_location = 0x7f0700b0;

    public static final int ic_scan_dashcam_empty = 0x7f0700b1;

    public static final int ic_simcard = 0x7f0700b2;

    public static final int ic_video_player_fullscreen_d = 0x7f0700b3;

    public static final int ic_video_player_fullscreen_n = 0x7f0700b4;

    public static final int ic_video_player_fullscreen_p = 0x7f0700b5;

    public static final int ic_video_player_unfullscreen_d = 0x7f0700b6;

    public static final int ic_video_player_unfullscreen_n = 0x7f0700b7;

    public static final int ic_video_player_unfullscreen_p = 0x7f0700b8;

    public static final int ic_wait_progressbar_spinner = 0x7f0700b9;

    public static final int ic_warning_error = 0x7f0700ba;

    public static final int shape_dot_line_light = 0x7f0700d8;
  }

  public static final class id {
    private id() {}

    public static final int action_dashcam_to_camera = 0x7f080039;

    public static final int action_dashcam_to_driver_location = 0x7f08003a;

    public static final int action_dashcam_to_flip_camera = 0x7f08003b;

    public static final int action_dashcam_to_login = 0x7f08003c;

    public static final int action_dashcam_to_search = 0x7f08003d;

    public static final int action_dashcam_to_webview = 0x7f08003e;

    public static final int action_driver_location_to_dashcam = 0x7f080040;

    public static final int action_first_to_webview = 0x7f080041;

    public static final int action_login_to_first = 0x7f080043;

    public static final int action_login_to_search_dashcam = 0x7f080044;

    public static final int action_scan_dashcam_to_dashcam = 0x7f08004a;

    public static final int action_search_dashcam_to_scan_device = 0x7f08004b;

    public static final int action_webview_to_first = 0x7f08004d;

    public static final int appbar = 0x7f080059;

    public static final int barrier1 = 0x7f080061;

    public static final int bt_close = 0x7f080068;

    public static final int bt_done = 0x7f080069;

    public static final int btn_ai_settings = 0x7f08006a;

    public static final int btn_apn_settings = 0x7f08006b;

    public static final int btn_cam_1 = 0x7f08006c;

    public static final int btn_cam_2 = 0x7f08006d;

    public static final int btn_cam_3 = 0x7f08006e;

    public static final int btn_cam_4 = 0x7f08006f;

    public static final int btn_dashcam = 0x7f080070;

    public static final int btn_diagnostics = 0x7f080071;

    public static final int btn_done = 0x7f080072;

    public static final int btn_flip_left_right = 0x7f080073;

    public static final int btn_flip_top_down = 0x7f080074;

    public static final int btn_forget_password = 0x7f080075;

    public static final int btn_health_check = 0x7f080076;

    public static final int btn_installation_complete = 0x7f080077;

    public static final int btn_live = 0x7f080078;

    public static final int btn_logout = 0x7f080079;

    public static final int btn_manual = 0x7f08007a;

    public static final int btn_manual_connect = 0x7f08007b;

    public static final int btn_negative = 0x7f08007c;

    public static final int btn_on_off = 0x7f08007d;

    public static final int btn_positive = 0x7f08007e;

    public static final int btn_scale = 0x7f08007f;

    public static final int btn_search_dashcam = 0x7f080080;

    public static final int btn_sign_in = 0x7f080081;

    public static final int btn_sim = 0x7f080082;

    public static final int btn_visible = 0x7f080083;

    public static final int cabin_radio_group = 0x7f080085;

    public static final int camera_fragment = 0x7f080087;

    public static final int cl_main = 0x7f080096;

    public static final int dashcam_fragment = 0x7f0800a5;

    public static final int divid = 0x7f0800b9;

    public static final int driver_location_fragment = 0x7f0800c0;

    public static final int edit_email = 0x7f0800c5;

    public static final int edit_password = 0x7f0800c6;

    public static final int email = 0x7f0800c8;

    public static final int end_view = 0x7f0800ca;

    public static final int et_email = 0x7f0800cd;

    public static final int et_password = 0x7f0800ce;

    public static final int first_fragment = 0x7f0800d7;

    public static final int flip_camera_fragment = 0x7f0800db;

    public static final int home_navigation = 0x7f0800ea;

    public static final int home_navigation_phase2 = 0x7f0800eb;

    public static final int img_dashcam = 0x7f0800f4;

    public static final int img_icon = 0x7f0800f5;

    public static final int img_logo = 0x7f0800f6;

    public static final int install_button_a = 0x7f0800f8;

    public static final int install_button_b = 0x7f0800f9;

    public static final int install_radio_group = 0x7f0800fa;

    public static final int line_horizontal = 0x7f080107;

    public static final int list_dev_addr = 0x7f08010a;

    public static final int list_dev_name = 0x7f08010b;

    public static final int live_view_url = 0x7f08010d;

    public static final int login = 0x7f08010e;

    public static final int login_fragment = 0x7f08010f;

    public static final int lv_scan_list = 0x7f080110;

    public static final int main_icon = 0x7f080111;

    public static final int message = 0x7f080113;

    public static final int nav_graph = 0x7f080134;

    public static final int nav_host_fragment_content_main = 0x7f080136;

    public static final int parent_email = 0x7f080149;

    public static final int parent_et_name = 0x7f08014a;

    public static final int parent_password = 0x7f08014c;

    public static final int password = 0x7f08014d;

    public static final int pb_loading = 0x7f080151;

    public static final int radioButton = 0x7f08015a;

    public static final int radioButton2 = 0x7f08015b;

    public static final int rt_view_ai_detection = 0x7f080164;

    public static final int rt_view_webrtc = 0x7f080165;

    public static final int rv_main = 0x7f080166;

    public static final int scan_device_fragment = 0x7f08016b;

    public static final int search_dashcam_fragment = 0x7f080176;

    public static final int sign_in_message = 0x7f080183;

    public static final int sv_root = 0x7f08019f;

    public static final int sw_setting = 0x7f0801a0;

    public static final int title = 0x7f0801be;

    public static final int toolbar = 0x7f0801c2;

    public static final int tv_scan_list_title = 0x7f0801ce;

    public static final int txt_adjust_inward_camera_hint = 0x7f0801cf;

    public static final int txt_adjust_uvc_camera_hint = 0x7f0801d0;

    public static final int txt_dashcam = 0x7f0801d1;

    public static final int txt_diagnostic = 0x7f0801d2;

    public static final int txt_email = 0x7f0801d3;

    public static final int txt_error_email = 0x7f0801d4;

    public static final int txt_error_password = 0x7f0801d5;

    public static final int txt_hint_email = 0x7f0801d6;

    public static final int txt_hint_password = 0x7f0801d7;

    public static final int txt_offline = 0x7f0801d8;

    public static final int txt_password = 0x7f0801d9;

    public static final int txt_pwd = 0x7f0801da;

    public static final int txt_query_title = 0x7f0801db;

    public static final int txt_scanning = 0x7f0801dc;

    public static final int txt_simcard = 0x7f0801dd;

    public static final int txt_ssid = 0x7f0801de;

    public static final int txt_sub_message1 = 0x7f0801df;

    public static final int txt_sub_message2 = 0x7f0801e0;

    public static final int txt_title = 0x7f0801e1;

    public static final int v_divider = 0x7f0801e7;

    public static final int view_adjust_outward_camera_hint = 0x7f0801e8;

    public static final int view_bottom_panel = 0x7f0801e9;

    public static final int view_click_video_flip = 0x7f0801ea;

    public static final int view_control_bar = 0x7f0801eb;

    public static final int view_dashcam = 0x7f0801ec;

    public static final int view_dashcam_cell = 0x7f0801ed;

    public static final int view_dashcam_disconnect = 0x7f0801ee;

    public static final int view_dashcam_info = 0x7f0801ef;

    public static final int view_diagnostic = 0x7f0801f0;

    public static final int view_driver_location = 0x7f0801f1;

    public static final int view_empty = 0x7f0801f2;

    public static final int view_live_view = 0x7f0801f3;

    public static final int view_loading = 0x7f0801f4;

    public static final int view_offline_selected = 0x7f0801f5;

    public static final int view_parent_offline = 0x7f0801f7;

    public static final int view_query_message = 0x7f0801f8;

    public static final int view_record_driver = 0x7f0801f9;

    public static final int view_scanning = 0x7f0801fa;

    public static final int view_search = 0x7f0801fb;

    public static final int view_sim = 0x7f0801fc;

    public static final int view_sub_message = 0x7f0801fd;

    public static final int view_title = 0x7f0801fe;

    public static final int view_top = 0x7f0801ff;

    public static final int view_tvi_camera = 0x7f080200;

    public static final int view_webrtc = 0x7f080201;

    public static final int view_where_driver_in_cabin = 0x7f080202;

    public static final int view_where_install_recording_driver = 0x7f080203;

    public static final int webview_fragment = 0x7f080206;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0b001c;

    public static final int adapter_ble_device = 0x7f0b001d;

    public static final int adapter_device_setting_list_item_dialog = 0x7f0b001e;

    public static final int adapter_scan_device_list_item = 0x7f0b001f;

    public static final int dialog_ble_scan = 0x7f0b0032;

    public static final int dialog_installation_complete = 0x7f0b0033;

    public static final int dialog_sign_in = 0x7f0b0034;

    public static final int fragment_camera = 0x7f0b0035;

    public static final int fragment_dashcam = 0x7f0b0036;

    public static final int fragment_driver_location = 0x7f0b0037;

    public static final int fragment_first = 0x7f0b0038;

    public static final int fragment_flip_camera = 0x7f0b0039;

    public static final int fragment_login = 0x7f0b003a;

    public static final int fragment_scan_device = 0x7f0b003b;

    public static final int fragment_search_dashcam = 0x7f0b003c;

    public static final int fragment_web_view = 0x7f0b003d;

    public static final int view_camera_action_bar = 0x7f0b0072;

    public static final int view_setting_list_item_dialog = 0x7f0b0073;

    public static final int view_tvi_rotate_setting_dialog = 0x7f0b0074;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int aisetting = 0x7f0c0000;

    public static final int apnsetting = 0x7f0c0001;

    public static final int app_icon = 0x7f0c0002;

    public static final int cameraicon = 0x7f0c0003;

    public static final int healthcheck = 0x7f0c0004;

    public static final int ic_bt_search = 0x7f0c0005;

    public static final int ic_launcher = 0x7f0c0006;

    public static final int ic_launcher_round = 0x7f0c0007;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 0x7f0d0000;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0f001b;

    public static final int cancel = 0x7f0f001e;

    public static final int com_crashlytics_android_build_id = 0x7f0f0024;

    public static final int default_web_client_id = 0x7f0f0037;

    public static final int gcm_defaultSenderId = 0x7f0f003e;

    public static final int google_api_key = 0x7f0f003f;

    public static final int google_app_id = 0x7f0f0040;

    public static final int google_crash_reporting_api_key = 0x7f0f0041;

    public static final int google_storage_bucket = 0x7f0f0042;

    public static final int label_a = 0x7f0f0046;

    public static final int label_adas = 0x7f0f0047;

    public static final int label_adas_and_dms = 0x7f0f0048;

    public static final int label_adjust_inward_camera_hint = 0x7f0f0049;

    public static final int label_adjust_outward_camera_hint = 0x7f0f004a;

    public static final int label_adjust_uvc_camera_hint = 0x7f0f004b;

    public static final int label_advanced = 0x7f0f004c;

    public static final int label_ai_detection = 0x7f0f004d;

    public static final int label_b = 0x7f0f004e;

    public static final int label_cam_1 = 0x7f0f004f;

    public static final int label_cam_2 = 0x7f0f0050;

    public static final int label_cam_3 = 0x7f0f0051;

    public static final int label_cam_4 = 0x7f0f0052;

    public static final int label_camera = 0x7f0f0053;

    public static final int label_choose_dashcam = 0x7f0f0054;

    public static final int label_click_video_flip = 0x7f0f0055;

    public static final int label_confirm = 0x7f0f0056;

    public static final int label_dashcam_disconnect = 0x7f0f0057;

    public static final int label_diagnostics = 0x7f0f0058;

    public static final int label_done = 0x7f0f0059;

    public static final int label_driver_location = 0x7f0f005a;

    public static final int label_exit = 0x7f0f005b;

    public static final int label_flip_video = 0x7f0f005c;

    public static final int label_home = 0x7f0f005d;

    public static final int label_inward_ai_detection_on = 0x7f0f005e;

    public static final int label_inward_camera = 0x7f0f005f;

    public static final int label_leave_and_disconnect = 0x7f0f0060;

    public static final int label_left = 0x7f0f0061;

    public static final int label_live = 0x7f0f0062;

    public static final int label_log_out = 0x7f0f0063;

    public static final int label_model = 0x7f0f0064;

    public static final int label_no_device_found = 0x7f0f0065;

    public static final int label_off = 0x7f0f0066;

    public static final int label_outward_ai_detection_on = 0x7f0f0067;

    public static final int label_outward_camera = 0x7f0f0068;

    public static final int label_plan_type = 0x7f0f0069;

    public static final int label_pro = 0x7f0f006a;

    public static final int label_record_driver = 0x7f0f006b;

    public static final int label_right = 0x7f0f006c;

    public static final int label_scan_again = 0x7f0f006d;

    public static final int label_search_dashcam = 0x7f0f006e;

    public static final int label_searching = 0x7f0f006f;

    public static final int label_serial_number = 0x7f0f0070;

    public static final int label_settings = 0x7f0f0071;

    public static final int label_sim = 0x7f0f0072;

    public static final int label_standard = 0x7f0f0073;

    public static final int label_suspend = 0x7f0f0074;

    public static final int label_tvi_camera = 0x7f0f0075;

    public static final int label_txt_scan_ble_dashcam_title = 0x7f0f0076;

    public static final int label_unknown = 0x7f0f0077;

    public static final int label_uvc_camera = 0x7f0f0078;

    public static final int label_where_driver_in_cabin = 0x7f0f0079;

    public static final int label_where_install_recording_driver = 0x7f0f007a;

    public static final int msg_dialog_add_device_ble_sub_message1 = 0x7f0f007d;

    public static final int msg_dialog_add_device_ble_sub_message2 = 0x7f0f007e;

    public static final int msg_dialog_add_device_ble_title = 0x7f0f007f;

    public static final int msg_email_or_pwd_invalid = 0x7f0f0080;

    public static final int msg_require_permissions = 0x7f0f0081;

    public static final int project_id = 0x7f0f00ac;

    public static final int snackbar_grant_perission = 0x7f0f00ae;

    public static final int string_ai_setting = 0x7f0f00b0;

    public static final int string_apn_setting = 0x7f0f00b1;

    public static final int string_ble_connected = 0x7f0f00b2;

    public static final int string_ble_disconnected = 0x7f0f00b3;

    public static final int string_ble_is_not_connected = 0x7f0f00b4;

    public static final int string_ble_scan_list_title = 0x7f0f00b5;

    public static final int string_dashcam_installation_tool = 0x7f0f00b6;

    public static final int string_dialog_msg_disconnect = 0x7f0f00b7;

    public static final int string_dialog_negative_btn = 0x7f0f00b8;

    public static final int string_dialog_positive_btn = 0x7f0f00b9;

    public static final int string_dialog_title = 0x7f0f00ba;

    public static final int string_email = 0x7f0f00bb;

    public static final int string_forgot_password = 0x7f0f00bc;

    public static final int string_health_check = 0x7f0f00bd;

    public static final int string_hotspot_connected = 0x7f0f00be;

    public static final int string_hotspot_disconnected = 0x7f0f00bf;

    public static final int string_installation_complete = 0x7f0f00c0;

    public static final int string_live_view = 0x7f0f00c1;

    public static final int string_login = 0x7f0f00c2;

    public static final int string_no_device_found = 0x7f0f00c3;

    public static final int string_password = 0x7f0f00c4;

    public static final int string_sign_in = 0x7f0f00c5;

    public static final int string_sign_in_message = 0x7f0f00c6;

    public static final int title_require_permissions = 0x7f0f00c7;
  }

  public static final class style {
    private style() {}

    public static final int AppStyle_ActionBarMenuStyle = 0x7f100008;

    public static final int AppTheme = 0x7f100009;

    public static final int AppTheme_AppBarOverlay = 0x7f10000a;

    public static final int AppTheme_PopupOverlay = 0x7f10000b;

    public static final int Theme_DemoCdrInstallTool_AppBarOverlay = 0x7f10019a;

    public static final int Theme_DemoCdrInstallTool_PopupOverlay = 0x7f10019b;

    public static final int button_password_visible_style = 0x7f1002ba;

    public static final int button_style = 0x7f1002bb;

    public static final int dialog_negative_button_style = 0x7f1002bc;

    public static final int dialog_positive_button_style = 0x7f1002bd;

    public static final int editor_style = 0x7f1002be;

    public static final int error_text_style = 0x7f1002bf;

    public static final int non_bg_button_style = 0x7f1002c0;

    public static final int text_hint_style = 0x7f1002c1;

    public static final int text_style = 0x7f1002c2;
  }

  public static final class xml {
    private xml() {}

    public static final int provider_paths = 0x7f120000;
  }
}
