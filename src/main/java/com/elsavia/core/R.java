package com.elsavia.core;

public final class R {
    private R() {}

    public static final class anim {
        public static int nothing = 2130772045;

        public static int slide_in_bottom = 2130772046;

        public static int slide_in_left = 2130772047;

        public static int slide_in_right = 2130772048;

        public static int slide_out_bottom = 2130772049;

        public static int slide_out_left = 2130772050;

        public static int slide_out_right = 2130772051;

        private anim() {}
    }

    public static final class attr {
        public static int arrowCollapsedSize = 2130968646;

        public static int callToActionSizeStyle = 2130968753;

        public static int callToActionStyle = 2130968754;

        public static int chatMessageGravity = 2130968784;

        public static int collapsedTarget = 2130968850;

        public static int color = 2130968860;

        public static int colorStyle = 2130968910;

        public static int commercialCampaignType = 2130968940;

        public static int cta_backgroundColor = 2130969011;

        public static int cta_cornerRadius = 2130969012;

        public static int cta_iconGravity = 2130969013;

        public static int cta_iconSize = 2130969014;

        public static int cta_rippleColor = 2130969015;

        public static int cta_strokeColor = 2130969016;

        public static int cta_strokeWidth = 2130969017;

        public static int drawable_size = 2130969088;

        public static int error_btn = 2130969135;

        public static int error_btn2 = 2130969136;

        public static int error_desc = 2130969137;

        public static int error_img = 2130969138;

        public static int error_main_tv = 2130969139;

        public static int error_sec_tv = 2130969140;

        public static int error_ter_tv = 2130969141;

        public static int escapeSpanned = 2130969142;

        public static int html = 2130969297;

        public static int htmlAsset = 2130969298;

        public static int htmlRaw = 2130969299;

        public static int isLast = 2130969338;

        public static int piAnimDuration = 2130969718;

        public static int piAnimInterpolator = 2130969719;

        public static int piDefaultColor = 2130969720;

        public static int piDotBound = 2130969721;

        public static int piDotSpacing = 2130969722;

        public static int piSelectedColor = 2130969723;

        public static int piSize1 = 2130969724;

        public static int piSize2 = 2130969725;

        public static int piSize3 = 2130969726;

        public static int piSize4 = 2130969727;

        public static int piSize5 = 2130969728;

        public static int piSize6 = 2130969729;

        public static int piv_animationDuration = 2130969730;

        public static int piv_animationType = 2130969731;

        public static int piv_autoVisibility = 2130969732;

        public static int piv_count = 2130969733;

        public static int piv_dynamicCount = 2130969734;

        public static int piv_fadeOnIdle = 2130969735;

        public static int piv_idleDuration = 2130969736;

        public static int piv_interactiveAnimation = 2130969737;

        public static int piv_orientation = 2130969738;

        public static int piv_padding = 2130969739;

        public static int piv_radius = 2130969740;

        public static int piv_rtl_mode = 2130969741;

        public static int piv_scaleFactor = 2130969742;

        public static int piv_select = 2130969743;

        public static int piv_selectedColor = 2130969744;

        public static int piv_strokeWidth = 2130969745;

        public static int piv_unselectedColor = 2130969746;

        public static int piv_viewPager = 2130969747;

        public static int replace_colors_token = 2130969809;

        public static int replace_orange_token = 2130969810;

        public static int replace_textcolor_token = 2130969811;

        public static int roundedBackgroundBackgroundColor = 2130969819;

        public static int roundedBackgroundCorderRadius = 2130969820;

        public static int roundedBackgroundPadding = 2130969821;

        public static int roundedBackgroundStrokeColor = 2130969822;

        public static int roundedBackgroundStrokeWidth = 2130969823;

        public static int shimmer_angle = 2130969875;

        public static int shimmer_animation_duration = 2130969876;

        public static int shimmer_auto_start = 2130969877;

        public static int shimmer_color = 2130969878;

        public static int shimmer_demo_angle = 2130969879;

        public static int shimmer_demo_child_count = 2130969880;

        public static int shimmer_demo_duration = 2130969881;

        public static int shimmer_demo_grid_child_count = 2130969882;

        public static int shimmer_demo_layout = 2130969883;

        public static int shimmer_demo_layout_manager_type = 2130969884;

        public static int shimmer_demo_mask_width = 2130969885;

        public static int shimmer_demo_reverse_animation = 2130969886;

        public static int shimmer_demo_shimmer_color = 2130969887;

        public static int shimmer_demo_view_holder_item_background = 2130969888;

        public static int shimmer_gradient_center_color_width = 2130969889;

        public static int shimmer_mask_width = 2130969890;

        public static int shimmer_reverse_animation = 2130969891;

        public static int strike_thru = 2130969972;

        public static int toolsText1 = 2130970171;

        public static int toolsText2 = 2130970172;

        public static int underlined = 2130970227;

        public static int waterwarkStyle = 2130970250;

        private attr() {}
    }

    public static final class color {
        public static int appTextColorPrimary = 2131099677;

        public static int appTextColorSecondary = 2131099678;

        public static int appTextColorTertiary = 2131099679;

        public static int cta_background_orange = 2131099762;

        public static int ic_launcher_alternative_background = 2131099936;

        public static int ic_launcher_prod_background = 2131099937;

        public static int ic_launcher_qua_background = 2131099938;

        private color() {}
    }

    public static final class dimen {
        public static int second_toolbar_area_height = 2131166383;

        private dimen() {}
    }

    public static final class drawable {
        public static int account_tab_icon = 2131230853;

        public static int alert_stop = 2131230857;

        public static int alternative_offer = 2131230859;

        public static int apple_outline = 2131230862;

        public static int arrow_right = 2131230863;

        public static int assistance_sav = 2131230864;

        public static int assistant_home_image_1 = 2131230865;

        public static int assistant_home_image_2 = 2131230866;

        public static int assistant_home_image_3 = 2131230867;

        public static int background_profile_completion = 2131230871;

        public static int background_tooltip = 2131230872;

        public static int background_tooltip_2 = 2131230873;

        public static int background_white_rectangle_shape = 2131230874;

        public static int background_white_rounded = 2131230875;

        public static int bblocgrey = 2131230877;

        public static int brand_alinea = 2131230879;

        public static int brand_auchan = 2131230880;

        public static int brand_elsavia = 2131230881;

        public static int brand_bzb = 2131230882;

        public static int brand_chronodrive = 2131230883;

        public static int brand_decathlon = 2131230884;

        public static int brand_electro_depot = 2131230885;

        public static int brand_flunch = 2131230886;

        public static int brand_jules = 2131230887;

        public static int brand_kiabi = 2131230888;

        public static int brand_leroy_merlin = 2131230889;

        public static int brand_nhood = 2131230890;

        public static int brand_norauto = 2131230891;

        public static int brand_oney = 2131230892;

        public static int brand_rougegorge = 2131230893;

        public static int brand_saint_maclou = 2131230894;

        public static int brand_tape_a_l_oeil = 2131230895;

        public static int calendar = 2131230905;

        public static int card_amex = 2131230906;

        public static int card_bancontact = 2131230907;

        public static int card_bar_code = 2131230908;

        public static int card_cb = 2131230909;

        public static int card_club = 2131230910;

        public static int card_club_plus = 2131230911;

        public static int card_generic = 2131230912;

        public static int card_infinity = 2131230913;

        public static int card_mastercard = 2131230914;

        public static int card_visa = 2131230915;

        public static int cart_tab_icon = 2131230916;

        public static int chatbot_background = 2131230919;

        public static int check_in_circle_icon = 2131230921;

        public static int check_plus = 2131230922;

        public static int check_validation = 2131230923;

        public static int check_white_on_green_plain_circle = 2131230924;

        public static int checkbox_grey_checkmark = 2131230925;

        public static int chevron_down = 2131230926;

        public static int chevron_right = 2131230927;

        public static int circle = 2131230928;

        public static int client_card_icon = 2131230929;

        public static int club_no_program_placeholder = 2131230930;

        public static int contact_us_chat_icon = 2131230971;

        public static int contact_us_problem = 2131230972;

        public static int cookie = 2131230986;

        public static int cross_circle_white = 2131230987;

        public static int cross_dark = 2131230988;

        public static int cross_grey = 2131230989;

        public static int cta_background = 2131230990;

        public static int customer_account_image = 2131230991;

        public static int customer_support = 2131230992;

        public static int down_arrow = 2131231026;

        public static int email_icon = 2131231029;

        public static int fintecture_icon = 2131231125;

        public static int gift = 2131231128;

        public static int green_dot = 2131231162;

        public static int headset_customer_service = 2131231163;

        public static int hearing_impaired_customer_service = 2131231164;

        public static int horizontal_line_grey_thin = 2131231165;

        public static int ic_add_black_24dp = 2131231234;

        public static int ic_alert_check = 2131231235;

        public static int ic_arrow = 2131231236;

        public static int ic_arrow_back_black_24dp = 2131231238;

        public static int ic_arrow_right = 2131231240;

        public static int ic_attachment_paperclip = 2131231241;

        public static int ic_back = 2131231242;

        public static int ic_bazaar_voice = 2131231243;

        public static int ic_book = 2131231244;

        public static int ic_book_open = 2131231245;

        public static int ic_elsavia = 2131231246;

        public static int ic_elsavia_club = 2131231247;

        public static int ic_elsavia_icon = 2131231248;

        public static int ic_elsavia_white = 2131231249;

        public static int ic_box = 2131231250;

        public static int ic_box_return = 2131231251;

        public static int ic_buyback = 2131231252;

        public static int ic_cagnotte_club = 2131231253;

        public static int ic_camera = 2131231260;

        public static int ic_cells_stroke_rounded = 2131231261;

        public static int ic_chat_message = 2131231262;

        public static int ic_check = 2131231263;

        public static int ic_check_club = 2131231264;

        public static int ic_chevron_right = 2131231265;

        public static int ic_circle_waves = 2131231266;

        public static int ic_close_dialog = 2131231269;

        public static int ic_club = 2131231270;

        public static int ic_club_plus = 2131231271;

        public static int ic_copy = 2131231272;

        public static int ic_credit_card = 2131231273;

        public static int ic_cross_circle = 2131231275;

        public static int ic_customer = 2131231276;

        public static int ic_delivery = 2131231277;

        public static int ic_delivery_sent = 2131231278;

        public static int ic_delivery_truck_arrow = 2131231279;

        public static int ic_document = 2131231280;

        public static int ic_double_check = 2131231281;

        public static int ic_download = 2131231282;

        public static int ic_e_mail_posa_esd = 2131231283;

        public static int ic_ear_accessible = 2131231284;

        public static int ic_edit = 2131231285;

        public static int ic_expand = 2131231286;

        public static int ic_expand_rounded = 2131231289;

        public static int ic_face = 2131231290;

        public static int ic_favorite_disabled = 2131231291;

        public static int ic_favorite_disabled_with_background = 2131231292;

        public static int ic_favorite_enabled = 2131231293;

        public static int ic_file_stroke = 2131231294;

        public static int ic_generic_error = 2131231295;

        public static int ic_gift_stroke_rounded = 2131231296;

        public static int ic_google = 2131231297;

        public static int ic_heart_outline = 2131231298;

        public static int ic_heart_solid = 2131231299;

        public static int ic_history_dark = 2131231300;

        public static int ic_infinity = 2131231301;

        public static int ic_infinity_club_card = 2131231302;

        public static int ic_infinity_contract_smartphone = 2131231303;

        public static int ic_information_circle = 2131231304;

        public static int ic_invoice = 2131231305;

        public static int ic_launcher_background = 2131231307;

        public static int ic_lock_black_24dp = 2131231309;

        public static int ic_map_location = 2131231313;

        public static int ic_messages = 2131231314;

        public static int ic_more_options = 2131231315;

        public static int ic_notification = 2131231321;

        public static int ic_omc_cross_grey = 2131231322;

        public static int ic_open_camera = 2131231323;

        public static int ic_paper = 2131231325;

        public static int ic_password_hide = 2131231328;

        public static int ic_password_show = 2131231329;

        public static int ic_paypal = 2131231330;

        public static int ic_person_black_24dp = 2131231331;

        public static int ic_picto_filter = 2131231332;

        public static int ic_picto_loyalty_club = 2131231333;

        public static int ic_picto_loyalty_club_plus = 2131231334;

        public static int ic_picto_loyalty_infinity = 2131231335;

        public static int ic_pin_not_selected = 2131231336;

        public static int ic_pin_selected = 2131231337;

        public static int ic_placeholder_home = 2131231338;

        public static int ic_plus_sign = 2131231339;

        public static int ic_prize_pool = 2131231340;

        public static int ic_promise_delivery = 2131231341;

        public static int ic_promos = 2131231342;

        public static int ic_purchase = 2131231343;

        public static int ic_purchase_package = 2131231344;

        public static int ic_return_policy = 2131231345;

        public static int ic_return_product = 2131231346;

        public static int ic_review_list_empty = 2131231347;

        public static int ic_scan_barcode = 2131231348;

        public static int ic_send = 2131231350;

        public static int ic_shopping_bag = 2131231351;

        public static int ic_star_filled = 2131231352;

        public static int ic_star_outline = 2131231353;

        public static int ic_store = 2131231354;

        public static int ic_store_favorite = 2131231355;

        public static int ic_tester_verified = 2131231356;

        public static int ic_the_infinity_club = 2131231357;

        public static int ic_three_box = 2131231358;

        public static int ic_tool = 2131231359;

        public static int ic_tooltip = 2131231360;

        public static int ic_union = 2131231361;

        public static int ic_unsubscribe = 2131231362;

        public static int ic_user_data = 2131231363;

        public static int ic_user_lock = 2131231364;

        public static int ic_we_share_trust = 2131231365;

        public static int ic_wishlist_page = 2131231366;

        public static int ic_wrench = 2131231367;

        public static int icon_notif = 2131231369;

        public static int illu_house = 2131231370;

        public static int img_assistance_card = 2131231371;

        public static int img_gold_heart = 2131231372;

        public static int img_gold_hearts = 2131231373;

        public static int img_green_circle = 2131231374;

        public static int img_vendeurs = 2131231375;

        public static int info_icon = 2131231377;

        public static int information_circle = 2131231378;

        public static int localization_pin_icon = 2131231381;

        public static int logo_splash = 2131231382;

        public static int loyalty_advantage_card = 2131231383;

        public static int loyalty_picto_club_plus = 2131231384;

        public static int loyalty_picto_infinity = 2131231385;

