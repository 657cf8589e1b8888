/*
 * Callable that, each time call runs, first invokes checkInitialized on the service's app context
 * and then returns the result of querying its store database with the name, origin and param fixed
 * at construction.
 */
package app.analytics.internal;

import java.util.concurrent.Callable;

public final class ConfigFetchTask implements Callable {
   public final EventService service;
   public final String name;
   public final String origin;
   public final String param;

   public ConfigFetchTask(EventService service, String name, String origin, String param) {
      this.service = service;
      this.name = name;
      this.origin = origin;
      this.param = param;
   }

   @Override
   public final Object call() {
      EventService.getAppContext(this.service).checkInitialized();
      return EventService.getAppContext(this.service).getStoreDb().queryByKeys(this.name, this.origin, this.param);
   }
}
