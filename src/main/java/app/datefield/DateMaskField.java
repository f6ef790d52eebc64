/*
 * Turns a date or time display mask into per-character edit tokens, checks each typed character
 * against the token under the cursor, and converts between the typed buffer, a WDDate/WDHeure pair
 * and a fixed-format stored value string. setMask picks the stored format (maskType) and whether a
 * time part exists; setText then parses the display mask into tokens and an input mask for
 * MaskBuffer, and it must come second because parseMask reads hasTime. Keystrokes go through
 * formatValue, processChar and the check*Digit methods, which also move selectionStart and
 * selectionEnd; buildDate and buildTime read the buffer back, and buildValue pushes the stored
 * value to the EditContext. parseIntoFields goes the other way: from a stored value to date, time,
 * buffer and display text through buildDisplay.
 */
package app.datefield;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

import app.util.StringUtils;

import app.binding2.BorderedView;
import app.binding2.EditContext;

import logging.Logger;

import app.platform.ApplicationBase;



/**
 * Implements MaskedInput for one edit field and holds one parsed mask at a time: the token list,
 * the edit buffer and the last date and time read from it all describe that mask, so setText
 * rebuilds them together whenever the mask changes.
 */
public class DateMaskField implements MaskedInput {
    /**
     * Token type codes stored in MaskToken.type. Their numeric order matters: addToken keeps the
     * highest date and time codes seen, and buildValue reads a highest time code below 12 as "no
     * minute token", below 13 as "no seconds token", and so on.
     */
    public static final int TOKEN_DAY_NAME = 6;
    public static final int TOKEN_DAY_ABBREV = 7;
    public static final int TOKEN_DAY_2 = 8;
    public static final int TOKEN_DAY_1 = 9;
    public static final int TOKEN_HOUR_2 = 10;
    public static final int TOKEN_HOUR_1 = 11;
    public static final int TOKEN_MINUTE = 12;
    public static final int TOKEN_SECOND = 13;
    public static final int TOKEN_HUNDREDTHS = 14;
    public static final int TOKEN_OTHER = 15;
    public static final int TOKEN_AM_PM = 16;
    public static final int TOKEN_MILLISECONDS = 17;
    /**
     * Stored-value formats held in maskType. getTypeFromMask and getMaskPattern map them to and
     * from pattern strings, and buildValue, parseIntoFields and hasMinimumLength switch on the raw
     * numbers rather than on these names.
     */
    public static final int MASK_NONE = 0;
    public static final int MASK_YYYYMMDD = 1;
    public static final int MASK_YYMMDD = 2;
    public static final int MASK_YYYY_MM_DD = 3;
    public static final int MASK_DDMMYYYY = 4;
    public static final int MASK_DDMMYY = 5;
    public static final int MASK_MMDDYYYY = 6;
    public static final int MASK_MMDDYY = 7;
    public static final int MASK_YYYYMMDDHHMMSS = 8;
    public static final int MASK_HHMM = 9;
    public static final int MASK_HHMMSS = 10;
    public static final int MASK_HHMMSSCC = 11;
    public static final int MASK_HH_MM_SS = 12;
    public static final int MASK_DD_MM_YYYY = 13;
    public static final int MASK_YYYYMMDDHHMMSSCCC = 14;
    /**
     * Marker strings that setText accepts in place of a real mask and replaces with the
     * application's masks or with a duration formatter.
     */
    public static final String USE_DATE_PICKER_DATE_MASK = "UseDatePickerDateMask";
    public static final String USE_DATE_PICKER_DATE_TIME_MASK = "UseDatePickerDateTimeMask";
    public static final String USE_DATE_PICKER_TIME_MASK = "UseDatePickerTimeMask";
    public static final String USE_DATE_RELATIVE_DURATION_MASK = "UseDateRelativeDurationMask";
    /**
     * Unfilled positions in the formatted buffer hold this character; buildDate, buildTime and the
     * digit checks test for the literal '_'.
     */
    public static final char EMPTY_CHAR = '_';
    public static final int MIN_YEAR = 1900;
    public static final int MAX_YEAR = 2089;
    public static final int TOKEN_YEAR_4 = 0;
    public static final int TOKEN_YEAR_2 = 1;
    public static final int TOKEN_MONTH_NAME = 2;
    public static final int TOKEN_MONTH_ABBREV = 3;
    public static final int TOKEN_MONTH_2 = 4;
    public static final int TOKEN_MONTH_1 = 5;
    /**
     * Display mask last given to setText after marker replacement; buildDisplay walks it, and
     * toString and getText return it.
     */
    public String mask = "";
    /**
     * Editable part of the mask in MaskBuffer notation: one '#' per digit position, "UU" for the
     * AM/PM marker, literal characters, and a quote before literals that isMaskSpecialChar lists.
     * parseMask trims it to the span from the first to the last editable token.
     */
    public StringBuffer inputMask = new StringBuffer("");
    public boolean dateMode = true;
    /**
     * True only for the two combined date-time formats (set by setMask). In date mode it decides
     * whether H, S, C, mm and AM become tokens or stay literal, and whether buildDate is joined by
     * buildTime after each edit.
     */
    public boolean hasTime = false;
    public final int flags;
    /**
     * One entry per position of the trimmed input mask: the MaskToken owning that position, or
     * null for a literal. A token several characters wide appears once per character, so the same
     * object repeats and code that walks the list has to skip the repeats.
     */
    public ArrayList<MaskToken> tokens;
    /**
     * Bounds of the editable span in the untrimmed token list and input mask, set by addToken and
     * -1 until the first editable token. MaskToken.position counts in the untrimmed list, so code
     * subtracts firstTokenIndex to index the trimmed buffer.
     */
    public int firstTokenIndex;
    public int firstMaskIndex;
    public int lastTokenIndex;
    public int lastMaskIndex;
    /**
     * Selection the field should show after a keystroke, in trimmed buffer positions. The check
     * methods and advanceCursor set it; getPosition and getMaxLength report it.
     */
    public int selectionStart;
    public int selectionEnd;
    public WDDate date;
    public WDHeure time;
    public int maskType;
    public boolean twelveHour;
    /**
     * True when the mask holds a lone M or an MM run. Then month names (MMM, MMMM) are
     * display-only; otherwise a month name doubles as the editable two-digit month.
     */
    public boolean hasNumericMonth;
    /**
     * Highest date and time token codes recorded by addToken, reset by setText. buildValue uses
     * maxTimeToken to find which time parts the mask has no token for.
     */
    public int maxDateToken;
    public int maxTimeToken;
    /**
     * Set only by the relative-duration marker. maskBuffer is then null, and display text comes
     * from getStringFromFormat.
     */
    public DurationFormatter durationFormatter;
    public boolean usesDatePicker;
    public EditContext editContext;
    public MaskBuffer maskBuffer;

    /**
     * Starts with MASK_YYYYMMDD for dates or MASK_HHMMSS for times. The token list stays empty
     * until setText runs, so processChar refuses every position before that.
     */
    public DateMaskField(EditContext ctx, boolean dateMode) {
        flags = 0;
        tokens = new ArrayList<>();
        firstTokenIndex = -1;
        firstMaskIndex = -1;
        lastTokenIndex = -1;
        lastMaskIndex = -1;
        selectionStart = 0;
        selectionEnd = 0;
        date = null;
        time = null;
        maskType = 1;
        twelveHour = false;
        hasNumericMonth = false;
        maxDateToken = -1;
        maxTimeToken = -1;
        durationFormatter = null;
        usesDatePicker = false;
        this.dateMode = dateMode;
        this.editContext = ctx;
        if (dateMode) {
            maskType = 1;
        } else {
            maskType = 10;
        }
        maskBuffer = new MaskBuffer();
    }

    /**
     * Checks that a value is at least as long as the stored format for maskType: 10 characters for
     * MASK_YYYY_MM_DD, 6 for MASK_HHMMSS, 17 for the millisecond date-time format. MASK_NONE and
     * unknown codes accept anything, even an empty string.
     */
    private boolean hasMinimumLength(String value) {
        int minLength;
        switch (maskType) {
            case 1:
            case 4:
            case 6:
            case 11:
            case 12:
                minLength = 8;
                break;
            case 2:
            case 5:
            case 7:
            case 10:
                minLength = 6;
                break;
            case 3:
            case 13:
                minLength = 10;
                break;
            case 8:
                minLength = 14;
                break;
            case 9:
                minLength = 4;
                break;
            case 14:
                minLength = 17;
                break;
            default:
                minLength = 0;
                break;
        }
        return value.length() >= minLength;
    }

    /** The hour of time as the mask shows it: on 12 (12 for 0 and 12) with AM/PM, else on 24. */
    private String shownHour() {
        // Worked: a time.b2() of "15" gives (15 + 11) % 12 + 1 = 3, shown "03"; "00" gives 11 % 12
        // + 1 = 12; "09" stays 9, shown "09".
        return twelveHour ? String.format("%02d", (Integer.parseInt(time.b2()) + 11) % 12 + 1) : time.b2();
    }

    /**
     * True when the mask contains AM that is not followed by another M. "HH:mm AM" gives true; a
     * mask whose first AM is followed by M gives false. Only the first occurrence is examined.
     */
    private boolean isTwelveHourMask() {
        int indAM = mask.indexOf("AM");
        if (indAM == -1) {
            return false;
        }
        if (indAM != mask.length() - 2) {
            if (mask.charAt(indAM + 2) == 'M') {
                return false;
            }
        }
        return true;
    }