        public static int mail_at_email = 2131231399;

        public static int message = 2131231410;

        public static int messenger_icon = 2131231411;

        public static int mobile_phone = 2131231413;

        public static int no_picture = 2131231452;

        public static int notification_check = 2131231461;

        public static int on_boarding_logo = 2131231468;

        public static int on_boarding_shadow = 2131231469;

        public static int onboarding_image_1 = 2131231470;

        public static int onboarding_image_2 = 2131231471;

        public static int onboarding_image_3 = 2131231472;

        public static int pdf_icon = 2131231474;

        public static int picto_account = 2131231475;

        public static int picto_add = 2131231476;

        public static int picto_add_to_cart = 2131231477;

        public static int picto_album = 2131231478;

        public static int picto_alert = 2131231479;

        public static int picto_alert_circle = 2131231480;

        public static int picto_alert_color = 2131231481;

        public static int picto_alert_stop = 2131231482;

        public static int picto_apple_care_plus = 2131231483;

        public static int picto_apple_care_services = 2131231484;

        public static int picto_arrow_down = 2131231485;

        public static int picto_arrow_right = 2131231486;

        public static int picto_arrow_up = 2131231487;

        public static int picto_bbloc = 2131231488;

        public static int picto_bconnect = 2131231489;

        public static int picto_box = 2131231490;

        public static int picto_box_check = 2131231491;

        public static int picto_bundle = 2131231492;

        public static int picto_bundle_plus = 2131231493;

        public static int picto_buy_back = 2131231494;

        public static int picto_call = 2131231495;

        public static int picto_chat = 2131231496;

        public static int picto_check_service = 2131231497;

        public static int picto_check_tester = 2131231498;

        public static int picto_check_valid = 2131231499;

        public static int picto_checkbox_checked = 2131231500;

        public static int picto_checkbox_unchecked = 2131231501;

        public static int picto_chevron = 2131231502;

        public static int picto_clock = 2131231503;

        public static int picto_close = 2131231504;

        public static int picto_close_circle = 2131231505;

        public static int picto_club = 2131231506;

        public static int picto_credit_card = 2131231507;

        public static int picto_current_offers = 2131231508;

        public static int picto_delete = 2131231509;

        public static int picto_delivery_future = 2131231510;

        public static int picto_dislike = 2131231511;

        public static int picto_dislike_clicked = 2131231512;

        public static int picto_edit = 2131231513;

        public static int picto_error = 2131231514;

        public static int picto_expand = 2131231515;

        public static int picto_facebook = 2131231516;

        public static int picto_failed_search = 2131231517;

        public static int picto_geolocation = 2131231518;

        public static int picto_history = 2131231519;

        public static int picto_hourglass = 2131231520;

        public static int picto_infinity_advantages = 2131231521;

        public static int picto_info_qualirepar = 2131231522;

        public static int picto_infobox_warning_grey = 2131231523;

        public static int picto_informations_circle = 2131231524;

        public static int picto_instagram = 2131231525;

        public static int picto_insurance = 2131231526;

        public static int picto_insurance_mobile = 2131231527;

        public static int picto_key_points = 2131231528;

        public static int picto_like = 2131231529;

        public static int picto_like_clicked = 2131231530;

        public static int picto_list = 2131231531;

        public static int picto_lock = 2131231532;

        public static int picto_map_pin = 2131231533;

        public static int picto_nav_ai = 2131231534;

        public static int picto_nav_ai_background = 2131231535;

        public static int picto_nav_assist = 2131231536;

        public static int picto_nav_cart = 2131231537;

        public static int picto_nav_catalog = 2131231538;

        public static int picto_nav_home = 2131231539;

        public static int picto_norton_360 = 2131231540;

        public static int picto_notifications = 2131231541;

        public static int picto_oups = 2131231542;

        public static int picto_password_hidden = 2131231543;

        public static int picto_password_visible = 2131231544;

        public static int picto_pause = 2131231545;

        public static int picto_paypal = 2131231546;

        public static int picto_pdf = 2131231547;

        public static int picto_play = 2131231548;

        public static int picto_play_square = 2131231549;

        public static int picto_playbox = 2131231550;

        public static int picto_popular_search = 2131231551;

        public static int picto_preferences = 2131231552;

        public static int picto_purchase = 2131231553;

        public static int picto_recycle = 2131231554;

        public static int picto_remove = 2131231555;

        public static int picto_retail_info = 2131231556;

        public static int picto_retail_mute = 2131231557;

        public static int picto_retail_unmute = 2131231558;

        public static int picto_reviews = 2131231559;

        public static int picto_scan_home_white = 2131231560;

        public static int picto_search = 2131231561;

        public static int picto_search_white = 2131231562;

        public static int picto_service = 2131231563;

        public static int picto_share = 2131231564;

        public static int picto_shopping_bag = 2131231565;

        public static int picto_star = 2131231566;

        public static int picto_star_outline = 2131231567;

        public static int picto_store = 2131231568;

        public static int picto_toast_error = 2131231569;

        public static int picto_trash = 2131231570;

        public static int picto_trash_delete = 2131231571;

        public static int picto_widget_search = 2131231572;

        public static int picto_wishlist = 2131231573;

        public static int picto_wishlist_add = 2131231574;

        public static int picto_wishlist_added = 2131231575;

        public static int question_help_circle = 2131231577;

        public static int rating_star = 2131231578;

        public static int right_area = 2131231580;

        public static int right_arrow = 2131231581;

        public static int search_icon = 2131231582;

        public static int searchview_background = 2131231583;

        public static int share_icon = 2131231584;

        public static int splash_screen_background = 2131231585;

        public static int square_validate = 2131231586;

        public static int star_outline = 2131231587;

        public static int status_dot = 2131231588;

        public static int toolbar_back_button_icon = 2131231591;

        public static int toolbar_close_button_icon = 2131231592;

        public static int trash_delete = 2131231595;

        public static int up_arrow = 2131231597;

        public static int vertical_line_grey_thin = 2131231598;

        public static int waves_small_purple_bg = 2131231599;

        public static int whatsapp_icon = 2131231600;

        // Names the code reads that this R did not hold; res/values/public.xml keeps them at these ids.
        public static int ic_close = 2131231601;

        public static int ic_newsletter = 2131231602;

        public static int ico_navigation_assistant_filled_24 = 2131231603;

        public static int loyalty_picto_points_club = 2131231604;

        public static int loyalty_picto_repaiement = 2131231605;

        public static int loyalty_picto_service = 2131231606;

        public static int on_boarding_1 = 2131231607;

        public static int on_boarding_2 = 2131231608;

        public static int on_boarding_3 = 2131231609;

        private drawable() {}
    }

    public static final class font {
        public static int poppins_bold = 2131296256;

        public static int poppins_family = 2131296257;

        public static int poppins_italic = 2131296258;

        public static int poppins_light = 2131296259;

        public static int poppins_medium = 2131296260;

        public static int poppins_medium_family = 2131296261;

        public static int poppins_regular = 2131296262;

        public static int poppins_semi_bold = 2131296263;

        private font() {}
    }

    public static final class id {
        public static int auto = 2131361886;

        public static int bottom = 2131361903;

        public static int grid = 2131362358;

        public static int horizontal = 2131362387;

        public static int left = 2131362600;

        public static int linear_horizontal = 2131362607;

        public static int linear_vertical = 2131362609;

        public static int none = 2131362708;

        public static int off = 2131362714;

        public static int on = 2131362716;

        public static int right = 2131362780;

        public static int slide = 2131362838;

        public static int top = 2131363043;

        public static int vertical = 2131363107;

        public static int view_fragment = 2131363122;

        public static int view_image_loading_target = 2131363123;

        private id() {}
    }

    public static final class integer {
        public static int animation_duration = 2131427330;

        private integer() {}
    }

    public static final class mipmap {
        public static int ic_launcher_alternative = 2131689472;

        public static int ic_launcher_alternative_foreground = 2131689473;

        public static int ic_launcher_prod = 2131689474;

        public static int ic_launcher_prod_foreground = 2131689475;

        public static int ic_launcher_qua = 2131689476;

        public static int ic_launcher_qua_foreground = 2131689477;

        private mipmap() {}
    }

    public static final class plurals {
        public static int bundle_count = 2131755008;

        public static int duration_years = 2131755009;

        public static int filter_cta_see_products = 2131755012;

        public static int jackpot_points = 2131755013;

        public static int notif_center_date_days = 2131755015;

        public static int notif_center_date_hours = 2131755016;

        public static int notif_center_date_minutes = 2131755017;

        public static int product_other_offer = 2131755018;

        public static int products = 2131755019;

        public static int wishlist_nb_products = 2131755020;

        private plurals() {}
    }

    public static final class string {
        public static int OK = 2131886080;

        public static int about = 2131886108;

        public static int about_entry = 2131886109;

        public static int accessibility_title = 2131886110;

        public static int account = 2131886111;

        public static int account_activation = 2131886112;

        public static int account_apple_care_plus_active_contract_title = 2131886113;

        public static int account_apple_care_plus_contract_id = 2131886114;

        public static int account_apple_care_plus_cta_manage = 2131886115;

        public static int account_apple_care_plus_empty = 2131886116;

        public static int account_apple_care_plus_end_date = 2131886117;

        public static int account_apple_care_plus_end_date_inactive_contract = 2131886118;

        public static int account_apple_care_plus_error = 2131886119;

        public static int account_apple_care_plus_inactive = 2131886120;

        public static int account_apple_care_plus_inactive_contract_title = 2131886121;

        public static int account_apple_care_plus_offer = 2131886122;

        public static int account_apple_care_plus_offer_cash = 2131886123;

        public static int account_apple_care_plus_offer_monthly = 2131886124;

        public static int account_apple_care_plus_offer_yearly = 2131886125;

        public static int account_apple_care_plus_start_date = 2131886126;

        public static int account_apple_care_plus_title = 2131886127;

        public static int account_apple_show_inactive_contracts = 2131886128;

        public static int account_applecare = 2131886129;

        public static int account_assistance = 2131886130;

        public static int account_boost_advantage = 2131886131;

        public static int account_complete_cta = 2131886132;

        public static int account_complete_text = 2131886133;

        public static int account_complete_title = 2131886134;

        public static int account_delivery_address = 2131886135;

        public static int account_discover_club = 2131886136;

        public static int account_discover_club_infinity = 2131886137;

        public static int account_entry_my_app = 2131886138;

        public static int account_fidelity = 2131886139;

        public static int account_infinity_program = 2131886140;

        public static int account_make_return = 2131886141;

        public static int account_management_title = 2131886142;

        public static int account_my_credentials = 2131886143;

        public static int account_my_personnal_data = 2131886144;

        public static int account_my_purchase = 2131886145;

        public static int account_my_store = 2131886146;

        public static int account_need_help_information = 2131886147;

        public static int account_no_program = 2131886148;

        public static int account_not_logged_description = 2131886149;

        public static int account_not_logged_title = 2131886150;

        public static int account_payment_cards = 2131886151;

        public static int account_rating_application = 2131886152;

        public static int account_wishlist = 2131886153;

        public static int activate_geoloc = 2131886154;

        public static int actually_closed = 2131886155;

        public static int actually_open = 2131886156;

        public static int add = 2131886157;

        public static int add_bundle_to_cart = 2131886158;

        public static int add_to_cart = 2131886159;

        public static int address_add_facturation_address = 2131886160;

        public static int address_add_facturation_delivery = 2131886161;

        public static int address_country = 2131886162;

        public static int address_delivery = 2131886163;

        public static int address_favorite = 2131886164;

        public static int address_title_add_billing = 2131886166;

        public static int address_title_add_delivery = 2131886167;

        public static int address_title_update_billing = 2131886168;

        public static int address_title_update_delivery = 2131886169;

        public static int address_zipcode = 2131886170;

        public static int advantages_services_installation = 2131886171;

        public static int advantages_services_insurance = 2131886172;

        public static int advantages_services_warranty = 2131886173;

        public static int agreement_courrier = 2131886174;

        public static int agreement_email = 2131886175;

        public static int agreement_sms = 2131886176;

        public static int agreement_title = 2131886177;

        public static int apple_entry = 2131886183;

        public static int asset_statements = 2131886184;

        public static int assist_tab_title = 2131886185;

        public static int authorization_geolocation_text = 2131886188;

        public static int authorization_geolocation_title = 2131886189;

        public static int authorization_notification_text = 2131886190;

        public static int authorization_notification_title = 2131886191;

        public static int authorization_text = 2131886192;

        public static int authorization_title = 2131886193;

        public static int back = 2131886195;

        public static int batch_id = 2131886196;

        public static int billing_address = 2131886197;

        public static int bottom_sheet_create_alert_add_your_email = 2131886201;

        public static int bottom_sheet_create_alert_input_email = 2131886202;

        public static int bottom_sheet_create_alert_legal_part_1 = 2131886203;

        public static int bottom_sheet_create_alert_legal_part_2 = 2131886204;

        public static int bottom_sheet_create_alert_legal_part_3 = 2131886205;

        public static int bottom_sheet_create_alert_legal_part_4 = 2131886206;

        public static int bottom_sheet_create_alert_recommendation_title = 2131886207;

        public static int bottom_sheet_create_alert_subtitle = 2131886208;

        public static int bottom_sheet_create_alert_title = 2131886209;

        public static int bottom_sheet_toast_success_message = 2131886210;

        public static int elsavia = 2131886215;

        public static int elsavia_app_name = 2131886216;

        public static int build_title = 2131886217;

        public static int bundle_compose_error = 2131886218;

        public static int buy_again_title = 2131886219;

        public static int buy_back_bonus = 2131886220;

        public static int buy_back_cart_success = 2131886225;

        public static int buy_back_confirm_remove = 2131886226;

        public static int buy_back_discount_description_1 = 2131886227;

        public static int buy_back_discount_description_2 = 2131886228;

        public static int buy_back_discount_description_3 = 2131886229;

        public static int buy_back_discount_description_4 = 2131886230;

        public static int buy_back_estimation_cancel = 2131886231;

        public static int buy_back_estimation_cancel_error = 2131886232;

        public static int buy_back_estimation_product_delete = 2131886233;

        public static int buy_back_product_discount_desc = 2131886234;

        public static int buy_back_product_discount_description = 2131886235;

        public static int buy_back_saved = 2131886236;

        public static int call = 2131886238;

        public static int call_store = 2131886246;

        public static int cancel = 2131886247;

        public static int cart = 2131886248;

        public static int cart_tab_title = 2131886249;

