/*
 * Supplies an Optional FlagMap read from a text file in app storage, but only on builds whose
 * Build.TYPE and Build.TAGS match fixed decoded values; any other build gets an empty Optional
 * without touching disk. The lookup runs with StrictMode disk access relaxed and the earlier
 * policy restored afterwards. Each line becomes a config name, a URI-decoded flag name and a
 * URI-decoded value in a two-level map wrapped in FlagMap; read failures surface as
 * RuntimeException.
 */
package ads.internal;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

import app.strings.StringDecoder;

/**
 * Loads flags from a config file, producing a map from config names and flag names to values.
 */
public final class FlagFileLoader implements Provider<Optional<FlagMap>> {
  /**
   * Decoded once; get() uses slot 0 as log tag, 1 to 4 for the build checks, 5 and 6 for directory
   * and file name, 7 and 9 as log text, 8 as line separator and 10 as the load message.
   */
  private static String[] strings;
  /**
   * Kept as given; get() may swap its local copy for a device-protected context but never changes
   * this field.
   */
  public final Context b;

  static {
    String[] encoded = {"ScKit-b66a1a5020082b338935860d2b21811783a7bd2dc180ac4f467137b14b527e38",
        "ScKit-0f54c5ca5a46dac30629004e6823cc45", "ScKit-b85cef64ed37cb69f80a532ef16cf676",
        "ScKit-22acf1d0f9cd852a05a853648557b247", "ScKit-33d4b9eb2e91c9e370cc3fc658961444",
        "ScKit-47f2d2adec2ed1c2ae94885cbaa16b3acda0f6426a3a92a9f66074cc149e56c7",
        "ScKit-cec065bf0c8be2ffbbeb4967db058fc6", "ScKit-ef05c83d46ecff6c528ea5e3795d8ae4",
        "ScKit-b6d315da21f659091464fd940f906476", "ScKit-c091459faaaf9e8dec4eebfec9c865e1",
        "ScKit-921f9b6973f9548c478938ad5d3f9308"};
    // Slots are filled out of order, but all eleven are set before the array is stored.
    String[] decoded = new String[11];
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    decoded[10] = StringDecoder.decode(encoded[10]);
    decoded[7] = StringDecoder.decode(encoded[7]);
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[5] = StringDecoder.decode(encoded[5]);
    decoded[9] = StringDecoder.decode(encoded[9]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[8] = StringDecoder.decode(encoded[8]);
    decoded[6] = StringDecoder.decode(encoded[6]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    strings = decoded;
  }

  public FlagFileLoader(Context context) {
    this.b = context;
  }

  @Override
  public final Optional<FlagMap> get() {
    final String TAG = Array.get(strings, 0).toString();
    Context ctx = b;
    int unused = Flag2.NO_VALUE;

    String type = Build.TYPE;
    String tags = Build.TAGS;
    // A config file is looked up only when the build type matches strings[1] or strings[2] and the
    // tags contain strings[3] or strings[4]. Any other build returns an empty Optional.
    if ((type.equals(Array.get(strings, 1).toString())
            || type.equals(Array.get(strings, 2).toString())
            )
        && (tags.contains(Array.get(strings, 3).toString()) ||
            tags.contains(Array.get(strings, 4).toString()))
        ) {
      // When AndroidVersion.isAndroidNOrLater() holds and ctx is not already device-protected, the lookup uses the
      // device-protected storage context.
      if (AndroidVersion.isAndroidNOrLater() && !ctx.isDeviceProtectedStorage()) {
        ctx = ctx.createDeviceProtectedStorageContext();
      }
    } else {
      return Optional.absent();
    }

    // Disk access is allowed only for the file lookup. The policy captured here is restored in
    // finally, even if the lookup throws.
    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
    // Raw Optional holding the File, left absent whenever the lookup fails or the file does not
    // exist.
    Optional file;
    try {
      // Writes are relaxed too, since getDir creates the directory when it is missing.
      StrictMode.allowThreadDiskWrites();
      File candidate = null;
      // A RuntimeException from getDir is logged, and the lookup then behaves as if no file
      // exists.
      try {
        // Mode 0 is Context.MODE_PRIVATE; slot 5 names the directory and slot 6 the file inside
        // it.
        candidate =
            new File(ctx.getDir(Array.get(strings, 5).toString(), 0),
              Array.get(strings, 6).toString()
            );
      } catch (RuntimeException e) {
        Log.e(TAG, Array.get(strings, 7).toString(), e);
      }
      // A missing file is not an error: it leaves file absent, and get returns an empty Optional
      // at the end.
      if (candidate != null && candidate.exists()) {
        file = Optional.of(candidate);
      } else {
        file = Optional.absent();
      }
    } finally {
      StrictMode.setThreadPolicy(oldPolicy);
    }
    if (file.isPresent()) {
      File configFile = (File) file.get();

      FlagMap flagMap;
      try {
        BufferedReader reader = new BufferedReader(
            new InputStreamReader(new FileInputStream(configFile)));
        try {
          Map<String, Map<String, String>> configMap = new HashMap<>();
          Map<String, String> stringPool = new HashMap<>();
          String line;
          // With the separator written as S, the line cfgSflag%20aSx%3Dy yields config cfg, flag
          // name flag a and value x=y.
          while ((line = reader.readLine()) != null) {
            // With limit 3, everything after the second separator stays in parts[2], so values may
            // contain the separator. Shorter lines are logged and skipped.
            String[] parts = line.split(
              Array.get(strings, 8).toString(),
              3
            );
            // For example an empty line splits into a single part, so it is logged and skipped.
            if (parts.length != 3) {
              Log.e(TAG, Array.get(strings, 9).toString().concat(line));
              continue;
            }
            String configName = new String(parts[0]);
            // Only the flag name and value are URI-decoded; the config name is kept as written.
            String flagName = Uri.decode(new String(parts[1]));
            // The pool is keyed by the raw text, so repeated values reuse one decoded string.
            String value = stringPool.get(parts[2]);
            if (value == null) {
              String raw = new String(parts[2]);
              value = Uri.decode(raw);
               // Cache short values and values that needed no decoding.
               if (value.length() < 1024 || value == raw) {
                 // A decoded value of 2000 characters is pooled only if it is the very same object
                 // as raw, so otherwise each repeat of it is decoded again.
                 stringPool.put(raw, value);
               }
            }
            // A later line with the same config and flag name overwrites the earlier value.
            if (!configMap.containsKey(configName)) {
              configMap.put(configName, new HashMap<>());
            }
            // Flags with the same name under different config names are stored separately.
            configMap.get(configName).put(flagName, value);
          }
          // Logs once per successful load, after every line is read, with the file path appended.
          Log.i(TAG, Array.get(strings, 10).toString() + configFile);
          flagMap = new FlagMap(configMap);
        } catch (Throwable e) {
          // On any failure the reader is closed, and a close failure is attached through addSuppressed
          // before the original is rethrown.
          try {
            reader.close();
          } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
          }
          // The original failure propagates as is; only an IOException is wrapped by the outer
          // catch.
          throw e;
        }
        reader.close();
      } catch (IOException e) {
        // I/O failures, including those from close, surface as unchecked exceptions.
        throw new RuntimeException(e);
      }
      // flagMap is always set here, because every failure path above throws.
      return Optional.of(flagMap);
    }

    // Reached when the build matched but no config file was found.
    return Optional.absent();
  }
}
