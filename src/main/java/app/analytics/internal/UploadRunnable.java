/*
 * Runnable that hands queued events to the owner's service connection and then triggers an upload,
 * or only logs an error when the owner has no service.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;

import app.strings.StringDecoder;

public final class UploadRunnable implements Runnable {
   private static String[] keys = {StringDecoder.decode("ScKit-76e054704306077ec349ffdbbe51e13ea6e4ce3119822c9e6f8956a34172783f1476fb2603e095b25269af7e9ccc81db7a3a71fbf0dcdfbde42a4d005ab4e0e112fc543cdab89fc68d30687a52c2116f")};
   public final boolean clearFirst;
   public final ServiceUploader owner;
   public final EventParcel primary;
   public final EventParcel secondary;
   public final AppEventRecord target;

   public UploadRunnable(ServiceUploader owner, boolean flag, AppEventRecord target, boolean clearFirst, EventParcel primary, EventParcel secondary) {
      this.owner = owner;
      this.target = target;
      this.clearFirst = clearFirst;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final void run() {
      PendingRequest service = ServiceUploader.getService(this.owner);
      // With no service, nothing is drained or uploaded, and the run ends after the log.
      if (service == null) {
         this.owner.appComponent.getLogger().getErrorLogger().logMessage(keys[0]);
      } else {
         Preconditions.checkNotNull(this.target);
         // When clearFirst is set, null is passed instead of primary; target must be non-null, or
         // checkNotNull fails before the drain.
         this.owner.drainQueue(service, this.clearFirst ? null : this.primary, this.target);
         // The upload is triggered only after the queue has been drained.
         ServiceUploader.triggerUpload(this.owner);
      }
   }
}
