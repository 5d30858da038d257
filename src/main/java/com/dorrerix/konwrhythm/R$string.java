/*
 * Holds 420 static int IDs, one per named string entry, and has no behavior of its own: callers
 * read a field such as app_name and pass the number on wherever a string ID is expected, while the
 * text itself is kept elsewhere. The values run without gaps from 0x7f110000 to 0x7f1101a3, and
 * the names are declared in character-code order, so declaration order and value order agree. No
 * field depends on another and no call order is needed. The only shared state is the set of static
 * fields, which every reader sees alike.
 */
package com.dorrerix.konwrhythm;

/**
 * Declared final and given only static members, so the class cannot be extended and its fields are
 * read through the type itself, as R$string.app_name. The dollar sign is an ordinary identifier
 * character in Java and has to be kept when the name is written in code.
 */
public final class R$string {
    /**
     * None of these fields is final, so Java does not treat them as constant expressions. A reader
     * fetches the current value at run time, and no field can serve as a case label in a switch
     * statement, which needs a constant. Nothing here blocks an assignment, and a write would be
     * seen by every later reader. Each value is its own literal, so the steady one-step sequence
     * is a pattern of the written values, not something the class enforces or checks.
     */
    public static int abc_action_bar_home_description = 0x7f110000;
    public static int abc_action_bar_up_description = 0x7f110001;
    public static int abc_action_menu_overflow_description = 0x7f110002;
    public static int abc_action_mode_done = 0x7f110003;
    public static int abc_activity_chooser_view_see_all = 0x7f110004;
    public static int abc_activitychooserview_choose_application = 0x7f110005;
    public static int abc_capital_off = 0x7f110006;
    public static int abc_capital_on = 0x7f110007;
    /**
     * The nine shortcut-label names from here on share one prefix and so sit together, 0x7f110008
     * to 0x7f110010; abc_prepend_shortcut_label comes after them because 'p' sorts after 'm'.
     */
    public static int abc_menu_alt_shortcut_label = 0x7f110008;
    public static int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static int abc_menu_function_shortcut_label = 0x7f11000c;
    public static int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static int abc_menu_space_shortcut_label = 0x7f11000f;
    public static int abc_menu_sym_shortcut_label = 0x7f110010;
    public static int abc_prepend_shortcut_label = 0x7f110011;
    public static int abc_search_hint = 0x7f110012;
    public static int abc_searchview_description_clear = 0x7f110013;
    public static int abc_searchview_description_query = 0x7f110014;
    public static int abc_searchview_description_search = 0x7f110015;
    public static int abc_searchview_description_submit = 0x7f110016;
    public static int abc_searchview_description_voice = 0x7f110017;
    public static int abc_shareactionprovider_share_with = 0x7f110018;
    public static int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * Starts a run of 59 names made of the prefix agc_ and a long uppercase hexadecimal suffix,
     * 0x7f11001b through 0x7f110055. They are used exactly as they stand; nothing in this class
     * gives them any other meaning. The suffixes are ordered by character code, so suffixes that
     * begin with a digit come before those that begin with a letter.
     */
    public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f11001b;
    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f11001c;
    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f11001d;
    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f11001e;
    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f11001f;
    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f110020;
    /**
     * This suffix has no agc_plugin_ counterpart further down. At the matching spot the other run
     * holds a suffix beginning 20C3 instead, so the two runs cannot be paired by position alone.
     */
    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f110021;
    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110022;
    public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f110023;
    public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f110024;
    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110025;
    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110026;
    public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f110027;
    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110028;
    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f110029;
    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f11002a;
    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f11002b;
    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f11002c;
    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f11002d;
    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f11002e;
    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f11002f;
    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f110030;
    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110031;
    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110032;
    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f110033;
    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110034;
    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110035;
    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f110036;
    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f110037;
    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f110038;
    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f110039;
    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f11003a;
    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f11003b;
    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f11003c;
    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f11003d;
    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f11003e;
    public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f11003f;
    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110040;
    public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f110041;
    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110042;
    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110043;
    public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f110044;
    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110045;
    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110046;
    /**
     * One of four agc_ suffixes with no agc_plugin_ twin; the others begin 1F79, D961 and F56D.
     * Each of these shrinks by one the gap between the IDs of later twin pairs.
     */
    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f110047;
    public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f110048;
    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f110049;
    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f11004a;
    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f11004b;
    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f11004c;
    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f11004d;
    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f11004e;
    /**
     * Has no agc_plugin_ twin. In the other run this slot holds a suffix beginning DA2F, which has
     * no agc_ twin either, so the twin gap is the same just before and just after this pair of
     * unmatched entries.
     */
    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f11004f;
    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f110050;
    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f110051;
    public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f110052;
    /**
     * The last agc_ suffix without an agc_plugin_ twin. The two suffixes after it, beginning F8EB
     * and FD0D, appear in both runs 0x39 (57) IDs apart.
     */
    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f110053;
    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f110054;
    public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f110055;
    /**
     * Starts the agc_plugin_ run of 57 entries, 0x7f110056 through 0x7f11008e. It follows every
     * agc_ entry because uppercase hex digits and letters have lower character codes than
     * lowercase 'p'. 55 suffixes occur in both runs, but the distance between twins shifts. The
     * suffix 02CA... sits 0x56 - 0x1b = 0x3b (59) apart, BBDF... sits 0x82 - 0x48 = 0x3a (58)
     * apart, and F8EB... sits 0x8d - 0x54 = 0x39 (57) apart, each step caused by an unmatched
     * entry in one run.
     */
    public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f110056;
    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f110057;
    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f110058;
    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f110059;
    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f11005a;
    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f11005b;
    /**
     * Present only in this run; no agc_ field carries this suffix. It restores the 0x3b gap that
     * the agc_-only suffix beginning 1F79 had cut to 0x3a, so the next suffix, 2CF9..., has IDs
     * 0x5d - 0x22 = 0x3b apart.
     */
    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f11005c;
    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f11005d;
    public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f11005e;
    public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f11005f;
    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110060;
    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110061;
    public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f110062;
    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110063;
    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f110064;
    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f110065;
    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f110066;
    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f110067;
    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f110068;
    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f110069;
    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f11006a;
    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f11006b;
    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f11006c;
    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f11006d;
    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f11006e;
    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f11006f;
    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110070;
    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f110071;
    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f110072;
    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f110073;
    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f110074;
    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f110075;
    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f110076;
    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f110077;
    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f110078;
    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f110079;
    public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f11007a;
    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f11007b;
    public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f11007c;
    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f11007d;
    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f11007e;
    public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f11007f;
    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110080;
    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110081;
    public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f110082;
    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f110083;
    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f110084;
    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f110085;
    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f110086;
    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f110087;
    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f110088;
    /**
     * Present only in this run, at the slot where the agc_ run has its D961 suffix. The twin gap
     * therefore stays at 0x3a across this point: E0F2... is 0x8a - 0x50 = 0x3a.
     */
    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f110089;
    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f11008a;
    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f11008b;
    public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f11008c;
    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f11008d;
    public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f11008e;
    /**
     * Plain lowercase names resume here under the same ordering. album_name_all follows the whole
     * agc_plugin_ run because its second character 'l' comes after 'g'.
     */
    public static int album_name_all = 0x7f11008f;
    /**
     * The three entries sharing this prefix are separate IDs, 0x7f110090 to 0x7f110092. The two
     * longer names follow the shorter one because a name that is a prefix of another always sorts
     * first.
     */
    public static int alipay_standard_sdk_loading = 0x7f110090;
    public static int alipay_standard_sdk_loading_go_auth = 0x7f110091;
    public static int alipay_standard_sdk_loading_go_pay = 0x7f110092;
    public static int androidx_startup = 0x7f110093;
    /**
     * Sits 148 declarations after the first entry, and 0x7f110000 + 148 (0x94) gives 0x7f110094,
     * the value written here. The same sum checks any other entry against its position.
     */
    public static int app_name = 0x7f110094;
    public static int appbar_scrolling_view_behavior = 0x7f110095;
    public static int authsdk_app_name = 0x7f110096;
    /**
     * bottom_sheet_behavior comes before bottomsheet_action_collapse because '_' (0x5F) has a
     * lower character code than 's' (0x73). Underscores therefore count as ordinary characters in
     * this ordering, not as word breaks.
     */
    public static int bottom_sheet_behavior = 0x7f110097;
    public static int bottomsheet_action_collapse = 0x7f110098;
    public static int bottomsheet_action_expand = 0x7f110099;
    public static int bottomsheet_action_expand_halfway = 0x7f11009a;
    public static int bottomsheet_drag_handle_clicked = 0x7f11009b;
    public static int bottomsheet_drag_handle_content_description = 0x7f11009c;
    /**
     * button_apply and button_apply_default, like button_sure and button_sure_default below, are
     * distinct consecutive IDs. Picking one of them never yields the other's text.
     */
    public static int button_apply = 0x7f11009d;
    public static int button_apply_default = 0x7f11009e;
    public static int button_back = 0x7f11009f;
    public static int button_ok = 0x7f1100a0;
    public static int button_original = 0x7f1100a1;
    public static int button_preview = 0x7f1100a2;
    public static int button_sure = 0x7f1100a3;
    public static int button_sure_default = 0x7f1100a4;
    /**
     * Seven entries share this prefix, 0x7f1100a5 to 0x7f1100ab. The two answer names come before
     * decline and hang_up because 'a' sorts first.
     */
    public static int call_notification_answer_action = 0x7f1100a5;
    public static int call_notification_answer_video_action = 0x7f1100a6;
    public static int call_notification_decline_action = 0x7f1100a7;
    public static int call_notification_hang_up_action = 0x7f1100a8;
    public static int call_notification_incoming_text = 0x7f1100a9;
    public static int call_notification_ongoing_text = 0x7f1100aa;
    public static int call_notification_screening_text = 0x7f1100ab;
    public static int character_counter_content_description = 0x7f1100ac;
    public static int character_counter_overflowed_content_description = 0x7f1100ad;
    public static int character_counter_pattern = 0x7f1100ae;
    public static int clear_text_end_icon_content_description = 0x7f1100af;
    public static int empty_text = 0x7f1100b0;
    public static int error_a11y_label = 0x7f1100b1;
    public static int error_file_type = 0x7f1100b2;
    public static int error_icon_content_description = 0x7f1100b3;
    public static int error_no_video_activity = 0x7f1100b4;
    /**
     * error_over_count and error_over_count_default are separate IDs, 0x7f1100b5 and 0x7f1100b6.
     * error_over_original_count comes after both because 'o' follows 'c' at the first point where
     * the names differ.
     */
    public static int error_over_count = 0x7f1100b5;
    public static int error_over_count_default = 0x7f1100b6;
    public static int error_over_original_count = 0x7f1100b7;
    public static int error_over_original_size = 0x7f1100b8;
    public static int error_over_quality = 0x7f1100b9;
    public static int error_type_conflict = 0x7f1100ba;
    public static int error_under_quality = 0x7f1100bb;
    /**
     * Nine entries share this prefix, 0x7f1100bc to 0x7f1100c4. exo_download_paused and the two
     * longer names built on it take 0x7f1100c1 to 0x7f1100c3, ahead of exo_download_removing.
     */
    public static int exo_download_completed = 0x7f1100bc;
    public static int exo_download_description = 0x7f1100bd;
    public static int exo_download_downloading = 0x7f1100be;
    public static int exo_download_failed = 0x7f1100bf;
    public static int exo_download_notification_channel_name = 0x7f1100c0;
    public static int exo_download_paused = 0x7f1100c1;
    public static int exo_download_paused_for_network = 0x7f1100c2;
    public static int exo_download_paused_for_wifi = 0x7f1100c3;
    public static int exo_download_removing = 0x7f1100c4;
    public static int exposed_dropdown_menu_content_description = 0x7f1100c5;
    public static int fab_transformation_scrim_behavior = 0x7f1100c6;
    public static int fab_transformation_sheet_behavior = 0x7f1100c7;
    public static int hide_bottom_view_on_scroll_behavior = 0x7f1100c8;
    /**
     * Seven entries share this prefix, 0x7f1100c9 to 0x7f1100cf. The prefix hms_ sorts after hide_
     * because 'm' follows 'i'.
     */
    public static int hms_apk_not_installed_hints = 0x7f1100c9;
    public static int hms_bindfaildlg_message = 0x7f1100ca;
    public static int hms_bindfaildlg_title = 0x7f1100cb;
    public static int hms_confirm = 0x7f1100cc;
    public static int hms_is_spoof = 0x7f1100cd;
    public static int hms_push_channel = 0x7f1100ce;
    public static int hms_spoof_hints = 0x7f1100cf;
    public static int icon_content_description = 0x7f1100d0;
    public static int item_view_role_description = 0x7f1100d1;
    /**
     * Sixteen entries with the m3_ prefix sit between item_view_role_description and the material_
     * names, because the digit '3' (0x33) has a lower code than the letter 'a' (0x61).
     */
    public static int m3_exceed_max_badge_text_suffix = 0x7f1100d2;
    public static int m3_ref_typeface_brand_medium = 0x7f1100d3;
    public static int m3_ref_typeface_brand_regular = 0x7f1100d4;
    public static int m3_ref_typeface_plain_medium = 0x7f1100d5;
    public static int m3_ref_typeface_plain_regular = 0x7f1100d6;
    public static int m3_sys_motion_easing_emphasized = 0x7f1100d7;
    public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f1100d8;
    public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f1100d9;
    public static int m3_sys_motion_easing_emphasized_path_data = 0x7f1100da;
    public static int m3_sys_motion_easing_legacy = 0x7f1100db;
    public static int m3_sys_motion_easing_legacy_accelerate = 0x7f1100dc;
    public static int m3_sys_motion_easing_legacy_decelerate = 0x7f1100dd;
    public static int m3_sys_motion_easing_linear = 0x7f1100de;
    public static int m3_sys_motion_easing_standard = 0x7f1100df;
    public static int m3_sys_motion_easing_standard_accelerate = 0x7f1100e0;
    public static int m3_sys_motion_easing_standard_decelerate = 0x7f1100e1;
    /**
     * The 22 material_ entries, 0x7f1100e2 to 0x7f1100f7, come before the mtrl_ ones because 'a'
     * sorts before 't' in the second position.
     */
    public static int material_clock_display_divider = 0x7f1100e2;
    public static int material_clock_toggle_content_description = 0x7f1100e3;
    public static int material_hour_24h_suffix = 0x7f1100e4;
    public static int material_hour_selection = 0x7f1100e5;
    public static int material_hour_suffix = 0x7f1100e6;
    public static int material_minute_selection = 0x7f1100e7;
    public static int material_minute_suffix = 0x7f1100e8;
    public static int material_motion_easing_accelerated = 0x7f1100e9;
    public static int material_motion_easing_decelerated = 0x7f1100ea;
    public static int material_motion_easing_emphasized = 0x7f1100eb;
    public static int material_motion_easing_linear = 0x7f1100ec;
    public static int material_motion_easing_standard = 0x7f1100ed;
    public static int material_slider_range_end = 0x7f1100ee;
    public static int material_slider_range_start = 0x7f1100ef;
    public static int material_slider_value = 0x7f1100f0;
    public static int material_timepicker_am = 0x7f1100f1;
    public static int material_timepicker_clock_mode_description = 0x7f1100f2;
    public static int material_timepicker_hour = 0x7f1100f3;
    public static int material_timepicker_minute = 0x7f1100f4;
    public static int material_timepicker_pm = 0x7f1100f5;
    public static int material_timepicker_select_time = 0x7f1100f6;
    public static int material_timepicker_text_input_mode_description = 0x7f1100f7;
    /**
     * Starts the mtrl_ run of 60 entries, 0x7f1100f8 through 0x7f110133, which ends just before
     * password_toggle_content_description.
     */
    public static int mtrl_badge_numberless_content_description = 0x7f1100f8;
    public static int mtrl_checkbox_button_icon_path_checked = 0x7f1100f9;
    public static int mtrl_checkbox_button_icon_path_group_name = 0x7f1100fa;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1100fb;
    public static int mtrl_checkbox_button_icon_path_name = 0x7f1100fc;
    public static int mtrl_checkbox_button_path_checked = 0x7f1100fd;
    public static int mtrl_checkbox_button_path_group_name = 0x7f1100fe;
    public static int mtrl_checkbox_button_path_name = 0x7f1100ff;
    public static int mtrl_checkbox_button_path_unchecked = 0x7f110100;
    public static int mtrl_checkbox_state_description_checked = 0x7f110101;
    public static int mtrl_checkbox_state_description_indeterminate = 0x7f110102;
    public static int mtrl_checkbox_state_description_unchecked = 0x7f110103;
    public static int mtrl_chip_close_icon_content_description = 0x7f110104;
    public static int mtrl_exceed_max_badge_number_content_description = 0x7f110105;
    public static int mtrl_exceed_max_badge_number_suffix = 0x7f110106;
    /**
     * The 37 mtrl_picker_ entries, 0x7f110107 to 0x7f11012b, form the largest group within the
     * mtrl_ run. a11y sorts ahead of announce because the digit '1' comes before 'n'.
     */
    public static int mtrl_picker_a11y_next_month = 0x7f110107;
    public static int mtrl_picker_a11y_prev_month = 0x7f110108;
    public static int mtrl_picker_announce_current_range_selection = 0x7f110109;
    public static int mtrl_picker_announce_current_selection = 0x7f11010a;
    public static int mtrl_picker_announce_current_selection_none = 0x7f11010b;
    public static int mtrl_picker_cancel = 0x7f11010c;
    public static int mtrl_picker_confirm = 0x7f11010d;
    public static int mtrl_picker_date_header_selected = 0x7f11010e;
    public static int mtrl_picker_date_header_title = 0x7f11010f;
    public static int mtrl_picker_date_header_unselected = 0x7f110110;
    public static int mtrl_picker_day_of_week_column_header = 0x7f110111;
    public static int mtrl_picker_end_date_description = 0x7f110112;
    public static int mtrl_picker_invalid_format = 0x7f110113;
    public static int mtrl_picker_invalid_format_example = 0x7f110114;
    public static int mtrl_picker_invalid_format_use = 0x7f110115;
    public static int mtrl_picker_invalid_range = 0x7f110116;
    public static int mtrl_picker_navigate_to_current_year_description = 0x7f110117;
    public static int mtrl_picker_navigate_to_year_description = 0x7f110118;
    public static int mtrl_picker_out_of_range = 0x7f110119;
    public static int mtrl_picker_range_header_only_end_selected = 0x7f11011a;
    public static int mtrl_picker_range_header_only_start_selected = 0x7f11011b;
    public static int mtrl_picker_range_header_selected = 0x7f11011c;
    public static int mtrl_picker_range_header_title = 0x7f11011d;
    public static int mtrl_picker_range_header_unselected = 0x7f11011e;
    public static int mtrl_picker_save = 0x7f11011f;
    public static int mtrl_picker_start_date_description = 0x7f110120;
    public static int mtrl_picker_text_input_date_hint = 0x7f110121;
    public static int mtrl_picker_text_input_date_range_end_hint = 0x7f110122;
    public static int mtrl_picker_text_input_date_range_start_hint = 0x7f110123;
    public static int mtrl_picker_text_input_day_abbr = 0x7f110124;
    public static int mtrl_picker_text_input_month_abbr = 0x7f110125;
    public static int mtrl_picker_text_input_year_abbr = 0x7f110126;
    public static int mtrl_picker_today_description = 0x7f110127;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110128;
    public static int mtrl_picker_toggle_to_day_selection = 0x7f110129;
    public static int mtrl_picker_toggle_to_text_input_mode = 0x7f11012a;
    public static int mtrl_picker_toggle_to_year_selection = 0x7f11012b;
    public static int mtrl_switch_thumb_group_name = 0x7f11012c;
    public static int mtrl_switch_thumb_path_checked = 0x7f11012d;
    public static int mtrl_switch_thumb_path_morphing = 0x7f11012e;
    public static int mtrl_switch_thumb_path_name = 0x7f11012f;
    public static int mtrl_switch_thumb_path_pressed = 0x7f110130;
    public static int mtrl_switch_thumb_path_unchecked = 0x7f110131;
    public static int mtrl_switch_track_decoration_path = 0x7f110132;
    public static int mtrl_switch_track_path = 0x7f110133;
    public static int mtrl_timepicker_cancel = 0x7f110134;
    public static int mtrl_timepicker_confirm = 0x7f110135;
    public static int password_toggle_content_description = 0x7f110136;
    public static int path_password_eye = 0x7f110137;
    public static int path_password_eye_mask_strike_through = 0x7f110138;
    public static int path_password_eye_mask_visible = 0x7f110139;
    public static int path_password_strike_through = 0x7f11013a;
    /**
     * The first camelCase name. It follows path_password_strike_through because the third
     * characters compare as 't' before 'y', so the capital 'S' plays no part in where it lands.
     */
    public static int paySuccess = 0x7f11013b;
    /**
     * Four entries share this prefix, 0x7f11013c to 0x7f11013f, in alphabetical order of the part
     * after the prefix.
     */
    public static int permissionx_access_background_location = 0x7f11013c;
    public static int permissionx_manage_external_storage = 0x7f11013d;
    public static int permissionx_system_alert_window = 0x7f11013e;
    public static int permissionx_write_settings = 0x7f11013f;
    public static int photo_grid_capture = 0x7f110140;
    public static int price = 0x7f110141;
    /**
     * Starts the ps_ run of 76 entries, 0x7f110142 through 0x7f11018d. Pairs such as
     * ps_camera_roll and ps_camera_roll_num, or ps_send and ps_send_num, follow the prefix rule,
     * with the shorter name first.
     */
    public static int ps_all_audio = 0x7f110142;
    public static int ps_audio = 0x7f110143;
    public static int ps_audio_empty = 0x7f110144;
    public static int ps_audio_error = 0x7f110145;
    public static int ps_camera = 0x7f110146;
    public static int ps_camera_roll = 0x7f110147;
    public static int ps_camera_roll_num = 0x7f110148;
    public static int ps_cancel = 0x7f110149;
    public static int ps_choose_limit_seconds = 0x7f11014a;
    public static int ps_choose_max_seconds = 0x7f11014b;
    public static int ps_choose_min_seconds = 0x7f11014c;
    public static int ps_completed = 0x7f11014d;
    public static int ps_confirm = 0x7f11014e;
    public static int ps_current_month = 0x7f11014f;
    public static int ps_current_week = 0x7f110150;
    public static int ps_data_exception = 0x7f110151;
    public static int ps_data_null = 0x7f110152;
    public static int ps_default_original_image = 0x7f110153;
    public static int ps_done = 0x7f110154;
    /**
     * ps_done and ps_done_front_num are separate, consecutive IDs, 0x7f110154 and 0x7f110155.
     */
    public static int ps_done_front_num = 0x7f110155;
    public static int ps_editor = 0x7f110156;
    public static int ps_empty = 0x7f110157;
    public static int ps_empty_audio_title = 0x7f110158;
    public static int ps_empty_title = 0x7f110159;
    public static int ps_error = 0x7f11015a;
    public static int ps_gif_tag = 0x7f11015b;
    public static int ps_go_setting = 0x7f11015c;
    public static int ps_jurisdiction = 0x7f11015d;
    public static int ps_know = 0x7f11015e;
    public static int ps_long_chart = 0x7f11015f;
    public static int ps_message_audio_max_num = 0x7f110160;
    public static int ps_message_max_num = 0x7f110161;
    public static int ps_message_video_max_num = 0x7f110162;
    public static int ps_min_audio_num = 0x7f110163;
    public static int ps_min_img_num = 0x7f110164;
    public static int ps_min_video_num = 0x7f110165;
    public static int ps_not_crop_data = 0x7f110166;
    public static int ps_original_image = 0x7f110167;
    public static int ps_pause_audio = 0x7f110168;
    public static int ps_photograph = 0x7f110169;
    public static int ps_play_audio = 0x7f11016a;
    public static int ps_please = 0x7f11016b;
    public static int ps_please_select = 0x7f11016c;
    public static int ps_preview = 0x7f11016d;
    public static int ps_preview_image_num = 0x7f11016e;
    public static int ps_preview_num = 0x7f11016f;
    public static int ps_prompt = 0x7f110170;
    public static int ps_prompt_audio_content = 0x7f110171;
    public static int ps_prompt_image_content = 0x7f110172;
    public static int ps_prompt_video_content = 0x7f110173;
    public static int ps_quit_audio = 0x7f110174;
    public static int ps_record_video = 0x7f110175;
    public static int ps_rule = 0x7f110176;
    public static int ps_save_audio_error = 0x7f110177;
    public static int ps_save_image_error = 0x7f110178;
    public static int ps_save_success = 0x7f110179;
    public static int ps_save_video_error = 0x7f11017a;
    public static int ps_select = 0x7f11017b;
    public static int ps_select_audio_max_second = 0x7f11017c;
    public static int ps_select_audio_min_second = 0x7f11017d;
    public static int ps_select_max_size = 0x7f11017e;
    public static int ps_select_min_size = 0x7f11017f;
    public static int ps_select_no_support = 0x7f110180;
    public static int ps_select_video_max_second = 0x7f110181;
    public static int ps_select_video_min_second = 0x7f110182;
    public static int ps_send = 0x7f110183;
    public static int ps_send_num = 0x7f110184;
    public static int ps_stop_audio = 0x7f110185;
    public static int ps_take_picture = 0x7f110186;
    public static int ps_tape = 0x7f110187;
    public static int ps_use_camera = 0x7f110188;
    public static int ps_use_sound = 0x7f110189;
    public static int ps_video_error = 0x7f11018a;
    public static int ps_video_toast = 0x7f11018b;
    public static int ps_warning = 0x7f11018c;
    public static int ps_webp_tag = 0x7f11018d;
    /**
     * The push_ names follow the whole ps_ run because 's' sorts before 'u'.
     */
    public static int push_cat_body = 0x7f11018e;
    public static int push_cat_head = 0x7f11018f;
    /**
     * search_menu_title comes before searchbar_scrolling_view_behavior because '_' (0x5F) is below
     * 'b' (0x62), the same underscore rule that orders the bottom sheet names.
     */
    public static int search_menu_title = 0x7f110190;
    public static int searchbar_scrolling_view_behavior = 0x7f110191;
    public static int searchview_clear_text_content_description = 0x7f110192;
    public static int searchview_navigation_content_description = 0x7f110193;
    public static int side_sheet_accessibility_pane_title = 0x7f110194;
    public static int side_sheet_behavior = 0x7f110195;
    public static int status_bar_notification_info_overflow = 0x7f110196;
    public static int system_default_channel = 0x7f110197;
    /**
     * The ten ucrop_ entries run from 0x7f110198 to 0x7f1101a1.
     */
    public static int ucrop_crop = 0x7f110198;
    public static int ucrop_error_input_data_is_absent = 0x7f110199;
    public static int ucrop_gif_tag = 0x7f11019a;
    public static int ucrop_label_edit_photo = 0x7f11019b;
    public static int ucrop_label_original = 0x7f11019c;
    public static int ucrop_menu_crop = 0x7f11019d;
    public static int ucrop_mutate_exception_hint = 0x7f11019e;
    public static int ucrop_not_crop = 0x7f11019f;
    public static int ucrop_rotate = 0x7f1101a0;
    public static int ucrop_scale = 0x7f1101a1;
    /**
     * updatePayStatus and updatePayStatusError are the last two entries, with the shorter name
     * first because it is a prefix of the longer one. The final value, 0x7f1101a3, is 0x1a3 = 419
     * above the first, which gives 420 fields in all.
     */
    public static int updatePayStatus = 0x7f1101a2;
    public static int updatePayStatusError = 0x7f1101a3;

    /**
     * Private and empty, so no instance can be created outside this class, and none is created
     * inside it. Every field is static and is read without an instance.
     */
    private R$string() {
    }
}
