/*
 * Serves a Service2 through a singleton whose provider chain is built once in the constructor from
 * a FlagHolder3. The static helpers fetch the service through INSTANCE and query it.
 */
package ads.internal;

public final class ServiceHolder implements Provider<Service2> {
   public static final ServiceHolder INSTANCE = new ServiceHolder();
   public final Provider<Service2> provider;
   private static String[] lookupStrings;

   public ServiceHolder() {
      FlagHolder3 holder = new FlagHolder3();
      Provider constantProvider = j4.b(holder);
      Provider wrappedProvider = j4.a(constantProvider);
      this.provider = wrappedProvider;
   }

   public static boolean flush() {
      Service2 service = INSTANCE.get();
      // The isAvailable result is discarded, so flush always returns true.
      service.isAvailable();
      return true;
   }

   public static boolean isEnabled() {
      Service2 service = INSTANCE.get();
      // Each call goes through get, so the provider chain decides which service instance answers.
      return service.isEnabled();
   }

   @Override
   public final Service2 get() {
      return this.provider.get();
   }
}
