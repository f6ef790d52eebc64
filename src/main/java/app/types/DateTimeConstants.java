/*
 * Shares format patterns, calendar limits and byte codes for unit and format kinds; implementers
 * supply a long value through getLong.
 */
package app.types;

public interface DateTimeConstants {
  String SHORT_FORMAT_PATTERN = "+JHHMMSSLL";
  String LONG_FORMAT_PATTERN = "+JHHMMSSLLL";

  int YEAR_LIMIT = 1799;
  int MONTH_COUNT = 12;
  int DAY_COUNT = 31;

  byte UNIT_KIND_P = 0;
  byte UNIT_KIND_Q = 1;
  byte UNIT_KIND_R = 2;
  byte FORMAT_KIND_NONE = 99;
  byte FORMAT_KIND_A= 0;
  byte FORMAT_KIND_B= 1;
  byte FORMAT_KIND_C= 2;
  byte FORMAT_KIND_D= 3;
  byte FORMAT_KIND_E = 4;
  /**
   * M and G equal A's code 0, and L equals NONE's 99, so these codes can't be told apart.
   */
  byte FORMAT_KIND_M = 0;
  byte FORMAT_KIND_G = 0;
  byte FORMAT_KIND_H = 2;
  byte FORMAT_KIND_I = 3;
  byte FORMAT_KIND_J = 4;
  byte FORMAT_KIND_K = 4;
  byte FORMAT_KIND_L = 99;
  long getLong();
}
