/*
 * Builds four public string arrays from a fixed table of 135 encoded strings, once, when the class
 * is first initialized. A static initializer passes each encoded entry to StringDecoder.decode and
 * stores each result at the same index in a private table. It then copies consecutive ranges of
 * that table into primaryHashes, secondaryHashes, tertiaryHash and extraHashes. The class declares
 * no methods, so there is no call order to follow: the first read of any of the four fields
 * triggers the whole decode, and later reads see the finished arrays.
 */
package app.analytics.internal;

import app.strings.StringDecoder;

/**
 * Final, and every field is static, so an instance would carry no state. With no declared
 * constructor, Java supplies a public no-argument one. All values are reached through the static
 * fields.
 */
public final class ScKitHashes {
    // String table
    private static String[] stringTable;

    // String constants
    public static final String[] primaryHashes;
    /**
     * Has length 57, the same as primaryHashes, but it is built from only 44 distinct table
     * indices because its tail repeats earlier entries. Code that looks up by position, counts
     * distinct values or pairs it element by element with primaryHashes must allow for these
     * repeats.
     */
    public static final String[] secondaryHashes;
    /**
     * A one-element array holding only the decoded entry at table index 101. That index sits alone
     * between the secondary range, which ends at 100, and the extra range, which starts at 102.
     */
    public static final String[] tertiaryHash;
    /**
     * Holds the decoded entries at table indices 102 through 134 in order, so extraHashes[i] is
     * the entry at 102 + i. For example, extraHashes[0] is index 102 and extraHashes[32] is index
     * 134. Like the other three arrays, it is final only as a reference: any caller can overwrite
     * its elements, and every other reader of the field then sees the changed value.
     */
    public static final String[] extraHashes;

