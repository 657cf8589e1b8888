/*
 * Tracks asset pack sessions in a map from session id to CacheSlot and updates it from Bundles. In
 * those Bundles, each pack's values sit under keys made by joining a fixed prefix with the pack
 * name, and with a chunk name for chunk values. Work wrapped in a LockedTask is run through q
 * while holding the ReentrantLock g. Other methods read and write the map directly. Status codes
 * 4, 5, 6 and 8 are written into each session's CacheEntry, with FileDigest deciding which states
 * and transitions apply. Side effects go to DiskCache for deleting directories, CacheResult for
 * transfer calls, ProgressTracker for resets and an Executor for background PackStateRunnable
 * work.
 */
package c.g.a.e.a.b;

import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import app.integrity.util.Joiner;
import app.integrity.util.Logger2;
import app.integrity.util.Provider2;
import app.oblanex.session.CacheEntry;
import app.oblanex.session.CacheRecord;
import app.oblanex.session.CacheResult;
import app.oblanex.session.CacheSlot;
import app.oblanex.session.DiskCache;
import app.oblanex.session.FileDigest;
import app.oblanex.session.Flag;
import app.oblanex.session.LockedTask;
import app.oblanex.session.NotifyTask;
import app.oblanex.session.PackListTask;
import app.oblanex.session.PackStateRunnable;
import app.oblanex.session.ProgressTracker;
import app.oblanex.session.SdkException;
import app.oblanex.session.ServiceBundleTask;
import app.oblanex.session.SessionTask;
import app.strings.StringDecoder;

public final class a1 {
    /**
     * Fixed texts read by index: Bundle keys and key prefixes, log text and exception message
     * formats, plus the logger tag at index 0.
     */
    private static String[] decodedStrings;
    public static final Logger2 a;
    public final DiskCache b;
    /**
     * a() takes this lock and b() releases it. q pairs the two calls so that each LockedTask runs
     * while the lock is held.
     */
    public final ReentrantLock g;
    public final ProgressTracker d;
    /**
     * A plain HashMap with no locking of its own. Only work passed to q runs under g; h, i, j, k,
     * l, m, n and r touch the map directly.
     */
    public final Map<Integer, CacheSlot> f;
    /**
     * get() is called again for each CacheResult call in k rather than being kept in a field.
     */
    public final Provider2<CacheResult> c_4;
    public final Provider2<Executor> e;

