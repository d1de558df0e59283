package com.google.wallet.button;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int add_to_googlewallet_button_content = 2131230855;

    public static int badge_add_to_googlewallet_button_content = 2131230876;

    public static int googlepay_button_background_image = 2131231160;
  }
}