        public static int catalog_error_desc = 2131886250;

        public static int catalog_error_title = 2131886251;

        public static int catalog_tab_title = 2131886252;

        public static int cgu_art_text_1 = 2131886253;

        public static int cgu_art_text_2 = 2131886254;

        public static int cgu_art_text_3 = 2131886255;

        public static int cgu_art_text_4 = 2131886256;

        public static int cgu_art_title_1 = 2131886257;

        public static int cgu_art_title_2 = 2131886258;

        public static int cgu_art_title_3 = 2131886259;

        public static int cgu_art_title_4 = 2131886260;

        public static int cgu_title = 2131886261;

        public static int cgv_title = 2131886262;

        public static int change_credentials_title = 2131886263;

        public static int change_password_success = 2131886264;

        public static int change_route = 2131886265;

        public static int change_store = 2131886266;

        public static int chatbot_appointment_event_time = 2131886277;

        public static int chatbot_beta = 2131886278;

        public static int chatbot_calendar_select_day = 2131886279;

        public static int chatbot_calendar_select_time_slot = 2131886280;

        public static int chatbot_call_quavitro = 2131886281;

        public static int chatbot_call_sav = 2131886282;

        public static int chatbot_consent_subtitle = 2131886283;

        public static int chatbot_consent_subtitle_opposition = 2131886284;

        public static int chatbot_consent_text = 2131886285;

        public static int chatbot_consent_text_opposition = 2131886286;

        public static int chatbot_consent_title = 2131886287;

        public static int chatbot_day_of_slot_selected = 2131886288;

        public static int chatbot_error_body = 2131886289;

        public static int chatbot_error_title = 2131886290;

        public static int chatbot_header_help_message = 2131886291;

        public static int chatbot_header_help_message_iaconv = 2131886292;

        public static int chatbot_header_welcome = 2131886293;

        public static int chatbot_information_card_button = 2131886294;

        public static int chatbot_information_card_description = 2131886295;

        public static int chatbot_information_card_title = 2131886296;

        public static int chatbot_input_text = 2131886297;

        public static int chatbot_legal_email_1_a = 2131886298;

        public static int chatbot_legal_subtitle_1 = 2131886299;

        public static int chatbot_legal_subtitle_2 = 2131886300;

        public static int chatbot_legal_text_1 = 2131886301;

        public static int chatbot_legal_text_2 = 2131886302;

        public static int chatbot_legal_text_part_1_a = 2131886303;

        public static int chatbot_legal_text_part_2_a = 2131886304;

        public static int chatbot_more_information = 2131886305;

        public static int chatbot_product_card_buy_at = 2131886306;

        public static int chatbot_select_slot = 2131886307;

        public static int chatbot_send = 2131886308;

        public static int chatbot_slot_selected = 2131886309;

        public static int chatbot_slot_title_afternoon = 2131886310;

        public static int chatbot_slot_title_bottomsheet = 2131886311;

        public static int chatbot_slot_title_morning = 2131886312;

        public static int chatbot_slot_validate_button = 2131886313;

        public static int choose_app = 2131886314;

        public static int chose_password = 2131886315;

        public static int city = 2131886316;

        public static int client_number = 2131886318;

        public static int close = 2131886319;

        public static int club_check_image_description = 2131886322;

        public static int club_image_description = 2131886323;

        public static int club_infinity_contracts_access_plural = 2131886324;

        public static int club_infinity_qualirepar_bonus = 2131886325;

        public static int club_infinity_qualirepar_btn = 2131886326;

        public static int club_infinity_qualirepar_detail = 2131886327;

        public static int club_infinity_qualirepar_product = 2131886328;

        public static int code_postal = 2131886331;

        public static int comparator_cleared = 2131886396;

        public static int comparator_default_value = 2131886397;

        public static int comparator_delete = 2131886398;

        public static int comparator_promises = 2131886399;

        public static int comparator_title = 2131886400;

        public static int compare = 2131886401;

        public static int compare_products = 2131886402;

        public static int complete_account_club_have_join_club_plus = 2131886403;

        public static int complete_account_club_join_club_plus = 2131886404;

        public static int complete_account_club_join_cost_first_year = 2131886405;

        public static int complete_account_club_join_it = 2131886406;

        public static int complete_account_club_offers_label = 2131886407;

        public static int complete_account_club_offers_label_text = 2131886408;

        public static int complete_account_club_offers_label_title = 2131886409;

        public static int complete_account_club_plus_free_delivery_label = 2131886410;

        public static int complete_account_club_plus_free_delivery_label_end = 2131886411;

        public static int complete_account_club_plus_gift_label_text = 2131886412;

        public static int complete_account_club_plus_gift_label_title = 2131886413;

        public static int complete_account_club_plus_max_delivery_range = 2131886414;

        public static int complete_account_club_plus_offers_label = 2131886415;

        public static int complete_account_club_plus_offers_label_end = 2131886416;

        public static int complete_account_club_renew_cost = 2131886417;

        public static int confirm = 2131886418;

        public static int confirm2 = 2131886419;

        public static int confirm_delete_address = 2131886420;

        public static int confirm_password = 2131886422;

        public static int confirmation_code = 2131886423;

        public static int connect = 2131886424;

        public static int consent_promotional_offer = 2131886425;

        public static int consents_update_success = 2131886426;

        public static int contact_chat = 2131886427;

        public static int contact_customer_service_hearing_paired = 2131886428;

        public static int contact_faq = 2131886429;

        public static int contact_need_help = 2131886430;

        public static int contact_phone = 2131886431;

        public static int contact_us = 2131886432;

        public static int contact_us_android_os = 2131886433;

        public static int contact_us_disconnected = 2131886434;

        public static int contact_us_email = 2131886435;

        public static int contact_us_email_part2 = 2131886436;

        public static int contact_us_legal_page = 2131886437;

        public static int contact_us_legal_page2 = 2131886438;

        public static int contact_us_legal_title = 2131886439;

        public static int contact_us_legals = 2131886440;

        public static int contact_us_online = 2131886441;

        public static int contact_us_phone = 2131886442;

        public static int contact_us_problem = 2131886443;

        public static int contact_us_problem_mail_title = 2131886444;

        public static int contact_us_report = 2131886445;

        public static int contact_us_upgrade = 2131886446;

        public static int contact_us_upgrade_mail_title = 2131886447;

        public static int contact_us_vendor = 2131886448;

        public static int contact_us_vendor_text = 2131886449;

        public static int continue_my_purchase = 2131886555;

        public static int contract_fee = 2131886556;

        public static int copied_clipboard = 2131886557;

        public static int copy_code = 2131886559;

        public static int copy_to_clipboard = 2131886560;

        public static int country_picker_frequent_searches = 2131886562;

        public static int country_picker_pro_country_picker_title = 2131886563;

        public static int country_picker_title = 2131886564;

        public static int create_account_club_advantage_1 = 2131886565;

        public static int create_account_club_advantage_2 = 2131886566;

        public static int create_account_club_cgu_check = 2131886567;

        public static int create_account_club_cgu_link = 2131886568;

        public static int create_account_club_optin_1 = 2131886569;

        public static int create_account_club_optin_2 = 2131886570;

        public static int create_account_club_optin_3 = 2131886571;

        public static int create_account_club_title = 2131886572;

        public static int create_account_cta = 2131886573;

        public static int create_account_description = 2131886574;

        public static int create_account_optional = 2131886575;

        public static int create_account_pro_contact = 2131886576;

        public static int create_account_pro_status = 2131886577;

        public static int create_account_promotional_offers = 2131886578;

        public static int create_account_title = 2131886579;

        public static int create_alert = 2131886580;

        public static int customer_opinion = 2131886581;

        public static int delete_account_bottom_sheet_title = 2131886587;

        public static int delete_account_button = 2131886588;

        public static int delete_account_cta = 2131886589;

        public static int delete_account_entry = 2131886590;

        public static int delete_account_explanation_1 = 2131886591;

        public static int delete_account_explanation_2 = 2131886592;

        public static int delete_account_explanation_3 = 2131886593;

        public static int delete_account_send_delete_1 = 2131886594;

        public static int delete_account_send_delete_2 = 2131886595;

        public static int delete_account_success_title = 2131886596;

        public static int delete_account_text_1 = 2131886597;

        public static int delete_account_text_2 = 2131886598;

        public static int delete_account_title = 2131886599;

        public static int delivery_address = 2131886600;

        public static int delivery_club_plus = 2131886601;

        public static int delivery_delivery_list_empty = 2131886602;

        public static int delivery_delivery_list_empty_text = 2131886603;

        public static int delivery_email_item_message = 2131886604;

        public static int delivery_email_item_title = 2131886605;

        public static int delivery_email_title = 2131886606;

        public static int delivery_form_comment = 2131886607;

        public static int delivery_form_error_message = 2131886608;

        public static int delivery_form_error_title = 2131886609;

        public static int delivery_form_send = 2131886610;

        public static int delivery_form_sent_text = 2131886611;

        public static int delivery_form_sent_title = 2131886612;

        public static int delivery_form_title = 2131886613;

        public static int delivery_hint = 2131886614;

        public static int delivery_home_free = 2131886615;

        public static int delivery_home_title = 2131886616;

        public static int delivery_infinity = 2131886617;

        public static int delivery_legals = 2131886618;

        public static int delivery_legals_2 = 2131886619;

        public static int delivery_pick_up_free = 2131886620;

        public static int delivery_pick_up_title = 2131886621;

        public static int delivery_title = 2131886622;

        public static int delivery_with = 2131886623;

        public static int disagreement_oney_title = 2131886817;

        public static int disagreement_survey_title = 2131886818;

        public static int disconnection_confirmation_message = 2131886819;

        public static int disconnection_confirmation_title = 2131886820;

        public static int discover_club_plus = 2131886821;

        public static int discover_club_plus_button = 2131886822;

        public static int discover_club_plus_button_discover = 2131886823;

        public static int discover_club_plus_button_renew = 2131886824;

        public static int discover_club_plus_error = 2131886825;

        public static int discover_club_plus_text_3 = 2131886826;

        public static int discover_club_plus_text_renew_2 = 2131886827;

        public static int discover_infinity = 2131886828;

        public static int distance_meters_placeholder = 2131886829;

        public static int distance_placeholder = 2131886830;

        public static int durablife_advice_maintenance = 2131886832;

        public static int durablife_after_sales_service = 2131886833;

        public static int durablife_all_products = 2131886834;

        public static int durablife_assistance_subtitle = 2131886835;

        public static int durablife_assistance_title = 2131886836;

        public static int durablife_assistant_subtitle = 2131886837;

        public static int durablife_assistant_title = 2131886838;

        public static int durablife_bottom_sheet_eligible_product_help_description = 2131886839;

        public static int durablife_bottom_sheet_eligible_product_help_title = 2131886840;

        public static int durablife_card_all_devices_no_device_subtitle = 2131886841;

        public static int durablife_card_all_devices_no_device_title = 2131886842;

        public static int durablife_card_help_cta = 2131886843;

        public static int durablife_card_help_title = 2131886844;

        public static int durablife_card_infinity_club_point_1 = 2131886845;

        public static int durablife_card_infinity_club_point_2_bold = 2131886846;

        public static int durablife_card_infinity_club_point_2_regular = 2131886847;

        public static int durablife_card_infinity_club_point_3_bold = 2131886848;

        public static int durablife_card_infinity_club_point_3_regular = 2131886849;

        public static int durablife_card_infinity_club_point_4 = 2131886850;

        public static int durablife_card_infinity_club_point_5_bold = 2131886851;

        public static int durablife_card_infinity_club_point_5_regular = 2131886852;

        public static int durablife_card_infinity_club_point_6_bold = 2131886853;

        public static int durablife_card_infinity_club_point_6_regular = 2131886854;

        public static int durablife_card_infinity_club_subpoint = 2131886855;

        public static int durablife_card_infinity_club_subscribe_to_club = 2131886856;

        public static int durablife_card_infinity_club_subtitle_1 = 2131886857;

        public static int durablife_card_infinity_club_subtitle_2 = 2131886858;

        public static int durablife_card_infinity_club_title_1 = 2131886859;

        public static int durablife_card_infinity_club_title_2 = 2131886860;

        public static int durablife_card_my_devices_eligible_products = 2131886861;

        public static int durablife_card_my_devices_no_device_subtitle = 2131886862;

        public static int durablife_card_my_devices_no_device_title = 2131886863;

        public static int durablife_card_my_devices_no_eligible_device_subtitle = 2131886864;

        public static int durablife_card_my_devices_no_eligible_device_title = 2131886865;

        public static int durablife_card_my_devices_see_more_interventions = 2131886866;

        public static int durablife_card_my_devices_title = 2131886867;

        public static int durablife_card_see_all_devices = 2131886868;

        public static int durablife_card_title = 2131886869;

        public static int durablife_contact_title = 2131886870;

        public static int durablife_contact_us = 2131886871;

        public static int durablife_device_detail_declare_incident = 2131886872;

        public static int durablife_device_detail_end_guarantee = 2131886873;

        public static int durablife_device_detail_history_card_title = 2131886874;

        public static int durablife_device_detail_purchase_date = 2131886875;

        public static int durablife_discover_offers = 2131886876;

        public static int durablife_faq_accessibility = 2131886877;

        public static int durablife_faq_all_frequently_question = 2131886878;

        public static int durablife_faq_buyback = 2131886879;

        public static int durablife_faq_card_title = 2131886880;

        public static int durablife_faq_club_elsavia = 2131886881;

        public static int durablife_faq_consult = 2131886882;

        public static int durablife_faq_link_1 = 2131886883;

        public static int durablife_faq_link_2 = 2131886884;

        public static int durablife_faq_link_3 = 2131886885;

        public static int durablife_faq_link_4 = 2131886886;

        public static int durablife_faq_link_all_frequently_question = 2131886887;

        public static int durablife_faq_my_account = 2131886888;

        public static int durablife_faq_my_orders = 2131886889;

        public static int durablife_faq_payment_financing = 2131886890;

        public static int durablife_faq_pickup_delivery = 2131886891;

        public static int durablife_faq_question_1 = 2131886892;

        public static int durablife_faq_question_2 = 2131886893;

        public static int durablife_faq_question_3 = 2131886894;

        public static int durablife_faq_question_4 = 2131886895;

        public static int durablife_faq_return_policy = 2131886896;

        public static int durablife_faq_title = 2131886897;

        public static int durablife_first_use_guide = 2131886898;

        public static int durablife_follow_up_history_card_title = 2131886899;

