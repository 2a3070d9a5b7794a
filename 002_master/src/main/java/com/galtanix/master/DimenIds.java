/*
 * Gives fixed int values to a long list of names (a dp_ series, an sp_ series, abc_ entries and a
 * few others) as public static final fields of a final class that has no methods and no instance
 * state. Code elsewhere reads the fields directly, so nothing is computed and no call order
 * matters. Each field is a compile-time constant, so javac copies its number into every class that
 * reads it. A changed value reaches those classes only when they are recompiled too.
 */
package com.galtanix.master;

/** Resource ids of the app's dimension values. */

public final class DimenIds
{
    /**
     * Declared ahead of the dp_ series but numbered 2131296319, between
     * abc_text_size_medium_material (2131296318) and abc_text_size_small_material (2131296320)
     * further down. The order of declarations has no link to the values, so a field's position in
     * the class says nothing about its number.
     */
    public static final int abc_text_size_menu_material = 2131296319;
    /**
     * The dp_ numbers follow the names sorted as text, not by the size in the name: dp_0 is
     * 2131296327, dp_1 is 2131296328, and dp_10 takes 2131296329. No id can be found by adding the
     * suffix to a base value; each size has to be read from its own field.
     */
    public static final int dp_0 = 2131296327;
    public static final int dp_1 = 2131296328;
    /**
     * dp_2 is 2131296440 because 112 names starting with dp_1 come before it as text (dp_1, dp_10
     * to dp_19, dp_10_, and dp_100 to dp_199). Those take 2131296328 to 2131296439.
     */
    public static final int dp_2 = 2131296440;
    /**
     * dp_3 is 2131296551, which is 111 above dp_2 (2131296440), for dp_2, dp_20 to dp_29, and
     * dp_200 to dp_299.
     */
    public static final int dp_3 = 2131296551;
    /**
     * The gap from dp_3 (2131296551) to dp_4 (2131296569) is only 18, since just seven dp_3xx
     * fields sit among dp_30 to dp_39.
     */
    public static final int dp_4 = 2131296569;
    public static final int dp_5 = 2131296580;
    public static final int dp_6 = 2131296591;
    public static final int dp_7 = 2131296602;
    public static final int dp_8 = 2131296613;
    public static final int dp_9 = 2131296624;
    /**
     * dp_10 sorts directly behind dp_1 as text, so it is only one above it. The ten fields dp_100
     * to dp_109 then come before dp_11.
     */
    public static final int dp_10 = 2131296329;

    /**
     * Differs from dp_10 only by the trailing underscore, yet has its own number: 2131296340
     * against 2131296329. It sorts after dp_109 (2131296339) because '_' follows the digits in
     * character order, and before dp_11 (2131296341). Using one name in place of the other yields
     * a different value.
     */
    public static final int dp_10_ = 2131296340;
    /**
     * dp_11 is 12 above dp_10, not 11, because dp_10_ takes an extra slot after dp_109. From dp_12
     * to dp_29 each step is eleven, e.g. dp_12 at 2131296352 and dp_13 at 2131296363.
     */
    public static final int dp_11 = 2131296341;
    public static final int dp_12 = 2131296352;
    public static final int dp_13 = 2131296363;
    public static final int dp_14 = 2131296374;
    public static final int dp_15 = 2131296385;
    public static final int dp_16 = 2131296396;
    public static final int dp_17 = 2131296407;
    public static final int dp_18 = 2131296418;
    public static final int dp_19 = 2131296429;
    public static final int dp_20 = 2131296441;
    public static final int dp_21 = 2131296452;
    public static final int dp_22 = 2131296463;
    public static final int dp_23 = 2131296474;
    public static final int dp_24 = 2131296485;
    public static final int dp_25 = 2131296496;
    public static final int dp_26 = 2131296507;

    public static final int dp_27 = 2131296518;
    public static final int dp_28 = 2131296529;
    public static final int dp_29 = 2131296540;

    /**
     * From here to dp_39 the values rise by only one or two, since just dp_300, dp_312, dp_326,
     * dp_327, dp_332, dp_347 and dp_382 are interleaved. For example, dp_30 is 2131296552, dp_300
     * takes 2131296553 and dp_31 is 2131296554.
     */
    public static final int dp_30 = 2131296552;
    public static final int dp_31 = 2131296554;

