/*
 * Runnable that defers one call: when run, it asks the owner's utils to send the referrer event.
 */
package app.analytics.internal;

public final class DeferredTaskRunner implements Runnable {
   public final EventManager owner;

   public DeferredTaskRunner(EventManager owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.utils.sendReferrerEvent();
   }
}