    static {
        // Decode the obfuscated strings once, in the fixed index order.
        String[] decoded = new String[19];
        decoded[18] = StringDecoder.decode("ScKit-0fda9761d766161048737affc23b4dc51ebc3578fbf7876e992601b14db6bbaf90a7bafcce6be574b5885dfd66a0148b7cf41b734b71cc317c3a369c286f74df");
        decoded[16] = StringDecoder.decode("ScKit-445ee9b38a43c7e1009759464a065c25799832d0f328bbb91f21e0bbc0670006dab42d988a59cbe8bef2807fcb0f7664645be7095ad1c0b2f6d992fdd515b91c");
        decoded[7] = StringDecoder.decode("ScKit-214784e94c40476b49f68aae11f46be0d87983fb1295fb2b59ced929c6872b95dd9b7ded92f140812501d69d8309ac6fe9a44b8858b123ec12c93df5fe293687");
        decoded[0] = StringDecoder.decode("ScKit-e530b7764f4903e2c96d386e9ba35340c57a7f1af822dd514b680968ce590215");
        decoded[3] = StringDecoder.decode("ScKit-97c7b923c06a7d81f177841fe588f47cdf8cdcec08575e6f4d7fccd8d56cf2ad3b27a54483ce1d51c05a0c9f887b4394a489ef48d30b7af0d71709c69474fc10");
        decoded[14] = StringDecoder.decode("ScKit-8d24dda08cd2a5b99739da0b77b41c40dc3e751d84ee948fc3872e3613468d0a");
        decoded[9] = StringDecoder.decode("ScKit-c9befd5f983c9123496476c3e2ed063974d90f1659612086e145d584c8f096d3");
        decoded[17] = StringDecoder.decode("ScKit-ece6dfe8d8fe76724d6ebe4c90dc3e3f5e5d1b31fe56c03366a01d6d081c6290bc34027b288cb7ace016fdbc8ab33b99fafb3e4567c2dfed802e4cddcfae0de314f97cd9d2311dd4494ee53b286c15b2");
        decoded[12] = StringDecoder.decode("ScKit-271e3bd66f9568c662302ebd6c39d65dd5b2a65a40515eb4ab9c403335ca1b69");
        decoded[2] = StringDecoder.decode("ScKit-9d812cb2aa2ca8c837d0cab6ea3bb03f81e9cb8ca8635e8a2e199c1e667936f4");
        decoded[5] = StringDecoder.decode("ScKit-8f2965360f1baed473f9171d106c013d");
        decoded[4] = StringDecoder.decode("ScKit-53c3870475ce661351f9bb915fbee7ef");
        decoded[15] = StringDecoder.decode("ScKit-c81776b7c7c7a47ba72158236bd2ff2c7cf41b734b71cc317c3a369c286f74df");
        decoded[11] = StringDecoder.decode("ScKit-574cf932b97205371ce490a5cc632b7db0848ff15c430926792af75c9b32bd1c");
        decoded[10] = StringDecoder.decode("ScKit-fd7543771e6f1e6ab55106d9ce0a676b");
        decoded[8] = StringDecoder.decode("ScKit-6b54b50a727cbd76b02ec7d44235d2f7");
        decoded[6] = StringDecoder.decode("ScKit-cca23725aec136d38cc1c22b989d156e");
        decoded[1] = StringDecoder.decode("ScKit-d0671dd08f08e6540fe447ef99d672b8");
        decoded[13] = StringDecoder.decode("ScKit-514f0f5b931d39e7ab938e32d787609c");
        a1.decodedStrings = decoded;
        a = new Logger2(Array.get(a1.decodedStrings, 0).toString());
    }

    /**
     * Starts with an empty session map and a new unlocked g. The four arguments are stored as
     * given.
     */
    public a1(DiskCache fileStore, Provider2<CacheResult> downloadServiceProvider, ProgressTracker notifier, Provider2<Executor> executorProvider) {
        super();
        this.f = new HashMap<>();
        this.g = new ReentrantLock();
        this.b = fileStore;
        this.c_4 = downloadServiceProvider;
        this.d = notifier;
        this.e = executorProvider;
    }

    /**
     * Only the first name in the list is used. A missing or empty list throws SdkException.
     */
    public static String s(Bundle bundle) {
        ArrayList<String> packNames = bundle.getStringArrayList(Array.get(a1.decodedStrings, 1).toString());
        if(packNames != null && !packNames.isEmpty()) {
            return packNames.get(0);
        }

        throw new SdkException(Array.get(a1.decodedStrings, 2).toString());
    }

    /**
     * A null list becomes an empty list, so the for-each loops in k simply run zero times when a
     * key is missing from the Bundle. A non-null list is returned unchanged.
     */
    public static <T> List<T> t(List<T> packStates) {
        if(packStates == null) {
            return Collections.emptyList();
        }

        return packStates;
    }

    public final void a() {
        this.g.lock();
    }

    /**
     * ReentrantLock.unlock throws IllegalMonitorStateException when the calling thread does not
     * hold the lock, so each b() needs an earlier a() on the same thread.
     */
    public final void b() {
        this.g.unlock();
    }

    /**
     * Returns the live map rather than a copy, so changes made through it show up in f.
     */
    public final Map<Integer, CacheSlot> c() {
        return this.f;
    }

    /**
     * d and e both run a ServiceBundleTask under the lock and unbox its Boolean result. They
     * differ only in which ServiceBundleTask constructor they use.
     */
    public final boolean d(Bundle dir) {
        return ((Boolean) this.q(new ServiceBundleTask(this, dir, null))).booleanValue();
    }

    public final boolean e(Bundle dir) {
        return ((Boolean) this.q(new ServiceBundleTask(this, dir))).booleanValue();
    }

