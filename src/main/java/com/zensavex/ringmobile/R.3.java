package com.zensavex.ringmobile;

public final class R {

    public static final class string {
        public static int string_sync_google_fit = 0x7f1202f1;
        public static int string_sync_ing = 0x7f1202f2;
        public static int string_sync_third_app = 0x7f1202f3;
        public static int string_temp_height_fever = 0x7f1202f4;
        public static int string_temp_low_fever = 0x7f1202f5;
        public static int string_temperature = 0x7f1202f6;
        public static int string_temperature_about = 0x7f1202f7;
        public static int string_temperature_desc = 0x7f1202f8;
        public static int string_time_hour = 0x7f1202f9;
        public static int string_time_min = 0x7f1202fa;
        public static int string_time_second = 0x7f1202fb;
        public static int string_timer_cancel = 0x7f1202fc;
        public static int string_timer_close = 0x7f1202fd;
        public static int string_times = 0x7f1202fe;
        public static int string_times_minute = 0x7f1202ff;
        public static int string_timing = 0x7f120300;
        public static int string_to_home = 0x7f120301;
        public static int string_today_step_desc = 0x7f120302;
        public static int string_total_duration = 0x7f120303;
        public static int string_total_sleep = 0x7f120304;
        public static int string_total_sport = 0x7f120305;
        public static int string_total_steps = 0x7f120306;
        public static int string_tree_hole = 0x7f120307;
        public static int string_tree_hole_bt = 0x7f120308;
        public static int string_unbind = 0x7f120309;
        public static int string_unbind_device_abnormal = 0x7f12030a;
        public static int string_unbind_device_directly = 0x7f12030b;
        public static int string_unbind_prompt = 0x7f12030c;
        public static int string_unbind_success = 0x7f12030d;
        public static int string_unit_type = 0x7f12030e;
        public static int string_updage_content = 0x7f12030f;
        public static int string_update = 0x7f120310;
        public static int string_update_draft = 0x7f120311;
        public static int string_update_drafts_succ = 0x7f120312;
        public static int string_update_head = 0x7f120313;
        public static int string_update_success = 0x7f120314;
        public static int string_upgrade_failed = 0x7f120315;
        public static int string_upgrade_ing = 0x7f120316;
        public static int string_upgrade_ing_not_cancel = 0x7f120317;
        public static int string_upgrade_success = 0x7f120318;
        public static int string_user_count = 0x7f120319;
        public static int string_v_details = 0x7f12031a;
        public static int string_version_upgrade = 0x7f12031b;
        public static int string_visibility = 0x7f12031c;
        public static int string_volume_control = 0x7f12031d;
        public static int string_week_str = 0x7f12031e;
        public static int string_week_str2 = 0x7f12031f;
        public static int string_weight = 0x7f120320;
        public static int string_welcome_app = 0x7f120321;
        public static int string_white_noise = 0x7f120322;
        public static int string_white_noise_bt = 0x7f120323;
        public static int string_women = 0x7f120324;
        public static int string_women_blood = 0x7f120325;
        public static int string_women_blood_less = 0x7f120326;
        public static int string_women_blood_much = 0x7f120327;
        public static int string_women_blood_normal = 0x7f120328;
        public static int string_women_health_switch = 0x7f120329;
        public static int string_women_mark_date = 0x7f12032a;
        public static int string_women_menstrual_period = 0x7f12032b;
        public static int string_women_mood = 0x7f12032c;
        public static int string_women_mood_1 = 0x7f12032d;
        public static int string_women_mood_2 = 0x7f12032e;
        public static int string_women_mood_3 = 0x7f12032f;
        public static int string_women_p_record = 0x7f120330;
        public static int string_women_pain_heavy = 0x7f120331;
        public static int string_women_pain_low = 0x7f120332;
        public static int string_women_pain_mid = 0x7f120333;
        public static int string_women_un_mark_date = 0x7f120334;
        public static int tring_mine_evaluate = 0x7f120337;
        public static int video_select_all = 0x7f120341;
        public static int video_select_error = 0x7f120342;
        public static int video_select_max_hint = 0x7f120343;
        public static int video_select_title = 0x7f120344;
        public static int video_select_total = 0x7f120345;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_Pr1 = 0x7f130079;
        public static int ButtonStyle = 0x7f130123;
        public static int MiniZoneTheme = 0x7f13013d;
        public static int T1 = 0x7f13019e;
        public static int full_AlertDialog_style = 0x7f130479;

        private style() {}
    }

    public static final class styleable {
        public static int[] BannerIndicatorView = { 0x7f0402cc, 0x7f0402cd, 0x7f0402ce, 0x7f0402cf, 0x7f0402d0, 0x7f0402d1, 0x7f0402d2, 0x7f0402d3 };
        public static int BannerIndicatorView_indicator_count = 0;
        public static int BannerIndicatorView_indicator_margins = 1;
        public static int BannerIndicatorView_indicator_normal_color = 2;
        public static int BannerIndicatorView_indicator_normal_height = 3;
        public static int BannerIndicatorView_indicator_normal_width = 4;
        public static int BannerIndicatorView_indicator_select_color = 5;
        public static int BannerIndicatorView_indicator_select_height = 6;
        public static int BannerIndicatorView_indicator_select_width = 7;