    /**
     * Inverse of getTypeFromMask using the A/M/J letters. MASK_NONE gives an empty pattern, and
     * any unknown code falls back to the MASK_YYYYMMDD pattern.
     */
    public static String getMaskPattern(int typeMask) {
        switch (typeMask) {
            case 0:
                return "";
            case 1:
                return "AAAAMMJJ";
            case 2:
                return "AAMMJJ";
            case 3:
                return "AAAA-MM-JJ";
            case 4:
                return "JJMMAAAA";
            case 13:
                return "JJ-MM-AAAA";
            case 5:
                return "JJMMAA";
            case 6:
                return "MMJJAAAA";
            case 7:
                return "MMJJAA";
            case 8:
                return "AAAAMMJJHHmmSS";
            case 14:
                return "AAAAMMJJHHmmSSCCC";
            case 9:
                return "HHMM";
            case 10:
                return "HHMMSS";
            case 11:
                return "HHMMSSCC";
            case 12:
                return "HH:MM:SS";
        }
        return "AAAAMMJJ";
    }

    /**
     * Literals that addToken must prefix with a quote. The list includes the '#' and 'U'
     * placeholders addToken itself writes, and the quote used as the prefix.
     */
    private boolean isMaskSpecialChar(char character) {
        return character == '#' || character == '\'' || character == '*' || character == '?' || character == 'A'
                || character == 'H' || character == 'L' || character == 'U';
    }

    /**
     * The match ignores case and accepts both the A/M/J letters and the Y/M/D letters, so
     * "yyyy-mm-dd" gives MASK_YYYY_MM_DD. Any other non-empty string logs a warning and still
     * returns MASK_YYYYMMDD, so callers cannot tell it from a real match.
     */
    public static int getTypeFromMask(String mask) {
        int iType = 1;
        String cMask = mask.toUpperCase();
        if (cMask.equals("")) {
            iType = 0;
        } else if (cMask.equals("AAAAMMJJ") || cMask.equals("YYYYMMDD")) {
            iType = 1;
        } else if (cMask.equals("AAMMJJ") || cMask.equals("YYMMDD")) {
            iType = 2;
        } else if (cMask.equals("AAAA-MM-JJ") || cMask.equals("YYYY-MM-DD")) {
            iType = 3;
        } else if (cMask.equals("JJMMAAAA") || cMask.equals("DDMMYYYY")) {
            iType = 4;
        } else if (cMask.equals("JJ-MM-AAAA") || cMask.equals("DD-MM-YYYY")) {
            iType = 13;
        } else if (cMask.equals("JJMMAA") || cMask.equals("DDMMYY")) {
            iType = 5;
        } else if (cMask.equals("MMJJAAAA") || cMask.equals("MMDDYYYY")) {
            iType = 6;
        } else if (cMask.equals("MMJJAA") || cMask.equals("MMDDYY")) {
            iType = 7;
        } else if (cMask.equals("AAAAMMJJHHMMSS") || cMask.equals("YYYYMMDDHHMMSS")) {
            iType = 8;
        } else if (cMask.equals("AAAAMMJJHHMMSSCCC") || cMask.equals("YYYYMMDDHHMMSSCCC")) {
            iType = 14;
        } else if (cMask.equals("HHMM")) {
            iType = 9;
        } else if (cMask.equals("HHMMSS")) {
            iType = 10;
        } else if (cMask.equals("HHMMSSCC")) {
            iType = 11;
        } else if (cMask.equals("HH:MM:SS")) {
            iType = 12;
        } else {
            Logger.warn("Utilisation d'un format m\u00e9moris\u00e9 non support\u00e9.");
        }
        return iType;
    }

    // Splits the mask into tokens and returns the editable part of the input mask
    private String parseMask(String format) {
        // Each case consumes one letter run: setIndex moves to the run's last letter, and the
        // iter.next() at the bottom steps past it, so "AAAA" advances by four characters. Longer
        // runs are tested first, so "AAAA" never splits into two "AA" tokens.
        StringCharacterIterator iter = new StringCharacterIterator(format);
        char current = iter.first();
        while (iter.getIndex() < iter.getEndIndex()) {
            int index = iter.getIndex();
            switch (current) {
                case 'A':
                    // In date mode A starts a year. AM counts as the AM/PM marker only when
                    // hasTime is set; otherwise A is kept as a literal, and the following M
                    // becomes a one-letter month token.
                    if (dateMode) {
                        if (format.indexOf("AAAA", index) == index) {
                            addToken(new MaskToken("", 0, 0, 4), current);
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("AA", index) == index) {
                            addToken(new MaskToken("", 0, 1, 2), current);
                            iter.setIndex(index + 1);
                        } else if (hasTime && format.indexOf("AM", index) == index) {
                            addToken(new MaskToken("", 0, 16, 2), current);
                            iter.setIndex(index + 1);
                        } else {
                            addToken(null, 'A');
                        }
                    } else if (format.indexOf("AM", index) == index) {
                        addToken(new MaskToken("", 0, 16, 2), current);
                        iter.setIndex(index + 1);
                    } else {
                        addToken(null, 'A');
                    }
                    break;
                // H is literal in date masks without a time part. HH is a two-digit hour (type
                // 10); a single H is type 11, which addToken also gives two positions.
                case 'H':
                    if (dateMode && !hasTime) {
                        addToken(null, 'H');
                    } else if (format.indexOf("HH", index) == index) {
                        addToken(new MaskToken("", 0, 10, 2), current);
                        iter.setIndex(index + 1);
                    } else {
                        addToken(new MaskToken("", 0, 11, 2), current);
                    }
                    break;
                case 'J':
                case 'j':
                    if (dateMode) {
                        // Day names (four letters) and abbreviations (three letters) become
                        // length-0 tokens, which addToken leaves out of both lists. buildDisplay
                        // shows them, but they are never edited.
                        if (format.indexOf("JJJJ", index) == index || format.indexOf("Jjjj", index) == index
                                || format.indexOf("jjjj", index) == index) {
                            addToken(new MaskToken("", 0, 6, 0), current);
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("JJJ", index) == index || format.indexOf("Jjj", index) == index
                                || format.indexOf("jjj", index) == index) {
                            addToken(new MaskToken("", 0, 7, 0), current);
                            iter.setIndex(index + 2);
                        } else if (format.indexOf("JJ", index) == index) {
                            addToken(new MaskToken("", 0, 8, 2), current);
                            iter.setIndex(index + 1);
                        } else if (format.indexOf("J", index) == index) {
                            addToken(new MaskToken("", 0, 9, 2), current);
                        } else {
                            addToken(null, current);
                        }
                    } else {
                        addToken(null, current);
                    }
                    break;
                case 'M':
                case 'm':
                    if (dateMode) {
                        if (format.indexOf("MMMM", index) == index || format.indexOf("Mmmm", index) == index
                                || format.indexOf("mmmm", index) == index) {
                            // Without a separate numeric month, a month name is edited as a
                            // two-digit month (type 4). With one, the name is a length-0 display
                            // token. buildDisplay mirrors this choice when it decides whether to
                            // put month digits in the value.
                            if (!hasNumericMonth) {
                                addToken(new MaskToken("", 0, 4, 2), current);
                            } else {
                                addToken(new MaskToken("", 0, 2, 0), current);
                            }
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("MMM", index) == index || format.indexOf("Mmm", index) == index
                                || format.indexOf("mmm", index) == index) {
                            if (!hasNumericMonth) {
                                addToken(new MaskToken("", 0, 4, 2), current);
                            } else {
                                addToken(new MaskToken("", 0, 3, 0), current);
                            }
                            iter.setIndex(index + 2);
                        } else if (format.indexOf("MM", index) == index) {
                            addToken(new MaskToken("", 0, 4, 2), current);
                            iter.setIndex(index + 1);
                        } else if (format.indexOf("mm", index) == index && hasTime) {
                            addToken(new MaskToken("", 0, 12, 2), current);
                            iter.setIndex(index + 1);
                        } else if (format.indexOf("M", index) == index) {
                            addToken(new MaskToken("", 0, 5, 2), current);
                        } else {
                            addToken(null, current);
                        }
                    } else if (format.indexOf("MM", index) == index || format.indexOf("mm", index) == index) {
                        addToken(new MaskToken("", 0, 12, 2), current);
                        iter.setIndex(index + 1);
                    } else {
                        addToken(null, current);
                    }
                    break;
                case 'S':
                    // Only SS is a seconds token; a single S stays literal.
                    if (dateMode && !hasTime) {
                        addToken(null, current);
                    } else if (format.indexOf("SS", index) == index) {
                        addToken(new MaskToken("", 0, 13, 2), current);
                        iter.setIndex(index + 1);
                    } else {
                        addToken(null, current);
                    }
                    break;
                // Y works like A for years; YYYY is tested before YY.
                case 'Y':
                    if (dateMode) {
                        if (format.indexOf("YYYY", index) == index) {
                            addToken(new MaskToken("", 0, 0, 4), current);
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("YY", index) == index) {
                            addToken(new MaskToken("", 0, 1, 2), current);
                            iter.setIndex(index + 1);
                        } else {
                            addToken(null, 'Y');
                        }
                    } else {
                        addToken(null, 'Y');
                    }
                    break;
                case 'D':
                case 'd':
                    if (dateMode) {
                        if (format.indexOf("DDDD", index) == index || format.indexOf("Dddd", index) == index
                                || format.indexOf("dddd", index) == index) {
                            addToken(new MaskToken("", 0, 6, 0), current);
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("DDD", index) == index || format.indexOf("Ddd", index) == index
                                || format.indexOf("ddd", index) == index) {
                            addToken(new MaskToken("", 0, 7, 0), current);
                            iter.setIndex(index + 2);
                        } else if (format.indexOf("DD", index) == index) {
                            addToken(new MaskToken("", 0, 8, 2), current);
                            iter.setIndex(index + 1);
                        } else if (format.indexOf("D", index) == index) {
                            addToken(new MaskToken("", 0, 9, 2), current);
                        } else {
                            addToken(null, current);
                        }
                    } else {
                        addToken(null, current);
                    }
                    break;
                // CCC (type 17, three positions) is tested before CC (type 14, two positions), so
                // a three-letter run never becomes CC plus a literal C.
                case 'C':
                    if (dateMode && !hasTime) {
                        addToken(null, current);
                    } else if (format.indexOf("CCC", index) == index) {
                        addToken(new MaskToken("", 0, 17, 3), current);
                        iter.setIndex(index + 2);
                    } else if (format.indexOf("CC", index) == index) {
                        addToken(new MaskToken("", 0, 14, 2), current);
                        iter.setIndex(index + 1);
                    } else {
                        addToken(null, current);
                    }
                    break;
                default:
                    addToken(null, current);
                    break;
            }
            current = iter.next();
        }
        // A mask with no editable token leaves every bound at -1. Setting them to 0 makes the
        // trims below produce an empty token list and an empty input mask.
        if (firstTokenIndex == -1) {
            firstTokenIndex = 0;
            firstMaskIndex = 0;
        }
        if (lastTokenIndex == -1) {
            lastTokenIndex = 0;
            lastMaskIndex = 0;
        }
        // Drops the literals before the first and after the last editable token; literals between
        // tokens stay. Example: "Le JJ" first builds tokens [null, null, null, day, day] and input
        // mask "'Le ##" ('L' is escaped). The bounds 3..5 and 4..6 trim these to [day, day] and
        // "##".
        tokens = new ArrayList<>(tokens.subList(firstTokenIndex, lastTokenIndex));
        return (inputMask = new StringBuffer(inputMask.toString().substring(firstMaskIndex, lastMaskIndex))).toString();
    }

