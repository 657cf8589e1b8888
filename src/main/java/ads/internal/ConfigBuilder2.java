/*
 * Builds CountingMessage values, starting from its default instance; the holder argument is
 * ignored.
 */
package ads.internal;

public final class ConfigBuilder2 extends MessageBuilderBase<CountingMessage, ConfigBuilder2> implements MessageOrBuilder {
   private static String[] lookupStrings;

   public ConfigBuilder2(StringHolder2 holder) {
      super(CountingMessage.getDefaultInstance());
   }
}