        public static int[] CommMenuView = { 0x7f040170, 0x7f040171, 0x7f040172, 0x7f040173, 0x7f040174 };
        public static int CommMenuView_comm_menu_left_img = 0;
        public static int CommMenuView_comm_menu_left_tv = 1;
        public static int CommMenuView_comm_menu_right_img_show = 2;
        public static int CommMenuView_comm_menu_right_tv = 3;
        public static int CommMenuView_comm_menu_show_visibility = 4;

        public static int[] CusBatteryValue = { 0x7f040084, 0x7f040085 };
        public static int CusBatteryValue_battery_interval_color = 0;
        public static int CusBatteryValue_battery_margin_border_color = 1;

        public static int[] CusHorizontalProgressView = { 0x7f0402ab, 0x7f0402ac, 0x7f0402ad, 0x7f0402ae, 0x7f0402af };
        public static int CusHorizontalProgressView_hori_bg_color = 0;
        public static int CusHorizontalProgressView_hori_is_show_radius = 1;
        public static int CusHorizontalProgressView_hori_is_show_txt = 2;
        public static int CusHorizontalProgressView_hori_left_content = 3;
        public static int CusHorizontalProgressView_hori_progress_color = 4;

        public static int[] CusLineProgressView = { 0x7f0401af, 0x7f0401b0, 0x7f0401b1 };
        public static int CusLineProgressView_cus_line_bg_color = 0;
        public static int CusLineProgressView_cus_line_progress_color = 1;
        public static int CusLineProgressView_cus_line_progress_used_home = 2;

        public static int[] CusMonthSleepChartView = { 0x7f0403f2, 0x7f04050c, 0x7f04050e, 0x7f040511, 0x7f040513 };
        public static int CusMonthSleepChartView_month_bg_color = 0;
        public static int CusMonthSleepChartView_sleep_awake_color = 1;
        public static int CusMonthSleepChartView_sleep_deep_color = 2;
        public static int CusMonthSleepChartView_sleep_light_color = 3;
        public static int CusMonthSleepChartView_sleep_rem_color = 4;

        public static int[] CusMonthStressChartView = { 0x7f040590, 0x7f040591, 0x7f040592, 0x7f040593, 0x7f040594 };
        public static int CusMonthStressChartView_stress_month_bad_color = 0;
        public static int CusMonthStressChartView_stress_month_bg_color = 1;
        public static int CusMonthStressChartView_stress_month_little_color = 2;
        public static int CusMonthStressChartView_stress_month_normal_color = 3;
        public static int CusMonthStressChartView_stress_month_relex_color = 4;

        public static int[] CusScheduleView = { 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401b2 };
        public static int CusScheduleView_cus_all_schedule_color = 0;
        public static int CusScheduleView_cus_curr_schedule_color = 1;
        public static int CusScheduleView_cus_is_show_txt = 2;
        public static int CusScheduleView_cus_txt_color = 3;

        public static int[] CustomColumnChartView = {  };
        public static int[] CustomSleepView = { 0x7f04050b, 0x7f04050d, 0x7f04050f, 0x7f040510, 0x7f040512 };
        public static int CustomSleepView_sleep_awakeSleepColor = 0;
        public static int CustomSleepView_sleep_deepSleepColor = 1;
        public static int CustomSleepView_sleep_is_detail_sleep = 2;
        public static int CustomSleepView_sleep_lightSleepColor = 3;
        public static int CustomSleepView_sleep_remSleepColor = 4;

        public static int[] CustomTemperatureView = { 0x7f0405cf, 0x7f0405d0, 0x7f0405d1 };
        public static int CustomTemperatureView_temp_is_show_border = 0;
        public static int CustomTemperatureView_temp_is_show_corners = 1;
        public static int CustomTemperatureView_temp_is_show_scale = 2;

        public static int[] HalfCircleView = { 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e };
        public static int HalfCircleView_half_cir_bg_color = 0;
        public static int HalfCircleView_half_cir_progress_value = 1;
        public static int HalfCircleView_half_cir_width = 2;
        public static int HalfCircleView_half_is_used_home = 3;

        public static int[] HrBeltGroupView = { 0x7f0402b3 };
        public static int HrBeltGroupView_hr_belt_group_current_color = 0;

        public static int[] LinearProgressView = { 0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366 };
        public static int LinearProgressView_linear_bg_color = 0;
        public static int LinearProgressView_linear_end_color = 1;
        public static int LinearProgressView_linear_schedule_color = 2;
        public static int LinearProgressView_linear_start_color = 3;

