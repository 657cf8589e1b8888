package app.ads.client;

import android.os.Bundle;

import app.tasks.CompleteListener;

public final class BundleForwarder
  implements CompleteListener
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
  public final void onComplete(Object result)
  {
    this.listener.reportEvent((Bundle)result);
  }
}
