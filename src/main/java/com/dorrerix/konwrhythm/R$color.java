/*
 * Holds one public static int per color name, each an id for looking up that color or color state
 * list through the Android resource system. The class has no behavior: callers read a field such
 * as R$color.white and pass the value on, and this table is the only state involved. Ids rise by
 * one per field in the order the names are declared, from 0x7f050000 on the first field to
 * 0x7f0503b7 on the last, which gives 952 fields. Every value shares the upper part 0x7f05, so
 * only the low sixteen bits tell two colors apart.
 */
package com.dorrerix.konwrhythm;

/**
 * The class is final, has only static members and a private constructor, so it is never subclassed
 * or instantiated and acts only as a namespace, as in R$color.red. None of the fields is final, so
 * Java does not treat them as constant expressions. Each read loads the field at run time. None of
 * them can serve as a switch case label or as an annotation value that needs a constant, and any
 * code with access could assign a field.
 */
public final class R$color {
    /**
     * The first field, with low part 0x0000. A field's position in the listing equals its low
     * part: the field declared k entries after this one holds 0x7f050000 + k, so
     * abc_color_highlight_material, four entries down, holds 0x7f050004. The listing runs in
     * ascending character-code order of the names, which is why the abc_ names open it.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f050000;
    public static int abc_background_cache_hint_selector_material_light = 0x7f050001;
    public static int abc_btn_colored_borderless_text_material = 0x7f050002;
    public static int abc_btn_colored_text_material = 0x7f050003;
    public static int abc_color_highlight_material = 0x7f050004;
    public static int abc_decor_view_status_guard = 0x7f050005;
    public static int abc_decor_view_status_guard_light = 0x7f050006;
    /**
     * Dark and light variants of one name sit side by side with ids one apart, dark first because
     * 'd' sorts before 'l'; here 0x7f050007 and 0x7f050008. That adjacency comes only from the
     * sort order. Look up each variant by its own field rather than adding one to the dark id,
     * since a new name sorting between the two would shift the light id and every later value.
     */
    public static int abc_hint_foreground_material_dark = 0x7f050007;
    public static int abc_hint_foreground_material_light = 0x7f050008;
    public static int abc_primary_text_disable_only_material_dark = 0x7f050009;
    public static int abc_primary_text_disable_only_material_light = 0x7f05000a;
    public static int abc_primary_text_material_dark = 0x7f05000b;
    public static int abc_primary_text_material_light = 0x7f05000c;
    /**
     * A name that is a prefix of another sorts ahead of it, so the bare abc_search_url_text (0x0d)
     * comes before its _normal, _pressed and _selected forms (0x0e to 0x10). Those three suffixes
     * also appear in plain alphabetical order, n before p before s, rather than in any order of
     * use.
     */
    public static int abc_search_url_text = 0x7f05000d;
    public static int abc_search_url_text_normal = 0x7f05000e;
    public static int abc_search_url_text_pressed = 0x7f05000f;
    public static int abc_search_url_text_selected = 0x7f050010;
    public static int abc_secondary_text_material_dark = 0x7f050011;
    public static int abc_secondary_text_material_light = 0x7f050012;
    /**
     * Six tint entries run from 0x13 to 0x18 in text order of their suffixes (btn_checkable,
     * default, edittext, seek_thumb, spinner, switch_track). Adding a seventh tint name, for
     * example one starting with 'c', would land between btn and default and push every later id in
     * the table up by one.
     */
    public static int abc_tint_btn_checkable = 0x7f050013;
    public static int abc_tint_default = 0x7f050014;
    public static int abc_tint_edittext = 0x7f050015;
    public static int abc_tint_seek_thumb = 0x7f050016;
    public static int abc_tint_spinner = 0x7f050017;
    public static int abc_tint_switch_track = 0x7f050018;
    /**
     * Names from accent_ through androidx_core_ follow the abc_ block because 'c' comes after 'b'
     * at the second character. Accent_material_dark and _light keep the dark-then-light pairing,
     * 0x19 then 0x1a.
     */
    public static int accent_material_dark = 0x7f050019;
    public static int accent_material_light = 0x7f05001a;
    /**
     * Worked check of the position rule: alpha_black holds 0x7f05001b, and 0x1b is 27, which is
     * exactly the number of fields declared above it. A value that breaks this rule would mean a
     * gap or duplicate in the numbering.
     */
    public static int alpha_black = 0x7f05001b;
    /**
     * The androidx_core_ names sort after alpha_ because 'l' (0x6c) is lower than 'n' (0x6e) at
     * the second character. The two ids, 0x1c and 0x1d, are consecutive even though the names come
     * from a different naming family than the neighbours.
     */
    public static int androidx_core_ripple_material_light = 0x7f05001c;
    public static int androidx_core_secondary_text_default_material_light = 0x7f05001d;
    /**
     * Within the background_ names, floating sorts before material ('f' before 'm'), and each
     * keeps its dark/light pair, giving 0x1e to 0x21 for the four fields.
     */
    public static int background_floating_material_dark = 0x7f05001e;
    public static int background_floating_material_light = 0x7f05001f;
    public static int background_material_dark = 0x7f050020;
    public static int background_material_light = 0x7f050021;
    /**
     * Three short names, bar_grey, bg_black and black, sort by their second letter, a then g then
     * l, so they take 0x22, 0x23 and 0x24 even though black and bg_black look related.
     */
    public static int bar_grey = 0x7f050022;
    public static int bg_black = 0x7f050023;
    public static int black = 0x7f050024;
    /**
     * The nine black_ steps run from black_10 at 0x25 to black_90 at 0x2d. All suffixes here have
     * two digits, so text order matches numeric order. The palette tones further down have mixed
     * digit counts and do not keep that match.
     */
    public static int black_10 = 0x7f050025;
    public static int black_20 = 0x7f050026;
    public static int black_30 = 0x7f050027;
    public static int black_40 = 0x7f050028;
    public static int black_50 = 0x7f050029;
    public static int black_60 = 0x7f05002a;
    public static int black_70 = 0x7f05002b;
    public static int black_80 = 0x7f05002c;
    public static int black_90 = 0x7f05002d;
    /**
     * blue holds 0x7f05002e. 0x2e is 46, and 46 fields precede it: 41 from the start up to black,
     * plus black_10 through black_90 adds 9, minus the four-field overlap already counted,
     * confirming the one-per-field numbering through this stretch.
     */
    public static int blue = 0x7f05002e;
    /**
     * Six bright_foreground_ fields pair dark and light for three states. disabled sorts before
     * inverse, and both sort before the bare material form, because a shorter name that is a
     * prefix sorts first only against its own longer forms.
     */
    public static int bright_foreground_disabled_material_dark = 0x7f05002f;
    public static int bright_foreground_disabled_material_light = 0x7f050030;
    public static int bright_foreground_inverse_material_dark = 0x7f050031;
    public static int bright_foreground_inverse_material_light = 0x7f050032;
    public static int bright_foreground_material_dark = 0x7f050033;
    public static int bright_foreground_material_light = 0x7f050034;
    public static int button_material_dark = 0x7f050035;
    public static int button_material_light = 0x7f050036;
    /**
     * The two call_notification_ colors sort answer before decline ('a' before 'd'), taking 0x37
     * and 0x38. No dark or light variant exists for them.
     */
    public static int call_notification_answer_color = 0x7f050037;
    public static int call_notification_decline_color = 0x7f050038;
    /**
     * Four cardview_ fields: the dark_ and light_ backgrounds come first, then the shadow end and
     * start colors. end precedes start only because 'e' sorts before 's'.
     */
    public static int cardview_dark_background = 0x7f050039;
    public static int cardview_light_background = 0x7f05003a;
    public static int cardview_shadow_end_color = 0x7f05003b;
    public static int cardview_shadow_start_color = 0x7f05003c;
    /**
     * colorAccent (0x3d) precedes color_primary (0x3e) because uppercase 'A' is 0x41 and
     * underscore is 0x5f. Case matters in this ordering, so renaming a mixed-case field to snake
     * case would change where it sorts and renumber its neighbours.
     */
    public static int colorAccent = 0x7f05003d;
    public static int color_primary = 0x7f05003e;
    public static int color_primary_dark = 0x7f05003f;
    /**
     * common_background and common_text_color follow color_primary_dark because "com" sorts after
     * "col" ('m' after 'l').
     */
    public static int common_background = 0x7f050040;
    public static int common_text_color = 0x7f050041;
    /**
     * Four dark_ names: dark_back, dark_gold_text, dark_in_text and dark_out_text. They sort by
     * the word after dark_, and sit before design_ because 'a' precedes 'e' at the second
     * character.
     */
    public static int dark_back = 0x7f050042;
    public static int dark_gold_text = 0x7f050043;
    public static int dark_in_text = 0x7f050044;
    public static int dark_out_text = 0x7f050045;
    /**
     * The design_ block starts with shadow and stroke colors and runs up to
     * design_snackbar_background_color. Inside it, the dark_default_ group sorts before default_
     * because 'a' precedes 'e'.
     */
    public static int design_bottom_navigation_shadow_color = 0x7f050046;
    public static int design_box_stroke_color = 0x7f050047;
    /**
     * Thirteen design_dark_default_color_ fields run from 0x48 to 0x54. The design_default_color_
     * group below carries the same thirteen suffixes in the same order, so each counterpart is 13
     * higher: background is 0x48 here and 0x55 there. The offset holds only while both groups keep
     * matching suffix lists.
     */
    public static int design_dark_default_color_background = 0x7f050048;
    public static int design_dark_default_color_error = 0x7f050049;
    public static int design_dark_default_color_on_background = 0x7f05004a;
    public static int design_dark_default_color_on_error = 0x7f05004b;
    public static int design_dark_default_color_on_primary = 0x7f05004c;
    public static int design_dark_default_color_on_secondary = 0x7f05004d;
    public static int design_dark_default_color_on_surface = 0x7f05004e;
    public static int design_dark_default_color_primary = 0x7f05004f;
    public static int design_dark_default_color_primary_dark = 0x7f050050;
    public static int design_dark_default_color_primary_variant = 0x7f050051;
    public static int design_dark_default_color_secondary = 0x7f050052;
    public static int design_dark_default_color_secondary_variant = 0x7f050053;
    public static int design_dark_default_color_surface = 0x7f050054;
    /**
     * The light-side group of the pair above, 0x55 to 0x61. Its first entry,
     * design_default_color_background, is the 85th field, which agrees with 0x55 = 85.
     */
    public static int design_default_color_background = 0x7f050055;
    public static int design_default_color_error = 0x7f050056;
    public static int design_default_color_on_background = 0x7f050057;
    public static int design_default_color_on_error = 0x7f050058;
    public static int design_default_color_on_primary = 0x7f050059;
    public static int design_default_color_on_secondary = 0x7f05005a;
    public static int design_default_color_on_surface = 0x7f05005b;
    public static int design_default_color_primary = 0x7f05005c;
    public static int design_default_color_primary_dark = 0x7f05005d;
    public static int design_default_color_primary_variant = 0x7f05005e;
    public static int design_default_color_secondary = 0x7f05005f;
    public static int design_default_color_secondary_variant = 0x7f050060;
    public static int design_default_color_surface = 0x7f050061;
    /**
     * The single design_error field sits between the default_color_ groups and the fab_ colors,
     * because "error" sorts after "default" and before "fab".
     */
    public static int design_error = 0x7f050062;
    /**
     * Seven fab_ colors: three shadow stops sorted end, mid, start, then four stroke stops.
     * end_inner and end_outer come before top_inner and top_outer, giving 0x63 through 0x69.
     */
    public static int design_fab_shadow_end_color = 0x7f050063;
    public static int design_fab_shadow_mid_color = 0x7f050064;
    public static int design_fab_shadow_start_color = 0x7f050065;
    public static int design_fab_stroke_end_inner_color = 0x7f050066;
    public static int design_fab_stroke_end_outer_color = 0x7f050067;
    public static int design_fab_stroke_top_inner_color = 0x7f050068;
    public static int design_fab_stroke_top_outer_color = 0x7f050069;
    /**
     * design_icon_tint and design_snackbar_background_color close the design_ block at 0x6a and
     * 0x6b; the next name, dim_, sorts after design_ because 'i' follows 'e'.
     */
    public static int design_icon_tint = 0x7f05006a;
    public static int design_snackbar_background_color = 0x7f05006b;
    /**
     * Four dim_foreground_ fields with the same dark/light pairing as the bright_ group, disabled
     * pair first. They run 0x6c to 0x6f.
     */
    public static int dim_foreground_disabled_material_dark = 0x7f05006c;
    public static int dim_foreground_disabled_material_light = 0x7f05006d;
    public static int dim_foreground_material_dark = 0x7f05006e;
    public static int dim_foreground_material_light = 0x7f05006f;
    /**
     * disableColor (0x70) sorts after dim_ because 's' follows 'm' at the third character, and
     * before dracula_ because 'i' precedes 'r'. Its uppercase 'C' does not affect its placement.
     */
    public static int disableColor = 0x7f050070;
    /**
     * The dracula_ group runs from 0x71 to 0x87, 23 fields covering album dropdown, bottom
     * toolbar, item, page and preview toolbar colors plus primary and primary_dark. A later group
     * near the end of the table reuses these suffixes, so the two can be compared side by side.
     */
    public static int dracula_album_dropdown_count_text = 0x7f050071;
    public static int dracula_album_dropdown_thumbnail_placeholder = 0x7f050072;
    public static int dracula_album_dropdown_title_text = 0x7f050073;
    public static int dracula_album_empty_view = 0x7f050074;
    public static int dracula_album_popup_bg = 0x7f050075;
    /**
     * The bottom_toolbar_ names sort as apply, apply_text, apply_text_disable, bg, preview,
     * preview_text, preview_text_disable. Each shorter form precedes its longer extensions, which
     * keeps the base color and its text colors in consecutive ids, 0x76 through 0x7c.
     */
    public static int dracula_bottom_toolbar_apply = 0x7f050076;
    public static int dracula_bottom_toolbar_apply_text = 0x7f050077;
    public static int dracula_bottom_toolbar_apply_text_disable = 0x7f050078;
    public static int dracula_bottom_toolbar_bg = 0x7f050079;
    public static int dracula_bottom_toolbar_preview = 0x7f05007a;
    public static int dracula_bottom_toolbar_preview_text = 0x7f05007b;
    public static int dracula_bottom_toolbar_preview_text_disable = 0x7f05007c;
    public static int dracula_capture = 0x7f05007d;
    /**
     * Mixed-case names sort by exact character codes. checkCircle_backgroundColor and
     * checkCircle_borderColor share their prefix up to "b", then split on 'a' before 'o', giving
     * 0x7e and 0x7f.
     */
    public static int dracula_item_checkCircle_backgroundColor = 0x7f05007e;
    public static int dracula_item_checkCircle_borderColor = 0x7f05007f;
    public static int dracula_item_placeholder = 0x7f050080;
    public static int dracula_page_bg = 0x7f050081;
    public static int dracula_preview_bottom_toolbar_apply = 0x7f050082;
    public static int dracula_preview_bottom_toolbar_apply_text = 0x7f050083;
    public static int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f050084;
    public static int dracula_preview_bottom_toolbar_back_text = 0x7f050085;
    public static int dracula_primary = 0x7f050086;
    public static int dracula_primary_dark = 0x7f050087;
    /**
     * Three gray_ fields with suffixes 1, 10 and 7 take 0x88, 0x89 and 0x8a. Text order puts 10
     * between 1 and 7, so neither id order nor position reflects the numeric shade.
     */
    public static int emui_color_gray_1 = 0x7f050088;
    public static int emui_color_gray_10 = 0x7f050089;
    public static int emui_color_gray_7 = 0x7f05008a;
    /**
     * The error_color_ and foreground_ dark/light pairs (0x8b to 0x8e) follow the same one-apart
     * pairing as elsewhere.
     */
    public static int error_color_material_dark = 0x7f05008b;
    public static int error_color_material_light = 0x7f05008c;
    public static int foreground_material_dark = 0x7f05008d;
    public static int foreground_material_light = 0x7f05008e;
    /**
     * gallery_back and gallery_text take 0x8f and 0x90; back precedes text purely by spelling.
     */
    public static int gallery_back = 0x7f05008f;
    public static int gallery_text = 0x7f050090;
    /**
     * Both spellings gray (0x92) and grey (0x94) exist as separate fields with different ids, with
     * green between them. They are distinct entries and not aliases, so switching a reference from
     * one to the other changes which resource is read.
     */
    public static int gold = 0x7f050091;
    public static int gray = 0x7f050092;
    public static int green = 0x7f050093;
    public static int grey = 0x7f050094;
    /**
     * The highlighted_text_ pair closes the plain names before the m3_ block; 'h' sorts before
     * 'm'.
     */
    public static int highlighted_text_material_dark = 0x7f050095;
    public static int highlighted_text_material_light = 0x7f050096;
    /**
     * The m3_ block starts at 0x97. It sorts ahead of every material_ name because '3' (0x33) is
     * lower than 'a' (0x61) at the second character.
     */
    public static int m3_appbar_overlay_color = 0x7f050097;
    public static int m3_assist_chip_icon_tint_color = 0x7f050098;
    public static int m3_assist_chip_stroke_color = 0x7f050099;
    public static int m3_bottom_sheet_drag_handle_color = 0x7f05009a;
    /**
     * Five m3_button_ entries hold the background, foreground, outline and two ripple colors.
     * ripple_color precedes ripple_color_selector because it is a prefix of that name.
     */
    public static int m3_button_background_color_selector = 0x7f05009b;
    public static int m3_button_foreground_color_selector = 0x7f05009c;
    public static int m3_button_outline_color_selector = 0x7f05009d;
    public static int m3_button_ripple_color = 0x7f05009e;
    public static int m3_button_ripple_color_selector = 0x7f05009f;
    /**
     * The calendar, card, checkbox and chip entries run 0xa0 to 0xab. Within chip,
     * assist_text_color sorts first and text_color last, following the text of each suffix.
     */
    public static int m3_calendar_item_disabled_text = 0x7f0500a0;
    public static int m3_calendar_item_stroke_color = 0x7f0500a1;
    public static int m3_card_foreground_color = 0x7f0500a2;
    public static int m3_card_ripple_color = 0x7f0500a3;
    public static int m3_card_stroke_color = 0x7f0500a4;
    public static int m3_checkbox_button_icon_tint = 0x7f0500a5;
    public static int m3_checkbox_button_tint = 0x7f0500a6;
    public static int m3_chip_assist_text_color = 0x7f0500a7;
    public static int m3_chip_background_color = 0x7f0500a8;
    public static int m3_chip_ripple_color = 0x7f0500a9;
    public static int m3_chip_stroke_color = 0x7f0500aa;
    public static int m3_chip_text_color = 0x7f0500ab;
    /**
     * Three text-color families follow: m3_dark_ (0xac to 0xb0), then m3_default_ (0xb1, 0xb2),
     * then m3_dynamic_. dark, default and dynamic sort by their second and third letters, 'a' then
     * 'e' then 'y'.
     */
    public static int m3_dark_default_color_primary_text = 0x7f0500ac;
    public static int m3_dark_default_color_secondary_text = 0x7f0500ad;
    public static int m3_dark_highlighted_text = 0x7f0500ae;
    public static int m3_dark_hint_foreground = 0x7f0500af;
    public static int m3_dark_primary_text_disable_only = 0x7f0500b0;
    public static int m3_default_color_primary_text = 0x7f0500b1;
    public static int m3_default_color_secondary_text = 0x7f0500b2;
    /**
     * The m3_dynamic_dark_ text entries (0xb3 to 0xb7) precede m3_dynamic_default_ and the other
     * m3_dynamic_ entries. Their suffixes match the m3_dark_ set above, so the id offset between a
     * plain dark entry and its dynamic counterpart is 7, as with 0xac and 0xb3.
     */
    public static int m3_dynamic_dark_default_color_primary_text = 0x7f0500b3;
    public static int m3_dynamic_dark_default_color_secondary_text = 0x7f0500b4;
    public static int m3_dynamic_dark_highlighted_text = 0x7f0500b5;
    public static int m3_dynamic_dark_hint_foreground = 0x7f0500b6;
    public static int m3_dynamic_dark_primary_text_disable_only = 0x7f0500b7;
    public static int m3_dynamic_default_color_primary_text = 0x7f0500b8;
    public static int m3_dynamic_default_color_secondary_text = 0x7f0500b9;
    public static int m3_dynamic_highlighted_text = 0x7f0500ba;
    public static int m3_dynamic_hint_foreground = 0x7f0500bb;
    public static int m3_dynamic_primary_text_disable_only = 0x7f0500bc;
    /**
     * The fab and efab selectors sit apart because m3_efab_ sorts by 'e', m3_elevated_ follows,
     * and m3_fab_efab_ comes later under 'f'. The three fab names do not share one contiguous run.
     */
    public static int m3_efab_ripple_color_selector = 0x7f0500bd;
    public static int m3_elevated_chip_background_color = 0x7f0500be;
    public static int m3_fab_efab_background_color_selector = 0x7f0500bf;
    public static int m3_fab_efab_foreground_color_selector = 0x7f0500c0;
    public static int m3_fab_ripple_color_selector = 0x7f0500c1;
    public static int m3_filled_icon_button_container_color_selector = 0x7f0500c2;
    public static int m3_highlighted_text = 0x7f0500c3;
    public static int m3_hint_foreground = 0x7f0500c4;
    public static int m3_icon_button_icon_color_selector = 0x7f0500c5;
    /**
     * Navigation entries split into bar, item and rail sub-groups by text order. The bar and rail
     * ones carry the same with_indicator icon and label tints, but the item entries sort between
     * them, so their ids are not a fixed distance apart.
     */
    public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f0500c6;
    public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f0500c7;
    public static int m3_navigation_bar_ripple_color_selector = 0x7f0500c8;
    public static int m3_navigation_item_background_color = 0x7f0500c9;
    public static int m3_navigation_item_icon_tint = 0x7f0500ca;
    public static int m3_navigation_item_ripple_color = 0x7f0500cb;
    public static int m3_navigation_item_text_color = 0x7f0500cc;
    public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f0500cd;
    public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7f0500ce;
    public static int m3_navigation_rail_ripple_color_selector = 0x7f0500cf;
    public static int m3_popupmenu_overlay_color = 0x7f0500d0;
    public static int m3_primary_text_disable_only = 0x7f0500d1;
    public static int m3_radiobutton_button_tint = 0x7f0500d2;
    public static int m3_radiobutton_ripple_tint = 0x7f0500d3;
    /**
     * m3_ref_palette_black (0xd4) opens the reference palette. It precedes the dynamic_ tones
     * because 'b' comes before 'd', while m3_ref_palette_white sorts all the way after tertiary.
     */
    public static int m3_ref_palette_black = 0x7f0500d4;
    /**
     * Tone numbers are ordered as text, not as numbers: neutral0 at 0xd5, neutral10 at 0xd6,
     * neutral100 at 0xd7, neutral12 at 0xd8. Code that wants tone 12 must use the named field.
     * Arithmetic on ids does not step through tones in numeric order.
     */
    public static int m3_ref_palette_dynamic_neutral0 = 0x7f0500d5;
    public static int m3_ref_palette_dynamic_neutral10 = 0x7f0500d6;
    public static int m3_ref_palette_dynamic_neutral100 = 0x7f0500d7;
    public static int m3_ref_palette_dynamic_neutral12 = 0x7f0500d8;
    public static int m3_ref_palette_dynamic_neutral17 = 0x7f0500d9;
    public static int m3_ref_palette_dynamic_neutral20 = 0x7f0500da;
    public static int m3_ref_palette_dynamic_neutral22 = 0x7f0500db;
    public static int m3_ref_palette_dynamic_neutral24 = 0x7f0500dc;
    public static int m3_ref_palette_dynamic_neutral30 = 0x7f0500dd;
    /**
     * neutral4 lands at 0xde, after neutral30 and before neutral40, because '4' sorts after '3'
     * and the shorter name precedes neutral40. The same holds for neutral6 between neutral50 and
     * neutral60.
     */
    public static int m3_ref_palette_dynamic_neutral4 = 0x7f0500de;
    public static int m3_ref_palette_dynamic_neutral40 = 0x7f0500df;
    public static int m3_ref_palette_dynamic_neutral50 = 0x7f0500e0;
    public static int m3_ref_palette_dynamic_neutral6 = 0x7f0500e1;
    public static int m3_ref_palette_dynamic_neutral60 = 0x7f0500e2;
    public static int m3_ref_palette_dynamic_neutral70 = 0x7f0500e3;
    public static int m3_ref_palette_dynamic_neutral80 = 0x7f0500e4;
    public static int m3_ref_palette_dynamic_neutral87 = 0x7f0500e5;
    public static int m3_ref_palette_dynamic_neutral90 = 0x7f0500e6;
    public static int m3_ref_palette_dynamic_neutral92 = 0x7f0500e7;
    public static int m3_ref_palette_dynamic_neutral94 = 0x7f0500e8;
    public static int m3_ref_palette_dynamic_neutral95 = 0x7f0500e9;
    public static int m3_ref_palette_dynamic_neutral96 = 0x7f0500ea;
    public static int m3_ref_palette_dynamic_neutral98 = 0x7f0500eb;
    public static int m3_ref_palette_dynamic_neutral99 = 0x7f0500ec;
    /**
     * The neutral_variant tones come after neutral99 because '_' (0x5f) sorts after every digit.
     * This group has the same 24 tone suffixes as the dynamic neutral group above, so matching
     * tones are 24 apart: neutral0 at 0xd5 and neutral_variant0 at 0xed.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0500ed;
    public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0500ee;
    public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0500ef;
    public static int m3_ref_palette_dynamic_neutral_variant12 = 0x7f0500f0;
    public static int m3_ref_palette_dynamic_neutral_variant17 = 0x7f0500f1;
    public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0500f2;
    public static int m3_ref_palette_dynamic_neutral_variant22 = 0x7f0500f3;
    public static int m3_ref_palette_dynamic_neutral_variant24 = 0x7f0500f4;
    public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0500f5;
    public static int m3_ref_palette_dynamic_neutral_variant4 = 0x7f0500f6;
    public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0500f7;
    public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0500f8;
    public static int m3_ref_palette_dynamic_neutral_variant6 = 0x7f0500f9;
    public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0500fa;
    public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0500fb;
    public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0500fc;
    public static int m3_ref_palette_dynamic_neutral_variant87 = 0x7f0500fd;
    public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0500fe;
    public static int m3_ref_palette_dynamic_neutral_variant92 = 0x7f0500ff;
    public static int m3_ref_palette_dynamic_neutral_variant94 = 0x7f050100;
    public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f050101;
    public static int m3_ref_palette_dynamic_neutral_variant96 = 0x7f050102;
    public static int m3_ref_palette_dynamic_neutral_variant98 = 0x7f050103;
    public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f050104;
    /**
     * The dynamic primary, secondary and tertiary groups each have 13 tones (0, 10, 100, 20
     * through 90, 95, 99) against 24 for the neutral groups. Counts differ by family, and the id
     * distance between families depends on which one sits in between.
     */
    public static int m3_ref_palette_dynamic_primary0 = 0x7f050105;
    public static int m3_ref_palette_dynamic_primary10 = 0x7f050106;
    public static int m3_ref_palette_dynamic_primary100 = 0x7f050107;
    public static int m3_ref_palette_dynamic_primary20 = 0x7f050108;
    public static int m3_ref_palette_dynamic_primary30 = 0x7f050109;
    public static int m3_ref_palette_dynamic_primary40 = 0x7f05010a;
    public static int m3_ref_palette_dynamic_primary50 = 0x7f05010b;
    public static int m3_ref_palette_dynamic_primary60 = 0x7f05010c;
    public static int m3_ref_palette_dynamic_primary70 = 0x7f05010d;
    public static int m3_ref_palette_dynamic_primary80 = 0x7f05010e;
    public static int m3_ref_palette_dynamic_primary90 = 0x7f05010f;
    public static int m3_ref_palette_dynamic_primary95 = 0x7f050110;
    public static int m3_ref_palette_dynamic_primary99 = 0x7f050111;
    /**
     * With 13 tones per group, the dynamic secondary0 holds 0x112, exactly 13 above the dynamic
     * primary0 at 0x105. The dynamic tertiary0 holds 0x11f, another 13 on.
     */
    public static int m3_ref_palette_dynamic_secondary0 = 0x7f050112;
    public static int m3_ref_palette_dynamic_secondary10 = 0x7f050113;
    public static int m3_ref_palette_dynamic_secondary100 = 0x7f050114;
    public static int m3_ref_palette_dynamic_secondary20 = 0x7f050115;
    public static int m3_ref_palette_dynamic_secondary30 = 0x7f050116;
    public static int m3_ref_palette_dynamic_secondary40 = 0x7f050117;
    public static int m3_ref_palette_dynamic_secondary50 = 0x7f050118;
    public static int m3_ref_palette_dynamic_secondary60 = 0x7f050119;
    public static int m3_ref_palette_dynamic_secondary70 = 0x7f05011a;
    public static int m3_ref_palette_dynamic_secondary80 = 0x7f05011b;
    public static int m3_ref_palette_dynamic_secondary90 = 0x7f05011c;
    public static int m3_ref_palette_dynamic_secondary95 = 0x7f05011d;
    public static int m3_ref_palette_dynamic_secondary99 = 0x7f05011e;
    public static int m3_ref_palette_dynamic_tertiary0 = 0x7f05011f;
    public static int m3_ref_palette_dynamic_tertiary10 = 0x7f050120;
    public static int m3_ref_palette_dynamic_tertiary100 = 0x7f050121;
    public static int m3_ref_palette_dynamic_tertiary20 = 0x7f050122;
    public static int m3_ref_palette_dynamic_tertiary30 = 0x7f050123;
    public static int m3_ref_palette_dynamic_tertiary40 = 0x7f050124;
    public static int m3_ref_palette_dynamic_tertiary50 = 0x7f050125;
    public static int m3_ref_palette_dynamic_tertiary60 = 0x7f050126;
    public static int m3_ref_palette_dynamic_tertiary70 = 0x7f050127;
    public static int m3_ref_palette_dynamic_tertiary80 = 0x7f050128;
    public static int m3_ref_palette_dynamic_tertiary90 = 0x7f050129;
    public static int m3_ref_palette_dynamic_tertiary95 = 0x7f05012a;
    public static int m3_ref_palette_dynamic_tertiary99 = 0x7f05012b;
    /**
     * The error palette has the same 13 tones, from error0 at 0x12c to error99 at 0x138. It sorts
     * after dynamic_ because 'e' follows 'd'.
     */
    public static int m3_ref_palette_error0 = 0x7f05012c;
    public static int m3_ref_palette_error10 = 0x7f05012d;
    public static int m3_ref_palette_error100 = 0x7f05012e;
    public static int m3_ref_palette_error20 = 0x7f05012f;
    public static int m3_ref_palette_error30 = 0x7f050130;
    public static int m3_ref_palette_error40 = 0x7f050131;
    public static int m3_ref_palette_error50 = 0x7f050132;
    public static int m3_ref_palette_error60 = 0x7f050133;
    public static int m3_ref_palette_error70 = 0x7f050134;
    public static int m3_ref_palette_error80 = 0x7f050135;
    public static int m3_ref_palette_error90 = 0x7f050136;
    public static int m3_ref_palette_error95 = 0x7f050137;
    public static int m3_ref_palette_error99 = 0x7f050138;
    /**
     * The plain neutral palette again has 24 tones, 0x139 to 0x150, in the same text order as the
     * dynamic one. neutral100 again sits between neutral10 and neutral12.
     */
    public static int m3_ref_palette_neutral0 = 0x7f050139;
    public static int m3_ref_palette_neutral10 = 0x7f05013a;
    public static int m3_ref_palette_neutral100 = 0x7f05013b;
    public static int m3_ref_palette_neutral12 = 0x7f05013c;
    public static int m3_ref_palette_neutral17 = 0x7f05013d;
    public static int m3_ref_palette_neutral20 = 0x7f05013e;
    public static int m3_ref_palette_neutral22 = 0x7f05013f;
    public static int m3_ref_palette_neutral24 = 0x7f050140;
    public static int m3_ref_palette_neutral30 = 0x7f050141;
    public static int m3_ref_palette_neutral4 = 0x7f050142;
    public static int m3_ref_palette_neutral40 = 0x7f050143;
    public static int m3_ref_palette_neutral50 = 0x7f050144;
    public static int m3_ref_palette_neutral6 = 0x7f050145;
    public static int m3_ref_palette_neutral60 = 0x7f050146;
    public static int m3_ref_palette_neutral70 = 0x7f050147;
    public static int m3_ref_palette_neutral80 = 0x7f050148;
    public static int m3_ref_palette_neutral87 = 0x7f050149;
    public static int m3_ref_palette_neutral90 = 0x7f05014a;
    public static int m3_ref_palette_neutral92 = 0x7f05014b;
    public static int m3_ref_palette_neutral94 = 0x7f05014c;
    public static int m3_ref_palette_neutral95 = 0x7f05014d;
    public static int m3_ref_palette_neutral96 = 0x7f05014e;
    public static int m3_ref_palette_neutral98 = 0x7f05014f;
    public static int m3_ref_palette_neutral99 = 0x7f050150;
    /**
     * Unlike its dynamic counterpart, the plain neutral_variant palette has only 13 tones (0x151
     * to 0x15d). So the distance from neutral_variant0 to primary0 is 13 here (0x151 to 0x15e) but
     * 24 in the dynamic block.
     */
    public static int m3_ref_palette_neutral_variant0 = 0x7f050151;
    public static int m3_ref_palette_neutral_variant10 = 0x7f050152;
    public static int m3_ref_palette_neutral_variant100 = 0x7f050153;
    public static int m3_ref_palette_neutral_variant20 = 0x7f050154;
    public static int m3_ref_palette_neutral_variant30 = 0x7f050155;
    public static int m3_ref_palette_neutral_variant40 = 0x7f050156;
    public static int m3_ref_palette_neutral_variant50 = 0x7f050157;
    public static int m3_ref_palette_neutral_variant60 = 0x7f050158;
    public static int m3_ref_palette_neutral_variant70 = 0x7f050159;
    public static int m3_ref_palette_neutral_variant80 = 0x7f05015a;
    public static int m3_ref_palette_neutral_variant90 = 0x7f05015b;
    public static int m3_ref_palette_neutral_variant95 = 0x7f05015c;
    public static int m3_ref_palette_neutral_variant99 = 0x7f05015d;
    /**
     * Plain primary, secondary and tertiary follow with 13 tones each, starting at 0x15e, 0x16b
     * and 0x178, always 13 apart.
     */
    public static int m3_ref_palette_primary0 = 0x7f05015e;
    public static int m3_ref_palette_primary10 = 0x7f05015f;
    public static int m3_ref_palette_primary100 = 0x7f050160;
    public static int m3_ref_palette_primary20 = 0x7f050161;
    public static int m3_ref_palette_primary30 = 0x7f050162;
    public static int m3_ref_palette_primary40 = 0x7f050163;
    public static int m3_ref_palette_primary50 = 0x7f050164;
    public static int m3_ref_palette_primary60 = 0x7f050165;
    public static int m3_ref_palette_primary70 = 0x7f050166;
    public static int m3_ref_palette_primary80 = 0x7f050167;
    public static int m3_ref_palette_primary90 = 0x7f050168;
    public static int m3_ref_palette_primary95 = 0x7f050169;
    public static int m3_ref_palette_primary99 = 0x7f05016a;
    public static int m3_ref_palette_secondary0 = 0x7f05016b;
    public static int m3_ref_palette_secondary10 = 0x7f05016c;
    public static int m3_ref_palette_secondary100 = 0x7f05016d;
    public static int m3_ref_palette_secondary20 = 0x7f05016e;
    public static int m3_ref_palette_secondary30 = 0x7f05016f;
    public static int m3_ref_palette_secondary40 = 0x7f050170;
    public static int m3_ref_palette_secondary50 = 0x7f050171;
    public static int m3_ref_palette_secondary60 = 0x7f050172;
    public static int m3_ref_palette_secondary70 = 0x7f050173;
    public static int m3_ref_palette_secondary80 = 0x7f050174;
    public static int m3_ref_palette_secondary90 = 0x7f050175;
    public static int m3_ref_palette_secondary95 = 0x7f050176;
    public static int m3_ref_palette_secondary99 = 0x7f050177;
    public static int m3_ref_palette_tertiary0 = 0x7f050178;
    public static int m3_ref_palette_tertiary10 = 0x7f050179;
    public static int m3_ref_palette_tertiary100 = 0x7f05017a;
    public static int m3_ref_palette_tertiary20 = 0x7f05017b;
    public static int m3_ref_palette_tertiary30 = 0x7f05017c;
    public static int m3_ref_palette_tertiary40 = 0x7f05017d;
    public static int m3_ref_palette_tertiary50 = 0x7f05017e;
    public static int m3_ref_palette_tertiary60 = 0x7f05017f;
    public static int m3_ref_palette_tertiary70 = 0x7f050180;
    public static int m3_ref_palette_tertiary80 = 0x7f050181;
    public static int m3_ref_palette_tertiary90 = 0x7f050182;
    public static int m3_ref_palette_tertiary95 = 0x7f050183;
    public static int m3_ref_palette_tertiary99 = 0x7f050184;
    /**
     * m3_ref_palette_white holds 0x185 and closes the palette, because 'w' sorts after 't' of
     * tertiary.
     */
    public static int m3_ref_palette_white = 0x7f050185;
    /**
     * Slider colors come in pairs where the form with no _legacy suffix sorts first, since it is a
     * prefix of the legacy name. active_track_color is 0x188 and its _legacy form is 0x189. The
     * halo has only the legacy form.
     */
    public static int m3_selection_control_ripple_color_selector = 0x7f050186;
    public static int m3_simple_item_ripple_color = 0x7f050187;
    public static int m3_slider_active_track_color = 0x7f050188;
    public static int m3_slider_active_track_color_legacy = 0x7f050189;
    public static int m3_slider_halo_color_legacy = 0x7f05018a;
    public static int m3_slider_inactive_track_color = 0x7f05018b;
    public static int m3_slider_inactive_track_color_legacy = 0x7f05018c;
    public static int m3_slider_thumb_color = 0x7f05018d;
    public static int m3_slider_thumb_color_legacy = 0x7f05018e;
    /**
     * Two m3_switch_ tints at 0x18f and 0x190 end the widget entries before the m3_sys_color_
     * groups, with thumb before track.
     */
    public static int m3_switch_thumb_tint = 0x7f05018f;
    public static int m3_switch_track_tint = 0x7f050190;
    /**
     * The m3_sys_color_dark_ group holds 34 fields from 0x191 to 0x1b2. The dynamic_dark_ and
     * dynamic_light_ groups that follow repeat the same 34 suffixes, so counterparts sit 34 (0x22)
     * apart: dark_background 0x191, dynamic_dark_background 0x1b3, dynamic_light_background 0x1d5.
     */
    public static int m3_sys_color_dark_background = 0x7f050191;
    public static int m3_sys_color_dark_error = 0x7f050192;
    public static int m3_sys_color_dark_error_container = 0x7f050193;
    public static int m3_sys_color_dark_inverse_on_surface = 0x7f050194;
    public static int m3_sys_color_dark_inverse_primary = 0x7f050195;
    public static int m3_sys_color_dark_inverse_surface = 0x7f050196;
    public static int m3_sys_color_dark_on_background = 0x7f050197;
    public static int m3_sys_color_dark_on_error = 0x7f050198;
    public static int m3_sys_color_dark_on_error_container = 0x7f050199;
    public static int m3_sys_color_dark_on_primary = 0x7f05019a;
    public static int m3_sys_color_dark_on_primary_container = 0x7f05019b;
    public static int m3_sys_color_dark_on_secondary = 0x7f05019c;
    public static int m3_sys_color_dark_on_secondary_container = 0x7f05019d;
    public static int m3_sys_color_dark_on_surface = 0x7f05019e;
    public static int m3_sys_color_dark_on_surface_variant = 0x7f05019f;
    public static int m3_sys_color_dark_on_tertiary = 0x7f0501a0;
    public static int m3_sys_color_dark_on_tertiary_container = 0x7f0501a1;
    public static int m3_sys_color_dark_outline = 0x7f0501a2;
    public static int m3_sys_color_dark_outline_variant = 0x7f0501a3;
    public static int m3_sys_color_dark_primary = 0x7f0501a4;
    public static int m3_sys_color_dark_primary_container = 0x7f0501a5;
    public static int m3_sys_color_dark_secondary = 0x7f0501a6;
    public static int m3_sys_color_dark_secondary_container = 0x7f0501a7;
    public static int m3_sys_color_dark_surface = 0x7f0501a8;
    public static int m3_sys_color_dark_surface_bright = 0x7f0501a9;
    public static int m3_sys_color_dark_surface_container = 0x7f0501aa;
    public static int m3_sys_color_dark_surface_container_high = 0x7f0501ab;
    public static int m3_sys_color_dark_surface_container_highest = 0x7f0501ac;
    public static int m3_sys_color_dark_surface_container_low = 0x7f0501ad;
    public static int m3_sys_color_dark_surface_container_lowest = 0x7f0501ae;
    public static int m3_sys_color_dark_surface_dim = 0x7f0501af;
    public static int m3_sys_color_dark_surface_variant = 0x7f0501b0;
    public static int m3_sys_color_dark_tertiary = 0x7f0501b1;
    public static int m3_sys_color_dark_tertiary_container = 0x7f0501b2;
    /**
     * The dynamic dark group sorts after the plain dark group only because "dy" follows "da". Its
     * surface_container entries run container, high, highest, low, lowest, which is the text order
     * and not the order of elevation.
     */
    public static int m3_sys_color_dynamic_dark_background = 0x7f0501b3;
    public static int m3_sys_color_dynamic_dark_error = 0x7f0501b4;
    public static int m3_sys_color_dynamic_dark_error_container = 0x7f0501b5;
    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0501b6;
    public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0501b7;
    public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0501b8;
    public static int m3_sys_color_dynamic_dark_on_background = 0x7f0501b9;
    public static int m3_sys_color_dynamic_dark_on_error = 0x7f0501ba;
    public static int m3_sys_color_dynamic_dark_on_error_container = 0x7f0501bb;
    public static int m3_sys_color_dynamic_dark_on_primary = 0x7f0501bc;
    public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0501bd;
    public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f0501be;
    public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0501bf;
    public static int m3_sys_color_dynamic_dark_on_surface = 0x7f0501c0;
    public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0501c1;
    public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0501c2;
    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0501c3;
    public static int m3_sys_color_dynamic_dark_outline = 0x7f0501c4;
    public static int m3_sys_color_dynamic_dark_outline_variant = 0x7f0501c5;
    public static int m3_sys_color_dynamic_dark_primary = 0x7f0501c6;
    public static int m3_sys_color_dynamic_dark_primary_container = 0x7f0501c7;
    public static int m3_sys_color_dynamic_dark_secondary = 0x7f0501c8;
    public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f0501c9;
    public static int m3_sys_color_dynamic_dark_surface = 0x7f0501ca;
    public static int m3_sys_color_dynamic_dark_surface_bright = 0x7f0501cb;
    public static int m3_sys_color_dynamic_dark_surface_container = 0x7f0501cc;
    public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7f0501cd;
    public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f0501ce;
    public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7f0501cf;
    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f0501d0;
    public static int m3_sys_color_dynamic_dark_surface_dim = 0x7f0501d1;
    public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f0501d2;
    public static int m3_sys_color_dynamic_dark_tertiary = 0x7f0501d3;
    public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0501d4;
    /**
     * The dynamic light group spans 0x1d5 to 0x1f6. It is followed by 12 dynamic fixed colors
     * before the plain light group, because "dynamic_o" and "dynamic_p" sort after "dynamic_l".
     */
    public static int m3_sys_color_dynamic_light_background = 0x7f0501d5;
    public static int m3_sys_color_dynamic_light_error = 0x7f0501d6;
    public static int m3_sys_color_dynamic_light_error_container = 0x7f0501d7;
    public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0501d8;
    public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f0501d9;
    public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f0501da;
    public static int m3_sys_color_dynamic_light_on_background = 0x7f0501db;
    public static int m3_sys_color_dynamic_light_on_error = 0x7f0501dc;
    public static int m3_sys_color_dynamic_light_on_error_container = 0x7f0501dd;
    public static int m3_sys_color_dynamic_light_on_primary = 0x7f0501de;
    public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f0501df;
    public static int m3_sys_color_dynamic_light_on_secondary = 0x7f0501e0;
    public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0501e1;
    public static int m3_sys_color_dynamic_light_on_surface = 0x7f0501e2;
    public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0501e3;
    public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f0501e4;
    public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0501e5;
    public static int m3_sys_color_dynamic_light_outline = 0x7f0501e6;
    public static int m3_sys_color_dynamic_light_outline_variant = 0x7f0501e7;
    public static int m3_sys_color_dynamic_light_primary = 0x7f0501e8;
    public static int m3_sys_color_dynamic_light_primary_container = 0x7f0501e9;
    public static int m3_sys_color_dynamic_light_secondary = 0x7f0501ea;
    public static int m3_sys_color_dynamic_light_secondary_container = 0x7f0501eb;
    public static int m3_sys_color_dynamic_light_surface = 0x7f0501ec;
    public static int m3_sys_color_dynamic_light_surface_bright = 0x7f0501ed;
    public static int m3_sys_color_dynamic_light_surface_container = 0x7f0501ee;
    public static int m3_sys_color_dynamic_light_surface_container_high = 0x7f0501ef;
    public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7f0501f0;
    public static int m3_sys_color_dynamic_light_surface_container_low = 0x7f0501f1;
    public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f0501f2;
    public static int m3_sys_color_dynamic_light_surface_dim = 0x7f0501f3;
    public static int m3_sys_color_dynamic_light_surface_variant = 0x7f0501f4;
    public static int m3_sys_color_dynamic_light_tertiary = 0x7f0501f5;
    public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f0501f6;
    /**
     * Twelve dynamic fixed colors occupy 0x1f7 to 0x202: on_ forms first, then primary, secondary
     * and tertiary with their dim forms. This block is why the plain light group starts at 0x203,
     * 46 (34 + 12) above dynamic_light_background, rather than 34.
     */
    public static int m3_sys_color_dynamic_on_primary_fixed = 0x7f0501f7;
    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f0501f8;
    public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7f0501f9;
    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f0501fa;
    public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f0501fb;
    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f0501fc;
    public static int m3_sys_color_dynamic_primary_fixed = 0x7f0501fd;
    public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7f0501fe;
    public static int m3_sys_color_dynamic_secondary_fixed = 0x7f0501ff;
    public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f050200;
    public static int m3_sys_color_dynamic_tertiary_fixed = 0x7f050201;
    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f050202;
    /**
     * The plain light group holds 34 fields from 0x203 to 0x224. It is not next to the plain dark
     * group, since every dynamic_ name sorts between "dark" and "light".
     */
    public static int m3_sys_color_light_background = 0x7f050203;
    public static int m3_sys_color_light_error = 0x7f050204;
    public static int m3_sys_color_light_error_container = 0x7f050205;
    public static int m3_sys_color_light_inverse_on_surface = 0x7f050206;
    public static int m3_sys_color_light_inverse_primary = 0x7f050207;
    public static int m3_sys_color_light_inverse_surface = 0x7f050208;
    public static int m3_sys_color_light_on_background = 0x7f050209;
    public static int m3_sys_color_light_on_error = 0x7f05020a;
    public static int m3_sys_color_light_on_error_container = 0x7f05020b;
    public static int m3_sys_color_light_on_primary = 0x7f05020c;
    public static int m3_sys_color_light_on_primary_container = 0x7f05020d;
    public static int m3_sys_color_light_on_secondary = 0x7f05020e;
    public static int m3_sys_color_light_on_secondary_container = 0x7f05020f;
    public static int m3_sys_color_light_on_surface = 0x7f050210;
    public static int m3_sys_color_light_on_surface_variant = 0x7f050211;
    public static int m3_sys_color_light_on_tertiary = 0x7f050212;
    public static int m3_sys_color_light_on_tertiary_container = 0x7f050213;
    public static int m3_sys_color_light_outline = 0x7f050214;
    public static int m3_sys_color_light_outline_variant = 0x7f050215;
    public static int m3_sys_color_light_primary = 0x7f050216;
    public static int m3_sys_color_light_primary_container = 0x7f050217;
    public static int m3_sys_color_light_secondary = 0x7f050218;
    public static int m3_sys_color_light_secondary_container = 0x7f050219;
    public static int m3_sys_color_light_surface = 0x7f05021a;
    public static int m3_sys_color_light_surface_bright = 0x7f05021b;
    public static int m3_sys_color_light_surface_container = 0x7f05021c;
    public static int m3_sys_color_light_surface_container_high = 0x7f05021d;
    public static int m3_sys_color_light_surface_container_highest = 0x7f05021e;
    public static int m3_sys_color_light_surface_container_low = 0x7f05021f;
    public static int m3_sys_color_light_surface_container_lowest = 0x7f050220;
    public static int m3_sys_color_light_surface_dim = 0x7f050221;
    public static int m3_sys_color_light_surface_variant = 0x7f050222;
    public static int m3_sys_color_light_tertiary = 0x7f050223;
    public static int m3_sys_color_light_tertiary_container = 0x7f050224;
    /**
     * The plain fixed colors mirror the dynamic fixed block: 12 fields, 0x225 to 0x230, in the
     * same order. Matching names sit 0x2e (46) apart, as with on_primary_fixed at 0x1f7 and 0x225.
     */
    public static int m3_sys_color_on_primary_fixed = 0x7f050225;
    public static int m3_sys_color_on_primary_fixed_variant = 0x7f050226;
    public static int m3_sys_color_on_secondary_fixed = 0x7f050227;
    public static int m3_sys_color_on_secondary_fixed_variant = 0x7f050228;
    public static int m3_sys_color_on_tertiary_fixed = 0x7f050229;
    public static int m3_sys_color_on_tertiary_fixed_variant = 0x7f05022a;
    public static int m3_sys_color_primary_fixed = 0x7f05022b;
    public static int m3_sys_color_primary_fixed_dim = 0x7f05022c;
    public static int m3_sys_color_secondary_fixed = 0x7f05022d;
    public static int m3_sys_color_secondary_fixed_dim = 0x7f05022e;
    public static int m3_sys_color_tertiary_fixed = 0x7f05022f;
    public static int m3_sys_color_tertiary_fixed_dim = 0x7f050230;
    /**
     * The tab, text-button and textfield entries run 0x231 to 0x23e. Each tabs_ color precedes its
     * _secondary form by one id, because the shorter name sorts first.
     */
    public static int m3_tabs_icon_color = 0x7f050231;
    public static int m3_tabs_icon_color_secondary = 0x7f050232;
    public static int m3_tabs_ripple_color = 0x7f050233;
    public static int m3_tabs_ripple_color_secondary = 0x7f050234;
    public static int m3_tabs_text_color = 0x7f050235;
    public static int m3_tabs_text_color_secondary = 0x7f050236;
    public static int m3_text_button_background_color_selector = 0x7f050237;
    public static int m3_text_button_foreground_color_selector = 0x7f050238;
    public static int m3_text_button_ripple_color_selector = 0x7f050239;
    public static int m3_textfield_filled_background_color = 0x7f05023a;
    public static int m3_textfield_indicator_text_color = 0x7f05023b;
    public static int m3_textfield_input_text_color = 0x7f05023c;
    public static int m3_textfield_label_color = 0x7f05023d;
    public static int m3_textfield_stroke_color = 0x7f05023e;
    /**
     * Ten timepicker entries run 0x23f to 0x248, followed by the tonal button ripple at 0x249, the
     * last m3_ id.
     */
    public static int m3_timepicker_button_background_color = 0x7f05023f;
    public static int m3_timepicker_button_ripple_color = 0x7f050240;
    public static int m3_timepicker_button_text_color = 0x7f050241;
    public static int m3_timepicker_clock_text_color = 0x7f050242;
    public static int m3_timepicker_display_background_color = 0x7f050243;
    public static int m3_timepicker_display_ripple_color = 0x7f050244;
    public static int m3_timepicker_display_text_color = 0x7f050245;
    public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f050246;
    public static int m3_timepicker_secondary_text_button_text_color = 0x7f050247;
    public static int m3_timepicker_time_input_stroke_color = 0x7f050248;
    public static int m3_tonal_button_ripple_color_selector = 0x7f050249;
    /**
     * The material_ block starts at 0x24a. It follows m3_ because 'a' (0x61) comes after '3', and
     * the blue_grey shades 800, 900 and 950 keep numeric order only because they share three
     * digits.
     */
    public static int material_blue_grey_800 = 0x7f05024a;
    public static int material_blue_grey_900 = 0x7f05024b;
    public static int material_blue_grey_950 = 0x7f05024c;
    public static int material_cursor_color = 0x7f05024d;
    public static int material_deep_teal_200 = 0x7f05024e;
    public static int material_deep_teal_500 = 0x7f05024f;
    public static int material_divider_color = 0x7f050250;
    /**
     * Eight error colors split as dark then light, four each, with the same suffix order in both
     * halves, so counterparts are 4 apart.
     */
    public static int material_dynamic_color_dark_error = 0x7f050251;
    public static int material_dynamic_color_dark_error_container = 0x7f050252;
    public static int material_dynamic_color_dark_on_error = 0x7f050253;
    public static int material_dynamic_color_dark_on_error_container = 0x7f050254;
    public static int material_dynamic_color_light_error = 0x7f050255;
    public static int material_dynamic_color_light_error_container = 0x7f050256;
    public static int material_dynamic_color_light_on_error = 0x7f050257;
    public static int material_dynamic_color_light_on_error_container = 0x7f050258;
    /**
     * The material_dynamic_ tone groups use 13 tones each, including neutral. That differs from
     * the 24-tone m3_ref_palette_dynamic_neutral group, so the two families cannot be mapped onto
     * each other by a fixed id offset.
     */
    public static int material_dynamic_neutral0 = 0x7f050259;
    public static int material_dynamic_neutral10 = 0x7f05025a;
    public static int material_dynamic_neutral100 = 0x7f05025b;
    public static int material_dynamic_neutral20 = 0x7f05025c;
    public static int material_dynamic_neutral30 = 0x7f05025d;
    public static int material_dynamic_neutral40 = 0x7f05025e;
    public static int material_dynamic_neutral50 = 0x7f05025f;
    public static int material_dynamic_neutral60 = 0x7f050260;
    public static int material_dynamic_neutral70 = 0x7f050261;
    public static int material_dynamic_neutral80 = 0x7f050262;
    public static int material_dynamic_neutral90 = 0x7f050263;
    public static int material_dynamic_neutral95 = 0x7f050264;
    public static int material_dynamic_neutral99 = 0x7f050265;
    public static int material_dynamic_neutral_variant0 = 0x7f050266;
    public static int material_dynamic_neutral_variant10 = 0x7f050267;
    public static int material_dynamic_neutral_variant100 = 0x7f050268;
    public static int material_dynamic_neutral_variant20 = 0x7f050269;
    public static int material_dynamic_neutral_variant30 = 0x7f05026a;
    public static int material_dynamic_neutral_variant40 = 0x7f05026b;
    public static int material_dynamic_neutral_variant50 = 0x7f05026c;
    public static int material_dynamic_neutral_variant60 = 0x7f05026d;
    public static int material_dynamic_neutral_variant70 = 0x7f05026e;
    public static int material_dynamic_neutral_variant80 = 0x7f05026f;
    public static int material_dynamic_neutral_variant90 = 0x7f050270;
    public static int material_dynamic_neutral_variant95 = 0x7f050271;
    public static int material_dynamic_neutral_variant99 = 0x7f050272;
    public static int material_dynamic_primary0 = 0x7f050273;
    public static int material_dynamic_primary10 = 0x7f050274;
    public static int material_dynamic_primary100 = 0x7f050275;
    public static int material_dynamic_primary20 = 0x7f050276;
    public static int material_dynamic_primary30 = 0x7f050277;
    public static int material_dynamic_primary40 = 0x7f050278;
    public static int material_dynamic_primary50 = 0x7f050279;
    public static int material_dynamic_primary60 = 0x7f05027a;
    public static int material_dynamic_primary70 = 0x7f05027b;
    public static int material_dynamic_primary80 = 0x7f05027c;
    public static int material_dynamic_primary90 = 0x7f05027d;
    public static int material_dynamic_primary95 = 0x7f05027e;
    public static int material_dynamic_primary99 = 0x7f05027f;
    public static int material_dynamic_secondary0 = 0x7f050280;
    public static int material_dynamic_secondary10 = 0x7f050281;
    public static int material_dynamic_secondary100 = 0x7f050282;
    public static int material_dynamic_secondary20 = 0x7f050283;
    public static int material_dynamic_secondary30 = 0x7f050284;
    public static int material_dynamic_secondary40 = 0x7f050285;
    public static int material_dynamic_secondary50 = 0x7f050286;
    public static int material_dynamic_secondary60 = 0x7f050287;
    public static int material_dynamic_secondary70 = 0x7f050288;
    public static int material_dynamic_secondary80 = 0x7f050289;
    public static int material_dynamic_secondary90 = 0x7f05028a;
    public static int material_dynamic_secondary95 = 0x7f05028b;
    public static int material_dynamic_secondary99 = 0x7f05028c;
    public static int material_dynamic_tertiary0 = 0x7f05028d;
    public static int material_dynamic_tertiary10 = 0x7f05028e;
    public static int material_dynamic_tertiary100 = 0x7f05028f;
    public static int material_dynamic_tertiary20 = 0x7f050290;
    public static int material_dynamic_tertiary30 = 0x7f050291;
    public static int material_dynamic_tertiary40 = 0x7f050292;
    public static int material_dynamic_tertiary50 = 0x7f050293;
    public static int material_dynamic_tertiary60 = 0x7f050294;
    public static int material_dynamic_tertiary70 = 0x7f050295;
    public static int material_dynamic_tertiary80 = 0x7f050296;
    public static int material_dynamic_tertiary90 = 0x7f050297;
    public static int material_dynamic_tertiary95 = 0x7f050298;
    public static int material_dynamic_tertiary99 = 0x7f050299;
    /**
     * The grey shades sort as text: 100 at 0x29a, 300 at 0x29b, 50 at 0x29c, 600 at 0x29d, then
     * 800, 850, 900. Shade 50 lands between 300 and 600 because '5' follows '3'.
     */
    public static int material_grey_100 = 0x7f05029a;
    public static int material_grey_300 = 0x7f05029b;
    public static int material_grey_50 = 0x7f05029c;
    public static int material_grey_600 = 0x7f05029d;
    public static int material_grey_800 = 0x7f05029e;
    public static int material_grey_850 = 0x7f05029f;
    public static int material_grey_900 = 0x7f0502a0;
    /**
     * Four harmonized error colors (0x2a1 to 0x2a4) repeat the error, error_container, on_error,
     * on_error_container suffix order used by the dynamic error colors above.
     */
    public static int material_harmonized_color_error = 0x7f0502a1;
    public static int material_harmonized_color_error_container = 0x7f0502a2;
    public static int material_harmonized_color_on_error = 0x7f0502a3;
    public static int material_harmonized_color_on_error_container = 0x7f0502a4;
    /**
     * The emphasis entries for background, primary and surface each come as disabled,
     * emphasis_high_type and emphasis_medium, three ids per base color from 0x2a5.
     * on_surface_stroke adds a fourth for surface at 0x2ae.
     */
    public static int material_on_background_disabled = 0x7f0502a5;
    public static int material_on_background_emphasis_high_type = 0x7f0502a6;
    public static int material_on_background_emphasis_medium = 0x7f0502a7;
    public static int material_on_primary_disabled = 0x7f0502a8;
    public static int material_on_primary_emphasis_high_type = 0x7f0502a9;
    public static int material_on_primary_emphasis_medium = 0x7f0502aa;
    public static int material_on_surface_disabled = 0x7f0502ab;
    public static int material_on_surface_emphasis_high_type = 0x7f0502ac;
    public static int material_on_surface_emphasis_medium = 0x7f0502ad;
    public static int material_on_surface_stroke = 0x7f0502ae;
    /**
     * The double underscore in material_personalized__ sorts before material_personalized_color_
     * because the second '_' (0x5f) is lower than 'c' (0x63). These two highlighted-text fields
     * therefore take 0x2af and 0x2b0, ahead of the color group.
     */
    public static int material_personalized__highlighted_text = 0x7f0502af;
    public static int material_personalized__highlighted_text_inverse = 0x7f0502b0;
    /**
     * The material_personalized_color_ group runs from 0x2b1 to 0x2de. Its surface_container
     * entries again follow text order, with on_ names grouped before outline, primary and the
     * rest.
     */
    public static int material_personalized_color_background = 0x7f0502b1;
    public static int material_personalized_color_control_activated = 0x7f0502b2;
    public static int material_personalized_color_control_highlight = 0x7f0502b3;
    public static int material_personalized_color_control_normal = 0x7f0502b4;
    public static int material_personalized_color_error = 0x7f0502b5;
    public static int material_personalized_color_error_container = 0x7f0502b6;
    public static int material_personalized_color_on_background = 0x7f0502b7;
    public static int material_personalized_color_on_error = 0x7f0502b8;
    public static int material_personalized_color_on_error_container = 0x7f0502b9;
    public static int material_personalized_color_on_primary = 0x7f0502ba;
    public static int material_personalized_color_on_primary_container = 0x7f0502bb;
    public static int material_personalized_color_on_secondary = 0x7f0502bc;
    public static int material_personalized_color_on_secondary_container = 0x7f0502bd;
    public static int material_personalized_color_on_surface = 0x7f0502be;
    public static int material_personalized_color_on_surface_inverse = 0x7f0502bf;
    public static int material_personalized_color_on_surface_variant = 0x7f0502c0;
    public static int material_personalized_color_on_tertiary = 0x7f0502c1;
    public static int material_personalized_color_on_tertiary_container = 0x7f0502c2;
    public static int material_personalized_color_outline = 0x7f0502c3;
    public static int material_personalized_color_outline_variant = 0x7f0502c4;
    public static int material_personalized_color_primary = 0x7f0502c5;
    public static int material_personalized_color_primary_container = 0x7f0502c6;
    public static int material_personalized_color_primary_inverse = 0x7f0502c7;
    public static int material_personalized_color_primary_text = 0x7f0502c8;
    public static int material_personalized_color_primary_text_inverse = 0x7f0502c9;
    public static int material_personalized_color_secondary = 0x7f0502ca;
    public static int material_personalized_color_secondary_container = 0x7f0502cb;
    public static int material_personalized_color_secondary_text = 0x7f0502cc;
    public static int material_personalized_color_secondary_text_inverse = 0x7f0502cd;
    public static int material_personalized_color_surface = 0x7f0502ce;
    public static int material_personalized_color_surface_bright = 0x7f0502cf;
    public static int material_personalized_color_surface_container = 0x7f0502d0;
    public static int material_personalized_color_surface_container_high = 0x7f0502d1;
    public static int material_personalized_color_surface_container_highest = 0x7f0502d2;
    public static int material_personalized_color_surface_container_low = 0x7f0502d3;
    public static int material_personalized_color_surface_container_lowest = 0x7f0502d4;
    public static int material_personalized_color_surface_dim = 0x7f0502d5;
    public static int material_personalized_color_surface_inverse = 0x7f0502d6;
    public static int material_personalized_color_surface_variant = 0x7f0502d7;
    public static int material_personalized_color_tertiary = 0x7f0502d8;
    public static int material_personalized_color_tertiary_container = 0x7f0502d9;
    /**
     * Five text_ inverse entries close the personalized color group. The _disabled and
     * _disable_only forms follow the names they extend, as longer forms of a shared prefix.
     */
    public static int material_personalized_color_text_hint_foreground_inverse = 0x7f0502da;
    public static int material_personalized_color_text_primary_inverse = 0x7f0502db;
    public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f0502dc;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f0502dd;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f0502de;
    /**
     * Four personalized hint and disable-only text colors follow, at 0x2df to 0x2e2. "hint" and
     * "primary" sort after "color_" because 'h' and 'p' come after 'c'.
     */
    public static int material_personalized_hint_foreground = 0x7f0502df;
    public static int material_personalized_hint_foreground_inverse = 0x7f0502e0;
    public static int material_personalized_primary_inverse_text_disable_only = 0x7f0502e1;
    public static int material_personalized_primary_text_disable_only = 0x7f0502e2;
    /**
     * Slider entries pair active and inactive forms of tick marks and track, each sorted by
     * spelling, ending with the thumb color at 0x2e8.
     */
    public static int material_slider_active_tick_marks_color = 0x7f0502e3;
    public static int material_slider_active_track_color = 0x7f0502e4;
    public static int material_slider_halo_color = 0x7f0502e5;
    public static int material_slider_inactive_tick_marks_color = 0x7f0502e6;
    public static int material_slider_inactive_track_color = 0x7f0502e7;
    public static int material_slider_thumb_color = 0x7f0502e8;
    /**
     * Five material_timepicker_ entries at 0x2e9 to 0x2ed. clock_text_color precedes clockface
     * because '_' (0x5f) is lower than 'f' (0x66).
     */
    public static int material_timepicker_button_background = 0x7f0502e9;
    public static int material_timepicker_button_stroke = 0x7f0502ea;
    public static int material_timepicker_clock_text_color = 0x7f0502eb;
    public static int material_timepicker_clockface = 0x7f0502ec;
    public static int material_timepicker_modebutton_tint = 0x7f0502ed;
    /**
     * The mtrl_ block starts at 0x2ee and sorts after every material_ name because 't' follows 'a'
     * at the second character.
     */
    public static int mtrl_btn_bg_color_selector = 0x7f0502ee;
    public static int mtrl_btn_ripple_color = 0x7f0502ef;
    public static int mtrl_btn_stroke_color_selector = 0x7f0502f0;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0502f1;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f0502f2;
    public static int mtrl_btn_text_color_disabled = 0x7f0502f3;
    public static int mtrl_btn_text_color_selector = 0x7f0502f4;
    public static int mtrl_btn_transparent_bg_color = 0x7f0502f5;
    /**
     * The calendar, card and chip entries run 0x2f6 to 0x300. choice_chip_ sorts after chip_
     * because 'o' follows 'i', so the two chip families do not interleave.
     */
    public static int mtrl_calendar_item_stroke_color = 0x7f0502f6;
    public static int mtrl_calendar_selected_range = 0x7f0502f7;
    public static int mtrl_card_view_foreground = 0x7f0502f8;
    public static int mtrl_card_view_ripple = 0x7f0502f9;
    public static int mtrl_chip_background_color = 0x7f0502fa;
    public static int mtrl_chip_close_icon_tint = 0x7f0502fb;
    public static int mtrl_chip_surface_color = 0x7f0502fc;
    public static int mtrl_chip_text_color = 0x7f0502fd;
    public static int mtrl_choice_chip_background_color = 0x7f0502fe;
    public static int mtrl_choice_chip_ripple_color = 0x7f0502ff;
    public static int mtrl_choice_chip_text_color = 0x7f050300;
    /**
     * mtrl_error (0x301) sits alone between the chip and fab colors. The three fab selectors and
     * ripple follow at 0x302 to 0x304.
     */
    public static int mtrl_error = 0x7f050301;
    public static int mtrl_fab_bg_color_selector = 0x7f050302;
    public static int mtrl_fab_icon_text_color_selector = 0x7f050303;
    public static int mtrl_fab_ripple_color = 0x7f050304;
    public static int mtrl_filled_background_color = 0x7f050305;
    public static int mtrl_filled_icon_tint = 0x7f050306;
    public static int mtrl_filled_stroke_color = 0x7f050307;
    public static int mtrl_indicator_text_color = 0x7f050308;
    /**
     * Navigation colors: the bar entries with colored_ forms first, then the plain bar tint and
     * ripple, then three navigation_item_ colors. bar sorts before item because 'b' precedes 'i'.
     */
    public static int mtrl_navigation_bar_colored_item_tint = 0x7f050309;
    public static int mtrl_navigation_bar_colored_ripple_color = 0x7f05030a;
    public static int mtrl_navigation_bar_item_tint = 0x7f05030b;
    public static int mtrl_navigation_bar_ripple_color = 0x7f05030c;
    public static int mtrl_navigation_item_background_color = 0x7f05030d;
    public static int mtrl_navigation_item_icon_tint = 0x7f05030e;
    public static int mtrl_navigation_item_text_color = 0x7f05030f;
    /**
     * The on_primary and on_surface colors, the outlined tint and stroke, overlay and scrim occupy
     * 0x310 to 0x315 in plain text order.
     */
    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f050310;
    public static int mtrl_on_surface_ripple_color = 0x7f050311;
    public static int mtrl_outlined_icon_tint = 0x7f050312;
    public static int mtrl_outlined_stroke_color = 0x7f050313;
    public static int mtrl_popupmenu_overlay_color = 0x7f050314;
    public static int mtrl_scrim_color = 0x7f050315;
    /**
     * Four switch tints, thumb_icon_tint before thumb_tint because 'i' precedes 't', then
     * track_decoration_tint before track_tint.
     */
    public static int mtrl_switch_thumb_icon_tint = 0x7f050316;
    public static int mtrl_switch_thumb_tint = 0x7f050317;
    public static int mtrl_switch_track_decoration_tint = 0x7f050318;
    public static int mtrl_switch_track_tint = 0x7f050319;
    /**
     * Tab colors are mixed with a plain selector and a _colored selector. colored_ripple_color
     * sorts first because "co" precedes "ic", and mtrl_text_btn_ follows them under 'e'.
     */
    public static int mtrl_tabs_colored_ripple_color = 0x7f05031a;
    public static int mtrl_tabs_icon_color_selector = 0x7f05031b;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f05031c;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f05031d;
    public static int mtrl_tabs_ripple_color = 0x7f05031e;
    public static int mtrl_text_btn_text_color_selector = 0x7f05031f;
    /**
     * Five textinput colors close the mtrl_ block at 0x320 to 0x324, ordered by the word after
     * textinput_.
     */
    public static int mtrl_textinput_default_box_stroke_color = 0x7f050320;
    public static int mtrl_textinput_disabled_color = 0x7f050321;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f050322;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7f050323;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f050324;
    /**
     * Three notification colors (0x325 to 0x327) follow mtrl_ because 'n' follows 'm'.
     */
    public static int notification_action_color_filter = 0x7f050325;
    public static int notification_icon_bg_color = 0x7f050326;
    public static int notification_material_background_media_default_color = 0x7f050327;
    /**
     * orange at 0x328 sorts before the four permissionx_ fields (0x329 to 0x32c) because 'r'
     * precedes 'e'? No: "or" versus "pe" differs at the first letter, 'o' before 'p'.
     */
    public static int orange = 0x7f050328;
    public static int permissionx_default_dialog_bg = 0x7f050329;
    public static int permissionx_split_line = 0x7f05032a;
    public static int permissionx_text_color = 0x7f05032b;
    public static int permissionx_tint_color = 0x7f05032c;
    /**
     * pns_action_bar_background and the two preview_ colors come next. pns_ sorts before preview_
     * because 'n' precedes 'r' at the second character.
     */
    public static int pns_action_bar_background = 0x7f05032d;
    public static int preview_bottom_size = 0x7f05032e;
    public static int preview_bottom_toolbar_bg = 0x7f05032f;
    /**
     * Eight primary_ fields pair dark and light. dark_material precedes material, which precedes
     * text_default and text_disabled, by the text after primary_.
     */
    public static int primary_dark_material_dark = 0x7f050330;
    public static int primary_dark_material_light = 0x7f050331;
    public static int primary_material_dark = 0x7f050332;
    public static int primary_material_light = 0x7f050333;
    public static int primary_text_default_material_dark = 0x7f050334;
    public static int primary_text_default_material_light = 0x7f050335;
    public static int primary_text_disabled_material_dark = 0x7f050336;
    public static int primary_text_disabled_material_light = 0x7f050337;
    /**
     * The ps_color_ group runs from 0x338 to 0x362. Its suffixes mix digits, uppercase and
     * lowercase, and order follows character codes. Digits come first, then uppercase, so
     * ps_color_E4E4E4 at 0x347 precedes ps_color_a83 at 0x348.
     */
    public static int ps_color_0077F6 = 0x7f050338;
    public static int ps_color_20 = 0x7f050339;
    public static int ps_color_20c064 = 0x7f05033a;
    public static int ps_color_33 = 0x7f05033b;
    public static int ps_color_394a3e = 0x7f05033c;
    public static int ps_color_4d = 0x7f05033d;
    public static int ps_color_4e4d4e = 0x7f05033e;
    public static int ps_color_529BeA = 0x7f05033f;
    public static int ps_color_53575e = 0x7f050340;
    public static int ps_color_66 = 0x7f050341;
    public static int ps_color_70 = 0x7f050342;
    public static int ps_color_80 = 0x7f050343;
    public static int ps_color_8D57FC = 0x7f050344;
    /**
     * ps_color_99_black (0x345) precedes ps_color_9b (0x346) because '_' (0x5f) is lower than 'b'
     * (0x62). The suffixes are names only, so no id can be derived from one.
     */
    public static int ps_color_99_black = 0x7f050345;
    public static int ps_color_9b = 0x7f050346;
    public static int ps_color_E4E4E4 = 0x7f050347;
    public static int ps_color_a83 = 0x7f050348;
    public static int ps_color_aab2bd = 0x7f050349;
    public static int ps_color_ba3 = 0x7f05034a;
    public static int ps_color_bd = 0x7f05034b;
    public static int ps_color_bfe85d = 0x7f05034c;
    /**
     * The named ps_color_ entries (black, blue, grey and its variants, transparent and its
     * variants, white) sort among the letter-suffix ones by plain spelling. ps_color_e (0x34f)
     * precedes ps_color_e0ff6100 as its prefix.
     */
    public static int ps_color_black = 0x7f05034d;
    public static int ps_color_blue = 0x7f05034e;
    public static int ps_color_e = 0x7f05034f;
    public static int ps_color_e0ff6100 = 0x7f050350;
    public static int ps_color_eb = 0x7f050351;
    public static int ps_color_ec = 0x7f050352;
    public static int ps_color_f0 = 0x7f050353;
    public static int ps_color_f2 = 0x7f050354;
    public static int ps_color_fa = 0x7f050355;
    public static int ps_color_fa632d = 0x7f050356;
    public static int ps_color_ff572e = 0x7f050357;
    public static int ps_color_ffd042 = 0x7f050358;
    public static int ps_color_ffe85d = 0x7f050359;
    /**
     * Three grey forms sit together: ps_color_grey, then grey_3e, while half_grey sorts later
     * under 'h' and light_grey under 'l'.
     */
    public static int ps_color_grey = 0x7f05035a;
    public static int ps_color_grey_3e = 0x7f05035b;
    public static int ps_color_half_grey = 0x7f05035c;
    public static int ps_color_half_white = 0x7f05035d;
    public static int ps_color_light_grey = 0x7f05035e;
    /**
     * Three transparent forms hold 0x35f to 0x361. The bare name sorts first, then _e0db, then
     * _white, because 'e' precedes 'w'.
     */
    public static int ps_color_transparent = 0x7f05035f;
    public static int ps_color_transparent_e0db = 0x7f050360;
    public static int ps_color_transparent_white = 0x7f050361;
    public static int ps_color_white = 0x7f050362;
    /**
     * red, then three ripple colors, the plain ripple_color at 0x364 ahead of its material pair
     * because "c" precedes "m".
     */
    public static int red = 0x7f050363;
    public static int ripple_color = 0x7f050364;
    public static int ripple_material_dark = 0x7f050365;
    public static int ripple_material_light = 0x7f050366;
    /**
     * Four secondary_text_ fields mirror the primary_text_ pairs: default dark/light, then
     * disabled dark/light, 0x367 to 0x36a.
     */
    public static int secondary_text_default_material_dark = 0x7f050367;
    public static int secondary_text_default_material_light = 0x7f050368;
    public static int secondary_text_disabled_material_dark = 0x7f050369;
    public static int secondary_text_disabled_material_light = 0x7f05036a;
    /**
     * split (0x36b) precedes split_line_color (0x36c) because it is a prefix of that name. The two
     * are separate entries with separate ids.
     */
    public static int split = 0x7f05036b;
    public static int split_line_color = 0x7f05036c;
    /**
     * Six switch_thumb_ fields pair dark and light for disabled, plain and normal.
     * switcher_text_color follows at 0x373 because '_' (0x5f) is lower than 'e' (0x65).
     */
    public static int switch_thumb_disabled_material_dark = 0x7f05036d;
    public static int switch_thumb_disabled_material_light = 0x7f05036e;
    public static int switch_thumb_material_dark = 0x7f05036f;
    public static int switch_thumb_material_light = 0x7f050370;
    public static int switch_thumb_normal_material_dark = 0x7f050371;
    public static int switch_thumb_normal_material_light = 0x7f050372;
    public static int switcher_text_color = 0x7f050373;
    /**
     * tab_normal_color and tab_selected_color, then text_hint, two tooltip backgrounds and
     * transparent, hold 0x374 to 0x379, sorted by their leading letters.
     */
    public static int tab_normal_color = 0x7f050374;
    public static int tab_selected_color = 0x7f050375;
    public static int text_hint = 0x7f050376;
    public static int tooltip_background_dark = 0x7f050377;
    public static int tooltip_background_light = 0x7f050378;
    public static int transparent = 0x7f050379;
    /**
     * A block of 28 fields runs from 0x37a to 0x395. Its numbered entries 20 and 80 come first
     * because digits sort below letters, and the rest follow by descriptive name.
     */
    public static int ucrop_color_20 = 0x7f05037a;
    public static int ucrop_color_80 = 0x7f05037b;
    public static int ucrop_color_active_aspect_ratio = 0x7f05037c;
    public static int ucrop_color_active_controls_color = 0x7f05037d;
    public static int ucrop_color_black = 0x7f05037e;
    public static int ucrop_color_blaze_orange = 0x7f05037f;
    public static int ucrop_color_crop_background = 0x7f050380;
    public static int ucrop_color_default_crop_frame = 0x7f050381;
    public static int ucrop_color_default_crop_grid = 0x7f050382;
    public static int ucrop_color_default_dimmed = 0x7f050383;
    public static int ucrop_color_default_logo = 0x7f050384;
    public static int ucrop_color_divider_line = 0x7f050385;
    public static int ucrop_color_ebony_clay = 0x7f050386;
    public static int ucrop_color_heather = 0x7f050387;
    /**
     * The inactive aspect ratio and controls colors (0x388, 0x389) are not next to their active
     * counterparts (0x37c, 0x37d), because "inactive" sorts well after "active" and "black".
     */
    public static int ucrop_color_inactive_aspect_ratio = 0x7f050388;
    public static int ucrop_color_inactive_controls_color = 0x7f050389;
    public static int ucrop_color_progress_wheel_line = 0x7f05038a;
    public static int ucrop_color_statusbar = 0x7f05038b;
    public static int ucrop_color_toolbar = 0x7f05038c;
    public static int ucrop_color_toolbar_widget = 0x7f05038d;
    public static int ucrop_color_white = 0x7f05038e;
    /**
     * The widget entries at 0x38f to 0x394 start with the bare widget color, followed by active,
     * background, rotate_angle, rotate_mid_line and text in text order.
     */
    public static int ucrop_color_widget = 0x7f05038f;
    public static int ucrop_color_widget_active = 0x7f050390;
    public static int ucrop_color_widget_background = 0x7f050391;
    public static int ucrop_color_widget_rotate_angle = 0x7f050392;
    public static int ucrop_color_widget_rotate_mid_line = 0x7f050393;
    public static int ucrop_color_widget_text = 0x7f050394;
    /**
     * The last field of this prefix, at 0x395, is the only one whose name does not continue with
     * color_. It sorts after them because 's' follows 'c'.
     */
    public static int ucrop_scale_text_view_selector = 0x7f050395;
    /**
     * white holds 0x396. The white_10 through white_90 steps follow at 0x397 to 0x39f, mirroring
     * black_10 through black_90, which start at 0x25, a fixed distance of 0x372 from their white
     * counterparts.
     */
    public static int white = 0x7f050396;
    public static int white_10 = 0x7f050397;
    public static int white_20 = 0x7f050398;
    public static int white_30 = 0x7f050399;
    public static int white_40 = 0x7f05039a;
    public static int white_50 = 0x7f05039b;
    public static int white_60 = 0x7f05039c;
    public static int white_70 = 0x7f05039d;
    public static int white_80 = 0x7f05039e;
    public static int white_90 = 0x7f05039f;
    /**
     * The last group of 24 fields, 0x3a0 to 0x3b7, repeats the dracula_ suffixes.
     * album_dropdown_count_text is 0x3a0 here against 0x71 there, a distance of 0x32f.
     */
    public static int zhihu_album_dropdown_count_text = 0x7f0503a0;
    public static int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0503a1;
    public static int zhihu_album_dropdown_title_text = 0x7f0503a2;
    public static int zhihu_album_empty_view = 0x7f0503a3;
    public static int zhihu_album_popup_bg = 0x7f0503a4;
    public static int zhihu_bottom_toolbar_apply = 0x7f0503a5;
    public static int zhihu_bottom_toolbar_apply_text = 0x7f0503a6;
    public static int zhihu_bottom_toolbar_apply_text_disable = 0x7f0503a7;
    public static int zhihu_bottom_toolbar_bg = 0x7f0503a8;
    public static int zhihu_bottom_toolbar_preview = 0x7f0503a9;
    public static int zhihu_bottom_toolbar_preview_text = 0x7f0503aa;
    public static int zhihu_bottom_toolbar_preview_text_disable = 0x7f0503ab;
    public static int zhihu_capture = 0x7f0503ac;
    /**
     * This group has one extra name, check_original_radio_disable at 0x3ad, which sorts after
     * capture and before item. Every later counterpart is therefore one further away than at the
     * start: item_checkCircle_backgroundColor is 0x3ae against 0x7e, a distance of 0x330 rather
     * than 0x32f.
     */
    public static int zhihu_check_original_radio_disable = 0x7f0503ad;
    public static int zhihu_item_checkCircle_backgroundColor = 0x7f0503ae;
    public static int zhihu_item_checkCircle_borderColor = 0x7f0503af;
    public static int zhihu_item_placeholder = 0x7f0503b0;
    public static int zhihu_page_bg = 0x7f0503b1;
    public static int zhihu_preview_bottom_toolbar_apply = 0x7f0503b2;
    public static int zhihu_preview_bottom_toolbar_apply_text = 0x7f0503b3;
    public static int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f0503b4;
    public static int zhihu_preview_bottom_toolbar_back_text = 0x7f0503b5;
    /**
     * primary and primary_dark close the table. primary_dark holds 0x7f0503b7, the highest id,
     * whose low part 0x3b7 (951) matches its position as the 952nd field.
     */
    public static int zhihu_primary = 0x7f0503b6;
    public static int zhihu_primary_dark = 0x7f0503b7;

    /**
     * The private constructor blocks instantiation from outside the class. Together with final on
     * the class, this leaves the static fields as the only way to use it.
     */
    private R$color() {
    }
}