    public static final int dp_32 = 2131296556;
    public static final int dp_33 = 2131296559;
    public static final int dp_34 = 2131296561;
    public static final int dp_35 = 2131296563;
    public static final int dp_36 = 2131296564;
    public static final int dp_37 = 2131296565;
    public static final int dp_38 = 2131296566;
    public static final int dp_39 = 2131296568;

    /**
     * No three-digit names fall between dp_40 and dp_99, so the values step by one. The exception
     * is where a one-digit name sits between decades: dp_49 is 2131296579, dp_5 is 2131296580 and
     * dp_50 is 2131296581.
     */
    public static final int dp_40 = 2131296570;
    public static final int dp_41 = 2131296571;
    public static final int dp_42 = 2131296572;
    public static final int dp_43 = 2131296573;
    public static final int dp_44 = 2131296574;
    public static final int dp_45 = 2131296575;
    public static final int dp_46 = 2131296576;

    public static final int dp_47 = 2131296577;
    public static final int dp_48 = 2131296578;
    public static final int dp_49 = 2131296579;

    public static final int dp_50 = 2131296581;
    public static final int dp_51 = 2131296582;
    public static final int dp_52 = 2131296583;
    public static final int dp_53 = 2131296584;
    public static final int dp_54 = 2131296585;
    public static final int dp_55 = 2131296586;
    public static final int dp_56 = 2131296587;
    public static final int dp_57 = 2131296588;
    public static final int dp_58 = 2131296589;
    public static final int dp_59 = 2131296590;

    public static final int dp_60 = 2131296592;
    public static final int dp_61 = 2131296593;
    public static final int dp_62 = 2131296594;
    public static final int dp_63 = 2131296595;
    public static final int dp_64 = 2131296596;
    public static final int dp_65 = 2131296597;
    public static final int dp_66 = 2131296598;
    public static final int dp_67 = 2131296599;
    public static final int dp_68 = 2131296600;
    public static final int dp_69 = 2131296601;

    public static final int dp_70 = 2131296603;
    public static final int dp_71 = 2131296604;
    public static final int dp_72 = 2131296605;

    public static final int dp_73 = 2131296606;
    public static final int dp_74 = 2131296607;
    public static final int dp_75 = 2131296608;
    public static final int dp_76 = 2131296609;
    public static final int dp_77 = 2131296610;
    public static final int dp_78 = 2131296611;
    public static final int dp_79 = 2131296612;

    public static final int dp_80 = 2131296614;
    public static final int dp_81 = 2131296615;
    public static final int dp_82 = 2131296616;
    public static final int dp_83 = 2131296617;
    public static final int dp_84 = 2131296618;
    public static final int dp_85 = 2131296619;
    public static final int dp_86 = 2131296620;
    public static final int dp_87 = 2131296621;
    public static final int dp_88 = 2131296622;
    public static final int dp_89 = 2131296623;

    /**
     * dp_90 to dp_99 close the dp_ block at 2131296625 to 2131296634, the highest dp_ value. The
     * next number, 2131296635, is fab_icon_size.
     */
    public static final int dp_90 = 2131296625;
    public static final int dp_91 = 2131296626;
    public static final int dp_92 = 2131296627;
    public static final int dp_93 = 2131296628;
    public static final int dp_94 = 2131296629;
    public static final int dp_95 = 2131296630;
    public static final int dp_96 = 2131296631;
    public static final int dp_97 = 2131296632;
    public static final int dp_98 = 2131296633;
    public static final int dp_99 = 2131296634;

    /**
     * Each run of ten three-digit fields sits right after the two-digit field it starts with.
     * dp_10 is 2131296329 and dp_100 to dp_109 follow at 2131296330 to 2131296339; then dp_11 is
     * 2131296341 and dp_110 starts at 2131296342.
     */
    public static final int dp_100 = 2131296330;
    public static final int dp_101 = 2131296331;
    public static final int dp_102 = 2131296332;
    public static final int dp_103 = 2131296333;
    public static final int dp_104 = 2131296334;
    public static final int dp_105 = 2131296335;
    public static final int dp_106 = 2131296336;
    public static final int dp_107 = 2131296337;
    public static final int dp_108 = 2131296338;
    public static final int dp_109 = 2131296339;

