/*
 * Parses the web view page's bundle into two required strings. fromBundle sets the class loader,
 * then reads each key through required, which throws on a missing key.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The web view page's arguments: the page to load and the action bar title. requestCode is read by
 * BaseFragment itself.
 */
public class WebViewFragmentArgs implements NavArgs {
  private final String urlView;
  private final String title;

  private WebViewFragmentArgs(String urlView, String title) {
    this.urlView = urlView;
    this.title = title;
  }

  @NonNull
  public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    return new WebViewFragmentArgs(required(bundle, "urlView"), required(bundle, "title"));
  }

  private static String required(Bundle bundle, String key) {
    // getString gives null both for an absent key and for a stored null, so both cases throw.
    String value = bundle.getString(key);
    if (value == null) {
      throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
    }
    return value;
  }

  @NonNull
  public String getUrlView() {
    return urlView;
  }

  @NonNull
  public String getTitle() {
    return title;
  }
}
