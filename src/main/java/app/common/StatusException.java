package app.common;

/**
 * A checked exception that carries only an integer status code for callers.
 */
public final class StatusException extends Exception {

  public final int statusCode;

  public StatusException(int errorCode) {
    this.statusCode = errorCode;
  }

  private static String[] resourceStrings;
}
