/*
 * Contract for masked edit inputs: two formatting calls taking the EditContext, caret data and
 * another MaskedInput, plus length, text, position, validity and release hooks.
 */
package app.datefield;

import app.binding2.EditContext;

public interface MaskedInput {
  String format(EditContext field, String maskedSegment, int newCaret, int caretLimit,
                boolean isDeletion, boolean isBackwardEdit, MaskedInput masks);

  int getMaxLength();

  void setText(String text);

  int getPosition();

  void release();

  String getText();

  boolean isValid();

  String formatValue(EditContext field, String text, int caret, int context, MaskedInput masks);
}