        public static int durablife_follow_up_timeline_end_period = 2131886900;

        public static int durablife_follow_up_timeline_full_period = 2131886901;

        public static int durablife_follow_up_timeline_no_period = 2131886902;

        public static int durablife_follow_up_timeline_start_period = 2131886903;

        public static int durablife_guarantees_subtitle_logged = 2131886904;

        public static int durablife_guarantees_subtitle_not_logged = 2131886905;

        public static int durablife_guarantees_subtitle_subscribed = 2131886906;

        public static int durablife_guarantees_title_logged = 2131886907;

        public static int durablife_guarantees_title_not_logged = 2131886908;

        public static int durablife_instructions = 2131886909;

        public static int durablife_invoice = 2131886910;

        public static int durablife_item_canceled = 2131886911;

        public static int durablife_item_id = 2131886912;

        public static int durablife_item_in_progress = 2131886913;

        public static int durablife_item_purchase = 2131886914;

        public static int durablife_item_ready = 2131886915;

        public static int durablife_item_ref = 2131886916;

        public static int durablife_item_resolved = 2131886917;

        public static int durablife_manage_devices = 2131886918;

        public static int durablife_manage_my_contract = 2131886919;

        public static int durablife_my_infinity_guarantee_subscribed = 2131886920;

        public static int durablife_new_device_title = 2131886921;

        public static int durablife_setup_service = 2131886922;

        public static int durablife_show_more_devices = 2131886923;

        public static int durablife_signup_login = 2131886924;

        public static int durablife_welcome_faq_link_1 = 2131886925;

        public static int durablife_welcome_faq_link_2 = 2131886926;

        public static int durablife_welcome_faq_link_3 = 2131886927;

        public static int durablife_welcome_faq_link_4 = 2131886928;

        public static int durablife_welcome_faq_link_5 = 2131886929;

        public static int durablife_welcome_faq_link_6 = 2131886930;

        public static int durablife_welcome_faq_link_7 = 2131886931;

        public static int durablife_welcome_faq_link_8 = 2131886932;

        public static int durablife_welcome_faq_link_all = 2131886933;

        public static int duration_monthes = 2131886934;

        public static int email_not_receive = 2131886937;

        public static int email_or_password_error = 2131886938;

        public static int email_or_password_error_desc = 2131886939;

        public static int email_sent = 2131886941;

        public static int email_update = 2131886942;

        public static int env_mkp_api_url = 2131886943;

        public static int erreur = 2131886944;

        public static int error_app_to_update_message = 2131886947;

        public static int error_app_to_update_title = 2131886948;

        public static int error_authentication = 2131886958;

        public static int error_cannot_display_pdf = 2131886960;

        public static int error_cannot_display_url = 2131886961;

        public static int error_comparator_max_size = 2131886962;

        public static int error_comparator_not_available = 2131886963;

        public static int error_comparator_products_not_comparable = 2131886964;

        public static int error_happened = 2131886966;

        public static int error_login_cooldown_message = 2131886968;

        public static int error_login_cooldown_title = 2131886969;

        public static int everything_ok_description = 2131886974;

        public static int existing_email_error = 2131886975;

        public static int existing_email_error_desc = 2131886976;

        public static int facebook_app_id = 2131887037;

        public static int favorite_seller = 2131887041;

        public static int favorite_seller_advice = 2131887042;

        public static int favorite_seller_already_scheduled = 2131887043;

        public static int favorite_seller_already_scheduled_desc = 2131887044;

        public static int favorite_seller_asap = 2131887045;

        public static int favorite_seller_called_back = 2131887046;

        public static int favorite_seller_confirmation = 2131887047;

        public static int favorite_seller_date_picker_hint = 2131887048;

        public static int favorite_seller_error_btn_call = 2131887049;

        public static int favorite_seller_error_btn_ok = 2131887050;

        public static int favorite_seller_error_contact_1 = 2131887051;

        public static int favorite_seller_error_contact_2 = 2131887052;

        public static int favorite_seller_error_contact_3 = 2131887053;

        public static int favorite_seller_error_description = 2131887054;

        public static int favorite_seller_error_title = 2131887055;

        public static int favorite_seller_from = 2131887056;

        public static int favorite_seller_notif = 2131887057;

        public static int favorite_seller_ready = 2131887058;

        public static int favorite_seller_recall = 2131887059;

        public static int favorite_seller_recall_asap_1 = 2131887060;

        public static int favorite_seller_recall_asap_2 = 2131887061;

        public static int favorite_seller_recall_asap_3 = 2131887062;

        public static int favorite_seller_recall_number = 2131887063;

        public static int favorite_seller_select = 2131887064;

        public static int favorite_seller_slots = 2131887065;

        public static int favorite_seller_taken = 2131887066;

        public static int favorite_seller_to_plan = 2131887067;

        public static int favorite_seller_unsubscribe = 2131887068;

        public static int favorite_seller_unsubscribe_confirm = 2131887069;

        public static int favorite_seller_unsubscribe_title = 2131887070;

        public static int favorite_seller_wait = 2131887071;

        public static int favorite_store = 2131887072;

        public static int fb_login_protocol_scheme = 2131887073;

        public static int feedback_added = 2131887075;

        public static int feedback_error = 2131887076;

        public static int feedback_go_cart = 2131887077;

        public static int feedback_item_limit_error = 2131887078;

        public static int feedback_one_item_limit_error = 2131887079;

        public static int feedback_rate_limiter_error = 2131887080;

        public static int female = 2131887081;

        public static int filter_bracket_label = 2131887082;

        public static int filter_cta_clear = 2131887083;

        public static int filter_cta_clear_all = 2131887084;

        public static int filter_cta_validate = 2131887085;

        public static int filter_price_max = 2131887086;

        public static int filter_price_min = 2131887087;

        public static int filter_rating_and_more = 2131887088;

        public static int filter_remove = 2131887089;

        public static int filter_sort_price_asc = 2131887090;

        public static int filter_sort_price_desc = 2131887091;

        public static int filter_sort_rating_desc = 2131887092;

        public static int filter_sort_relevance = 2131887093;

        public static int filters = 2131887094;

        public static int finger_print_decrypt_error = 2131887095;

        public static int finger_print_prompt_message = 2131887096;

        public static int finger_print_prompt_suggestion_message = 2131887097;

        public static int finger_print_prompt_suggestion_title = 2131887098;

        public static int finger_print_prompt_title = 2131887099;

        public static int forgot_password = 2131887111;

        public static int form_email_invalid = 2131887112;

        public static int form_error = 2131887113;

        public static int form_mandatory_field_error = 2131887114;

        public static int form_moderation_max_length = 2131887115;

        public static int form_moderation_policy = 2131887116;

        public static int form_or = 2131887117;

        public static int form_phone_invalid = 2131887118;

        public static int formula_mobile_family_description = 2131887119;

        public static int formula_mobile_solo_description = 2131887120;

        public static int front_service_appointment_see_more_dates = 2131887121;

        public static int generic_error = 2131887123;

        public static int generic_error_retry = 2131887126;

        public static int generic_error_without_exclamation_point = 2131887128;

        public static int google_maps_key = 2131887135;

        public static int header_aftersales_light_status = 2131887137;

        public static int header_aftersales_title = 2131887138;

        public static int header_order_status = 2131887139;

        public static int hello = 2131887141;

        public static int help_email = 2131887142;

        public static int hint_password = 2131887144;

        public static int home_countdown_days = 2131887145;

        public static int home_countdown_hours = 2131887146;

        public static int home_countdown_minutes = 2131887147;

        public static int home_countdown_seconds = 2131887148;

        public static int home_filters_empty = 2131887149;

        public static int home_header_button_jackpot_amount = 2131887150;

        public static int home_header_button_login_prompt = 2131887151;

        public static int home_header_button_loyalty_type = 2131887152;

        public static int home_header_hello = 2131887153;

        public static int home_header_store_closed = 2131887154;

        public static int home_header_store_open = 2131887155;

        public static int home_header_store_reopening = 2131887156;

        public static int home_header_store_select = 2131887157;

        public static int home_loyalty_club = 2131887158;

        public static int home_loyalty_club_infinity = 2131887159;

        public static int home_loyalty_club_plus = 2131887160;

        public static int home_section_assistant_cta = 2131887161;

        public static int home_section_assistant_repair = 2131887162;

        public static int home_section_assistant_title = 2131887163;

        public static int home_section_brands = 2131887164;

        public static int home_section_brands_subtitle = 2131887165;

        public static int home_section_new_products = 2131887166;

        public static int home_section_new_products_subtitle = 2131887167;

        public static int home_section_products = 2131887168;

        public static int home_section_products_subtitle = 2131887169;

        public static int home_section_seen_products = 2131887170;

        public static int home_tab_title = 2131887171;

        public static int host_not_found = 2131887172;

        public static int id_copied = 2131887263;

        public static int identifier_cta = 2131887264;

        public static int identifier_cta_register = 2131887265;

        public static int identifier_description = 2131887266;

        public static int identifier_description_register_email = 2131887267;

        public static int identifier_description_register_phone = 2131887268;

        public static int identifier_email_error = 2131887269;

        public static int identifier_hint_email = 2131887270;

        public static int identifier_hint_generic = 2131887271;

        public static int identifier_hint_phone = 2131887272;

        public static int identifier_social_login = 2131887273;

        public static int identifier_social_login_bconnect = 2131887274;

        public static int identifier_social_login_google = 2131887275;

        public static int identifier_social_login_paypal = 2131887276;

        public static int identifier_title = 2131887277;

        public static int identifier_title_register = 2131887278;

        public static int identify = 2131887279;

        public static int in_store_inside_store = 2131887281;

        public static int in_store_stock = 2131887282;

        public static int infinity_closed_contracts_title = 2131887284;

        public static int infinity_contract_contact_us_section_subtitle = 2131887285;

        public static int infinity_contract_ending_date = 2131887286;

        public static int infinity_contract_number = 2131887287;

        public static int infinity_contract_price = 2131887288;

        public static int infinity_contract_starting_date = 2131887289;

        public static int infinity_contract_subscription_date = 2131887290;

        public static int infinity_contracts_canceled_contract_section = 2131887291;

        public static int infinity_contracts_current_contract_section = 2131887292;

        public static int infinity_contracts_home_section = 2131887293;

        public static int infinity_contracts_manage_contract = 2131887294;

        public static int infinity_contracts_mobile_section = 2131887295;

        public static int infinity_contracts_modify_contract = 2131887296;

        public static int infinity_contracts_prefix = 2131887297;

        public static int infinity_contracts_tag_canceled = 2131887298;

        public static int infinity_contracts_tag_resigned = 2131887299;

        public static int infinity_contracts_tag_suspended = 2131887300;

        public static int infinity_empty_contracts_title = 2131887301;

        public static int infinity_info_cgu_title = 2131887302;

        public static int infinity_info_cgu_url = 2131887303;

        public static int infinity_see_closed_contracts = 2131887304;

        public static int information = 2131887305;

        public static int invalid_email = 2131887306;

        public static int invalid_number = 2131887307;

        public static int invalid_password = 2131887309;

        public static int invalid_password_confirm = 2131887310;

        public static int invalid_user_id_error = 2131887311;

        public static int item_scanner_help_title = 2131887312;

        public static int item_search_scan = 2131887313;

        public static int jackpot_condition_card = 2131887315;

        public static int jackpot_expiration_date = 2131887316;

        public static int jackpot_expiration_date_compact = 2131887317;

        public static int jackpot_title_card = 2131887318;

        public static int know_more = 2131887320;

        public static int later = 2131887321;

        public static int legal_mentions = 2131887322;

        public static int legal_mentions_title = 2131887323;

        public static int listening_you = 2131887324;

        public static int local_actuality = 2131887325;

        public static int login_prompt_btn_login = 2131887326;

        public static int login_step = 2131887327;

        public static int logout = 2131887328;

        public static int loyalty_card = 2131887329;

        public static int loyalty_check_active_description = 2131887330;

        public static int loyalty_club_advantages = 2131887331;

        public static int loyalty_club_advantages_cgu = 2131887332;

        public static int loyalty_club_advantages_club_plus_pot_label = 2131887333;

        public static int loyalty_club_advantages_club_plus_pot_label_text = 2131887334;

        public static int loyalty_club_advantages_club_plus_pot_label_title = 2131887335;

        public static int loyalty_club_advantages_club_pot_label = 2131887336;

        public static int loyalty_club_advantages_conditions = 2131887337;

        public static int loyalty_club_advantages_gift_label = 2131887338;

        public static int loyalty_club_advantages_gift_label_end = 2131887339;

        public static int loyalty_club_delete_payment_card_title = 2131887340;

        public static int loyalty_club_delete_payment_method_title = 2131887341;

        public static int loyalty_club_infinity_price = 2131887342;

        public static int loyalty_club_infinity_price_starting = 2131887343;

        public static int loyalty_club_manage__renewal_title = 2131887344;

        public static int loyalty_club_manage_date_end = 2131887345;

        public static int loyalty_club_manage_date_end_unsubscribe = 2131887346;

        public static int loyalty_club_manage_date_start = 2131887347;

        public static int loyalty_club_manage_payment_add_card_btn = 2131887348;

        public static int loyalty_club_manage_payment_add_card_description = 2131887349;

        public static int loyalty_club_manage_payment_delete = 2131887350;

        public static int loyalty_club_manage_payment_delete_card = 2131887351;

        public static int loyalty_club_manage_payment_delete_other = 2131887352;

        public static int loyalty_club_manage_payment_expiration_date = 2131887353;

        public static int loyalty_club_manage_payment_expired = 2131887354;

        public static int loyalty_club_manage_payment_expired_additional_message = 2131887355;

        public static int loyalty_club_manage_payment_number = 2131887356;

        public static int loyalty_club_manage_payment_paypal = 2131887357;

        public static int loyalty_club_manage_payment_paypal_manage1 = 2131887358;

        public static int loyalty_club_manage_payment_paypal_manage2 = 2131887359;

        public static int loyalty_club_manage_payment_remove_btn_cancel = 2131887360;

        public static int loyalty_club_manage_payment_remove_description_1_card = 2131887361;

        public static int loyalty_club_manage_payment_remove_description_1_other = 2131887362;

        public static int loyalty_club_manage_payment_remove_description_2_card = 2131887363;

        public static int loyalty_club_manage_payment_remove_description_2_other = 2131887364;

        public static int loyalty_club_manage_payment_remove_description_3_other = 2131887365;

        public static int loyalty_club_manage_payment_remove_payment_title = 2131887366;

