/*
 * Integer identifiers for the app's packaged resources, grouped by kind into nested holder classes
 * for drawables, strings, arrays, colors, fonts, launcher icons, themes and XML configuration
 * files. Callers read a field and pass the int to a resource lookup; nothing here loads or checks
 * a resource. The fields are static but not final, so they are ordinary mutable class fields
 * rather than compile-time constants, and none of them can be used as a switch case label.
 */
package org.dorvaro.access_point;

public final class AppResources {
  /**
   * Private constructors here and in each nested holder class keep these types usable only as
   * namespaces, never as objects.
   */
  private AppResources() {
  }

  /**
   * Drawable ids. Light and dark logo variants such as large_logo and large_logo_dark are separate
   * fields, so the caller picks the variant that matches the theme.
   */
  public static final class drawable {
    public static int ic_alert = 2131230912;

    public static int ic_article = 2131230913;

    public static int ic_back = 2131230914;

    public static int ic_bookmark = 2131230915;

    public static int ic_close = 2131230922;

    public static int ic_connection_error = 2131230923;

    public static int ic_connection_process = 2131230924;

    public static int ic_day = 2131230925;

    public static int ic_empty_list = 2131230926;

    public static int ic_home = 2131230927;

    public static int ic_info = 2131230928;

    public static int ic_launcher_foreground = 2131230929;

    public static int ic_live_tv = 2131230930;

    public static int ic_night = 2131230931;

    public static int ic_open_in_new = 2131230932;

    public static int ic_pause = 2131230933;

    public static int ic_play = 2131230934;

    public static int ic_podcast = 2131230935;

    public static int ic_verified = 2131230936;

    public static int ic_verified_user = 2131230937;

    public static int ic_video = 2131230938;

    public static int img_ellipse = 2131230940;

    public static int img_splash = 2131230941;

    public static int large_logo = 2131230942;

    public static int large_logo_dark = 2131230943;

    public static int qww = 2131231007;

    public static int small_logo = 2131231008;

    public static int small_logo_dark = 2131231009;

    private drawable() {
    }
  }

  /**
   * String ids, mixing visible text such as retry or tap_to_play with service configuration
   * entries such as project_id; every one is looked up the same way by id.
   */
  public static final class string {
    public static int about = 2131886107;

    public static int about_stream = 2131886108;

    public static int app_name = 2131886110;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886121;

    public static int com_google_firebase_crashlytics_version_control_info = 2131886122;

    public static int common_exception = 2131886123;

    public static int connection_info = 2131886142;

    public static int connection_process = 2131886143;

    public static int copyright_message = 2131886145;

    public static int gcm_defaultSenderId = 2131886204;

    public static int google_api_key = 2131886205;

    public static int google_app_id = 2131886206;

    public static int google_crash_reporting_api_key = 2131886207;

    public static int google_storage_bucket = 2131886208;

    public static int internet_exception = 2131886211;

    public static int location_format = 2131886250;

    public static int network_format = 2131886319;

    public static int no_schedule = 2131886320;

    public static int project_id = 2131886323;

    public static int proxy_exception = 2131886324;

    public static int questions_email_message = 2131886325;

    public static int questions_signal_message = 2131886326;

    public static int retry = 2131886329;

    public static int schedule = 2131886330;

    public static int tap_to_pause = 2131886340;

    public static int tap_to_play = 2131886341;

    public static int unknown_error = 2131886345;

    public static int version_with_company_format = 2131886346;

    public static int waiting_for_stream = 2131886347;

    private string() {
    }
  }

  /**
   * Array ids: one base entry plus variants with dev and prod suffixes that share the same prefix.
   */
  public static final class array {
    public static int com_google_android_gms_fonts_certs = 2130903040;

    public static int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static int com_google_android_gms_fonts_certs_prod = 2130903042;

    private array() {
    }
  }

  /**
   * Color ids for the launcher icon background and a surface color.
   */
  public static final class color {
    public static int ic_launcher_background = 2131099723;

    public static int surface = 2131099805;

    private color() {
    }
  }

  /**
   * Font ids, two weights for each of two typefaces.
   */
  public static final class font {
    public static int manrope_bold = 2131296256;

    public static int manrope_regular = 2131296257;

    public static int poppins_medium = 2131296258;

    public static int poppins_regular = 2131296259;

    private font() {
    }
  }

  /**
   * Launcher icon ids in square and round forms.
   */
  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_round = 2131689473;

    private mipmap() {
    }
  }

  /**
   * Theme ids for the main app theme and the starting theme.
   */
  public static final class style {
    public static int Theme_OutlineMedia = 2131951976;

    public static int Theme_Starting = 2131951981;

    private style() {
    }
  }

  /**
   * XML ids for the backup rules file and the data extraction rules file.
   */
  public static final class xml {
    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    private xml() {
    }
  }
}