    /**
     * Runs a NotifyTask under the lock, and any result it returns is ignored.
     */
    public final void f(String packName, int versionCode, long versionName) {
        this.q(new NotifyTask(this, packName, versionCode, versionName));
    }

    /**
     * Runs a SessionTask under the lock. o does the same with the three-argument constructor.
     */
    public final void g(int id) {
        this.q(new SessionTask(this, id));
    }

    /**
     * Looks up one session per name through p, under the lock, and returns a status for each name.
     * For example, with names [x, y], where x has no session and y is in a primary state, the
     * result is {x: 8, y: 6}: y is set to 6, a PackStateRunnable is submitted and its progress is
     * reset. A session that is not in a primary state reports its current status unchanged.
     */
    public final Map h(List packNames) {
        Map<String, CacheSlot> sessionsByPack = this.p(packNames);
        Map statusByPack = new HashMap();
        for(String packName : (List<String>) packNames) {
            CacheSlot session = sessionsByPack.get(packName);
            int status;
            if(session == null) {
                // Packs without a session get status 8.
                status = 8;
            }
            else {
                // The status is set to 6 before the task is submitted. It stays 6 even if SdkException
                // is thrown afterwards, and the map then reports it.
                if(FileDigest.isPrimaryState(session.packState.status)) {
                    try {
                        session.packState.status = 6;
                        this.e.get().execute(new PackStateRunnable(this, session));
                        this.d.reset(packName);
                    }
                    catch(SdkException exception) {
                        // The SdkException is reported with the session id and pack name and then
                        // dropped, so one pack's failure does not stop the loop.
                        Object[] args = new Object[]{session.sessionId, packName};
                        a1.a.logError(Array.get(a1.decodedStrings, 3).toString(), args);
                    }
                }

                status = session.packState.status;
            }

            statusByPack.put(packName, status);
        }

        return statusByPack;
    }