        public static int loyalty_club_manage_payment_remove_success = 2131887367;

        public static int loyalty_club_manage_payment_title = 2131887368;

        public static int loyalty_club_manage_payment_toast_expired_link = 2131887369;

        public static int loyalty_club_manage_payment_toast_expired_message = 2131887370;

        public static int loyalty_club_manage_payment_toast_expired_title = 2131887371;

        public static int loyalty_club_manage_payment_unknown_number = 2131887372;

        public static int loyalty_club_manage_payment_update = 2131887373;

        public static int loyalty_club_manage_renewal_button = 2131887374;

        public static int loyalty_club_manage_subscription_end_requested_club = 2131887375;

        public static int loyalty_club_manage_subscription_end_requested_club_end = 2131887376;

        public static int loyalty_club_manage_subscription_end_requested_club_plus = 2131887377;

        public static int loyalty_club_manage_subscription_end_requested_club_plus_end = 2131887378;

        public static int loyalty_club_manage_title = 2131887379;

        public static int loyalty_club_manage_unsubscribe_club_description = 2131887380;

        public static int loyalty_club_manage_unsubscribe_club_plus_description = 2131887381;

        public static int loyalty_club_manage_unsubscribe_club_plus_title = 2131887382;

        public static int loyalty_club_manage_unsubscribe_club_title = 2131887383;

        public static int loyalty_club_manage_unsubscribe_confirmation_check_description = 2131887384;

        public static int loyalty_club_manage_unsubscribe_confirmation_check_title = 2131887385;

        public static int loyalty_club_manage_unsubscribe_jackpot_availability = 2131887386;

        public static int loyalty_club_manage_unsubscribe_link = 2131887387;

        public static int loyalty_club_plus_follow_up_price_1 = 2131887388;

        public static int loyalty_club_plus_follow_up_price_2 = 2131887389;

        public static int loyalty_club_plus_initial_price = 2131887390;

        public static int loyalty_club_plus_manage_unsubscribe_confirmation_check_title = 2131887391;

        public static int loyalty_club_plus_renew_suggestion = 2131887392;

        public static int loyalty_club_plus_renew_suggestion_price = 2131887393;

        public static int loyalty_club_unsubscribe_cancel = 2131887394;

        public static int loyalty_club_unsubscribe_confirm = 2131887395;

        public static int loyalty_club_unsubscribe_description = 2131887396;

        public static int loyalty_club_unsubscribe_next = 2131887397;

        public static int loyalty_club_unsubscribe_title_club = 2131887398;

        public static int loyalty_club_unsubscribe_title_club_plus = 2131887399;

        public static int loyalty_club_webview_add_error = 2131887400;

        public static int loyalty_club_webview_not_eligible = 2131887401;

        public static int loyalty_entry = 2131887402;

        public static int loyalty_entry_as_unsubscribed = 2131887403;

        public static int loyalty_jackpot_title = 2131887404;

        public static int loyalty_manage_total_earned_prefix = 2131887405;

        public static int loyalty_manage_total_earned_suffix = 2131887406;

        public static int loyalty_subscribe_to_club_infinity = 2131887407;

        public static int loyalty_subscribe_to_club_plus = 2131887408;

        public static int loyaty_club_advantage_title = 2131887409;

        public static int loyaty_club_advantage_without_minimum_text = 2131887410;

        public static int loyaty_club_advantage_without_minimum_title = 2131887411;

        public static int loyaty_club_express_title_without_stars = 2131887412;

        public static int loyaty_club_infinity_advantage = 2131887413;

        public static int loyaty_club_plus_advantage_access_hotline = 2131887414;

        public static int loyaty_club_plus_advantage_access_hotline_end = 2131887415;

        public static int male = 2131887490;

        public static int manage_data_info_entry = 2131887491;

        public static int manage_my_data = 2131887492;

        public static int manage_our_partners = 2131887493;

        public static int mandatory_field_cgu = 2131887494;

        public static int mandatory_field_rating_bar = 2131887495;

        public static int mandatory_radio_button = 2131887496;

        public static int messenger = 2131887520;

        public static int mkp_chat_default_seller_name = 2131887521;

        public static int mkp_chat_error_sending_message = 2131887522;

        public static int mkp_chat_message_author_user = 2131887523;

        public static int mkp_chat_message_today = 2131887524;

        public static int mkp_chat_object = 2131887525;

        public static int mkp_chat_text_size_error = 2131887526;

        public static int mkp_chat_thread_header_objects_prompt = 2131887527;

        public static int mkp_chat_thread_header_start = 2131887528;

        public static int mkp_chat_title_new = 2131887529;

        public static int mkp_chat_writing_hint = 2131887530;

        public static int mkp_close_incident_success_subtitle = 2131887531;

        public static int mkp_close_incident_success_title = 2131887532;

        public static int mkp_incident_close_title = 2131887533;

        public static int mkp_incident_closing_subtitle = 2131887534;

        public static int mkp_incident_open_title = 2131887535;

        public static int mkp_incident_opening_reason = 2131887536;

        public static int mkp_open_incident_success_subtitle = 2131887537;

        public static int mkp_open_incident_success_title = 2131887538;

        public static int mkp_rating_comment_prompt = 2131887539;

        public static int mkp_rating_error_message = 2131887540;

        public static int mkp_rating_general_prompt = 2131887541;

        public static int mkp_rating_publish_review = 2131887542;

        public static int mkp_rating_success_message = 2131887543;

        public static int mkp_rating_title = 2131887544;

        public static int mkp_select_reason_title = 2131887545;

        public static int mkp_send_incident_error_message = 2131887546;

        public static int modifier = 2131887547;

        public static int modifier_email = 2131887548;

        public static int modifier_password = 2131887549;

        public static int modifier_phone = 2131887550;

        public static int more_infos_text = 2131887551;

        public static int multi_payment_first_month = 2131887618;

        public static int multi_payment_method_part1 = 2131887619;

        public static int multi_payment_method_part2 = 2131887620;

        public static int multi_payment_method_part2_free = 2131887621;

        public static int multi_payment_then = 2131887622;

        public static int multi_payment_title = 2131887623;

        public static int mutli_payment_3x = 2131887624;

        public static int mutli_payment_4x = 2131887625;

        public static int mutli_payment_by_cb = 2131887626;

        public static int my_client_card = 2131887627;

        public static int my_club_birthday_check_amount_account = 2131887628;

        public static int my_club_info_cgu_title = 2131887629;

        public static int my_club_info_cgu_url = 2131887630;

        public static int my_club_info_webview_url = 2131887631;

        public static int my_club_screen_load_error = 2131887632;

        public static int my_infinity_title = 2131887633;

        public static int my_infinity_unsubscribe_description = 2131887634;

        public static int my_infinity_unsubscribe_description_mobile = 2131887635;

        public static int my_infinity_unsubscribe_info = 2131887636;

        public static int my_infinity_unsubscribe_link = 2131887637;

        public static int my_infinity_unsubscribe_title = 2131887638;

        public static int new_password = 2131887644;

        public static int new_phone_number = 2131887645;

        public static int no = 2131887646;

        public static int no_intervention = 2131887647;

        public static int no_result = 2131887648;

        public static int not_found = 2131887649;

        public static int not_found_desc = 2131887650;

        public static int not_receive_code = 2131887651;

        public static int nothing_horizon = 2131887654;

        public static int notif_activate_notification_button = 2131887655;

        public static int notif_active_notification_description = 2131887656;

        public static int notif_center_delete = 2131887657;

        public static int notif_center_delete_all = 2131887658;

        public static int notif_center_delete_selected = 2131887659;

        public static int notif_center_dialog_confirm_message = 2131887660;

        public static int notif_center_dialog_confirm_title = 2131887661;

        public static int notif_center_empty = 2131887662;

        public static int notif_center_enable_button = 2131887663;

        public static int notif_center_enable_text = 2131887664;

        public static int notif_stay_connected = 2131887665;

        public static int notification_info_entry = 2131887666;

        public static int notifications_entry = 2131887667;

        public static int notifications_option_mark_all_as_read = 2131887668;

        public static int notifications_option_select = 2131887669;

        public static int notifications_read_entry = 2131887670;

        public static int ok = 2131887674;

        public static int on_disconnected = 2131887675;

        public static int onboarding_login = 2131887676;

        public static int onboarding_skip = 2131887677;

        public static int onboarding_step_1_description = 2131887678;

        public static int onboarding_step_1_title = 2131887679;

        public static int onboarding_step_2_description = 2131887680;

        public static int onboarding_step_2_title = 2131887681;

        public static int onboarding_step_3_description = 2131887682;

        public static int onboarding_step_3_title = 2131887683;

        public static int open_agreement = 2131887684;

        public static int open_cookies = 2131887685;

        public static int open_legal_page = 2131887686;

        public static int opinion_base_note = 2131887687;

        public static int opinion_bazaarvoice_title = 2131887688;

        public static int opinion_empty = 2131887689;

        public static int opinion_empty_for_filter = 2131887690;

        public static int opinion_legal_notice_explanation = 2131887691;

        public static int opinion_no_review = 2131887692;

        public static int opinion_product_model_title = 2131887693;

        public static int opinion_publication_date = 2131887694;

        public static int opinion_response_title = 2131887695;

        public static int opinion_see_less = 2131887696;

        public static int opinion_see_rest = 2131887697;

        public static int opinion_sort_highest_rating = 2131887698;

        public static int opinion_sort_lowest_rating = 2131887699;

        public static int opinion_sort_most_recent = 2131887700;

        public static int opinion_sort_most_useful = 2131887701;

        public static int opinion_sort_with_photos = 2131887702;

        public static int opinion_tester_review = 2131887703;

        public static int opinion_use_date = 2131887704;

        public static int opinion_verified_purchase = 2131887705;

        public static int opinion_verified_tester = 2131887706;

        public static int opinion_we_share_trust = 2131887707;

        public static int or = 2131887708;

        public static int order_tunnel_cart = 2131887709;

        public static int order_tunnel_confirmation = 2131887710;

        public static int order_tunnel_delivery = 2131887711;

        public static int order_tunnel_payment = 2131887712;

        public static int pack = 2131887713;

        public static int pack_elsavia = 2131887714;

        public static int pack_eco = 2131887715;

        public static int password_actual = 2131887716;

        public static int password_confirm_error = 2131887717;

        public static int password_confirm_hint = 2131887718;

        public static int password_cta = 2131887719;

        public static int password_cta_register = 2131887720;

        public static int password_description_email = 2131887721;

        public static int password_description_phone = 2131887722;

        public static int password_description_register = 2131887723;

        public static int password_forgot_password = 2131887724;

        public static int password_forgot_password_cta = 2131887725;

        public static int password_hint = 2131887726;

        public static int password_list_rules = 2131887727;

        public static int password_min_character_hint = 2131887728;

        public static int password_reset_cta_success = 2131887730;

        public static int password_reset_description_code_email = 2131887731;

        public static int password_reset_description_code_phone = 2131887732;

        public static int password_reset_description_email = 2131887733;

        public static int password_reset_description_password = 2131887734;

        public static int password_reset_description_phone = 2131887735;

        public static int password_reset_description_success = 2131887736;

        public static int password_reset_hint_code = 2131887737;

        public static int password_reset_password_strength_extra_low = 2131887738;

        public static int password_reset_password_strength_high = 2131887739;

        public static int password_reset_password_strength_low = 2131887740;

        public static int password_reset_password_strength_medium = 2131887741;

        public static int password_reset_resend_cta = 2131887742;

        public static int password_reset_resend_label = 2131887743;

        public static int password_reset_title = 2131887744;

        public static int password_reset_title_code = 2131887745;

        public static int password_reset_title_password = 2131887746;

        public static int password_reset_title_success = 2131887747;

        public static int password_rules = 2131887748;

        public static int password_title = 2131887749;

        public static int password_title_register = 2131887750;

        public static int payement_see_less_cards = 2131887756;

        public static int payment_add_card_subtitle = 2131887757;

        public static int payment_add_card_title = 2131887758;

        public static int payment_card_american_express = 2131887759;

        public static int payment_card_bancontact = 2131887760;

        public static int payment_card_cb = 2131887761;

        public static int payment_card_delete = 2131887762;

        public static int payment_card_generic = 2131887763;

        public static int payment_card_mastercard = 2131887764;

        public static int payment_card_visa = 2131887765;

        public static int payment_cta_see_club = 2131887766;

        public static int payment_cta_see_infinity = 2131887767;

        public static int payment_delete_card_message_error = 2131887768;

        public static int payment_delete_card_message_success = 2131887769;

        public static int payment_delete_card_subtitle = 2131887770;

        public static int payment_delete_card_text = 2131887771;

        public static int payment_delete_card_title = 2131887772;

        public static int payment_delete_card_validation = 2131887773;

        public static int payment_see_more_cards = 2131887774;

        public static int payment_title_see_club = 2131887775;

        public static int payment_title_see_infinity = 2131887776;

        public static int permission_title = 2131887777;

        public static int permission_write_manual_settings_order = 2131887778;

        public static int phone_number_error = 2131887779;

        public static int popin_installation_service_choice_title = 2131887780;

        public static int popin_installation_service_conditions = 2131887781;

        public static int popin_installation_service_free = 2131887782;

        public static int popin_insurance_mobile_conditions_button = 2131887783;

        public static int popin_insurance_mobile_conditions_title = 2131887784;

        public static int popin_insurance_mobile_information_button = 2131887785;

        public static int popin_insurance_mobile_recommended = 2131887786;

        public static int popin_insurance_mobile_title = 2131887787;

        public static int popin_insurance_mobile_title_alternative = 2131887788;

        public static int popin_insurance_mobile_title_selected = 2131887789;

        public static int popin_insurance_mobile_without_insurance = 2131887790;

        public static int presentation = 2131887792;

        public static int preserve_address = 2131887793;

        public static int privacy_access_error_message = 2131887794;

        public static int privacy_bazaar_voice_post_warning = 2131887795;

        public static int privacy_category_customer_relationship = 2131887796;

        public static int privacy_policy = 2131887797;

        public static int privacy_policy_switch_text = 2131887798;

        public static int privacy_policy_text = 2131887799;

        public static int privacy_policy_title = 2131887800;

        public static int privacy_popin_title = 2131887801;

        public static int privacy_userid = 2131887802;

        public static int private_copy_url = 2131887803;

        public static int product_add_bundle_to_cart = 2131887804;

        public static int product_add_to_wishlist = 2131887805;

        public static int product_adding_to_cart_loading = 2131887806;

