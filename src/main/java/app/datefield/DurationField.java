/*
 * Adapts a duration value to the MaskedInput contract. The interface's formatting, length,
 * position and validity methods return fixed values, and the real work happens in parseDuration.
 * setFormatMode picks the scale expression, and parseDuration parses the string with it. It then
 * pushes the result's string form into the bound EditContext and returns it formatted with the
 * suffix that setText stores.
 */
package app.datefield;

import fr.pcsoft.wdjava.core.types.WDDuree;

import app.config.ValueConverter;
import app.util.CalendarProvider;
import app.binding2.EditContext;

public class DurationField implements MaskedInput {
    public static final int MODE_MILLIS = 1;
    public static final int MODE_SECONDS = 2;

    public int mode = 1;

    public WDDuree duration = null;

    public String suffix = "";

    public EditContext field;


    public DurationField(EditContext field) {
        this.field = field;
    }

    @Override
    public String format(EditContext field, String newSegment, int newCaret, int overwritePosition, boolean isInsert, boolean isOverwrite, MaskedInput masks) {
        return "";
    }

    @Override
    public int getMaxLength() {
        return 0;
    }

    @Override
    public void setText(String text) {
        this.suffix = text;
    }

    public final String parseDuration(String durationStr) {
        var scaleExpression = this.mode == MODE_MILLIS ? "+JHHMMSSLLL" : "+JHHMMSSLL";
        this.duration = ValueConverter.parseDuration(durationStr, scaleExpression);
        // This needs a live EditContext: after release sets field to null, this line throws
        // NullPointerException.
        this.field.modifValeurInterne(this.duration.getString());
        return CalendarProvider.formatDuration(this.duration, this.suffix);
    }

    public final void setFormatMode(String format) {
        // Only the exact string JHHMMSSLLL selects MODE_MILLIS; any other value, null included,
        // selects MODE_SECONDS.
        if ("JHHMMSSLLL".equals(format)) {
            this.mode = MODE_MILLIS;
        } else {
            this.mode = MODE_SECONDS;
        }
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public void release() {
        this.field = null;
        this.duration = null;
    }

    @Override
    public String getText() {
        return this.suffix;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String formatValue(EditContext field, String text, int newCaret, int overwritePosition, MaskedInput masks) {
        return "";
    }
}