    /**
     * Only the two combined date-time formats have a time part here; plain time masks are handled
     * through dateMode being false.
     */
    private boolean hasTimePart() {
        int type = this.maskType;
        return type == 8 || type == 14;
    }

    /**
     * In a 12-hour mask, a one-letter hour token reuses the month rules: 1 to 12, with 2 to 9
     * padded to a leading 0. The two-letter hour accepts 01 to 12, and 24-hour masks accept 00 to
     * 23.
     */
    public String checkHourDigit(char date, MaskToken column, int columnType, int e) {
        if (twelveHour) {
            if (column.getType() == 11) {
                return checkMonthDigit(date, column, columnType, e);
            }
            return checkRangedDigit(date, column, columnType, e, "01", "12");
        }
        return checkRangedDigit(date, column, columnType, e, "00", "23");
    }

    public WDDate getDate() {
        return date;
    }

    /**
     * e is the offset inside the day token. On the first position, 4 to 9 cannot start a day, so
     * '7' returns "07" and jumps to the next token; 0 to 3 is kept and the selection moves to the
     * second position. On the second position the first digit is read back from the buffer, and
     * the pair must be 1 to 31: '3' then '5' gives 35 and returns "". A blank first digit or any
     * exception also returns "", with the selection unchanged.
     */
    public String checkDayDigit(char date, MaskToken column, int columnType, int e) {
        try {
            if (e == 0) {
                if (date != '1' && date != '2' && date != '3' && date != '0') {
                    advanceCursor(columnType, column);
                    return "0" + date;
                }
                selectionStart = columnType + 1;
                selectionEnd = columnType + 2;
                return "" + date;
            }
            // column.getPosition() - firstTokenIndex is the token's first character in the trimmed
            // buffer, where the already typed first digit sits.
            char char1 = maskBuffer.getFormatted().charAt(column.getPosition() - firstTokenIndex);
            if (char1 != '_') {
                int dayTemp = Integer.parseInt("" + char1 + date);
                if (dayTemp > 0 && dayTemp <= 31) {
                    advanceCursor(columnType, column);
                    return "" + date;
                }
            }
        } catch (Exception e1) {
        }
        return "";
    }

    public WDHeure getTime() {
        return time;
    }

    @Override
    public String format(EditContext ed, String mask, int cursorPosition, int tokenNumber, boolean calcValue,
            boolean update, MaskedInput maskedInput) {
        return null;
    }

    public String checkMillisDigit(char date, MaskToken column, int columnType, int e) {
        return checkRangedDigit(date, column, columnType, e, "000", "999");
    }

    /**
     * Keeps only the leading run of digits: "1430:00" gives "1430". A value starting with a
     * non-digit gives an empty string, which the length checks in parseIntoFields treat as no
     * value.
     */
    public String extractDigits(String value) {
        StringBuffer temp = new StringBuffer("");
        for (int i = 0; i < value.length(); i++) {
            char currChar = value.charAt(i);
            if (!Character.isDigit(currChar)) {
                return temp.toString();
            }
            temp.append(currChar);
        }
        return temp.toString();
    }

    public final String getCurrentMonth() {
        return new WDDate().b2();
    }

    /**
     * processChar also uses this for seconds (type 13), since both run from 00 to 59. '7' on the
     * first position becomes "07" and moves on.
     */
    public String checkMinuteDigit(char date, MaskToken column, int columnType, int e) {
        return checkRangedDigit(date, column, columnType, e, "00", "59");
    }

    /**
     * Must run before setText: parseMask reads hasTime to decide whether H, S, C, mm and AM become
     * tokens, and the UseSystemMask marker appends a time mask only when hasTime is set.
     */
    public void setMask(String parNouveauMasque) {
        maskType = getTypeFromMask(parNouveauMasque);
        hasTime = hasTimePart();
    }

    public int getMinPosition() {
        return 0;
    }

    /**
     * Same scheme as checkDayDigit, but only 0 or 1 is kept as a first digit and the pair must be
     * 1 to 12: '5' becomes "05", while '1' then '3' gives 13 and returns "". A blank first digit
     * or an exception collapses the selection onto the current position before returning "".
     */
    public String checkMonthDigit(char date, MaskToken column, int columnType, int e) {
        try {
            if (e == 0) {
                if (date != '0' && date != '1') {
                    advanceCursor(columnType, column);
                    return "0" + date;
                }
                selectionStart = columnType + 1;
                selectionEnd = columnType + 2;
                return "" + date;
            }
            char char1 = maskBuffer.getFormatted().charAt(column.getPosition() - firstTokenIndex);
            if (char1 != '_') {
                int mois = Integer.parseInt("" + char1 + date);
                if (mois > 0 && mois <= 12) {
                    advanceCursor(columnType, column);
                    return "" + date;
                }
                return "";
            }
        } catch (Exception e1) {
        }
        selectionStart = columnType;
        selectionEnd = columnType;
        return "";
    }

    @Override
    public int getMaxLength() {
        return selectionEnd;
    }

    /**
     * columnType is the cursor position in the trimmed token list. '/', ' ' and ':' never enter
     * the buffer: they move the selection to the next token and return the "zoneSuivante" marker
     * that formatValue recognises. Other non-digits are refused unless the mask is 12-hour and the
     * key is A or P. A digit on a literal position (null token) is refused.
     */
    public final String processChar(char character, int columnType) {
        if (columnType >= 0 && columnType < tokens.size()) {
            MaskToken column = tokens.get(columnType);
            if (character != '/' && character != ' ' && character != ':') {
                if (!Character.isDigit(character) && (!twelveHour
                        || Character.toUpperCase(character) != 'P' && Character.toUpperCase(character) != 'A')) {
                    return "";
                }
                if (column == null) {
                    return "";
                }
                // e is the offset inside the token. position counts in the untrimmed list, so
                // adding firstTokenIndex converts the cursor. With "Le JJ", firstTokenIndex is 3
                // and the day token sits at 3, so cursor 1 gives e = 3 + 1 - 3 = 1, the second day
                // digit.
                int e = firstTokenIndex + columnType - column.getPosition();
                // Name tokens (types 2, 3, 6 and 7) never reach this switch, because addToken
                // gives them no positions.
                switch (column.getType()) {
                    case 0:
                        return checkYearFirstDigit(character, column, columnType, e);
                    case 1:
                        return checkYearDigits(character, column, columnType, e);
                    case 4:
                    case 5:
                        return checkMonthDigit(character, column, columnType, e);
                    case 8:
                    case 9:
                        return checkDayDigit(character, column, columnType, e);
                    case 10:
                    case 11:
                        return checkHourDigit(character, column, columnType, e);
                    case 12:
                    case 13:
                        return checkMinuteDigit(character, column, columnType, e);
                    case 14:
                        return checkHundredthsDigit(character, column, columnType, e);
                    case 16:
                        return checkAmPmChar(character, column, columnType, e);
                    case 17:
                        return checkMillisDigit(character, column, columnType, e);
                    default:
                        return "";
                }
            }
            advanceCursor(columnType, column);
            return "zoneSuivante";
        }
        return "";
    }

    /**
     * Rebuilds everything derived from the mask: tokens, bounds, input mask, maskBuffer text and
     * the 12-hour flag. Marker strings are replaced by masks from the application's
     * getOptionLinguistique, with (0, 0) used for the date part and (1, 0) for the time part.
     */
    @Override
    public void setText(String parMask) {
        // Clears the tokens and bounds of the earlier mask so that addToken records them afresh
        // for the new one.
        if (!inputMask.equals("")) {
            inputMask = new StringBuffer();
            tokens.clear();
            firstTokenIndex = -1;
            firstMaskIndex = -1;
            lastTokenIndex = -1;
            lastMaskIndex = -1;
        }
        ApplicationBase application = WDAppelContexte.getContexte().d();
        maxDateToken = -1;
        maxTimeToken = -1;
        if (parMask.equals("UseSystemMask")) {
            if (hasTime) {
                parMask = application.getOptionLinguistique(0, 0).toString() + " "
                        + application.getOptionLinguistique(1, 0).toString();
            } else if (dateMode) {
                parMask = application.getOptionLinguistique(0, 0).toString();
            } else {
                parMask = application.getOptionLinguistique(1, 0).toString();
            }
        } else if (parMask.equals("UseDatePickerDateMask")) {
            parMask = application.getOptionLinguistique(0, 0).toString();
            usesDatePicker = true;
        } else if (parMask.equals("UseDatePickerTimeMask")) {
            parMask = application.getOptionLinguistique(1, 0).toString();
            usesDatePicker = true;
        } else if (parMask.equals("UseDatePickerDateTimeMask")) {
            // In the combined date-time picker mask, MM in the time part is lowercased, so
            // parseMask reads it as minutes rather than as a second month (that needs hasTime set
            // by setMask).
            parMask = application.getOptionLinguistique(0, 0).toString() + " "
                    + StringUtils.replace(application.getOptionLinguistique(1, 0).toString(), "MM", "mm", 0);
            usesDatePicker = true;
        } else if (parMask.equals("UseDateRelativeDurationMask")) {
            maskBuffer = null;
            durationFormatter = new DurationFormatter();
            return;
        }
        mask = parMask;
        // hasNumericMonth has to be set before parseMask, which reads it to decide how month names
        // are tokenised. twelveHour is computed afterwards from the stored mask.
        hasNumericMonth = hasSingleMonth() || hasDoubleMonth();
        String editableMask = parseMask(parMask);
        maskBuffer.setText(editableMask);
        twelveHour = isTwelveHourMask();
    }

