/*
 * Opens the cache SQLite database for a DatabaseSession and wraps the framework's open with a time
 * gate and a single recovery attempt. getWritableDatabase first asks the session's ElapsedTimer
 * whether an open may be tried. If it may, it delegates to SQLiteOpenHelper. On a SQLiteException
 * it stamps the timer, deletes the database file and retries once, resetting the timer only when
 * the retry succeeds. The framework then drives the callbacks: onCreate for a file with no schema
 * version, and onOpen after each successful open to run the per-table schema calls. Every file
 * name, log message and table argument is read by position from one static string table, so those
 * indices are a contract shared by all the methods.
 */
package app.analytics.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * SQLiteOpenHelper for the cache database, owned by a DatabaseSession. It keeps one file across
 * opens, deletes and recreates that file once if opening fails, and checks every table each time
 * the file is opened.
 */
public final class CacheDatabaseHelper extends SQLiteOpenHelper {

  /**
   * The session that built this helper. Every method reaches the logger, context and flags through
   * its appComponent, and it is passed to DatabaseSession.getCache to fetch the timer that gates
   * opening.
   */
  public final DatabaseSession owner;

  /**
   * Only stores the owner. SQLiteOpenHelper does not open or create the file in its constructor,
   * so nothing touches disk until the first getWritableDatabase call.
   */
  public CacheDatabaseHelper(DatabaseSession owner, Context context, String dbName) {
    // Version 1 with a null cursor factory. The name is stringTable[0], the same entry
    // getWritableDatabase later resolves through getDatabasePath when it deletes the file, so the
    // two stay pointed at one file.
    super(context, (String) Array.get(stringTable, 0), null, 1);
    this.owner = owner;
  }

  /**
   * There are four outcomes. If the timer does not report expired, a SQLiteException carrying
   * stringTable[4] is thrown without touching the file. If the first open succeeds, its database
   * is returned. If it fails, the file is deleted and a second open returns a fresh database. If
   * the second open also fails, its exception propagates. The first failure's exception is never
   * rethrown; it is only logged by message and replaced by the retry's outcome.
   */
  @Override // android.database.sqlite.SQLiteOpenHelper
  public final SQLiteDatabase getWritableDatabase() {
    // Read through DatabaseSession on each call rather than kept in a field.
    ElapsedTimer cacheUsageTimer = DatabaseSession.getCache(owner);
    this.owner.appComponent.getFlags();
    // 3600000L is 60 × 60 × 1000. An open is attempted only when isExpired returns true for that
    // span; otherwise control falls to the else branch at the bottom, which throws.
    if (cacheUsageTimer.isExpired(3600000L)) {
      // Only SQLiteException is caught. Any other runtime exception from the framework propagates
      // directly and never reaches the delete-and-retry path.
      try {
        return super.getWritableDatabase();
      } catch (SQLiteException e) {
        // Opening failed: delete the database file and try once more with a fresh one
        DatabaseSession.getCache(owner).recordNow();
        // Logs the fixed message stringTable[1] through the error logger before the file is
        // removed. The caught exception e is not handed to the logger.
        owner.appComponent.getLogger().getErrorLogger().logMessage((String) Array.get(stringTable, 1));
        this.owner.appComponent.getFlags();
        // This must be the same entry the constructor passed to super. If the two differed, the
        // delete would hit another path and the retry would reopen the same failing file.
        String dbName = (String) Array.get(stringTable, 0);
        // File.delete returns false when nothing was removed, either because removal failed or
        // because no file existed. That case is only logged, with the name as the argument, and
        // the retry below still runs.
        if (!owner.appComponent.getContext().getDatabasePath(dbName).delete()) {
          owner.appComponent.getLogger().getErrorLogger().logWithArg((String) Array.get(stringTable, 2), dbName);
        }
        try {
          // When the delete succeeded, the framework finds schema version 0 and calls onCreate and
          // then onOpen. The recreated file therefore goes through the same checks as any other
          // open.
          SQLiteDatabase writeableDatabase = super.getWritableDatabase();
          // reset runs only after the retry returns. If the retry throws, the recordNow stamp
          // taken above stays in place for the next isExpired check.
          DatabaseSession.getCache(owner).reset();
          return writeableDatabase;
        } catch (SQLiteException e2) {
          // Logs stringTable[3] with the exception as its argument, then rethrows the same object.
          // Callers see the second failure, not the first.
          owner.appComponent.getLogger().getErrorLogger().logWithArg((String) Array.get(stringTable, 3), e2);
          throw e2;
        }
      }
    } else throw new SQLiteException((String) Array.get(stringTable, 4));
  }