        public static int product_adding_to_cart_recommended_title = 2131887807;

        public static int product_apple_care_plus_choice_title = 2131887808;

        public static int product_apple_care_plus_conditions = 2131887809;

        public static int product_apple_care_plus_cta = 2131887810;

        public static int product_apple_care_plus_know_more = 2131887811;

        public static int product_apple_care_plus_legal = 2131887812;

        public static int product_apple_care_plus_legal_2 = 2131887813;

        public static int product_apple_care_plus_monthly = 2131887814;

        public static int product_apple_care_plus_prices_starting = 2131887815;

        public static int product_apple_care_plus_selected_description_cash = 2131887816;

        public static int product_apple_care_plus_selected_description_other = 2131887817;

        public static int product_apple_care_plus_title = 2131887818;

        public static int product_apple_care_plus_toast_success_message = 2131887819;

        public static int product_apple_care_plus_toast_success_title = 2131887820;

        public static int product_apple_care_plus_unselected_description = 2131887821;

        public static int product_apple_care_plus_yearly = 2131887822;

        public static int product_assistance_and_warranties = 2131887823;

        public static int product_box_content = 2131887824;

        public static int product_box_content_refurb = 2131887825;

        public static int product_bundle_anchor_title = 2131887826;

        public static int product_bundle_compose_title = 2131887827;

        public static int product_bundle_detail_title = 2131887828;

        public static int product_bundle_title = 2131887829;

        public static int product_bundle_total_price = 2131887830;

        public static int product_buyback_title = 2131887831;

        public static int product_characteristics = 2131887832;

        public static int product_characteristics_title = 2131887833;

        public static int product_collection_options_count = 2131887834;

        public static int product_collection_show_less = 2131887835;

        public static int product_collection_show_more = 2131887836;

        public static int product_collection_title = 2131887837;

        public static int product_comparator_switch_highlight = 2131887838;

        public static int product_details_key_points_plus = 2131887839;

        public static int product_documents = 2131887840;

        public static int product_durability = 2131887841;

        public static int product_ecopart_amount = 2131887842;

        public static int product_email_delivery_title = 2131887843;

        public static int product_eu_fiche = 2131887844;

        public static int product_fiche = 2131887845;

        public static int product_guarantee_title = 2131887846;

        public static int product_insurance_mobile_button = 2131887847;

        public static int product_insurance_mobile_card_title = 2131887848;

        public static int product_insurance_mobile_card_title_selected = 2131887849;

        public static int product_insurance_mobile_desc_selected_apple_care = 2131887850;

        public static int product_insurance_mobile_desc_standard = 2131887851;

        public static int product_insurance_mobile_description_1 = 2131887852;

        public static int product_insurance_mobile_description_2 = 2131887853;

        public static int product_insurance_mobile_description_3 = 2131887854;

        public static int product_insurance_mobile_description_apple_care = 2131887855;

        public static int product_insurance_mobile_from = 2131887856;

        public static int product_insurance_mobile_more_info = 2131887857;

        public static int product_insurance_mobile_price_monthly = 2131887858;

        public static int product_insurance_mobile_toast_success_message = 2131887859;

        public static int product_insurance_mobile_toast_success_title = 2131887860;

        public static int product_insurance_title = 2131887861;

        public static int product_is_new = 2131887862;

        public static int product_is_news = 2131887863;

        public static int product_is_reconditioned = 2131887864;

        public static int product_is_reconditioneds = 2131887865;

        public static int product_key_points_show_all = 2131887866;

        public static int product_key_points_title = 2131887867;

        public static int product_key_points_video_title = 2131887868;

        public static int product_key_points_we_love = 2131887869;

        public static int product_legal_warranty = 2131887870;

        public static int product_mkp_merchant_name_no_styling = 2131887871;

        public static int product_mkp_title_with_number = 2131887872;

        public static int product_notice = 2131887873;

        public static int product_other_offer_starting = 2131887874;

        public static int product_photos_title = 2131887875;

        public static int product_present_cart_delivery_desc = 2131887876;

        public static int product_present_cart_delivery_title = 2131887877;

        public static int product_price_advice = 2131887878;

        public static int product_price_advice_desc_1 = 2131887879;

        public static int product_price_advice_desc_2 = 2131887880;

        public static int product_price_advice_desc_3 = 2131887881;

        public static int product_price_advice_desc_4 = 2131887882;

        public static int product_price_advice_short = 2131887883;

        public static int product_price_advice_title = 2131887884;

        public static int product_price_new = 2131887885;

        public static int product_price_new_desc_1 = 2131887886;

        public static int product_price_new_desc_2 = 2131887887;

        public static int product_price_new_desc_3 = 2131887888;

        public static int product_price_per_unit = 2131887889;

        public static int product_price_ref = 2131887890;

        public static int product_price_ref_desc_1 = 2131887891;

        public static int product_price_ref_desc_2 = 2131887892;

        public static int product_price_ref_desc_3 = 2131887893;

        public static int product_price_ref_short = 2131887894;

        public static int product_private_copy_amount = 2131887895;

        public static int product_promises_title = 2131887896;

        public static int product_ref = 2131887897;

        public static int product_refurb_model = 2131887898;

        public static int product_remove_from_wishlist = 2131887899;

        public static int product_repairability = 2131887900;

        public static int product_review_accept_cgu = 2131887901;

        public static int product_review_date = 2131887902;

        public static int product_review_email_label = 2131887903;

        public static int product_review_isnt_possible_text = 2131887904;

        public static int product_review_isnt_possible_title = 2131887905;

        public static int product_review_post_review = 2131887906;

        public static int product_review_pseudo_label = 2131887907;

        public static int product_review_review_label = 2131887908;

        public static int product_review_title_label = 2131887909;

        public static int product_reviews_average_score = 2131887910;

        public static int product_reviews_count = 2131887911;

        public static int product_reviews_title = 2131887912;

        public static int product_see_all_bundles = 2131887913;

        public static int product_see_bundle = 2131887914;

        public static int product_services_section_title = 2131887915;

        public static int product_sheet_section_comparator_title = 2131887916;

        public static int product_simulated_loyalty_gain_part1 = 2131887917;

        public static int product_simulated_loyalty_gain_part2 = 2131887918;

        public static int product_sponsored = 2131887919;

        public static int product_sponsored_about = 2131887920;

        public static int product_sponsored_pause = 2131887921;

        public static int product_sponsored_tag = 2131887922;

        public static int product_starting_guide = 2131887923;

        public static int product_state_garantee_title = 2131887924;

        public static int product_stickers_show_all = 2131887925;

        public static int product_stickers_title = 2131887926;

        public static int product_web_exclusive = 2131887927;

        public static int products_store_availability = 2131887928;

        public static int products_store_available = 2131887929;

        public static int products_title = 2131887930;

        public static int products_zero = 2131887931;

        public static int profile_details_title = 2131887932;

        public static int promise_and = 2131887934;

        public static int promise_available = 2131887935;

        public static int promise_choose_store_page_title = 2131887936;

        public static int promise_delivery_details_button = 2131887938;

        public static int promise_email = 2131887939;

        public static int promise_email_free = 2131887940;

        public static int promise_home_free = 2131887946;

        public static int promise_home_free_club_infinity = 2131887947;

        public static int promise_home_free_club_infinity_without_stars = 2131887948;

        public static int promise_home_free_club_plus = 2131887949;

        public static int promise_home_free_club_plus_without_stars = 2131887950;

        public static int promise_home_title = 2131887953;

        public static int promise_store_location = 2131887958;

        public static int promise_store_title = 2131887959;

        public static int promise_store_withdrawal = 2131887962;

        public static int purchase_cancel_or_return_success = 2131887970;

        public static int purchase_cancel_or_return_success_text = 2131887971;

        public static int purchase_cancel_or_return_validate = 2131887972;

        public static int purchase_cancel_text = 2131887973;

        public static int purchase_cancel_title = 2131887974;

        public static int purchase_copy_order_id = 2131887975;

        public static int purchase_details_action_add_calendar = 2131887976;

        public static int purchase_details_action_ask_new_rdv = 2131887977;

        public static int purchase_details_action_download_invoice = 2131887978;

        public static int purchase_details_action_track_delivery = 2131887979;

        public static int purchase_details_amount_free = 2131887980;

        public static int purchase_details_ask_new_appointment_back_button = 2131887981;

        public static int purchase_details_ask_new_appointment_button_validated_title = 2131887982;

        public static int purchase_details_ask_new_appointment_day_of_slot = 2131887983;

        public static int purchase_details_ask_new_appointment_day_of_slot_selected = 2131887984;

        public static int purchase_details_ask_new_appointment_error = 2131887985;

        public static int purchase_details_ask_new_appointment_new_slot = 2131887986;

        public static int purchase_details_ask_new_appointment_submit_error = 2131887987;

        public static int purchase_details_ask_new_appointment_success_description = 2131887988;

        public static int purchase_details_ask_new_appointment_success_title = 2131887989;

        public static int purchase_details_ask_new_rdv_title = 2131887990;

        public static int purchase_details_ask_select_reduced = 2131887991;

        public static int purchase_details_ask_select_standard = 2131887992;

        public static int purchase_details_billing_info = 2131887993;

        public static int purchase_details_billing_title = 2131887994;

        public static int purchase_details_calendar_description = 2131887995;

        public static int purchase_details_calendar_title = 2131887996;

        public static int purchase_details_cancel = 2131887997;

        public static int purchase_details_date = 2131887998;

        public static int purchase_details_delivery_completed_title = 2131887999;

        public static int purchase_details_delivery_completed_title_2 = 2131888000;

        public static int purchase_details_delivery_home = 2131888001;

        public static int purchase_details_delivery_pickup_point = 2131888002;

        public static int purchase_details_delivery_store = 2131888003;

        public static int purchase_details_delivery_store_customer = 2131888004;

        public static int purchase_details_delivery_store_navigation_button = 2131888005;

        public static int purchase_details_delivery_store_sms_1 = 2131888006;

        public static int purchase_details_delivery_store_sms_2 = 2131888007;

        public static int purchase_details_delivery_title = 2131888008;

        public static int purchase_details_evaluation_vendor = 2131888009;

        public static int purchase_details_faq_url = 2131888010;

        public static int purchase_details_footnotes_1 = 2131888011;

        public static int purchase_details_footnotes_2 = 2131888012;

        public static int purchase_details_help = 2131888013;

        public static int purchase_details_hours_closed = 2131888014;

        public static int purchase_details_hours_friday = 2131888015;

        public static int purchase_details_hours_monday = 2131888016;

        public static int purchase_details_hours_open = 2131888017;

        public static int purchase_details_hours_saturday = 2131888018;

        public static int purchase_details_hours_sunday = 2131888019;

        public static int purchase_details_hours_thursday = 2131888020;

        public static int purchase_details_hours_tuesday = 2131888021;

        public static int purchase_details_hours_wednesday = 2131888022;

        public static int purchase_details_info_navigation_unavailable = 2131888023;

        public static int purchase_details_item_marketplace = 2131888024;

        public static int purchase_details_item_refurbished = 2131888025;

        public static int purchase_details_number = 2131888026;

        public static int purchase_details_order_total_price = 2131888027;

        public static int purchase_details_payment_title = 2131888028;

        public static int purchase_details_scan = 2131888029;

        public static int purchase_details_scan_text = 2131888030;

        public static int purchase_details_scan_title = 2131888031;

        public static int purchase_details_see_less_steps = 2131888032;

        public static int purchase_details_see_more_steps = 2131888033;

        public static int purchase_details_summary_title = 2131888034;

        public static int purchase_details_title = 2131888035;

        public static int purchase_details_total_price = 2131888036;

        public static int purchase_details_type = 2131888037;

        public static int purchase_details_type_online = 2131888038;

        public static int purchase_details_type_store = 2131888039;

        public static int purchase_details_warranty = 2131888040;

        public static int purchase_incident_in_progress = 2131888041;

        public static int purchase_number = 2131888042;

        public static int purchase_return_info_ask_return = 2131888043;

        public static int purchase_return_info_contact_us = 2131888044;

        public static int purchase_return_info_know_more = 2131888045;

        public static int purchase_return_info_return_big_product_text_1 = 2131888046;

        public static int purchase_return_info_return_big_product_text_2 = 2131888047;

        public static int purchase_return_info_return_big_product_text_3 = 2131888048;

        public static int purchase_return_info_return_big_product_text_from_store = 2131888049;

        public static int purchase_return_info_return_big_product_title = 2131888050;

        public static int purchase_return_info_return_postal_text_1 = 2131888051;

        public static int purchase_return_info_return_postal_text_2 = 2131888052;

        public static int purchase_return_info_return_postal_text_3 = 2131888053;

        public static int purchase_return_info_return_postal_title = 2131888054;

        public static int purchase_return_info_return_store_text = 2131888055;

        public static int purchase_return_info_return_store_title = 2131888056;

        public static int purchase_return_info_show_conditions = 2131888057;

        public static int purchase_return_info_text_part1 = 2131888058;

        public static int purchase_return_info_text_part2 = 2131888059;

        public static int purchase_return_info_text_part3 = 2131888060;

        public static int purchase_return_info_title = 2131888061;

        public static int purchase_return_text = 2131888062;

        public static int purchase_return_title = 2131888063;

        public static int purchases_list_articles_qty = 2131888064;

        public static int purchases_list_light_1 = 2131888065;

        public static int purchases_list_light_2 = 2131888066;

        public static int purchases_list_light_3 = 2131888067;

        public static int purchases_list_no_purchase_done_this_year = 2131888068;

        public static int purchases_list_no_purchase_pending = 2131888069;

        public static int purchases_list_remaining_lines = 2131888070;

        public static int purchases_list_see_details = 2131888071;

        public static int purchases_list_tab_done = 2131888072;

        public static int purchases_list_tab_pending = 2131888073;

        public static int purchases_list_title = 2131888074;

        public static int purchases_pending_empty_action = 2131888075;

        public static int purchases_product_invoice = 2131888076;

        public static int purchases_product_invoice_index = 2131888077;

        public static int purchases_product_opinion = 2131888078;

        public static int reach5_redirect_authentication_path = 2131888140;

        public static int reach5_redirect_host = 2131888141;

        public static int reach5_redirect_reset_password_path = 2131888142;

        public static int jaltalia_path = 2131888144;

        public static int jaltalia_scheme = 2131888145;

        public static int recommendations = 2131888146;

        public static int refurb_condition_list_correct = 2131888147;

