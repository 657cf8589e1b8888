/*
 * Describes a service to bind to, either as an action plus package or as a component name, and
 * builds the Intent used for binding. When bindFromProvider is set, it first asks a content
 * provider at PROVIDER_URI for an intent matching the action. If that call throws or returns no
 * intent, it logs and falls back to a plain intent built from the action and package. equals and
 * hashCode cover all five fields, so configs built separately from the same values compare and
 * hash alike.
 */
package app.service.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ConnectionConfig {
  public static final Uri PROVIDER_URI;
  
  /**
   * Decoded once in the static block. Indexes 0 and 1 build PROVIDER_URI, 2 is the log tag, 3 is
   * the request key for the action, 4 is the provider method, 5 and 7 are log prefixes, and 6 is
   * the response key for the intent.
   */
  private static String[] values;
  
  public final int baseAction;
  
  public final ComponentName componentName;
  
  /**
   * When true, createIntent asks the provider for the intent before falling back to a direct
   * action intent.
   */
  public final boolean bindFromProvider;
  
  public final String action;
  
  public final String packageName;
  
  static {
    String[] encoded = new String[8];
    encoded[0] = "ScKit-9755b2286100f83d6487e86a72ed80f8";
    encoded[1] = "ScKit-ba3e8b5cd78f7610604f1094f21b092f1377248cf3e4f597b6bf70d612ee9497";
    encoded[2] = "ScKit-fc8927f7f399e0f14b155062fa9eb2c6dce8fce2bf23062ad6a68c1f6cfcd222";
    encoded[3] = "ScKit-895203c723f45293e62b24f1a56e8a4c0fcf1097958b9bfb30ee46a7ab5cfb44";
    encoded[4] = "ScKit-3a1483fe19b56dc90c3eb2a7da0d6a8a8c897730a3e8df1ca1f5c3eaabfda5fc";
    encoded[5] = "ScKit-d76ea11fdfca6257ac119c1dd1f85bde5154beaa8101051a3e193d4d9d543dee4af6afc70ddca76afc1200bd7e3ceb17";
    encoded[6] = "ScKit-41d41a40e510a4ce2f8eca7e07e225405a1b8c32dba5053ee199466c69e2980c";
    encoded[7] = "ScKit-9994365ae64efd63c9a700ce0589b6d2f587792c397798c377234e00aa8d228064a8f73709b20bb52942f8ceec402bb4";
    // Decodes in place, so values holds plain strings before PROVIDER_URI is built from indexes 0
    // and 1.
    for (int index = 0; index < encoded.length; index++) {
      encoded[index] = StringDecoder.decode(encoded[index]);
    } 
    values = encoded;
    PROVIDER_URI = (new Uri.Builder()).scheme(Array.get(values, 0).toString()).authority(Array.get(values, 1).toString()).build();
  }
  
  /**
   * Both action and packageName must be non-empty, and componentName is always left null, so
   * configs from this constructor build their intent from the action.
   */
  public ConnectionConfig(String action, String packageName, int baseAction, boolean bindFromProvider) {
    Preconditions.checkNotEmpty(action);
    this.action = action;
    Preconditions.checkNotEmpty(packageName);
    this.packageName = packageName;
    this.componentName = null;
    this.baseAction = baseAction;
    this.bindFromProvider = bindFromProvider;
  }
  
  public final String getPackageName() {
    return this.packageName;
  }
  
  public final ComponentName getComponentName() {
    return this.componentName;
  }
  
  public final int getBaseAction() {
    return this.baseAction;
  }
  
  public final Intent createIntent(Context context) {
    String tag = Array.get(values, 2).toString();
    Intent intent = null;
    if (this.action != null) {
      if (this.bindFromProvider) {
        Bundle request = new Bundle();
        String action = this.action;
        request.putString(Array.get(values, 3).toString(), action);
        Bundle response;
        try {
          // ContentResolver.call throws IllegalArgumentException for an unknown provider. Catching
          // it lets the code log and fall back instead of failing the bind.
          response = context.getContentResolver().call(PROVIDER_URI, Array.get(values, 4).toString(), null, request);
        } catch (IllegalArgumentException illegalArgumentException) {
          String error = String.valueOf(illegalArgumentException);
          // The extra 34 only sizes the builder's initial capacity; it does not change the text.
          StringBuilder stringBuilder = new StringBuilder(error.length() + 34);
          stringBuilder.append(Array.get(values, 5).toString());
          stringBuilder.append(error);
          Log.w(tag, stringBuilder.toString());
          response = null;
        } 
        if (response != null)
          intent = (Intent)response.getParcelable(Array.get(values, 6).toString()); 
        // This branch is reached both when the provider call failed and when the returned bundle
        // held no intent. The action is logged in either case.
        if (intent == null) {
          String actionText = String.valueOf(this.action);
          String prefix = Array.get(values, 7).toString();
          Log.w(tag, actionText.length() != 0 ? prefix.concat(actionText) : new String(prefix));
        } 
      } 
      // The fallback is an implicit intent for the action, restricted to the configured package by
      // setPackage.
      if (intent == null)
        return (new Intent(this.action)).setPackage(this.packageName); 
    } else {
      intent = (new Intent()).setComponent(this.componentName);
    } 
    return intent;
  }
  
  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true; 
    if (!(object instanceof ConnectionConfig))
      return false; 
    ConnectionConfig other = (ConnectionConfig)object;
    return (Objects.equal(this.action, other.action) && Objects.equal(this.packageName, other.packageName) && Objects.equal(this.componentName, other.componentName) && this.baseAction == other.baseAction && this.bindFromProvider == other.bindFromProvider);
  }
  
  @Override
  public final int hashCode() {
    return Objects.hashAll(new Object[] { this.action, this.packageName, this.componentName, Integer.valueOf(this.baseAction), Boolean.valueOf(this.bindFromProvider) });
  }
  
  @Override
  public final String toString() {
    // Shows the action, or the flattened component name when there is no action.
    if (this.action == null) {
      Preconditions.checkNotNull(this.componentName);
      return this.componentName.flattenToString();
    } 
    return this.action;
  }
}
