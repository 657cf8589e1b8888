/*
 * Validates, normalizes and packages analytics data: event, parameter and user-property names are
 * checked for allowed characters, reserved prefixes and length, and values are coerced into the
 * few types a Bundle holds here (long, double, String, Bundle arrays). filterParams walks an
 * event's parameters, drops what fails and records only the first failure as an error code inside
 * the same bundle, recursing into nested bundles through checkParamValue and filterNestedBundle.
 * Every key, message and name is read by index from lookupStrings, which the static initializer
 * fills before any method can run. Instance methods reach config, loggers and the clock through
 * the inherited appComponent, and onBeforeStart seeds randomId for nextId.
 */
package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import ads.internal.AppIdFlags;
import ads.internal.BundleTransactable;
import ads.internal.ErrorEventFlags;

import app.common.AvailabilityChecker;
import app.packages.PackageHelperProvider;
import app.security.util.ListUtils;
import app.service.connection.Preconditions;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.x500.X500Principal;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import app.strings.StringDecoder;

public final class BundleFetcher extends Lifecycle {
   /**
    * Table of decoded strings read by position everywhere below; each index is fixed, so
    * reordering or resizing it changes every key, log message and name that reads it.
    */
   private static String[] lookupStrings;
   /**
    * Created on first use by getSecureRandom and reused afterwards.
    */
   public SecureRandom secureRandom;
   /**
    * Added to the fallback value in nextId, so two fallback calls whose Random seeds happen to
    * match still return different numbers.
    */
   public int nextIdCounter;
   /**
    * Cached service version from getApkVersion; null means it has not been computed yet for this
    * instance.
    */
   public Integer apkVersion = null;
   /**
    * Holds the next sequential id; 0 means unseeded, which sends nextId down its random fallback
    * path until onBeforeStart stores a seed.
    */
   public final AtomicLong randomId = new AtomicLong(0L);
   /**
    * One-element array holding the string at index 3, the same string putCountIfUnset uses as the
    * error-code key; isNotPrimary compares against it.
    */
   public static final String[] primaryHash;
   /**
    * The three strings at indices 0 to 2, which isAllowedName refuses as the start of any name.
    */
   public static final String[] reservedPrefixes;
   public static final int ZERO;

