/*
 * Unchecked exception with one fixed decoded message; `ServiceConnector` uses it to fail queued
 * tasks when a bind is refused.
 */
package app.integrity.util;

import app.strings.StringDecoder;

public final class ServiceUnavailableException extends RuntimeException {
  private static String[] strings = {StringDecoder.decode(
      "ScKit-4cf92fec88136f8f912960d8c87be8f30ca6e8e3c15f2cf7c8ed79839d65ea2a")};

  public ServiceUnavailableException() {
    super(strings[0]);
  }
}
