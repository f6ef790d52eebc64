/*
 * Gathers Android resource IDs into four static holder classes, one for each kind of resource, so
 * other code can read an ID as ResourceIds.DrawableIds.name. Most values are int literals written
 * directly in the source. The two view tag keys and the invalid-input icon sheet instead take
 * their values from the generated R class. No method ties the holders together: each field is read
 * on its own, and any field without final can be reassigned by any code, after which every reader
 * sees the new value.
 */
package app.resources;

/**
 * The class is final and has no fields or methods of its own. Its only content is the four nested
 * static holders, so nothing needs an instance of it to reach an ID.
 */
public final class ResourceIds {

    //Raw IDs
    public static final class RawIds {
        /**
         * A raw ID is the argument that Resources.openRawResource and openRawResourceFd take. Each
         * literal must equal the ID the build gives the raw resource of the same name, or the
         * lookup opens some other resource or throws Resources.NotFoundException. These fields are
         * not final, so they are not compile-time constants and cannot be used as switch case
         * labels.
         */
        public static int quaveren_serveur_push = 2131689474;
        public static int ibsmart = 2131689475;
        public static int ibsmart_exec = 2131689476;
        /**
         * These two fields differ only in a long trailing suffix and sit on adjacent IDs,
         * 2131689487 and 2131689488. Copy the names exactly as spelled, since the field name is
         * what callers match against.
         */
        public static int options_compilation_4b1eb9c217974cde97e0d284aa3dc0bc = 2131689487;
        public static int options_compilation_5e0d826b919a41478ad8f0bf6f890e87 = 2131689488;
        /**
         * The numeric parts of these names are part of the identifier and carry no meaning that
         * this code reads. Only the int value on the right is used at runtime.
         */
        public static int question_1423839331450554118_1_85 = 2131689489;
        public static int question_1767134585676548491_1_86 = 2131689490;
        /**
         * Ten fields share the req_ prefix and take consecutive IDs from 2131689491 through
         * 2131689500. Because the run has no gaps, a missing or extra literal here shows up as a
         * break in the sequence.
         */
        public static int req_bestoftrades = 2131689491;
        public static int req_checkaboparclient = 2131689492;
        public static int req_checkaboparimei = 2131689493;
        public static int req_derniere_licence1client = 2131689494;
        public static int req_elcourbes = 2131689495;
        public static int req_elnews = 2131689496;
        public static int req_mobilepour1client = 2131689497;
        public static int req_nbmobilemax2 = 2131689498;
        public static int req_notifdunmobileforcerlu = 2131689499;
        public static int req_notifsliste = 2131689500;
        public static int son_notif_5 = 2131689501;
        /**
         * This value is not adjacent to the one before it: 2131689544 minus 2131689501 is 43. The
         * literals therefore cannot be filled in by counting up from the first field, and each one
         * has to be checked on its own.
         */
        public static int wm_app_options = 2131689544;
    }

    //View tag IDs
    public static final class id {
        /**
         * These fields are final and copied from the generated R.id fields, so unlike the literals
         * elsewhere in this file they follow whatever IDs the build assigns. As tag keys they go
         * to View.setTag(int, Object) and View.getTag(int), which reject a key that is not a
         * declared application resource ID.
         */
        public static final int view_font_name = com.quaveren.eaglelinq.R.id.view_font_name;
        /**
         * This key is distinct from view_font_name, so one view can carry both tags at once
         * without one value overwriting the other.
         */
        public static final int view_font_size_unit = com.quaveren.eaglelinq.R.id.view_font_size_unit;
    }

