/*
 * Widens MaskedInput with EditContext-based queries for the formatted text and the mask, a pattern
 * string and a kind code. It adds checks on whether a segment is editable and whether an input is
 * allowed. It also declares an int constant for every value from -2 to 64, which implementing
 * classes inherit by name.
 */
package app.datefield;

import app.binding2.EditContext;

public interface ExtendedMaskedInput extends MaskedInput {
  String getFormatted(EditContext field);

  String getMask(EditContext field);

  String getPattern();

  int getKind();

  boolean isEditable(EditContext field, String segment);

  boolean isAllowed(EditContext field, String input);

  /**
   * The constants are declared out of numeric order around the negatives; each value is fixed by
   * its own initializer, so order does not matter.
   */
  int VALUE_32 = 32;
  int VALUE_33 = 33;
  int VALUE_34 = 34;
  int VALUE_35 = 35;
  int VALUE_36 = 36;
  int VALUE_37 = 37;
  int VALUE_38 = 38;
  int VALUE_39 = 39;
  int VALUE_40 = 40;
  int VALUE_41 = 41;
  int VALUE_42 = 42;
  int VALUE_43 = 43;
  int VALUE_44 = 44;
  int VALUE_45 = 45;
  int VALUE_46 = 46;
  int VALUE_47 = 47;
  int VALUE_48 = 48;
  int VALUE_49 = 49;
  int VALUE_MINUS_2 = -2;
  int VALUE_50 = 50;
  int VALUE_MINUS_1 = -1;
  int VALUE_51 = 51;
  int VALUE_0 = 0;
  int VALUE_52 = 52;
  int VALUE_1 = 1;
  int VALUE_53 = 53;
  int VALUE_2 = 2;
  int VALUE_54 = 54;
  int VALUE_3 = 3;
  int VALUE_55 = 55;
  int VALUE_4 = 4;
  int VALUE_56 = 56;
  int VALUE_5 = 5;
  int VALUE_57 = 57;
  int VALUE_6 = 6;
  int VALUE_58 = 58;
  int VALUE_7 = 7;
  int VALUE_59 = 59;
  int VALUE_8 = 8;
  int VALUE_60 = 60;
  int VALUE_9 = 9;
  int VALUE_61 = 61;
  int VALUE_10 = 10;
  int VALUE_62 = 62;
  int VALUE_11 = 11;
  int VALUE_63 = 63;
  int VALUE_12 = 12;
  int VALUE_64 = 64;
  int VALUE_13 = 13;
  int VALUE_14 = 14;
  int VALUE_15 = 15;
  int VALUE_16 = 16;
  int VALUE_17 = 17;
  int VALUE_18 = 18;
  int VALUE_19 = 19;
  int VALUE_20 = 20;
  int VALUE_21 = 21;
  int VALUE_22 = 22;
  int VALUE_23 = 23;
  int VALUE_24 = 24;
  int VALUE_25 = 25;
  int VALUE_26 = 26;
  int VALUE_27 = 27;
  int VALUE_28 = 28;
  int VALUE_29 = 29;
  int VALUE_30 = 30;
  int VALUE_31 = 31;
}