    /**
     * Only the first position of the AM/PM token takes input. A or P in either case returns the
     * whole two-letter marker and moves on; anything else gives "".
     */
    public String checkAmPmChar(char date, MaskToken column, int columnType, int e) {
        if (e == 0) {
            if (Character.toUpperCase(date) == 'A') {
                advanceCursor(columnType, column);
                return "AM";
            }
            if (Character.toUpperCase(date) == 'P') {
                advanceCursor(columnType, column);
                return "PM";
            }
        }
        return "";
    }

    /**
     * startCurrent and endCurrent give the minimum and maximum as strings of the token's length.
     * The first digit is checked against their first characters. With "00"/"23", '1' is kept and
     * the selection moves one character on; '5' cannot start an hour, so "05" is returned and the
     * cursor jumps to the next token. On the three-character token the bounds are '0' and '9', so
     * every first digit is kept.
     */
    public String checkRangedDigit(char date, MaskToken column, int columnType, int e, String startCurrent,
            String endCurrent) {
        try {
            int columnSize = column.getLength();
            char min = startCurrent.charAt(e);
            char max = endCurrent.charAt(e);
            if (e == 0) {
                if (date >= min && date <= max) {
                    selectionStart = columnType + 1;
                    selectionEnd = columnType + 2;
                    return "" + date;
                }
                // A one-character token has no room for the padded form, so an out-of-range first
                // digit is refused.
                if (columnSize == 1) {
                    return "";
                }
                // In a token longer than two characters, the padded pair fills two positions, so
                // the selection lands on the third character.
                if (columnSize > 2) {
                    selectionStart = columnType + 2;
                    selectionEnd = columnType + 3;
                } else {
                    advanceCursor(columnType, column);
                }
                return "" + startCurrent.charAt(0) + date;
            }
            // For later digits, the digits already typed in this token (from columnType - e up to
            // the cursor) plus the new one are left-padded with 0 to the token length and compared
            // only with the maximum. Hour '2' then '5' gives 25 > 23 and is refused; '2' then '3'
            // gives 23, which fills the token and advances. On the three-digit token, "4" then '5'
            // pads to "045" and passes.
            String dateString = StringUtils.padLeft(
                    maskBuffer.getFormatted().substring(columnType - e, columnType) + date, columnSize, "0");
            if (Integer.parseInt(dateString) > Integer.parseInt(endCurrent)) {
                return "";
            }
            // While characters remain in the token the selection steps one position; the last
            // character hands over to advanceCursor.
            if (e + 1 < columnSize) {
                selectionStart = columnType + 1;
                selectionEnd = columnType + 2;
            } else {
                advanceCursor(columnType, column);
            }
            return "" + date;
        } catch (Exception e1) {
            return "";
        }
    }

    /**
     * Loads a stored value with no second field and returns the text the edit context holds
     * afterwards; the cast throws unless editContext is a BorderedView.
     */
    public String parseValue(String sourceRepresentation, boolean doFullUpdate) {
        parseIntoFields(sourceRepresentation, doFullUpdate, null);
        return ((BorderedView) editContext).getString();
    }

    /**
     * Converts a stored value written in the maskType format into date and time, pushes the
     * rebuilt stored value into the edit context, and returns the display text. Both fields are
     * cleared first, so a value too short for its format leaves them null and yields an empty
     * display.
     */
    public String parseIntoFields(String value, boolean doFullUpdate, DateMaskField other) {
        time = null;
        date = null;
        switch (maskType) {
            // MASK_NONE has no fixed layout: the value goes into the mask buffer and is read back
            // through the display-mask tokens.
            case 0:
                if (dateMode) {
                    maskBuffer.setInput(value);
                    date = buildDate(maskBuffer.getFormatted());
                    break;
                }
                maskBuffer.setInput(value);
                time = buildTime(maskBuffer.getFormatted());
                break;
            case 1: {
                // Only the leading digits count; fewer than eight means no date.
                String digits = extractDigits(value);
                if (digits.length() < 8) {
                    date = null;
                    break;
                }
                (date = new WDDate()).G2(Integer.parseInt(digits.substring(0, 4)));
                date.K2(Integer.parseInt(digits.substring(4, 6)));
                date.I2(Integer.parseInt(digits.substring(6, 8)));
                break;
            }
            case 2: {
                String digits = extractDigits(value);
                if (digits.length() < 6) {
                    date = null;
                    break;
                }
                (date = new WDDate()).G2(Integer.parseInt(digits.substring(0, 2)) + 2000);
                date.K2(Integer.parseInt(digits.substring(2, 4)));
                date.I2(Integer.parseInt(digits.substring(4, 6)));
                break;
            }
            case 3: {
                // The dashed format is read at fixed offsets 0, 5 and 8, so the separators
                // themselves are not checked; any parse failure leaves date null.
                if (value.length() < 10) {
                    date = null;
                    break;
                }
                WDDate newDate = date = new WDDate();
                try {
                    newDate.G2(Integer.parseInt(value.substring(0, 4)));
                    date.K2(Integer.parseInt(value.substring(5, 7)));
                    date.I2(Integer.parseInt(value.substring(8, 10)));
                } catch (Exception e1) {
                    date = null;
                }
                break;
            }
            // Day-first formats accept partial input: two digits set only the day, four add the
            // month, and eight (or six for the short form) add the year. Parts not given keep
            // whatever new WDDate() holds.
            case 4: {
                String digits = extractDigits(value);
                if (digits.length() < 2) {
                    date = null;
                    break;
                }
                (date = new WDDate()).I2(Integer.parseInt(digits.substring(0, 2)));
                if (digits.length() >= 4) {
                    date.K2(Integer.parseInt(digits.substring(2, 4)));
                    if (digits.length() >= 8) {
                        date.G2(Integer.parseInt(digits.substring(4, 8)));
                    }
                }
                break;
            }
            case 5: {
                String digits = extractDigits(value);
                if (digits.length() < 2) {
                    date = null;
                    break;
                }
                (date = new WDDate()).I2(Integer.parseInt(digits.substring(0, 2)));
                if (digits.length() >= 4) {
                    date.K2(Integer.parseInt(digits.substring(2, 4)));
                    if (digits.length() >= 6) {
                        date.G2(Integer.parseInt(digits.substring(4, 6)) + 2000);
                    }
                }
                break;
            }
            // Month-first formats need at least month and day (four digits); the year is added
            // only when its digits are present.
            case 6: {
                String digits = extractDigits(value);
                if (digits.length() < 4) {
                    date = null;
                    break;
                }
                (date = new WDDate()).K2(Integer.parseInt(digits.substring(0, 2)));
                date.I2(Integer.parseInt(digits.substring(2, 4)));
                if (digits.length() >= 8) {
                    date.G2(Integer.parseInt(digits.substring(4, 8)));
                }
                break;
            }
            case 7: {
                String digits = extractDigits(value);
                if (digits.length() < 4) {
                    date = null;
                    break;
                }
                (date = new WDDate()).K2(Integer.parseInt(digits.substring(0, 2)));
                date.I2(Integer.parseInt(digits.substring(2, 4)));
                if (digits.length() >= 6) {
                    date.G2(Integer.parseInt(digits.substring(4, 6)) + 2000);
                }
                break;
            }
            // Combined formats: the first eight digits give the date and the next ones hour,
            // minutes, seconds and, for the millisecond variant, three more digits. When a
            // trailing part is missing, parsing stops and the remaining setters receive 0. With
            // fewer than ten digits, time stays null even when the date was read.
            case 8:
            case 14: {
                String digits = extractDigits(value);
                if (digits.length() < 8) {
                    date = null;
                } else {
                    (date = new WDDate()).G2(Integer.parseInt(digits.substring(0, 4)));
                    date.K2(Integer.parseInt(digits.substring(4, 6)));
                    date.I2(Integer.parseInt(digits.substring(6, 8)));
                }
                if (digits.length() < 10) {
                    time = null;
                    break;
                }
                time = new WDHeure();
                // In a 12-hour mask the stored 24-hour hour is split: 0 gives E2(12) with "AM", 12
                // gives 12 with "PM", 15 gives 3 with "PM", and 9 stays 9 with "AM". buildValue
                // reverses this mapping when the value is written back.
                if (twelveHour) {
                    int hour = Integer.parseInt(digits.substring(8, 10));
                    if (hour == 0) {
                        time.E2(12);
                        time.s2("AM");
                    } else if (hour == 12) {
                        time.E2(12);
                        time.s2("PM");
                    } else if (hour > 12) {
                        time.E2(hour - 12);
                        time.s2("PM");
                    } else {
                        time.E2(hour);
                        time.s2("AM");
                    }
                } else {
                    time.E2(Integer.parseInt(digits.substring(8, 10)));
                }
                if (digits.length() < 12) {
                    time.I2(0);
                    time.L2(0);
                    break;
                }
                time.I2(Integer.parseInt(digits.substring(10, 12)));
                if (digits.length() < 14) {
                    time.L2(0);
                    break;
                }
                time.L2(Integer.parseInt(digits.substring(12, 14)));
                if (maskType == 14) {
                    if (digits.length() < 17) {
                        time.G2(0);
                        break;
                    }
                    time.G2(Integer.parseInt(digits.substring(14, 17)));
                }
                break;
            }
            case 9: {
                String digits = extractDigits(value);
                if (digits.length() < 2) {
                    time = null;
                    break;
                }
                time = new WDHeure();
                if (twelveHour) {
                    int hour = Integer.parseInt(digits.substring(0, 2));
                    if (hour == 0) {
                        time.E2(12);
                        time.s2("AM");
                    } else if (hour == 12) {
                        time.E2(12);
                        time.s2("PM");
                    } else if (hour > 12) {
                        time.E2(hour - 12);
                        time.s2("PM");
                    } else {
                        time.E2(hour);
                        time.s2("AM");
                    }
                } else {
                    time.E2(Integer.parseInt(digits.substring(0, 2)));
                }
                if (digits.length() >= 4) {
                    time.I2(Integer.parseInt(digits.substring(2, 4)));
                } else {
                    time.I2(0);
                }
                time.L2(0);
                time.G2(0);
                break;
            }
            case 10: {
                String digits = extractDigits(value);
                if (digits.length() < 2) {
                    time = null;
                    break;
                }
                time = new WDHeure();
                if (twelveHour) {
                    int hour = Integer.parseInt(digits.substring(0, 2));
                    if (hour == 0) {
                        time.E2(12);
                        time.s2("AM");
                    } else if (hour == 12) {
                        time.E2(12);
                        time.s2("PM");
                    } else if (hour > 12) {
                        time.E2(hour - 12);
                        time.s2("PM");
                    } else {
                        time.E2(hour);
                        time.s2("AM");
                    }
                } else {
                    time.E2(Integer.parseInt(digits.substring(0, 2)));
                }
                if (digits.length() >= 4) {
                    time.I2(Integer.parseInt(digits.substring(2, 4)));
                    if (digits.length() >= 6) {
                        time.L2(Integer.parseInt(digits.substring(4, 6)));
                    } else {
                        time.L2(0);
                    }
                } else {
                    time.I2(0);
                    time.L2(0);
                }
                time.G2(0);
                break;
            }
            case 11: {
                String digits = extractDigits(value);
                if (digits.length() < 2) {
                    time = null;
                    break;
                }
                time = new WDHeure();
                if (twelveHour) {
                    int hour = Integer.parseInt(digits.substring(0, 2));
                    if (hour == 0) {
                        time.E2(12);
                        time.s2("AM");
                    } else if (hour == 12) {
                        time.E2(12);
                        time.s2("PM");
                    } else if (hour > 12) {
                        time.E2(hour - 12);
                        time.s2("PM");
                    } else {
                        time.E2(hour);
                        time.s2("AM");
                    }
                } else {
                    time.E2(Integer.parseInt(digits.substring(0, 2)));
                }
                if (digits.length() >= 4) {
                    time.I2(Integer.parseInt(digits.substring(2, 4)));
                    if (digits.length() >= 6) {
                        time.L2(Integer.parseInt(digits.substring(4, 6)));
                        if (digits.length() >= 8) {
                            // The two hundredths digits get a 0 appended before parsing, so "45"
                            // becomes 450, the same scale buildTime uses when it multiplies
                            // hundredths by ten.
                            time.G2(Integer.parseInt(digits.substring(6, 8) + "0"));
                            break;
                        }
                        time.G2(0);
                        break;
                    }
                    time.L2(0);
                    time.G2(0);
                    break;
                }
                time.I2(0);
                time.L2(0);
                time.G2(0);
                break;
            }
            case 12:
                // HH:MM:SS is read at fixed offsets 0, 3 and 6. The separators are not checked,
                // and any parse failure leaves time null.
                if (value.length() < 2) {
                    time = null;
                    break;
                }
                try {
                    time = new WDHeure();
                    if (twelveHour) {
                        int hour = Integer.parseInt(value.substring(0, 2));
                        if (hour == 0) {
                            time.E2(12);
                            time.s2("AM");
                        } else if (hour == 12) {
                            time.E2(12);
                            time.s2("PM");
                        } else if (hour > 12) {
                            time.E2(hour - 12);
                            time.s2("PM");
                        } else {
                            time.E2(hour);
                            time.s2("AM");
                        }
                    } else {
                        time.E2(Integer.parseInt(value.substring(0, 2)));
                    }
                    if (value.length() >= 5) {
                        time.I2(Integer.parseInt(value.substring(3, 5)));
                        if (value.length() >= 8) {
                            time.L2(Integer.parseInt(value.substring(6, 8)));
                        } else {
                            time.L2(0);
                        }
                    } else {
                        time.I2(0);
                        time.L2(0);
                    }
                    time.G2(0);
                } catch (Exception e1) {
                    time = null;
                }
                break;
            // DD-MM-YYYY is read at fixed offsets: two characters set the day, five add the month,
            // and ten add the year.
            case 13:
                if (value.length() < 2) {
                    date = null;
                    break;
                }
                (date = new WDDate()).I2(Integer.parseInt(value.substring(0, 2)));
                if (value.length() >= 5) {
                    date.K2(Integer.parseInt(value.substring(3, 5)));
                    if (value.length() >= 10) {
                        date.G2(Integer.parseInt(value.substring(6, 10)));
                    }
                }
                break;
            default:
                break;
        }
        // The stored value is rebuilt from date and time rather than copied from the input, so
        // short or padded input comes out in the full format. buildDisplay then refreshes the mask
        // buffer as well.
        editContext.modifValeurInterne(buildValue(doFullUpdate, other));
        return buildDisplay(other);
    }

