package com.elsavia.data;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int address_not_complete = 0x7f120055;
    public static int asset_statements = 0x7f120068;
    public static int attraqt_apikey = 0x7f12006a;
    public static int attraqt_url = 0x7f12006b;
    public static int buy_back_cart_error = 0x7f12008d;
    public static int buy_back_cart_error_already_exist = 0x7f12008e;
    public static int buy_back_cart_error_higher = 0x7f12008f;
    public static int buy_back_cart_error_no_longer_valid = 0x7f120090;
    public static int buy_back_webview_url = 0x7f12009d;
    public static int chat_automatic_message = 0x7f1200be;
    public static int chat_gdpr_message = 0x7f1200bf;
    public static int chat_notif_channel_name = 0x7f1200c0;
    public static int chat_notif_content = 0x7f1200c1;
    public static int chat_notif_title = 0x7f1200c2;
    public static int chat_ok = 0x7f1200c3;
    public static int chat_title = 0x7f1200c4;
    public static int code_expired = 0x7f1200f9;
    public static int code_invalid = 0x7f1200fa;
    public static int default_wishlist_name = 0x7f1201fa;
    public static int email_already_in_use = 0x7f120357;
    public static int email_not_know = 0x7f120358;
    public static int email_password_not_valid = 0x7f12035c;
    public static int env_mkp_api_url = 0x7f12035f;
    public static int error_auth_blocked_multiple_attempts = 0x7f120365;
    public static int error_auth_other = 0x7f120366;
    public static int error_auth_perm_suspend = 0x7f120367;
    public static int error_auth_perm_suspend_trash = 0x7f120368;
    public static int error_auth_temp_suspend = 0x7f120369;
    public static int error_auth_temp_suspend_minimized = 0x7f12036a;
    public static int error_auth_title_blocked = 0x7f12036b;
    public static int error_auth_title_disabled = 0x7f12036c;
    public static int error_auth_title_suspended = 0x7f12036d;
    public static int error_option_contact_us = 0x7f12037a;
    public static int error_option_update_password = 0x7f12037b;
    public static int error_reset_code = 0x7f12037d;
    public static int female = 0x7f1203e9;
    public static int quavitro_ruleid_accueil_bot_gustave = 0x7f12047b;
    public static int quavitro_ruleid_compte_bot_gustave = 0x7f12047c;
    public static int quavitro_ruleid_magasins_bot_gustave = 0x7f12047d;
    public static int quavitro_ruleid_pages_produits = 0x7f12047e;
    public static int quavitro_ruleid_panier_conseiller_bcc = 0x7f12047f;
    public static int quavitro_ruleid_search_pages_categories_listing = 0x7f120480;
    public static int quavitro_ruleid_test = 0x7f120481;
    public static int invalid_old_password = 0x7f1204cc;
    public static int kamino_buy_url = 0x7f1204d7;
    public static int male = 0x7f120582;
    public static int number_already_in_use = 0x7f120637;
    public static int number_not_found = 0x7f120638;
    public static int number_not_valid = 0x7f120639;
    public static int password_must_be_different = 0x7f120671;
    public static int promise_delivery_at_home_rendezvous = 0x7f120741;
    public static int promise_estimation_date_dialog_message = 0x7f120745;
    public static int promise_estimation_date_dialog_title = 0x7f120746;
    public static int promise_estimation_date_label = 0x7f120747;
    public static int promise_home_between = 0x7f120748;
    public static int promise_home_cost = 0x7f120749;
    public static int promise_home_starting = 0x7f12074f;
    public static int promise_home_starting_estimation = 0x7f120750;
    public static int promise_home_today = 0x7f120752;
    public static int promise_home_tomorrow = 0x7f120753;
    public static int promise_home_tomorrow_estimation = 0x7f120754;
    public static int promise_home_unavailable = 0x7f120755;
    public static int promise_store_unavailable = 0x7f120758;
    public static int promise_store_unavailable_nearby = 0x7f120759;
    public static int promise_store_withdrawal_availability_express = 0x7f12075b;
    public static int promise_store_withdrawal_availability_starting = 0x7f12075c;
    public static int promise_store_withdrawal_availability_starting_estimation = 0x7f12075d;
    public static int promise_store_withdrawal_availability_today = 0x7f12075e;
    public static int promise_store_withdrawal_availability_today_estimation = 0x7f12075f;
    public static int promise_store_withdrawal_availability_tomorrow = 0x7f120760;
    public static int promise_store_withdrawal_availability_tomorrow_estimation = 0x7f120761;
    public static int rcu_error_address_city_required = 0x7f1207d1;
    public static int rcu_error_address_country_invalid = 0x7f1207d2;
    public static int rcu_error_address_country_required = 0x7f1207d3;
    public static int rcu_error_address_default_error = 0x7f1207d4;
    public static int rcu_error_address_default_required = 0x7f1207d5;
    public static int rcu_error_address_line4_required = 0x7f1207d6;
    public static int rcu_error_address_required = 0x7f1207d7;
    public static int rcu_error_address_type_invalid = 0x7f1207d8;
    public static int rcu_error_address_type_required = 0x7f1207d9;
    public static int rcu_error_birthdate_in_future = 0x7f1207da;
    public static int rcu_error_birthdate_too_old = 0x7f1207db;
    public static int rcu_error_birthdate_too_young = 0x7f1207dc;
    public static int rcu_error_businessname_required = 0x7f1207dd;
    public static int rcu_error_category_not_exists = 0x7f1207de;
    public static int rcu_error_category_required = 0x7f1207df;
    public static int rcu_error_civility_invalid = 0x7f1207e0;
    public static int rcu_error_civility_required = 0x7f1207e1;
    public static int rcu_error_company_closed = 0x7f1207e2;
    public static int rcu_error_company_not_exists = 0x7f1207e3;
    public static int rcu_error_company_required = 0x7f1207e4;
    public static int rcu_error_consent_name_invalid = 0x7f1207e5;
    public static int rcu_error_consent_name_required = 0x7f1207e6;
    public static int rcu_error_consent_value_required = 0x7f1207e7;
    public static int rcu_error_contact_required = 0x7f1207e8;
    public static int rcu_error_email_data_incoherent = 0x7f1207e9;
    public static int rcu_error_email_default_contact_invalid = 0x7f1207ea;
    public static int rcu_error_email_domain_unauthorized_account_creation = 0x7f1207eb;
    public static int rcu_error_email_domain_unauthorized_account_login = 0x7f1207ec;
    public static int rcu_error_email_domain_unauthorized_account_update = 0x7f1207ed;
    public static int rcu_error_email_domain_unauthorized_default = 0x7f1207ee;
    public static int rcu_error_email_invalid = 0x7f1207ef;
    public static int rcu_error_email_login_already_in_use = 0x7f1207f0;
    public static int rcu_error_email_required = 0x7f1207f1;
    public static int rcu_error_email_too_long = 0x7f1207f2;
    public static int rcu_error_email_untyped = 0x7f1207f3;
    public static int rcu_error_firstname_invalid = 0x7f1207f4;
    public static int rcu_error_firstname_required = 0x7f1207f5;
    public static int rcu_error_firstname_too_long = 0x7f1207f6;
    public static int rcu_error_function_not_allowed = 0x7f1207f7;
    public static int rcu_error_incoherent_data = 0x7f1207f8;
    public static int rcu_error_lastname_invalid = 0x7f1207f9;
    public static int rcu_error_lastname_required = 0x7f1207fa;
    public static int rcu_error_lastname_too_long = 0x7f1207fb;
    public static int rcu_error_login_required = 0x7f1207fc;
    public static int rcu_error_no_address_incoherent = 0x7f1207fd;
    public static int rcu_error_phone_data_incoherent = 0x7f1207fe;
    public static int rcu_error_phone_default_contact_invalid = 0x7f1207ff;
    public static int rcu_error_phone_fixed_line_default = 0x7f120800;
    public static int rcu_error_phone_format_invalid = 0x7f120801;
    public static int rcu_error_phone_login_already_in_use = 0x7f120802;
    public static int rcu_error_phone_number_invalid = 0x7f120803;
    public static int rcu_error_phone_number_required = 0x7f120804;
    public static int rcu_error_phone_unauthorized_default = 0x7f120805;
    public static int rcu_error_phone_unauthorized_update = 0x7f120806;
    public static int rcu_error_phone_untyped = 0x7f120807;
    public static int rcu_error_siret_already_used = 0x7f120808;
    public static int rcu_error_siret_incorrect = 0x7f120809;
    public static int rcu_error_type_invalid = 0x7f12080a;
    public static int rcu_error_type_required = 0x7f12080b;
    public static int reach5_redirect_authentication_path = 0x7f12080c;
    public static int reach5_redirect_host = 0x7f12080d;
    public static int reach5_redirect_reset_password_path = 0x7f12080e;
    public static int jaltalia_path = 0x7f120810;
    public static int jaltalia_scheme = 0x7f120811;
    public static int review_debug_dialog_button = 0x7f120830;
    public static int review_debug_dialog_message = 0x7f120831;
    public static int review_debug_dialog_title = 0x7f120832;
    public static int service_cart_error = 0x7f12087a;
    public static int subtitle_reset_password_generic = 0x7f1208cb;
    public static int verification_code_error = 0x7f12093b;
    public static int web_host_desktop = 0x7f12093e;
    public static int web_host_mobile = 0x7f12093f;
    public static int webviews_host = 0x7f120947;
    public static int yext_api_url = 0x7f12096f;
  }

  public static final class integer {
    private integer() {}

    public static int quavitro_projectid = 0x7f0b0011;
    public static int quavitro_projectid_qlf = 0x7f0b0012;
  }

  public static final class drawable {
    private drawable() {}

    public static int chat_avatar = 0x7f0800c6;
    public static int icon_notif = 0x7f080289;
  }

  public static final class color {
    private color() {}

    public static int background_gray = 0x7f060022;
    public static int blg_blue = 0x7f060026;
    public static int blg_blue_dark = 0x7f060027;
    public static int blg_cool_grey = 0x7f060028;
    public static int blg_green = 0x7f060029;
    public static int blg_grey = 0x7f06002a;
    public static int blg_grey_dark = 0x7f06002b;
    public static int blg_grey_light = 0x7f06002c;
    public static int blg_orange = 0x7f06002d;
    public static int blg_orange_alpha_20 = 0x7f06002e;
    public static int blg_orange_alpha_50 = 0x7f06002f;
    public static int blg_orange_translucent = 0x7f060030;
    public static int blg_seller = 0x7f060031;
    public static int elsavia_grey = 0x7f060032;
    public static int chat_main_color = 0x7f060045;
    public static int chat_toolbar_background_color = 0x7f060046;
    public static int chat_toolbar_main_color = 0x7f060047;
    public static int colorAccent = 0x7f060048;
    public static int colorPrimary = 0x7f060049;
    public static int colorPrimaryDark = 0x7f06004a;
    public static int default_shimmer_color = 0x7f060073;
    public static int demo_light_transparent = 0x7f060074;
    public static int divider = 0x7f0600c3;
    public static int error_tertiary_text = 0x7f0600c6;
    public static int lightGray = 0x7f060123;
    public static int shimmer_color = 0x7f06046f;
    public static int transparent = 0x7f060478;
    public static int white = 0x7f06047b;
  }
}