        public static int refurb_condition_list_correct_aspect = 2131888148;

        public static int refurb_condition_list_correct_desc = 2131888149;

        public static int refurb_condition_list_description1_part1 = 2131888150;

        public static int refurb_condition_list_description1_part2 = 2131888151;

        public static int refurb_condition_list_description2_part1 = 2131888152;

        public static int refurb_condition_list_description2_part2 = 2131888153;

        public static int refurb_condition_list_description2_part3 = 2131888154;

        public static int refurb_condition_list_description3_part1 = 2131888155;

        public static int refurb_condition_list_description3_part2 = 2131888156;

        public static int refurb_condition_list_description4_part1 = 2131888157;

        public static int refurb_condition_list_description4_part2 = 2131888158;

        public static int refurb_condition_list_description_title = 2131888159;

        public static int refurb_condition_list_excellent = 2131888160;

        public static int refurb_condition_list_excellent_desc = 2131888161;

        public static int refurb_condition_list_functional = 2131888162;

        public static int refurb_condition_list_good = 2131888163;

        public static int refurb_condition_list_good_aspect = 2131888164;

        public static int refurb_condition_list_good_desc = 2131888165;

        public static int refurb_condition_list_intact = 2131888166;

        public static int refurb_condition_list_no_problem = 2131888167;

        public static int refurb_condition_list_title = 2131888168;

        public static int refurb_condition_list_very_good = 2131888169;

        public static int refurb_condition_list_very_good_aspect = 2131888170;

        public static int refurb_condition_list_very_good_desc = 2131888171;

        public static int remove_address = 2131888172;

        public static int reset = 2131888173;

        public static int reset_code_sent = 2131888174;

        public static int retry = 2131888175;

        public static int review_error_publish_text = 2131888179;

        public static int review_error_sending_text = 2131888180;

        public static int review_error_sending_title = 2131888181;

        public static int review_important_notice = 2131888182;

        public static int review_product = 2131888183;

        public static int review_report = 2131888184;

        public static int review_report_content_description = 2131888185;

        public static int review_report_validated = 2131888186;

        public static int review_success_message = 2131888187;

        public static int reviews_rules_text = 2131888188;

        public static int reviews_toolbar_title = 2131888189;

        public static int safe_button = 2131888190;

        public static int safe_code_error_generic = 2131888191;

        public static int safe_code_error_invalid = 2131888192;

        public static int safe_issues_content = 2131888193;

        public static int safe_issues_label = 2131888194;

        public static int safe_issues_link = 2131888195;

        public static int safe_issues_title = 2131888196;

        public static int safe_label_email = 2131888197;

        public static int safe_step_1_resend_code = 2131888198;

        public static int safe_title = 2131888199;

        public static int save = 2131888200;

        public static int scan_info_1 = 2131888201;

        public static int scanner_error = 2131888202;

        public static int scanner_find_product = 2131888203;

        public static int scanner_history_title = 2131888204;

        public static int scanner_product_unknown = 2131888205;

        public static int scanner_rationale_authorize = 2131888206;

        public static int scanner_rationale_refuse = 2131888207;

        public static int scanner_rationale_text = 2131888208;

        public static int scanner_rationale_title = 2131888209;

        public static int scanner_search_product = 2131888210;

        public static int scanner_title = 2131888211;

        public static int search = 2131888213;

        public static int search_box_hint = 2131888214;

        public static int search_brands = 2131888215;

        public static int search_erase = 2131888216;

        public static int search_header_suggested = 2131888217;

        public static int search_hint = 2131888218;

        public static int search_history_clear = 2131888219;

        public static int search_history_clear_message = 2131888220;

        public static int search_history_title = 2131888221;

        public static int search_home_categories = 2131888222;

        public static int search_item_navbar_1 = 2131888223;

        public static int search_item_navbar_2 = 2131888224;

        public static int search_item_navbar_3 = 2131888225;

        public static int search_item_navbar_4 = 2131888226;

        public static int search_item_navbar_5 = 2131888227;

        public static int search_item_navbar_6 = 2131888228;

        public static int search_item_navbar_7 = 2131888229;

        public static int search_no_result_default = 2131888231;

        public static int search_no_result_description = 2131888232;

        public static int search_no_result_for = 2131888233;

        public static int search_no_result_for_with_param = 2131888234;

        public static int search_popular = 2131888235;

        public static int search_popular_bands = 2131888236;

        public static int search_popular_products = 2131888237;

        public static int search_popular_search = 2131888238;

        public static int search_product_hint = 2131888239;

        public static int search_product_home_hint = 2131888240;

        public static int search_product_title = 2131888241;

        public static int search_products = 2131888242;

        public static int see_all_reviews = 2131888246;

        public static int see_detail = 2131888247;

        public static int services = 2131888251;

        public static int share = 2131888252;

        public static int share_message = 2131888253;

        public static int share_product_cta_add_wishlist = 2131888254;

        public static int share_product_cta_share = 2131888255;

        public static int share_product_description = 2131888256;

        public static int share_product_title = 2131888257;

        public static int share_title = 2131888258;

        public static int shortcut_account = 2131888259;

        public static int shortcut_catalog = 2131888260;

        public static int shortcut_loyalty = 2131888261;

        public static int shortcut_search = 2131888262;

        public static int siret = 2131888265;

        public static int sms_sent = 2131888266;

        public static int social_reason = 2131888268;

        public static int sort_by = 2131888269;

        public static int st_google_notes = 2131888270;

        public static int store = 2131888275;

        public static int store_closed = 2131888276;

        public static int store_details_all_offers = 2131888277;

        public static int store_details_cta_call = 2131888278;

        public static int store_details_delivery_available = 2131888279;

        public static int store_details_delivery_drive = 2131888280;

        public static int store_details_delivery_store = 2131888281;

        public static int store_details_event_cta = 2131888282;

        public static int store_details_facebook_link = 2131888283;

        public static int store_details_facebook_link_full = 2131888284;

        public static int store_details_favorite_switch_error = 2131888285;

        public static int store_details_hours_title = 2131888286;

        public static int store_details_job_button = 2131888287;

        public static int store_details_local_event_date = 2131888288;

        public static int store_details_local_event_date_with_end = 2131888289;

        public static int store_details_local_events = 2131888290;

        public static int store_details_rush_hours = 2131888291;

        public static int store_details_special_opening_hours = 2131888292;

        public static int store_details_store_title = 2131888293;

        public static int store_details_team = 2131888294;

        public static int store_details_welcome = 2131888295;

        public static int store_drive = 2131888296;

        public static int store_error_message = 2131888297;

        public static int store_locator_closed = 2131888298;

        public static int store_locator_cta_select = 2131888299;

        public static int store_locator_error = 2131888300;

        public static int store_locator_hint = 2131888301;

        public static int store_locator_list = 2131888302;

        public static int store_locator_map = 2131888303;

        public static int store_locator_no_location_cta = 2131888304;

        public static int store_locator_no_location_desc = 2131888305;

        public static int store_locator_no_location_title = 2131888306;

        public static int store_locator_open = 2131888307;

        public static int store_locator_title = 2131888308;

        public static int store_open = 2131888309;

        public static int store_open_today = 2131888310;

        public static int store_pickup_choose = 2131888311;

        public static int store_pickup_close = 2131888312;

        public static int store_pickup_in_1_hour = 2131888313;

        public static int store_pickup_in_30_minute = 2131888314;

        public static int store_pickup_open = 2131888315;

        public static int store_pickup_open_text = 2131888316;

        public static int store_pickup_open_today = 2131888317;

        public static int store_pickup_open_tomorrow = 2131888318;

        public static int store_pickup_opening_text = 2131888319;

        public static int store_pickup_readiness_in_stock = 2131888320;

        public static int store_pickup_readiness_on_request = 2131888321;

        public static int store_pickup_readiness_on_request_text = 2131888322;

        public static int store_pickup_readiness_unavailable = 2131888323;

        public static int store_pickup_specific_hours = 2131888324;

        public static int store_reopen = 2131888325;

        public static int store_see_all_openings = 2131888326;

        public static int stores_tab_title = 2131888327;

        public static int str_continue = 2131888328;

        public static int sub_jackpot_prefix_first_item = 2131888329;

        public static int sub_jackpot_prefix_other_items = 2131888330;

        public static int subtitle_restart_code = 2131888332;

        public static int take_picture_add_label = 2131888336;

        public static int take_picture_description = 2131888337;

        public static int take_picture_import_from_label = 2131888338;

        public static int take_picture_max_label = 2131888339;

        public static int take_picture_take_label = 2131888340;

        public static int temporarily_closed = 2131888342;

        public static int thanks = 2131888343;

        public static int title_catalog = 2131888344;

        public static int title_email = 2131888345;

        public static int title_favoris = 2131888346;

        public static int tooltip_text = 2131888349;

        public static int tooltip_title = 2131888350;

        public static int ulogged_empty_cart_first_action = 2131888351;

        public static int ulogged_empty_cart_message = 2131888352;

        public static int ulogged_empty_cart_second_action = 2131888353;

        public static int ulogged_empty_cart_title = 2131888354;

        public static int unavailable = 2131888355;

        public static int unit_euro = 2131888356;

        public static int unknown_error = 2131888357;

        public static int unknown_error_desc = 2131888358;

        public static int user_address = 2131888366;

        public static int user_address_cedex_code = 2131888367;

        public static int user_address_cedex_label = 2131888368;

        public static int user_address_compl = 2131888369;

        public static int user_address_compl_pro = 2131888370;

        public static int user_address_create_success = 2131888371;

        public static int user_address_delete_success = 2131888372;

        public static int user_address_delivery_same_as_billing = 2131888373;

        public static int user_address_postal_box_pro = 2131888374;

        public static int user_address_professional = 2131888375;

        public static int user_address_suite1 = 2131888376;

        public static int user_address_suite2 = 2131888377;

        public static int user_address_update_success = 2131888378;

        public static int user_birthday = 2131888379;

        public static int user_company_category = 2131888380;

        public static int user_company_clear_dialog_message = 2131888381;

        public static int user_company_clear_form = 2131888382;

        public static int user_company_details = 2131888383;

        public static int user_company_dialog_manual_cta = 2131888384;

        public static int user_company_dialog_manual_label = 2131888385;

        public static int user_company_dialog_siret = 2131888386;

        public static int user_company_dialog_title = 2131888387;

        public static int user_company_dialog_vat = 2131888388;

        public static int user_company_function = 2131888389;

        public static int user_company_has_siret = 2131888390;

        public static int user_company_search = 2131888391;

        public static int user_company_search_btn_manual = 2131888392;

        public static int user_company_search_error = 2131888393;

        public static int user_company_search_no_result = 2131888394;

        public static int user_company_search_siret_error = 2131888395;

        public static int user_company_search_zipcode_error = 2131888396;

        public static int user_company_siret = 2131888397;

        public static int user_company_social_reason = 2131888398;

        public static int user_company_vat = 2131888399;

        public static int user_completion_error = 2131888400;

        public static int user_contact_details_title = 2131888401;

        public static int user_country = 2131888402;

        public static int user_delete_address_error = 2131888403;

        public static int user_delete_address_error_unsuccessful = 2131888404;

        public static int user_email = 2131888405;

        public static int user_error_generic = 2131888406;

        public static int user_favorite_store = 2131888407;

        public static int user_favorite_store_details = 2131888408;

        public static int user_firstname = 2131888409;

        public static int user_lastname = 2131888410;

        public static int user_status = 2131888411;

        public static int user_title = 2131888412;

        public static int user_update_error = 2131888413;

        public static int user_update_success = 2131888414;

        public static int user_update_success_title = 2131888415;

        public static int user_update_success_title_email = 2131888416;

        public static int validate_code_activate_message = 2131888419;

        public static int validate_email_activate_message = 2131888420;

        public static int validate_email_reset_pwd_message = 2131888421;

        public static int prividex_brand_alinea = 2131888422;

        public static int prividex_brand_auchan = 2131888423;

        public static int prividex_brand_elsavia = 2131888424;

        public static int prividex_brand_bzb = 2131888425;

        public static int prividex_brand_chronodrive = 2131888426;

        public static int prividex_brand_decathlon = 2131888427;

        public static int prividex_brand_electro_depot = 2131888428;

        public static int prividex_brand_flunch = 2131888429;

        public static int prividex_brand_jules = 2131888430;

        public static int prividex_brand_kiabi = 2131888431;

        public static int prividex_brand_leroy_merlin = 2131888432;

        public static int prividex_brand_nhood = 2131888433;

        public static int prividex_brand_norauto = 2131888434;

        public static int prividex_brand_oney = 2131888435;

        public static int prividex_brand_rougegorge = 2131888436;

        public static int prividex_brand_saint_maclou = 2131888437;

        public static int prividex_brand_tape_a_l_oeil = 2131888438;

        public static int prividex_cta = 2131888439;

        public static int prividex_description = 2131888440;

        public static int prividex_see_less = 2131888441;

        public static int prividex_see_more = 2131888442;

        public static int version = 2131888444;

        public static int watch_the_video = 2131888445;

        public static int web_host_desktop = 2131888446;

        public static int web_host_mobile = 2131888447;

        public static int webview_inifinity_smartphone = 2131888448;

        public static int webview_loyalty_manage_account = 2131888449;

        public static int webviews_cart_path = 2131888450;

        public static int webviews_cgv_path = 2131888451;

        public static int webviews_club_plus_cancel = 2131888452;

        public static int webviews_confirmation_path = 2131888453;

        public static int webviews_delivery_path = 2131888454;

        public static int webviews_infinity = 2131888456;

        public static int webviews_infinity_subscribe = 2131888457;

        public static int webviews_legal_path = 2131888458;

        public static int webviews_oney_payment_sim = 2131888459;

        public static int webviews_payment_path = 2131888460;

        public static int webviews_popin_details = 2131888461;

        public static int webviews_popin_other_stores = 2131888462;

        public static int webviews_private_copy_path = 2131888463;

        public static int webviews_return_policy = 2131888464;

        public static int whatsapp = 2131888465;

        public static int where_are_you = 2131888466;

        public static int where_are_you_desc = 2131888467;

        public static int wishlist_bottom_sheet_add_wishlist = 2131888468;

        public static int wishlist_bottom_sheet_already_in_list = 2131888469;

        public static int wishlist_choose_wishlist = 2131888470;

        public static int wishlist_create_wishlist = 2131888471;

        public static int wishlist_default_title = 2131888472;

        public static int wishlist_delete_dialog_btn_delete = 2131888473;

