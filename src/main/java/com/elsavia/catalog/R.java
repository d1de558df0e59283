package com.elsavia.catalog;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200fc;
    public static int default_web_client_id = 0x7f1201f9;
    public static int firebase_database_url = 0x7f120406;
    public static int gcm_defaultSenderId = 0x7f120412;
    public static int google_api_key = 0x7f12041c;
    public static int google_app_id = 0x7f12041d;
    public static int google_crash_reporting_api_key = 0x7f12041e;
    public static int google_storage_bucket = 0x7f120420;
    public static int project_id = 0x7f12073d;
    public static int jaltalia_client_id = 0x7f12080f;
    // Names the code reads that this R did not hold; res/values/public.xml keeps them at these ids.
    public static int store_status_closed = 0x7f1209b7;
    public static int store_status_open = 0x7f1209b8;
    public static int store_temp_closed = 0x7f1209b9;
  }

  public static final class id {
    private id() {}

    // Names the code reads that this R did not hold; res/values/public.xml keeps them at these ids.
    public static int fragment_extra = 0x7f0a0534;
  }

  public static final class xml {
    private xml() {}

    public static int widget_provider_large = 0x7f15000b;
    public static int widget_provider_small = 0x7f15000c;
  }
}