    //Drawable IDs
    public static final class DrawableIds {
        /** The sheet of the invalid-input icons (ChampErrorIcon): 24 dp frames, one a position. */
        public static int wm_planche_picto_saisie_invalide = com.quaveren.eaglelinq.R.drawable.wm_planche_picto_saisie_invalide;
        /**
         * The six fields with this prefix differ only in their last suffix and hold consecutive
         * IDs, 2131165224 through 2131165229. A caller that needs one of the variants must use the
         * field with the matching suffix, because nothing here maps one variant to another.
         */
        public static int a0_cirrus0032_18_np3_8_8_10_10_selector = 2131165224;
        public static int a0_cirrus0032_18_np3_8_8_10_10_selectordisabled = 2131165225;
        public static int a0_cirrus0032_18_np3_8_8_10_10_selectorfocus = 2131165226;
        public static int a0_cirrus0032_18_np3_8_8_10_10_selectorhovered = 2131165227;
        public static int a0_cirrus0032_18_np3_8_8_10_10_selectornormal = 2131165228;
        public static int a0_cirrus0032_18_np3_8_8_10_10_selectorpressed = 2131165229;
        /**
         * Nine fields share this long prefix, on IDs 2131165309 through 2131165317: the base name,
         * plus selected_ and unselected_ forms of disabled, focus, normal and pressed. This family
         * has no hovered form, unlike most of the other families in this class.
         */
        public static int activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150 = 2131165309;
        public static int activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150selected_disabled = 2131165310;
        public static int activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150selected_focus = 2131165311;
        public static int activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150selected_normal = 2131165312;
        public static int activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150selected_pressed = 2131165313;
        public static int activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150unselected_disabled = 2131165314;
        public static int activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150unselected_focus = 2131165315;
        public static int activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150unselected_normal = 2131165316;
        public static int activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150unselected_pressed = 2131165317;
        /**
         * This is a lone field with no variant family. Its ID, 2131165318, directly follows the
         * last cbox field above.
         */
        public static int activandroid_4_holodark_break_20 = 2131165318;
        /**
         * This family and the four after it each have six fields that differ only in their suffix.
         * Every field name has to stay spelled exactly as the resource it refers to.
         */
        public static int activandroid_4_holodark_btn_std2_9_np3_9_6_10_10_selector = 2131165319;
        public static int activandroid_4_holodark_btn_std2_9_np3_9_6_10_10_selectordisabled = 2131165320;
        public static int activandroid_4_holodark_btn_std2_9_np3_9_6_10_10_selectorfocus = 2131165321;
        public static int activandroid_4_holodark_btn_std2_9_np3_9_6_10_10_selectorhovered = 2131165322;
        public static int activandroid_4_holodark_btn_std2_9_np3_9_6_10_10_selectornormal = 2131165323;
        public static int activandroid_4_holodark_btn_std2_9_np3_9_6_10_10_selectorpressed = 2131165324;
        public static int activandroid_4_holodark_edt_21_np3_8_8_8_8_selector = 2131165325;
        public static int activandroid_4_holodark_edt_21_np3_8_8_8_8_selectordisabled = 2131165326;
        public static int activandroid_4_holodark_edt_21_np3_8_8_8_8_selectorfocus = 2131165327;
        public static int activandroid_4_holodark_edt_21_np3_8_8_8_8_selectorhovered = 2131165328;
        public static int activandroid_4_holodark_edt_21_np3_8_8_8_8_selectornormal = 2131165329;
        public static int activandroid_4_holodark_edt_21_np3_8_8_8_8_selectorpressed = 2131165330;
        public static int activandroid_4_holodark_pict_close_16_5_10_selector = 2131165331;
        public static int activandroid_4_holodark_pict_close_16_5_10_selectordisabled = 2131165332;
        public static int activandroid_4_holodark_pict_close_16_5_10_selectorfocus = 2131165333;
        public static int activandroid_4_holodark_pict_close_16_5_10_selectorhovered = 2131165334;
        public static int activandroid_4_holodark_pict_close_16_5_10_selectornormal = 2131165335;
        public static int activandroid_4_holodark_pict_close_16_5_10_selectorpressed = 2131165336;
        public static int activandroid_4_holodark_rollover_22 = 2131165337;
        public static int activandroid_4_holodark_select_23_np3_4_4_4_4_selector = 2131165338;
        public static int activandroid_4_holodark_select_23_np3_4_4_4_4_selectordisabled = 2131165339;
        public static int activandroid_4_holodark_select_23_np3_4_4_4_4_selectorfocus = 2131165340;
        public static int activandroid_4_holodark_select_23_np3_4_4_4_4_selectorhovered = 2131165341;
        public static int activandroid_4_holodark_select_23_np3_4_4_4_4_selectornormal = 2131165342;
        public static int activandroid_4_holodark_select_23_np3_4_4_4_4_selectorpressed = 2131165343;
        public static int activandroid_4_hololight_btn_std_24_np3_9_6_10_10_selector = 2131165344;
        public static int activandroid_4_hololight_btn_std_24_np3_9_6_10_10_selectordisabled = 2131165345;
        public static int activandroid_4_hololight_btn_std_24_np3_9_6_10_10_selectorfocus = 2131165346;
        public static int activandroid_4_hololight_btn_std_24_np3_9_6_10_10_selectorhovered = 2131165347;
        public static int activandroid_4_hololight_btn_std_24_np3_9_6_10_10_selectornormal = 2131165348;
        public static int activandroid_4_hololight_btn_std_24_np3_9_6_10_10_selectorpressed = 2131165349;
        public static int activphone_4_btn_std_25_np3_8_8_10_10_selector = 2131165350;
        public static int activphone_4_btn_std_25_np3_8_8_10_10_selectordisabled = 2131165351;
        public static int activphone_4_btn_std_25_np3_8_8_10_10_selectorfocus = 2131165352;
        public static int activphone_4_btn_std_25_np3_8_8_10_10_selectorhovered = 2131165353;
        public static int activphone_4_btn_std_25_np3_8_8_10_10_selectornormal = 2131165354;
        public static int activphone_4_btn_std_25_np3_8_8_10_10_selectorpressed = 2131165355;
        public static int activphone_4_edt_26_np3_8_8_8_8_selector = 2131165356;
        public static int activphone_4_edt_26_np3_8_8_8_8_selectordisabled = 2131165357;
        public static int activphone_4_edt_26_np3_8_8_8_8_selectorfocus = 2131165358;
        public static int activphone_4_edt_26_np3_8_8_8_8_selectorhovered = 2131165359;
        public static int activphone_4_edt_26_np3_8_8_8_8_selectornormal = 2131165360;
        public static int activphone_4_edt_26_np3_8_8_8_8_selectorpressed = 2131165361;
        /**
         * The trailing numbers in these names do not order the IDs. tabslide_bottom_27 holds
         * 2131165365, which is higher than the 2131165362 held by tab_bottom_29, so the IDs follow
         * the full name and not the final number.
         */
        public static int aggregate_tab_bottom_29 = 2131165362;
        public static int aggregate_tab_left_30 = 2131165363;
        public static int aggregate_tab_right_31 = 2131165364;
        public static int aggregate_tabslide_bottom_27 = 2131165365;
        public static int aggregate_tabslide_top_28 = 2131165366;
        /**
         * From here on the IDs jump over values that have no field: 2131165366 is followed by
         * 2131165380. A gap in the values is not by itself a sign of a missing line.
         */
        public static int bandeau_email_vert2_32 = 2131165380;
        public static int bg_max1_33_np3_20_20_0_0 = 2131165381;
        /**
         * Eighteen fields share this prefix, on IDs 2131165390 through 2131165407. Besides the
         * usual forms, focus and pressed each have six numbered extras, _1 to _6, which sit right
         * after the unnumbered form of the same name.
         */
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0 = 2131165390;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0disabled = 2131165391;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0focus = 2131165392;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0focus_1 = 2131165393;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0focus_2 = 2131165394;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0focus_3 = 2131165395;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0focus_4 = 2131165396;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0focus_5 = 2131165397;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0focus_6 = 2131165398;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0hovered = 2131165399;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0normal = 2131165400;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0pressed = 2131165401;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0pressed_1 = 2131165402;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0pressed_2 = 2131165403;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0pressed_3 = 2131165404;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0pressed_4 = 2131165405;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0pressed_5 = 2131165406;
        public static int ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0pressed_6 = 2131165407;
        /**
         * This is another six-field family on consecutive IDs, 2131165427 through 2131165432. It
         * has the same suffix set as the families above.
         */
        public static int configuration_11_selector = 2131165427;
        public static int configuration_11_selectordisabled = 2131165428;
        public static int configuration_11_selectorfocus = 2131165429;
        public static int configuration_11_selectorhovered = 2131165430;
        public static int configuration_11_selectornormal = 2131165431;
        public static int configuration_11_selectorpressed = 2131165432;
        public static int corrosif0080_35 = 2131165433;
        public static int desktop2_36 = 2131165439;
        public static int eaglelink_256_04_6 = 2131165440;
        public static int fermer1_37_selector = 2131165442;
        public static int fermer1_37_selectordisabled = 2131165443;
        public static int fermer1_37_selectorfocus = 2131165444;
        public static int fermer1_37_selectorhovered = 2131165445;
        public static int fermer1_37_selectornormal = 2131165446;
        public static int fermer1_37_selectorpressed = 2131165447;
        public static int fleche_12_selector = 2131165448;
        public static int fleche_12_selectordisabled = 2131165449;
        public static int fleche_12_selectorfocus = 2131165450;
        public static int fleche_12_selectorhovered = 2131165451;
        public static int fleche_12_selectornormal = 2131165452;
        public static int fleche_12_selectorpressed = 2131165453;
        /**
         * Unlike fleche_12, this family has only three fields, the base, normal and pressed, on
         * IDs 2131165454 to 2131165456. Code written against the fuller suffix set finds no
         * disabled, focus or hovered field here.
         */
        public static int fleche_38_selector = 2131165454;
        public static int fleche_38_selectornormal = 2131165455;
        public static int fleche_38_selectorpressed = 2131165456;
        public static int flechedroite_39 = 2131165457;
        public static int fondplage_40 = 2131165458;
        /**
         * The thirty-five ico16 fields take consecutive IDs from 2131165500 through 2131165534. In
         * this run the trailing numbers rise together with the IDs, from 43 to 77, each step
         * adding one to both.
         */
        public static int ico16_cc_43 = 2131165500;
        public static int ico16_ccs_44 = 2131165501;
        public static int ico16_cdc_45 = 2131165502;
        public static int ico16_cdp_46 = 2131165503;
        public static int ico16_col_47 = 2131165504;
        public static int ico16_cp_48 = 2131165505;
        public static int ico16_cps_49 = 2131165506;
        public static int ico16_crs_50 = 2131165507;
        public static int ico16_crt_51 = 2131165508;
        public static int ico16_cs_52 = 2131165509;
        public static int ico16_dc_53 = 2131165510;
        public static int ico16_dcs_54 = 2131165511;
        public static int ico16_des_55 = 2131165512;
        public static int ico16_dp_56 = 2131165513;
        public static int ico16_dps_57 = 2131165514;
        public static int ico16_ib_58 = 2131165515;
        public static int ico16_ic_59 = 2131165516;
        public static int ico16_lc_60 = 2131165517;
        public static int ico16_lcb_61 = 2131165518;
        public static int ico16_lcc_62 = 2131165519;
        public static int ico16_ld_63 = 2131165520;
        public static int ico16_lg_64 = 2131165521;
        public static int ico16_lo_65 = 2131165522;
        public static int ico16_lp_66 = 2131165523;
        public static int ico16_lpb_67 = 2131165524;
        public static int ico16_lpc_68 = 2131165525;
        public static int ico16_mp_69 = 2131165526;
        public static int ico16_ms_70 = 2131165527;
        public static int ico16_nc_71 = 2131165528;
        public static int ico16_np_72 = 2131165529;
        public static int ico16_prt_73 = 2131165530;
        public static int ico16_sd_74 = 2131165531;
        public static int ico16_sg_75 = 2131165532;
        public static int ico16_st_76 = 2131165533;
        public static int ico16_zr_77 = 2131165534;
        public static int icone_quaveren_64_2 = 2131165535;
        public static int info_78 = 2131165536;
        public static int logo_bleu_ombre_iconetop_110_79 = 2131165537;
        /**
         * This six-field family follows the same suffix pattern as the earlier ones, on IDs
         * 2131165551 through 2131165556.
         */
        public static int material_design_blue_btn_std_41_np3_10_10_10_10_selector = 2131165551;
        public static int material_design_blue_btn_std_41_np3_10_10_10_10_selectordisabled = 2131165552;
        public static int material_design_blue_btn_std_41_np3_10_10_10_10_selectorfocus = 2131165553;
        public static int material_design_blue_btn_std_41_np3_10_10_10_10_selectorhovered = 2131165554;
        public static int material_design_blue_btn_std_41_np3_10_10_10_10_selectornormal = 2131165555;
        public static int material_design_blue_btn_std_41_np3_10_10_10_10_selectorpressed = 2131165556;
        /**
         * This lone field takes the next ID after the material_design family, 2131165557.
         */
        public static int material_design_blue_pict_cancel_16_5_42 = 2131165557;
        public static int menu_13 = 2131165567;
        public static int new_coing_17 = 2131165606;
        public static int news_14_selector = 2131165607;
        public static int news_14_selectordisabled = 2131165608;
        public static int news_14_selectorfocus = 2131165609;
        public static int news_14_selectorhovered = 2131165610;
        public static int news_14_selectornormal = 2131165611;
        public static int news_14_selectorpressed = 2131165612;
        /**
         * Value 2131165613 has no field between news_14_selectorpressed (2131165612) and this one.
         * The literals are therefore not a continuous count, and each must be compared with the
         * build on its own.
         */
        public static int notif_icon2_4 = 2131165614;
        public static int parametre_80 = 2131165628;
        public static int portable_81 = 2131165629;
        /**
         * The qrcode, reseau and screener families repeat the six-suffix pattern, each on six
         * consecutive IDs. A new variant needs its own field, because callers reach each variant
         * only through its field.
         */
        public static int qrcode_82_selector = 2131165630;
        public static int qrcode_82_selectordisabled = 2131165631;
        public static int qrcode_82_selectorfocus = 2131165632;
        public static int qrcode_82_selectorhovered = 2131165633;
        public static int qrcode_82_selectornormal = 2131165634;
        public static int qrcode_82_selectorpressed = 2131165635;
        public static int reseau_15_selector = 2131165636;
        public static int reseau_15_selectordisabled = 2131165637;
        public static int reseau_15_selectorfocus = 2131165638;
        public static int reseau_15_selectorhovered = 2131165639;
        public static int reseau_15_selectornormal = 2131165640;
        public static int reseau_15_selectorpressed = 2131165641;
        public static int rhino7_16_83 = 2131165642;
        /**
         * This name is spelled with single letters separated by underscores, followed by a run of
         * underscores before the final digit. Refer to it exactly as written, since the name must
         * match.
         */
        public static int s_p_l_a_s_c_r_e_e_n________3 = 2131165643;
        public static int screener_16_selector = 2131165644;
        public static int screener_16_selectordisabled = 2131165645;
        public static int screener_16_selectorfocus = 2131165646;
        public static int screener_16_selectorhovered = 2131165647;
        public static int screener_16_selectornormal = 2131165648;
        public static int screener_16_selectorpressed = 2131165649;
        /**
         * The last drawable field holds 2131165650, the highest literal in this holder. The field
         * above it described by its own comment gets its value from the generated class instead.
         */
        public static int tab_edge_top_84 = 2131165650;
    }

    //String IDs
    public static final class StringIds {
        /**
         * Each field here is the ID of a string resource, not the text itself. The text comes from
         * Resources.getString or Context.getString called with this ID, which throws
         * Resources.NotFoundException if the literal matches no string.
         */
        public static int app_name = 2131755036;
        public static int default_web_client_id = 2131755072;
        public static int firebase_database_url = 2131755079;
        public static int gcm_defaultSenderId = 2131755080;
        /**
         * This field holds only an int resource ID, and no key text is stored in this class.
         * Reading the actual value goes through the string resources at runtime.
         */
        public static int google_api_key = 2131755081;
        public static int google_app_id = 2131755082;
        public static int google_crash_reporting_api_key = 2131755083;
        public static int google_storage_bucket = 2131755084;
        public static int package_name = 2131755195;
        public static int project_id = 2131755201;
        /**
         * This is the last string ID. Like the other literals in this holder, it is not final, so
         * a reassignment anywhere changes what every later reader gets.
         */
        public static int splashscreen_version = 2131755208;
    }
}
