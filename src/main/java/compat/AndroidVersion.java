/*
 * Runtime-visible method annotation whose single value names one Android release; reflection code
 * can read that release's number through the enum's getApiLevel.
 */
package compat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as compatible only with some Android API levels.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AndroidVersion {

  // Constants run from newest to oldest, levels 36 down to 3, so a larger ordinal means a lower
  // API level.
  public static enum ApiLevel {
    ANDROID16(36),
    ANDROID15(35),
    ANDROID14(34),
    ANDROID13(33),
    ANDROID12L(32),
    ANDROID12(31),
    ANDROID11(30),
    ANDROID10(29),
    PIE(28),
    OREO_MR1(27),
    OREO(26),
    NOUGAT_MR1(25),
    NOUGAT(24),
    MARSHMALLOW(23),
    LOLLIPOP_MR1(22),
    LOLLIPOP(21),
    KIT_KAT_W(20),
    KIT_KAT(19),
    JELLY_BEAN_MR2(18),
    JELLY_BEAN_MR1(17),
    JELLY_BEAN(16),
    ICE_CREAM_SANDWICH_MR1(15),
    ICE_CREAM_SANDWICH(14),
    HONEYCOMB_MR2(13),
    HONEYCOMB_MR1(12),
    HONEYCOMB(11),
    GINGERBREAD_MR1(10),
    GINGERBREAD(9),
    FROYO(8),
    ECLAIR_MR1(7),
    ECLAIR_0_1(6),
    ECLAIR(5),
    DONUT(4),
    CUPCAKE(3),
    ;

    public int apiLevel;

    ApiLevel(int apiLevel) {
      this.apiLevel = apiLevel;
    }

    public final int getApiLevel() {
      return this.apiLevel;
    }

  }

  // Has no default, so every use must name a level.
  ApiLevel value();
}
