package cast.model;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;
import app.tasks.TaskCompletionSource;

/**
 * Carries an amount into the owner's sendDouble along with the client and completion source it is
 * handed.
 */
public final class DoubleResultCallback implements ResultConsumer {
  private static String[] strings;

  public DoubleResultCallback(CastClientImpl owner, double amount) {
    this.owner = owner;
    this.amount = amount;
  }

  @Override
  public final void accept(Object c, Object l) {
    owner.sendDouble(amount, (CastServiceClient) c, (TaskCompletionSource) l);
  }

  public final double amount;

  public final CastClientImpl owner;
}
