/*
 * Gets a one-thread scheduled executor from ExecutorProvider's factory with a NamedThreadFactory,
 * then checks the name of the thread it runs on and that Streams.limit caps a full read.
 */
package concurrent.executor;

import static org.junit.Assert.assertEquals;

import app.bootstrap.Streams;
import app.threads.NamedThreadFactory;

import java.io.ByteArrayInputStream;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * As the messenger client does, a scheduled executor comes from the provider's factory with a
 * named thread factory; on it a download-style read (as the bitmap loader does) takes at most the
 * limited number of bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class ExecutorIoTest {

    @Test
    public void namedExecutorReadsLimitedStream() throws Exception {
        ScheduledExecutorService executor = ExecutorProvider.getFactory()
                .newScheduledExecutor(1, new NamedThreadFactory("rpc-worker"), Constants.ONE);
        // The source is 100 bytes longer than the 1048577-byte limit, which is 1 MiB plus one
        // byte, so a correctly capped read returns exactly 1048577 bytes.
        byte[] big = new byte[1048577 + 100];
        // The scheduled task reports its thread's name, which must equal "rpc-worker" exactly, so
        // the factory names its thread with no suffix.
        String thread = executor.schedule(() -> Thread.currentThread().getName(), 1, TimeUnit.MILLISECONDS).get();
        int read = executor.submit(() -> Streams.readFully(Streams.limit(new ByteArrayInputStream(big), 1048577L)).length).get();
        executor.shutdown();
        assertEquals("rpc-worker", thread);
        assertEquals(1048577, read);
    }
}
