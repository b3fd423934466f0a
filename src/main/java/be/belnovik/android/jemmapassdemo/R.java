package be.belnovik.android.jemmapassdemo;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int btn_continue_background = 0x7f05002b;

    public static int btn_continue_foreground = 0x7f05002c;

    public static int form_validation_ok = 0x7f05006e;

    public static int ic_launcher_background = 0x7f050071;

    public static int jemma_accent = 0x7f050072;

    public static int jemma_alert_red_bg = 0x7f050073;

    public static int jemma_badge_idle = 0x7f050074;

    public static int jemma_badge_paused = 0x7f050075;

    public static int jemma_badge_unknown = 0x7f050076;

    public static int jemma_bg = 0x7f050077;

    public static int jemma_bottom_nav_tint = 0x7f050078;

    public static int jemma_card_active = 0x7f050079;

    public static int jemma_card_stub = 0x7f05007a;

    public static int jemma_chip_demo = 0x7f05007b;

    public static int jemma_chip_lang = 0x7f05007c;

    public static int jemma_crit_green = 0x7f05007d;

    public static int jemma_crit_red = 0x7f05007e;

    public static int jemma_crit_unknown = 0x7f05007f;

    public static int jemma_crit_yellow = 0x7f050080;

    public static int jemma_danger = 0x7f050081;

    public static int jemma_electric_blue = 0x7f050082;

    public static int jemma_electric_cyan = 0x7f050083;

    public static int jemma_paper = 0x7f050084;

    public static int jemma_primary = 0x7f050085;

    public static int jemma_primary_25 = 0x7f050086;

    public static int jemma_primary_dark = 0x7f050087;

    public static int jemma_radar_bg_inner = 0x7f050088;

    public static int jemma_radar_bg_outer = 0x7f050089;

    public static int jemma_radar_ring = 0x7f05008a;

    public static int jemma_radar_self = 0x7f05008b;

    public static int jemma_radar_sweep = 0x7f05008c;

    public static int jemma_rescuer_dot = 0x7f05008d;

    public static int jemma_rule = 0x7f05008e;

    public static int jemma_sos_btn_active = 0x7f05008f;

    public static int jemma_success = 0x7f050090;

    public static int jemma_surface = 0x7f050091;

    public static int jemma_surface_2 = 0x7f050092;

    public static int jemma_text = 0x7f050093;

    public static int jemma_text_muted = 0x7f050094;

    public static int jemma_text_primary = 0x7f050095;

    public static int jemma_text_secondary = 0x7f050096;

    public static int jemma_warning = 0x7f050097;

    public static int salt_dcd = 0x7f050332;

    public static int salt_evac = 0x7f050333;

    public static int salt_eval = 0x7f050334;

    public static int salt_help = 0x7f050335;

    public static int salt_stab = 0x7f050336;

    public static int salt_wait = 0x7f050337;

    public static int severity_high = 0x7f05033c;

    public static int severity_low = 0x7f05033d;

    public static int severity_medium = 0x7f05033e;

    public static int xchk_destructive = 0x7f050349;

    public static int xchk_info = 0x7f05034a;

    public static int xchk_warning_moderate = 0x7f05034b;
  }

  public static final class dimen {
    private dimen() {}

    public static int chat_bubble_corner_radius = 0x7f060057;

    public static int model_selector_height = 0x7f060249;

    public static int profile_detail_item_h_padding = 0x7f06031f;

    public static int profile_detail_item_v_padding = 0x7f060320;
  }

  public static final class drawable {
    private drawable() {}

    public static int agent = 0x7f07013b;

    public static int analyze = 0x7f07013c;

    public static int bg_assistant_cta = 0x7f07013f;

    public static int bg_assistant_demo_badge = 0x7f070140;

    public static int bg_assistant_mode_row = 0x7f070141;

    public static int bg_avatar_circle = 0x7f070142;

    public static int bg_badge_green = 0x7f070143;

    public static int bg_badge_idle = 0x7f070144;

    public static int bg_badge_paused = 0x7f070145;

    public static int bg_badge_red = 0x7f070146;

    public static int bg_badge_unknown = 0x7f070147;

    public static int bg_badge_yellow = 0x7f070148;

    public static int bg_card_neutral = 0x7f070149;

    public static int bg_chat_bubble_jemma = 0x7f07014a;

    public static int bg_chat_bubble_user = 0x7f07014b;

    public static int bg_chip_crit_green = 0x7f07014c;

    public static int bg_chip_crit_red = 0x7f07014d;

    public static int bg_chip_crit_unknown = 0x7f07014e;

    public static int bg_chip_crit_yellow = 0x7f07014f;

    public static int bg_chip_demo = 0x7f070150;

    public static int bg_chip_lang = 0x7f070151;

    public static int bg_debug_console = 0x7f070152;

    public static int bg_mode_card_rescuer = 0x7f070153;

    public static int bg_mode_card_sos = 0x7f070154;

    public static int bg_pill_count = 0x7f070155;

    public static int bg_pill_locked = 0x7f070156;

    public static int bg_pill_offline = 0x7f070157;

    public static int bg_sos_btn_active = 0x7f070158;

    public static int bg_sos_btn_idle = 0x7f070159;

    public static int bg_star = 0x7f07015a;

    public static int bg_triage_btn = 0x7f07015b;

    public static int bg_vital_cell = 0x7f07015c;

    public static int bg_voice_btn = 0x7f07015d;

    public static int bg_warning_chip = 0x7f07015e;

    public static int chat_spark = 0x7f070167;

    public static int circle = 0x7f070168;

    public static int double_circle = 0x7f070183;

    public static int four_circle = 0x7f070184;

    public static int gemini_star = 0x7f070185;

    public static int gemma_logo = 0x7f070186;

    public static int gemma_promo_bg = 0x7f070187;

    public static int ic_arrow_back_24 = 0x7f07018a;

    public static int ic_assistant_24 = 0x7f07018c;

    public static int ic_check_24 = 0x7f070193;

    public static int ic_experiment = 0x7f070196;

    public static int ic_jemma_sos_status = 0x7f070197;

    public static int ic_launcher_background = 0x7f070199;

    public static int ic_launcher_foreground = 0x7f07019a;

    public static int ic_mail_24 = 0x7f07019e;

    public static int ic_phone_24 = 0x7f0701a3;

    public static int ic_play_arrow_24 = 0x7f0701a4;

    public static int ic_plus_24 = 0x7f0701a5;

    public static int ic_sos_rescue_tab = 0x7f0701a7;

    public static int ic_stop_24 = 0x7f0701a8;

    public static int icon = 0x7f0701a9;

    public static int image_spark = 0x7f0701ab;

    public static int jemmapass_icon = 0x7f0701ad;

    public static int jemmapass_icon_bak = 0x7f0701ae;

    public static int live = 0x7f0701af;

    public static int livescan_lock_frame = 0x7f0701b0;

    public static int logo = 0x7f0701b1;

    public static int medscan_panel_bg = 0x7f0701c7;

    public static int medscan_verdict_bg_neutral = 0x7f0701c8;

    public static int pantegon = 0x7f0701fc;

    public static int qr_import_reticle = 0x7f0701fd;

    public static int skill = 0x7f0701fe;

    public static int splash_screen_animated_icon = 0x7f0701ff;

    public static int text_spark = 0x7f070201;

    public static int twirl = 0x7f070204;
  }

  public static final class font {
    private font() {}

    public static int nunito_black = 0x7f080000;

    public static int nunito_bold = 0x7f080001;

    public static int nunito_extrabold = 0x7f080002;

    public static int nunito_extralight = 0x7f080003;

    public static int nunito_light = 0x7f080004;

    public static int nunito_medium = 0x7f080005;

    public static int nunito_regular = 0x7f080006;

    public static int nunito_semibold = 0x7f080007;
  }

  public static final class id {
    private id() {}

    public static int action_allergies_chat_save = 0x7f090034;

    public static int action_allergies_to_chat = 0x7f090035;

    public static int action_detail_to_allergies = 0x7f09003f;

    public static int action_detail_to_contacts = 0x7f090040;

    public static int action_detail_to_medications = 0x7f090041;

    public static int action_detail_to_perso = 0x7f090042;

    public static int action_detail_to_pillar_stub = 0x7f090043;

    public static int action_detail_to_qr_viewer = 0x7f090044;

    public static int action_export_to_qr = 0x7f090046;

    public static int action_gallery_to_allergies = 0x7f090047;

    public static int action_gallery_to_contacts = 0x7f090048;

    public static int action_gallery_to_medications = 0x7f090049;

    public static int action_gallery_to_perso = 0x7f09004a;

    public static int action_gallery_to_pillar_stub = 0x7f09004b;

    public static int action_home_to_allergies = 0x7f09004c;

    public static int action_home_to_contacts = 0x7f09004d;

    public static int action_home_to_export = 0x7f09004e;

    public static int action_home_to_medications = 0x7f09004f;

    public static int action_home_to_perso = 0x7f090050;

    public static int action_home_to_pillar_stub = 0x7f090051;

    public static int action_home_to_sos = 0x7f090052;

    public static int action_hub_to_radar_rescuer = 0x7f090053;

    public static int action_hub_to_sos_broadcast = 0x7f090054;

    public static int action_medications_to_assistant_pipeline = 0x7f090056;

    public static int action_patient_chat_to_perso = 0x7f09005c;

    public static int action_patient_pipeline_to_perso = 0x7f09005d;

    public static int action_patient_to_live_scan = 0x7f09005e;

    public static int action_permissions_to_profiles = 0x7f09005f;

    public static int action_permissions_to_settings = 0x7f090060;

    public static int action_perso_to_assistant_pipeline = 0x7f090061;

    public static int action_perso_to_patient_chat = 0x7f090062;

    public static int action_perso_to_patient_pipeline = 0x7f090063;

    public static int action_pillar_assistant_to_pipeline = 0x7f090064;

    public static int action_pipeline_to_multi_preview = 0x7f090065;

    public static int action_profiles_to_allergies = 0x7f090066;

    public static int action_profiles_to_contacts = 0x7f090067;

    public static int action_profiles_to_detail = 0x7f090068;

    public static int action_profiles_to_export = 0x7f090069;

    public static int action_profiles_to_gallery = 0x7f09006a;

    public static int action_profiles_to_medications = 0x7f09006b;

    public static int action_profiles_to_perso = 0x7f09006c;

    public static int action_profiles_to_pillar_stub = 0x7f09006d;

    public static int action_profiles_to_qr_import = 0x7f09006e;

    public static int action_profiles_to_settings = 0x7f09006f;

    public static int action_profiles_to_sos = 0x7f090070;

    public static int action_radar_to_patient = 0x7f090071;

    public static int action_radar_to_rescue_qr_scan = 0x7f090072;

    public static int action_settings_to_benchmark = 0x7f090073;

    public static int action_splash_to_home = 0x7f090074;

    public static int ai_engine_hardware_label = 0x7f09007c;

    public static int ai_engine_model_label = 0x7f09007d;

    public static int allergies_chat_input_row = 0x7f090082;

    public static int allergies_chat_ips_card = 0x7f090083;

    public static int allergies_chat_ips_category = 0x7f090084;

    public static int allergies_chat_ips_manifestation = 0x7f090085;

    public static int allergies_chat_ips_progress = 0x7f090086;

    public static int allergies_chat_ips_severity = 0x7f090087;

    public static int allergies_chat_ips_status = 0x7f090088;

    public static int allergies_chat_ips_substance = 0x7f090089;

    public static int allergies_chat_mic_button = 0x7f09008a;

    public static int allergies_chat_recycler = 0x7f09008b;

    public static int allergies_chat_stop_tts_button = 0x7f09008c;

    public static int allergies_chat_toolbar = 0x7f09008d;

    public static int allergies_chat_transcript_live = 0x7f09008e;

    public static int allergies_chat_waveform = 0x7f09008f;

    public static int allergies_count = 0x7f090090;

    public static int allergies_empty_state = 0x7f090091;

    public static int allergies_empty_text = 0x7f090092;

    public static int allergies_fab_add = 0x7f090093;

    public static int allergies_fab_image = 0x7f090094;

    public static int allergies_fab_text = 0x7f090095;

    public static int allergies_fab_voice = 0x7f090096;

    public static int allergies_hero_bar = 0x7f090097;

    public static int allergies_recycler = 0x7f090098;

    public static int allergies_toolbar = 0x7f090099;

    public static int allergies_toolbar_back = 0x7f09009a;

    public static int allergy_btn_cancel = 0x7f09009b;

    public static int allergy_btn_delete = 0x7f09009c;

    public static int allergy_btn_save = 0x7f09009d;

    public static int allergy_debug_scroll = 0x7f09009e;

    public static int allergy_debug_text = 0x7f09009f;

    public static int allergy_debug_toggle = 0x7f0900a0;

    public static int allergy_dialog_title = 0x7f0900a1;

    public static int allergy_field_reaction = 0x7f0900a2;

    public static int allergy_field_reaction_voice = 0x7f0900a3;

    public static int allergy_field_snomed = 0x7f0900a4;

    public static int allergy_field_substance = 0x7f0900a5;

    public static int allergy_form_cancel_btn = 0x7f0900a6;

    public static int allergy_form_category_biologic = 0x7f0900a7;

    public static int allergy_form_category_environment = 0x7f0900a8;

    public static int allergy_form_category_food = 0x7f0900a9;

    public static int allergy_form_category_medication = 0x7f0900aa;

    public static int allergy_form_mechanism = 0x7f0900ab;

    public static int allergy_form_notes = 0x7f0900ac;

    public static int allergy_form_onset_clear = 0x7f0900ad;

    public static int allergy_form_onset_label = 0x7f0900ae;

    public static int allergy_form_onset_row = 0x7f0900af;

    public static int allergy_form_reaction_clear = 0x7f0900b0;

    public static int allergy_form_reaction_code = 0x7f0900b1;

    public static int allergy_form_reaction_label = 0x7f0900b2;

    public static int allergy_form_reaction_row = 0x7f0900b3;

    public static int allergy_form_reaction_sev_mild = 0x7f0900b4;

    public static int allergy_form_reaction_sev_moderate = 0x7f0900b5;

    public static int allergy_form_reaction_sev_severe = 0x7f0900b6;

    public static int allergy_form_reaction_severity_group = 0x7f0900b7;

    public static int allergy_form_save_btn = 0x7f0900b8;

    public static int allergy_form_severity_high = 0x7f0900b9;

    public static int allergy_form_severity_low = 0x7f0900ba;

    public static int allergy_form_severity_unknown = 0x7f0900bb;

    public static int allergy_form_status_active = 0x7f0900bc;

    public static int allergy_form_status_inactive = 0x7f0900bd;

    public static int allergy_form_status_resolved = 0x7f0900be;

    public static int allergy_form_substance_card = 0x7f0900bf;

    public static int allergy_form_substance_code = 0x7f0900c0;

    public static int allergy_form_substance_display = 0x7f0900c1;

    public static int allergy_form_title = 0x7f0900c2;

    public static int allergy_form_type_allergy = 0x7f0900c3;

    public static int allergy_form_type_intolerance = 0x7f0900c4;

    public static int allergy_row_icon = 0x7f0900c5;

    public static int allergy_row_notes = 0x7f0900c6;

    public static int allergy_row_substance = 0x7f0900c7;

    public static int allergy_row_subtitle = 0x7f0900c8;

    public static int allergy_severity_group = 0x7f0900c9;

    public static int allergy_severity_mild = 0x7f0900ca;

    public static int allergy_severity_moderate = 0x7f0900cb;

    public static int allergy_severity_severe = 0x7f0900cc;

    public static int assistant_ai_engine_badge = 0x7f0900d9;

    public static int assistant_capture_empty_state = 0x7f0900da;

    public static int assistant_cta_banner = 0x7f0900db;

    public static int assistant_cta_banner_root = 0x7f0900dc;

    public static int assistant_mode_livescan = 0x7f0900dd;

    public static int assistant_mode_livescan_sub = 0x7f0900de;

    public static int assistant_mode_manual = 0x7f0900df;

    public static int assistant_mode_photo = 0x7f0900e0;

    public static int assistant_mode_photo_demo_badge = 0x7f0900e1;

    public static int assistant_mode_photo_emoji = 0x7f0900e2;

    public static int assistant_mode_photo_sub = 0x7f0900e3;

    public static int assistant_mode_photo_title = 0x7f0900e4;

    public static int assistant_mode_photo_trailing = 0x7f0900e5;

    public static int assistant_mode_text = 0x7f0900e6;

    public static int assistant_mode_voice = 0x7f0900e7;

    public static int assistant_mode_voice_demo_badge = 0x7f0900e8;

    public static int assistant_mode_voice_sub = 0x7f0900e9;

    public static int assistant_mode_voice_trailing = 0x7f0900ea;

    public static int assistant_pages_chip = 0x7f0900eb;

    public static int assistant_pages_pager = 0x7f0900ec;

    public static int assistant_pipeline_btn_cancel = 0x7f0900ed;

    public static int assistant_pipeline_btn_preview = 0x7f0900ee;

    public static int assistant_pipeline_disclaimer = 0x7f0900ef;

    public static int assistant_pipeline_toolbar = 0x7f0900f0;

    public static int assistant_section_header = 0x7f0900f1;

    public static int assistant_sheet_title = 0x7f0900f2;

    public static int assistant_step_1 = 0x7f0900f3;

    public static int assistant_step_2 = 0x7f0900f4;

    public static int assistant_step_3 = 0x7f0900f5;

    public static int assistant_step_4 = 0x7f0900f6;

    public static int banner_text = 0x7f0900fe;

    public static int benchmark_btn_run = 0x7f090104;

    public static int benchmark_e2b_metrics = 0x7f090105;

    public static int benchmark_e2b_output = 0x7f090106;

    public static int benchmark_e4b_metrics = 0x7f090107;

    public static int benchmark_e4b_output = 0x7f090108;

    public static int benchmark_prompt_picker = 0x7f090109;

    public static int benchmark_toolbar = 0x7f09010a;

    public static int bg_action_chip = 0x7f09010c;

    public static int bg_action_detail = 0x7f09010d;

    public static int bg_action_emoji = 0x7f09010e;

    public static int bg_action_label = 0x7f09010f;

    public static int bg_action_latency = 0x7f090110;

    public static int bg_action_separator = 0x7f090111;

    public static int bg_action_value = 0x7f090112;

    public static int bottom_nav = 0x7f090116;

    public static int btn_sos = 0x7f090120;

    public static int btn_sos_text = 0x7f090121;

    public static int chat_msg_bubble = 0x7f09012f;

    public static int chat_msg_caret = 0x7f090130;

    public static int chat_msg_jemma_avatar = 0x7f090131;

    public static int chat_msg_user_avatar = 0x7f090132;

    public static int chunk_text = 0x7f090136;

    public static int contact_btn_cancel = 0x7f090146;

    public static int contact_btn_delete = 0x7f090147;

    public static int contact_btn_save = 0x7f090148;

    public static int contact_dialog_title = 0x7f090149;

    public static int contact_field_email = 0x7f09014a;

    public static int contact_field_language = 0x7f09014b;

    public static int contact_field_name = 0x7f09014c;

    public static int contact_field_name_voice = 0x7f09014d;

    public static int contact_field_phone = 0x7f09014e;

    public static int contact_field_relationship = 0x7f09014f;

    public static int contact_form_address = 0x7f090150;

    public static int contact_form_cancel_btn = 0x7f090151;

    public static int contact_form_email = 0x7f090152;

    public static int contact_form_name = 0x7f090153;

    public static int contact_form_phone = 0x7f090154;

    public static int contact_form_relation_card = 0x7f090155;

    public static int contact_form_relation_code = 0x7f090156;

    public static int contact_form_relation_display = 0x7f090157;

    public static int contact_form_save_btn = 0x7f090158;

    public static int contact_form_title = 0x7f090159;

    public static int contact_row_line3 = 0x7f09015a;

    public static int contact_row_name = 0x7f09015b;

    public static int contact_row_subtitle = 0x7f09015c;

    public static int contacts_count = 0x7f09015d;

    public static int contacts_empty_state = 0x7f09015e;

    public static int contacts_empty_text = 0x7f09015f;

    public static int contacts_fab_add = 0x7f090160;

    public static int contacts_hero_bar = 0x7f090161;

    public static int contacts_recycler = 0x7f090162;

    public static int contacts_toolbar = 0x7f090163;

    public static int contacts_toolbar_back = 0x7f090164;

    public static int demo_banner_root = 0x7f090179;

    public static int dest_allergies = 0x7f090180;

    public static int dest_allergies_chat = 0x7f090181;

    public static int dest_assistant_multi_preview = 0x7f090182;

    public static int dest_assistant_pipeline = 0x7f090183;

    public static int dest_benchmark = 0x7f090184;

    public static int dest_contacts = 0x7f090185;

    public static int dest_export_hub = 0x7f090186;

    public static int dest_home = 0x7f090187;

    public static int dest_jemma_live_scan = 0x7f090188;

    public static int dest_med_scan = 0x7f090189;

    public static int dest_medications = 0x7f09018a;

    public static int dest_patient_chat = 0x7f09018b;

    public static int dest_patient_detail = 0x7f09018c;

    public static int dest_patient_pipeline = 0x7f09018d;

    public static int dest_permissions = 0x7f09018e;

    public static int dest_perso = 0x7f09018f;

    public static int dest_pillar_assistant = 0x7f090190;

    public static int dest_pillar_stub = 0x7f090191;

    public static int dest_pillars_gallery = 0x7f090192;

    public static int dest_profile_detail = 0x7f090193;

    public static int dest_profiles = 0x7f090194;

    public static int dest_qr_import_scan = 0x7f090195;

    public static int dest_qr_viewer = 0x7f090196;

    public static int dest_radar = 0x7f090197;

    public static int dest_radar_rescuer = 0x7f090198;

    public static int dest_rescue_qr_scan = 0x7f090199;

    public static int dest_settings = 0x7f09019a;

    public static int dest_sos_broadcast = 0x7f09019b;

    public static int dest_splash = 0x7f09019c;

    public static int drug_picker_list = 0x7f0901af;

    public static int drug_picker_search = 0x7f0901b0;

    public static int drug_picker_status = 0x7f0901b1;

    public static int empty_cta_personas = 0x7f0901bb;

    public static int empty_cta_qr = 0x7f0901bc;

    public static int empty_cta_wizard = 0x7f0901bd;

    public static int empty_ctas = 0x7f0901be;

    public static int empty_mascot = 0x7f0901bf;

    public static int empty_privacy_note = 0x7f0901c0;

    public static int empty_subtitle = 0x7f0901c1;

    public static int empty_title = 0x7f0901c2;

    public static int empty_view = 0x7f0901c3;

    public static int export_active_profile = 0x7f0901cc;

    public static int export_card_emoji = 0x7f0901cd;

    public static int export_card_full_fhir = 0x7f0901ce;

    public static int export_card_json = 0x7f0901cf;

    public static int export_card_pruned = 0x7f0901d0;

    public static int export_card_size = 0x7f0901d1;

    public static int export_card_spec = 0x7f0901d2;

    public static int export_card_text_lang = 0x7f0901d3;

    public static int export_card_title = 0x7f0901d4;

    public static int export_toolbar = 0x7f0901d5;

    public static int gallery_tile_advance = 0x7f0901ea;

    public static int gallery_tile_allergies = 0x7f0901eb;

    public static int gallery_tile_conditions = 0x7f0901ec;

    public static int gallery_tile_consents = 0x7f0901ed;

    public static int gallery_tile_contacts = 0x7f0901ee;

    public static int gallery_tile_devices = 0x7f0901ef;

    public static int gallery_tile_encounters = 0x7f0901f0;

    public static int gallery_tile_functional = 0x7f0901f1;

    public static int gallery_tile_goals = 0x7f0901f2;

    public static int gallery_tile_immunizations = 0x7f0901f3;

    public static int gallery_tile_medications = 0x7f0901f4;

    public static int gallery_tile_occupational = 0x7f0901f5;

    public static int gallery_tile_pastproblems = 0x7f0901f6;

    public static int gallery_tile_patient = 0x7f0901f7;

    public static int gallery_tile_pregnancy = 0x7f0901f8;

    public static int gallery_tile_procedures = 0x7f0901f9;

    public static int gallery_tile_providers = 0x7f0901fa;

    public static int gallery_tile_results = 0x7f0901fb;

    public static int gallery_toolbar_back = 0x7f0901fc;

    public static int home_appbar = 0x7f09020c;

    public static int home_btn_add_profile = 0x7f09020d;

    public static int home_fab_sos = 0x7f09020e;

    public static int home_pillars_recycler = 0x7f09020f;

    public static int home_profile_spinner = 0x7f090210;

    public static int home_toolbar = 0x7f090211;

    public static int ips_field_cardinality = 0x7f090223;

    public static int ips_field_description = 0x7f090224;

    public static int ips_field_name = 0x7f090225;

    public static int ips_field_type = 0x7f090226;

    public static int jemma_notification_body = 0x7f09022a;

    public static int jemma_notification_time = 0x7f09022b;

    public static int jemma_notification_title = 0x7f09022c;

    public static int jemma_voice_notification = 0x7f09022d;

    public static int kb_card_btn_delete = 0x7f090231;

    public static int kb_card_btn_primary = 0x7f090232;

    public static int kb_card_btn_secondary = 0x7f090233;

    public static int kb_card_chevron = 0x7f090234;

    public static int kb_card_expanded_section = 0x7f090235;

    public static int kb_card_header = 0x7f090236;

    public static int kb_card_name = 0x7f090237;

    public static int kb_card_progress = 0x7f090238;

    public static int kb_card_progress_label = 0x7f090239;

    public static int kb_card_progress_section = 0x7f09023a;

    public static int kb_card_size = 0x7f09023b;

    public static int kb_card_source = 0x7f09023c;

    public static int kb_card_stat_codes = 0x7f09023d;

    public static int kb_card_stat_ddi = 0x7f09023e;

    public static int kb_card_stat_fts = 0x7f09023f;

    public static int kb_card_stat_langs = 0x7f090240;

    public static int kb_card_status_pill = 0x7f090241;

    public static int kb_card_subtitle = 0x7f090242;

    public static int livescan_cancel_btn = 0x7f090252;

    public static int livescan_candidate_chips = 0x7f090253;

    public static int livescan_hint_banner = 0x7f090254;

    public static int livescan_ocr_live = 0x7f090255;

    public static int livescan_overlay = 0x7f090256;

    public static int livescan_panel_badges = 0x7f090257;

    public static int livescan_panel_banner = 0x7f090258;

    public static int livescan_panel_btn_close = 0x7f090259;

    public static int livescan_panel_header = 0x7f09025a;

    public static int livescan_panel_safe_alt = 0x7f09025b;

    public static int livescan_panel_scroll = 0x7f09025c;

    public static int livescan_panel_stream = 0x7f09025d;

    public static int livescan_preview = 0x7f09025e;

    public static int livescan_safe_alt_box = 0x7f09025f;

    public static int livescan_stream_text = 0x7f090260;

    public static int livescan_verdict_badges = 0x7f090261;

    public static int livescan_verdict_box = 0x7f090262;

    public static int livescan_verdict_header = 0x7f090263;

    public static int livescan_zone_gemma = 0x7f090264;

    public static int livescan_zone_gemma_chevron = 0x7f090265;

    public static int livescan_zone_gemma_content = 0x7f090266;

    public static int livescan_zone_gemma_cursor = 0x7f090267;

    public static int livescan_zone_gemma_header = 0x7f090268;

    public static int livescan_zone_kb = 0x7f090269;

    public static int livescan_zone_kb_chevron = 0x7f09026a;

    public static int livescan_zone_kb_content = 0x7f09026b;

    public static int livescan_zone_kb_header = 0x7f09026c;

    public static int livescan_zone_ocr = 0x7f09026d;

    public static int livescan_zone_ocr_chevron = 0x7f09026e;

    public static int livescan_zone_ocr_content = 0x7f09026f;

    public static int livescan_zone_ocr_header = 0x7f090270;

    public static int livescan_zone_stream = 0x7f090271;

    public static int livescan_zone_stream_chevron = 0x7f090272;

    public static int livescan_zone_stream_content = 0x7f090273;

    public static int livescan_zone_stream_cursor = 0x7f090274;

    public static int livescan_zone_stream_header = 0x7f090275;

    public static int livescan_zone_tts = 0x7f090276;

    public static int livescan_zone_xcheck = 0x7f090277;

    public static int livescan_zone_xcheck_chevron = 0x7f090278;

    public static int livescan_zone_xcheck_content = 0x7f090279;

    public static int livescan_zone_xcheck_header = 0x7f09027a;

    public static int main_root = 0x7f09027e;

    public static int med_row_atc = 0x7f090298;

    public static int med_row_checkbox = 0x7f090299;

    public static int med_row_dose_timing = 0x7f09029a;

    public static int med_row_name = 0x7f09029b;

    public static int med_row_root = 0x7f09029c;

    public static int med_row_thumbnail = 0x7f09029d;

    public static int med_row_thumbnail_card = 0x7f09029e;

    public static int medication_btn_cancel = 0x7f09029f;

    public static int medication_btn_delete = 0x7f0902a0;

    public static int medication_btn_save = 0x7f0902a1;

    public static int medication_dialog_title = 0x7f0902a2;

    public static int medication_field_active = 0x7f0902a3;

    public static int medication_field_atc = 0x7f0902a4;

    public static int medication_field_dose = 0x7f0902a5;

    public static int medication_field_frequency = 0x7f0902a6;

    public static int medication_field_name = 0x7f0902a7;

    public static int medication_field_name_voice = 0x7f0902a8;

    public static int medication_field_route = 0x7f0902a9;

    public static int medication_field_unit = 0x7f0902aa;

    public static int medication_form_cancel_btn = 0x7f0902ab;

    public static int medication_form_dose_unit = 0x7f0902ac;

    public static int medication_form_dose_value = 0x7f0902ad;

    public static int medication_form_effective_clear = 0x7f0902ae;

    public static int medication_form_effective_label = 0x7f0902af;

    public static int medication_form_effective_row = 0x7f0902b0;

    public static int medication_form_reason = 0x7f0902b1;

    public static int medication_form_reason_code = 0x7f0902b2;

    public static int medication_form_reason_code_clear = 0x7f0902b3;

    public static int medication_form_reason_code_label = 0x7f0902b4;

    public static int medication_form_reason_code_row = 0x7f0902b5;

    public static int medication_form_route_injection = 0x7f0902b6;

    public static int medication_form_route_oral = 0x7f0902b7;

    public static int medication_form_route_subcutaneous = 0x7f0902b8;

    public static int medication_form_route_topical = 0x7f0902b9;

    public static int medication_form_save_btn = 0x7f0902ba;

    public static int medication_form_status_label = 0x7f0902bb;

    public static int medication_form_status_row = 0x7f0902bc;

    public static int medication_form_substance_card = 0x7f0902bd;

    public static int medication_form_substance_code = 0x7f0902be;

    public static int medication_form_substance_display = 0x7f0902bf;

    public static int medication_form_timing = 0x7f0902c0;

    public static int medication_form_title = 0x7f0902c1;

    public static int medication_row_icon = 0x7f0902c2;

    public static int medication_row_name = 0x7f0902c3;

    public static int medication_row_reason = 0x7f0902c4;

    public static int medication_row_subtitle = 0x7f0902c5;

    public static int medications_count = 0x7f0902c6;

    public static int medications_empty_state = 0x7f0902c7;

    public static int medications_empty_text = 0x7f0902c8;

    public static int medications_fab_add = 0x7f0902c9;

    public static int medications_hero_bar = 0x7f0902ca;

    public static int medications_recycler = 0x7f0902cb;

    public static int medications_toolbar_back = 0x7f0902cc;

    public static int medscan_btn_close = 0x7f0902cd;

    public static int medscan_header_title = 0x7f0902ce;

    public static int medscan_header_total = 0x7f0902cf;

    public static int medscan_panel_root = 0x7f0902d0;

    public static int medscan_step_detail = 0x7f0902d1;

    public static int medscan_step_dur = 0x7f0902d2;

    public static int medscan_step_emoji = 0x7f0902d3;

    public static int medscan_step_label = 0x7f0902d4;

    public static int medscan_step_state = 0x7f0902d5;

    public static int medscan_steps_container = 0x7f0902d6;

    public static int medscan_verdict_body = 0x7f0902d7;

    public static int medscan_verdict_card = 0x7f0902d8;

    public static int medscan_verdict_container = 0x7f0902d9;

    public static int medscan_verdict_icon = 0x7f0902da;

    public static int medscan_verdict_title = 0x7f0902db;

    public static int menu_home_export = 0x7f0902dc;

    public static int menu_home_settings = 0x7f0902dd;

    public static int menu_profile_detail_export = 0x7f0902de;

    public static int menu_profiles_import_qr = 0x7f0902df;

    public static int menu_profiles_new = 0x7f0902e0;

    public static int menu_qr_copy = 0x7f0902e1;

    public static int menu_radar_diagnostics = 0x7f0902e2;

    public static int menu_radar_mode_rescuer = 0x7f0902e3;

    public static int menu_radar_mode_sos = 0x7f0902e4;

    public static int mode_card_rescuer = 0x7f0902e8;

    public static int mode_card_sos = 0x7f0902e9;

    public static int model_card_backend = 0x7f0902ea;

    public static int model_card_btn_action = 0x7f0902eb;

    public static int model_card_btn_delete = 0x7f0902ec;

    public static int model_card_btn_primary = 0x7f0902ed;

    public static int model_card_btn_secondary = 0x7f0902ee;

    public static int model_card_capabilities = 0x7f0902ef;

    public static int model_card_chevron = 0x7f0902f0;

    public static int model_card_decode = 0x7f0902f1;

    public static int model_card_description = 0x7f0902f2;

    public static int model_card_emoji = 0x7f0902f3;

    public static int model_card_expanded_section = 0x7f0902f4;

    public static int model_card_format = 0x7f0902f5;

    public static int model_card_header = 0x7f0902f6;

    public static int model_card_name = 0x7f0902f7;

    public static int model_card_prefill = 0x7f0902f8;

    public static int model_card_progress = 0x7f0902f9;

    public static int model_card_progress_label = 0x7f0902fa;

    public static int model_card_progress_section = 0x7f0902fb;

    public static int model_card_root = 0x7f0902fc;

    public static int model_card_size = 0x7f0902fd;

    public static int model_card_source = 0x7f0902fe;

    public static int model_card_status = 0x7f0902ff;

    public static int model_card_status_pill = 0x7f090300;

    public static int multi_preview_alerts_card = 0x7f09031f;

    public static int multi_preview_alerts_container = 0x7f090320;

    public static int multi_preview_alerts_header = 0x7f090321;

    public static int multi_preview_alerts_subtitle = 0x7f090322;

    public static int multi_preview_btn_cancel = 0x7f090323;

    public static int multi_preview_btn_save = 0x7f090324;

    public static int multi_preview_count_title = 0x7f090325;

    public static int multi_preview_recycler = 0x7f090326;

    public static int multi_preview_toggle_all = 0x7f090327;

    public static int multi_preview_toolbar = 0x7f090328;

    public static int nav_graph = 0x7f09032b;

    public static int nav_host_fragment = 0x7f09032c;

    public static int page_image = 0x7f090356;

    public static int patient_allergies_list = 0x7f09035f;

    public static int patient_btn_close = 0x7f090360;

    public static int patient_btn_scan_med = 0x7f090361;

    public static int patient_chat_draft_birth_date = 0x7f090362;

    public static int patient_chat_draft_card = 0x7f090363;

    public static int patient_chat_draft_gender = 0x7f090364;

    public static int patient_chat_draft_given_name = 0x7f090365;

    public static int patient_chat_input_row = 0x7f090366;

    public static int patient_chat_mic_button = 0x7f090367;

    public static int patient_chat_recycler = 0x7f090368;

    public static int patient_chat_status_label = 0x7f090369;

    public static int patient_chat_toolbar = 0x7f09036a;

    public static int patient_chat_transcript_live = 0x7f09036b;

    public static int patient_conditions_list = 0x7f09036c;

    public static int patient_hero_emoji = 0x7f09036d;

    public static int patient_hero_name = 0x7f09036e;

    public static int patient_hero_pill = 0x7f09036f;

    public static int patient_hero_subline = 0x7f090370;

    public static int patient_immunizations_list = 0x7f090371;

    public static int patient_medications_list = 0x7f090372;

    public static int patient_pipeline_appbar = 0x7f090373;

    public static int patient_pipeline_btn_cancel = 0x7f090374;

    public static int patient_pipeline_btn_open_form = 0x7f090375;

    public static int patient_pipeline_empty_state = 0x7f090376;

    public static int patient_pipeline_preview = 0x7f090377;

    public static int patient_pipeline_strip_count = 0x7f090378;

    public static int patient_pipeline_thumbs_strip = 0x7f090379;

    public static int patient_pipeline_toolbar = 0x7f09037a;

    public static int patient_salt_btn_cancel_dcd = 0x7f09037b;

    public static int patient_salt_btn_dcd = 0x7f09037c;

    public static int patient_salt_btn_evac = 0x7f09037d;

    public static int patient_salt_btn_eval = 0x7f09037e;

    public static int patient_salt_btn_help = 0x7f09037f;

    public static int patient_salt_btn_stab = 0x7f090380;

    public static int patient_salt_btn_wait = 0x7f090381;

    public static int patient_salt_row = 0x7f090382;

    public static int patient_scan_result_container = 0x7f090383;

    public static int patient_step_0 = 0x7f090384;

    public static int patient_step_1 = 0x7f090385;

    public static int patient_step_2 = 0x7f090386;

    public static int patient_step_3 = 0x7f090387;

    public static int patient_step_4 = 0x7f090388;

    public static int patient_vital_age = 0x7f090389;

    public static int patient_vital_blood = 0x7f09038a;

    public static int patient_vital_sex = 0x7f09038b;

    public static int patient_vital_triage = 0x7f09038c;

    public static int perm_card_description = 0x7f090390;

    public static int perm_card_emoji = 0x7f090391;

    public static int perm_card_status_pill = 0x7f090392;

    public static int perm_card_title = 0x7f090393;

    public static int perm_card_underlying = 0x7f090394;

    public static int permissions_btn_continue = 0x7f090395;

    public static int permissions_btn_grant_all = 0x7f090396;

    public static int permissions_card_bluetooth = 0x7f090397;

    public static int permissions_card_camera = 0x7f090398;

    public static int permissions_card_location = 0x7f090399;

    public static int permissions_card_microphone = 0x7f09039a;

    public static int permissions_card_notifications = 0x7f09039b;

    public static int permissions_intro = 0x7f09039c;

    public static int permissions_mandatory_chip = 0x7f09039d;

    public static int permissions_mascot = 0x7f09039e;

    public static int permissions_privacy_note = 0x7f09039f;

    public static int permissions_summary = 0x7f0903a0;

    public static int permissions_title = 0x7f0903a1;

    public static int permissions_why_link = 0x7f0903a2;

    public static int permissions_why_text = 0x7f0903a3;

    public static int perso_address_city = 0x7f0903a4;

    public static int perso_address_country = 0x7f0903a5;

    public static int perso_address_country_label = 0x7f0903a6;

    public static int perso_address_country_row = 0x7f0903a7;

    public static int perso_address_line = 0x7f0903a8;

    public static int perso_address_postal = 0x7f0903a9;

    public static int perso_address_use_label = 0x7f0903aa;

    public static int perso_address_use_row = 0x7f0903ab;

    public static int perso_birth_date = 0x7f0903ac;

    public static int perso_birth_date_row = 0x7f0903ad;

    public static int perso_blood_type = 0x7f0903ae;

    public static int perso_blood_type_row = 0x7f0903af;

    public static int perso_btn_save = 0x7f0903b0;

    public static int perso_family_name = 0x7f0903b1;

    public static int perso_gender_f = 0x7f0903b2;

    public static int perso_gender_female = 0x7f0903b3;

    public static int perso_gender_group = 0x7f0903b4;

    public static int perso_gender_m = 0x7f0903b5;

    public static int perso_gender_male = 0x7f0903b6;

    public static int perso_gender_o = 0x7f0903b7;

    public static int perso_gender_other = 0x7f0903b8;

    public static int perso_gender_toggle = 0x7f0903b9;

    public static int perso_gender_u = 0x7f0903ba;

    public static int perso_gender_unknown = 0x7f0903bb;

    public static int perso_given_name = 0x7f0903bc;

    public static int perso_gp = 0x7f0903bd;

    public static int perso_height_cm = 0x7f0903be;

    public static int perso_hero_bar = 0x7f0903bf;

    public static int perso_identifier_system_label = 0x7f0903c0;

    public static int perso_identifier_system_row = 0x7f0903c1;

    public static int perso_identifier_value = 0x7f0903c2;

    public static int perso_language = 0x7f0903c3;

    public static int perso_language_label = 0x7f0903c4;

    public static int perso_language_row = 0x7f0903c5;

    public static int perso_nationality = 0x7f0903c6;

    public static int perso_nationality_label = 0x7f0903c7;

    public static int perso_nationality_row = 0x7f0903c8;

    public static int perso_save_btn = 0x7f0903c9;

    public static int perso_telecom_email = 0x7f0903ca;

    public static int perso_telecom_phone = 0x7f0903cb;

    public static int perso_toolbar = 0x7f0903cc;

    public static int perso_toolbar_back = 0x7f0903cd;

    public static int perso_weight_kg = 0x7f0903ce;

    public static int phase_row_duration = 0x7f0903cf;

    public static int phase_row_payload = 0x7f0903d0;

    public static int phase_row_status_icon = 0x7f0903d1;

    public static int phase_row_title = 0x7f0903d2;

    public static int picker_cat_all = 0x7f0903d3;

    public static int picker_cat_biologic = 0x7f0903d4;

    public static int picker_cat_environment = 0x7f0903d5;

    public static int picker_cat_food = 0x7f0903d6;

    public static int picker_cat_medication = 0x7f0903d7;

    public static int picker_cat_unknown = 0x7f0903d8;

    public static int picker_categories_group = 0x7f0903d9;

    public static int picker_categories_scroll = 0x7f0903da;

    public static int picker_count = 0x7f0903db;

    public static int picker_list = 0x7f0903dc;

    public static int picker_search = 0x7f0903dd;

    public static int pillar_assistant_btn_scan = 0x7f0903de;

    public static int pillar_assistant_btn_text = 0x7f0903df;

    public static int pillar_assistant_btn_voice = 0x7f0903e0;

    public static int pillar_assistant_emoji = 0x7f0903e1;

    public static int pillar_assistant_pitch = 0x7f0903e2;

    public static int pillar_assistant_pitch_sub = 0x7f0903e3;

    public static int pillar_assistant_toolbar = 0x7f0903e4;

    public static int pillar_card_count = 0x7f0903e5;

    public static int pillar_card_emoji = 0x7f0903e6;

    public static int pillar_card_ips_type = 0x7f0903e7;

    public static int pillar_card_last_updated = 0x7f0903e8;

    public static int pillar_card_root = 0x7f0903e9;

    public static int pillar_card_title = 0x7f0903ea;

    public static int pillar_stub_card_root = 0x7f0903eb;

    public static int pillar_stub_emoji = 0x7f0903ec;

    public static int pillar_stub_ips_type = 0x7f0903ed;

    public static int pillar_stub_title = 0x7f0903ee;

    public static int pillar_tile_count = 0x7f0903ef;

    public static int pillar_tile_emoji = 0x7f0903f0;

    public static int pillar_tile_label = 0x7f0903f1;

    public static int pillar_tile_stub_emoji = 0x7f0903f2;

    public static int pillar_tile_stub_label = 0x7f0903f3;

    public static int preflight_detail = 0x7f0903f8;

    public static int preflight_label = 0x7f0903f9;

    public static int preflight_status_icon = 0x7f0903fa;

    public static int profile_active_btn_export = 0x7f0903fc;

    public static int profile_active_btn_sos = 0x7f0903fd;

    public static int profile_active_counts = 0x7f0903fe;

    public static int profile_active_emoji = 0x7f0903ff;

    public static int profile_active_meta = 0x7f090400;

    public static int profile_active_name = 0x7f090401;

    public static int profile_active_pill = 0x7f090402;

    public static int profile_active_tile_advance = 0x7f090403;

    public static int profile_active_tile_allergies = 0x7f090404;

    public static int profile_active_tile_conditions = 0x7f090405;

    public static int profile_active_tile_consents = 0x7f090406;

    public static int profile_active_tile_contacts = 0x7f090407;

    public static int profile_active_tile_devices = 0x7f090408;

    public static int profile_active_tile_encounters = 0x7f090409;

    public static int profile_active_tile_functional = 0x7f09040a;

    public static int profile_active_tile_goals = 0x7f09040b;

    public static int profile_active_tile_immunizations = 0x7f09040c;

    public static int profile_active_tile_medications = 0x7f09040d;

    public static int profile_active_tile_occupational = 0x7f09040e;

    public static int profile_active_tile_pastproblems = 0x7f09040f;

    public static int profile_active_tile_perso = 0x7f090410;

    public static int profile_active_tile_pregnancy = 0x7f090411;

    public static int profile_active_tile_procedures = 0x7f090412;

    public static int profile_active_tile_providers = 0x7f090413;

    public static int profile_active_tile_results = 0x7f090414;

    public static int profile_card_counters = 0x7f090415;

    public static int profile_card_delete = 0x7f090416;

    public static int profile_card_details = 0x7f090417;

    public static int profile_card_name = 0x7f090418;

    public static int profile_card_star = 0x7f090419;

    public static int profile_create_card_personas = 0x7f09041a;

    public static int profile_create_card_qr = 0x7f09041b;

    public static int profile_create_card_wizard = 0x7f09041c;

    public static int profile_detail_alert_banner = 0x7f09041d;

    public static int profile_detail_alerts_list = 0x7f09041e;

    public static int profile_detail_alerts_section = 0x7f09041f;

    public static int profile_detail_allergies_list = 0x7f090420;

    public static int profile_detail_allergies_section = 0x7f090421;

    public static int profile_detail_allergies_title = 0x7f090422;

    public static int profile_detail_conditions_list = 0x7f090423;

    public static int profile_detail_conditions_section = 0x7f090424;

    public static int profile_detail_conditions_title = 0x7f090425;

    public static int profile_detail_content = 0x7f090426;

    public static int profile_detail_loading = 0x7f090427;

    public static int profile_detail_medications_list = 0x7f090428;

    public static int profile_detail_medications_section = 0x7f090429;

    public static int profile_detail_medications_title = 0x7f09042a;

    public static int profile_detail_meta = 0x7f09042b;

    public static int profile_detail_name = 0x7f09042c;

    public static int profile_detail_pillars_chevron = 0x7f09042d;

    public static int profile_detail_pillars_extra = 0x7f09042e;

    public static int profile_detail_pillars_header = 0x7f09042f;

    public static int profile_detail_pillars_section = 0x7f090430;

    public static int profile_detail_pillars_subtitle = 0x7f090431;

    public static int profile_detail_tile_advancedirectives = 0x7f090432;

    public static int profile_detail_tile_allergies = 0x7f090433;

    public static int profile_detail_tile_conditions = 0x7f090434;

    public static int profile_detail_tile_consents = 0x7f090435;

    public static int profile_detail_tile_contacts = 0x7f090436;

    public static int profile_detail_tile_devices = 0x7f090437;

    public static int profile_detail_tile_encounters = 0x7f090438;

    public static int profile_detail_tile_functional = 0x7f090439;

    public static int profile_detail_tile_goals = 0x7f09043a;

    public static int profile_detail_tile_immunizations = 0x7f09043b;

    public static int profile_detail_tile_medications = 0x7f09043c;

    public static int profile_detail_tile_occupational = 0x7f09043d;

    public static int profile_detail_tile_pastproblems = 0x7f09043e;

    public static int profile_detail_tile_patient = 0x7f09043f;

    public static int profile_detail_tile_pregnancy = 0x7f090440;

    public static int profile_detail_tile_procedures = 0x7f090441;

    public static int profile_detail_tile_providers = 0x7f090442;

    public static int profile_detail_tile_results = 0x7f090443;

    public static int profile_detail_toolbar = 0x7f090444;

    public static int profile_lpm_activate = 0x7f090445;

    public static int profile_lpm_delete = 0x7f090446;

    public static int profile_lpm_edit = 0x7f090447;

    public static int profile_lpm_emoji = 0x7f090448;

    public static int profile_lpm_export = 0x7f090449;

    public static int profile_lpm_meta = 0x7f09044a;

    public static int profile_lpm_name = 0x7f09044b;

    public static int profile_other_counts = 0x7f09044c;

    public static int profile_other_emoji = 0x7f09044d;

    public static int profile_other_meta = 0x7f09044e;

    public static int profile_other_name = 0x7f09044f;

    public static int profile_other_source = 0x7f090450;

    public static int profile_quick_btn_cancel = 0x7f090451;

    public static int profile_quick_btn_create = 0x7f090452;

    public static int profile_quick_field_birthdate = 0x7f090453;

    public static int profile_quick_field_name = 0x7f090454;

    public static int profiles_appbar = 0x7f090455;

    public static int profiles_demo_banner = 0x7f090456;

    public static int profiles_empty_state = 0x7f090457;

    public static int profiles_empty_state_scroll = 0x7f090458;

    public static int profiles_fab_new = 0x7f090459;

    public static int profiles_recycler = 0x7f09045a;

    public static int profiles_toolbar = 0x7f09045b;

    public static int qr_btn_next_frame = 0x7f09045e;

    public static int qr_btn_play_pause = 0x7f09045f;

    public static int qr_btn_prev_frame = 0x7f090460;

    public static int qr_btn_save = 0x7f090461;

    public static int qr_btn_share = 0x7f090462;

    public static int qr_cancel_btn = 0x7f090463;

    public static int qr_channel_tabs = 0x7f090464;

    public static int qr_format_chip = 0x7f090465;

    public static int qr_frame_counter = 0x7f090466;

    public static int qr_frame_nav = 0x7f090467;

    public static int qr_hint_text = 0x7f090468;

    public static int qr_image = 0x7f090469;

    public static int qr_lang_chips = 0x7f09046a;

    public static int qr_lang_en = 0x7f09046b;

    public static int qr_lang_fr = 0x7f09046c;

    public static int qr_lang_ja = 0x7f09046d;

    public static int qr_payload_text = 0x7f09046e;

    public static int qr_preview_view = 0x7f09046f;

    public static int qr_tab_fhir = 0x7f090470;

    public static int qr_tab_pruned = 0x7f090471;

    public static int qr_tab_text = 0x7f090472;

    public static int qr_toolbar = 0x7f090473;

    public static int radar_btn_scan_qr = 0x7f090474;

    public static int radar_btn_stop = 0x7f090475;

    public static int radar_empty_state = 0x7f090476;

    public static int radar_list_header = 0x7f090477;

    public static int radar_overlay = 0x7f090478;

    public static int radar_peer_action_dcd = 0x7f090479;

    public static int radar_peer_action_evac = 0x7f09047a;

    public static int radar_peer_action_eval = 0x7f09047b;

    public static int radar_peer_action_help = 0x7f09047c;

    public static int radar_peer_action_stab = 0x7f09047d;

    public static int radar_peer_action_wait = 0x7f09047e;

    public static int radar_peer_distance = 0x7f09047f;

    public static int radar_peer_emoji = 0x7f090480;

    public static int radar_peer_meta = 0x7f090481;

    public static int radar_peer_name = 0x7f090482;

    public static int radar_peer_salt_pill = 0x7f090483;

    public static int radar_peer_summary = 0x7f090484;

    public static int radar_toolbar_back = 0x7f090485;

    public static int radar_victim_list = 0x7f090486;

    public static int rescuer_lang = 0x7f09048b;

    public static int rescuer_name = 0x7f09048c;

    public static int rescuer_seen = 0x7f09048d;

    public static int rescuer_sid = 0x7f09048e;

    public static int settings_about = 0x7f0904ae;

    public static int settings_accelerator_cpu = 0x7f0904af;

    public static int settings_accelerator_gpu = 0x7f0904b0;

    public static int settings_accelerator_toggle = 0x7f0904b1;

    public static int settings_btn_benchmark = 0x7f0904b2;

    public static int settings_btn_seed_personas = 0x7f0904b3;

    public static int settings_btn_wipe = 0x7f0904b4;

    public static int settings_credits = 0x7f0904b5;

    public static int settings_kb_card = 0x7f0904b6;

    public static int settings_lang_picker = 0x7f0904b7;

    public static int settings_model_270m = 0x7f0904b8;

    public static int settings_model_e2b = 0x7f0904b9;

    public static int settings_model_e4b = 0x7f0904ba;

    public static int settings_preflight_kb = 0x7f0904bb;

    public static int settings_preflight_model = 0x7f0904bc;

    public static int settings_preflight_permissions = 0x7f0904bd;

    public static int settings_preflight_profile = 0x7f0904be;

    public static int settings_preflight_storage = 0x7f0904bf;

    public static int settings_prepare_btn = 0x7f0904c0;

    public static int settings_prepare_card = 0x7f0904c1;

    public static int settings_prepare_progress = 0x7f0904c2;

    public static int settings_prepare_status = 0x7f0904c3;

    public static int settings_prepare_subtitle = 0x7f0904c4;

    public static int settings_prepare_title = 0x7f0904c5;

    public static int settings_toolbar = 0x7f0904c6;

    public static int sos_btn_stop = 0x7f0904d7;

    public static int sos_list_header = 0x7f0904d8;

    public static int sos_peer_distance = 0x7f0904d9;

    public static int sos_peer_emoji = 0x7f0904da;

    public static int sos_peer_list = 0x7f0904db;

    public static int sos_peer_name = 0x7f0904dc;

    public static int sos_peer_salt_pill = 0x7f0904dd;

    public static int sos_peer_subline = 0x7f0904de;

    public static int sos_radar_empty = 0x7f0904df;

    public static int sos_radar_overlay = 0x7f0904e0;

    public static int sos_rescue_hub_open_button = 0x7f0904e1;

    public static int sos_rescue_hub_subtitle = 0x7f0904e2;

    public static int sos_rescue_hub_title = 0x7f0904e3;

    public static int sos_toolbar_back = 0x7f0904e4;

    public static int splash_app_name = 0x7f0904e8;

    public static int splash_mascot = 0x7f0904e9;

    public static int splash_offline_chip = 0x7f0904ea;

    public static int splash_phase_detail = 0x7f0904eb;

    public static int splash_phase_label = 0x7f0904ec;

    public static int splash_progress = 0x7f0904ed;

    public static int splash_tagline = 0x7f0904ee;

    public static int step_body = 0x7f090500;

    public static int step_icon = 0x7f090501;

    public static int step_root = 0x7f090502;

    public static int step_spinner = 0x7f090503;

    public static int step_status = 0x7f090504;

    public static int step_title = 0x7f090505;

    public static int stub_btn_production = 0x7f090508;

    public static int stub_fields_recycler = 0x7f090509;

    public static int stub_hero_description = 0x7f09050a;

    public static int stub_hero_emoji = 0x7f09050b;

    public static int stub_hero_ips_type = 0x7f09050c;

    public static int stub_hero_title = 0x7f09050d;

    public static int stub_kb_chips = 0x7f09050e;

    public static int stub_toolbar = 0x7f09050f;

    public static int victim_chip_demo = 0x7f09054f;

    public static int victim_chip_lang = 0x7f090550;

    public static int victim_counts = 0x7f090551;

    public static int victim_crit_label = 0x7f090552;

    public static int victim_crit_strip = 0x7f090553;

    public static int victim_emoji = 0x7f090554;

    public static int victim_meta = 0x7f090555;

    public static int victim_name = 0x7f090556;

    public static int victim_range = 0x7f090557;

    public static int victim_salt_btn_cancel_dcd = 0x7f090558;

    public static int victim_salt_btn_dcd = 0x7f090559;

    public static int victim_salt_btn_evac = 0x7f09055a;

    public static int victim_salt_btn_eval = 0x7f09055b;

    public static int victim_salt_btn_help = 0x7f09055c;

    public static int victim_salt_btn_stab = 0x7f09055d;

    public static int victim_salt_btn_wait = 0x7f09055e;

    public static int victim_salt_row = 0x7f09055f;

    public static int victim_sid = 0x7f090560;

    public static int view_flipper = 0x7f090561;

    public static int vital_cell_label = 0x7f09056b;

    public static int vital_cell_value = 0x7f09056c;

    public static int widget_root = 0x7f09056f;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0c001c;

    public static int bottom_sheet_add_with_assistant = 0x7f0c001d;

    public static int bottom_sheet_allergy_form = 0x7f0c001e;

    public static int bottom_sheet_contact_form = 0x7f0c001f;

    public static int bottom_sheet_medication_form = 0x7f0c0020;

    public static int bottomsheet_mode_selection = 0x7f0c0021;

    public static int dialog_allergy_edit = 0x7f0c0034;

    public static int dialog_contact_edit = 0x7f0c0035;

    public static int dialog_ips_code_picker = 0x7f0c0036;

    public static int dialog_kb_drug_picker = 0x7f0c0037;

    public static int dialog_medication_edit = 0x7f0c0038;

    public static int dialog_profile_create_choice = 0x7f0c0039;

    public static int dialog_profile_long_press_menu = 0x7f0c003a;

    public static int dialog_profile_quick_create = 0x7f0c003b;

    public static int fragment_allergies = 0x7f0c003c;

    public static int fragment_allergies_chat = 0x7f0c003d;

    public static int fragment_allergies_edit = 0x7f0c003e;

    public static int fragment_assistant_multi_preview = 0x7f0c003f;

    public static int fragment_assistant_patient_pipeline = 0x7f0c0040;

    public static int fragment_assistant_pipeline = 0x7f0c0041;

    public static int fragment_benchmark = 0x7f0c0042;

    public static int fragment_contacts = 0x7f0c0043;

    public static int fragment_contacts_edit = 0x7f0c0044;

    public static int fragment_export_hub = 0x7f0c0045;

    public static int fragment_home = 0x7f0c0046;

    public static int fragment_jemma_live_scan = 0x7f0c0047;

    public static int fragment_medications_edit = 0x7f0c0048;

    public static int fragment_patient_chat = 0x7f0c0049;

    public static int fragment_patient_detail = 0x7f0c004a;

    public static int fragment_permissions = 0x7f0c004b;

    public static int fragment_perso = 0x7f0c004c;

    public static int fragment_perso_edit = 0x7f0c004d;

    public static int fragment_pillar_assistant = 0x7f0c004e;

    public static int fragment_pillar_stub = 0x7f0c004f;

    public static int fragment_pillars_gallery = 0x7f0c0050;

    public static int fragment_profile_detail = 0x7f0c0051;

    public static int fragment_profiles = 0x7f0c0052;

    public static int fragment_qr_import_scan = 0x7f0c0053;

    public static int fragment_qr_viewer = 0x7f0c0054;

    public static int fragment_radar = 0x7f0c0055;

    public static int fragment_settings = 0x7f0c0056;

    public static int fragment_sos_broadcast = 0x7f0c0057;

    public static int fragment_sos_rescue_hub = 0x7f0c0058;

    public static int fragment_splash = 0x7f0c0059;

    public static int item_allergy_row = 0x7f0c005c;

    public static int item_assistant_page = 0x7f0c005d;

    public static int item_contact_row = 0x7f0c005e;

    public static int item_ips_field_row = 0x7f0c005f;

    public static int item_medication_row = 0x7f0c0060;

    public static int item_medscan_step = 0x7f0c0061;

    public static int item_pillar_card = 0x7f0c0062;

    public static int item_pillar_stub_card = 0x7f0c0063;

    public static int item_profile_active = 0x7f0c0064;

    public static int item_profile_other = 0x7f0c0065;

    public static int item_profile_summary = 0x7f0c0066;

    public static int item_radar_peer_row = 0x7f0c0067;

    public static int item_rescuer_badge = 0x7f0c0068;

    public static int item_sos_peer_minicard = 0x7f0c0069;

    public static int item_victim_card = 0x7f0c006a;

    public static int jemma_emergency_widget = 0x7f0c006b;

    public static int jemma_emergency_widget_chunk = 0x7f0c006c;

    public static int view_assistant_cta_banner = 0x7f0c00b1;

    public static int view_assistant_med_row = 0x7f0c00b2;

    public static int view_assistant_progress_step = 0x7f0c00b3;

    public static int view_chat_msg_bg_action = 0x7f0c00b4;

    public static int view_chat_msg_jemma = 0x7f0c00b5;

    public static int view_chat_msg_user = 0x7f0c00b6;

    public static int view_demo_not_ready_banner = 0x7f0c00b7;

    public static int view_export_format_card = 0x7f0c00b8;

    public static int view_kb_card = 0x7f0c00b9;

    public static int view_livescan_overlay = 0x7f0c00ba;

    public static int view_livescan_pipeline = 0x7f0c00bb;

    public static int view_medscan_pipeline = 0x7f0c00bc;

    public static int view_model_card = 0x7f0c00bd;

    public static int view_model_card_v2 = 0x7f0c00be;

    public static int view_permission_card = 0x7f0c00bf;

    public static int view_phase_row = 0x7f0c00c0;

    public static int view_pillar_tile = 0x7f0c00c1;

    public static int view_pillar_tile_stub = 0x7f0c00c2;

    public static int view_preflight_row = 0x7f0c00c3;

    public static int view_profiles_empty_state = 0x7f0c00c4;

    public static int view_vital_cell = 0x7f0c00c5;
  }

  public static final class menu {
    private menu() {}

    public static int menu_allergies_chat = 0x7f0e0000;

    public static int menu_bottom_nav = 0x7f0e0001;

    public static int menu_home = 0x7f0e0002;

    public static int menu_profile_detail = 0x7f0e0003;

    public static int menu_profiles = 0x7f0e0004;

    public static int menu_qr_viewer = 0x7f0e0005;

    public static int menu_radar = 0x7f0e0006;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_background = 0x7f0f0001;

    public static int ic_launcher_foreground = 0x7f0f0002;

    public static int ic_launcher_monochrome = 0x7f0f0003;

    public static int ic_launcher_round = 0x7f0f0004;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 0x7f100000;
  }

  public static final class plurals {
    private plurals() {}

    public static int allergies_count = 0x7f110000;

    public static int assistant_alerts_header = 0x7f110001;

    public static int contacts_count = 0x7f110002;

    public static int delete_selected_skills_content = 0x7f110003;

    public static int medications_count = 0x7f110004;

    public static int model_list_number_of_models_available = 0x7f110005;

    public static int parameter = 0x7f110007;

    public static int preflight_profile_detail_count = 0x7f110008;

    public static int runs = 0x7f110009;

    public static int selected_custom_skills_count = 0x7f11000a;

    public static int skills_count = 0x7f11000b;
  }

  public static final class raw {
    private raw() {}

    public static int third_party_license_metadata = 0x7f120002;

    public static int third_party_licenses = 0x7f120003;
  }

  public static final class string {
    private string() {}

    public static int a11y_action_clear = 0x7f130000;

    public static int a11y_action_open_picker = 0x7f130001;

    public static int a11y_action_pick_date = 0x7f130002;

    public static int a11y_state_empty = 0x7f130003;

    public static int a11y_state_not_selected = 0x7f130004;

    public static int a11y_state_selected = 0x7f130005;

    public static int about_this_update = 0x7f130021;

    public static int add = 0x7f130022;

    public static int add_audio = 0x7f130023;

    public static int add_calendar_event_message = 0x7f130024;

    public static int add_default_script = 0x7f130025;

    public static int add_script = 0x7f130026;

    public static int add_skill = 0x7f130027;

    public static int add_skill_dialog_subtitle_from_local_import = 0x7f130028;

    public static int add_skill_dialog_title_from_local_import = 0x7f130029;

    public static int add_skill_from_url_dialog_title = 0x7f13002a;

    public static int add_skill_manual_input_sheet_title = 0x7f13002b;

    public static int add_skill_option_featured_list_description = 0x7f13002c;

    public static int add_skill_option_featured_list_title = 0x7f13002d;

    public static int add_skill_option_local_description = 0x7f13002e;

    public static int add_skill_option_local_title = 0x7f13002f;

    public static int add_skill_option_skill_creator_description = 0x7f130030;

    public static int add_skill_option_skill_creator_title = 0x7f130031;

    public static int add_skill_option_url_description = 0x7f130032;

    public static int add_skill_option_url_title = 0x7f130033;

    public static int added = 0x7f130034;

    public static int agent_skills = 0x7f130035;

    public static int agent_skills_description = 0x7f130036;

    public static int aichat_emptystate_content = 0x7f130037;

    public static int aichat_emptystate_title = 0x7f130038;

    public static int aichat_initializing_content = 0x7f130039;

    public static int aichat_initializing_title = 0x7f13003a;

    public static int aicore_access_panel_button = 0x7f13003b;

    public static int aicore_access_panel_title = 0x7f13003c;

    public static int aicore_image_limit_message = 0x7f13003d;

    public static int all = 0x7f13003e;

    public static int allergies_add_image = 0x7f13003f;

    public static int allergies_add_text = 0x7f130040;

    public static int allergies_add_voice = 0x7f130041;

    public static int allergies_chat_audio_message = 0x7f130042;

    public static int allergies_chat_auto = 0x7f130043;

    public static int allergies_chat_auto_kb = 0x7f130044;

    public static int allergies_chat_bg_ask_choice = 0x7f130045;

    public static int allergies_chat_bg_cancel_exit = 0x7f130046;

    public static int allergies_chat_bg_category = 0x7f130047;

    public static int allergies_chat_bg_confirm_code = 0x7f130048;

    public static int allergies_chat_bg_confirm_reaction = 0x7f130049;

    public static int allergies_chat_bg_cross_check = 0x7f13004a;

    public static int allergies_chat_bg_get_profile = 0x7f13004b;

    public static int allergies_chat_bg_manifestation = 0x7f13004c;

    public static int allergies_chat_bg_onset_date = 0x7f13004d;

    public static int allergies_chat_bg_play_tts = 0x7f13004e;

    public static int allergies_chat_bg_red_alert = 0x7f13004f;

    public static int allergies_chat_bg_resolve_intolerance = 0x7f130050;

    public static int allergies_chat_bg_resolve_reaction = 0x7f130051;

    public static int allergies_chat_bg_save_draft = 0x7f130052;

    public static int allergies_chat_bg_search_intolerance = 0x7f130053;

    public static int allergies_chat_bg_search_reaction = 0x7f130054;

    public static int allergies_chat_bg_severity = 0x7f130055;

    public static int allergies_chat_bg_status = 0x7f130056;

    public static int allergies_chat_bg_substance = 0x7f130057;

    public static int allergies_chat_cat_biologic = 0x7f130058;

    public static int allergies_chat_cat_environment = 0x7f130059;

    public static int allergies_chat_cat_food = 0x7f13005a;

    public static int allergies_chat_cat_medication = 0x7f13005b;

    public static int allergies_chat_err_gemma_generic = 0x7f13005c;

    public static int allergies_chat_err_no_mic_permission = 0x7f13005d;

    public static int allergies_chat_err_stt_generic = 0x7f13005e;

    public static int allergies_chat_err_stt_unsupported = 0x7f13005f;

    public static int allergies_chat_error_audio_processing = 0x7f130060;

    public static int allergies_chat_error_generic = 0x7f130061;

    public static int allergies_chat_greeting = 0x7f130062;

    public static int allergies_chat_input_hint = 0x7f130063;

    public static int allergies_chat_ips_card_title = 0x7f130064;

    public static int allergies_chat_ips_category_label = 0x7f130065;

    public static int allergies_chat_ips_line_filled = 0x7f130066;

    public static int allergies_chat_ips_line_missing = 0x7f130067;

    public static int allergies_chat_ips_manifestation_label = 0x7f130068;

    public static int allergies_chat_ips_missing = 0x7f130069;

    public static int allergies_chat_ips_progress = 0x7f13006a;

    public static int allergies_chat_ips_severity_label = 0x7f13006b;

    public static int allergies_chat_ips_status_label = 0x7f13006c;

    public static int allergies_chat_ips_substance_label = 0x7f13006d;

    public static int allergies_chat_ips_substance_pending = 0x7f13006e;

    public static int allergies_chat_ips_substance_resolved = 0x7f13006f;

    public static int allergies_chat_ips_substance_unresolved = 0x7f130070;

    public static int allergies_chat_jemma_listening = 0x7f130071;

    public static int allergies_chat_jemma_thinking_analyze = 0x7f130072;

    public static int allergies_chat_jemma_thinking_default = 0x7f130073;

    public static int allergies_chat_jemma_thinking_snomed = 0x7f130074;

    public static int allergies_chat_mic_cd = 0x7f130075;

    public static int allergies_chat_save = 0x7f130076;

    public static int allergies_chat_save_toast_done = 0x7f130077;

    public static int allergies_chat_save_toast_empty = 0x7f130078;

    public static int allergies_chat_save_toast_resolving = 0x7f130079;

    public static int allergies_chat_sev_high = 0x7f13007a;

    public static int allergies_chat_sev_low = 0x7f13007b;

    public static int allergies_chat_sev_unknown = 0x7f13007c;

    public static int allergies_chat_status_active = 0x7f13007d;

    public static int allergies_chat_status_inactive = 0x7f13007e;

    public static int allergies_chat_status_resolved = 0x7f13007f;

    public static int allergies_chat_stop_tts_cd = 0x7f130080;

    public static int allergies_chat_title = 0x7f130081;

    public static int allergies_delete_cancel = 0x7f130082;

    public static int allergies_delete_confirm = 0x7f130083;

    public static int allergies_delete_message = 0x7f130084;

    public static int allergies_delete_title = 0x7f130085;

    public static int allergies_edit_hero_title = 0x7f130086;

    public static int allergies_edit_title = 0x7f130087;

    public static int allergies_empty = 0x7f130088;

    public static int allergies_empty_default = 0x7f130089;

    public static int allergies_empty_no_profile = 0x7f13008a;

    public static int allergies_fab_add_desc = 0x7f13008b;

    public static int allergies_saved = 0x7f13008c;

    public static int allergies_subtitle = 0x7f13008d;

    public static int allergies_title = 0x7f13008e;

    public static int allergies_unnamed = 0x7f13008f;

    public static int allergies_voice_pipeline_soon = 0x7f130090;

    public static int allergy_dialog_ips_type = 0x7f130091;

    public static int allergy_dialog_title_new = 0x7f130092;

    public static int allergy_field_reaction = 0x7f130093;

    public static int allergy_field_severity = 0x7f130094;

    public static int allergy_field_snomed = 0x7f130095;

    public static int allergy_field_substance = 0x7f130096;

    public static int allergy_field_substance_hint = 0x7f130097;

    public static int allergy_form_a11y_category_toggle = 0x7f130098;

    public static int allergy_form_a11y_reaction_picker = 0x7f130099;

    public static int allergy_form_a11y_severity_toggle = 0x7f13009a;

    public static int allergy_form_a11y_status_toggle = 0x7f13009b;

    public static int allergy_form_a11y_substance_picker = 0x7f13009c;

    public static int allergy_form_a11y_type_toggle = 0x7f13009d;

    public static int allergy_form_cancel = 0x7f13009e;

    public static int allergy_form_cat_biologic = 0x7f13009f;

    public static int allergy_form_cat_environment = 0x7f1300a0;

    public static int allergy_form_cat_food = 0x7f1300a1;

    public static int allergy_form_cat_medication = 0x7f1300a2;

    public static int allergy_form_label_category = 0x7f1300a3;

    public static int allergy_form_label_mechanism = 0x7f1300a4;

    public static int allergy_form_label_notes = 0x7f1300a5;

    public static int allergy_form_label_onset = 0x7f1300a6;

    public static int allergy_form_label_reaction = 0x7f1300a7;

    public static int allergy_form_label_severity = 0x7f1300a8;

    public static int allergy_form_label_status = 0x7f1300a9;

    public static int allergy_form_label_substance = 0x7f1300aa;

    public static int allergy_form_label_type = 0x7f1300ab;

    public static int allergy_form_mechanism_helper = 0x7f1300ac;

    public static int allergy_form_notes_limit_warning = 0x7f1300ad;

    public static int allergy_form_onset_clear_desc = 0x7f1300ae;

    public static int allergy_form_onset_hint = 0x7f1300af;

    public static int allergy_form_onset_pick_title = 0x7f1300b0;

    public static int allergy_form_reaction_clear_desc = 0x7f1300b1;

    public static int allergy_form_reaction_hint = 0x7f1300b2;

    public static int allergy_form_reaction_picker_title = 0x7f1300b3;

    public static int allergy_form_reaction_sev_mild = 0x7f1300b4;

    public static int allergy_form_reaction_sev_moderate = 0x7f1300b5;

    public static int allergy_form_reaction_sev_severe = 0x7f1300b6;

    public static int allergy_form_save = 0x7f1300b7;

    public static int allergy_form_severity_high = 0x7f1300b8;

    public static int allergy_form_severity_low = 0x7f1300b9;

    public static int allergy_form_severity_unknown = 0x7f1300ba;

    public static int allergy_form_status_active = 0x7f1300bb;

    public static int allergy_form_status_inactive = 0x7f1300bc;

    public static int allergy_form_status_resolved = 0x7f1300bd;

    public static int allergy_form_substance_hint = 0x7f1300be;

    public static int allergy_form_substance_picker_title = 0x7f1300bf;

    public static int allergy_form_title_create = 0x7f1300c0;

    public static int allergy_form_title_edit = 0x7f1300c1;

    public static int allergy_form_type_allergy = 0x7f1300c2;

    public static int allergy_form_type_intolerance = 0x7f1300c3;

    public static int allergy_form_validation_catalog_empty = 0x7f1300c4;

    public static int allergy_form_validation_substance = 0x7f1300c5;

    public static int allergy_form_xchk_clean = 0x7f1300c6;

    public static int allergy_form_xchk_in_progress = 0x7f1300c7;

    public static int allergy_severity_mild = 0x7f1300c8;

    public static int allergy_severity_moderate = 0x7f1300c9;

    public static int allergy_severity_severe = 0x7f1300ca;

    public static int app_intro = 0x7f1300ce;

    public static int app_name = 0x7f1300cf;

    public static int app_name_first_part = 0x7f1300d0;

    public static int app_name_second_part = 0x7f1300d1;

    public static int askaudio_emptystate_content = 0x7f1300d3;

    public static int askaudio_emptystate_title = 0x7f1300d4;

    public static int askimage_emptystate_content = 0x7f1300d5;

    public static int askimage_emptystate_content_aicore = 0x7f1300d6;

    public static int askimage_emptystate_title = 0x7f1300d7;

    public static int assistant_ai_engine_hardware = 0x7f1300d8;

    public static int assistant_ai_engine_model = 0x7f1300d9;

    public static int assistant_alert_btn_relancer = 0x7f1300da;

    public static int assistant_alert_btn_vulgarise = 0x7f1300db;

    public static int assistant_alert_btn_vulgarising = 0x7f1300dc;

    public static int assistant_alert_vulgarise_failed = 0x7f1300dd;

    public static int assistant_alert_vulgarise_header = 0x7f1300de;

    public static int assistant_alerts_subtitle_no_majors = 0x7f1300df;

    public static int assistant_alerts_subtitle_with_majors = 0x7f1300e0;

    public static int assistant_capture_empty = 0x7f1300e1;

    public static int assistant_capture_empty_cd = 0x7f1300e2;

    public static int assistant_capture_preview_cd = 0x7f1300e3;

    public static int assistant_mode_demo_badge = 0x7f1300e4;

    public static int assistant_mode_demo_badge_cd = 0x7f1300e5;

    public static int assistant_mode_disabled_demo_toast = 0x7f1300e6;

    public static int assistant_mode_livescan = 0x7f1300e7;

    public static int assistant_mode_livescan_cd = 0x7f1300e8;

    public static int assistant_mode_livescan_sub = 0x7f1300e9;

    public static int assistant_mode_livescan_sub_allergies = 0x7f1300ea;

    public static int assistant_mode_photo = 0x7f1300eb;

    public static int assistant_mode_photo_cd = 0x7f1300ec;

    public static int assistant_mode_photo_patient_sub = 0x7f1300ed;

    public static int assistant_mode_photo_patient_title = 0x7f1300ee;

    public static int assistant_mode_photo_sub = 0x7f1300ef;

    public static int assistant_mode_text = 0x7f1300f0;

    public static int assistant_mode_text_cd = 0x7f1300f1;

    public static int assistant_mode_text_sub = 0x7f1300f2;

    public static int assistant_mode_voice = 0x7f1300f3;

    public static int assistant_mode_voice_cd = 0x7f1300f4;

    public static int assistant_mode_voice_patient_sub = 0x7f1300f5;

    public static int assistant_mode_voice_sub = 0x7f1300f6;

    public static int assistant_multi_empty_sub = 0x7f1300f7;

    public static int assistant_multi_empty_title = 0x7f1300f8;

    public static int assistant_multi_row_check_cd = 0x7f1300f9;

    public static int assistant_multi_row_page_n = 0x7f1300fa;

    public static int assistant_multi_row_resolved_atc = 0x7f1300fb;

    public static int assistant_multi_row_resolved_none = 0x7f1300fc;

    public static int assistant_multi_row_skipped = 0x7f1300fd;

    public static int assistant_multi_save_n = 0x7f1300fe;

    public static int assistant_multi_save_none = 0x7f1300ff;

    public static int assistant_multi_select_all = 0x7f130100;

    public static int assistant_multi_subtitle = 0x7f130101;

    public static int assistant_multi_title = 0x7f130102;

    public static int assistant_multi_unselect_all = 0x7f130103;

    public static int assistant_ocr_downloading_error = 0x7f130104;

    public static int assistant_pages_chip_plural = 0x7f130105;

    public static int assistant_pages_chip_position = 0x7f130106;

    public static int assistant_pages_chip_single = 0x7f130107;

    public static int assistant_patient_auto_return_toast = 0x7f130108;

    public static int assistant_patient_banner_cd = 0x7f130109;

    public static int assistant_patient_banner_sub = 0x7f13010a;

    public static int assistant_patient_banner_title = 0x7f13010b;

    public static int assistant_patient_btn_open_form = 0x7f13010c;

    public static int assistant_patient_no_image = 0x7f13010d;

    public static int assistant_patient_preview_desc = 0x7f13010e;

    public static int assistant_patient_review_hint = 0x7f13010f;

    public static int assistant_patient_step_0 = 0x7f130110;

    public static int assistant_patient_step_0_done_fmt = 0x7f130111;

    public static int assistant_patient_step_0_running = 0x7f130112;

    public static int assistant_patient_step_1 = 0x7f130113;

    public static int assistant_patient_step_1_done = 0x7f130114;

    public static int assistant_patient_step_1_done_fmt = 0x7f130115;

    public static int assistant_patient_step_2 = 0x7f130116;

    public static int assistant_patient_step_2_done_fmt = 0x7f130117;

    public static int assistant_patient_step_2_done_multi_fmt = 0x7f130118;

    public static int assistant_patient_step_2_running = 0x7f130119;

    public static int assistant_patient_step_2_running_fmt = 0x7f13011a;

    public static int assistant_patient_step_3 = 0x7f13011b;

    public static int assistant_patient_step_3_done_fmt = 0x7f13011c;

    public static int assistant_patient_step_3_running = 0x7f13011d;

    public static int assistant_patient_step_3_skipped = 0x7f13011e;

    public static int assistant_patient_step_4 = 0x7f13011f;

    public static int assistant_patient_step_4_done_fmt = 0x7f130120;

    public static int assistant_patient_step_4_running = 0x7f130121;

    public static int assistant_patient_strip_count_fmt = 0x7f130122;

    public static int assistant_patient_title = 0x7f130123;

    public static int assistant_photo_capture_failed = 0x7f130124;

    public static int assistant_photo_permission_camera_denied = 0x7f130125;

    public static int assistant_photo_source_camera = 0x7f130126;

    public static int assistant_photo_source_cancel = 0x7f130127;

    public static int assistant_photo_source_gallery = 0x7f130128;

    public static int assistant_photo_source_title = 0x7f130129;

    public static int assistant_pipeline_btn_cancel = 0x7f13012a;

    public static int assistant_pipeline_btn_preview = 0x7f13012b;

    public static int assistant_pipeline_btn_preview_cd = 0x7f13012c;

    public static int assistant_pipeline_disclaimer = 0x7f13012d;

    public static int assistant_pipeline_title_allergies = 0x7f13012e;

    public static int assistant_pipeline_title_conditions = 0x7f13012f;

    public static int assistant_pipeline_title_contacts = 0x7f130130;

    public static int assistant_pipeline_title_generic = 0x7f130131;

    public static int assistant_pipeline_title_medications = 0x7f130132;

    public static int assistant_pipeline_title_patient = 0x7f130133;

    public static int assistant_save_failed = 0x7f130134;

    public static int assistant_save_no_profile = 0x7f130135;

    public static int assistant_save_success = 0x7f130136;

    public static int assistant_section_header = 0x7f130137;

    public static int assistant_section_header_cd = 0x7f130138;

    public static int assistant_sheet_divider_or = 0x7f130139;

    public static int assistant_sheet_manual = 0x7f13013a;

    public static int assistant_sheet_manual_cd = 0x7f13013b;

    public static int assistant_sheet_title_allergies = 0x7f13013c;

    public static int assistant_sheet_title_conditions = 0x7f13013d;

    public static int assistant_sheet_title_contacts = 0x7f13013e;

    public static int assistant_sheet_title_generic = 0x7f13013f;

    public static int assistant_sheet_title_medications = 0x7f130140;

    public static int assistant_sheet_title_patient = 0x7f130141;

    public static int assistant_step_1_title = 0x7f130142;

    public static int assistant_step_2_title = 0x7f130143;

    public static int assistant_step_3_title = 0x7f130144;

    public static int assistant_step_4_title = 0x7f130145;

    public static int assistant_step_announce_done = 0x7f130146;

    public static int assistant_step_announce_error = 0x7f130147;

    public static int assistant_step_announce_running = 0x7f130148;

    public static int assistant_step_gemma_failed = 0x7f130149;

    public static int assistant_step_gemma_running = 0x7f13014a;

    public static int assistant_step_kb_running = 0x7f13014b;

    public static int assistant_step_no_candidates = 0x7f13014c;

    public static int assistant_step_ocr_done_chars = 0x7f13014d;

    public static int assistant_step_ocr_done_multipage = 0x7f13014e;

    public static int assistant_step_ocr_done_preview = 0x7f13014f;

    public static int assistant_step_ocr_empty = 0x7f130150;

    public static int assistant_step_ocr_failed = 0x7f130151;

    public static int assistant_step_ocr_running = 0x7f130152;

    public static int assistant_step_ocr_running_page = 0x7f130153;

    public static int assistant_step_pending_lot_14_5b = 0x7f130154;

    public static int assistant_step_pending_lot_14_5c = 0x7f130155;

    public static int assistant_step_status_done = 0x7f130156;

    public static int assistant_step_status_error = 0x7f130157;

    public static int assistant_step_status_running = 0x7f130158;

    public static int assistant_step_status_waiting = 0x7f130159;

    public static int assistant_step_vision_failed = 0x7f13015a;

    public static int assistant_step_vision_running = 0x7f13015b;

    public static int assistant_stub_btn_scan = 0x7f13015c;

    public static int assistant_stub_btn_scan_cd = 0x7f13015d;

    public static int assistant_stub_btn_text = 0x7f13015e;

    public static int assistant_stub_btn_text_cd = 0x7f13015f;

    public static int assistant_stub_btn_voice = 0x7f130160;

    public static int assistant_stub_btn_voice_cd = 0x7f130161;

    public static int assistant_stub_pitch = 0x7f130162;

    public static int assistant_stub_pitch_sub = 0x7f130163;

    public static int assistant_stub_title_advance_directives = 0x7f130164;

    public static int assistant_stub_title_conditions = 0x7f130165;

    public static int assistant_stub_title_consents = 0x7f130166;

    public static int assistant_stub_title_devices = 0x7f130167;

    public static int assistant_stub_title_encounters = 0x7f130168;

    public static int assistant_stub_title_functional = 0x7f130169;

    public static int assistant_stub_title_goals = 0x7f13016a;

    public static int assistant_stub_title_occupational = 0x7f13016b;

    public static int assistant_stub_title_past_problems = 0x7f13016c;

    public static int assistant_stub_title_pregnancy = 0x7f13016d;

    public static int assistant_stub_title_procedures = 0x7f13016e;

    public static int assistant_stub_title_providers = 0x7f13016f;

    public static int assistant_stub_title_results = 0x7f130170;

    public static int assistant_stub_title_vaccinations = 0x7f130171;

    public static int assistant_toast_design_preview = 0x7f130172;

    public static int assistant_voice_notif_time = 0x7f130173;

    public static int assistant_voice_notif_title = 0x7f130174;

    public static int baseline = 0x7f130175;

    public static int basic_info = 0x7f130176;

    public static int benchmark = 0x7f130177;

    public static int benchmark_btn_run = 0x7f130178;

    public static int benchmark_col_e2b = 0x7f130179;

    public static int benchmark_col_e4b = 0x7f13017a;

    public static int benchmark_comparison_help_content = 0x7f13017b;

    public static int benchmark_comparison_help_title = 0x7f13017c;

    public static int benchmark_model = 0x7f13017d;

    public static int benchmark_no_results = 0x7f13017e;

    public static int benchmark_prompt_hint = 0x7f13017f;

    public static int benchmark_results = 0x7f130180;

    public static int benchmark_title = 0x7f130181;

    public static int benchmark_tokens_limit_message = 0x7f130182;

    public static int best_overall = 0x7f130183;

    public static int bottom_nav_profiles = 0x7f130184;

    public static int bottom_nav_radar = 0x7f130185;

    public static int bottom_nav_settings = 0x7f130186;

    public static int bottom_nav_sos_rescue = 0x7f130187;

    public static int btn_cancel = 0x7f13018e;

    public static int btn_close = 0x7f13018f;

    public static int btn_delete = 0x7f130190;

    public static int btn_retry = 0x7f130191;

    public static int btn_save = 0x7f130192;

    public static int built_in_skills_title = 0x7f130193;

    public static int cancel = 0x7f13019b;

    public static int category_agents = 0x7f13019c;

    public static int category_classical_ml = 0x7f13019d;

    public static int category_experimental = 0x7f13019e;

    public static int category_llm = 0x7f13019f;

    public static int category_unlabeled = 0x7f1301a0;

    public static int cd_add_content_icon = 0x7f1301a1;

    public static int cd_add_example_prompt_icon = 0x7f1301a2;

    public static int cd_add_icon = 0x7f1301a3;

    public static int cd_app_settings_icon = 0x7f1301a4;

    public static int cd_camera_shutter_icon = 0x7f1301a5;

    public static int cd_change_model = 0x7f1301a6;

    public static int cd_chat_history = 0x7f1301a7;

    public static int cd_chat_panel = 0x7f1301a8;

    public static int cd_clear_input_history_icon = 0x7f1301a9;

    public static int cd_close_icon = 0x7f1301aa;

    public static int cd_close_image_viewer_icon = 0x7f1301ab;

    public static int cd_collapse_icon = 0x7f1301ac;

    public static int cd_content_input_field = 0x7f1301ad;

    public static int cd_copy_to_clipboard_icon = 0x7f1301ae;

    public static int cd_delete_icon = 0x7f1301af;

    public static int cd_delete_input_history_entry_icon = 0x7f1301b0;

    public static int cd_done_icon = 0x7f1301b1;

    public static int cd_download_failed_icon = 0x7f1301b2;

    public static int cd_downloaded_icon = 0x7f1301b3;

    public static int cd_downloading_icon = 0x7f1301b4;

    public static int cd_error = 0x7f1301b5;

    public static int cd_expand_icon = 0x7f1301b6;

    public static int cd_help = 0x7f1301b7;

    public static int cd_image_thumbnail = 0x7f1301b8;

    public static int cd_import_model_button = 0x7f1301b9;

    public static int cd_import_model_from_local_file_button = 0x7f1301ba;

    public static int cd_menu = 0x7f1301bb;

    public static int cd_model_response_text = 0x7f1301bc;

    public static int cd_model_settings_icon = 0x7f1301bd;

    public static int cd_more_options = 0x7f1301be;

    public static int cd_navigate_back_icon = 0x7f1301bf;

    public static int cd_not_downloaded_icon = 0x7f1301c0;

    public static int cd_pick_file = 0x7f1301c1;

    public static int cd_play_audio_icon = 0x7f1301c2;

    public static int cd_prompt_input_text_field = 0x7f1301c3;

    public static int cd_reset_session_icon = 0x7f1301c4;

    public static int cd_scroll_to_bottom = 0x7f1301c5;

    public static int cd_selected_icon = 0x7f1301c6;

    public static int cd_send_audio_clip_icon = 0x7f1301c7;

    public static int cd_send_prompt_icon = 0x7f1301c8;

    public static int cd_show_history = 0x7f1301c9;

    public static int cd_start_recording = 0x7f1301ca;

    public static int cd_stop_icon = 0x7f1301cb;

    public static int cd_stop_playback_icon = 0x7f1301cc;

    public static int cd_switch_to_keyboard = 0x7f1301cd;

    public static int cd_switch_to_voice = 0x7f1301ce;

    public static int cd_task_card = 0x7f1301cf;

    public static int cd_toggle_front_back_camera_icon = 0x7f1301d0;

    public static int cd_user_image = 0x7f1301d1;

    public static int cd_user_image_in_group = 0x7f1301d2;

    public static int chat_agent_agent_name = 0x7f1301d6;

    public static int chat_generic_agent_name = 0x7f1301d7;

    public static int chat_generic_result_name = 0x7f1301d8;

    public static int chat_history_demo_notice = 0x7f1301d9;

    public static int chat_history_title = 0x7f1301da;

    public static int chat_llm_agent_name = 0x7f1301db;

    public static int chat_textinput_placeholder = 0x7f1301dc;

    public static int chat_you = 0x7f1301dd;

    public static int checking_access = 0x7f1301de;

    public static int clear = 0x7f1301df;

    public static int clear_all = 0x7f1301e0;

    public static int clear_history_dialog_content = 0x7f1301e1;

    public static int clear_history_dialog_title = 0x7f1301e2;

    public static int close = 0x7f1301e4;

    public static int collapse_all = 0x7f1301e7;

    public static int collect = 0x7f1301e8;

    public static int color = 0x7f1301e9;

    public static int condition_picker_search_hint = 0x7f1301fc;

    public static int condition_picker_section_all = 0x7f1301fd;

    public static int condition_picker_section_suggested = 0x7f1301fe;

    public static int condition_picker_status_hint = 0x7f1301ff;

    public static int condition_picker_status_top = 0x7f130200;

    public static int config_dialog_tab_model_configs = 0x7f130201;

    public static int config_dialog_tab_system_prompt = 0x7f130202;

    public static int confirm_delete_model_dialog_content = 0x7f130203;

    public static int confirm_delete_model_dialog_title = 0x7f130204;

    public static int contact_dialog_ips_type = 0x7f130205;

    public static int contact_dialog_title_new = 0x7f130206;

    public static int contact_field_email = 0x7f130207;

    public static int contact_field_language = 0x7f130208;

    public static int contact_field_name = 0x7f130209;

    public static int contact_field_phone = 0x7f13020a;

    public static int contact_field_relationship = 0x7f13020b;

    public static int contact_form_a11y_phone_hint = 0x7f13020c;

    public static int contact_form_a11y_relation_picker = 0x7f13020d;

    public static int contact_form_cancel = 0x7f13020e;

    public static int contact_form_duplicate_add_new = 0x7f13020f;

    public static int contact_form_duplicate_cancel = 0x7f130210;

    public static int contact_form_duplicate_title = 0x7f130211;

    public static int contact_form_duplicate_update = 0x7f130212;

    public static int contact_form_duplicate_warning = 0x7f130213;

    public static int contact_form_label_address = 0x7f130214;

    public static int contact_form_label_email = 0x7f130215;

    public static int contact_form_label_name = 0x7f130216;

    public static int contact_form_label_phone = 0x7f130217;

    public static int contact_form_label_relation = 0x7f130218;

    public static int contact_form_phone_normalized = 0x7f130219;

    public static int contact_form_relation_hint = 0x7f13021a;

    public static int contact_form_relation_picker_title = 0x7f13021b;

    public static int contact_form_save = 0x7f13021c;

    public static int contact_form_title_create = 0x7f13021d;

    public static int contact_form_title_edit = 0x7f13021e;

    public static int contact_form_validation_at_least_one = 0x7f13021f;

    public static int contact_form_validation_email = 0x7f130220;

    public static int contact_form_validation_name = 0x7f130221;

    public static int contacts_btn_add = 0x7f130222;

    public static int contacts_btn_call = 0x7f130223;

    public static int contacts_delete_cancel = 0x7f130224;

    public static int contacts_delete_confirm = 0x7f130225;

    public static int contacts_delete_message = 0x7f130226;

    public static int contacts_delete_title = 0x7f130227;

    public static int contacts_edit_hero_title = 0x7f130228;

    public static int contacts_edit_title = 0x7f130229;

    public static int contacts_empty = 0x7f13022a;

    public static int contacts_empty_default = 0x7f13022b;

    public static int contacts_empty_no_profile = 0x7f13022c;

    public static int contacts_fab_add_desc = 0x7f13022d;

    public static int contacts_saved = 0x7f13022e;

    public static int contacts_subtitle = 0x7f13022f;

    public static int contacts_title = 0x7f130230;

    public static int contacts_unnamed = 0x7f130231;

    public static int continue_button_label = 0x7f130232;

    public static int conversation_history = 0x7f130233;

    public static int conversation_reset_message = 0x7f130234;

    public static int copy = 0x7f130235;

    public static int create = 0x7f130237;

    public static int crit_green = 0x7f130238;

    public static int crit_green_short = 0x7f130239;

    public static int crit_red = 0x7f13023a;

    public static int crit_red_short = 0x7f13023b;

    public static int crit_unknown = 0x7f13023c;

    public static int crit_unknown_short = 0x7f13023d;

    public static int crit_yellow = 0x7f13023e;

    public static int crit_yellow_short = 0x7f13023f;

    public static int custom_skills_title = 0x7f130240;

    public static int date_validation_format = 0x7f130241;

    public static int date_validation_future = 0x7f130242;

    public static int date_validation_too_old = 0x7f130243;

    public static int debug_console_copy = 0x7f130244;

    public static int debug_console_label = 0x7f130245;

    public static int debug_console_label_pipeline = 0x7f130246;

    public static int debug_console_toggle = 0x7f130247;

    public static int delete = 0x7f13024a;

    public static int delete_benchmark_result_dialog_content = 0x7f13024b;

    public static int delete_benchmark_result_dialog_title = 0x7f13024c;

    public static int delete_cancel_action = 0x7f13024d;

    public static int delete_confirm_action = 0x7f13024e;

    public static int delete_confirm_message = 0x7f13024f;

    public static int delete_confirm_title = 0x7f130250;

    public static int delete_script_dialog_title = 0x7f130251;

    public static int delete_selected_skills_title = 0x7f130252;

    public static int delete_skill_dialog_content = 0x7f130253;

    public static int delete_skill_dialog_title = 0x7f130254;

    public static int describe_input_data = 0x7f130255;

    public static int describe_input_data_support_text = 0x7f130256;

    public static int describe_output_data = 0x7f130257;

    public static int describe_requirements = 0x7f130258;

    public static int description_required = 0x7f130259;

    public static int disabled = 0x7f13025b;

    public static int discard = 0x7f13025c;

    public static int discard_changes_dialog_content = 0x7f13025d;

    public static int discard_changes_dialog_title = 0x7f13025e;

    public static int disclaimer_dialog_agree = 0x7f13025f;

    public static int disclaimer_dialog_content = 0x7f130260;

    public static int disclaimer_dialog_title = 0x7f130261;

    public static int dismiss = 0x7f130262;

    public static int dl_btn_activate = 0x7f130263;

    public static int dl_btn_already_active = 0x7f130264;

    public static int dl_btn_download = 0x7f130265;

    public static int dl_btn_pause = 0x7f130266;

    public static int dl_btn_resume = 0x7f130267;

    public static int dl_btn_retry = 0x7f130268;

    public static int dl_bytes_template = 0x7f130269;

    public static int dl_current_template = 0x7f13026a;

    public static int dl_delete_confirm_btn_no = 0x7f13026b;

    public static int dl_delete_confirm_btn_yes = 0x7f13026c;

    public static int dl_delete_confirm_message = 0x7f13026d;

    public static int dl_delete_confirm_title = 0x7f13026e;

    public static int dl_done_label = 0x7f13026f;

    public static int dl_eta_hour_template = 0x7f130270;

    public static int dl_eta_min_template = 0x7f130271;

    public static int dl_eta_sec_template = 0x7f130272;

    public static int dl_failed_template = 0x7f130273;

    public static int dl_idle_label = 0x7f130274;

    public static int dl_low_storage_btn_ok = 0x7f130275;

    public static int dl_low_storage_message = 0x7f130276;

    public static int dl_low_storage_title = 0x7f130277;

    public static int dl_metered_warning_btn_continue = 0x7f130278;

    public static int dl_metered_warning_btn_wait = 0x7f130279;

    public static int dl_metered_warning_message = 0x7f13027a;

    public static int dl_metered_warning_title = 0x7f13027b;

    public static int dl_no_network_message = 0x7f13027c;

    public static int dl_no_network_title = 0x7f13027d;

    public static int dl_paused_label = 0x7f13027e;

    public static int dl_pill_active = 0x7f13027f;

    public static int dl_pill_downloading = 0x7f130280;

    public static int dl_pill_failed = 0x7f130281;

    public static int dl_pill_not_downloaded = 0x7f130282;

    public static int dl_pill_partial = 0x7f130283;

    public static int dl_pill_succeeded = 0x7f130284;

    public static int dl_rate_template = 0x7f130285;

    public static int dl_step_template = 0x7f130286;

    public static int done = 0x7f130287;

    public static int download = 0x7f130288;

    public static int downloaded_size = 0x7f130289;

    public static int drawer_models_description = 0x7f13028a;

    public static int drawer_models_label = 0x7f13028b;

    public static int drawer_settings_description = 0x7f13028c;

    public static int drawer_settings_label = 0x7f13028d;

    public static int drug_picker_cancel = 0x7f13028f;

    public static int drug_picker_search_hint = 0x7f130290;

    public static int drug_picker_status_count = 0x7f130291;

    public static int drug_picker_status_empty = 0x7f130292;

    public static int drug_picker_status_error = 0x7f130293;

    public static int drug_picker_status_hint = 0x7f130294;

    public static int drug_picker_status_searching = 0x7f130295;

    public static int duplicated_script_name = 0x7f130296;

    public static int edit = 0x7f130297;

    public static int edit_secret = 0x7f130298;

    public static int edit_skill = 0x7f130299;

    public static int enable_skill_dialog_content = 0x7f13029a;

    public static int engin_reset_message = 0x7f13029b;

    public static int enter_instruction = 0x7f13029c;

    public static int enter_skill_url = 0x7f13029d;

    public static int error = 0x7f13029e;

    public static int error_camera_unavailable = 0x7f1302a0;

    public static int error_no_image_captured = 0x7f1302a2;

    public static int expand_all = 0x7f1302a3;

    public static int export_section_formats = 0x7f1302a4;

    public static int export_subtitle = 0x7f1302a5;

    public static int export_title = 0x7f1302a6;

    public static int failed_to_save = 0x7f1302aa;

    public static int featured_skills_description = 0x7f1302af;

    public static int featured_skills_title = 0x7f1302b0;

    public static int flashlight_off_message = 0x7f1302b1;

    public static int flashlight_on_message = 0x7f1302b2;

    public static int function_name = 0x7f1302b3;

    public static int gallery_menu_label = 0x7f1302b4;

    public static int gallery_news_notification_title = 0x7f1302b5;

    public static int gallery_subtitle = 0x7f1302b6;

    public static int gallery_title = 0x7f1302b7;

    public static int gender_female = 0x7f1302b8;

    public static int gender_male = 0x7f1302b9;

    public static int gender_other = 0x7f1302ba;

    public static int gender_unknown = 0x7f1302bb;

    public static int generate_and_copy = 0x7f1302bc;

    public static int generate_llm_prompt_button_label = 0x7f1302bd;

    public static int generate_llm_prompt_title = 0x7f1302be;

    public static int grant_permissions = 0x7f1302bf;

    public static int grant_record_audio_permission = 0x7f1302c0;

    public static int hold_down_to_talk = 0x7f1302c2;

    public static int home_active_profile = 0x7f1302c3;

    public static int home_add_profile = 0x7f1302c4;

    public static int home_sos_cta = 0x7f1302c5;

    public static int input_history = 0x7f1302c9;

    public static int instructions = 0x7f1302ca;

    public static int introducing = 0x7f1302cb;

    public static int invalid_response = 0x7f1302cc;

    public static int ips_picker_cancel = 0x7f1302cd;

    public static int ips_picker_cat_all = 0x7f1302ce;

    public static int ips_picker_cat_biologic_desc = 0x7f1302cf;

    public static int ips_picker_cat_environment_desc = 0x7f1302d0;

    public static int ips_picker_cat_food_desc = 0x7f1302d1;

    public static int ips_picker_cat_medication_desc = 0x7f1302d2;

    public static int ips_picker_cat_unknown_desc = 0x7f1302d3;

    public static int ips_picker_count = 0x7f1302d4;

    public static int ips_picker_search_hint = 0x7f1302d5;

    public static int jemma_app_name = 0x7f1302d7;

    public static int jemma_mascot = 0x7f1302d8;

    public static int jemma_sos_notif_action_disable = 0x7f1302d9;

    public static int jemma_sos_notif_action_start_broadcast = 0x7f1302da;

    public static int jemma_sos_notif_action_stop_broadcast = 0x7f1302db;

    public static int jemma_sos_notif_bigtext_broadcasting = 0x7f1302dc;

    public static int jemma_sos_notif_bigtext_idle = 0x7f1302dd;

    public static int jemma_sos_notif_channel_description = 0x7f1302de;

    public static int jemma_sos_notif_channel_name = 0x7f1302df;

    public static int jemma_sos_notif_text_broadcasting = 0x7f1302e0;

    public static int jemma_sos_notif_text_idle = 0x7f1302e1;

    public static int jemma_sos_notif_title_broadcasting = 0x7f1302e2;

    public static int jemma_sos_notif_title_idle = 0x7f1302e3;

    public static int kb_boot_failed_template = 0x7f1302e4;

    public static int kb_boot_validating = 0x7f1302e5;

    public static int kb_card_btn_reload = 0x7f1302e6;

    public static int kb_card_description = 0x7f1302e7;

    public static int kb_card_name = 0x7f1302e8;

    public static int kb_card_validating_label = 0x7f1302e9;

    public static int kb_stat_codes = 0x7f1302ea;

    public static int kb_stat_ddi = 0x7f1302eb;

    public static int kb_stat_fts = 0x7f1302ec;

    public static int kb_stat_langs = 0x7f1302ed;

    public static int l3_radar_btn_stop = 0x7f1302ee;

    public static int l3_sos_btn_start = 0x7f1302ef;

    public static int l3_sos_btn_stop = 0x7f1302f0;

    public static int learn_how_to_write_skills = 0x7f1302f1;

    public static int learn_more = 0x7f1302f2;

    public static int listening = 0x7f1302f6;

    public static int litert_community_label = 0x7f1302f7;

    public static int livescan_cancel_button = 0x7f1302f8;

    public static int livescan_explain_waiting = 0x7f1302f9;

    public static int livescan_hint_accumulating = 0x7f1302fa;

    public static int livescan_hint_crosschecking = 0x7f1302fb;

    public static int livescan_hint_identifying = 0x7f1302fc;

    public static int livescan_hint_searching = 0x7f1302fd;

    public static int livescan_no_safe_advise = 0x7f1302fe;

    public static int livescan_no_safe_banner = 0x7f1302ff;

    public static int livescan_no_safe_found = 0x7f130300;

    public static int livescan_panel_close = 0x7f130301;

    public static int livescan_panel_phase_crosschecking = 0x7f130302;

    public static int livescan_panel_phase_identifying = 0x7f130303;

    public static int livescan_panel_zone_gemma = 0x7f130304;

    public static int livescan_panel_zone_kb = 0x7f130305;

    public static int livescan_panel_zone_ocr = 0x7f130306;

    public static int livescan_panel_zone_stream = 0x7f130307;

    public static int livescan_panel_zone_xcheck = 0x7f130308;

    public static int livescan_perm_missing = 0x7f130309;

    public static int livescan_safe_alt = 0x7f13030a;

    public static int livescan_title = 0x7f13030b;

    public static int livescan_verdict_safe = 0x7f13030c;

    public static int livescan_victim_not_found = 0x7f13030d;

    public static int loading_model_list = 0x7f13030e;

    public static int loading_skills_allowlist = 0x7f13030f;

    public static int logs_viewer_filter_text_input_placeholder = 0x7f130310;

    public static int logs_viewer_no_matching_logs = 0x7f130311;

    public static int logs_viewer_title = 0x7f130312;

    public static int manage_skills = 0x7f130365;

    public static int manage_skills_description = 0x7f130366;

    public static int max_tokens_warning_message = 0x7f13037d;

    public static int medication_dialog_ips_type = 0x7f13037e;

    public static int medication_dialog_title_new = 0x7f13037f;

    public static int medication_field_active = 0x7f130380;

    public static int medication_field_atc = 0x7f130381;

    public static int medication_field_dose = 0x7f130382;

    public static int medication_field_frequency = 0x7f130383;

    public static int medication_field_frequency_hint = 0x7f130384;

    public static int medication_field_name = 0x7f130385;

    public static int medication_field_route = 0x7f130386;

    public static int medication_field_unit = 0x7f130387;

    public static int medication_form_a11y_effective_picker = 0x7f130388;

    public static int medication_form_a11y_reason_picker = 0x7f130389;

    public static int medication_form_a11y_route_toggle = 0x7f13038a;

    public static int medication_form_a11y_status_picker = 0x7f13038b;

    public static int medication_form_a11y_substance_picker = 0x7f13038c;

    public static int medication_form_cancel = 0x7f13038d;

    public static int medication_form_dose_unit_hint = 0x7f13038e;

    public static int medication_form_effective_clear_desc = 0x7f13038f;

    public static int medication_form_effective_hint = 0x7f130390;

    public static int medication_form_effective_pick_title = 0x7f130391;

    public static int medication_form_label_dose_unit = 0x7f130392;

    public static int medication_form_label_dose_value = 0x7f130393;

    public static int medication_form_label_effective = 0x7f130394;

    public static int medication_form_label_reason = 0x7f130395;

    public static int medication_form_label_reason_code = 0x7f130396;

    public static int medication_form_label_route = 0x7f130397;

    public static int medication_form_label_status = 0x7f130398;

    public static int medication_form_label_substance = 0x7f130399;

    public static int medication_form_label_timing = 0x7f13039a;

    public static int medication_form_reason_code_clear_desc = 0x7f13039b;

    public static int medication_form_reason_code_hint = 0x7f13039c;

    public static int medication_form_reason_code_picker_title = 0x7f13039d;

    public static int medication_form_reason_helper = 0x7f13039e;

    public static int medication_form_route_injection = 0x7f13039f;

    public static int medication_form_route_oral = 0x7f1303a0;

    public static int medication_form_route_subcutaneous = 0x7f1303a1;

    public static int medication_form_route_topical = 0x7f1303a2;

    public static int medication_form_save = 0x7f1303a3;

    public static int medication_form_status_hint = 0x7f1303a4;

    public static int medication_form_status_pick_title = 0x7f1303a5;

    public static int medication_form_substance_hint = 0x7f1303a6;

    public static int medication_form_substance_picker_title = 0x7f1303a7;

    public static int medication_form_timing_chip_bid = 0x7f1303a8;

    public static int medication_form_timing_chip_prn = 0x7f1303a9;

    public static int medication_form_timing_chip_qd = 0x7f1303aa;

    public static int medication_form_timing_chip_qhs = 0x7f1303ab;

    public static int medication_form_timing_chip_qid = 0x7f1303ac;

    public static int medication_form_timing_chip_tid = 0x7f1303ad;

    public static int medication_form_timing_helper = 0x7f1303ae;

    public static int medication_form_title_create = 0x7f1303af;

    public static int medication_form_title_edit = 0x7f1303b0;

    public static int medication_form_validation_dose = 0x7f1303b1;

    public static int medication_form_validation_substance = 0x7f1303b2;

    public static int medication_form_xchk_clean = 0x7f1303b3;

    public static int medication_form_xchk_in_progress = 0x7f1303b4;

    public static int medications_add_image = 0x7f1303b5;

    public static int medications_add_text = 0x7f1303b6;

    public static int medications_add_voice = 0x7f1303b7;

    public static int medications_delete_cancel = 0x7f1303b8;

    public static int medications_delete_confirm = 0x7f1303b9;

    public static int medications_delete_message = 0x7f1303ba;

    public static int medications_delete_title = 0x7f1303bb;

    public static int medications_edit_hero_title = 0x7f1303bc;

    public static int medications_edit_title = 0x7f1303bd;

    public static int medications_empty = 0x7f1303be;

    public static int medications_empty_default = 0x7f1303bf;

    public static int medications_empty_no_profile = 0x7f1303c0;

    public static int medications_fab_add_desc = 0x7f1303c1;

    public static int medications_saved = 0x7f1303c2;

    public static int medications_subtitle = 0x7f1303c3;

    public static int medications_title = 0x7f1303c4;

    public static int medications_unnamed = 0x7f1303c5;

    public static int medscan_btn_close = 0x7f1303c6;

    public static int medscan_btn_details = 0x7f1303c7;

    public static int medscan_btn_reject = 0x7f1303c8;

    public static int medscan_btn_retry = 0x7f1303c9;

    public static int medscan_btn_save = 0x7f1303ca;

    public static int medscan_detail_check_summary = 0x7f1303cb;

    public static int medscan_detail_gemma_candidates = 0x7f1303cc;

    public static int medscan_detail_gemma_no_candidates = 0x7f1303cd;

    public static int medscan_detail_gemma_thinking = 0x7f1303ce;

    public static int medscan_detail_identified = 0x7f1303cf;

    public static int medscan_detail_identified_no_atc = 0x7f1303d0;

    public static int medscan_detail_image_captured = 0x7f1303d1;

    public static int medscan_detail_kb_no_hit = 0x7f1303d2;

    public static int medscan_detail_kb_orphan_only = 0x7f1303d3;

    public static int medscan_detail_no_atc_skip = 0x7f1303d4;

    public static int medscan_detail_not_identified = 0x7f1303d5;

    public static int medscan_detail_ocr_empty = 0x7f1303d6;

    public static int medscan_detail_skipped = 0x7f1303d7;

    public static int medscan_error_image_unavailable = 0x7f1303d8;

    public static int medscan_error_scanner_unavailable = 0x7f1303d9;

    public static int medscan_header = 0x7f1303da;

    public static int medscan_image_placeholder = 0x7f1303db;

    public static int medscan_result_label = 0x7f1303dc;

    public static int medscan_step_check = 0x7f1303dd;

    public static int medscan_step_gemma = 0x7f1303de;

    public static int medscan_step_identify = 0x7f1303df;

    public static int medscan_step_ocr = 0x7f1303e0;

    public static int medscan_step_scan = 0x7f1303e1;

    public static int medscan_subtitle = 0x7f1303e2;

    public static int medscan_title = 0x7f1303e3;

    public static int medscan_verdict_body_allergy = 0x7f1303e4;

    public static int medscan_verdict_body_ddi = 0x7f1303e5;

    public static int medscan_verdict_body_dz = 0x7f1303e6;

    public static int medscan_verdict_body_generic = 0x7f1303e7;

    public static int medscan_verdict_clean_title = 0x7f1303e8;

    public static int medscan_verdict_failed_title = 0x7f1303e9;

    public static int medscan_verdict_gemma_no_candidates = 0x7f1303ea;

    public static int medscan_verdict_kb_no_hit = 0x7f1303eb;

    public static int medscan_verdict_kb_orphan_only = 0x7f1303ec;

    public static int medscan_verdict_major_title = 0x7f1303ed;

    public static int medscan_verdict_minor_title = 0x7f1303ee;

    public static int medscan_verdict_moderate_title = 0x7f1303ef;

    public static int medscan_verdict_no_atc_reason = 0x7f1303f0;

    public static int medscan_verdict_not_identified_reason = 0x7f1303f1;

    public static int medscan_verdict_not_identified_title = 0x7f1303f2;

    public static int memory_warning_content = 0x7f1303f3;

    public static int memory_warning_proceed_anyway = 0x7f1303f4;

    public static int memory_warning_title = 0x7f1303f5;

    public static int menu_export = 0x7f1303f6;

    public static int menu_radar_diagnostics = 0x7f1303f7;

    public static int menu_radar_mode_rescuer = 0x7f1303f8;

    public static int menu_radar_mode_sos = 0x7f1303f9;

    public static int menu_settings = 0x7f1303fa;

    public static int mobile_actions_challenge_description = 0x7f1303fb;

    public static int mobile_actions_challenge_email_colab = 0x7f1303fc;

    public static int mobile_actions_challenge_instruction_1 = 0x7f1303fd;

    public static int mobile_actions_challenge_instruction_2 = 0x7f1303fe;

    public static int mobile_actions_challenge_instruction_3 = 0x7f1303ff;

    public static int mobile_actions_challenge_instruction_4 = 0x7f130400;

    public static int mobile_actions_challenge_instructions_title = 0x7f130401;

    public static int mobile_actions_challenge_load_model = 0x7f130402;

    public static int mobile_actions_challenge_subtitle = 0x7f130403;

    public static int mobile_actions_challenge_title = 0x7f130404;

    public static int mobile_actions_description = 0x7f130405;

    public static int mobile_actions_supported_actions = 0x7f130406;

    public static int mobile_actions_tab_function_called = 0x7f130407;

    public static int mobile_actions_tab_model_response = 0x7f130408;

    public static int mobile_actions_title = 0x7f130409;

    public static int mode_select_rescuer_subtitle = 0x7f13040a;

    public static int mode_select_rescuer_title = 0x7f13040b;

    public static int mode_select_sos_subtitle = 0x7f13040c;

    public static int mode_select_sos_title = 0x7f13040d;

    public static int mode_select_title = 0x7f13040e;

    public static int model_btn_activate = 0x7f13040f;

    public static int model_btn_active = 0x7f130410;

    public static int model_btn_download = 0x7f130411;

    public static int model_is_initializing_msg = 0x7f130412;

    public static int model_list_experimental_label = 0x7f130413;

    public static int model_list_imported_models_title = 0x7f130414;

    public static int model_list_recommended_models_title = 0x7f130415;

    public static int model_manager = 0x7f130416;

    public static int model_manager_select_task_title = 0x7f130417;

    public static int model_name_e2b = 0x7f130418;

    public static int model_name_e4b = 0x7f130419;

    public static int model_not_downloaded_msg = 0x7f13041a;

    public static int model_stat_backend = 0x7f13041b;

    public static int model_stat_decode = 0x7f13041c;

    public static int model_stat_format = 0x7f13041d;

    public static int model_stat_prefill = 0x7f13041e;

    public static int name = 0x7f13045d;

    public static int nav_home = 0x7f130460;

    public static int nav_radar = 0x7f130461;

    public static int nav_settings = 0x7f130462;

    public static int new_chat = 0x7f130465;

    public static int no_cutouts_collected = 0x7f130466;

    public static int no_directory_selected = 0x7f130467;

    public static int notification_content_fail = 0x7f13046a;

    public static int notification_content_success = 0x7f13046b;

    public static int notification_title_fail = 0x7f13046c;

    public static int notification_title_success = 0x7f13046d;

    public static int ok = 0x7f13046e;

    public static int paste_from_clipboard = 0x7f130471;

    public static int patient_btn_scan_med = 0x7f130476;

    public static int patient_chat_draft_birth_date_fmt = 0x7f130477;

    public static int patient_chat_draft_card_title = 0x7f130478;

    public static int patient_chat_draft_gender_fmt = 0x7f130479;

    public static int patient_chat_draft_given_name_fmt = 0x7f13047a;

    public static int patient_chat_extract_error_fmt = 0x7f13047b;

    public static int patient_chat_extract_failed = 0x7f13047c;

    public static int patient_chat_greeting = 0x7f13047d;

    public static int patient_chat_input_hint = 0x7f13047e;

    public static int patient_chat_mic_cd = 0x7f13047f;

    public static int patient_chat_mic_perm_needed = 0x7f130480;

    public static int patient_chat_status_done = 0x7f130481;

    public static int patient_chat_status_idle = 0x7f130482;

    public static int patient_chat_status_loading = 0x7f130483;

    public static int patient_chat_status_recording = 0x7f130484;

    public static int patient_chat_status_thinking = 0x7f130485;

    public static int patient_chat_stt_error_fmt = 0x7f130486;

    public static int patient_chat_stt_unsupported = 0x7f130487;

    public static int patient_chat_title = 0x7f130488;

    public static int patient_section_allergies = 0x7f130489;

    public static int patient_section_conditions = 0x7f13048a;

    public static int patient_section_immunizations = 0x7f13048b;

    public static int patient_section_medications = 0x7f13048c;

    public static int patient_title = 0x7f13048d;

    public static int pdf_export_failed = 0x7f13048e;

    public static int pdf_export_in_progress = 0x7f13048f;

    public static int permission_bluetooth_desc = 0x7f130490;

    public static int permission_bluetooth_title = 0x7f130491;

    public static int permission_camera_desc = 0x7f130492;

    public static int permission_camera_title = 0x7f130493;

    public static int permission_location_desc = 0x7f130494;

    public static int permission_location_title = 0x7f130495;

    public static int permission_microphone_desc = 0x7f130496;

    public static int permission_microphone_title = 0x7f130497;

    public static int permission_notifications_desc = 0x7f130498;

    public static int permission_notifications_title = 0x7f130499;

    public static int permission_status_denied = 0x7f13049a;

    public static int permission_status_granted = 0x7f13049b;

    public static int permission_status_pending = 0x7f13049c;

    public static int permission_status_settings = 0x7f13049d;

    public static int permissions_btn_continue = 0x7f13049e;

    public static int permissions_btn_grant_all = 0x7f13049f;

    public static int permissions_intro = 0x7f1304a0;

    public static int permissions_mandatory_chip = 0x7f1304a1;

    public static int permissions_privacy_note = 0x7f1304a2;

    public static int permissions_rationale_btn_cancel = 0x7f1304a3;

    public static int permissions_rationale_btn_open = 0x7f1304a4;

    public static int permissions_rationale_message = 0x7f1304a5;

    public static int permissions_rationale_title = 0x7f1304a6;

    public static int permissions_summary_template = 0x7f1304a7;

    public static int permissions_title = 0x7f1304a8;

    public static int permissions_why_link = 0x7f1304a9;

    public static int permissions_why_text = 0x7f1304aa;

    public static int perso_a11y_birthdate_picker = 0x7f1304ab;

    public static int perso_a11y_blood_type_picker = 0x7f1304ac;

    public static int perso_a11y_gender_toggle = 0x7f1304ad;

    public static int perso_a11y_nationality_picker = 0x7f1304ae;

    public static int perso_address_city_hint = 0x7f1304af;

    public static int perso_address_country_hint = 0x7f1304b0;

    public static int perso_address_country_pick_title = 0x7f1304b1;

    public static int perso_address_helper = 0x7f1304b2;

    public static int perso_address_hint = 0x7f1304b3;

    public static int perso_address_line_helper = 0x7f1304b4;

    public static int perso_address_line_hint = 0x7f1304b5;

    public static int perso_address_postal_hint = 0x7f1304b6;

    public static int perso_address_use_label_prefix = 0x7f1304b7;

    public static int perso_address_use_pick_title = 0x7f1304b8;

    public static int perso_birth_date_pick_title = 0x7f1304b9;

    public static int perso_birthdate_tap_to_pick = 0x7f1304ba;

    public static int perso_blood_type_dash = 0x7f1304bb;

    public static int perso_blood_type_pick_title = 0x7f1304bc;

    public static int perso_edit_hero_subtitle = 0x7f1304bd;

    public static int perso_edit_hero_title = 0x7f1304be;

    public static int perso_edit_title = 0x7f1304bf;

    public static int perso_email_validation = 0x7f1304c0;

    public static int perso_field_birth_date = 0x7f1304c1;

    public static int perso_field_blood_type = 0x7f1304c2;

    public static int perso_field_family_name = 0x7f1304c3;

    public static int perso_field_gender = 0x7f1304c4;

    public static int perso_field_given_name = 0x7f1304c5;

    public static int perso_field_height_cm = 0x7f1304c6;

    public static int perso_field_language = 0x7f1304c7;

    public static int perso_field_weight_kg = 0x7f1304c8;

    public static int perso_gender_f = 0x7f1304c9;

    public static int perso_gender_m = 0x7f1304ca;

    public static int perso_gender_o = 0x7f1304cb;

    public static int perso_gender_u = 0x7f1304cc;

    public static int perso_gp_helper = 0x7f1304cd;

    public static int perso_gp_hint = 0x7f1304ce;

    public static int perso_identifier_helper = 0x7f1304cf;

    public static int perso_identifier_hint = 0x7f1304d0;

    public static int perso_identifier_system_label_prefix = 0x7f1304d1;

    public static int perso_identifier_system_pick_title = 0x7f1304d2;

    public static int perso_identifier_value_hint = 0x7f1304d3;

    public static int perso_ips_hint = 0x7f1304d4;

    public static int perso_label_birth_date_hint = 0x7f1304d5;

    public static int perso_label_family_name = 0x7f1304d6;

    public static int perso_label_given_name = 0x7f1304d7;

    public static int perso_label_nationality_hint = 0x7f1304d8;

    public static int perso_language_pick_title = 0x7f1304d9;

    public static int perso_nationality_dash = 0x7f1304da;

    public static int perso_nationality_pick_title = 0x7f1304db;

    public static int perso_pick_chevron = 0x7f1304dc;

    public static int perso_pick_hint = 0x7f1304dd;

    public static int perso_save_button = 0x7f1304de;

    public static int perso_saved_created = 0x7f1304df;

    public static int perso_saved_updated = 0x7f1304e0;

    public static int perso_section_address = 0x7f1304e1;

    public static int perso_section_birth_date = 0x7f1304e2;

    public static int perso_section_blood_type = 0x7f1304e3;

    public static int perso_section_clinical = 0x7f1304e4;

    public static int perso_section_gender = 0x7f1304e5;

    public static int perso_section_gp = 0x7f1304e6;

    public static int perso_section_identifier = 0x7f1304e7;

    public static int perso_section_identity = 0x7f1304e8;

    public static int perso_section_ips_header = 0x7f1304e9;

    public static int perso_section_language = 0x7f1304ea;

    public static int perso_section_name = 0x7f1304eb;

    public static int perso_section_nationality = 0x7f1304ec;

    public static int perso_section_telecom = 0x7f1304ed;

    public static int perso_telecom_email_hint = 0x7f1304ee;

    public static int perso_telecom_helper = 0x7f1304ef;

    public static int perso_telecom_phone_hint = 0x7f1304f0;

    public static int perso_title = 0x7f1304f1;

    public static int perso_validation_birth_required = 0x7f1304f2;

    public static int perso_validation_name_required = 0x7f1304f3;

    public static int perso_validation_nationality_format = 0x7f1304f4;

    public static int phone_validation_invalid_chars = 0x7f1304f5;

    public static int phone_validation_missing_prefix = 0x7f1304f6;

    public static int phone_validation_too_long = 0x7f1304f7;

    public static int phone_validation_too_short = 0x7f1304f8;

    public static int phone_validation_will_normalize = 0x7f1304f9;

    public static int pick_from_album = 0x7f1304fa;

    public static int pick_skill_dir = 0x7f1304fb;

    public static int pillar_advance_desc = 0x7f1304fc;

    public static int pillar_advance_ips_type = 0x7f1304fd;

    public static int pillar_advance_title = 0x7f1304fe;

    public static int pillar_allergies = 0x7f1304ff;

    public static int pillar_allergies_desc = 0x7f130500;

    public static int pillar_allergies_ips_type = 0x7f130501;

    public static int pillar_allergies_title = 0x7f130502;

    public static int pillar_chip_active = 0x7f130503;

    public static int pillar_conditions = 0x7f130504;

    public static int pillar_conditions_desc = 0x7f130505;

    public static int pillar_conditions_ips_type = 0x7f130506;

    public static int pillar_conditions_title = 0x7f130507;

    public static int pillar_consents_desc = 0x7f130508;

    public static int pillar_consents_ips_type = 0x7f130509;

    public static int pillar_consents_title = 0x7f13050a;

    public static int pillar_contacts = 0x7f13050b;

    public static int pillar_contacts_desc = 0x7f13050c;

    public static int pillar_contacts_ips_type = 0x7f13050d;

    public static int pillar_contacts_title = 0x7f13050e;

    public static int pillar_devices = 0x7f13050f;

    public static int pillar_devices_desc = 0x7f130510;

    public static int pillar_devices_ips_type = 0x7f130511;

    public static int pillar_devices_title = 0x7f130512;

    public static int pillar_encounters_desc = 0x7f130513;

    public static int pillar_encounters_ips_type = 0x7f130514;

    public static int pillar_encounters_title = 0x7f130515;

    public static int pillar_field_address_line1 = 0x7f130516;

    public static int pillar_field_address_line1_desc = 0x7f130517;

    public static int pillar_field_birth_date = 0x7f130518;

    public static int pillar_field_birth_date_desc = 0x7f130519;

    public static int pillar_field_blood_type = 0x7f13051a;

    public static int pillar_field_blood_type_desc = 0x7f13051b;

    public static int pillar_field_body_site = 0x7f13051c;

    public static int pillar_field_body_site_desc = 0x7f13051d;

    public static int pillar_field_category = 0x7f13051e;

    public static int pillar_field_category_desc = 0x7f13051f;

    public static int pillar_field_city = 0x7f130520;

    public static int pillar_field_city_desc = 0x7f130521;

    public static int pillar_field_clinical_status = 0x7f130522;

    public static int pillar_field_clinical_status_desc = 0x7f130523;

    public static int pillar_field_comfort = 0x7f130524;

    public static int pillar_field_comfort_desc = 0x7f130525;

    public static int pillar_field_condition = 0x7f130526;

    public static int pillar_field_condition_desc = 0x7f130527;

    public static int pillar_field_contact_name = 0x7f130528;

    public static int pillar_field_contact_name_desc = 0x7f130529;

    public static int pillar_field_country = 0x7f13052a;

    public static int pillar_field_country_desc = 0x7f13052b;

    public static int pillar_field_cpr = 0x7f13052c;

    public static int pillar_field_cpr_desc = 0x7f13052d;

    public static int pillar_field_criticality = 0x7f13052e;

    public static int pillar_field_criticality_desc = 0x7f13052f;

    public static int pillar_field_date = 0x7f130530;

    public static int pillar_field_date_desc = 0x7f130531;

    public static int pillar_field_description = 0x7f130532;

    public static int pillar_field_description_desc = 0x7f130533;

    public static int pillar_field_device = 0x7f130534;

    public static int pillar_field_device_desc = 0x7f130535;

    public static int pillar_field_dose_unit = 0x7f130536;

    public static int pillar_field_dose_unit_desc = 0x7f130537;

    public static int pillar_field_dose_value = 0x7f130538;

    public static int pillar_field_dose_value_desc = 0x7f130539;

    public static int pillar_field_email = 0x7f13053a;

    public static int pillar_field_email_desc = 0x7f13053b;

    public static int pillar_field_employer = 0x7f13053c;

    public static int pillar_field_employer_desc = 0x7f13053d;

    public static int pillar_field_family_name = 0x7f13053e;

    public static int pillar_field_family_name_desc = 0x7f13053f;

    public static int pillar_field_gender = 0x7f130540;

    public static int pillar_field_gender_desc = 0x7f130541;

    public static int pillar_field_given_name = 0x7f130542;

    public static int pillar_field_given_name_desc = 0x7f130543;

    public static int pillar_field_impairment = 0x7f130544;

    public static int pillar_field_impairment_desc = 0x7f130545;

    public static int pillar_field_intent = 0x7f130546;

    public static int pillar_field_intent_desc = 0x7f130547;

    public static int pillar_field_interpretation = 0x7f130548;

    public static int pillar_field_interpretation_desc = 0x7f130549;

    public static int pillar_field_job_title = 0x7f13054a;

    public static int pillar_field_job_title_desc = 0x7f13054b;

    public static int pillar_field_loinc = 0x7f13054c;

    public static int pillar_field_loinc_desc = 0x7f13054d;

    public static int pillar_field_lot_number = 0x7f13054e;

    public static int pillar_field_lot_number_desc = 0x7f13054f;

    public static int pillar_field_manifestation = 0x7f130550;

    public static int pillar_field_manifestation_desc = 0x7f130551;

    public static int pillar_field_manufacturer = 0x7f130552;

    public static int pillar_field_manufacturer_desc = 0x7f130553;

    public static int pillar_field_medication = 0x7f130554;

    public static int pillar_field_medication_desc = 0x7f130555;

    public static int pillar_field_nutrition = 0x7f130556;

    public static int pillar_field_nutrition_desc = 0x7f130557;

    public static int pillar_field_onset_date = 0x7f130558;

    public static int pillar_field_onset_date_desc = 0x7f130559;

    public static int pillar_field_organization = 0x7f13055a;

    public static int pillar_field_organization_desc = 0x7f13055b;

    public static int pillar_field_outcome = 0x7f13055c;

    public static int pillar_field_outcome_desc = 0x7f13055d;

    public static int pillar_field_phone = 0x7f13055e;

    public static int pillar_field_phone_desc = 0x7f13055f;

    public static int pillar_field_phone_mobile = 0x7f130560;

    public static int pillar_field_phone_mobile_desc = 0x7f130561;

    public static int pillar_field_phone_work = 0x7f130562;

    public static int pillar_field_phone_work_desc = 0x7f130563;

    public static int pillar_field_practitioner = 0x7f130564;

    public static int pillar_field_practitioner_desc = 0x7f130565;

    public static int pillar_field_priority = 0x7f130566;

    public static int pillar_field_priority_desc = 0x7f130567;

    public static int pillar_field_procedure = 0x7f130568;

    public static int pillar_field_procedure_desc = 0x7f130569;

    public static int pillar_field_reason = 0x7f13056a;

    public static int pillar_field_reason_desc = 0x7f13056b;

    public static int pillar_field_relationship = 0x7f13056c;

    public static int pillar_field_relationship_desc = 0x7f13056d;

    public static int pillar_field_route = 0x7f13056e;

    public static int pillar_field_route_desc = 0x7f13056f;

    public static int pillar_field_severity = 0x7f130570;

    public static int pillar_field_severity_desc = 0x7f130571;

    public static int pillar_field_site = 0x7f130572;

    public static int pillar_field_site_desc = 0x7f130573;

    public static int pillar_field_status = 0x7f130574;

    public static int pillar_field_status_adv = 0x7f130575;

    public static int pillar_field_status_adv_desc = 0x7f130576;

    public static int pillar_field_status_desc = 0x7f130577;

    public static int pillar_field_status_preg = 0x7f130578;

    public static int pillar_field_status_preg_desc = 0x7f130579;

    public static int pillar_field_substance = 0x7f13057a;

    public static int pillar_field_substance_desc = 0x7f13057b;

    public static int pillar_field_target_date = 0x7f13057c;

    public static int pillar_field_target_date_desc = 0x7f13057d;

    public static int pillar_field_timing = 0x7f13057e;

    public static int pillar_field_timing_desc = 0x7f13057f;

    public static int pillar_field_type = 0x7f130580;

    public static int pillar_field_type_desc = 0x7f130581;

    public static int pillar_field_unit = 0x7f130582;

    public static int pillar_field_unit_desc = 0x7f130583;

    public static int pillar_field_vaccine = 0x7f130584;

    public static int pillar_field_vaccine_desc = 0x7f130585;

    public static int pillar_field_value = 0x7f130586;

    public static int pillar_field_value_desc = 0x7f130587;

    public static int pillar_field_verif_status = 0x7f130588;

    public static int pillar_field_verif_status_desc = 0x7f130589;

    public static int pillar_functional_desc = 0x7f13058a;

    public static int pillar_functional_ips_type = 0x7f13058b;

    public static int pillar_functional_title = 0x7f13058c;

    public static int pillar_goals_desc = 0x7f13058d;

    public static int pillar_goals_ips_type = 0x7f13058e;

    public static int pillar_goals_title = 0x7f13058f;

    public static int pillar_immunizations = 0x7f130590;

    public static int pillar_immunizations_desc = 0x7f130591;

    public static int pillar_immunizations_ips_type = 0x7f130592;

    public static int pillar_immunizations_title = 0x7f130593;

    public static int pillar_medications = 0x7f130594;

    public static int pillar_medications_desc = 0x7f130595;

    public static int pillar_medications_ips_type = 0x7f130596;

    public static int pillar_medications_title = 0x7f130597;

    public static int pillar_occupational_desc = 0x7f130598;

    public static int pillar_occupational_ips_type = 0x7f130599;

    public static int pillar_occupational_title = 0x7f13059a;

    public static int pillar_past_problems_desc = 0x7f13059b;

    public static int pillar_past_problems_ips_type = 0x7f13059c;

    public static int pillar_past_problems_title = 0x7f13059d;

    public static int pillar_patient_desc = 0x7f13059e;

    public static int pillar_patient_ips_type = 0x7f13059f;

    public static int pillar_patient_title = 0x7f1305a0;

    public static int pillar_perso = 0x7f1305a1;

    public static int pillar_pregnancy_desc = 0x7f1305a2;

    public static int pillar_pregnancy_ips_type = 0x7f1305a3;

    public static int pillar_pregnancy_title = 0x7f1305a4;

    public static int pillar_procedures = 0x7f1305a5;

    public static int pillar_procedures_desc = 0x7f1305a6;

    public static int pillar_procedures_ips_type = 0x7f1305a7;

    public static int pillar_procedures_title = 0x7f1305a8;

    public static int pillar_providers_desc = 0x7f1305a9;

    public static int pillar_providers_ips_type = 0x7f1305aa;

    public static int pillar_providers_title = 0x7f1305ab;

    public static int pillar_results_desc = 0x7f1305ac;

    public static int pillar_results_ips_type = 0x7f1305ad;

    public static int pillar_results_title = 0x7f1305ae;

    public static int pillar_stub_coming_soon = 0x7f1305af;

    public static int preflight_kb_detail_none = 0x7f1305b1;

    public static int preflight_kb_detail_template = 0x7f1305b2;

    public static int preflight_kb_label = 0x7f1305b3;

    public static int preflight_model_detail_active_template = 0x7f1305b4;

    public static int preflight_model_detail_none = 0x7f1305b5;

    public static int preflight_model_label = 0x7f1305b6;

    public static int preflight_permissions_label = 0x7f1305b7;

    public static int preflight_perms_detail_template = 0x7f1305b8;

    public static int preflight_profile_label = 0x7f1305b9;

    public static int preflight_storage_detail_template = 0x7f1305ba;

    public static int preflight_storage_label = 0x7f1305bb;

    public static int preview = 0x7f1305bc;

    public static int profile_action_delete = 0x7f1305bd;

    public static int profile_action_set_current = 0x7f1305be;

    public static int profile_active_pill = 0x7f1305bf;

    public static int profile_card_allergies_count = 0x7f1305c0;

    public static int profile_card_conditions_count = 0x7f1305c1;

    public static int profile_card_medications_count = 0x7f1305c2;

    public static int profile_create_dialog_subtitle = 0x7f1305c3;

    public static int profile_create_dialog_title = 0x7f1305c4;

    public static int profile_deleted_toast = 0x7f1305c5;

    public static int profile_detail_action_export = 0x7f1305c6;

    public static int profile_detail_alert_banner_major = 0x7f1305c7;

    public static int profile_detail_alert_banner_other = 0x7f1305c8;

    public static int profile_detail_alerts_hint = 0x7f1305c9;

    public static int profile_detail_alerts_title = 0x7f1305ca;

    public static int profile_detail_allergies_title = 0x7f1305cb;

    public static int profile_detail_allergy_alert_msg = 0x7f1305cc;

    public static int profile_detail_allergy_alert_title = 0x7f1305cd;

    public static int profile_detail_allergy_match_label = 0x7f1305ce;

    public static int profile_detail_birthdate = 0x7f1305cf;

    public static int profile_detail_blood = 0x7f1305d0;

    public static int profile_detail_conditions_title = 0x7f1305d1;

    public static int profile_detail_criticality_high = 0x7f1305d2;

    public static int profile_detail_criticality_low = 0x7f1305d3;

    public static int profile_detail_criticality_unknown = 0x7f1305d4;

    public static int profile_detail_ddi_alternative_label = 0x7f1305d5;

    public static int profile_detail_ddi_description_label = 0x7f1305d6;

    public static int profile_detail_ddi_management_label = 0x7f1305d7;

    public static int profile_detail_ddi_mechanism_label = 0x7f1305d8;

    public static int profile_detail_ddi_severity_label = 0x7f1305d9;

    public static int profile_detail_ddsi_severity_label = 0x7f1305da;

    public static int profile_detail_ddsi_title = 0x7f1305db;

    public static int profile_detail_dialog_close = 0x7f1305dc;

    public static int profile_detail_load_failed = 0x7f1305dd;

    public static int profile_detail_medications_title = 0x7f1305de;

    public static int profile_detail_pillars_subtitle = 0x7f1305df;

    public static int profile_detail_pillars_title = 0x7f1305e0;

    public static int profile_detail_screen_title = 0x7f1305e1;

    public static int profile_long_press_menu_title = 0x7f1305e2;

    public static int profile_lpm_activate = 0x7f1305e3;

    public static int profile_lpm_delete = 0x7f1305e4;

    public static int profile_lpm_delete_confirm_message = 0x7f1305e5;

    public static int profile_lpm_delete_confirm_title = 0x7f1305e6;

    public static int profile_lpm_edit = 0x7f1305e7;

    public static int profile_lpm_export = 0x7f1305e8;

    public static int profile_quick_btn_create = 0x7f1305e9;

    public static int profile_quick_dialog_subtitle = 0x7f1305ea;

    public static int profile_quick_dialog_title = 0x7f1305eb;

    public static int profile_quick_field_birthdate = 0x7f1305ec;

    public static int profile_quick_field_name = 0x7f1305ed;

    public static int profile_quick_hint = 0x7f1305ee;

    public static int profile_set_current_toast = 0x7f1305ef;

    public static int profiles_action_import_qr = 0x7f1305f0;

    public static int profiles_banner_action = 0x7f1305f1;

    public static int profiles_banner_text_template = 0x7f1305f2;

    public static int profiles_banner_title = 0x7f1305f3;

    public static int profiles_btn_export = 0x7f1305f4;

    public static int profiles_btn_sos = 0x7f1305f5;

    public static int profiles_cta_personas_subtitle = 0x7f1305f6;

    public static int profiles_cta_personas_title = 0x7f1305f7;

    public static int profiles_cta_qr_subtitle = 0x7f1305f8;

    public static int profiles_cta_qr_title = 0x7f1305f9;

    public static int profiles_cta_wizard_subtitle = 0x7f1305fa;

    public static int profiles_cta_wizard_title = 0x7f1305fb;

    public static int profiles_empty_privacy_note = 0x7f1305fc;

    public static int profiles_empty_subtitle = 0x7f1305fd;

    public static int profiles_empty_title = 0x7f1305fe;

    public static int profiles_fab_new = 0x7f1305ff;

    public static int profiles_section_active = 0x7f130600;

    public static int profiles_section_others = 0x7f130601;

    public static int profiles_title = 0x7f130602;

    public static int prompt_chip_calculate_hash = 0x7f130603;

    public static int prompt_chip_interactive_map = 0x7f130604;

    public static int prompt_chip_kitchen_adventure = 0x7f130605;

    public static int prompt_chip_plot_chart = 0x7f130606;

    public static int prompt_chip_query_wikipedia = 0x7f130607;

    public static int prompt_chip_send_email = 0x7f130608;

    public static int prompt_chip_text_spinner = 0x7f130609;

    public static int prompt_copied_message = 0x7f13060a;

    public static int prompt_template_label_create_calendar_event = 0x7f13060b;

    public static int prompt_template_label_create_contact = 0x7f13060c;

    public static int prompt_template_label_flash_off = 0x7f13060d;

    public static int prompt_template_label_flash_on = 0x7f13060e;

    public static int prompt_template_label_flash_on_off = 0x7f13060f;

    public static int prompt_template_label_open_wifi_settings = 0x7f130610;

    public static int prompt_template_label_send_email = 0x7f130611;

    public static int prompt_template_label_show_location_on_map = 0x7f130612;

    public static int qr_action_copy = 0x7f130613;

    public static int qr_action_pdf = 0x7f130614;

    public static int qr_action_stub_save_lot14 = 0x7f130615;

    public static int qr_action_stub_share_lot14 = 0x7f130616;

    public static int qr_btn_save = 0x7f130617;

    public static int qr_btn_share = 0x7f130618;

    public static int qr_copy_done = 0x7f130619;

    public static int qr_copy_empty = 0x7f13061a;

    public static int qr_copy_failed = 0x7f13061b;

    public static int qr_error_bitmap_failed = 0x7f13061c;

    public static int qr_error_encode_failed = 0x7f13061d;

    public static int qr_error_load_failed = 0x7f13061e;

    public static int qr_error_no_profile = 0x7f13061f;

    public static int qr_format_chip_fhir = 0x7f130620;

    public static int qr_format_chip_pruned = 0x7f130621;

    public static int qr_format_chip_text = 0x7f130622;

    public static int qr_frame_many = 0x7f130623;

    public static int qr_frame_one = 0x7f130624;

    public static int qr_image_cd = 0x7f130625;

    public static int qr_import_cancel_action = 0x7f130626;

    public static int qr_import_confirm_action = 0x7f130627;

    public static int qr_import_confirm_title = 0x7f130628;

    public static int qr_import_done_template = 0x7f130629;

    public static int qr_import_error_message_template = 0x7f13062a;

    public static int qr_import_error_title = 0x7f13062b;

    public static int qr_import_hint = 0x7f13062c;

    public static int qr_import_perm_missing = 0x7f13062d;

    public static int qr_import_title = 0x7f13062e;

    public static int qr_import_updated_template = 0x7f13062f;

    public static int qr_lang_en = 0x7f130630;

    public static int qr_lang_fr = 0x7f130631;

    public static int qr_lang_ja = 0x7f130632;

    public static int qr_next_frame = 0x7f130633;

    public static int qr_play_pause = 0x7f130634;

    public static int qr_prev_frame = 0x7f130635;

    public static int qr_save_bitmap_failed = 0x7f130636;

    public static int qr_save_file_failed = 0x7f130637;

    public static int qr_save_success = 0x7f130638;

    public static int qr_save_write_failed = 0x7f130639;

    public static int qr_tab_fhir = 0x7f13063a;

    public static int qr_tab_pruned = 0x7f13063b;

    public static int qr_tab_text = 0x7f13063c;

    public static int qr_viewer_title = 0x7f13063d;

    public static int radar_btn_hide = 0x7f13063e;

    public static int radar_btn_scan_qr = 0x7f13063f;

    public static int radar_btn_start = 0x7f130640;

    public static int radar_btn_stop = 0x7f130641;

    public static int radar_empty_state = 0x7f130642;

    public static int radar_gps_locked = 0x7f130643;

    public static int radar_gps_pending = 0x7f130644;

    public static int radar_header_count = 0x7f130645;

    public static int radar_l3_disclaimer = 0x7f130646;

    public static int radar_list_header = 0x7f130647;

    public static int radar_rescuer_subtitle = 0x7f130648;

    public static int radar_rescuer_title = 0x7f130649;

    public static int radar_status_active = 0x7f13064a;

    public static int radar_title = 0x7f13064b;

    public static int radar_victims_section_title = 0x7f13064c;

    public static int reinitializing_description = 0x7f13064f;

    public static int release_to_send = 0x7f130650;

    public static int replace = 0x7f130651;

    public static int replace_skill_dialog_content = 0x7f130652;

    public static int replace_skill_dialog_title = 0x7f130653;

    public static int rescue_qr_confirm_action = 0x7f130654;

    public static int rescue_qr_confirm_relay_explain = 0x7f130655;

    public static int rescue_qr_confirm_title = 0x7f130656;

    public static int rescue_qr_hint = 0x7f130657;

    public static int rescue_qr_relay_error_template = 0x7f130658;

    public static int rescue_qr_relayed_template = 0x7f130659;

    public static int rescue_qr_title = 0x7f13065a;

    public static int rescuer_anon = 0x7f13065b;

    public static int reset = 0x7f13065c;

    public static int reset_note = 0x7f13065d;

    public static int resetting_engine = 0x7f13065e;

    public static int restore_default = 0x7f13065f;

    public static int results = 0x7f130660;

    public static int run = 0x7f130661;

    public static int run_again = 0x7f130662;

    public static int run_benchmark = 0x7f130663;

    public static int run_benchmark_confirmation_msg = 0x7f130664;

    public static int running = 0x7f130665;

    public static int running_benchmark_msg = 0x7f130666;

    public static int salt_dcd_desc = 0x7f130667;

    public static int salt_dcd_label = 0x7f130668;

    public static int salt_evac_desc = 0x7f130669;

    public static int salt_evac_label = 0x7f13066a;

    public static int salt_eval_desc = 0x7f13066b;

    public static int salt_eval_label = 0x7f13066c;

    public static int salt_help_desc = 0x7f13066d;

    public static int salt_help_label = 0x7f13066e;

    public static int salt_stab_desc = 0x7f13066f;

    public static int salt_stab_label = 0x7f130670;

    public static int salt_wait_desc = 0x7f130671;

    public static int salt_wait_label = 0x7f130672;

    public static int save = 0x7f130673;

    public static int scanner_unavailable = 0x7f130674;

    public static int script_content = 0x7f130675;

    public static int script_name = 0x7f130676;

    public static int search_skill = 0x7f130678;

    public static int secret = 0x7f13067c;

    public static int seed_personas_disabled_toast = 0x7f13067d;

    public static int seed_personas_done_toast = 0x7f13067e;

    public static int select_downloaded_model = 0x7f13067f;

    public static int select_model = 0x7f130680;

    public static int select_script = 0x7f130681;

    public static int selected_count = 0x7f130683;

    public static int set_screen_brightness_message = 0x7f130684;

    public static int set_timer_message = 0x7f130685;

    public static int settings_accelerator_changed_reload = 0x7f130686;

    public static int settings_accelerator_cpu = 0x7f130687;

    public static int settings_accelerator_gpu = 0x7f130688;

    public static int settings_accelerator_subtitle = 0x7f130689;

    public static int settings_accelerator_title = 0x7f13068a;

    public static int settings_btn_benchmark = 0x7f13068b;

    public static int settings_btn_seed_personas = 0x7f13068c;

    public static int settings_btn_wipe = 0x7f13068d;

    public static int settings_credits = 0x7f13068e;

    public static int settings_demo_personas_intro = 0x7f13068f;

    public static int settings_dialog_gemma_prohibited_use_policy = 0x7f130690;

    public static int settings_dialog_tos_title = 0x7f130691;

    public static int settings_dialog_view_app_terms_of_service = 0x7f130692;

    public static int settings_kb_redownload = 0x7f130693;

    public static int settings_lang_hint = 0x7f130694;

    public static int settings_prepare_btn_done = 0x7f130695;

    public static int settings_prepare_btn_pause = 0x7f130696;

    public static int settings_prepare_btn_resume = 0x7f130697;

    public static int settings_prepare_btn_start = 0x7f130698;

    public static int settings_prepare_subtitle = 0x7f130699;

    public static int settings_prepare_title = 0x7f13069a;

    public static int settings_privacy_text = 0x7f13069b;

    public static int settings_section_demo = 0x7f13069c;

    public static int settings_section_kb = 0x7f13069d;

    public static int settings_section_kb_hint = 0x7f13069e;

    public static int settings_section_lang = 0x7f13069f;

    public static int settings_section_model = 0x7f1306a0;

    public static int settings_section_model_hint = 0x7f1306a1;

    public static int settings_section_preflight = 0x7f1306a2;

    public static int settings_section_privacy = 0x7f1306a3;

    public static int settings_title = 0x7f1306a4;

    public static int share = 0x7f1306a5;

    public static int share_jemma_pass_title = 0x7f1306a6;

    public static int show_thinking = 0x7f1306a7;

    public static int skill_description_input_description = 0x7f1306aa;

    public static int skill_instructions_input_description = 0x7f1306ab;

    public static int skill_limit_warning = 0x7f1306ac;

    public static int skill_name_input_description = 0x7f1306ad;

    public static int skills = 0x7f1306ae;

    public static int slide_up_to_cancel = 0x7f1306af;

    public static int snackbar_no_function_call = 0x7f1306b0;

    public static int sos_badge_active_green = 0x7f1306b2;

    public static int sos_badge_active_red = 0x7f1306b3;

    public static int sos_badge_active_unknown = 0x7f1306b4;

    public static int sos_badge_active_yellow = 0x7f1306b5;

    public static int sos_badge_idle = 0x7f1306b6;

    public static int sos_badge_paused = 0x7f1306b7;

    public static int sos_broadcast_subtitle = 0x7f1306b8;

    public static int sos_broadcast_title = 0x7f1306b9;

    public static int sos_btn_pause_broadcast = 0x7f1306ba;

    public static int sos_btn_resume_broadcast = 0x7f1306bb;

    public static int sos_btn_start = 0x7f1306bc;

    public static int sos_btn_stop = 0x7f1306bd;

    public static int sos_btn_toggle = 0x7f1306be;

    public static int sos_criticality_label = 0x7f1306bf;

    public static int sos_elapsed = 0x7f1306c0;

    public static int sos_err_no_profile = 0x7f1306c1;

    public static int sos_err_start_failed = 0x7f1306c2;

    public static int sos_l3_disclaimer = 0x7f1306c3;

    public static int sos_list_header = 0x7f1306c4;

    public static int sos_my_salt_format = 0x7f1306c5;

    public static int sos_my_salt_none = 0x7f1306c6;

    public static int sos_my_salt_none_desc = 0x7f1306c7;

    public static int sos_my_salt_section = 0x7f1306c8;

    public static int sos_no_profile_selected = 0x7f1306c9;

    public static int sos_peers_around = 0x7f1306ca;

    public static int sos_profile_label = 0x7f1306cb;

    public static int sos_radar_empty = 0x7f1306cc;

    public static int sos_radar_label = 0x7f1306cd;

    public static int sos_rescue_hub_open_button = 0x7f1306ce;

    public static int sos_rescue_hub_subtitle = 0x7f1306cf;

    public static int sos_rescue_hub_title = 0x7f1306d0;

    public static int sos_rescuers_count = 0x7f1306d1;

    public static int sos_rescuers_empty = 0x7f1306d2;

    public static int sos_rescuers_label = 0x7f1306d3;

    public static int sos_state_broadcasting = 0x7f1306d4;

    public static int sos_telemetry_advertise = 0x7f1306d5;

    public static int sos_telemetry_chunks = 0x7f1306d6;

    public static int sos_telemetry_duty = 0x7f1306d7;

    public static int sos_telemetry_gps = 0x7f1306d8;

    public static int sos_telemetry_label = 0x7f1306d9;

    public static int sos_title = 0x7f1306da;

    public static int sos_victims_count = 0x7f1306db;

    public static int sos_victims_empty = 0x7f1306dc;

    public static int sos_victims_label = 0x7f1306dd;

    public static int splash_offline_chip = 0x7f1306de;

    public static int splash_tagline = 0x7f1306df;

    public static int stub_btn_production = 0x7f1306e4;

    public static int stub_lock_chip = 0x7f1306e5;

    public static int stub_section_fields = 0x7f1306e6;

    public static int stub_section_kb_links = 0x7f1306e7;

    public static int stub_title_default = 0x7f1306e8;

    public static int system_prompt_updated = 0x7f1306ea;

    public static int take_a_picture = 0x7f1306ec;

    public static int take_picture_message = 0x7f1306ed;

    public static int tap_to_change_color = 0x7f1306ee;

    public static int tap_to_see_value = 0x7f1306ef;

    public static int test = 0x7f1306f1;

    public static int text_image_generation_text_field_placeholder = 0x7f1306f2;

    public static int text_input_placeholder_llm_chat = 0x7f1306f3;

    public static int toast_kb_reloaded = 0x7f1306f4;

    public static int toast_model_activated_template = 0x7f1306f5;

    public static int toast_model_deleted_template = 0x7f1306f6;

    public static int tos_dialog_accept_and_continue_button_label = 0x7f1306f9;

    public static int tos_dialog_agree_and_continue_button_label = 0x7f1306fa;

    public static int tos_dialog_title_app = 0x7f1306fb;

    public static int tos_dialog_title_gemma = 0x7f1306fc;

    public static int triage_btn_cancel = 0x7f1306fd;

    public static int triage_btn_cancel_deceased = 0x7f1306fe;

    public static int triage_confirm_msg = 0x7f1306ff;

    public static int triage_confirm_no = 0x7f130700;

    public static int triage_confirm_title = 0x7f130701;

    public static int triage_confirm_yes = 0x7f130702;

    public static int triage_current_status = 0x7f130703;

    public static int triage_dcd = 0x7f130704;

    public static int triage_evac = 0x7f130705;

    public static int triage_eval = 0x7f130706;

    public static int triage_help = 0x7f130707;

    public static int triage_sheet_title = 0x7f130708;

    public static int triage_stab = 0x7f130709;

    public static int triage_wait = 0x7f13070a;

    public static int try_it = 0x7f13070b;

    public static int tts_major_allergy = 0x7f13070c;

    public static int tts_major_condition = 0x7f13070d;

    public static int tts_major_ddi = 0x7f13070e;

    public static int tts_minor = 0x7f13070f;

    public static int tts_moderate_allergy = 0x7f130710;

    public static int tts_moderate_condition = 0x7f130711;

    public static int tts_moderate_ddi = 0x7f130712;

    public static int tts_safe = 0x7f130713;

    public static int turn_off_all = 0x7f130714;

    public static int turn_on_all = 0x7f130715;

    public static int undo = 0x7f130716;

    public static int unknown_error = 0x7f130717;

    public static int unsupported_action = 0x7f130718;

    public static int update = 0x7f130719;

    public static int update_available = 0x7f13071a;

    public static int use_call_js_template = 0x7f13071b;

    public static int victim_anon = 0x7f13071c;

    public static int victim_counts_format = 0x7f13071d;

    public static int victim_no_gps_rssi = 0x7f13071e;

    public static int victim_seen_mins = 0x7f13071f;

    public static int victim_seen_now = 0x7f130720;

    public static int victim_seen_secs = 0x7f130721;

    public static int view = 0x7f130722;

    public static int view_console_logs = 0x7f130723;

    public static int view_in_full_screen = 0x7f130724;

    public static int view_results = 0x7f130725;

    public static int voice_input_cd = 0x7f130726;

    public static int warming_up = 0x7f130727;

    public static int warning_no_function_call = 0x7f130728;

    public static int wipe_all_confirm_btn_no = 0x7f130729;

    public static int wipe_all_confirm_btn_yes = 0x7f13072a;

    public static int wipe_all_confirm_message = 0x7f13072b;

    public static int wipe_all_confirm_title = 0x7f13072c;

    public static int wipe_all_done_toast = 0x7f13072d;

    public static int xchk_a11y_role = 0x7f13072e;

    public static int xchk_allergy_line = 0x7f13072f;

    public static int xchk_allergy_med_line = 0x7f130730;

    public static int xchk_alt_atc = 0x7f130731;

    public static int xchk_button_cancel = 0x7f130732;

    public static int xchk_button_cancel_a11y = 0x7f130733;

    public static int xchk_button_save_anyway = 0x7f130734;

    public static int xchk_button_save_anyway_a11y = 0x7f130735;

    public static int xchk_cancel = 0x7f130736;

    public static int xchk_dd_line = 0x7f130737;

    public static int xchk_ddi_line = 0x7f130738;

    public static int xchk_en_disclaimer = 0x7f130739;

    public static int xchk_match_on = 0x7f13073a;

    public static int xchk_matched_class = 0x7f13073b;

    public static int xchk_matched_code = 0x7f13073c;

    public static int xchk_matched_name = 0x7f13073d;

    public static int xchk_new_item_prefix = 0x7f13073e;

    public static int xchk_save_anyway = 0x7f13073f;

    public static int xchk_section_allergies = 0x7f130740;

    public static int xchk_section_allergy_vs_meds = 0x7f130741;

    public static int xchk_section_ddi = 0x7f130742;

    public static int xchk_section_drug_disease = 0x7f130743;

    public static int xchk_section_existing_meds = 0x7f130744;

    public static int xchk_severity = 0x7f130745;

    public static int xchk_severity_info = 0x7f130746;

    public static int xchk_severity_major = 0x7f130747;

    public static int xchk_severity_minor = 0x7f130748;

    public static int xchk_severity_moderate = 0x7f130749;

    public static int xchk_severity_unknown = 0x7f13074a;

    public static int xchk_title = 0x7f13074b;

    public static int xchk_title_allergy = 0x7f13074c;

    public static int xchk_title_medication = 0x7f13074d;
  }

  public static final class style {
    private style() {}

    public static int JemmaDangerButton = 0x7f14012d;

    public static int JemmaDivider = 0x7f14012e;

    public static int JemmaFieldLabel = 0x7f14012f;

    public static int JemmaIpsCardLine = 0x7f140130;

    public static int JemmaIpsHint = 0x7f140131;

    public static int JemmaKbChip = 0x7f140132;

    public static int JemmaPatientSectionHeader = 0x7f140133;

    public static int JemmaPrimaryButton = 0x7f140134;

    public static int JemmaSectionHeader = 0x7f140135;

    public static int JemmaSegmentButton = 0x7f140136;

    public static int JemmaTelemetryLabel = 0x7f140137;

    public static int JemmaTelemetryValue = 0x7f140138;

    public static int JemmaTextButton = 0x7f140139;

    public static int JemmaTextInputLayout = 0x7f14013a;

    public static int JemmaTriageActionBtn = 0x7f14013b;

    public static int JemmaVitalLabel = 0x7f14013c;

    public static int JemmaVitalValue = 0x7f14013d;

    public static int Theme_Gallery = 0x7f140244;

    public static int Theme_Gallery_OssLicenses = 0x7f140245;

    public static int Theme_Gallery_SplashScreen = 0x7f140246;

    public static int Theme_Jemma = 0x7f140247;

    public static int Theme_Jemma_SplashScreen = 0x7f140248;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int file_paths = 0x7f160002;

    public static int jemma_emergency_widget_info = 0x7f160004;
  }
}
