/*
 * Holds one RemoteManager, fixed at construction, for other code to read.
 */
package app.ads.client;

public class SessionHolder
{
  public final RemoteManager target;
  
  public SessionHolder(RemoteManager manager)
  {
    this.target = manager;
  }
}