    /**
     * Joins the date text (date mode only) and the time text (only when hasTime is set) with no
     * separator, and lets the duration formatter produce the display. A missing part contributes
     * an empty string.
     */
    public final String getStringFromFormat(DurationFormatter formatter) {
        StringBuilder sb = new StringBuilder();
        String sTime = "";
        String sDate;
        if (dateMode && date != null) {
            sDate = date.getString();
        } else {
            sDate = "";
        }
        sb.append(sDate);
        if (hasTime && time != null) {
            sTime = time.getString();
        }
        return formatter.formatDuration(sb.append(sTime).toString());
    }

    // Builds the displayed text and stores the editable value in the mask buffer
    public String buildDisplay(DateMaskField other) {
        // With a second field, this field's own buffer is refreshed first by a call with null.
        // Then either the other field's duration formatter produces the text, or the walk below
        // uses the other field's mask and writes the value into its buffer.
        if (other != null) {
            if (other.durationFormatter != null) {
                buildDisplay(null);
                return getStringFromFormat(other.durationFormatter);
            }
            buildDisplay(null);
        }
        if (durationFormatter != null) {
            return getStringFromFormat(durationFormatter);
        }
        // Without a value the buffer is emptied, so no digits from an earlier value remain, and
        // the display is empty.
        if (dateMode && date == null) {
            if (maskBuffer != null) {
                maskBuffer.setInput("");
            }
            return "";
        }
        if (!dateMode && time == null) {
            if (maskBuffer != null) {
                maskBuffer.setInput("");
            }
            return "";
        }
        // display collects the full text, including names and literals; value collects only the
        // characters of editable tokens, in mask order. That keeps value aligned with the input
        // mask parseMask built, so it can be loaded into the buffer. A mask with a day
        // abbreviation, a day and a month gives a display with the abbreviation but a four-digit
        // value.
        StringBuffer display = new StringBuffer();
        StringBuffer value = new StringBuffer();
        String format;
        if (other != null) {
            format = other.toString();
        } else {
            format = mask;
        }
        // upperFormat lets name runs in any mix of case match, after the exact-case tests have
        // picked out the capitalised and upper-case spellings.
        String upperFormat = format.toUpperCase();
        StringCharacterIterator iter = new StringCharacterIterator(format);
        char current = iter.first();
        while (iter.getIndex() < iter.getEndIndex()) {
            int index = iter.getIndex();
            switch (current) {
                case 'A':
                    // The year or literal path is taken unless AM sits at this position and the
                    // mask can hold a time (time mode, or date mode with hasTime).
                    if (dateMode && !hasTime || format.indexOf("AM", index) != index) {
                        if (dateMode) {
                            if (format.indexOf("AAAA", index) == index) {
                                display.append(date.Z1());
                                value.append(date.Z1());
                                iter.setIndex(index + 3);
                            } else if (format.indexOf("AA", index) == index) {
                                display.append(date.Z1().substring(2, 4));
                                value.append(date.Z1().substring(2, 4));
                                iter.setIndex(index + 1);
                            } else {
                                display.append('A');
                            }
                        } else {
                            display.append('A');
                            value.append("AM");
                        }
                    } else {
                        // Marker branch: a time.a2() of "AM" shows AM; anything else, including an
                        // empty marker, shows and stores PM. With hasTime set and no time yet,
                        // only underscores are shown.
                        if (hasTime && time == null) {
                            display.append("__");
                        } else if (time.a2().equals("AM")) {
                            display.append("AM");
                            value.append("AM");
                        } else if (time.a2().equals("PM")) {
                            display.append("PM");
                            value.append("PM");
                        } else {
                            display.append("PM");
                            value.append("PM");
                        }
                        iter.setIndex(index + 1);
                    }
                    break;
                case 'H':
                    if (dateMode && !hasTime) {
                        display.append('H');
                    } else if (format.indexOf("HH", index) == index) {
                        if (hasTime && time == null) {
                            display.append("__");
                        } else {
                            display.append(shownHour());
                            value.append(shownHour());
                        }
                        iter.setIndex(index + 1);
                    } else if (hasTime && time == null) {
                        display.append('_');
                    } else {
                        if (Integer.parseInt(shownHour()) < 10) {
                            display.append(shownHour().charAt(1));
                        } else {
                            display.append(shownHour());
                        }
                        value.append(shownHour());
                    }
                    break;
                case 'J':
                case 'j':
                    if (dateMode) {
                        // The case of the letters picks the style: Jjjj passes date.e2() through
                        // StringUtils.capitalize, JJJj upper-cases it, and any other four-letter
                        // spelling uses it unchanged. The three-letter forms do the same with
                        // date.f2() and strip a final period. Names add nothing to value, because
                        // parseMask gave them no positions.
                        if (format.indexOf("Jjjj", index) == index) {
                            display.append(StringUtils.capitalize(date.e2()));
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("JJJj", index) == index) {
                            display.append(date.e2().toUpperCase());
                            iter.setIndex(index + 3);
                        } else if (upperFormat.indexOf("JJJJ", index) == index) {
                            display.append(date.e2());
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("Jjj", index) == index) {
                            String dayName = StringUtils.capitalize(date.f2());
                            if (dayName.indexOf('.') == dayName.length() - 1) {
                                dayName = StringUtils.strip(dayName, 1, 0);
                            }
                            display.append(dayName);
                            iter.setIndex(index + 2);
                        } else if (format.indexOf("JJj", index) == index) {
                            String dayName = date.f2().toUpperCase();
                            if (dayName.indexOf('.') == dayName.length() - 1) {
                                dayName = StringUtils.strip(dayName, 1, 0);
                            }
                            display.append(dayName);
                            iter.setIndex(index + 2);
                        } else if (upperFormat.indexOf("JJJ", index) == index) {
                            String dayName = date.f2();
                            if (dayName.indexOf('.') == dayName.length() - 1) {
                                dayName = StringUtils.strip(dayName, 1, 0);
                            }
                            display.append(dayName);
                            iter.setIndex(index + 2);
                        } else if (format.indexOf("JJ", index) == index) {
                            display.append(date.a2());
                            value.append(date.a2());
                            iter.setIndex(index + 1);
                        } else if (format.indexOf("J", index) == index) {
                            // A single J shows a day below 10 with one character ("07" shows as 7)
                            // but still puts both digits into value.
                            if (Integer.parseInt(date.a2()) < 10) {
                                display.append(date.a2().charAt(1));
                            } else {
                                display.append(date.a2());
                            }
                            value.append(date.a2());
                        } else {
                            display.append(current);
                        }
                    } else {
                        display.append(current);
                    }
                    break;
                case 'M':
                case 'm':
                    if (dateMode) {
                        // Month names follow the same case rules with date.g2() and date.h2().
                        // value receives the month digits only when hasNumericMonth is false,
                        // because only then did parseMask make the name an editable two-digit
                        // token; otherwise the digits come from the separate M or MM run.
                        if (format.indexOf("Mmmm", index) == index) {
                            display.append(StringUtils.capitalize(date.g2()));
                            if (!hasNumericMonth) {
                                value.append(date.b2());
                            }
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("MMMm", index) == index) {
                            display.append(date.g2().toUpperCase());
                            if (!hasNumericMonth) {
                                value.append(date.b2());
                            }
                            iter.setIndex(index + 3);
                        } else if (upperFormat.indexOf("MMMM", index) == index) {
                            display.append(date.g2());
                            if (!hasNumericMonth) {
                                value.append(date.b2());
                            }
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("Mmm", index) == index) {
                            String monthName = StringUtils.capitalize(date.h2());
                            if (monthName.indexOf('.') == monthName.length() - 1) {
                                monthName = StringUtils.strip(monthName, 1, 0);
                            }
                            display.append(monthName);
                            if (!hasNumericMonth) {
                                value.append(date.b2());
                            }
                            iter.setIndex(index + 2);
                        } else if (format.indexOf("MMm", index) == index) {
                            String monthName = date.h2().toUpperCase();
                            if (monthName.indexOf('.') == monthName.length() - 1) {
                                monthName = StringUtils.strip(monthName, 1, 0);
                            }
                            display.append(monthName);
                            if (!hasNumericMonth) {
                                value.append(date.b2());
                            }
                            iter.setIndex(index + 2);
                        } else if (upperFormat.indexOf("MMM", index) == index) {
                            String monthName = date.h2();
                            if (monthName.indexOf('.') == monthName.length() - 1) {
                                monthName = StringUtils.strip(monthName, 1, 0);
                            }
                            display.append(monthName);
                            if (!hasNumericMonth) {
                                value.append(date.b2());
                            }
                            iter.setIndex(index + 2);
                        } else if (format.indexOf("MM", index) == index) {
                            display.append(date.b2());
                            value.append(date.b2());
                            iter.setIndex(index + 1);
                        } else if (format.indexOf("mm", index) == index && hasTime) {
                            if (time == null) {
                                display.append("__");
                            } else {
                                display.append(time.d2());
                                value.append(time.d2());
                            }
                            iter.setIndex(index + 1);
                        } else if (format.indexOf("M", index) == index) {
                            if (Integer.parseInt(date.b2()) < 10) {
                                display.append(date.b2().charAt(1));
                            } else {
                                display.append(date.b2());
                            }
                            value.append(date.b2());
                        } else {
                            display.append(current);
                        }
                    } else if (upperFormat.indexOf("MM", index) == index) {
                        display.append(time.d2());
                        value.append(time.d2());
                        iter.setIndex(index + 1);
                    } else {
                        display.append(current);
                    }
                    break;
                case 'S':
                    if (dateMode && !hasTime) {
                        display.append('S');
                    } else if (format.indexOf("SS", index) == index) {
                        if (hasTime && time == null) {
                            display.append("__");
                        } else {
                            display.append(time.e2());
                            value.append(time.e2());
                        }
                        iter.setIndex(index + 1);
                    } else {
                        display.append('S');
                    }
                    break;
                case 'Y':
                    if (dateMode) {
                        if (format.indexOf("YYYY", index) == index) {
                            display.append(date.Z1());
                            value.append(date.Z1());
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("YY", index) == index) {
                            display.append(date.Z1().substring(2, 4));
                            value.append(date.Z1().substring(2, 4));
                            iter.setIndex(index + 1);
                        } else {
                            display.append('Y');
                        }
                    } else {
                        display.append('Y');
                    }
                    break;
                case 'D':
                case 'd':
                    if (dateMode) {
                        if (format.indexOf("Dddd", index) == index) {
                            display.append(StringUtils.capitalize(date.e2()));
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("DDDd", index) == index) {
                            display.append(date.e2().toUpperCase());
                            iter.setIndex(index + 3);
                        } else if (upperFormat.indexOf("DDDD", index) == index) {
                            display.append(date.e2());
                            iter.setIndex(index + 3);
                        } else if (format.indexOf("Ddd", index) == index) {
                            display.append(StringUtils.capitalize(date.f2()));
                            iter.setIndex(index + 2);
                        } else if (format.indexOf("DDd", index) == index) {
                            display.append(date.f2().toUpperCase());
                            iter.setIndex(index + 2);
                        } else if (upperFormat.indexOf("DDD", index) == index) {
                            display.append(date.f2());
                            iter.setIndex(index + 2);
                        } else if (format.indexOf("DD", index) == index) {
                            display.append(date.a2());
                            value.append(date.a2());
                            iter.setIndex(index + 1);
                        } else if (format.indexOf("D", index) == index) {
                            if (Integer.parseInt(date.a2()) < 10) {
                                display.append(date.a2().charAt(1));
                            } else {
                                display.append(date.a2());
                            }
                            value.append(date.a2());
                        } else {
                            display.append(current);
                        }
                    } else {
                        display.append(current);
                    }
                    break;
                case 'C':
                    if (dateMode && !hasTime) {
                        display.append('C');
                    } else if (format.indexOf("CCC", index) == index) {
                        if (hasTime && time == null) {
                            display.append("___");
                        } else {
                            display.append(time.c2());
                            value.append(time.c2());
                        }
                        iter.setIndex(index + 2);
                    } else if (format.indexOf("CC", index) == index) {
                        if (hasTime && time == null) {
                            display.append("__");
                        } else {
                            display.append(time.c2().substring(0, 2));
                            value.append(time.c2().substring(0, 2));
                        }
                        iter.setIndex(index + 1);
                    } else {
                        display.append('C');
                    }
                    break;
                default:
                    display.append(current);
                    break;
            }
            current = iter.next();
        }
        // The value goes into the buffer of the field whose mask was walked, keeping buffer
        // content and input mask aligned.
        MaskBuffer buffer;
        if (other != null && (buffer = other.maskBuffer) != null) {
            buffer.setInput(value.toString());
        } else if (maskBuffer != null) {
            maskBuffer.setInput(value.toString());
        }
        return display.toString();
    }