   static {
      ZERO = 0;
      // Entry i decodes into decoded[i], so both arrays must keep the same length and order.
      String[] encoded = new String[]{
         "ScKit-0f4375c8cb028b5468418a59a05f1f75",
         "ScKit-52e29a1afb3aade3d9d268a55bd5cb04",
         "ScKit-8adba64607f726fc61a3857d91778169",
         "ScKit-1424ce90703b91eb8ae052f551d1ffd1",
         "ScKit-793cec4539d6935ecfbacbecb5fe13ca",
         "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a9cbe0c9bf97e5201f1ba43c0fdcb2504471e484a680d7315a71800b903fab27b",
         "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a9cbe0c9bf97e5201f1ba43c0fdcb250478f2af9870acf81879e93f17a1bb76ee",
         "ScKit-5f38ac1cf4979d51b20d2b94307b296a",
         "ScKit-672540a1aae481646434ff9cbfc9f405",
         "ScKit-fc85b0d4f8f7b1fff00b4c779ff4ead7",
         "ScKit-c45f8a874169e3027d2d53501c277dad1fbfb9ee356c72249746e689e5d3dbe7",
         "ScKit-5f958d8cdb78474451eda6e028919dcf",
         "ScKit-6c6d28c4a8903bf3b6285b049bf9a3ee",
         "ScKit-2265e0d818748b5f99ada808d0f318263bd11c5b394cab2810c5684ff09ef45a",
         "ScKit-5fc0ad90a039a899fe9e569ce99269205f958d8cdb78474451eda6e028919dcf",
         "ScKit-5fc0ad90a039a899fe9e569ce9926920b1e2b122424606dbdf791dc83b8c24d0",
         "ScKit-06ed874d3559a2b68cf023abfad2b168",
         "ScKit-33e11d4f85e0b7f6fb223cb8e6f9594e5f958d8cdb78474451eda6e028919dcf",
         "ScKit-33e11d4f85e0b7f6fb223cb8e6f9594eb1e2b122424606dbdf791dc83b8c24d0",
         "ScKit-7ab652240d5a4d3271cc3ac51ed0e1bc79190bfba14833d79e4567f995367af2",
         "ScKit-ad0ad075f851799c43d6245f00b76fb1",
         "ScKit-b5fd7d0b5a61334bd059327c468354793bd11c5b394cab2810c5684ff09ef45a",
         "ScKit-be76bf1bd4589e248616b92dc1961be1cac1977f46040b3fbaf37dc1a2cff63d",
         "ScKit-e410b0bcd0f03678dd420bb32fbaaca981a59e8f84dc2a4fc98edcfd7f69694fac426d4d98b10b55c23ec489b6c57243",
         "ScKit-b93a85c98fa834e41359bf77a9211cd8",
         "ScKit-f25af647070a079166451c177e460e23",
         "ScKit-cff46eea224d1710596c587fb13864bc",
         "ScKit-89f4c55fddd82764f01c0a2958e9166fc2c81701e9acf442a8f5025352e0b004",
         "ScKit-126e52acdf0026f04071565d9d21b8cb38f7ac08861ddfb0c4aa63041ae8ec69",
         "ScKit-7a8359566581e0cf7742319886cd65bc",
         "ScKit-16f338e4cc35b910d8430a927d8f0737fd7b8b82ab8681228026cbda91cad8d71f43a9d773fbe077000531f5acae8640",
         "ScKit-3561180bf817f799fe50549f43bf6cde60e31439e15ba062ab001996866c3245",
         "ScKit-345f12c3cadf47907db1ee7773deac15",
         "ScKit-d5d6f93359ffb3b941f4e2aa105fe87b07f9298027bbdf3067abd42dd64e5f7f",
         "ScKit-9811dcc36f87812715161f2411445658a5156831df728b933ea1149ececb9fe5",
         "ScKit-d93b42370e915764d6c8370d4b55fd51",
         "ScKit-b721bfe5575d9f599bda1e7f889081a64d873ca7e538110fc6858703f604758cab0a58ac941d4b56a9ef689b7aae79c7",
         "ScKit-10100d266bc9a6426d596cf8f5100f5f",
         "ScKit-0f72660faf2d3bd7b45c164c91e29e13221d5ed64dff92b9c156b7316760cf676f1adb6ac96fb3d2f9533f70e9c46a86",
         "ScKit-0f72660faf2d3bd7b45c164c91e29e130928e744e7406742b71e0ac5fdbd0e50b3dd2d1a19fab4efd74e22626dec4637",
         "ScKit-0f72660faf2d3bd7b45c164c91e29e13f3ee407ce326ae5561ae66929bb70db592301fd4478add8b19257ff3fa479c47",
         "ScKit-0f72660faf2d3bd7b45c164c91e29e1332f69815db5b15ba291d0e852a324ca6b3dd2d1a19fab4efd74e22626dec4637",
         "ScKit-0f72660faf2d3bd7b45c164c91e29e130e85b7d58b3bd3a7168703052d0adbdae5c9f2ec9d5d5daaa765a0d2e9fea6c5",
         "ScKit-0f72660faf2d3bd7b45c164c91e29e13441a7c5e52219f193a918fd8581412db6f1adb6ac96fb3d2f9533f70e9c46a86",
         "ScKit-0f72660faf2d3bd7b45c164c91e29e138600738d2bb5d62aefbf58430a7c935660c1b02755152d70acfadefe3250ab3c",
         "ScKit-a0b48d15c651901ed33facc2765af4f4",
         "ScKit-6643d1dd0ea0ca2602d5eee64e82a602bf6d9f5535c2ef2d4449d0a824e6e47128a21df1549245c923af7aab966c4afc0e7cfacda5990f3c9c742a14770c6cecd3fe148074321320ca0af2773442276fee187a5915c3a6797214419ee26e0b24bf72a1289d10772f4938beadbf823fd131a7ea7570735eef54f2459ab6c5f016",
         "ScKit-b615d92ce0dacaaf4270a13d53c25a3a",
         "ScKit-a5a10fac720955381eec86fbd923a73b47378b77aa6c07bd7ff8f3bd64fb929aacf51f5d4cb6d3e2d6cb033973b4faa529c6dcadc71535cf2abfb8cdd74dbd18",
         "ScKit-8a07fd230ce43e8cbb6d000dcd27a6f3",
         "ScKit-a11adf2ce434609836eba0bbe088fc05",
         "ScKit-59120a6f7ed5ae1d61f00778ed02621e",
         "ScKit-0025e00481ec5b4771e906fabb62c15d290dc68c03dae2fdc0dc3edb03fca29b072204155c34fe136719bbec3fcf4e5d",
         "ScKit-8db33286f80a99ffd89a65790d3dca8f",
         "ScKit-59571ce268215b5c4de026000bdcf284",
         "ScKit-1f7674aa1f27bedcef1087d66aa18452",
         "ScKit-624cae5872bfb5872f2c36e0750f683d",
         "ScKit-4ed47363b739635331432cd841785b6c",
         "ScKit-dfcb1ab496f92d0a77bc2400c3517140",
         "ScKit-a74fd9e9c99c02362ac1e6c56680dd66",
         "ScKit-c657d6cd83796f7fe94ab23ceb168105",
         "ScKit-a9667ea2a6b95cbbadadb34bce762905",
         "ScKit-6cbfa8b222f33ca4d06d22be89731b7e",
         "ScKit-9755b2286100f83d6487e86a72ed80f8",
         "ScKit-a3f70fab85e619680d348c8c3b178933",
         "ScKit-1347f2ca999897496ed45412f22fc850",
         "ScKit-69bedc6c2d599ede14608ba90f88c1ac",
         "ScKit-9484509980aa17c0c27bb5ac0ac06d8b504129852e2dcb85556f6bcad2605257243744b6c555ecde4888a7475427a31e",
         "ScKit-a835b7ae264196e8d120ea7bd98d7b5d5e6ead0684cbecb7e46053277228bcab0c39545fa98d86afeb859529e10d22ce",
         "ScKit-a835b7ae264196e8d120ea7bd98d7b5d263f673eb1f48f05e87454b86bc5e0e9e88f7f668835dacea735339179b66913",
         "ScKit-cc6263a1bdace42bc0c1a7e9d053046f2c4f1bf3f02a0ccef25212852f982a81318f808c2ff1123a5ef2e2c2bd5bb2b2",
         "ScKit-c9bae084a8800eff441a4e3cb9affc32c916c9129e3c705c5fa362215d666e27e682e359a23c459f3469bcae84f2e69d10fbba228cc98ee285a32b6c9897ad122c92fe4f786dbd83e58476182251303b",
         "ScKit-cc6263a1bdace42bc0c1a7e9d053046f7f0ac478a6874025763e8e672f8e16fa38e8bd5325c47be235166e2ecdf7308e044cb2347eedb625365f946485182b7d",
         "ScKit-0ec5b3512ed3c9f19a52e10701cb617e4f8fc2e86deb71d3e0d806103fdd2e4fa71bd63cd02a23d206d767295975041b",
         "ScKit-7ff086812d2a35aec593036b1be40fd7a71bd63cd02a23d206d767295975041b",
         "ScKit-ca4d283164cc7e4374c21fca0ac36df7b154bd1092bc13cc659840ec3e0e5abcd5223168cefba2bfadaa4e7711c0a8c359781c5c661d8c796006757e6f7a142a",
         "ScKit-1a03ec40743b2566718ff4be69c735526b3f95aefb9772b88e1a41bccd5e66fb6c0ad1081c4d18c2363ab2f2b0fb1ece8da56a98b951b6d689f100b273387ec5078cf88389d433a66689f10256e140045f81931d882f2ff238fc1f068deddc30",
         "ScKit-e8a889bb61d7ceedb9b8673b592882d4336594a73e818c810cd5c772bfebd88cf3223707322d7cfbbfcf74e7fab87c57",
         "ScKit-b357817caf0f800e13509c6d0a4150606b3f95aefb9772b88e1a41bccd5e66fb6c0ad1081c4d18c2363ab2f2b0fb1ece8da56a98b951b6d689f100b273387ec536a0f0e9c8189f102d9b2debb341366f",
         "ScKit-02442cae8a65b5c06def66f56f87ffac",
         "ScKit-a9765302cc91074a2a038dcbd3d4b3af",
         "ScKit-16ba41b8725227bf659dc975544885bd",
         "ScKit-23baf776742543a2200019d1fc51d7c2",
         "ScKit-2fe380c6159573cfc777a94165cc471f",
         "ScKit-db51b8fa015da79876ab44c42259e7578bbdd4142d9f8429fc3002f1427714082d27d760368478e7125ce4bdef3b0701498ef3f44a7599b2dad7f3c482c1969b98a7d4a985d301a8ebc039b286cb9898",
         "ScKit-8937dc688da457a43a3b11406a774f6f9cec0e7ec5913f9e98891b2c77c5221dc31279d0219ebab74d9127345fe3925c012652dfa497afec4a36241ccc1f33f23bd11c5b394cab2810c5684ff09ef45a",
         "ScKit-c6fb695450f457d237233d2a4945d4f4",
         "ScKit-e793933d28ed85b8b924da3cdadf5b367484ac784979351831419d01b7fb2aca6b5778b3834373d2a0175a77547ab70d0257fae250ceb72189ba9e57d6b11341",
         "ScKit-886040fe8ec1fb6653a5751d03d21ffa",
         "ScKit-42ba2c21b40972260320b2f2b0f353481a2d024420b808ad4bdf6fe40266a116",
         "ScKit-d662c80baaf9b871b94513b5894dd475",
         "ScKit-e9942c0ebe3e20ae390ab717f0a013f0c4f1b04bab771d54010e2372b43582efacffa34185347af07fee4db64477751121cd9d1fcdd98dd89430372db7492c1d",
         "ScKit-cc9b956e5ca826d22c1fdb4eb085c65c7c64ba04c29f3263569de76250a6ff56e2109156b1732ed2425b6fb361fb963e79dda14853691f98740ad2cc754bac8aa0dfd35a6fc8215b8cce00b21a60f0013978545be8df59e5db2d800abc247fd2",
         "ScKit-4cbceb5184e2fba4753c0765f0eb99c44882ac666235b3f4cce37ad9a9012bea51c4bc09f367e9cd5000a876964c629f",
         "ScKit-a865d5bbe1cf1e0255b68f17720d0447b7b16e784dafa59aeb41dacb0fadc1dd",
         "ScKit-611d68041790915832017f57c214c327fd498b158a136d74f058e0d38110a0899536a3a319838f9aa015a841e4b06ce4b61d40703de829b8faea76f2303a0561"
      }
      ;
      // 96 slots, one per encoded entry; the decode calls below fill each index 0 to 95 exactly
      // once, and since each slot depends only on its own entry their order has no effect.
      String[] decoded = new String[96];
      decoded[18] = StringDecoder.decode(encoded[18]);
      decoded[42] = StringDecoder.decode(encoded[42]);
      decoded[28] = StringDecoder.decode(encoded[28]);
      decoded[69] = StringDecoder.decode(encoded[69]);
      decoded[21] = StringDecoder.decode(encoded[21]);
      decoded[4] = StringDecoder.decode(encoded[4]);
      decoded[55] = StringDecoder.decode(encoded[55]);
      decoded[70] = StringDecoder.decode(encoded[70]);
      decoded[36] = StringDecoder.decode(encoded[36]);
      decoded[24] = StringDecoder.decode(encoded[24]);
      decoded[27] = StringDecoder.decode(encoded[27]);
      decoded[86] = StringDecoder.decode(encoded[86]);
      decoded[16] = StringDecoder.decode(encoded[16]);
      decoded[72] = StringDecoder.decode(encoded[72]);
      decoded[32] = StringDecoder.decode(encoded[32]);
      decoded[95] = StringDecoder.decode(encoded[95]);
      decoded[33] = StringDecoder.decode(encoded[33]);
      decoded[65] = StringDecoder.decode(encoded[65]);
      decoded[60] = StringDecoder.decode(encoded[60]);
      decoded[92] = StringDecoder.decode(encoded[92]);
      decoded[37] = StringDecoder.decode(encoded[37]);
      decoded[30] = StringDecoder.decode(encoded[30]);
      decoded[11] = StringDecoder.decode(encoded[11]);
      decoded[51] = StringDecoder.decode(encoded[51]);
      decoded[54] = StringDecoder.decode(encoded[54]);
      decoded[46] = StringDecoder.decode(encoded[46]);
      decoded[58] = StringDecoder.decode(encoded[58]);
      decoded[3] = StringDecoder.decode(encoded[3]);
      decoded[6] = StringDecoder.decode(encoded[6]);
      decoded[12] = StringDecoder.decode(encoded[12]);
      decoded[87] = StringDecoder.decode(encoded[87]);
      decoded[48] = StringDecoder.decode(encoded[48]);
      decoded[88] = StringDecoder.decode(encoded[88]);
      decoded[74] = StringDecoder.decode(encoded[74]);
      decoded[91] = StringDecoder.decode(encoded[91]);
      decoded[5] = StringDecoder.decode(encoded[5]);
      decoded[56] = StringDecoder.decode(encoded[56]);
      decoded[31] = StringDecoder.decode(encoded[31]);
      decoded[9] = StringDecoder.decode(encoded[9]);
      decoded[13] = StringDecoder.decode(encoded[13]);
      decoded[23] = StringDecoder.decode(encoded[23]);
      decoded[38] = StringDecoder.decode(encoded[38]);
      decoded[15] = StringDecoder.decode(encoded[15]);
      decoded[10] = StringDecoder.decode(encoded[10]);
      decoded[90] = StringDecoder.decode(encoded[90]);
      decoded[19] = StringDecoder.decode(encoded[19]);
      decoded[80] = StringDecoder.decode(encoded[80]);
      decoded[0] = StringDecoder.decode(encoded[0]);
      decoded[26] = StringDecoder.decode(encoded[26]);
      decoded[77] = StringDecoder.decode(encoded[77]);
      decoded[81] = StringDecoder.decode(encoded[81]);
      decoded[66] = StringDecoder.decode(encoded[66]);
      decoded[67] = StringDecoder.decode(encoded[67]);
      decoded[35] = StringDecoder.decode(encoded[35]);
      decoded[2] = StringDecoder.decode(encoded[2]);
      decoded[79] = StringDecoder.decode(encoded[79]);
      decoded[57] = StringDecoder.decode(encoded[57]);
      decoded[20] = StringDecoder.decode(encoded[20]);
      decoded[22] = StringDecoder.decode(encoded[22]);
      decoded[71] = StringDecoder.decode(encoded[71]);
      decoded[8] = StringDecoder.decode(encoded[8]);
      decoded[52] = StringDecoder.decode(encoded[52]);
      decoded[85] = StringDecoder.decode(encoded[85]);
      decoded[75] = StringDecoder.decode(encoded[75]);
      decoded[82] = StringDecoder.decode(encoded[82]);
      decoded[29] = StringDecoder.decode(encoded[29]);
      decoded[63] = StringDecoder.decode(encoded[63]);
      decoded[68] = StringDecoder.decode(encoded[68]);
      decoded[94] = StringDecoder.decode(encoded[94]);
      decoded[41] = StringDecoder.decode(encoded[41]);
      decoded[61] = StringDecoder.decode(encoded[61]);
      decoded[59] = StringDecoder.decode(encoded[59]);
      decoded[34] = StringDecoder.decode(encoded[34]);
      decoded[50] = StringDecoder.decode(encoded[50]);
      decoded[93] = StringDecoder.decode(encoded[93]);
      decoded[83] = StringDecoder.decode(encoded[83]);
      decoded[76] = StringDecoder.decode(encoded[76]);
      decoded[62] = StringDecoder.decode(encoded[62]);
      decoded[53] = StringDecoder.decode(encoded[53]);
      decoded[45] = StringDecoder.decode(encoded[45]);
      decoded[14] = StringDecoder.decode(encoded[14]);
      decoded[40] = StringDecoder.decode(encoded[40]);
      decoded[44] = StringDecoder.decode(encoded[44]);
      decoded[43] = StringDecoder.decode(encoded[43]);
      decoded[17] = StringDecoder.decode(encoded[17]);
      decoded[47] = StringDecoder.decode(encoded[47]);
      decoded[49] = StringDecoder.decode(encoded[49]);
      decoded[73] = StringDecoder.decode(encoded[73]);
      decoded[39] = StringDecoder.decode(encoded[39]);
      decoded[64] = StringDecoder.decode(encoded[64]);
      decoded[7] = StringDecoder.decode(encoded[7]);
      decoded[1] = StringDecoder.decode(encoded[1]);
      decoded[89] = StringDecoder.decode(encoded[89]);
      decoded[78] = StringDecoder.decode(encoded[78]);
      decoded[84] = StringDecoder.decode(encoded[84]);
      decoded[25] = StringDecoder.decode(encoded[25]);
      // Must be assigned before the next two fields are built, because both read from
      // lookupStrings.
      lookupStrings = decoded;
      reservedPrefixes = new String[]{
         Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings, 1).toString(), Array.get(lookupStrings, 2).toString()
      };
      primaryHash = new String[]{Array.get(lookupStrings, 3).toString()};
   }

   public BundleFetcher(MeasurementManager manager) {
      super(manager);
   }

   /**
    * Returns a digest for the algorithm named at index 4, or null when both attempts throw
    * NoSuchAlgorithmException or return null, so callers must handle a null result.
    */
   public static MessageDigest getMessageDigest() {
      // two attempts before giving up
      for (int attempt = 0; attempt < 2; attempt++) {
         try {
            MessageDigest digest = MessageDigest.getInstance(Array.get(lookupStrings, 4).toString());
            if (digest != null) {
               return digest;
            }
         } catch (NoSuchAlgorithmException e) {
         }
      }

      return null;
   }

   // Reads up to the last eight bytes as a big-endian number.
   public static long toLong(byte[] bytes) {
      Preconditions.checkNotNull(bytes);
      int index = bytes.length;
      int shift = 0;
      // An empty array fails here instead of yielding 0, so callers must pass at least one byte.
      Preconditions.checkState(index > 0);
      index--;
      long value = 0L;
      // Walks backward from the last byte, stopping after eight bytes or at the start; for {0x01,
      // 0x02} it adds 0x02 at shift 0 and 0x01 at shift 8, giving 258, and for a ten-byte array
      // the first two bytes are ignored.
      for (; index >= 0 && index >= bytes.length - 8; index--) {
         // Masking with 0xff stops a negative byte from sign-extending and setting every higher
         // bit of the result.
         value += (bytes[index] & 0xffL) << shift;
         shift += 8;
      }

      return value;
   }

   /**
    * The boolean argument is never read; the service class name is picked by platform level, index
    * 5 from API 24 on and index 6 below it.
    */
   public static boolean isServiceComponentEnabled(Context context, boolean ignored) {
      Preconditions.checkNotNull(context);
      String className;
      if (Build.VERSION.SDK_INT >= 24) {
         className = Array.get(lookupStrings, 5).toString();
      } else {
         className = Array.get(lookupStrings, 6).toString();
      }

      return isServiceEnabled(context, className);
   }

   public static boolean hasSpecialPrefix(String name) {
      // Null and empty names never match, so this is safe to call on optional event or parameter
      // names.
      return !TextUtils.isEmpty(name) && name.startsWith(Array.get(lookupStrings, 7).toString());
   }

   /**
    * Null-tolerant equality: two nulls are equal, a null and a non-null are not.
    */
   public static boolean stringsEqual(String first, String second) {
      if (first == null && second == null) {
         return true;
      }
      if (first == null) {
         return false;
      }
      return first.equals(second);
   }

   /**
    * True for anything other than primaryHash[0], null included.
    */
   public static boolean isNotPrimary(String value) {
      return !primaryHash[0].equals(value);
   }

   /**
    * Turns each EventParcel into a flat Bundle of its fields; a null list gives an empty list, not
    * null, so callers can always send the result.
    */
   public static ArrayList<Bundle> toBundleList(List<EventParcel> list) {
      if (list == null) {
         return new ArrayList<>(0);
      }

      ArrayList<Bundle> bundles = new ArrayList<>(list.size());
      for (EventParcel item : list) {
         Bundle bundle = new Bundle();
         bundle.putString(Array.get(lookupStrings, 8).toString(), item.name);
         bundle.putString(Array.get(lookupStrings, 9).toString(), item.tag);
         bundle.putLong(Array.get(lookupStrings, 10).toString(), item.startTime);
         bundle.putString(Array.get(lookupStrings, 11).toString(), item.value.name);
         BundleValues.putValue(bundle, item.value.getValue());
         bundle.putBoolean(Array.get(lookupStrings, 12).toString(), item.enabled);
         // The source, the start, end and extra marker names and their payloads are written only
         // when present, so readers of these bundles must treat those keys as optional.
         String triggerEventName = item.source;
         if (triggerEventName != null) {
            bundle.putString(Array.get(lookupStrings, 13).toString(), triggerEventName);
         }

         if (item.startMarker != null) {
            bundle.putString(Array.get(lookupStrings, 14).toString(), item.startMarker.name);
            BundleWrapper params = item.startMarker.payload;
            if (params != null) {
               // copyBundle is used so later edits to the returned bundle do not go through the
               // parcel's own wrapper.
               bundle.putBundle(Array.get(lookupStrings, 15).toString(), params.copyBundle());
            }
         }

         bundle.putLong(Array.get(lookupStrings, 16).toString(), item.endTime);
         if (item.endMarker != null) {
            bundle.putString(Array.get(lookupStrings, 17).toString(), item.endMarker.name);
            BundleWrapper params = item.endMarker.payload;
            if (params != null) {
               bundle.putBundle(Array.get(lookupStrings, 18).toString(), params.copyBundle());
            }
         }

         bundle.putLong(Array.get(lookupStrings, 19).toString(), item.value.timestamp);
         bundle.putLong(Array.get(lookupStrings, 20).toString(), item.duration);
         if (item.extra != null) {
            bundle.putString(Array.get(lookupStrings, 21).toString(), item.extra.name);
            BundleWrapper params = item.extra.payload;
            if (params != null) {
               bundle.putBundle(Array.get(lookupStrings, 22).toString(), params.copyBundle());
            }
         }

         bundles.add(bundle);
      }

      return bundles;
   }

   /**
    * Writes the code under the key at index 3 only while that key reads as 0, which is also what
    * an absent key reads as; so the first error recorded wins, e.g. codes 4 then 5 leave 4 and the
    * second call returns false.
    */
   public static final boolean putCountIfUnset(Bundle bundle, int code) {
      String key = Array.get(lookupStrings, 3).toString();
      if (bundle.getLong(key) == 0L) {
         bundle.putLong(key, (long) code);
         return true;
      } else {
         return false;
      }
   }

   /**
    * A null value fails the precondition instead of returning false; the pattern is the regex
    * string at index 23.
    */
   public static final boolean matchesIdPattern(String value) {
      Preconditions.checkNotNull(value);
      return value.matches(Array.get(lookupStrings, 23).toString());
   }

   /**
    * Returns false when there is no PackageManager, when the component cannot be found, or when it
    * exists but is disabled.
    */
   public static boolean isServiceEnabled(Context context, String className) {
      try {
         PackageManager packageManager = context.getPackageManager();
         if (packageManager == null) {
            return false;
         }

         ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, className), 0);
         if (serviceInfo != null && serviceInfo.enabled) {
            return true;
         }
      } catch (PackageManager.NameNotFoundException e) {
      }

      return false;
   }

   /**
    * Matching goes through stringsEqual, so a null value matches a null entry; a null array fails
    * the precondition.
    */
   public static boolean containsString(String value, String[] values) {
      Preconditions.checkNotNull(values);

      for (String candidate : values) {
         if (stringsEqual(value, candidate)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Names not starting with an underscore count toward the parameter limit, and so does the one
    * underscored name at index 24; an empty name fails checkNotEmpty.
    */
   public static final boolean isCountedParam(String name) {
      Preconditions.checkNotEmpty(name);
      return name.charAt(0) != '_' || name.equals(Array.get(lookupStrings, 24).toString());
   }

   /**
    * Builds an error bundle and either hands it to the listener or logs it as an event, depending
    * on a config flag.
    */
   public final void reportError(CleanupListener listener, String source, int errorCode, String paramName, String paramValue, int valueLength) {
      Bundle bundle = new Bundle();
      // The bundle is new, so the code is always written here.
      putCountIfUnset(bundle, errorCode);
      if (!TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(paramValue)) {
         bundle.putString(paramName, paramValue);
      }

      // Only for codes 6, 7 and 2 is the length of the rejected value added under the key at index
      // 25.
      if (errorCode == 6 || errorCode == 7 || errorCode == 2) {
         long length = valueLength;
         bundle.putLong(Array.get(lookupStrings, 25).toString(), length);
      }

      // Makes sure the flag definitions are loaded before the flag below is read.
      ErrorEventFlags.ensureLoaded();
      if (this.appComponent.getConfig().isEnabled(null, FlagRegistry.delegateErrorEvents)) {
         listener.onEvent(source, bundle);
         return;
      }

      // The component must be ready before its event logger is used; the listener branch above
      // returns without this check.
      this.appComponent.verifyReady();
      this.appComponent.getEventLogger().logEvent(Array.get(lookupStrings, 26).toString(), Array.get(lookupStrings, 3).toString(), bundle);
   }

   /**
    * A helper result of 0 counts as granted; any other result is logged at info level together
    * with the permission name and returns false.
    */
   public final boolean hasPermission(String permission) {
      this.checkInitialized();
      if (PackageHelperProvider.getPackageHelper(this.appComponent.getContext()).checkPermission(permission) == 0) {
         return true;
      } else {
         this.appComponent.getLogger().getInfoLogger().logWithArg(Array.get(lookupStrings, 27).toString(), permission);
         return false;
      }
   }

   public final boolean isConfiguredId(String id) {
      // Empty or null ids never match, so the configured id is not even read for them.
      if (TextUtils.isEmpty(id)) {
         return false;
      } else {
         String configured = this.appComponent.getConfig().getAppId();
         this.appComponent.verifyReady();
         return configured.equals(id);
      }
   }

   /**
    * Builds a new bundle and leaves the input unchanged; a null input gives an empty bundle.
    */
   public final Bundle sanitizeBundle(Bundle bundle) {
      Bundle result = new Bundle();
      if (bundle != null) {
         for (String key : bundle.keySet()) {
            // Values that normalize to null, such as unsupported types or overlong text that may
            // not be shortened, are logged and left out.
            Object value = this.normalizeParamValue(key, bundle.get(key));
            if (value == null) {
               LevelLogger logger = this.appComponent.getLogger().getWarnDebugLogger();
               String formatted = this.appComponent.getLogFormatter().formatParamName(key);
               logger.logWithArg(Array.get(lookupStrings, 28).toString(), formatted);
               continue;
            }

            this.putValue(result, key, value);
         }
      }

      return result;
   }

   /**
    * Returns null for an empty name and throws IllegalArgumentException for an invalid one;
    * otherwise copies params, adds the source and filters the copy. The boolean named unused is
    * never read.
    */
   public final ParcelableEntry createEvent(String appId, String name, Bundle params, String source, long timestamp, boolean sanitize, boolean unused, boolean allowInternal) {
      if (TextUtils.isEmpty(name)) {
         return null;
      } else if (this.validateEventName(name, allowInternal) != 0) {
         LevelLogger logger = this.appComponent.getLogger().getErrorLogger();
         String formatted = this.appComponent.getLogFormatter().describeEventName(name);
         logger.logWithArg(Array.get(lookupStrings, 30).toString(), formatted);
         throw new IllegalArgumentException();
      } else {
         Bundle copy;
         if (params != null) {
            copy = new Bundle(params);
         } else {
            copy = new Bundle();
         }

         String sourceKey = Array.get(lookupStrings, 29).toString();
         // The source goes under the key at index 29, and that key is passed to filterParams as
         // exempt so the name checks cannot remove it.
         copy.putString(sourceKey, source);
         Bundle filtered = this.filterParams(appId, name, copy, ListUtils.singletonList(sourceKey), false);
         // Sanitizing runs after filtering, so values are coerced only for the parameters that
         // survived the checks.
         if (sanitize) {
            filtered = this.sanitizeBundle(filtered);
         }

         Preconditions.checkNotNull(filtered);
         return new ParcelableEntry(name, new BundleWrapper(filtered), source, timestamp);
      }
   }

   public final boolean isSignatureMatching(Context context, String packageName) {
      // Subject name that the first signing certificate of the package is compared against.
      X500Principal principal = new X500Principal(Array.get(lookupStrings, 31).toString());

      try {
         // Flag 64 is PackageManager.GET_SIGNATURES, which asks for signing data in the returned
         // PackageInfo.
         PackageInfo info = PackageHelperProvider.getPackageHelper(context).getPackageInfo(packageName, 64);
         if (info != null) {
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
               Signature signature = signatures[0];
               X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance(Array.get(lookupStrings, 32).toString()).generateCertificate(
                  new ByteArrayInputStream(signature.toByteArray())
               );
               // Only the first signature is examined; this comparison is the single path that can
               // return false.
               return certificate.getSubjectX500Principal().equals(principal);
            }
         }

         // No package info or no signatures counts as a match, as do the two exceptions below
         // after logging.
         return true;
      } catch (CertificateException e) {
         this.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(lookupStrings, 34).toString(), e);
         return true;
      } catch (PackageManager.NameNotFoundException e) {
         this.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(lookupStrings, 33).toString(), e);
         return true;
      }
   }

   /**
    * Flattens a Parcelable to bytes through a pooled Parcel; null in gives null out.
    */
   public final byte[] marshall(Parcelable parcelable) {
      if (parcelable == null) {
         return null;
      } else {
         Parcel parcel = Parcel.obtain();

         try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
         } finally {
            // The Parcel goes back to the pool even when writeToParcel or marshall throws.
            parcel.recycle();
         }
      }
   }

   @EnsuresNonNull("this.apkVersion")
   public final int getApkVersion() {
      // Computed once per instance and then cached, so a service update after that is not seen
      // until the object is recreated.
      if (this.apkVersion == null) {
         // Dividing by 1000 drops the last three digits, e.g. 201817000 becomes 201817;
         // checkParamValue compares this value with 200900.
         this.apkVersion = AvailabilityChecker.getInstance().getApkVersion(this.appComponent.getContext()) / 1000;
      }

      return this.apkVersion;
   }

   /**
    * The argument is ignored; availability is always checked against the fixed minimum 12451000.
    */
   public final int checkServicesAvailability(int ignored) {
      return AvailabilityChecker.getInstance().getAvailabilityCode(this.appComponent.getContext(), 12451000);
   }

   // Day number for a time shifted by an offset in minutes.
   public final long getDayNumber(long time, long offsetMinutes) {
      // Shifts by the offset in milliseconds, then divides by the milliseconds in a day; e.g. time
      // 86399000 with offset 60 gives 89999000 / 86400000 = 1, and a negative sum rounds toward
      // zero.
      return (time + offsetMinutes * 60000L) / 86400000L;
   }

   /**
    * Adds elapsed to whatever is already stored under the key at index 35, e.g. 500 already stored
    * plus 200 gives 700.
    */
   public final void addElapsed(Bundle bundle, long elapsed) {
      String key = Array.get(lookupStrings, 35).toString();
      long previous = bundle.getLong(key);
      // A non-zero earlier value is logged at warn level with that value before being summed.
      if (previous != 0L) {
         this.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(lookupStrings, 36).toString(), previous);
      }

      bundle.putLong(key, elapsed + previous);
   }

   /**
    * Each send method wraps one value under the shared key at index 37; a RemoteException is
    * logged at warn level with a message specific to the type and is not rethrown, so the caller
    * cannot tell whether delivery succeeded.
    */
   public final void sendString(BundleTransactable target, String value) {
      Bundle bundle = new Bundle();
      bundle.putString(Array.get(lookupStrings, 37).toString(), value);

      try {
         target.send(bundle);
      } catch (RemoteException e) {
         this.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(lookupStrings, 38).toString(), e);
      }
   }

   public final void sendLong(BundleTransactable target, long value) {
      Bundle bundle = new Bundle();
      bundle.putLong(Array.get(lookupStrings, 37).toString(), value);

      try {
         target.send(bundle);
      } catch (RemoteException e) {
         this.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(lookupStrings, 39).toString(), e);
      }
   }

   public final void sendInt(BundleTransactable target, int value) {
      Bundle bundle = new Bundle();
      bundle.putInt(Array.get(lookupStrings, 37).toString(), value);

      try {
         target.send(bundle);
      } catch (RemoteException e) {
         this.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(lookupStrings, 40).toString(), e);
      }
   }

   public final void sendBytes(BundleTransactable target, byte[] value) {
      Bundle bundle = new Bundle();
      bundle.putByteArray(Array.get(lookupStrings, 37).toString(), value);

      try {
         target.send(bundle);
      } catch (RemoteException e) {
         this.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(lookupStrings, 41).toString(), e);
      }
   }

   public final void sendBoolean(BundleTransactable target, boolean value) {
      Bundle bundle = new Bundle();
      bundle.putBoolean(Array.get(lookupStrings, 37).toString(), value);

      try {
         target.send(bundle);
      } catch (RemoteException e) {
         this.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(lookupStrings, 42).toString(), e);
      }
   }

   /**
    * Unlike the other send methods, the bundle goes out as given, with no wrapping key.
    */
   public final void sendBundle(BundleTransactable target, Bundle bundle) {
      try {
         target.send(bundle);
      } catch (RemoteException e) {
         this.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(lookupStrings, 43).toString(), e);
      }
   }

   public final void sendBundleList(BundleTransactable target, ArrayList<Bundle> list) {
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList(Array.get(lookupStrings, 37).toString(), list);

      try {
         target.send(bundle);
      } catch (RemoteException e) {
         this.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(lookupStrings, 44).toString(), e);
      }
   }

   /**
    * Builds the upload URL from the service version, the instance id, the app id and the sequence;
    * the timestamp is not part of it.
    */
   public final URL buildUrl(long timestamp, String appId, String instanceId, long sequence) {
      try {
         // Both checks throw IllegalArgumentException on empty input, which the catch below logs,
         // returning null.
         Preconditions.checkNotEmpty(instanceId);
         Preconditions.checkNotEmpty(appId);
         // The version text is formatted from the fixed number 37000 and getApkVersion, which may
         // read and cache the version here.
         String version = String.format(
            Array.get(lookupStrings, 45).toString(),
            37000L,
            this.getApkVersion()
         );
         String url = String.format(Array.get(lookupStrings, 46).toString(), version, instanceId, appId, sequence);
         // The suffix at index 47 is added only when the app id equals the configured debug app
         // id.
         if (appId.equals(this.appComponent.getConfig().getDebugAppId())) {
            url = url.concat(Array.get(lookupStrings, 47).toString());
         }

         return new URL(url);
      } catch (MalformedURLException | IllegalArgumentException e) {
         this.appComponent.getLogger().getErrorLogger().logWithArg(Array.get(lookupStrings, 48).toString(), e.getMessage());
         return null;
      }
   }

   /**
    * Long and Double pass through; Integer, Byte and Short widen to Long; Boolean becomes 1 or 0;
    * Float becomes Double; text goes through truncate; any other type gives null.
    */
   public final Object normalizeValue(int maxLength, Object value, boolean truncateLong, boolean allowBundles) {
      if (value == null) {
         return null;
      }
      if (!(value instanceof Long) && !(value instanceof Double)) {
         if (value instanceof Integer) {
            return (long) ((Integer) value).intValue();
         }
         if (value instanceof Byte) {
            return (long) ((Byte) value).byteValue();
         }
         if (value instanceof Short) {
            return (long) ((Short) value).shortValue();
         }
         if (value instanceof Boolean) {
            // Booleans are stored as numbers: true becomes 1L, false becomes 0L.
            return !((Boolean) value).booleanValue() ? 0L : 1L;
         }
         if (value instanceof Float) {
            return ((Float) value).doubleValue();
         }
         if (!(value instanceof String) && !(value instanceof Character) && !(value instanceof CharSequence)) {
            // Arrays are accepted only when allowBundles is set; each Bundle element is sanitized
            // and kept only if non-empty, other elements are dropped, and the result is always a
            // Bundle[].
            if (allowBundles && (value instanceof Bundle[] || value instanceof Parcelable[])) {
               List list = new ArrayList<>();
               for (Parcelable parcelable : (Parcelable[]) value) {
                  if (parcelable instanceof Bundle) {
                     Bundle bundle = this.sanitizeBundle((Bundle) parcelable);
                     if (!bundle.isEmpty()) {
                        list.add(bundle);
                     }
                  }
               }

               return list.toArray(new Bundle[list.size()]);
            }
            return null;
         }
         // Character and CharSequence are turned into a String first, so the result is always a
         // String; e.g. "abcdef" with limit 3 becomes "abc" plus the suffix when shortening is
         // allowed, and null otherwise.
         return this.truncate(String.valueOf(value), maxLength, truncateLong);
      }
      return value;
   }

   /**
    * Value length limit for a user property: 2048 for the name at index 49, 256 for index 50, 100
    * for index 51 when the extended-length flag is on, and 36 otherwise. The getConfig calls
    * discard their results.
    */
   public final int getMaxValueLength(String name) {
      if (Array.get(lookupStrings, 49).toString().equals(name)) {
         this.appComponent.getConfig();
         return 2048;
      }
      if (!Array.get(lookupStrings, 50).toString().equals(name)) {
         if (this.appComponent.getConfig().isEnabled(null, FlagRegistry.extendedValueLength) && Array.get(lookupStrings, 51).toString().equals(name)) {
            this.appComponent.getConfig();
            return 100;
         }
         this.appComponent.getConfig();
         return 36;
      }
      this.appComponent.getConfig();
      return 256;
   }

   /**
    * Once seeded, returns the next number of the shared sequence; before seeding, returns a
    * one-off random number instead.
    */
   public final long nextId() {
      // Read outside the lock only to decide between the two paths; the sequence itself is
      // advanced inside the lock.
      long current = this.randomId.get();
      long id;
      synchronized (this.randomId) {
         if (current != 0L) {
            // When the sequence reaches -1 it jumps to 1, so it never hands out -1 and never
            // returns to 0, the unseeded marker.
            this.randomId.compareAndSet(-1L, 1L);
            return this.randomId.getAndIncrement();
         }

         // Fallback for the unseeded state: a Random seeded from nanoTime XOR wall-clock millis,
         // plus the incremented counter so that equal seeds still yield distinct values.
         id = new Random(System.nanoTime() ^ this.appComponent.getClock().currentTimeMillis()).nextLong() + ++this.nextIdCounter;
      }

      return id;
   }

   @Override
   public final boolean isStartable() {
      return true;
   }

   /**
    * Lazily creates the generator; checkInitialized runs first, so calling this before the
    * component is set up fails there.
    */
   @EnsuresNonNull("this.secureRandom")
   public final SecureRandom getSecureRandom() {
      this.checkInitialized();
      if (this.secureRandom == null) {
         this.secureRandom = new SecureRandom();
      }

      return this.secureRandom;
   }

   @Override
   public final void onBeforeStart() {
      this.checkInitialized();
      SecureRandom random = new SecureRandom();
      long seed = random.nextLong();
      // A zero seed would leave nextId in its unseeded fallback, so one more draw is taken; a
      // second zero is only logged and 0 is stored.
      if (seed == 0L) {
         seed = random.nextLong();
         if (seed == 0L) {
            this.appComponent.getLogger().getWarnLogger().logMessage(Array.get(lookupStrings, 52).toString());
         }
      }

      this.randomId.set(seed);
   }

   /**
    * Returns null when the uri is null, not hierarchical, or lacks all four of the first query
    * parameters; otherwise collects whichever of the known parameters are non-empty.
    */
   public final Bundle readQueryParams(Uri uri) {
      if (uri != null) {
         try {
            boolean hierarchical = uri.isHierarchical();
            String fourthKey = Array.get(lookupStrings, 53).toString();
            String first;
            String second;
            String third;
            String fourth;
            // Opaque uris cannot be queried, so all four values stay null and the method returns
            // null below.
            if (hierarchical) {
               first = uri.getQueryParameter(Array.get(lookupStrings, 54).toString());
               second = uri.getQueryParameter(Array.get(lookupStrings, 55).toString());
               third = uri.getQueryParameter(Array.get(lookupStrings, 56).toString());
               fourth = uri.getQueryParameter(fourthKey);
            } else {
               first = null;
               second = null;
               third = null;
               fourth = null;
            }

            // The remaining parameters are read only when at least one of these four is present;
            // they alone never produce a bundle.
            if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second) && TextUtils.isEmpty(third) && TextUtils.isEmpty(fourth)) {
               return null;
            }

            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(first)) {
               // The first three values are stored under different keys (indices 57 to 59) from
               // the ones they were read by, while the fourth, and the ones at indices 64 to 66,
               // keep their query names.
               bundle.putString(Array.get(lookupStrings, 57).toString(), first);
            }

            if (!TextUtils.isEmpty(second)) {
               bundle.putString(Array.get(lookupStrings, 58).toString(), second);
            }

            if (!TextUtils.isEmpty(third)) {
               bundle.putString(Array.get(lookupStrings, 59).toString(), third);
            }

            if (!TextUtils.isEmpty(fourth)) {
               bundle.putString(fourthKey, fourth);
            }

            String parameter = uri.getQueryParameter(Array.get(lookupStrings, 60).toString());
            if (!TextUtils.isEmpty(parameter)) {
               bundle.putString(Array.get(lookupStrings, 61).toString(), parameter);
            }

            parameter = uri.getQueryParameter(Array.get(lookupStrings, 62).toString());
            if (!TextUtils.isEmpty(parameter)) {
               bundle.putString(Array.get(lookupStrings, 63).toString(), parameter);
            }

            String key = Array.get(lookupStrings, 64).toString();
            parameter = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(parameter)) {
               bundle.putString(key, parameter);
            }

            key = Array.get(lookupStrings, 65).toString();
            parameter = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(parameter)) {
               bundle.putString(key, parameter);
            }

            key = Array.get(lookupStrings, 66).toString();
            parameter = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(parameter)) {
               bundle.putString(key, parameter);
            }

            return bundle;
         } catch (UnsupportedOperationException e) {
            this.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(lookupStrings, 67).toString(), e);
         }
      }

      return null;
   }

   /**
    * Letter-first rule: the first code point must be a letter, and every later one a letter, a
    * digit or an underscore (code point 95); e.g. "a_b1" passes, while "1ab" and "a-b" fail.
    */
   public final boolean isValidName(String kind, String name) {
      if (name == null) {
         this.appComponent.getLogger().getErrorDebugLogger().logWithArg(Array.get(lookupStrings, 68).toString(), kind);
         return false;
      }
      if (name.length() == 0) {
         this.appComponent.getLogger().getErrorDebugLogger().logWithArg(Array.get(lookupStrings, 69).toString(), kind);
         return false;
      }

      int first = name.codePointAt(0);
      if (!Character.isLetter(first)) {
         this.appComponent.getLogger().getErrorDebugLogger().logWithTwoArgs(Array.get(lookupStrings, 70).toString(), kind, name);
         return false;
      }

      int length = name.length();
      int codePoint;
      // Steps by code point rather than by char, so a supplementary character is checked once as a
      // whole instead of as two halves.
      for (int offset = Character.charCount(first); offset < length; offset += Character.charCount(codePoint)) {
         codePoint = name.codePointAt(offset);
         if (codePoint != 95 && !Character.isLetterOrDigit(codePoint)) {
            this.appComponent.getLogger().getErrorDebugLogger().logWithTwoArgs(Array.get(lookupStrings, 71).toString(), kind, name);
            return false;
         }
      }

      return true;
   }

   /**
    * Same rule as isValidName except that the name may also start with an underscore, so "_x"
    * passes here but fails there.
    */
   public final boolean isValidNameAllowUnderscore(String kind, String name) {
      if (name == null) {
         this.appComponent.getLogger().getErrorDebugLogger().logWithArg(Array.get(lookupStrings, 68).toString(), kind);
         return false;
      }
      if (name.length() == 0) {
         this.appComponent.getLogger().getErrorDebugLogger().logWithArg(Array.get(lookupStrings, 69).toString(), kind);
         return false;
      }

      int first = name.codePointAt(0);
      if (!Character.isLetter(first)) {
         if (first != 95) {
            this.appComponent.getLogger().getErrorDebugLogger().logWithTwoArgs(Array.get(lookupStrings, 72).toString(), kind, name);
            return false;
         }
         // Setting 95 keeps the charCount below at 1, so scanning resumes right after the
         // underscore.
         first = 95;
      }

      int length = name.length();
      int codePoint;
      for (int offset = Character.charCount(first); offset < length; offset += Character.charCount(codePoint)) {
         codePoint = name.codePointAt(offset);
         if (codePoint != 95 && !Character.isLetterOrDigit(codePoint)) {
            this.appComponent.getLogger().getErrorDebugLogger().logWithTwoArgs(Array.get(lookupStrings, 71).toString(), kind, name);
            return false;
         }
      }

      return true;
   }

   /**
    * Rejects a name that starts with any of the three reserved prefixes, or that is in reserved
    * without also being in allowed; a null reserved list skips that check and a null allowed list
    * exempts nothing.
    */
   public final boolean isAllowedName(String kind, String[] reserved, String[] allowed, String name) {
      if (name == null) {
         this.appComponent.getLogger().getErrorDebugLogger().logWithArg(Array.get(lookupStrings, 68).toString(), kind);
         return false;
      }

      Preconditions.checkNotNull(name);
      String[] prefixes = reservedPrefixes;
      // The bound 3 matches the three entries built into reservedPrefixes.
      for (int index = 0; index < 3; index++) {
         if (name.startsWith(prefixes[index])) {
            this.appComponent.getLogger().getErrorDebugLogger().logWithTwoArgs(Array.get(lookupStrings, 73).toString(), kind, name);
            return false;
         }
      }

      if (reserved != null && containsString(name, reserved) && (allowed == null || !containsString(name, allowed))) {
         this.appComponent.getLogger().getErrorDebugLogger().logWithTwoArgs(Array.get(lookupStrings, 74).toString(), kind, name);
         return false;
      }

      return true;
   }

   /**
    * Length is counted in code points, so an emoji stored as two chars counts as 1 toward
    * maxLength.
    */
   public final boolean isWithinLength(String kind, int maxLength, String name) {
      if (name == null) {
         this.appComponent.getLogger().getErrorDebugLogger().logWithArg(Array.get(lookupStrings, 68).toString(), kind);
         return false;
      }
      if (name.codePointCount(0, name.length()) > maxLength) {
         this.appComponent.getLogger().getErrorDebugLogger().logWithThreeArgs(Array.get(lookupStrings, 75).toString(), kind, maxLength, name);
         return false;
      }
      return true;
   }

   /**
    * A non-empty primary id must match the id pattern. Without one, the secondary id must be
    * present and match, unless the alternate-id flag is on and a fallback id is given, in which
    * case the result is true without further checks.
    */
   public final boolean checkAppIds(String primaryId, String secondaryId, String fallbackId) {
      if (!TextUtils.isEmpty(primaryId)) {
         if (!matchesIdPattern(primaryId)) {
            // A bad primary id is logged only when logging is enabled; the bad secondary id branch
            // below logs unconditionally.
            if (this.appComponent.isLoggingEnabled()) {
               LevelLogger logger = this.appComponent.getLogger().getErrorDebugLogger();
               Object wrapped = Logger2.wrapString(primaryId);
               logger.logWithArg(Array.get(lookupStrings, 76).toString(), wrapped);
            }
            return false;
         }
      } else {
         AppIdFlags.ensureLoaded();
         if (!this.appComponent.getConfig().isEnabled(null, FlagRegistry.alternateAppId) || TextUtils.isEmpty(fallbackId)) {
            if (TextUtils.isEmpty(secondaryId)) {
               if (this.appComponent.isLoggingEnabled()) {
                  this.appComponent.getLogger().getErrorDebugLogger().logMessage(Array.get(lookupStrings, 78).toString());
               }
               return false;
            }
            if (!matchesIdPattern(secondaryId)) {
               LevelLogger logger = this.appComponent.getLogger().getErrorDebugLogger();
               Object wrapped = Logger2.wrapString(secondaryId);
               logger.logWithArg(Array.get(lookupStrings, 77).toString(), wrapped);
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Returns 0 when valid, 2 for bad characters or more than 40 code points, and 13 for a reserved
    * name; allowInternal exempts the names in EventNames.internalAllowed from the reserved check.
    */
   public final int validateEventName(String name, boolean allowInternal) {
      String kind = Array.get(lookupStrings, 79).toString();
      if (!this.isValidNameAllowUnderscore(kind, name)) {
         return 2;
      }
      if (allowInternal) {
         if (!this.isAllowedName(kind, EventNames.reserved, EventNames.internalAllowed, name)) {
            return 13;
         }
      } else if (!this.isAllowedName(kind, EventNames.reserved, null, name)) {
         return 13;
      }
      this.appComponent.getConfig();
      if (!this.isWithinLength(kind, 40, name)) {
         return 2;
      }
      return 0;
   }

   /**
    * Compares the first pair when both are set, e.g. ("a", "a", x, y) is false. With both empty,
    * the second pair is compared, and a set fourth value with an empty third counts as a change,
    * e.g. ("", "", "", "z") is true while all-empty is false.
    */
   public final boolean idsChanged(String first, String second, String third, String fourth) {
      boolean firstEmpty = TextUtils.isEmpty(first);
      boolean secondEmpty = TextUtils.isEmpty(second);
      if (!firstEmpty && !secondEmpty) {
         Preconditions.checkNotNull(first);
         return !first.equals(second);
      }
      if (firstEmpty && secondEmpty) {
         if (!TextUtils.isEmpty(third) && !TextUtils.isEmpty(fourth)) {
            return !third.equals(fourth);
         }
         return !TextUtils.isEmpty(fourth);
      }
      // Only first is set: unchanged when fourth is empty, otherwise changed unless third equals
      // fourth.
      if (!firstEmpty) {
         if (TextUtils.isEmpty(fourth)) {
            return false;
         }
         return TextUtils.isEmpty(third) || !third.equals(fourth);
      }
      // Only second is set: changed when third is empty or differs from fourth, even if fourth is
      // empty.
      return TextUtils.isEmpty(third) || !third.equals(fourth);
   }

   /**
    * Returns 0 when valid, 6 for bad characters or more than 24 code points, and 15 for a name in
    * LookupStrings.keys.
    */
   public final int validateUserPropertyName(String name) {
      String kind = Array.get(lookupStrings, 80).toString();
      if (!this.isValidNameAllowUnderscore(kind, name)) {
         return 6;
      }
      if (!this.isAllowedName(kind, LookupStrings.keys, null, name)) {
         return 15;
      }
      this.appComponent.getConfig();
      if (!this.isWithinLength(kind, 24, name)) {
         return 6;
      }
      return 0;
   }

   /**
    * Over-long text is either cut to maxLength code points plus the suffix at index 81, or turned
    * into null; text within the limit is returned as is.
    */
   public final String truncate(String value, int maxLength, boolean shorten) {
      if (value == null) {
         return null;
      }
      if (value.codePointCount(0, value.length()) > maxLength) {
         if (shorten) {
            // offsetByCodePoints keeps the cut from splitting a surrogate pair; e.g. "abcdef" with
            // limit 3 keeps "abc".
            return String.valueOf(value.substring(0, value.offsetByCodePoints(0, maxLength)))
               .concat(Array.get(lookupStrings, 81).toString());
         }
         return null;
      }
      return value;
   }

   /**
    * Strict variant: the name must start with a letter; returns 3 for bad characters or more than
    * 40 code points and 14 for a reserved prefix.
    */
   public final int validateParamNameStrict(String name) {
      String kind = Array.get(lookupStrings, 82).toString();
      if (!this.isValidName(kind, name)) {
         return 3;
      }
      if (!this.isAllowedName(kind, null, null, name)) {
         return 14;
      }
      this.appComponent.getConfig();
      if (!this.isWithinLength(kind, 40, name)) {
         return 3;
      }
      return 0;
   }

   /**
    * Returns 0, or 17 when a too-long array or list was cut to 200 inside params; otherwise an
    * error code: 21 containers not allowed, 20 name not allowed a container, 25 service too old, 4
    * invalid value. Nested bundles are filtered in place.
    */
   public final int checkParamValue(String appId, String eventName, String paramName, Object value, Bundle params, List<String> exempt, boolean strictNames,
         boolean allowContainers) {
      this.checkInitialized();
      boolean container = this.isContainer(value);
      String kind = Array.get(lookupStrings, 83).toString();
      int result;
      // The labeled block lets a plain Bundle skip the size checks with result 0 and go straight
      // to the value checks below.
      checks: {
         if (container) {
            if (!allowContainers) {
               return 21;
            }
            if (!containsString(paramName, ScKitHashes.tertiaryHash)) {
               return 20;
            }
            ServiceUploader client = this.appComponent.getMessageStore();
            client.checkInitialized();
            client.checkInitialized();
            // Containers are refused when the upload goes through the remote service and its
            // version, divided by 1000, is below 200900.
            if (client.isRemoteService() && client.appComponent.getBundleFetcher().getApkVersion() < 200900) {
               return 25;
            }
            this.appComponent.getConfig();
            boolean isArray = value instanceof Parcelable[];
            int length;
            if (isArray) {
               length = ((Parcelable[]) value).length;
            } else {
               if (!(value instanceof ArrayList)) {
                  result = 0;
                  break checks;
               }
               length = ((ArrayList) value).size();
            }
            if (length > 200) {
               this.appComponent.getLogger().getWarnDebugLogger().logWithThreeArgs(Array.get(lookupStrings, 84).toString(), kind, paramName, length);
               this.appComponent.getConfig();
               if (isArray) {
                  Parcelable[] parcelables = (Parcelable[]) value;
                  if (parcelables.length > 200) {
                     // The shortened copy is written into params under the same name; the checks
                     // further down still see the original value.
                     params.putParcelableArray(paramName, Arrays.copyOf(parcelables, 200));
                  }
               } else if (value instanceof ArrayList) {
                  ArrayList list = (ArrayList) value;
                  if (list.size() > 200) {
                     params.putParcelableArrayList(paramName, new ArrayList<>(list.subList(0, 200)));
                  }
               }
               result = 17;
            } else {
               result = 0;
            }
         } else {
            result = 0;
         }
      }

      int maxLength;
      // The && binds tighter than ||: a prefixed parameter name always gets 256, a prefixed event
      // name gets it only while the flag is on, and everything else gets 100.
      if (this.appComponent.getConfig().isEnabled(appId, FlagRegistry.longParamValues) && hasSpecialPrefix(eventName) || hasSpecialPrefix(paramName)) {
         this.appComponent.getConfig();
         maxLength = 256;
      } else {
         this.appComponent.getConfig();
         maxLength = 100;
      }

      // Scalars, null and text within the limit return here; containers always fail isValueValid
      // and reach the branches below.
      if (this.isValueValid(kind, paramName, maxLength, value)) {
         return result;
      }

      if (allowContainers) {
         if (!(value instanceof Bundle)) {
            if (!(value instanceof Parcelable[])) {
               if (value instanceof ArrayList) {
                  List list = (ArrayList) value;
                  int size = list.size();
                  for (int index = 0; index < size; index++) {
                     Object element = list.get(index);
                     if (!(element instanceof Bundle)) {
                        // A null element is reported by the string at index 86 in place of its
                        // class name.
                        Object type = element != null ? element.getClass() : Array.get(lookupStrings, 86).toString();
                        this.appComponent.getLogger().getWarnDebugLogger().logWithTwoArgs(Array.get(lookupStrings, 87).toString(), type, paramName);
                        return 4;
                     }
                     this.filterNestedBundle(appId, eventName, paramName, (Bundle) element, exempt, strictNames);
                  }
                  return result;
               }
               // Containers that are none of Bundle, Parcelable[] or ArrayList of bundles are
               // rejected as invalid.
               return 4;
            }

            Parcelable[] parcelables = (Parcelable[]) value;
            for (Parcelable parcelable : parcelables) {
               if (!(parcelable instanceof Bundle)) {
                  this.appComponent.getLogger().getWarnDebugLogger().logWithTwoArgs(Array.get(lookupStrings, 85).toString(), parcelable.getClass(), paramName);
                  return 4;
               }
               this.filterNestedBundle(appId, eventName, paramName, (Bundle) parcelable, exempt, strictNames);
            }
            return result;
         }

         this.filterNestedBundle(appId, eventName, paramName, (Bundle) value, exempt, strictNames);
         return result;
      }

      return 4;
   }

   /**
    * Lenient variant of validateParamNameStrict: a leading underscore is allowed, with the same
    * codes 3 and 14 and the same 40 code point limit.
    */
   public final int validateParamName(String name) {
      String kind = Array.get(lookupStrings, 82).toString();
      if (!this.isValidNameAllowUnderscore(kind, name)) {
         return 3;
      }
      if (!this.isAllowedName(kind, null, null, name)) {
         return 14;
      }
      this.appComponent.getConfig();
      if (!this.isWithinLength(kind, 40, name)) {
         return 3;
      }
      return 0;
   }

   /**
    * The name at index 88 gets 256 code points and may be shortened; a name with the special
    * prefix gets 256, and any other gets 100, both without shortening, so over-long text there
    * becomes null.
    */
   public final Object normalizeParamValue(String name, Object value) {
      boolean matches = Array.get(lookupStrings, 88).toString().equals(name);
      int maxLength = 256;
      if (matches) {
         this.appComponent.getConfig();
         return this.normalizeValue(256, value, true, true);
      }
      if (hasSpecialPrefix(name)) {
         this.appComponent.getConfig();
      } else {
         this.appComponent.getConfig();
         maxLength = 100;
      }
      return this.normalizeValue(maxLength, value, false, true);
   }

   /**
    * Containers are object arrays, ArrayLists and Bundles; these are the values that need the
    * nested checks.
    */
   public final boolean isContainer(Object value) {
      return value instanceof Parcelable[] || value instanceof ArrayList || value instanceof Bundle;
   }

   /**
    * Returns a filtered copy; params itself is never changed. Each key is checked for name, then
    * value, then the parameter limit, and failures are removed from the copy with their error
    * recorded in it.
    */
   public final Bundle filterParams(String appId, String eventName, Bundle params, List<String> exempt, boolean strictNames) {
      // Only events listed in EventNames.containerEvents may carry array, list or bundle
      // parameters.
      boolean allowContainers = containsString(eventName, EventNames.containerEvents);
      Bundle result = new Bundle(params);
      int maxParams = this.appComponent.getConfig().getMaxEventParams();
      int count = 0;
      // With the sorted-params flag the keys are walked in sorted order, which fixes which
      // parameters end up past the limit; otherwise the bundle's own key order decides.
      for (Iterator iterator = (this.appComponent.getConfig().isEnabled(appId, FlagRegistry.sortedParams) ? new TreeSet<>(params.keySet()) : params.keySet()).iterator(); iterator.hasNext();) {
         String key = (String) iterator.next();
         int error;
         if (exempt != null && exempt.contains(key)) {
            error = 0;
         } else {
            // With strictNames both rules apply, the letter-first check first and then the
            // underscore-tolerant one; without it only the second runs.
            if (strictNames) {
               error = this.validateParamNameStrict(key);
            } else {
               error = 0;
            }
            if (error == 0) {
               error = this.validateParamName(key);
            }
         }

         if (error != 0) {
            // For code 3 the key is passed as the value too, so its length is recorded.
            this.putError(result, error, key, key, error == 3 ? key : null);
            result.remove(key);
            continue;
         }

         // result is passed in so that a too-long array cut by checkParamValue replaces the
         // original in the returned copy.
         int valueError = this.checkParamValue(appId, eventName, key, params.get(key), result, exempt, strictNames, allowContainers);
         // Code 17 keeps the shortened parameter; Boolean.FALSE is not text, so no length is
         // recorded for it.
         if (valueError == 17) {
            this.putError(result, 17, key, key, Boolean.FALSE);
         } else if (valueError != 0 && !Array.get(lookupStrings, 88).toString().equals(key)) {
            this.putError(result, valueError, valueError == 21 ? eventName : key, key, params.get(key));
            result.remove(key);
            continue;
         }

         if (isCountedParam(key)) {
            count++;
            // Every counted parameter past maxParams is removed and code 5 recorded; e.g. with
            // maxParams 2 and three counted keys, the third in walking order goes.
            if (count > maxParams) {
               String message = new StringBuilder(48)
                  .append(Array.get(lookupStrings, 89).toString()).append(maxParams)
                  .append(Array.get(lookupStrings, 90).toString()).toString();
               this.appComponent.getLogger().getErrorDebugLogger().logWithTwoArgs(message, this.appComponent.getLogFormatter().formatEventName(eventName), this.appComponent.getLogFormatter().formatBundle(params));
               putCountIfUnset(result, 5);
               result.remove(key);
            }
         }
      }

      return result;
   }

   /**
    * Null, numbers and booleans are always valid; text is valid up to maxLength code points; every
    * other type, containers included, is invalid.
    */
   public final boolean isValueValid(String kind, String name, int maxLength, Object value) {
      if (value == null) {
         return true;
      }
      if (!(value instanceof Long) && !(value instanceof Float) && !(value instanceof Integer) && !(value instanceof Byte)
            && !(value instanceof Short) && !(value instanceof Boolean) && !(value instanceof Double)) {
         if (!(value instanceof String) && !(value instanceof Character) && !(value instanceof CharSequence)) {
            return false;
         }
         String text = String.valueOf(value);
         if (text.codePointCount(0, text.length()) > maxLength) {
            // The logged length is in UTF-16 chars, which can exceed the code point count being
            // checked.
            this.appComponent.getLogger().getWarnDebugLogger().logWithThreeArgs(Array.get(lookupStrings, 91).toString(), kind, name, text.length());
            return false;
         }
      }
      return true;
   }

   /**
    * Walks keys in sorted order so the same keys are dropped every time; e.g. maxParams 2 with
    * counted keys a, b, c removes c and records code 5 in event.params.
    */
   public final void limitParamCount(EventRecord2 event, int maxParams) {
      // Iterating a sorted copy of the key set lets the loop remove keys from the bundle without
      // disturbing the iteration.
      Iterator iterator = new TreeSet<>(event.params.keySet()).iterator();
      int count = 0;
      while (iterator.hasNext()) {
         String key = (String) iterator.next();
         if (isCountedParam(key) && ++count > maxParams) {
            String message = new StringBuilder(48).append(Array.get(lookupStrings, 89).toString())
               .append(maxParams).append(Array.get(lookupStrings, 90).toString()).toString();
            this.appComponent.getLogger().getErrorDebugLogger().logWithTwoArgs(message, this.appComponent.getLogFormatter().formatEventName(event.name), this.appComponent.getLogFormatter().formatBundle(event.params));
            putCountIfUnset(event.params, 5);
            event.params.remove(key);
         }
      }
   }

   /**
    * Edits the nested bundle in place; a null bundle is left alone. Containers inside it are not
    * allowed, so nesting stops at one level.
    */
   public final void filterNestedBundle(String appId, String eventName, String paramName, Bundle bundle, List<String> exempt, boolean strictNames) {
      if (bundle == null) {
         return;
      }

      this.appComponent.getConfig();
      Iterator iterator = new TreeSet<>(bundle.keySet()).iterator();
      int count = 0;
      while (iterator.hasNext()) {
         String key = (String) iterator.next();
         int error;
         if (exempt != null && exempt.contains(key)) {
            error = 0;
         } else {
            if (strictNames) {
               error = this.validateParamNameStrict(key);
            } else {
               error = 0;
            }
            if (error == 0) {
               error = this.validateParamName(key);
            }
         }

         if (error != 0) {
            this.putError(bundle, error, key, key, error == 3 ? key : null);
            bundle.remove(key);
            continue;
         }

         int valueError;
         if (this.isContainer(bundle.get(key))) {
            this.appComponent.getLogger().getWarnDebugLogger().logWithThreeArgs(Array.get(lookupStrings, 92).toString(), eventName, paramName, key);
            // A container one level down always fails with code 22.
            valueError = 22;
         } else {
            // allowContainers is false here, so a value that fails isValueValid gets code 4
            // instead of recursing further.
            valueError = this.checkParamValue(appId, eventName, key, bundle.get(key), bundle, exempt, strictNames, false);
         }

         // A failing value is recorded and then falls through to the removal at the end of the
         // loop.
         if (valueError != 0 && !Array.get(lookupStrings, 88).toString().equals(key)) {
            this.putError(bundle, valueError, key, key, bundle.get(key));
         } else {
            // The counter starts at 0, so ++count <= 0 is never true: every counted key not listed
            // in ScKitHashes.extraHashes reaches the code below and is removed with code 23, and
            // only uncounted or listed keys stay.
            if (!isCountedParam(key) || containsString(key, ScKitHashes.extraHashes) || ++count <= 0) {
               continue;
            }
            LevelLogger logger = this.appComponent.getLogger().getErrorDebugLogger();
            String formattedName = this.appComponent.getLogFormatter().formatEventName(eventName);
            String formattedBundle = this.appComponent.getLogFormatter().formatBundle(bundle);
            logger.logWithTwoArgs(Array.get(lookupStrings, 93).toString(), formattedName, formattedBundle);
            putCountIfUnset(bundle, 23);
         }
         bundle.remove(key);
      }
   }

   /**
    * Copies only keys missing from target, so existing values win; values go through putValue, so
    * unsupported types are logged and left out.
    */
   public final void mergeMissing(Bundle target, Bundle source) {
      if (source == null) {
         return;
      }

      for (String key : source.keySet()) {
         if (!target.containsKey(key)) {
            this.appComponent.getBundleFetcher().putValue(target, key, source.get(key));
         }
      }
   }

   /**
    * Does nothing when an earlier error is already recorded, so the stored name and length always
    * belong to the first error.
    */
   public final void putError(Bundle bundle, int errorCode, String name, String paramName, Object value) {
      if (putCountIfUnset(bundle, errorCode)) {
         this.appComponent.getConfig();
         // The failing name is cut to 40 code points plus the suffix before storing.
         String truncated = this.truncate(name, 40, true);
         bundle.putString(Array.get(lookupStrings, 88).toString(), truncated);
         if (value != null) {
            Preconditions.checkNotNull(bundle);
            if (value instanceof String || value instanceof CharSequence) {
               // The stored length is in UTF-16 chars, e.g. "hello" gives 5; non-text values store
               // no length.
               long length = String.valueOf(value).length();
               bundle.putLong(Array.get(lookupStrings, 25).toString(), length);
            }
         }
      }
   }

   /**
    * Returns 0 when the value passes isValueValid under the limit from getMaxValueLength, and 7
    * otherwise; the name at index 49 only changes the kind used in log messages.
    */
   public final int checkUserPropertyValue(String name, Object value) {
      int maxLength;
      String kind;
      if (Array.get(lookupStrings, 49).toString().equals(name)) {
         maxLength = this.getMaxValueLength(name);
         kind = Array.get(lookupStrings, 94).toString();
      } else {
         maxLength = this.getMaxValueLength(name);
         kind = Array.get(lookupStrings, 80).toString();
      }

      if (this.isValueValid(kind, name, maxLength, value)) {
         return 0;
      }
      return 7;
   }

   /**
    * Only the name at index 49 may be shortened; for other names over-long text becomes null, and
    * arrays always become null since allowBundles is false.
    */
   public final Object normalizeUserPropertyValue(String name, Object value) {
      boolean matches = Array.get(lookupStrings, 49).toString().equals(name);
      int maxLength = this.getMaxValueLength(name);
      if (matches) {
         return this.normalizeValue(maxLength, value, true, false);
      }
      return this.normalizeValue(maxLength, value, false, false);
   }

   /**
    * Only Long, String, Double and Bundle[], the types normalizeValue produces, are stored;
    * anything else, null included, is logged with its simple class name when the key is non-null
    * and skipped. A null bundle is a no-op.
    */
   public final void putValue(Bundle bundle, String key, Object value) {
      if (bundle == null) {
         return;
      }
      if (value instanceof Long) {
         bundle.putLong(key, (Long) value);
         return;
      }
      if (value instanceof String) {
         bundle.putString(key, String.valueOf(value));
         return;
      }
      if (value instanceof Double) {
         bundle.putDouble(key, (Double) value);
         return;
      }
      if (value instanceof Bundle[]) {
         bundle.putParcelableArray(key, (Bundle[]) value);
         return;
      }
      if (key != null) {
         String type = value != null ? value.getClass().getSimpleName() : null;
         LevelLogger logger = this.appComponent.getLogger().getWarnDebugLogger();
         String formatted = this.appComponent.getLogFormatter().formatParamName(key);
         logger.logWithTwoArgs(Array.get(lookupStrings, 95).toString(), formatted, type);
      }
   }

   // The names the engine's other files call the members above by.

   public static boolean startsWithReservedPrefix(String name) {
      return hasSpecialPrefix(name);
   }

   public static boolean isPublicParamName(String name) {
      return isCountedParam(name);
   }

   /**
    * Returns true for any value other than primaryHash[0], null included.
    */
   public static boolean isNotReservedName(String name) {
      return isNotPrimary(name);
   }

   public static boolean isEqual(String first, String second) {
      return stringsEqual(first, second);
   }

   public static long bytesToLong(byte[] bytes) {
      return toLong(bytes);
   }

   /**
    * Both the boolean here and in the delegate are ignored.
    */
   public static boolean isMeasurementServiceEnabled(Context context, boolean ignored) {
      return isServiceComponentEnabled(context, ignored);
   }

   public final long nextRandomId() {
      return nextId();
   }

   public final SecureRandom getRandom() {
      return getSecureRandom();
   }

   /**
    * Null in gives null out, as in marshall.
    */
   public final byte[] serialize(Parcelable parcelable) {
      return marshall(parcelable);
   }

   public final int validateValueLength(String name, Object value) {
      return checkUserPropertyValue(name, value);
   }

   public final void putTypedValue(Bundle bundle, String key, Object value) {
      putValue(bundle, key, value);
   }

   public final void storeParam(Bundle bundle, String key, Object value) {
      putValue(bundle, key, value);
   }

   public final Object sanitizeParam(String name, Object value) {
      return normalizeParamValue(name, value);
   }

   public final void incrementCounter(Bundle bundle, long elapsed) {
      addElapsed(bundle, elapsed);
   }

   public final void copyMissingParams(Bundle target, Bundle source) {
      mergeMissing(target, source);
   }

   public final boolean isBundleLike(Object value) {
      return isContainer(value);
   }

   public final boolean isValidUserPropertyName(String kind, String name) {
      return isValidNameAllowUnderscore(kind, name);
   }

   public final boolean isValidLength(String kind, int maxLength, String name) {
      return isWithinLength(kind, maxLength, name);
   }

   public final boolean isNotReservedPrefixed(String kind, String[] reserved, String[] allowed, String name) {
      return isAllowedName(kind, reserved, allowed, name);
   }

   public final boolean checkPackageSignature(Context context, String packageName) {
      return isSignatureMatching(context, packageName);
   }

   public final boolean matchesCurrentAppId(String id) {
      return isConfiguredId(id);
   }

   public final Bundle parseDeepLinkParams(Uri uri) {
      return readQueryParams(uri);
   }

   /**
    * Returns a filtered copy, leaving params unchanged; filterBundle below does exactly the same.
    */
   public final Bundle buildEventParams(String appId, String eventName, Bundle params, List<String> exempt, boolean strictNames) {
      return filterParams(appId, eventName, params, exempt, strictNames);
   }

   public final Bundle filterBundle(String appId, String eventName, Bundle params, List<String> exempt, boolean strictNames) {
      return filterParams(appId, eventName, params, exempt, strictNames);
   }

   public final ParcelableEntry createEventRecord(String appId, String name, Bundle params, String source, long timestamp, boolean sanitize, boolean unused, boolean allowInternal) {
      return createEvent(appId, name, params, source, timestamp, sanitize, unused, allowInternal);
   }

   public final void limitParams(EventRecord2 event, int maxParams) {
      limitParamCount(event, maxParams);
   }

   public final boolean identifiersChanged(String first, String second, String third, String fourth) {
      return idsChanged(first, second, third, fourth);
   }

   public final void deliverBytes(BundleTransactable target, byte[] value) {
      sendBytes(target, value);
   }

   /**
    * The delegate ignores minVersion and always checks against its fixed minimum.
    */
   public final int checkServiceAvailability(int minVersion) {
      return checkServicesAvailability(minVersion);
   }

   public final int getServiceVersion() {
      return getApkVersion();
   }

   /**
    * Same as deliverBytes: both send the bytes under the shared key through sendBytes.
    */
   public final void sendRaw(BundleTransactable target, byte[] value) {
      sendBytes(target, value);
   }

   /**
    * Despite sharing a name with the four-argument normalizeValue, this applies the user-property
    * limits from getMaxValueLength.
    */
   public final Object normalizeValue(String name, Object value) {
      return normalizeUserPropertyValue(name, value);
   }

   public final void sendInternalEvent(CleanupListener listener, String source, int errorCode, String paramName, String paramValue, int valueLength) {
      reportError(listener, source, errorCode, paramName, paramValue, valueLength);
   }

   // Adds each default parameter that the event doesn't set itself; with no defaults, nothing.
   public final void putDefaults(Bundle params, Bundle defaults) {
      if (defaults == null) {
         return;
      }
      for (String key : defaults.keySet()) {
         // Parameters the event already sets win over a default for the same key.
         if (!params.containsKey(key)) {
            // Defaults go through putValue, so a default of an unsupported type is logged and left
            // out.
            putValue(params, key, defaults.get(key));
         }
      }
   }
}