    public static final int dp_110 = 2131296342;
    public static final int dp_111 = 2131296343;
    public static final int dp_112 = 2131296344;
    public static final int dp_113 = 2131296345;
    public static final int dp_114 = 2131296346;
    public static final int dp_115 = 2131296347;
    public static final int dp_116 = 2131296348;
    public static final int dp_117 = 2131296349;
    public static final int dp_118 = 2131296350;
    public static final int dp_119 = 2131296351;

    public static final int dp_120 = 2131296353;
    public static final int dp_121 = 2131296354;
    public static final int dp_122 = 2131296355;
    public static final int dp_123 = 2131296356;
    public static final int dp_124 = 2131296357;
    public static final int dp_125 = 2131296358;
    public static final int dp_126 = 2131296359;
    public static final int dp_127 = 2131296360;
    public static final int dp_128 = 2131296361;
    public static final int dp_129 = 2131296362;

    public static final int dp_130 = 2131296364;
    public static final int dp_131 = 2131296365;
    public static final int dp_132 = 2131296366;
    public static final int dp_133 = 2131296367;
    public static final int dp_134 = 2131296368;
    public static final int dp_135 = 2131296369;
    public static final int dp_136 = 2131296370;
    public static final int dp_137 = 2131296371;
    public static final int dp_138 = 2131296372;
    public static final int dp_139 = 2131296373;

    public static final int dp_140 = 2131296375;
    public static final int dp_141 = 2131296376;
    public static final int dp_142 = 2131296377;
    public static final int dp_143 = 2131296378;
    public static final int dp_144 = 2131296379;
    public static final int dp_145 = 2131296380;
    public static final int dp_146 = 2131296381;
    public static final int dp_147 = 2131296382;
    public static final int dp_148 = 2131296383;
    public static final int dp_149 = 2131296384;

    public static final int dp_150 = 2131296386;
    public static final int dp_151 = 2131296387;
    public static final int dp_152 = 2131296388;
    public static final int dp_153 = 2131296389;
    public static final int dp_154 = 2131296390;
    public static final int dp_155 = 2131296391;
    public static final int dp_156 = 2131296392;
    public static final int dp_157 = 2131296393;
    public static final int dp_158 = 2131296394;
    public static final int dp_159 = 2131296395;

    public static final int dp_160 = 2131296397;
    public static final int dp_161 = 2131296398;
    public static final int dp_162 = 2131296399;
    public static final int dp_163 = 2131296400;
    public static final int dp_164 = 2131296401;
    public static final int dp_165 = 2131296402;
    public static final int dp_166 = 2131296403;
    public static final int dp_167 = 2131296404;
    public static final int dp_168 = 2131296405;
    public static final int dp_169 = 2131296406;

    public static final int dp_170 = 2131296408;
    public static final int dp_171 = 2131296409;
    public static final int dp_172 = 2131296410;
    public static final int dp_173 = 2131296411;
    public static final int dp_174 = 2131296412;
    public static final int dp_175 = 2131296413;
    public static final int dp_176 = 2131296414;
    public static final int dp_177 = 2131296415;
    public static final int dp_178 = 2131296416;
    public static final int dp_179 = 2131296417;

    public static final int dp_180 = 2131296419;
    public static final int dp_181 = 2131296420;
    public static final int dp_182 = 2131296421;
    public static final int dp_183 = 2131296422;
    public static final int dp_184 = 2131296423;
    public static final int dp_185 = 2131296424;
    public static final int dp_186 = 2131296425;
    public static final int dp_187 = 2131296426;
    public static final int dp_188 = 2131296427;
    public static final int dp_189 = 2131296428;

    public static final int dp_190 = 2131296430;
    public static final int dp_191 = 2131296431;
    public static final int dp_192 = 2131296432;
    public static final int dp_193 = 2131296433;
    public static final int dp_194 = 2131296434;
    public static final int dp_195 = 2131296435;
    public static final int dp_196 = 2131296436;
    public static final int dp_197 = 2131296437;
    public static final int dp_198 = 2131296438;
    public static final int dp_199 = 2131296439;