    // Builds the internal value; when fillMissing is set, time parts absent from the mask are filled with zeros
    public final String buildValue(boolean fillMissing, DateMaskField other) {
        // maxTime decides which time parts the displayed mask has no token for. A second field
        // without a duration formatter supplies its own maxTimeToken; any duration formatter turns
        // filling off, so the time parts are written as they are.
        int maxTime = this.maxTimeToken;
        if (other != null && other != this) {
            if (other.durationFormatter == null) {
                maxTime = other.maxTimeToken;
            } else {
                fillMissing = false;
            }
        } else if (durationFormatter != null) {
            fillMissing = false;
        }
        String hours = "";
        StringBuffer buffer = new StringBuffer("");
        if (dateMode && date == null) {
            return "";
        }
        if (!dateMode && time == null) {
            return "";
        }
        // Turns a 12-hour time back into the stored 24-hour hour. When time.a2() reads PM, hours
        // below 12 get 12 added (3 becomes 15, 12 stays 12); when it reads AM, 12 becomes 00. A
        // non-numeric hour leaves the raw time.b2() string.
        if (time != null) {
            hours = time.b2();
            try {
                if (time.a2().equals("PM")) {
                    int hour = Integer.parseInt(time.b2());
                    if (hour < 12) {
                        hours = "" + (hour + 12);
                    }
                } else if (time.a2().equals("AM") && Integer.parseInt(time.b2()) == 12) {
                    hours = "00";
                }
            } catch (Exception e1) {
            }
        }
        // Parts are appended in the order of the pattern getMaskPattern gives for maskType, with
        // dashes or colons only where that pattern has them. MASK_NONE copies the formatted buffer
        // as typed.
        switch (maskType) {
            case 0:
                buffer.append(maskBuffer.getFormatted());
                break;
            case 1:
                buffer.append(date.Z1());
                buffer.append(date.b2());
                buffer.append(date.a2());
                break;
            case 2:
                buffer.append(date.Z1().substring(2, 4));
                buffer.append(date.b2());
                buffer.append(date.a2());
                break;
            case 3:
                buffer.append(date.Z1());
                buffer.append('-');
                buffer.append(date.b2());
                buffer.append('-');
                buffer.append(date.a2());
                break;
            case 4:
                buffer.append(date.a2());
                buffer.append(date.b2());
                buffer.append(date.Z1());
                break;
            case 5:
                buffer.append(date.a2());
                buffer.append(date.b2());
                buffer.append(date.Z1().substring(2, 4));
                break;
            case 6:
                buffer.append(date.b2());
                buffer.append(date.a2());
                buffer.append(date.Z1());
                break;
            case 7:
                buffer.append(date.b2());
                buffer.append(date.a2());
                buffer.append(date.Z1().substring(2, 4));
                break;
            case 8:
            case 14:
                buffer.append(date.Z1());
                buffer.append(date.b2());
                buffer.append(date.a2());
                // A combined format with no time yet gets six underscores in place of the time
                // digits.
                if (time == null) {
                    buffer.append("______");
                    break;
                }
                buffer.append(hours);
                // Each check asks whether the mask has a token for that part: maxTime below 12
                // means no minute token, below 13 no seconds, below 14 no hundredths, below 17 no
                // milliseconds. Example: "JJ/MM/AAAA HH" on MASK_YYYYMMDDHHMMSS has maxTimeToken
                // 10, so minutes and seconds are stored as 00 whatever time holds.
                if (maxTime < 12 && fillMissing) {
                    buffer.append("00");
                } else {
                    buffer.append(time.d2());
                }
                if (maxTime < 13 && fillMissing) {
                    buffer.append("00");
                } else {
                    buffer.append(time.e2());
                }
                if (maskType == 14) {
                    if (maxTime < 17 && fillMissing) {
                        buffer.append("000");
                        break;
                    }
                    buffer.append(time.c2());
                }
                break;
            case 9:
                buffer.append(hours);
                if (maxTime < 12 && fillMissing) {
                    buffer.append("00");
                    break;
                }
                buffer.append(time.d2());
                break;
            case 10:
                buffer.append(hours);
                if (maxTime < 12 && fillMissing) {
                    buffer.append("00");
                } else {
                    buffer.append(time.d2());
                }
                if (maxTime < 13 && fillMissing) {
                    buffer.append("00");
                    break;
                }
                buffer.append(time.e2());
                break;
            case 11:
                buffer.append(hours);
                if (maxTime < 12 && fillMissing) {
                    buffer.append("00");
                } else {
                    buffer.append(time.d2());
                }
                if (maxTime < 13 && fillMissing) {
                    buffer.append("00");
                } else {
                    buffer.append(time.e2());
                }
                if (maxTime < 14 && fillMissing) {
                    buffer.append("00");
                    break;
                }
                buffer.append(time.c2().substring(0, 2));
                break;
            case 12:
                buffer.append(hours);
                buffer.append(':');
                if (maxTime < 12 && fillMissing) {
                    buffer.append("00");
                } else {
                    buffer.append(time.d2());
                }
                buffer.append(':');
                if (maxTime < 13 && fillMissing) {
                    buffer.append("00");
                    break;
                }
                buffer.append(time.e2());
                break;
            case 13:
                buffer.append(date.a2());
                buffer.append('-');
                buffer.append(date.b2());
                buffer.append('-');
                buffer.append(date.Z1());
                break;
            default:
                break;
        }
        return buffer.toString();
    }

