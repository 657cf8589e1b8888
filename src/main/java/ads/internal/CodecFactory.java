/*
 * Declares a Parser for MessageLite values and adds no members of its own.
 */
package ads.internal;

public final class CodecFactory implements Parser<MessageLite> {
  private static String[] strings;
}