    /**
     * Keeps, for each requested name, the session with the highest id. If sessions 3 and 7 both
     * belong to x, 3 is stored first because -1 < 3, and then 7 replaces it because 3 < 7. If 7
     * comes first, 3 is skipped because 7 >= 3. Names that match no session are left out of the
     * result.
     */
    public final Map i(List packNames) {
        Map latest = new HashMap();
        Iterator<CacheSlot> iterator = this.f.values().iterator();
        while(iterator.hasNext()) {
            CacheSlot session = iterator.next();
            String packName = session.packState.packName;
            if(!packNames.contains(packName)) {
                continue;
            }

            CacheSlot current = (CacheSlot) latest.get(packName);
            if(((current == null ? -1 : current.sessionId)) >= session.sessionId) {
                continue;
            }

            latest.put(packName, session);
        }

        return latest;
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so a Bundle without a session id, or with an
     * id that is not in f, yields true. A stored status of 6 yields false before the pack name is
     * read. Otherwise the result is true unless FileDigest rejects the change from the stored
     * status to the Bundle's status. Through s, a missing pack list can throw SdkException.
     */
    public final Boolean j(Bundle dir) {
        int sessionId = dir.getInt(Array.get(a1.decodedStrings, 4).toString());
        if(sessionId == 0) {
            return Boolean.valueOf(true);
        }

        if(!this.f.containsKey(Integer.valueOf(sessionId))) {
            return Boolean.valueOf(true);
        }

        CacheSlot session = this.f.get(Integer.valueOf(sessionId));
        int status = session.packState.status;
        if(status == 6) {
            return Boolean.valueOf(false);
        }

        String packName = a1.s(dir);
        int newStatus = dir.getInt(Joiner.joinPair(Array.get(a1.decodedStrings, 5).toString(), packName));
        if(!FileDigest.isInvalidTransition(status, newStatus)) {
            return Boolean.valueOf(true);
        }

        return Boolean.valueOf(false);
    }

    /**
     * Returns false only when the session id is 0 or missing. Any other path returns true unless
     * an exception is thrown. A known session is updated in place, and an unknown id adds a new
     * CacheSlot to f.
     */
    public final Boolean k(Bundle bundle) {
        int sessionId = bundle.getInt(Array.get(a1.decodedStrings, 4).toString());
        if(sessionId == 0) {
            return Boolean.valueOf(false);
        }

        boolean known = this.f.containsKey(Integer.valueOf(sessionId));
        String chunkKey = Array.get(a1.decodedStrings, 6).toString();
        String statusKey = Array.get(a1.decodedStrings, 5).toString();
        if(known) {
            // r cannot throw here, because containsKey has just confirmed the id.
            CacheSlot session = this.r(sessionId);
            int newStatus = bundle.getInt(Joiner.joinPair(statusKey, session.packState.packName));
            // The stored status is kept. Depending on it (4, 5 or 6), the matching CacheResult call is
            // made again.
            if(FileDigest.isInvalidTransition(session.packState.status, newStatus)) {
                a1.a.logInfo(Array.get(a1.decodedStrings, 7).toString(), new Object[]{Integer.valueOf(sessionId), Integer.valueOf(session.packState.status)});
                CacheEntry entry = session.packState;
                String packName = entry.packName;
                int status = entry.status;
                if(status == 4) {
                    this.c_4.get().cancelTransfer(sessionId, packName);
                }
                else if(status == 5) {
                    this.c_4.get().deleteSession(sessionId);
                }
                else if(status == 6) {
                    this.c_4.get().removePacks(Arrays.asList(new String[]{packName}));
                }
            }
            else {
                // The new status is stored before g(sessionId) runs or d is reset.
                session.packState.status = newStatus;
                if(FileDigest.isSecondaryState(newStatus)) {
                    this.g(sessionId);
                    this.d.reset(session.packState.packName);
                }
                else {
                    // Mark the chunks whose intents carry data.
                    for(CacheRecord record : session.packState.files) {
                        // In this branch a chunk flag is only ever set to true, never cleared. A
                        // record with no intents under its key keeps its flags as they are.
                        ArrayList intents = bundle.getParcelableArrayList(Joiner.joinTriple(chunkKey, session.packState.packName, record.fileId));
                        if(intents != null) {
                            // Intent i sets flag i. record.chunks needs at least as many entries as
                            // there are intents.
                            for(int i = 0; i < intents.size(); ++i) {
                                // A flag is set only when the Intent is present and also carries
                                // data. By contrast, the new-session branch counts any non-null
                                // Intent as present.
                                if(intents.get(i) != null && ((Intent) intents.get(i)).getData() != null) {
                                    record.chunks.get(i).ready = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            // Unknown session: build it from the bundle.
            String packName = a1.s(bundle);
            // Size, status, length and chunk names are read under the key prefix joined with the
            // pack name. Bundle.getLong and getInt give 0 for an absent key.
            long size = bundle.getLong(Joiner.joinPair(Array.get(a1.decodedStrings, 8).toString(), packName));
            int status = bundle.getInt(Joiner.joinPair(statusKey, packName));
            long length = bundle.getLong(Joiner.joinPair(Array.get(a1.decodedStrings, 9).toString(), packName));
            ArrayList<String> chunkNames = bundle.getStringArrayList(Joiner.joinPair(Array.get(a1.decodedStrings, 10).toString(), packName));
            List<CacheRecord> records = new ArrayList<>();
            for(String chunkName : a1.t(chunkNames)) {
                ArrayList intents = bundle.getParcelableArrayList(Joiner.joinTriple(chunkKey, packName, chunkName));
                List<Flag> flags = new ArrayList<>();
                // One Flag is made per list entry, in order, so flag i matches intent i. A null
                // entry still adds a Flag, marked as not present.
                for(Iterator iterator = a1.t(intents).iterator(); iterator.hasNext();) {
                    Intent intent = (Intent) iterator.next();
                    boolean present = intent != null;
                    flags.add(new Flag(present));
                }

                String detail = bundle.getString(Joiner.joinTriple(Array.get(a1.decodedStrings, 11).toString(), packName, chunkName));
                long chunkSize = bundle.getLong(Joiner.joinTriple(Array.get(a1.decodedStrings, 12).toString(), packName, chunkName));
                int secondaryCode = bundle.getInt(Joiner.joinTriple(Array.get(a1.decodedStrings, 13).toString(), packName, chunkName), 0);
                CacheRecord record;
                // A non-zero secondary code wins and the primary code is left at 0. The primary
                // code is read only when the secondary code is 0 or absent, so at most one of the
                // two is non-zero.
                if(secondaryCode != 0) {
                    record = new CacheRecord(chunkName, detail, chunkSize, flags, 0, secondaryCode);
                }
                else {
                    int primaryCode = bundle.getInt(Joiner.joinTriple(Array.get(a1.decodedStrings, 14).toString(), packName, chunkName), 0);
                    record = new CacheRecord(chunkName, detail, chunkSize, flags, primaryCode, 0);
                }

                records.add(record);
            }

            CacheEntry entry = new CacheEntry(packName, size, status, length, records);
            // The pack version is read from a key without a pack-name suffix. The new slot goes
            // into f under its id, which the known check above showed was absent.
            CacheSlot session = new CacheSlot(sessionId, bundle.getInt(Array.get(a1.decodedStrings, 15).toString()), entry);
            this.f.put(Integer.valueOf(sessionId), session);
        }

        return Boolean.valueOf(true);
    }

    /**
     * Uses the version values passed in by the caller, whereas n uses the values stored in the
     * session.
     */
    public final void l(String packName, int versionCode, long versionName) {
        CacheSlot session = this.p(Arrays.asList(new String[]{packName})).get(packName);
        if(session == null || FileDigest.isSecondaryState(session.packState.status)) {
            // The warning does not return early. deleteVersionDir still runs, and then status 4 is
            // written.
            a1.a.logWarning(String.format(Array.get(a1.decodedStrings, 16).toString(), new Object[]{packName}));
        }

        this.b.deleteVersionDir(packName, versionCode, versionName);
        session.packState.status = 4;
    }

    public final void m(int id) {
        // r throws SdkException for an unknown id, so only existing sessions get status 5.
        this.r(id).packState.status = 5;
    }

    /**
     * Deletes using the session's own packVersion and the entry's packTimestamp, not values
     * supplied by the caller.
     */
    public final void n(int id) {
        CacheSlot session = this.r(id);
        // FileDigest.isSecondaryState must hold for the current status. Otherwise SdkException is thrown and nothing is written.
        if(!FileDigest.isSecondaryState(session.packState.status)) {
            String message = String.format(Array.get(a1.decodedStrings, 17).toString(), new Object[]{Integer.valueOf(id)});
            throw new SdkException(message, id);
        }

        CacheEntry entry = session.packState;
        // deleteVersionDir always runs first. deleteEntryDir runs after it only for status 5 or 6.
        this.b.deleteVersionDir(entry.packName, session.packVersion, entry.packTimestamp);
        int status = entry.status;
        if(status != 5) {
            if(status != 6) {
                return;
            }
        }

        this.b.deleteEntryDir(entry.packName, session.packVersion, entry.packTimestamp);
    }

    public final void o(int id) {
        this.q(new SessionTask(this, id, null));
    }

    /**
     * Runs a PackListTask under the lock. Its result is cast unchecked to a map from pack name to
     * CacheSlot, which h and l then index by name.
     */
    public final Map<String, CacheSlot> p(List<String> packNames) {
        return (Map) this.q(new PackListTask(this, packNames, null));
    }

    /**
     * Every LockedTask runs while holding g. g is a ReentrantLock, so an operation that calls q again on
     * the same thread does not block itself.
     */
    public final <T> T q(LockedTask<T> operation) {
        try {
            // The finally block releases g whether call() returns or throws, so an SdkException
            // raised inside a task does not leave the lock held.
            this.a();
            return operation.call();
        }
        finally {
            this.b();
        }
    }

    /**
     * This never returns null. An unknown id throws SdkException carrying that id.
     */
    public final CacheSlot r(int id) {
        CacheSlot session = this.f.get(Integer.valueOf(id));
        if(session == null) {
            // The exception carries the id both in the formatted message and as its own argument.
            String message = String.format(Array.get(a1.decodedStrings, 18).toString(), new Object[]{Integer.valueOf(id)});
            throw new SdkException(message, id);
        }

        return session;
    }
}