    static {
        // Encrypted strings
        final String[] enc = new String[]{
        /* 0*/"ScKit-c85ffcf4def53b776bf6c0c1ac5db95b",
        /* 1*/"ScKit-2b4d513c1fbf3aa6061190894b36dcb449ac9a9bc24c3e6e2eb09c27635281aa",
        /* 2*/"ScKit-41b8c2d238a5b8a406e6168aa567b249",
        /* 3*/"ScKit-600558f2149ca8d94a1a9094ef4061bf",
        /* 4*/"ScKit-04107ebd12910390cebbb2eff6703867",
        /* 5*/"ScKit-36667c1b5670bcbb2841a5c927cc4f2e",
        /* 6*/"ScKit-d0f6903edb3bdca984a00354a108f2b2",
        /* 7*/"ScKit-6a6679df29457975a5c65a94760dccba",
        /* 8*/"ScKit-229247180a50a627107fcf645db4e7f0",
        /* 9*/"ScKit-0f816a10b7e556c7f6bb02f8d07ad0b9",
        /*10*/"ScKit-bb7f85a03e9b699c57d4eba72f365a79",
        /*11*/"ScKit-a42b20b92148ec9e9f88f4c6623a33f5",
        /*12*/"ScKit-d21bb75b48e96b528471de30b95b3ddec34e45c31ddd86ee2f11c160e7beb16a",
        /*13*/"ScKit-acd6e09528508619ebd359a48c883fcd514861be684054b6e926097b13dbbefc",
        /*14*/"ScKit-d109070a36366568ec49b9606ea258ca",
        /*15*/"ScKit-1c41795f2cb6f308eb28b035e9739264",
        /*16*/"ScKit-a6348e09a0e87fd4cfe2d0aebe6651101ae4a2f8f0d37515657060ed90d9f0cd",
        /*17*/"ScKit-7af49b5a172002fe16b14eddccfb31ed",
        /*18*/"ScKit-122a78ad425017d8a63b1c93cae87468",
        /*19*/"ScKit-a9c9e9c37dee12bf5de96fb881725d66",
        /*20*/"ScKit-8f2f69ebba1eb77fbe3cd852a1e2d34ba11adf2ce434609836eba0bbe088fc05",
        /*21*/"ScKit-1cccf0c10425f0b4ca8131bcca1589dc",
        /*22*/"ScKit-0bfb10437d3831f04bee0b180a7599a11e252d6f70aa632b62aad3ab465cb6b1",
        /*23*/"ScKit-2598600117db04dcc587fed0f0598940e73115bb7bb043860479e17f94078c4d",
        /*24*/"ScKit-916751a05b34e553cd0d39f35a3f4422",
        /*25*/"ScKit-56b7165df614a4e9336a43d18ef64ca0224b62aa032177c1fe6657d021aa9dfb",
        /*26*/"ScKit-1e51d135a02ea910402e7b0e28de1f9c97bf3681438419a11a81be34c4935666",
        /*27*/"ScKit-5841efc137dd23f0ff85ec09dbbcefcc",
        /*28*/"ScKit-9c67d93acc6081c2a954ce8e61726ac0d5b2a65a40515eb4ab9c403335ca1b69",
        /*29*/"ScKit-14f6be97249920fc660ac85b9a7962c98f13e33461366604e9d6245193b35251",
        /*30*/"ScKit-656fa042c0d77f95519384d56cf850cb",
        /*31*/"ScKit-2bd5c028b85f814bfd08763fb2b0afe75541d17016affd2e77e4dd174e812441",
        /*32*/"ScKit-101a013a1f81c3ce7ecd1fdfbfd71821",
        /*33*/"ScKit-68206c3c0b8287731835ed55210f67e4",
        /*34*/"ScKit-f13ee7233f6e253012e2f79cacdbaad7",
        /*35*/"ScKit-fd38985267fdf1caaac314762c8b2599",
        /*36*/"ScKit-bdf6d85ed8217867a9b08f57b16e06987e569444aaacef0384084e94590ac561",
        /*37*/"ScKit-b452d07c865e8b2a35791a8d6f3aec52",
        /*38*/"ScKit-0ba25db28faab2920e20f58e7dca76a920ceea04985953603464acdedc876e13",
        /*39*/"ScKit-8a6711ff462dde578fad830f58a8ca8b10100d266bc9a6426d596cf8f5100f5f",
        /*40*/"ScKit-a32321c32896ee2a38fc970d7adfc434",
        /*41*/"ScKit-4269ab890b5100ff3fe75b7c740020be66d4b683ac025c10e574a11ddbcfc32b",
        /*42*/"ScKit-e16e69a96097b15763d472f4d4cb70e7eb23857af36a30c842cc3f8574b4044d",
        /*43*/"ScKit-b02cdbf649cea97d38b4744805195ba319480cdf9599aaaeef41122dfa6cb97c",
        /*44*/"ScKit-a4e5d766c0722b4553cf27dd73ec6495e73115bb7bb043860479e17f94078c4d",
        /*45*/"ScKit-c2fd7bf2f643f5afbe6e3c341a418a45",
        /*46*/"ScKit-e4c216f840756e9b10d5e206196614495dd28728636077ef68e553f51643eb5b",
        /*47*/"ScKit-99c5732572c1f4ab6919124026d5fceb5a1b25982a47479ed8916d0959fabef2",
        /*48*/"ScKit-31ea43b2156250b883e1b70cdd3d6da106a06d6eb0c909134d7a42863011a9b1",
        /*49*/"ScKit-e0234e7a7d96ebef0519b9d91c19c3cd",
        /*50*/"ScKit-094dd72a66c8f7d298c83bce9f3d63593a60c8add68305f198d3caf4346325b4",
        /*51*/"ScKit-094dd72a66c8f7d298c83bce9f3d635938dc85fd756a6aebabc21917ab2a3c85",
        /*52*/"ScKit-1b12ab446811f12a47e51fe4e98386bf13686a2838c5773b4ee175f7c3992149",
        /*53*/"ScKit-1b12ab446811f12a47e51fe4e98386bf7a9c513f28d1319874bfb8a010966122",
        /*54*/"ScKit-1b12ab446811f12a47e51fe4e98386bfc3716a85ace1f4d43dd1d2e2908f7e1a",
        /*55*/"ScKit-d1ef5e7520da67a75b5232d7ddb74a07",
        /*56*/"ScKit-53c3870475ce661351f9bb915fbee7ef",
        /*57*/"ScKit-314e81b72dae8c904dea8e755fc69aed",
        /*58*/"ScKit-d93b42370e915764d6c8370d4b55fd51",
        /*59*/"ScKit-9c5a9e44d49a6668407001eda54fcc60",
        /*60*/"ScKit-8e8f492259a003a0b6f5944d9613d0c0",
        /*61*/"ScKit-9276e7482298146d7939bcb551efddcc",
        /*62*/"ScKit-1424ce90703b91eb8ae052f551d1ffd1",
        /*63*/"ScKit-886040fe8ec1fb6653a5751d03d21ffa",
        /*64*/"ScKit-f25af647070a079166451c177e460e23",
        /*65*/"ScKit-7a8359566581e0cf7742319886cd65bc",
        /*66*/"ScKit-1daf4f93919730cde93233b60eb354ed",
        /*67*/"ScKit-449be9dbc4d0481b39f9379c660edcb5",
        /*68*/"ScKit-f55d81894ba6c99991e93349d3050f59",
        /*69*/"ScKit-b2d687b87022ab667a42c19dae6ed20a",
        /*70*/"ScKit-6815d95710bdb13cbbea9bb637816a24",
        /*71*/"ScKit-84197a3209dbae121590e3fdbc9c95ae",
        /*72*/"ScKit-81671a03dc34fb2546bfa2620ac3124f",
        /*73*/"ScKit-947961582e5366434250ca1968f95a28",
        /*74*/"ScKit-cfdd6c1a47674c3af10fa441bc76b366",
        /*75*/"ScKit-119e52e46293d995ae5d06c19a37e38b",
        /*76*/"ScKit-2b2960187cf7d46ff7f019ca6ff98ea1",
        /*77*/"ScKit-aab98626088378e8e62112d9e57b6ae8",
        /*78*/"ScKit-a9429e59a766f6b5c3a502fffc316298",
        /*79*/"ScKit-5627a18fa87654a36d2472dba52bbc10",
        /*80*/"ScKit-52d05e0b13de2ef503d44d9b1ff9af3b",
        /*81*/"ScKit-63b1ff274f72d9c955dc16c21bd547a9",
        /*82*/"ScKit-52116357fd9c3df1fe6d9b2f3e9f3d6b",
        /*83*/"ScKit-d2f3cd463fbb34fd2901982d0457dcbc",
        /*84*/"ScKit-29a767042f1a4e7a6c8d2a814f4670dc",
        /*85*/"ScKit-0ac04be52b71b9246eb172735395c8a3",
        /*86*/"ScKit-7b5f496ac1cc838ef780b2700bc013f5",
        /*87*/"ScKit-c065108d2ce16f46c2584b46b2807432",
        /*88*/"ScKit-8ac2c251cbec867ccaa5ed5f0eb01052",
        /*89*/"ScKit-363c2f65be3d8033e5bb66c85d2be06d",
        /*90*/"ScKit-74128be29a50ab49edd8e52e50b53a31",
        /*91*/"ScKit-db0a67d907f4596c055369981c9c4b48",
        /*92*/"ScKit-4087941a30bea8950145ddf1515824da",
        /*93*/"ScKit-4e0c725072d4aec6a7544218541d739e",
        /*94*/"ScKit-39d7282ecb6759fd2e3f3b9c233511d1",
        /*95*/"ScKit-efe9bf075297647d70fae2baeaf6763a",
        /*96*/"ScKit-011a8401dcd4daac867f2e98f9a75624",
        /*97*/"ScKit-1641d1173c0780289ea53bc2e833461d",
        /*98*/"ScKit-9431c2d1a172f61bbd8b4e09b0c1c642",
        /*99*/"ScKit-0894e25a5f56fdd074becda502913b43",
        /*100*/"ScKit-81a7a0921e9b72872f7d308ea59f5919",
        /*101*/"ScKit-37b018d81f0038cad424afaece07fbb4",
        /*102*/"ScKit-4cbcd888dde592226710720124b4ea00",
        /*103*/"ScKit-0ee49170f731b7aef145e8af205925a4",
        /*104*/"ScKit-09a79dec93396b5febe2969dc3859227",
        /*105*/"ScKit-9482a61004b2449faa3981949e167c62",
        /*106*/"ScKit-db75a61cf29d67bade906fb710bf791a",
        /*107*/"ScKit-d3bf6023b0c53909bac357f1d32d75d8",
        /*108*/"ScKit-be600bfffc3359267e303837f27da064",
        /*109*/"ScKit-06ba2c9374e09a0704e36c29745ef863",
        /*110*/"ScKit-91b9f3ab93a2031442141b5775f40cdb",
        /*111*/"ScKit-96c3e2e4f8d0919cc1e3f8e4a2ed28c8",
        /*112*/"ScKit-b2a8627f345f51f79dbae1229da2bc70",
        /*113*/"ScKit-a57b9f60716956dca1b1c3e32d3f86cd",
        /*114*/"ScKit-e2152f454dd8b64c8b92ca89fed70575",
        /*115*/"ScKit-1ff5339617976524047452a06ee8af94",
        /*116*/"ScKit-a971dd2df7fda9c5495f845d7563eb34",
        /*117*/"ScKit-35acbd06cbcc395118b5d76512a2a51e",
        /*118*/"ScKit-9566bf609323ad483c8d9dbff29cf968",
        /*119*/"ScKit-5954b7102222c1ae334856ec47fb1ff7",
        /*120*/"ScKit-893a912cf712f8bd5c1f5fe8716509de",
        /*121*/"ScKit-edddfaa64126e4035b1fe5417d815c51",
        /*122*/"ScKit-08d71e447746ef442680cf0be6b0d131",
        /*123*/"ScKit-1b3dae037cf5438d354aaaecf30e6d54",
        /*124*/"ScKit-5ad8ae29a2548f8249066f304ae0142f",
        /*125*/"ScKit-3376ce2a819ce7dacbd377275f118380",
        /*126*/"ScKit-eb95dda32f2c5a9b26cbe3887a1eea29",
        /*127*/"ScKit-d4c5647a1e59a14709571d05181813c6",
        /*128*/"ScKit-52ee8ce2944abdca21d41eb1820a0fd0",
        /*129*/"ScKit-5793f3d4fd1b2ac14bbc78ac617b60ed",
        /*130*/"ScKit-f341dc03e852d2b19eb690837fbe80f1",
        /*131*/"ScKit-7620a0dbf0dfbd9acd113783c35687df",
        /*132*/"ScKit-19167dac2eca800176c032ae1219948b",
        /*133*/"ScKit-792dcd9536f8a5c1e9b97e830fa294b9",
        /*134*/"ScKit-6b3469fcdd351425cb3b6a5659e6f2bf7cf41b734b71cc317c3a369c286f74df"
        };

        // Sized to exactly 135 so that it matches enc indices 0 to 134 one for one. An assignment
        // to index 135 or higher would throw ArrayIndexOutOfBoundsException and stop class
        // initialization. A slot that no assignment below reaches keeps Java's default of null.
        final String[] dec = new String[135];
        // The decode calls run in a scattered index order, but each result goes into the slot with
        // the same index it was read from, so dec[i] matches enc[i] whatever the call order. Each
        // index from 0 to 134 appears exactly once in the 135 assignments that follow. A new entry
        // in enc needs its own assignment here, or its slot stays null.
        dec[44] = StringDecoder.decode(enc[44]);
        // Nothing catches exceptions in this block. If decode throws for any entry, the static
        // initializer stops at that call, the first access fails with ExceptionInInitializerError,
        // and later uses of the class throw NoClassDefFoundError.
        dec[68] = StringDecoder.decode(enc[68]);
        dec[129] = StringDecoder.decode(enc[129]);
        dec[130] = StringDecoder.decode(enc[130]);
        dec[115] = StringDecoder.decode(enc[115]);
        dec[70] = StringDecoder.decode(enc[70]);
        dec[85] = StringDecoder.decode(enc[85]);
        dec[21] = StringDecoder.decode(enc[21]);
        dec[9] = StringDecoder.decode(enc[9]);
        dec[73] = StringDecoder.decode(enc[73]);
        dec[53] = StringDecoder.decode(enc[53]);
        dec[86] = StringDecoder.decode(enc[86]);
        dec[6] = StringDecoder.decode(enc[6]);
        dec[112] = StringDecoder.decode(enc[112]);
        dec[105] = StringDecoder.decode(enc[105]);
        dec[79] = StringDecoder.decode(enc[79]);
        dec[69] = StringDecoder.decode(enc[69]);
        dec[84] = StringDecoder.decode(enc[84]);
        dec[93] = StringDecoder.decode(enc[93]);
        dec[100] = StringDecoder.decode(enc[100]);
        dec[40] = StringDecoder.decode(enc[40]);
        dec[1] = StringDecoder.decode(enc[1]);
        dec[23] = StringDecoder.decode(enc[23]);
        dec[89] = StringDecoder.decode(enc[89]);
        dec[19] = StringDecoder.decode(enc[19]);
        dec[41] = StringDecoder.decode(enc[41]);
        dec[114] = StringDecoder.decode(enc[114]);
        dec[45] = StringDecoder.decode(enc[45]);
        dec[33] = StringDecoder.decode(enc[33]);
        dec[31] = StringDecoder.decode(enc[31]);
        dec[109] = StringDecoder.decode(enc[109]);
        dec[38] = StringDecoder.decode(enc[38]);
        dec[27] = StringDecoder.decode(enc[27]);
        dec[132] = StringDecoder.decode(enc[132]);
        // Index 101 is decoded here and becomes the only element of tertiaryHash.
        dec[101] = StringDecoder.decode(enc[101]);
        dec[99] = StringDecoder.decode(enc[99]);
        dec[34] = StringDecoder.decode(enc[34]);
        dec[47] = StringDecoder.decode(enc[47]);
        dec[102] = StringDecoder.decode(enc[102]);
        dec[95] = StringDecoder.decode(enc[95]);
        dec[50] = StringDecoder.decode(enc[50]);
        dec[110] = StringDecoder.decode(enc[110]);
        dec[28] = StringDecoder.decode(enc[28]);
        dec[76] = StringDecoder.decode(enc[76]);
        // Index 0, which becomes primaryHashes[0], is decoded partway through the sequence.
        // Nothing reads dec until the whole sequence has finished, so its position here has no
        // effect on the arrays built below.
        dec[0] = StringDecoder.decode(enc[0]);
        dec[87] = StringDecoder.decode(enc[87]);
        dec[10] = StringDecoder.decode(enc[10]);
        dec[94] = StringDecoder.decode(enc[94]);
        dec[13] = StringDecoder.decode(enc[13]);
        dec[58] = StringDecoder.decode(enc[58]);
        dec[29] = StringDecoder.decode(enc[29]);
        dec[117] = StringDecoder.decode(enc[117]);
        dec[5] = StringDecoder.decode(enc[5]);
        dec[51] = StringDecoder.decode(enc[51]);
        dec[96] = StringDecoder.decode(enc[96]);
        dec[14] = StringDecoder.decode(enc[14]);
        dec[66] = StringDecoder.decode(enc[66]);
        dec[116] = StringDecoder.decode(enc[116]);
        dec[128] = StringDecoder.decode(enc[128]);
        dec[82] = StringDecoder.decode(enc[82]);
        dec[7] = StringDecoder.decode(enc[7]);
        dec[119] = StringDecoder.decode(enc[119]);
        // Index 134 is the last entry of enc and ends up as extraHashes[32].
        dec[134] = StringDecoder.decode(enc[134]);
        dec[11] = StringDecoder.decode(enc[11]);
        dec[67] = StringDecoder.decode(enc[67]);
        dec[125] = StringDecoder.decode(enc[125]);
        dec[113] = StringDecoder.decode(enc[113]);
        dec[35] = StringDecoder.decode(enc[35]);
        dec[107] = StringDecoder.decode(enc[107]);
        dec[120] = StringDecoder.decode(enc[120]);
        dec[92] = StringDecoder.decode(enc[92]);
        dec[90] = StringDecoder.decode(enc[90]);
        dec[26] = StringDecoder.decode(enc[26]);
        dec[71] = StringDecoder.decode(enc[71]);
        dec[17] = StringDecoder.decode(enc[17]);
        dec[106] = StringDecoder.decode(enc[106]);
        dec[83] = StringDecoder.decode(enc[83]);
        dec[4] = StringDecoder.decode(enc[4]);
        dec[24] = StringDecoder.decode(enc[24]);
        dec[16] = StringDecoder.decode(enc[16]);
        dec[64] = StringDecoder.decode(enc[64]);
        dec[78] = StringDecoder.decode(enc[78]);
        dec[12] = StringDecoder.decode(enc[12]);
        dec[59] = StringDecoder.decode(enc[59]);
        dec[88] = StringDecoder.decode(enc[88]);
        dec[75] = StringDecoder.decode(enc[75]);
        dec[49] = StringDecoder.decode(enc[49]);
        dec[121] = StringDecoder.decode(enc[121]);
        dec[91] = StringDecoder.decode(enc[91]);
        dec[108] = StringDecoder.decode(enc[108]);
        dec[81] = StringDecoder.decode(enc[81]);
        dec[122] = StringDecoder.decode(enc[122]);
        dec[77] = StringDecoder.decode(enc[77]);
        dec[60] = StringDecoder.decode(enc[60]);
        dec[8] = StringDecoder.decode(enc[8]);
        dec[52] = StringDecoder.decode(enc[52]);
        dec[37] = StringDecoder.decode(enc[37]);
        dec[46] = StringDecoder.decode(enc[46]);
        dec[63] = StringDecoder.decode(enc[63]);
        dec[104] = StringDecoder.decode(enc[104]);
        dec[62] = StringDecoder.decode(enc[62]);
        dec[18] = StringDecoder.decode(enc[18]);
        dec[98] = StringDecoder.decode(enc[98]);
        dec[80] = StringDecoder.decode(enc[80]);
        // Index 57 is read twice further down, into secondaryHashes[0] and secondaryHashes[44], so
        // this one decoded value appears at two positions of that array.
        dec[57] = StringDecoder.decode(enc[57]);
        dec[131] = StringDecoder.decode(enc[131]);
        dec[103] = StringDecoder.decode(enc[103]);
        dec[72] = StringDecoder.decode(enc[72]);
        dec[123] = StringDecoder.decode(enc[123]);
        dec[74] = StringDecoder.decode(enc[74]);
        dec[54] = StringDecoder.decode(enc[54]);
        dec[111] = StringDecoder.decode(enc[111]);
        dec[48] = StringDecoder.decode(enc[48]);
        dec[39] = StringDecoder.decode(enc[39]);
        dec[61] = StringDecoder.decode(enc[61]);
        dec[126] = StringDecoder.decode(enc[126]);
        dec[97] = StringDecoder.decode(enc[97]);
        dec[65] = StringDecoder.decode(enc[65]);
        dec[36] = StringDecoder.decode(enc[36]);
        dec[42] = StringDecoder.decode(enc[42]);
        dec[15] = StringDecoder.decode(enc[15]);
        dec[43] = StringDecoder.decode(enc[43]);
        dec[32] = StringDecoder.decode(enc[32]);
        dec[133] = StringDecoder.decode(enc[133]);
        dec[55] = StringDecoder.decode(enc[55]);
        dec[2] = StringDecoder.decode(enc[2]);
        dec[25] = StringDecoder.decode(enc[25]);
        dec[3] = StringDecoder.decode(enc[3]);
        dec[20] = StringDecoder.decode(enc[20]);
        dec[22] = StringDecoder.decode(enc[22]);
        dec[124] = StringDecoder.decode(enc[124]);
        dec[127] = StringDecoder.decode(enc[127]);
        dec[30] = StringDecoder.decode(enc[30]);
        dec[118] = StringDecoder.decode(enc[118]);
        // This is the last of the 135 decode calls. Only after it runs is every slot of dec
        // filled.
        dec[56] = StringDecoder.decode(enc[56]);

        // Assigns the filled array to the private field before any of the ranges below are copied.
        // Each copy reads through stringTable, so moving this assignment below them would leave
        // them reading a null field and throwing NullPointerException. stringTable and dec refer
        // to the same array object.
        stringTable = dec;

        // Copies table indices 0 through 56 in order, giving 57 entries in which primaryHashes[i]
        // is the entry at index i. Calling toString on a String returns that same string, so each
        // element is the decoded value itself. If decode ever returned null for one of these
        // indices, the toString call would throw NullPointerException and class initialization
        // would fail.
        primaryHashes = new String[] {
                stringTable[0].toString(), stringTable[1].toString(), stringTable[2].toString(), stringTable[3].toString(), stringTable[4].toString(),
                stringTable[5].toString(), stringTable[6].toString(), stringTable[7].toString(), stringTable[8].toString(), stringTable[9].toString(),
                stringTable[10].toString(), stringTable[11].toString(), stringTable[12].toString(), stringTable[13].toString(), stringTable[14].toString(),
                stringTable[15].toString(), stringTable[16].toString(), stringTable[17].toString(), stringTable[18].toString(), stringTable[19].toString(),
                stringTable[20].toString(), stringTable[21].toString(), stringTable[22].toString(), stringTable[23].toString(), stringTable[24].toString(),
                stringTable[25].toString(), stringTable[26].toString(), stringTable[27].toString(), stringTable[28].toString(), stringTable[29].toString(),
                stringTable[30].toString(), stringTable[31].toString(), stringTable[32].toString(), stringTable[33].toString(), stringTable[34].toString(),
                stringTable[35].toString(), stringTable[36].toString(), stringTable[37].toString(), stringTable[38].toString(), stringTable[39].toString(),
                stringTable[40].toString(), stringTable[41].toString(), stringTable[42].toString(), stringTable[43].toString(), stringTable[44].toString(),
                stringTable[45].toString(), stringTable[46].toString(), stringTable[47].toString(), stringTable[48].toString(), stringTable[49].toString(),
                stringTable[50].toString(), stringTable[51].toString(), stringTable[52].toString(), stringTable[53].toString(), stringTable[54].toString(),
                stringTable[55].toString(), stringTable[56].toString()
        };

        // Does not simply continue past index 100. After the run from 57 to 100, which gives 44
        // entries, the list goes back to 57, then 62 through 71, then 96 and 97, adding 13 more
        // for a total of 57. Traced by position: position 44 holds index 57 like position 0,
        // positions 45 to 54 hold indices 62 to 71 like positions 5 to 14, and positions 55 and 56
        // hold indices 96 and 97 like positions 39 and 40. Indices 58 to 61 and 72 to 95 appear
        // only once.
        secondaryHashes = new String[] {
                stringTable[57].toString(), stringTable[58].toString(), stringTable[59].toString(), stringTable[60].toString(), stringTable[61].toString(),
                stringTable[62].toString(), stringTable[63].toString(), stringTable[64].toString(), stringTable[65].toString(), stringTable[66].toString(),
                stringTable[67].toString(), stringTable[68].toString(), stringTable[69].toString(), stringTable[70].toString(), stringTable[71].toString(),
                stringTable[72].toString(), stringTable[73].toString(), stringTable[74].toString(), stringTable[75].toString(), stringTable[76].toString(),
                stringTable[77].toString(), stringTable[78].toString(), stringTable[79].toString(), stringTable[80].toString(), stringTable[81].toString(),
                stringTable[82].toString(), stringTable[83].toString(), stringTable[84].toString(), stringTable[85].toString(), stringTable[86].toString(),
                stringTable[87].toString(), stringTable[88].toString(), stringTable[89].toString(), stringTable[90].toString(), stringTable[91].toString(),
                stringTable[92].toString(), stringTable[93].toString(), stringTable[94].toString(), stringTable[95].toString(), stringTable[96].toString(),
                stringTable[97].toString(), stringTable[98].toString(), stringTable[99].toString(), stringTable[100].toString(), stringTable[57].toString(),
                stringTable[62].toString(), stringTable[63].toString(), stringTable[64].toString(), stringTable[65].toString(), stringTable[66].toString(),
                stringTable[67].toString(), stringTable[68].toString(), stringTable[69].toString(), stringTable[70].toString(), stringTable[71].toString(),
                stringTable[96].toString(), stringTable[97].toString()
        };

        // Wraps the single value in a String[], the same type as the other three fields, so
        // callers read it as tertiaryHash[0]. Any other index throws
        // ArrayIndexOutOfBoundsException.
        tertiaryHash = new String[] { stringTable[101].toString() };

        // Takes the 33 entries from index 102 through 134, which are the ones left after
        // tertiaryHash. Together the four arrays use every table index from 0 to 134, and only
        // secondaryHashes repeats any index. A new entry appended to enc would reach none of the
        // public arrays unless one of these lists names its index.
        extraHashes = new String[] {
                stringTable[102].toString(), stringTable[103].toString(), stringTable[104].toString(), stringTable[105].toString(), stringTable[106].toString(),
                stringTable[107].toString(), stringTable[108].toString(), stringTable[109].toString(), stringTable[110].toString(), stringTable[111].toString(),
                stringTable[112].toString(), stringTable[113].toString(), stringTable[114].toString(), stringTable[115].toString(), stringTable[116].toString(),
                stringTable[117].toString(), stringTable[118].toString(), stringTable[119].toString(), stringTable[120].toString(), stringTable[121].toString(),
                stringTable[122].toString(), stringTable[123].toString(), stringTable[124].toString(), stringTable[125].toString(), stringTable[126].toString(),
                stringTable[127].toString(), stringTable[128].toString(), stringTable[129].toString(), stringTable[130].toString(), stringTable[131].toString(),
                stringTable[132].toString(), stringTable[133].toString(), stringTable[134].toString()
        };
    }
}