  /**
   * Called by SQLiteOpenHelper on each successful open, after onCreate or onUpgrade when those
   * run. Each call passes the logger, the database and three consecutive stringTable entries,
   * starting at 5, 6, 7 and stepping by three up to 44, 45, 46. It also passes a column set from
   * DatabaseSession, or null; six of the fourteen calls pass null. Adding a table means appending
   * three entries to stringTable and one call here, keeping the index triples in step.
   */
  @Override // android.database.sqlite.SQLiteOpenHelper
  public final void onOpen(SQLiteDatabase db) {
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 5), (String) Array.get(stringTable, 6), (String) Array.get(stringTable, 7), DatabaseSession.getColumnsD());
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 8), (String) Array.get(stringTable, 9), (String) Array.get(stringTable, 10), null);
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 11), (String) Array.get(stringTable, 12), (String) Array.get(stringTable, 13), DatabaseSession.getColumnsE());
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 14), (String) Array.get(stringTable, 15), (String) Array.get(stringTable, 16), DatabaseSession.getColumnsF());
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 17), (String) Array.get(stringTable, 18), (String) Array.get(stringTable, 19), DatabaseSession.getColumnsH());
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 20), (String) Array.get(stringTable, 21), (String) Array.get(stringTable, 22), null);
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 23), (String) Array.get(stringTable, 24), (String) Array.get(stringTable, 25), DatabaseSession.getColumnsG());
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 26), (String) Array.get(stringTable, 27), (String) Array.get(stringTable, 28), DatabaseSession.getColumnsI());
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 29), (String) Array.get(stringTable, 30), (String) Array.get(stringTable, 31), DatabaseSession.getColumnsJ());
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 32), (String) Array.get(stringTable, 33), (String) Array.get(stringTable, 34), null);
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 35), (String) Array.get(stringTable, 36), (String) Array.get(stringTable, 37), DatabaseSession.getColumnsK());
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 38), (String) Array.get(stringTable, 39), (String) Array.get(stringTable, 40), null);
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 41), (String) Array.get(stringTable, 42), (String) Array.get(stringTable, 43), null);
    SqliteSchemaHelper.validateTableSchema(owner.appComponent.getLogger(), db, (String) Array.get(stringTable, 44), (String) Array.get(stringTable, 45), (String) Array.get(stringTable, 46), null);
  }

  /**
   * Runs only when the framework finds no schema version, which means a new file, including one
   * recreated by the retry in getWritableDatabase. It issues no table statements itself; the
   * per-table calls in onOpen follow during the same open.
   */
  @Override // android.database.sqlite.SQLiteOpenHelper
  public final void onCreate(SQLiteDatabase db) {
    SqliteSchemaHelper.restrictDatabaseFile(owner.appComponent.getLogger(), db);
  }

  /**
   * Empty body. The version is fixed at 1 in the constructor, so a file at a lower version is
   * opened with its schema left as is, and the framework then records the new version.
   */
  @Override // android.database.sqlite.SQLiteOpenHelper
  public final void onUpgrade(SQLiteDatabase db, int k, int i) {}

  /**
   * Empty override. The SQLiteOpenHelper default throws SQLiteException on downgrade, which would
   * send getWritableDatabase into its delete-and-retry path; with this override, a file at a
   * higher version opens as is.
   */
  @Override // android.database.sqlite.SQLiteOpenHelper
  public final void onDowngrade(SQLiteDatabase db, int k, int i) {}

  /**
   * Decoded once at class initialization, before any constructor runs, so the super call can
   * already read index 0. Roles by use: 0 is the database file name, 1 to 3 are error-log
   * messages, 4 is the gate exception's message, and 5 through 46 are the fourteen triples for
   * onOpen. Lookups are positional, so inserting an entry shifts every later index.
   */
  private static String[] stringTable = new String[]{StringDecoder.decode("ScKit-68a8df28e30aaa204153dc7a457619183e25630f50f18e5a89649c95282295ee"),
      StringDecoder.decode("ScKit-f7ddd6e2f80d413076ea3c9cbb2bc681b4add214a8cae0662f3421ba26f6f22a5d6714a0e5a7100fafeced485194c24d4f613e19cc3f82ad28c8d7175b58d652"),
      StringDecoder.decode("ScKit-b431b117f036d686beae49a750d5edea0b54002bc03b566a18c899220813eaff143d99979e561a078024b87eb82ecfe7"),
      StringDecoder.decode("ScKit-1a3c369f4f912b49ceace1a3c8440d384d193350514a39ee6eb60a3ccdce27c6d9c21d52a582824a3bd58083ecc2ee5e"),
      StringDecoder.decode("ScKit-be0131620412d1cb5855c1e6cc39eb95ffb898dd64cc02d61a11ada74fc1b7b8"),
      StringDecoder.decode("ScKit-1c7db7b17e2ff6ed511490bec1e46cd3"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c0da3fb3f75e46eb458fd17c9801f494560bed9108ae320ba476472841b8ade8ea2efd3c44e48e38252da82d3fe3d45549e48b0fc3dddf017fcebfbd88cc2e950f4f48878ccfa6eef074b6cbe623cd0dbe567b894910de13983ae657463b9c26a6ef712be538c274f75ff2a893ba06ee7e570d9ae596c261765897b9f3c9618bd20d85b5246ae27c2228da7ce8b74dbb0f8d715d654fb78a41bc65c153e363b83b47c7b4e67026ebb9bdce8c52b4135d4c11830c500b96b292bb08e1556e2aa0770ad6a46653d30fc646ecb6ff445d21a"),
      StringDecoder.decode("ScKit-f3cf649cdbedddf2352e53dc0225623cd97f2803e6b7086e26b61034a674c89cd9ac3bed043997a55da6aaa3b8a40ebe3b445b70187d7e216f4595199e7aff5179190bfba14833d79e4567f995367af2"),
      StringDecoder.decode("ScKit-9e4f60e851d88bcf5f58b6abcff99f666026cd9e0e6fa473d2ee20074159f1de"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c3c333551b99db43ebde863fb39f1cacd7766a20886567a7609b6f70ef845792560bed9108ae320ba476472841b8ade8eed7908b18b9deee192a70d3c71c0ea304478bd1d1dc6a315906f02f826297e4fb8e883b9b8ebcb7e2b96a89d02f3366f0452128f67847056dfef3e6fda93279f52dbb894839eb413f1de83db521bf56f2343c64fd3251a937113859ae79360d7b0bb8edadab3f5cf01524b22270072b8d0e96b446f828610c61c7c89c635993800927053e1ba681c301436f4a7d2dceb50bc30eecb64572790532eae4bd04d37973694ce60994a7c8fcc6f9c4a795128322c0aa8a8ce5005e630be56889d2f112e2c9e9345b5636867cc26152e0b6bf5820b7e08b33b820f36ab56f4264dfd2effaeb7dd7da885ef8d990adde36cf5abd7874adb1ced9b405e7392064834c50c923634708d4b1897687f35e6e7e1772e39209cc2f8e00989b8943e64fedc56d1322c0aa8a8ce5005e630be56889d2f116fd00b9e7637c215bf657bc985d54207c0ec6def985c9c7c8b2ab30f0d8872fb35b4148b5a93eba0b18b6d5ab234fc4d3e40fa1dbad91128539b1081ac9f4f03"),
      StringDecoder.decode("ScKit-3ac65e169880e36cd7262852e65943140781c7eb2377c3b857d8f94e97257cae2265e0d818748b5f99ada808d0f318268a771ed9df83ea5d568cfed8e4a884195d8c7825d95ca1c68edafc318e61369fa62da153e94c9f3da5dac76b4b62ded1842792146ba0f96abc72ff3ec87566d7842792146ba0f96abc72ff3ec87566d74c6cff86c7cbc0b0ac10ef2860335329f7d5643fb596b41feb4748ae98976df0b3f593f02b02e1805efcee5080b2c03a"),
      StringDecoder.decode("ScKit-6d081c77c560beb352ba4813894890c9"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c804888e9a2633b7bbc4323c889c2ad465e3c5d1977c3e2a3d453824d02ccec023ee1a524a94f56d37213235857da4962d7bdb51057683b5d68d18f2e4bc5bb3be85d12411ef4ab88962a6299334758c2da81c7a52502d46aae13483e2eb9b797b9f56232c923d016916d136d8db7cb6af37f76a87d2ac1d53129e00693a9144bc11830c500b96b292bb08e1556e2aa0770ad6a46653d30fc646ecb6ff445d21a"),
      StringDecoder.decode("ScKit-40883de012ee250d8d8ce0883537ada8432e832e064b078741834e8f2b451482"),
      StringDecoder.decode("ScKit-2a01e48c58d5cb708819395b14552239"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9cfd2324ec1e8df299d3f7965b4f18365667d48e958ebe63b3875f43f20781ca431738e79f72f53cfaa6c91c8b1ca6ae41665e4fae4bc652f6c7f85ae1aef33f0f19af553ea86ca5c8f80965e97d9c117c858e82f850a8c760affbd72ce682a7cb34700af2eef976937a8248e6ce0caf8efcfc0d671ea81f7912e38357984ab71f923634708d4b1897687f35e6e7e1772e8702a32957df9821ff9da2fc35a6274136d6bb0015db82c9d0aa9ce3468cb97c251fc44575a21600ef6088623097b1de0c31d1493a2c6f6f92a90e8847d5220cff9b59c7e32eb5906cad5d579525ad57"),
      StringDecoder.decode("ScKit-f0658379114c878221bd9645ced64f6c8a64f2929aa6271d9746e98b11ab9bc9ad578d8cf5b347f9457a1866b340794f68a2f3703a0dde123c8d544353519fe7d4937f495d6c1bce3e3057acb31fcab1f2632597ec92512ccc4f307a6229b87d3306a7ff422dc845583731d31384bb2a"),
      StringDecoder.decode("ScKit-ae99af27f45bd8a4522c9f8d2d3fc18a"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c3615466369f88bb0095906fbedc864d241dc0127e7c5d683a54226d1298bf7d5fb2d539d729c23faf66000969062448c1154e224cc33d7032ee351462a32b18f09248f0107afbdd26fcff5977461234fa3d02d56c123b50b534464522438ddb36e9db4997d51e4dbe1f1a6d4d5c649a3"),
      StringDecoder.decode("ScKit-7a77ef234298990dc30a101cd4dd319e5eeaba1768fb4c3b2006c8a13ea802347cf41b734b71cc317c3a369c286f74df"),
      StringDecoder.decode("ScKit-97ced008001fd3c0c607c147251941d2f2c69841aaa8ce2d7085ab17f7613b79"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9cae857238a51293a06c4be437b0a3a7d2ea9bde513448b4024cc9be26d6e4bdd689f62783654b28ade6b7498894f7f1aa78df8a1ac0348bebe436be7c23e8df08ac98f7c0780007bd265d084d7950d65a5da1adb4b4adb2ac1e214f77f2b9859bc923dadfd29ab4994c9b9ce2b4a0ae3e10c1ae5af6d8a5fcd8ff4c978bea431a393c104f1a43ca35cff39288b0f35350aad531eade88f215510fdac8973774b6f8e5d61818066b7775018513469c7acd"),
      StringDecoder.decode("ScKit-afd1244bd65ec66f540956cd59fe443ce82dac867e0bdf7f95ce66bee75eea5710b9ae130886c8921f80f569251038d7"),
      StringDecoder.decode("ScKit-a139af8ccc88144f73110d273a5e590f"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9cae857238a51293a06c4be437b0a3a7d2bf2ee718f3409664ff14c4f70cfc639e1b7d4a6331a5501ee1530e099d9338b3cc8a721d4190678060773867d16d1b0402b434df153ea2b51f1a487d1335fb445da1adb4b4adb2ac1e214f77f2b9859b015f0d8e488293ad17f00f229bff6cd5ea90040d94867feaaef4814439c2bd72b32edf24c9004a0e9f35b23b5310f25ebd8f9c40e327dead4a5a16fc9e6ca42c"),
      StringDecoder.decode("ScKit-c7d8bac2c5d8e0b10ba33c84dd6a73981867d313e744a32165105739e706c35153b5e390e740c5c8f0a209fc27b939c3"),
      StringDecoder.decode("ScKit-fc0516cd7b93e7c44c00a434ac8aac10"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c0da3fb3f75e46eb458fd17c9801f494505f7aa28f6fe7aa55aae98637e3648caa4bf2730bcee1b9358035a0bc75be5efde0a2b4a28e9fd06c24af72c41b0fd8345a68bfbf51e445aaeee915212f95a81284479a273b9a6b3fdc4d06df9d6854d650778f717617f609cabbd1f2d854d2dad60ebcee7f5b7cd3cc0405b97de1503b32edf24c9004a0e9f35b23b5310f25ea9886288c6a75eb4950aceacfb4865d5f6f74a17268e68ede522128ba8b431d013f0fe2f44980b33f6adbc0d36350a65540ee852f91bc71aa9ee4ad7e8475d385968af9fba3e4801aec54a2a5d822f1b"),
      StringDecoder.decode("ScKit-a2b89f758b5c047f16e53b2fc00bde49dcbd4811fdcf929485d8b6cca3f3a10d17194c25a2ae427da6f67e67c63b8217"),
      StringDecoder.decode("ScKit-69a28f00ef0a86eb6847f467895fc4047cf41b734b71cc317c3a369c286f74df"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9ce642f6d87377af69c2e3c9c71959005bc0ec7b7b57f962b28112e4bb583bc0364a4a8c66591492fa7682b815eeb5c4c458d4bd0f37f2efa5d7671cfa80738b51322c0aa8a8ce5005e630be56889d2f1195c2925a521dd9cd884805ad85d446ecfae722f8039710927b695e982ada585d9272804a5679cc151274b98c6502157208ee839f148d89ef6eeb9620ffab79e7ee6fb12e6329dc9e975f5b8134f3ff990c31d1493a2c6f6f92a90e8847d5220c363bd233d72f8ef5daf24191fc969aca357afe8dd7280df84d2108b56c73522a59248e190af11b6846f8407b341a38af"),
      StringDecoder.decode("ScKit-a2b89f758b5c047f16e53b2fc00bde492fc88790c99acb14f0439e153f1b60936596f72ba643263023cfe84a124772c8"),
      StringDecoder.decode("ScKit-f198258bd3d0c1d597b2e2d7ce51c9d416b210d2523175d9a2e3b7ba4399cb05"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c60592cf22c5085124c1142e192f7747b79935d4d2037f6b2e949db60c24858f260bed9108ae320ba476472841b8ade8e43293dcd884e86ef94465a9a69d455c9da114c5a366aefd9bc3f2348c3dbf6717a0801c9accae60beb19dfdfaf4a5c0c6164d50b37369fe5e0c4d6dc4bb4cf926d463e3cc97215de30f9547a1c0142c48a068850c362fc0d905d72780c439af4fc6e1dabde611bce23ec6109c850b630"),
      StringDecoder.decode("ScKit-a2b89f758b5c047f16e53b2fc00bde49421405bac1bcf6af71a5c0f309a13a9602aaa75e9d1adf4405c147e221114e6e"),
      StringDecoder.decode("ScKit-9c1e2c53693bf1c16ce5ec890f276438"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c24194e9344fdbdfe0e3b89d5429b42f367d48e958ebe63b3875f43f20781ca43da6d3d1e6a91f33fa907faf24005103c458613a020b73111bad3bf4734d619257da071a53ac88a807e53746b5e8c0ddc84884438b6361d379c0d6f8d61aa8dc6fc6e1dabde611bce23ec6109c850b630"),
      StringDecoder.decode("ScKit-b19d1cf50709355062a42da2a8af502a076f6e34e312d9b15eebc0a8ac9e109b"),
      StringDecoder.decode("ScKit-263709067bedb6c7903d723e7447b0ed514861be684054b6e926097b13dbbefc"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9ca17613de1672639c7b7df0347516f1fd73b399a918d37c236b200ba3adc7da30da309caacec40b83ebe6e01409b942e0bd51fade39bb9c3859461025227a062496c6d7666b3ee983c6f0b14f05d4494ae79903c05041fca8f71e1467954fd949923634708d4b1897687f35e6e7e1772ef8507e485313e3d0fea8b1a59c6a19fb581df9b0ca33e7f053ef4e607963db9ef3d3f313c5d31a51b0c40ead0eb05d575968af9fba3e4801aec54a2a5d822f1b"),
      StringDecoder.decode("ScKit-8095b7445c717f0d931808dc90ede6e17aa4a4bb96bb64f8b276fec0fac9002b6e8c0097ffeb473cb6a8d19749dd5b7f"),
      StringDecoder.decode("ScKit-64bdaffe54b4a0c8519120c9d103fdeccac1977f46040b3fbaf37dc1a2cff63d"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c969c8c2c1ea95582d7482318b91c8c2622bdf48635e687f7cca7e3b4fc0286f067d48e958ebe63b3875f43f20781ca43c4e080f4d02f1228949c62110f6c6d7dd3d09a189873f4f119b140d1f7c5ff8032654f08f4dfdbd0682db88740bbb5185aacb27f9c3f86141df069af6ad824b4"),
      StringDecoder.decode("ScKit-53084ee67c031b276e83b2fc0fd344a6514861be684054b6e926097b13dbbefc"),
      StringDecoder.decode("ScKit-95a969359bb7e89877080c4f62a243d17cf41b734b71cc317c3a369c286f74df"),
      StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9ccbb8fe1d794f03a1e1144c582c70c71473d1bf12ed898e5175c02ba009c68e814a4a8c66591492fa7682b815eeb5c4c4c050af0746c33be8da745a8cd92416e6be285954a1a9e9eba3db8fe8c8464e2bdb357e201ba195e7a7e2dc5e80817531851dd3ab1310d20908c4cac566ac2bc0"),
      StringDecoder.decode("ScKit-f28c475795f9743dfebd9ccb6e0dc193f91dac9af9ce7d1b5a9096ceb9026ecd")};
}