    /**
     * The same layout as the 100s: dp_20 is 2131296441 and dp_200 follows at 2131296442. Two
     * fields a hundred apart in name can therefore be one apart in value.
     */
    public static final int dp_200 = 2131296442;
    public static final int dp_201 = 2131296443;
    public static final int dp_202 = 2131296444;
    public static final int dp_203 = 2131296445;
    public static final int dp_204 = 2131296446;
    public static final int dp_205 = 2131296447;
    public static final int dp_206 = 2131296448;
    public static final int dp_207 = 2131296449;
    public static final int dp_208 = 2131296450;
    public static final int dp_209 = 2131296451;

    public static final int dp_210 = 2131296453;
    public static final int dp_211 = 2131296454;
    public static final int dp_212 = 2131296455;
    public static final int dp_213 = 2131296456;
    public static final int dp_214 = 2131296457;
    public static final int dp_215 = 2131296458;
    public static final int dp_216 = 2131296459;
    public static final int dp_217 = 2131296460;
    public static final int dp_218 = 2131296461;
    public static final int dp_219 = 2131296462;

    public static final int dp_220 = 2131296464;
    public static final int dp_221 = 2131296465;
    public static final int dp_222 = 2131296466;
    public static final int dp_223 = 2131296467;
    public static final int dp_224 = 2131296468;
    public static final int dp_225 = 2131296469;
    public static final int dp_226 = 2131296470;
    public static final int dp_227 = 2131296471;
    public static final int dp_228 = 2131296472;
    public static final int dp_229 = 2131296473;

    public static final int dp_230 = 2131296475;
    public static final int dp_231 = 2131296476;
    public static final int dp_232 = 2131296477;
    public static final int dp_233 = 2131296478;
    public static final int dp_234 = 2131296479;
    public static final int dp_235 = 2131296480;
    public static final int dp_236 = 2131296481;
    public static final int dp_237 = 2131296482;
    public static final int dp_238 = 2131296483;
    public static final int dp_239 = 2131296484;

    public static final int dp_240 = 2131296486;
    public static final int dp_241 = 2131296487;
    public static final int dp_242 = 2131296488;
    public static final int dp_243 = 2131296489;
    public static final int dp_244 = 2131296490;
    public static final int dp_245 = 2131296491;
    public static final int dp_246 = 2131296492;
    public static final int dp_247 = 2131296493;
    public static final int dp_248 = 2131296494;
    public static final int dp_249 = 2131296495;

    public static final int dp_250 = 2131296497;
    public static final int dp_251 = 2131296498;
    public static final int dp_252 = 2131296499;
    public static final int dp_253 = 2131296500;
    public static final int dp_254 = 2131296501;
    public static final int dp_255 = 2131296502;
    public static final int dp_256 = 2131296503;
    public static final int dp_257 = 2131296504;
    public static final int dp_258 = 2131296505;
    public static final int dp_259 = 2131296506;

    public static final int dp_260 = 2131296508;
    public static final int dp_261 = 2131296509;
    public static final int dp_262 = 2131296510;
    public static final int dp_263 = 2131296511;
    public static final int dp_264 = 2131296512;
    public static final int dp_265 = 2131296513;
    public static final int dp_266 = 2131296514;
    public static final int dp_267 = 2131296515;
    public static final int dp_268 = 2131296516;
    public static final int dp_269 = 2131296517;

    public static final int dp_270 = 2131296519;
    public static final int dp_271 = 2131296520;
    public static final int dp_272 = 2131296521;
    public static final int dp_273 = 2131296522;
    public static final int dp_274 = 2131296523;
    public static final int dp_275 = 2131296524;
    public static final int dp_276 = 2131296525;
    public static final int dp_277 = 2131296526;
    public static final int dp_278 = 2131296527;
    public static final int dp_279 = 2131296528;

