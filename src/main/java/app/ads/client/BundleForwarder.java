/*
 * Passes each Bundle from a successful task straight to the held AdsClient's reportEvent, with no
 * filtering or conversion.
 */
package app.ads.client;

import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;

public final class BundleForwarder
  implements OnSuccessListener<Bundle>
{
  public final AdsClient listener;
  
  public BundleForwarder(AdsClient client)
  {
    this.listener = client;
  }
  
  @Override
  public final void onSuccess(Bundle result)
  {
    this.listener.reportEvent(result);
  }
}
