/*
 * Gathers app-wide helpers around the preferences that AdsConfig sets up: address rewriting, a
 * connectivity check, toasts, alerts and today's date, plus string and coin accessors that go
 * through the inherited prefs. serverRes is static, so it is shared by every instance and outlives
 * any single AppData.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.obrimex.airhornsound.OtherUtils.ServerResModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The sound catalogue that LaunchPage loads, the server address setting, and the player's store:
 * the same AdsConfig preferences, with the string and coin operations the player adds.
 */
public final class AppData
  extends AdsConfig
{
  // The catalogue LaunchPage fetched or read from its cache; null until then
  public static ServerResModel serverRes;

  public final Context context;

  public AppData(Context paramContext)
  {
    super(paramContext);
    context = paramContext;
  }

  /**
   * Points a remote address at the base in the airhorn.server system property, keeping its path;
   * unset, the address stays as written
   */
  public static String url(String address)
  {
    String base = System.getProperty("airhorn.server");
    if ((base == null) || (base.isEmpty())) {
      return address;
    }
    Uri uri = Uri.parse(address);
    // Trailing slashes of the base are stripped, and the address keeps only its encoded path, so
    // its host, query and fragment are dropped; a base "b/" with an address whose path is
    // "/x/y.json" gives "b/x/y.json".
    return base.replaceAll("/+$", "") + uri.getEncodedPath();
  }

  public static boolean isNetworkAvailable(Context paramContext)
  {
    ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing ConnectivityManager and no active network both count as offline.
    NetworkInfo localNetworkInfo = localConnectivityManager == null ? null : localConnectivityManager.getActiveNetworkInfo();
    return (localNetworkInfo != null) && (localNetworkInfo.isConnected());
  }

  public static void showMessage(Context context, String message)
  {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  // Today as dd/MM/yyyy, the form the daily reward date is stored in
  public static String getCurrentDate()
  {
    // Locale.US keeps the digits and separators fixed whatever the device locale, so stored dates
    // compare as equal strings.
    return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
  }

  public final String getPrefString(String key)
  {
    return getPrefString(key, "");
  }

  public final String getPrefString(String key, String defaultValue)
  {
    return prefs.getString(key, defaultValue);
  }

  public final void setPrefString(String key, String value)
  {
    // apply() updates the in-memory values at once and writes to disk in the background, so a read
    // right after sees the new value.
    prefs.edit().putString(key, value).apply();
  }

  // Stores the given new total
  public final void incCoinCount(int newTotal)
  {
    // Passes the difference to addCoins: with 300 stored and 800 given, 500 is added, and a
    // smaller total gives a negative amount.
    addCoins(newTotal - getCoinCount());
  }

  // Coins one rewarded ad earns, as on the category page
  public final int getRewardCoin()
  {
    return 500;
  }

  public final void createAndShowLongAlertKIT(String message)
  {
    new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
  }
}