    public static final int dp_280 = 2131296530;
    public static final int dp_281 = 2131296531;
    public static final int dp_282 = 2131296532;
    public static final int dp_283 = 2131296533;
    public static final int dp_284 = 2131296534;
    public static final int dp_285 = 2131296535;
    public static final int dp_286 = 2131296536;
    public static final int dp_287 = 2131296537;
    public static final int dp_288 = 2131296538;
    public static final int dp_289 = 2131296539;

    public static final int dp_290 = 2131296541;
    public static final int dp_291 = 2131296542;
    public static final int dp_292 = 2131296543;
    public static final int dp_293 = 2131296544;
    public static final int dp_294 = 2131296545;
    public static final int dp_295 = 2131296546;
    public static final int dp_296 = 2131296547;
    public static final int dp_297 = 2131296548;
    public static final int dp_298 = 2131296549;
    public static final int dp_299 = 2131296550;

    /**
     * Above 300, fields exist only for dp_300, dp_312, dp_326, dp_327, dp_332, dp_347 and dp_382.
     * A size in that range outside this list has no field to read.
     */
    public static final int dp_300 = 2131296553;

    public static final int dp_312 = 2131296555;

    public static final int dp_326 = 2131296557;
    public static final int dp_327 = 2131296558;

    public static final int dp_332 = 2131296560;
    public static final int dp_347 = 2131296562;
    /**
     * At 2131296567 this sits just before dp_39 (2131296568), because "dp_38" and "dp_382" sort
     * before "dp_39" as text.
     */
    public static final int dp_382 = 2131296567;
    /**
     * The fab_, gf_, highlight_, item_touch_helper_ and notification_ fields take 2131296635 to
     * 2131296649, the run between dp_99 and sp_0. They follow the text order of their names, from
     * fab_icon_size at 2131296635 to notification_subtext_size at 2131296649, though their
     * declarations are spread across the class.
     */
    public static final int fab_icon_size = 2131296635;
    public static final int fab_shadow_offset = 2131296636;
    public static final int fab_shadow_radius = 2131296637;
    public static final int fab_size_normal = 2131296638;
    public static final int fab_stroke_width = 2131296639;
    /**
     * The sp_ series uses the same text ordering: sp_0 is 2131296650 and sp_1 is 2131296651, then
     * sp_10 to sp_19 take 2131296652 to 2131296661, and only then comes sp_2 at 2131296662. Unlike
     * the dp_ fields, these are declared in that same order, so reading down the list matches
     * rising numbers.
     */
    public static final int sp_0 = 2131296650;
    public static final int sp_1 = 2131296651;
    public static final int sp_10 = 2131296652;
    public static final int sp_11 = 2131296653;
    public static final int sp_12 = 2131296654;
    public static final int sp_13 = 2131296655;
    public static final int sp_14 = 2131296656;
    public static final int sp_15 = 2131296657;
    public static final int sp_16 = 2131296658;
    public static final int sp_17 = 2131296659;
    public static final int sp_18 = 2131296660;
    public static final int sp_19 = 2131296661;
    public static final int sp_2 = 2131296662;
    public static final int sp_20 = 2131296663;
    public static final int sp_21 = 2131296664;
    public static final int sp_22 = 2131296665;
    public static final int sp_23 = 2131296666;
    public static final int sp_24 = 2131296667;
    public static final int sp_25 = 2131296668;
    public static final int sp_26 = 2131296669;
    public static final int sp_27 = 2131296670;
    public static final int sp_28 = 2131296671;
    public static final int sp_29 = 2131296672;
    public static final int sp_3 = 2131296673;
    public static final int sp_30 = 2131296674;
    public static final int sp_31 = 2131296675;
    public static final int sp_32 = 2131296676;
    public static final int sp_33 = 2131296677;
    public static final int sp_34 = 2131296678;
    public static final int sp_35 = 2131296679;
    public static final int sp_36 = 2131296680;
    public static final int sp_37 = 2131296681;
    public static final int sp_38 = 2131296682;
    public static final int sp_39 = 2131296683;
    public static final int sp_4 = 2131296684;
    public static final int sp_40 = 2131296685;