    // Moves the selection to the next token, or past the current one when it is the last
    public final void advanceCursor(int columnType, MaskToken column) {
        // Scans from the cursor for the first position owned by another token and selects that
        // token's full width. With tokens for "JJ/MM" and the cursor at 0, the day positions and
        // the '/' literal are skipped and positions 3 to 5 are selected. When no other token
        // follows, the selection collapses to the cursor plus the current token's length.
        int zoneCounter;
        for (zoneCounter = columnType; zoneCounter < tokens.size(); zoneCounter++) {
            MaskToken data = tokens.get(zoneCounter);
            if (data != null && data != column) {
                selectionStart = zoneCounter;
                selectionEnd = data.getLength() + zoneCounter;
                break;
            }
        }
        if (zoneCounter == tokens.size()) {
            selectionStart = column.getLength() + columnType;
            selectionEnd = column.getLength() + columnType;
        }
    }

    @Override
    public int getPosition() {
        return selectionStart;
    }

    /**
     * Appends one mask element to tokens and inputMask in step, and records the date and time
     * maxima and the editable bounds. Type 17 counts as a time part even though it lies outside 10
     * to 14; AM/PM (16) changes neither maximum.
     */
    public final void addToken(MaskToken column, char specialChar) {
        if (column != null) {
            int type = column.getType();
            if (type != 17) {
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        maxDateToken = Math.max(maxDateToken, column.getType());
                        break;
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        maxTimeToken = Math.max(maxTimeToken, column.getType());
                        break;
                    default:
                        break;
                }
            } else {
                maxTimeToken = Math.max(maxTimeToken, column.getType());
            }
        }
        // A literal gets a null entry. A character that isMaskSpecialChar lists is preceded by a
        // quote, so the input mask grows by two characters for one token entry; the mask bounds
        // come from inputMask's length, so the trim still lines up.
        if (column == null) {
            tokens.add(null);
            if (isMaskSpecialChar(specialChar)) {
                inputMask.append("'").append(specialChar);
                return;
            }
            inputMask.append(specialChar);
            return;
        }
        // An editable token records position, its first index in the untrimmed list, and moves the
        // last bounds one past its end, so the final token ends the editable span. Digit tokens
        // write one '#' per position and AM/PM writes "UU". Name tokens (types 2, 3, 6 and 7)
        // match none of these branches and add nothing.
        int type = column.getType();
        if (type == 0) {
            if (firstTokenIndex == -1) {
                firstTokenIndex = tokens.size();
                firstMaskIndex = inputMask.length();
            }
            lastTokenIndex = column.getLength() + tokens.size();
            lastMaskIndex = column.getLength() + inputMask.length();
            column.setPosition(tokens.size());
            tokens.add(column);
            tokens.add(column);
            tokens.add(column);
            tokens.add(column);
            inputMask.append("####");
        } else if (type == 1 || type == 4 || type == 8 || type == 10 || type == 12 || type == 13 || type == 14
                || type == 17) {
            if (firstTokenIndex == -1) {
                firstTokenIndex = tokens.size();
                firstMaskIndex = inputMask.length();
            }
            lastTokenIndex = column.getLength() + tokens.size();
            lastMaskIndex = column.getLength() + inputMask.length();
            column.setPosition(tokens.size());
            for (int i = 0; i < column.getLength(); i++) {
                tokens.add(column);
                inputMask.append("#");
            }
        } else if (type == 5 || type == 9 || type == 11) {
            if (firstTokenIndex == -1) {
                firstTokenIndex = tokens.size();
                firstMaskIndex = inputMask.length();
            }
            lastTokenIndex = column.getLength() + tokens.size();
            lastMaskIndex = column.getLength() + inputMask.length();
            column.setPosition(tokens.size());
            tokens.add(column);
            tokens.add(column);
            inputMask.append("##");
        } else if (type == 16) {
            if (firstTokenIndex == -1) {
                firstTokenIndex = tokens.size();
                firstMaskIndex = inputMask.length();
            }
            lastTokenIndex = column.getLength() + tokens.size();
            lastMaskIndex = column.getLength() + inputMask.length();
            column.setPosition(tokens.size());
            tokens.add(column);
            tokens.add(column);
            inputMask.append("UU");
        }
    }

    /**
     * Regex test for a lone M: one preceded by the start, by "AA" or by characters other than M
     * and A, and followed by the end or a non-M. "J/M/AAAA" matches; "MM" and "MMMM" do not.
     */
    public boolean hasSingleMonth() {
        return mask.matches(".*((^|(AA)|[^MA]+)M($|[^M]+)){1,}.*");
    }

    public String checkYearDigits(char date, MaskToken column, int columnType, int e) {
        return checkRangedDigit(date, column, columnType, e, "00", "99");
    }

    /**
     * True when some M run has exactly two letters: "JJ/MM/AAAA" matches, while "MMMM" and "JJ
     * MMM" do not.
     */
    public boolean hasDoubleMonth() {
        return mask.matches(".*((^|[^M]+)MM($|[^M]+)){1,}.*");
    }

    /**
     * First digit of a four-digit year: '0' returns "200", and '3' to '9' return "19" plus the
     * digit, with the cursor on the last year digit ('7' gives "197", waiting for the final
     * digit). '1' and '2' are kept as typed. Later digits are accepted without a range check,
     * moving one position at a time until the fourth hands over to advanceCursor.
     */
    public String checkYearFirstDigit(char date, MaskToken column, int columnType, int e) {
        if (e == 0) {
            switch (date) {
                case '0':
                    selectionStart = columnType + 3;
                    selectionEnd = columnType + 4;
                    return StringUtils.concat("20", date);
                case '1':
                case '2':
                    selectionStart = columnType + 1;
                    selectionEnd = columnType + 2;
                    return StringUtils.concat("", date);
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    selectionStart = columnType + 3;
                    selectionEnd = columnType + 4;
                    return StringUtils.concat("19", date);
                default:
                    break;
            }
        }
        if (e < 3) {
            selectionStart = columnType + 1;
            selectionEnd = columnType + 2;
        } else {
            advanceCursor(columnType, column);
        }
        return StringUtils.concat("", date);
    }

    /**
     * Drops every reference and clears the token list and buffer. The object cannot be used
     * afterwards, since processChar, setText and the build methods dereference tokens, inputMask
     * or maskBuffer.
     */
    @Override
    public void release() {
        mask = null;
        inputMask = null;
        ArrayList<MaskToken> list = tokens;
        if (list != null) {
            list.clear();
            tokens = null;
        }
        date = null;
        time = null;
        editContext = null;
        MaskBuffer buffer = this.maskBuffer;
        if (buffer != null) {
            buffer.clear();
            this.maskBuffer = null;
        }
    }

    @Override
    public String toString() {
        return mask;
    }

    /**
     * Reads the date parts back from the formatted buffer, one token at a time. Each token appears
     * once per position in tokens, so after a token is handled the iterator is advanced past its
     * remaining positions: three more for a four-digit year, one more for two-digit parts.
     */
    public WDDate buildDate(String formatted) {
        try {
            Iterator<MaskToken> list = tokens.iterator();
            String sDay = "";
            String sYear = "";
            String sMonth = "";
            while (list.hasNext()) {
                MaskToken column = list.next();
                if (column == null) {
                    continue;
                }
                String part = formatted.substring(column.getPosition() - firstTokenIndex,
                        column.getPosition() - firstTokenIndex + column.getLength());
                // Partial input is completed: a year typed as "198_" becomes 1980, and "5_" as a
                // month or day becomes 05. A two-digit year gets the prefix 20, and other
                // half-typed parts are left empty.
                switch (column.getType()) {
                    case 0:
                        if (part.indexOf('_') == -1) {
                            sYear = part;
                        } else if (part.indexOf('_') == 3) {
                            sYear = part.substring(0, 3) + "0";
                        }
                        list.next();
                        list.next();
                        list.next();
                        break;
                    case 1:
                        if (part.indexOf('_') == -1) {
                            sYear = "20" + part;
                        }
                        list.next();
                        break;
                    case 4:
                    case 5:
                        if (part.indexOf('_') == -1) {
                            sMonth = part;
                        } else if (part.charAt(0) != '_') {
                            sMonth = "0" + part.charAt(0);
                        }
                        list.next();
                        break;
                    case 8:
                    case 9:
                        if (part.indexOf('_') == -1) {
                            sDay = part;
                        } else if (part.charAt(0) != '_') {
                            sDay = "0" + part.charAt(0);
                        }
                        list.next();
                        break;
                    default:
                        break;
                }
            }
            // A missing day returns null when the mask contains an uppercase J; otherwise day 01
            // is used. Missing month and year come from getCurrentMonth and getCurrentYear. Any
            // exception, including one from the WDDate constructor, yields null.
            if (sDay.equals("")) {
                if (mask.indexOf("J") != -1) {
                    return null;
                }
                sDay = "01";
            }
            String month = sMonth.equals("") ? getCurrentMonth() : sMonth;
            String year = sYear.equals("") ? getCurrentYear() : sYear;
            return new WDDate(year + month + sDay);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getText() {
        return mask;
    }

    public String getMaskedValue() {
        return maskBuffer.getFormatted();
    }

    /**
     * Reports whether setText received one of the date-picker markers; setText only ever sets this
     * flag, and nothing in this class clears it.
     */
    @Override
    public boolean isValid() {
        return usesDatePicker;
    }

    /**
     * Handles one edit. A non-empty parChar is checked by processChar at the cursor: "" restores
     * the edit context's selection and leaves the buffer alone; the "zoneSuivante" marker keeps
     * the selection advanceCursor set; any other result is written into the buffer at the cursor.
     * After each buffer change, date and time are rebuilt from it, and buildValue(true, …) pushes
     * the stored value with missing time parts filled with zeros.
     */
    @Override
    public String formatValue(EditContext parContexteEdition, String parChar, int parPositionCurseur, int iToken,
            MaskedInput parObjet) {
        try {
            if (!parChar.equals("")) {
                selectionStart = parPositionCurseur;
                selectionEnd = parPositionCurseur;
                String zone = processChar(parChar.charAt(0), parPositionCurseur);
                if (zone.equals("")) {
                    selectionStart = parContexteEdition.getDebutSelection();
                    selectionEnd = parContexteEdition.getFinSelection();
                } else if (!zone.equals("zoneSuivante")) {
                    maskBuffer.applyInput(parPositionCurseur, iToken, zone);
                    if (dateMode) {
                        date = buildDate(maskBuffer.getFormatted());
                        if (hasTime) {
                            time = buildTime(maskBuffer.getFormatted());
                        }
                    } else {
                        time = buildTime(maskBuffer.getFormatted());
                    }
                    // parObjet must be null or a DateMaskField; any other type throws, and the
                    // catch below turns that into an empty result.
                    editContext.modifValeurInterne(buildValue(true, (DateMaskField) parObjet));
                }
            } else {
                // An empty parChar is still applied to the buffer at the cursor, and the selection
                // then follows the buffer's own cursor rather than the check methods.
                maskBuffer.applyInput(parPositionCurseur, iToken, parChar);
                if (dateMode) {
                    date = buildDate(maskBuffer.getFormatted());
                    if (hasTime) {
                        time = buildTime(maskBuffer.getFormatted());
                    }
                } else {
                    time = buildTime(maskBuffer.getFormatted());
                }
                editContext.modifValeurInterne(buildValue(true, (DateMaskField) parObjet));
                selectionStart = maskBuffer.getCursor();
                selectionEnd = maskBuffer.getCursor();
            }
        } catch (Exception e) {
            return "";
        }
        return maskBuffer.getFormatted();
    }

    /**
     * Any two digits from 00 to 99 pass; only the overall bound is checked.
     */
    public String checkHundredthsDigit(char date, MaskToken column, int columnType, int e) {
        return checkRangedDigit(date, column, columnType, e, "00", "99");
    }

    /**
     * Collects the time parts from the formatted buffer. A buffer shorter than the token list, or
     * no hour typed, gives null; missing minutes, seconds and hundredths default to 00. A
     * half-typed part keeps its first digit behind a 0 ("7_" gives "07"), and a half-typed
     * three-digit part is padded on the left ("4__" gives "004", "45_" gives "045").
     */
    public WDHeure buildTime(String formatted) {
        try {
            if (formatted.length() < tokens.size()) {
                return null;
            }
            ArrayList<MaskToken> list = tokens;
            int size = list.size();
            String sHour = "";
            String sMinute = "";
            String sSecond = "";
            String sHundredths = "";
            String sMillis = "";
            String sAmPm = "";
            for (int i = 0; i < size; i++) {
                MaskToken column = list.get(i);
                if (column == null) {
                    continue;
                }
                String part = formatted.substring(column.getPosition() - firstTokenIndex,
                        column.getPosition() - firstTokenIndex + column.getLength());
                switch (column.getType()) {
                    case 10:
                    case 11:
                        if (part.indexOf('_') == -1) {
                            sHour = part;
                        } else if (part.charAt(0) != '_') {
                            sHour = "0" + part.charAt(0);
                        }
                        // In a 12-hour mask an hour typed as 00 becomes "12", and hours above 12
                        // have 12 subtracted (15 gives "3"). An hour that does not parse empties
                        // sHour, so the method returns null.
                        if (twelveHour && !sHour.equals("")) {
                            try {
                                int hour = Integer.parseInt(sHour);
                                if (hour == 0) {
                                    sHour = "12";
                                    break;
                                }
                                if (hour > 12) {
                                    hour -= 12;
                                    sHour = "" + hour;
                                }
                            } catch (Exception ex) {
                                sHour = "";
                            }
                        }
                        break;
                    case 12:
                        if (part.indexOf('_') == -1) {
                            sMinute = part;
                        } else if (part.charAt(0) != '_') {
                            sMinute = "0" + part.charAt(0);
                        }
                        break;
                    case 13:
                        if (part.indexOf('_') == -1) {
                            sSecond = part;
                        } else if (part.charAt(0) != '_') {
                            sSecond = "0" + part.charAt(0);
                        }
                        break;
                    case 14:
                        if (part.indexOf('_') == -1) {
                            sHundredths = part;
                        } else if (part.charAt(0) != '_') {
                            sHundredths = "0" + part.charAt(0);
                        }
                        break;
                    case 16:
                        sAmPm = part.equals("AM") ? "AM" : part.equals("PM") ? "PM" : "";
                        break;
                    case 17:
                        if (part.indexOf('_') != -1) {
                            if (part.charAt(0) == '_') {
                                break;
                            }
                            if (part.charAt(1) == '_') {
                                part = "00" + part.charAt(0);
                            } else {
                                part = "0" + part.charAt(0) + part.charAt(1);
                            }
                        }
                        sMillis = part;
                        break;
                    default:
                        break;
                }
            }
            if (sHour.equals("")) {
                return null;
            }
            String minute = sMinute.equals("") ? "00" : sMinute;
            String second = sSecond.equals("") ? "00" : sSecond;
            String hundredths = sHundredths.equals("") ? "00" : sHundredths;
            // Hour, minutes and seconds are concatenated for the WDHeure constructor, and the
            // marker goes to s2. G2 receives the three-digit part when it was typed, otherwise the
            // hundredths times ten (45 gives 450).
            WDHeure heure = new WDHeure(sHour + minute + second);
            heure.s2(sAmPm);
            heure.G2(!sMillis.equals("") ? Integer.parseInt(sMillis) : Integer.parseInt(hundredths) * 10);
            return heure;
        } catch (Exception ex) {
            return null;
        }
    }

    public final String getCurrentYear() {
        return new WDDate().Z1();
    }

    /**
     * One editable element of the mask. type is a TOKEN_* code and length the number of buffer
     * positions it takes, 0 for display-only names. position is set by addToken to the token's
     * first index in the untrimmed token list; the id and index constructor arguments are not
     * stored.
     */
    public class MaskToken {
        public int position = 0;
        public int type;
        public int length;

        public MaskToken(String id, int index, int type, int length) {
            this.type = type;
            this.length = length;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getLength() {
            return length;
        }

        public int getType() {
            return type;
        }
    }
}