        public static int wishlist_delete_dialog_message = 2131888474;

        public static int wishlist_delete_dialog_title = 2131888475;

        public static int wishlist_edit_change_list = 2131888476;

        public static int wishlist_edit_delete = 2131888477;

        public static int wishlist_empty_button = 2131888478;

        public static int wishlist_empty_text = 2131888479;

        public static int wishlist_empty_title = 2131888480;

        public static int wishlist_option_delete = 2131888481;

        public static int wishlist_option_rename = 2131888482;

        public static int wishlist_option_select = 2131888483;

        public static int wishlist_rename_text_input_title = 2131888484;

        public static int wishlist_segment_inspiration = 2131888485;

        public static int wishlist_segment_wishlist = 2131888486;

        public static int wishlist_tab_title = 2131888487;

        public static int wishlist_toast_product_added_message = 2131888488;

        public static int withdraw_geolocation_button = 2131888489;

        public static int withdraw_geolocation_text = 2131888490;

        public static int withdraw_geolocation_title = 2131888491;

        public static int withdraw_hint = 2131888492;

        public static int withdraw_title = 2131888493;

        public static int yes = 2131888494;

        public static int yext_api_url = 2131888495;

        // Names the code reads that this R did not hold; res/values/public.xml keeps them at these ids.
        public static int are_you_sure = 2131888496;

        public static int close_content_description = 2131888497;

        public static int confirm_logout = 2131888498;

        public static int consents_header = 2131888499;

        public static int delete_account_consequences = 2131888500;

        public static int delete_account_info_1 = 2131888501;

        public static int delete_account_info_2 = 2131888502;

        public static int delete_account_info_3 = 2131888503;

        public static int delete_account_list_1 = 2131888504;

        public static int delete_account_list_2 = 2131888505;

        public static int delete_account_list_3 = 2131888506;

        public static int delete_account_list_4 = 2131888507;

        public static int delete_account_list_5 = 2131888508;

        public static int delete_account_list_faq = 2131888509;

        public static int delete_account_question = 2131888510;

        public static int delete_account_validated_info_1 = 2131888511;

        public static int delete_account_validated_info_2 = 2131888512;

        public static int delete_account_validated_info_3 = 2131888513;

        public static int delete_account_validated_list_3 = 2131888514;

        public static int delete_account_validated_list_4 = 2131888515;

        public static int delete_account_validated_text_1 = 2131888516;

        public static int delete_account_validated_text_2 = 2131888517;

        public static int delete_research = 2131888518;

        public static int ds_bottom_sheet_close = 2131888519;

        public static int durablife_all_devices_title = 2131888520;

        public static int feedback_catalog_add_to_cart_success = 2131888521;

        public static int generic_cancel = 2131888522;

        public static int generic_continue = 2131888523;

        public static int icon_desc_alert = 2131888524;

        public static int icon_desc_close = 2131888525;

        public static int icon_desc_payment_icon = 2131888526;

        public static int loyalty_main_screen_newsletter_promotion_description = 2131888527;

        public static int loyalty_main_screen_newsletter_promotion_subscribe = 2131888528;

        public static int loyalty_main_screen_title = 2131888529;

        public static int mkp_chat_empty_placeholder = 2131888530;

        public static int mkp_chat_no_product_selected = 2131888531;

        public static int mkp_chat_title = 2131888532;

        public static int mtmb_loyalty = 2131888533;

        public static int mtmb_loyalty_club_plus_from_september = 2131888534;

        public static int mtmb_loyalty_club_status_label = 2131888535;

        public static int mtmb_loyalty_join_club_plus = 2131888536;

        public static int mtmb_loyalty_renew = 2131888537;

        public static int mtmb_loyalty_unsubscribe_bl_card = 2131888538;

        public static int mtmb_loyalty_unsubscribe_bl_card_information = 2131888539;

        public static int mtmb_more_details = 2131888540;

        public static int mtmb_navigate_back = 2131888541;

        public static int mtmb_spend_and_earn_more = 2131888542;

        public static int no_button = 2131888543;

        public static int payment_description = 2131888544;

        public static int payment_title = 2131888545;

        public static int payment_title_info = 2131888546;

        public static int refurb_condition_state_broken_article = 2131888547;

        public static int refurb_condition_state_broken_description = 2131888548;

        public static int refurb_condition_state_broken_title = 2131888549;

        public static int refurb_condition_state_good_article = 2131888550;

        public static int refurb_condition_state_good_description = 2131888551;

        public static int refurb_condition_state_good_title = 2131888552;

        public static int refurb_condition_state_very_good_article = 2131888553;

        public static int refurb_condition_state_very_good_category = 2131888554;

        public static int refurb_condition_state_very_good_description = 2131888555;

        public static int refurb_condition_state_very_good_title = 2131888556;

        public static int store_locator_no_result_desc = 2131888557;

        public static int store_locator_no_result_title = 2131888558;

        public static int store_payment_method_elements_concatenation_v2 = 2131888559;

        public static int support_all_countries_title_card = 2131888560;

        public static int support_popular_title_card = 2131888561;

        public static int track_purchase_button = 2131888562;

        public static int validate_capital = 2131888563;

        public static int wishlist_dialog_delete_message = 2131888564;

        public static int wishlist_dialog_delete_title = 2131888565;

        public static int yes_button = 2131888566;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131951627;

        public static int AppTheme_Main = 2131951628;

        public static int BlgSearchView_Theme = 2131951917;

        public static int Body1 = 2131951918;

        public static int Body2 = 2131951919;

        public static int BottomSheet = 2131951920;

        public static int BottomSheetDialog_Theme = 2131951921;

        public static int Elsavia = 2131951922;

        public static int Elsavia_AlertDialogTheme = 2131951923;

        public static int Elsavia_AlertDialogTheme_PositiveButtonHighlighted = 2131951924;

        public static int Elsavia_DialogWindowTitle = 2131951925;

        public static int Elsavia_TextAppearance_Title = 2131951926;

        public static int Button = 2131951927;

        public static int CallToActionStyle = 2131951928;

        public static int CallToActionStyle_Reversed = 2131951929;

        public static int CallToActionStyle_Size = 2131951930;

        public static int CallToActionTheme = 2131951931;

        public static int CallToActionTheme_Reversed = 2131951932;

        public static int CallToActionTheme_Size = 2131951933;

        public static int Caption = 2131951934;

        public static int DialogButtonHighlightedStyle = 2131951938;

        public static int ErrorView_Image_Theme = 2131951986;

        public static int FullScreenDialogAnimation = 2131952020;

        public static int Headline1 = 2131952052;

        public static int Headline2 = 2131952053;

        public static int Headline3 = 2131952054;

        public static int Headline4 = 2131952055;

        public static int Headline5 = 2131952056;

        public static int Headline6 = 2131952057;

        public static int MainActivityAnimation = 2131952058;

        public static int NormalActivityAnimation = 2131952085;

        public static int Overline = 2131952086;

        public static int SnackbarStyle = 2131952240;

        public static int SubTitle1 = 2131952241;

        public static int SubTitle2 = 2131952242;

        public static int TextAndIconsAccentTheme = 2131952243;

        public static int TextAndIconsDarkTheme = 2131952244;

        private style() {}
    }

    public static final class styleable {
        public static int AdvancedTextView_drawable_size = 0;

        public static int AdvancedTextView_escapeSpanned = 1;

        public static int AdvancedTextView_html = 2;

        public static int AdvancedTextView_htmlAsset = 3;

        public static int AdvancedTextView_htmlRaw = 4;

        public static int AdvancedTextView_replace_colors_token = 5;

        public static int AdvancedTextView_replace_orange_token = 6;

        public static int AdvancedTextView_replace_textcolor_token = 7;

        public static int AdvancedTextView_strike_thru = 8;

        public static int AdvancedTextView_underlined = 9;

        public static int CallToAction_android_icon = 0;

        public static int CallToAction_android_lines = 3;

        public static int CallToAction_android_text = 2;

        public static int CallToAction_android_textSize = 1;

        public static int CallToAction_callToActionSizeStyle = 4;

        public static int CallToAction_colorStyle = 5;

        public static int CallToAction_cta_iconGravity = 6;

        public static int CallToAction_cta_iconSize = 7;

        public static int CollapsingComparatorBehavior_arrowCollapsedSize = 0;

        public static int CollapsingComparatorBehavior_collapsedTarget = 1;

        public static int ColorGradientCircle_color = 0;

        public static int ErrorView_error_btn = 0;

        public static int ErrorView_error_btn2 = 1;

        public static int ErrorView_error_desc = 2;

        public static int ErrorView_error_img = 3;

        public static int ErrorView_error_main_tv = 4;

        public static int ErrorView_error_sec_tv = 5;

        public static int ErrorView_error_ter_tv = 6;

        public static int FPComparatorBorderView_isLast = 0;

        public static int FlapStickerButton_commercialCampaignType = 0;

        public static int PageIndicatorView_piv_animationDuration = 0;

        public static int PageIndicatorView_piv_animationType = 1;

        public static int PageIndicatorView_piv_autoVisibility = 2;

        public static int PageIndicatorView_piv_count = 3;

        public static int PageIndicatorView_piv_dynamicCount = 4;

        public static int PageIndicatorView_piv_fadeOnIdle = 5;

        public static int PageIndicatorView_piv_idleDuration = 6;

        public static int PageIndicatorView_piv_interactiveAnimation = 7;

        public static int PageIndicatorView_piv_orientation = 8;

        public static int PageIndicatorView_piv_padding = 9;

        public static int PageIndicatorView_piv_radius = 10;

        public static int PageIndicatorView_piv_rtl_mode = 11;

        public static int PageIndicatorView_piv_scaleFactor = 12;

        public static int PageIndicatorView_piv_select = 13;

        public static int PageIndicatorView_piv_selectedColor = 14;

        public static int PageIndicatorView_piv_strokeWidth = 15;

        public static int PageIndicatorView_piv_unselectedColor = 16;

        public static int PageIndicatorView_piv_viewPager = 17;

        public static int PageIndicator_piAnimDuration = 0;

        public static int PageIndicator_piAnimInterpolator = 1;

        public static int PageIndicator_piDefaultColor = 2;

        public static int PageIndicator_piDotBound = 3;

        public static int PageIndicator_piDotSpacing = 4;

        public static int PageIndicator_piSelectedColor = 5;

        public static int PageIndicator_piSize1 = 6;

        public static int PageIndicator_piSize2 = 7;

        public static int PageIndicator_piSize3 = 8;

        public static int PageIndicator_piSize4 = 9;

        public static int PageIndicator_piSize5 = 10;

        public static int PageIndicator_piSize6 = 11;

        public static int ShimmerLayout_shimmer_angle = 0;

        public static int ShimmerLayout_shimmer_animation_duration = 1;

        public static int ShimmerLayout_shimmer_auto_start = 2;

        public static int ShimmerLayout_shimmer_color = 3;

        public static int ShimmerLayout_shimmer_gradient_center_color_width = 4;

        public static int ShimmerLayout_shimmer_mask_width = 5;

        public static int ShimmerLayout_shimmer_reverse_animation = 6;

        public static int ShimmerRecyclerView_shimmer_demo_angle = 0;

        public static int ShimmerRecyclerView_shimmer_demo_child_count = 1;

        public static int ShimmerRecyclerView_shimmer_demo_duration = 2;

        public static int ShimmerRecyclerView_shimmer_demo_grid_child_count = 3;

        public static int ShimmerRecyclerView_shimmer_demo_layout = 4;

        public static int ShimmerRecyclerView_shimmer_demo_layout_manager_type = 5;

        public static int ShimmerRecyclerView_shimmer_demo_mask_width = 6;

        public static int ShimmerRecyclerView_shimmer_demo_reverse_animation = 7;

        public static int ShimmerRecyclerView_shimmer_demo_shimmer_color = 8;

        public static int ShimmerRecyclerView_shimmer_demo_view_holder_item_background = 9;

        public static int Wartermark_android_alpha = 9;

        public static int Wartermark_android_drawable = 8;

        public static int Wartermark_android_gravity = 1;

        public static int Wartermark_android_layout_height = 3;

        public static int Wartermark_android_layout_marginBottom = 7;

        public static int Wartermark_android_layout_marginLeft = 4;

        public static int Wartermark_android_layout_marginRight = 6;

        public static int Wartermark_android_layout_marginTop = 5;

        public static int Wartermark_android_layout_width = 2;

        public static int Wartermark_android_theme = 0;

        public static int[] AdvancedTextView = {
            2130969088,
            2130969142,
            2130969297,
            2130969298,
            2130969299,
            2130969809,
            2130969810,
            2130969811,
            2130969972,
            2130970227
        };

        public static int[] CallToAction = {
            16842754,
            16842901,
            16843087,
            16843092,
            2130968753,
            2130968910,
            2130969013,
            2130969014
        };

        public static int[] CollapsingComparatorBehavior = {
            2130968646,
            2130968850
        };

        public static int[] ColorGradientCircle = {
            2130968860
        };

        public static int[] ErrorView = {
            2130969135,
            2130969136,
            2130969137,
            2130969138,
            2130969139,
            2130969140,
            2130969141
        };

        public static int[] FPComparatorBorderView = {
            2130969338
        };

        public static int[] FlapStickerButton = {
            2130968940
        };

        public static int[] PageIndicator = {
            2130969718,
            2130969719,
            2130969720,
            2130969721,
            2130969722,
            2130969723,
            2130969724,
            2130969725,
            2130969726,
            2130969727,
            2130969728,
            2130969729
        };

        public static int[] PageIndicatorView = {
            2130969730,
            2130969731,
            2130969732,
            2130969733,
            2130969734,
            2130969735,
            2130969736,
            2130969737,
            2130969738,
            2130969739,
            2130969740,
            2130969741,
            2130969742,
            2130969743,
            2130969744,
            2130969745,
            2130969746,
            2130969747
        };

        public static int[] ShimmerLayout = {
            2130969875,
            2130969876,
            2130969877,
            2130969878,
            2130969889,
            2130969890,
            2130969891
        };

        public static int[] ShimmerRecyclerView = {
            2130969879,
            2130969880,
            2130969881,
            2130969882,
            2130969883,
            2130969884,
            2130969885,
            2130969886,
            2130969887,
            2130969888
        };

        public static int[] Wartermark = {
            16842752,
            16842927,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843161,
            16843551
        };

        private styleable() {}
    }

    public static final class xml {
        public static int network_security_config = 2132082697;

        public static int provider_paths = 2132082698;

        private xml() {}
    }
}
