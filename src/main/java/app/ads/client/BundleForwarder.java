package app.ads.client;

import android.os.Bundle;

import app.tasks.SuccessListener;

public final class BundleForwarder
  implements SuccessListener<Bundle>
{
  public final AdsClient listener;
  
  public BundleForwarder(AdsClient client)
  {
    this.listener = client;
  }
  
  /**
   * Casts the result to Bundle; any other type throws ClassCastException.
   */
  @Override
  public final void onSuccess(Bundle result)
  {
    this.listener.reportEvent(result);
  }
}
