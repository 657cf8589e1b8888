/*
 * Builds an IllegalStateException that describes a task's state. It picks a message fragment from
 * the string table according to that state, prefixes it with strings[5], and attaches the task's
 * exception as the cause when there is one.
 */
package app.tasks;

import androidx.annotation.RecentlyNonNull;

import app.strings.StringDecoder;

public final class TaskStateException
  extends IllegalStateException
{
  private static String[] strings;
  
  // Decodes the protected string table.
  static
  {
    strings = new String[] { 
      "ScKit-1b0935023748ae81ae85f6afcbc1b26a868d0e6aab26d723136f2e5213441087c14db8a7ca87d35b347e777bc1acd413805a5f955a2c793c84d5b991049265090785221adb565d5354457c3bbc525c68", "ScKit-3b47e36a6b788064b77db256211efb84", "ScKit-c352d373c6fafcbf2359eb82e39b2c56", "ScKit-b3f59830a1ae97ddf3dd2674db935d7d", "ScKit-b25caf93813f3d9ec1327986c68bd734", "ScKit-cc0b09fbb92d4c3852c48bc48b03f6a5" };
    String[] decoded = new String[6];
    decoded[4] = StringDecoder.decode(strings[4]);
    decoded[3] = StringDecoder.decode(strings[3]);
    decoded[0] = StringDecoder.decode(strings[0]);
    decoded[5] = StringDecoder.decode(strings[5]);
    decoded[2] = StringDecoder.decode(strings[2]);
    decoded[1] = StringDecoder.decode(strings[1]);
    strings = decoded;
  }
  
  public TaskStateException(String message, Throwable cause)
  {
    super(message, cause);
  }
  
  @RecentlyNonNull
  public static IllegalStateException createException(@RecentlyNonNull Task<?> task)
  {
    // A task that is not complete gets a plain IllegalStateException, with no prefix and no cause.
    if (!task.isComplete()) {
      return new IllegalStateException(strings[0].toString());
    }
    // This is checked first, so a failed task uses strings[1] whatever its success and cancel
    // flags say.
    Exception e = task.getException();
    String str;
    if (e == null)
    {
      if (task.isSuccessful())
      {
        Object result = task.getResult();
        // Only the success case appends the result. It goes through String.valueOf, so a null
        // result becomes the text "null".
        str = strings[2].toString() + String.valueOf(result);
      }
      else if (task.isCanceled())
      {
        str = strings[3].toString();
      }
      else
      {
        // Reached when the task completed without an exception but is neither successful nor
        // canceled.
        str = strings[4].toString();
      }
    }
    else
    {
      str = strings[1].toString();
    }
    String lastPt = String.valueOf(str);
    String finalStr = strings[5].toString();
    // str is never null here, so this check only chooses between concatenating and copying. An
    // empty fragment leaves just strings[5].
    finalStr = lastPt.length() != 0 ? finalStr.concat(lastPt) : new String(finalStr);
    // The cause e is null for every task that is not failed.
    return new TaskStateException(finalStr, e);
  }
}