        public static int[] ShadowLayout = { 0x7f04011b, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1, 0x7f0402a2, 0x7f0402a3, 0x7f0402a4, 0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8 };
        public static int ShadowLayout_clickable = 0;
        public static int ShadowLayout_hl_cornerRadius = 1;
        public static int ShadowLayout_hl_cornerRadius_leftBottom = 2;
        public static int ShadowLayout_hl_cornerRadius_leftTop = 3;
        public static int ShadowLayout_hl_cornerRadius_rightBottom = 4;
        public static int ShadowLayout_hl_cornerRadius_rightTop = 5;
        public static int ShadowLayout_hl_layoutBackground = 6;
        public static int ShadowLayout_hl_layoutBackground_clickFalse = 7;
        public static int ShadowLayout_hl_layoutBackground_true = 8;
        public static int ShadowLayout_hl_shadowColor = 9;
        public static int ShadowLayout_hl_shadowHidden = 10;
        public static int ShadowLayout_hl_shadowHiddenBottom = 11;
        public static int ShadowLayout_hl_shadowHiddenLeft = 12;
        public static int ShadowLayout_hl_shadowHiddenRight = 13;
        public static int ShadowLayout_hl_shadowHiddenTop = 14;
        public static int ShadowLayout_hl_shadowLimit = 15;
        public static int ShadowLayout_hl_shadowOffsetX = 16;
        public static int ShadowLayout_hl_shadowOffsetY = 17;
        public static int ShadowLayout_hl_shadowSymmetry = 18;
        public static int ShadowLayout_hl_shapeMode = 19;
        public static int ShadowLayout_hl_strokeColor = 20;
        public static int ShadowLayout_hl_strokeColor_true = 21;
        public static int ShadowLayout_hl_strokeWith = 22;

        public static int[] SleepReportView = { 0x7f040514, 0x7f040515 };
        public static int SleepReportView_sleep_report_bg_circle_color = 0;
        public static int SleepReportView_sleep_report_progress_color = 1;

        public static int[] StepChartView = { 0x7f040586, 0x7f040587, 0x7f040588, 0x7f040589, 0x7f04058a };
        public static int StepChartView_step_chart_view_achieve_click_color = 0;
        public static int StepChartView_step_chart_view_achieve_color = 1;
        public static int StepChartView_step_chart_view_bg_color = 2;
        public static int StepChartView_step_chart_view_dada_color = 3;
        public static int StepChartView_step_chart_view_data_click_color = 4;

        public static int[] StressHalfCircleView = { 0x7f04058b, 0x7f04058c };
        public static int StressHalfCircleView_stress_half_cir_bg_color = 0;
        public static int StressHalfCircleView_stress_half_cir_width = 1;

        public static int[] StressHomeChartView = { 0x7f04058d, 0x7f04058e, 0x7f04058f, 0x7f040595, 0x7f040596 };
        public static int StressHomeChartView_stress_height_color = 0;
        public static int StressHomeChartView_stress_low_color = 1;
        public static int StressHomeChartView_stress_middle_color = 2;
        public static int StressHomeChartView_stress_normal_color = 3;
        public static int StressHomeChartView_stress_scale_text_size = 4;

        public static int[] ThreeMenuView = { 0x7f04061c, 0x7f04061d, 0x7f04061e, 0x7f04061f, 0x7f040620, 0x7f040621, 0x7f040622 };
        public static int ThreeMenuView_third_menu_first_txt = 0;
        public static int ThreeMenuView_third_menu_second_txt = 1;
        public static int ThreeMenuView_third_menu_show_third = 2;
        public static int ThreeMenuView_third_menu_third_txt = 3;
        public static int ThreeMenuView_three_menu_item_radius = 4;
        public static int ThreeMenuView_three_menu_parent_radius = 5;
        public static int ThreeMenuView_three_menu_select_color = 6;

        public static int[] VerticalSeekBar = { 0x7f0406a8, 0x7f0406a9, 0x7f0406aa, 0x7f0406ab, 0x7f0406ac, 0x7f0406ad };
        public static int VerticalSeekBar_vsb_bg = 0;
        public static int VerticalSeekBar_vsb_bg_radius = 1;
        public static int VerticalSeekBar_vsb_max_progress = 2;
        public static int VerticalSeekBar_vsb_min_progress = 3;
        public static int VerticalSeekBar_vsb_progress = 4;
        public static int VerticalSeekBar_vsb_progress_bg = 5;

        public static int[] XTextView = { 0x7f0405fd, 0x7f040600, 0x7f040611, 0x7f040612, 0x7f040613, 0x7f040615 };
        public static int XTextView_textColor = 0;
        public static int XTextView_textContent = 1;
        public static int XTextView_textSize = 2;
        public static int XTextView_textSpacingAdd = 3;
        public static int XTextView_textSpacingMult = 4;
        public static int XTextView_textXAlignment = 5;

        private styleable() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
        public static int file_paths = 0x7f150002;
        public static int network_security_config = 0x7f150003;

        private xml() {}
    }
}
