package app.datefield;

import java.util.Arrays;

public class MaskBuffer {
    public final char[] maskChars = new char[]{'#', 'U'};
    public final char escapeChar = '\'';
    public String text = "";
    public String formatted = "";


    public int cursor = 0;

    // Returns '\u0004' when the input character does not fit the mask character
    public final char applyMaskChar(char input, char mask) {
        switch (mask) {
            case '#':
                if (Character.isDigit(input)) {
                    return input;
                }
                break;
            case 'U':
                if (Character.isLetter(input)) {
                    return Character.toUpperCase(input);
                }
        }

        return '\u0004';
    }

    public int getCursor() {
        return this.cursor;
    }

    public void applyInput(int start, int limit, String input) {

        var mLen = this.text.length();
        var out = new StringBuffer(this.formatted);

        var skipped = 0;
        var inIndex = 0;

        for (var i = 0; i < mLen; ++i) {
            var maskChar = this.text.charAt(i);

            if (Arrays.binarySearch(this.maskChars, maskChar) > -1) {

                if (i >= start) {
                    if (inIndex < input.length()) {
                        char newChar = this.applyMaskChar(input.charAt(inIndex), maskChar);
                        if (newChar == '\u0004') {
                            return;
                        }


                        out.setCharAt(i - skipped, newChar);
                    } else {
                        if (inIndex >= limit) {
                            break;
                        }


                        out.setCharAt(i - skipped, '_');
                    }

                    ++inIndex;
                }
            } else if (maskChar == '\'') {
                ++skipped;
                ++i;
            } else if (i >= start) {
                if (inIndex < input.length()) {
                    char inputChar = input.charAt(inIndex);
                    // A literal consumes the input character unless that character belongs to a later mask position
                    if (!(Character.isDigit(inputChar) || (inputChar == 'A' || inputChar == 'M' || inputChar == 'P') && this.text.indexOf(85) >= i)) {
                        ++inIndex;
                    }
                }
            }
        }

        this.cursor = Math.min(mLen, input.length() + start);
        this.formatted = out.toString();
    }

    public void setText(String text) {
        this.text = text;
        var mLen = text.length();
        var out = new StringBuffer(text.length());

        for (var i = 0; i < mLen; ++i) {
            var maskChar = text.charAt(i);
            if (Arrays.binarySearch(this.maskChars, maskChar) > -1) {
                out.append('_');
            } else if (maskChar == '\'') {
                ++i;
                if (i < mLen) {
                    out.append(text.charAt(i));
                }
            } else {
                out.append(maskChar);
            }
        }

        this.formatted = out.toString();
    }

    public String getFormatted() {
        return this.formatted;
    }

    public void setInput(String input) {
        this.applyInput(0, this.formatted.length(), input);
    }

    public void clear() {
        this.text = null;
        this.formatted = null;
    }
}
