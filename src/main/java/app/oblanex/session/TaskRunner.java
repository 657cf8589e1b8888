/*
 * Drains a work queue. ResourceFinder.findEntry supplies ExtractionStatus entries one at a time,
 * and processQueue dispatches each entry by its runtime type to the extractor, installer,
 * finalizer or cache writer given to the constructor. The running flag keeps a second concurrent
 * caller from draining at the same time. When a lookup or a handler fails, the session named by
 * the code is deleted from CacheResult and handleFailure is called with it.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a1;
import java.lang.reflect.Array;
import java.util.concurrent.atomic.AtomicBoolean;

import app.integrity.util.Logger2;
import app.integrity.util.Provider2;
import app.strings.StringDecoder;

public final class TaskRunner {
    public final a1 database;
    public final Provider2<CacheResult> stateProvider;
    public final SliceExtractor dispatcher;
    public final AssetPackInstaller handler;
    public final SplitInstaller eventSink;
    public final PackFinalizer sinkHandler;
    public final CacheWriter workerHandler;
    public final ResourceFinder taskSource;
    /**
     * False when idle; set by compareAndSet at the start of processQueue and cleared only when no
     * entry is obtained.
     */
    public final AtomicBoolean running;
    public static final Logger2 logger;
    private static String[] messages;

    public TaskRunner(a1 database, Provider2<CacheResult> stateProvider, SliceExtractor dispatcher, AssetPackInstaller handler, SplitInstaller eventSink, PackFinalizer sinkHandler, CacheWriter workerHandler, ResourceFinder taskSource) {
        this.database = database;
        this.stateProvider = stateProvider;
        this.dispatcher = dispatcher;
        this.handler = handler;
        this.eventSink = eventSink;
        this.sinkHandler = sinkHandler;
        this.workerHandler = workerHandler;
        this.taskSource = taskSource;
        this.running = new AtomicBoolean(false);
    }

    public final void processQueue() {
        Logger2 log = logger;
        Object[] args = new Object[0];
        String message = Array.get(messages, 1).toString();
        log.logDebug(message, args);
        // Only the caller that flips running from false to true drains the queue; a concurrent
        // caller logs a warning and returns at once.
        if (this.running.compareAndSet(false, true)) {
            while(true) {
                ExtractionStatus status = null;

                try {
                    status = this.taskSource.findEntry();
                } catch (SdkException error) {
                    logger.logError(Array.get(messages, 2).toString(), error.getMessage());
                    // A negative error code names no session, so nothing is deleted; either way
                    // status stays null, so the loop clears running and ends below.
                    if (error.errorCode >= 0) {
                        this.stateProvider.get().deleteSession(error.errorCode);
                        this.handleFailure(error.errorCode, error);
                    }
                }

                if (status == null) {
                    this.running.set(false);
                    return;
                }

                try {
                    // The checks run in order and the first matching type wins; an unrecognised
                    // type is logged and skipped, and the loop continues.
                    if (status instanceof SliceRequest) {
                        this.dispatcher.extract((SliceRequest)status);
                    } else if (status instanceof DetailedExtractionStatus) {
                        this.handler.install((DetailedExtractionStatus)status);
                    } else if (status instanceof FileEntryEvent) {
                        this.eventSink.install((FileEntryEvent)status);
                    } else if (status instanceof PackErrorDetails) {
                        this.sinkHandler.finalizePack((PackErrorDetails)status);
                    } else if (status instanceof DownloadRequest) {
                        this.workerHandler.saveResponse((DownloadRequest)status);
                    } else {
                        logger.logError(Array.get(messages, 3).toString(), status.getClass().getName());
                    }
                } catch (Exception exception) {
                    logger.logError(Array.get(messages, 4).toString(), exception.getMessage());
                    this.stateProvider.get().deleteSession(status.code);
                    this.handleFailure(status.code, exception);
                }
            }
        } else {
            log = logger;
            args = new Object[0];
            message = Array.get(messages, 5).toString();
            log.logWarning(message, args);
        }
    }

    /**
     * Calls o and then g on database for the session; if either throws SdkException, the message
     * of the original cause, not of the new error, is logged, and nothing propagates.
     */
    public final void handleFailure(int sessionId, Exception cause) {
        try {
            this.database.o(sessionId);
            this.database.g(sessionId);
        } catch (SdkException error) {
            logger.logError(Array.get(messages, 6).toString(), cause.getMessage());
        }
    }

    static {
        String[] decoded = new String[]{
                StringDecoder.decode("ScKit-8d36364e5431d9ea28a7c46120c6dc78"),
                StringDecoder.decode("ScKit-91becc8c50ffaa01eb9df74bd4cb9197e3cff92b97b0c1b63508482cba9799f7"),
                StringDecoder.decode("ScKit-c512b57ceed35450a290d680540f1f9dd5493bfa36d0155827f07e90f6595d6a6c44f29193890bd1de719b470722f830"),
                StringDecoder.decode("ScKit-aab74c5bd008333136d6927816c7ee03de6957b81da6371d670522745a5db301"),
                StringDecoder.decode("ScKit-bfb32eae3bfd830a1e7c447bf5ac0148e258f147d951b936a0027447ed12b3a47cf41b734b71cc317c3a369c286f74df"),
                StringDecoder.decode("ScKit-a637172ee64078f3f6a32776bc70321d2a2e409260148f250bfa00478935cdc9"),
                StringDecoder.decode("ScKit-1d4dffdf3a99f3e750b3051737f309d0a47456b433034d2cc5cd31d3abe4542c")};
        messages = decoded;
        // The logger is created after messages is assigned because its tag is messages[0]; indices
        // 1 to 6 hold the log texts used above.
        logger = new Logger2(Array.get(messages, 0).toString());
    }
}