    /**
     * The series has every value from sp_0 to sp_40; above that only sp_42, sp_62 and sp_77 exist.
     * sp_42 is 2131296686, one above sp_40 (2131296685).
     */
    public static final int sp_42 = 2131296686;
    public static final int sp_5 = 2131296687;
    public static final int sp_6 = 2131296688;

    public static final int sp_62 = 2131296689;
    public static final int sp_7 = 2131296690;

    public static final int sp_77 = 2131296691;
    public static final int sp_8 = 2131296692;
    /**
     * At 2131296693 this is the largest value among the fields in the class.
     */
    public static final int sp_9 = 2131296693;

    /**
     * The abc_ fields fill 2131296256 to 2131296322, below every dp_ value, but are declared in
     * neither name nor number order. For example, abc_action_bar_default_height_material
     * (2131296257) is declared after abc_action_bar_subtitle_top_margin_material (2131296279).
     */
    public static final int abc_action_bar_content_inset_material = 2131296269;

    public static final int abc_action_bar_default_padding_end_material = 2131296270;

    public static final int abc_action_bar_default_padding_start_material = 2131296271;

    public static final int abc_action_bar_icon_vertical_padding_material= 2131296273;

    public static final int abc_action_bar_overflow_padding_end_material = 2131296274;

    public static final int abc_action_bar_overflow_padding_start_material = 2131296275;

    public static final int abc_action_bar_stacked_max_height = 2131296276;

    public static final int abc_action_bar_stacked_tab_max_width = 2131296277;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296278;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131296279;

    public static final int abc_action_bar_default_height_material = 2131296257;

    public static final int abc_action_button_min_height_material = 2131296280;

    public static final int abc_action_button_min_width_material = 2131296281;

    public static final int abc_action_button_min_width_overflow_material = 2131296282;

    public static final int abc_action_bar_progress_bar_size = 2131296258;

    /**
     * Holds the lowest number in the class, 2131296256. The values 2131296256 to 2131296268 do not
     * follow the text order of their names: abc_alert_dialog_button_bar_height comes before
     * abc_action_bar_default_height_material here.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;

    public static final int abc_button_inset_horizontal_material = 2131296283;

    public static final int abc_button_inset_vertical_material = 2131296284;

    public static final int abc_button_padding_horizontal_material = 2131296285;

    public static final int abc_button_padding_vertical_material = 2131296286;

    public static final int abc_config_prefDialogWidth = 2131296261;

    public static final int abc_control_corner_material = 2131296287;

    public static final int abc_control_inset_material = 2131296288;

    public static final int abc_control_padding_material = 2131296289;

    /**
     * The fixed width pair (2131296264, 2131296265) is declared before the fixed height pair
     * (2131296262, 2131296263) but numbered after it. In both pairs, major is one below minor.
     */
    public static final int abc_dialog_fixed_width_major = 2131296264;

    public static final int abc_dialog_fixed_width_minor = 2131296265;

    public static final int abc_dialog_fixed_height_major = 2131296262;

    public static final int abc_dialog_fixed_height_minor = 2131296263;

    public static final int abc_dialog_min_width_major = 2131296266;

    public static final int abc_dialog_min_width_minor = 2131296267;

    public static final int abc_search_view_text_min_width = 2131296268;

    /**
     * The toolbar title and subtitle entries (2131296260 and 2131296259) lie in the low abc_
     * block. They are apart from abc_text_size_title_material (2131296322) and
     * abc_text_size_subhead_material (2131296321), so the _toolbar suffix names a different value
     * from the plain name.
     */
    public static final int abc_text_size_title_material_toolbar = 2131296260;

    public static final int abc_text_size_subtitle_material_toolbar = 2131296259;

    public static final int abc_dialog_padding_material = 2131296291;

    /**
     * The three abc_dropdownitem_ values are consecutive, 2131296295 to 2131296297: icon width,
     * then left padding, then right padding.
     */
    public static final int abc_dropdownitem_icon_width = 2131296295;

    public static final int abc_dropdownitem_text_padding_left = 2131296296;

    public static final int abc_dropdownitem_text_padding_right = 2131296297;

    public static final int abc_edit_text_inset_bottom_material = 2131296298;

    public static final int abc_edit_text_inset_horizontal_material = 2131296299;

    public static final int abc_edit_text_inset_top_material = 2131296300;

    /**
     * At 2131296272 this sits between abc_action_bar_default_padding_start_material (2131296271)
     * and abc_action_bar_icon_vertical_padding_material (2131296273). Name order is no guide to
     * which number an abc_ entry holds.
     */
    public static final int abc_switch_padding = 2131296272;

    public static final int abc_floating_window_z = 2131296301;

    public static final int abc_list_item_padding_horizontal_material = 2131296302;

    public static final int abc_panel_menu_list_width = 2131296303;

    public static final int abc_search_view_preferred_width = 2131296304;

    public static final int abc_seekbar_track_background_height_material = 2131296305;

    public static final int abc_seekbar_track_progress_height_material = 2131296306;

    public static final int abc_select_dialog_padding_start_material = 2131296307;
    /**
     * Numbered 2131296290, between abc_control_padding_material (2131296289) and
     * abc_dialog_padding_material (2131296291), though it is declared after
     * abc_select_dialog_padding_start_material (2131296307).
     */
    public static final int abc_dialog_list_padding_vertical_material = 2131296290;

    public static final int abc_dialog_padding_top_material = 2131296292;

    /**
     * The display sizes are declared from 4 down to 1 but numbered upward, from display_1 at
     * 2131296312 to display_4 at 2131296315.
     */
    public static final int abc_text_size_display_4_material = 2131296315;

    public static final int abc_text_size_display_3_material = 2131296314;

    public static final int abc_text_size_display_2_material = 2131296313;

    public static final int abc_text_size_display_1_material = 2131296312;

    public static final int abc_text_size_headline_material = 2131296316;

    public static final int abc_text_size_title_material = 2131296322;

    public static final int abc_text_size_subhead_material = 2131296321;

    public static final int abc_text_size_large_material = 2131296317;

    public static final int abc_text_size_small_material = 2131296320;

    public static final int abc_text_size_medium_material = 2131296318;

    public static final int abc_text_size_caption_material = 2131296311;

    public static final int abc_text_size_button_material = 2131296310;

    /**
     * The activity_ and disabled_alpha_material_ fields use 2131296323 to 2131296326, the gap
     * between the last abc_ value (2131296322) and dp_0 (2131296327).
     */
    public static final int activity_horizontal_margin = 2131296323;

    public static final int activity_vertical_margin = 2131296324;

    public static final int abc_text_size_body_1_material = 2131296308;

    public static final int abc_text_size_body_2_material = 2131296309;

    /**
     * Not the same field as abc_disabled_alpha_material_light further down (2131296294). The two
     * names end alike but hold separate values, as does the dark pair: 2131296325 here against
     * 2131296293.
     */
    public static final int disabled_alpha_material_light = 2131296326;

    public static final int disabled_alpha_material_dark = 2131296325;

    /**
     * The three highlight_alpha_material_ fields are declared colored, light, dark but numbered
     * colored, dark, light: 2131296641, 2131296643 and 2131296642.
     */
    public static final int highlight_alpha_material_colored = 2131296641;

    public static final int highlight_alpha_material_light = 2131296643;

    public static final int highlight_alpha_material_dark = 2131296642;

    public static final int abc_disabled_alpha_material_light = 2131296294;

    public static final int abc_disabled_alpha_material_dark = 2131296293;

    /**
     * At 2131296640 this falls between fab_stroke_width (2131296639) and the first highlight_
     * field (2131296641).
     */
    public static final int gf_title_bar_height = 2131296640;

    /**
     * The three item_touch_helper_ values run 2131296644 to 2131296646 in text order:
     * max_drag_scroll_per_frame, then swipe_escape_max_velocity, then swipe_escape_velocity.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296644;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131296645;

    public static final int item_touch_helper_swipe_escape_velocity = 2131296646;

    public static final int notification_large_icon_width = 2131296648;

    public static final int notification_subtext_size = 2131296649;

    /**
     * Declared last but numbered below notification_large_icon_width (2131296648) and
     * notification_subtext_size (2131296649), which matches the text order of the three names.
     */
    public static final int notification_large_icon_height = 2131296647;
}
