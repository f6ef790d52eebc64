/*
 * Implements a numeric input mask for an edit field, built from a mask string of '0', '9', '+',
 * ',', '%', '$' and separator characters. setText resolves the named system masks, reads
 * separators and the currency symbol from the application's language options, resets the parse
 * state and calls parseMask, which fills the digit counts, the validation regex and the
 * DecimalFormat. format then checks each edit by splicing the typed text into the displayed text
 * and stores the internal value, while formatValue, formatDisplay and toEditText convert between
 * stored values, masked display text and editable text. All of these read the state set by
 * setText, so setText must run first.
 */
package app.datefield;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.StringCharacterIterator;
import java.util.Currency;
import java.util.Locale;

import app.util.StringUtils;
import app.config.ValueConverter;
import app.platform.ApplicationBase;
import logging.Logger;

import app.binding2.BorderedView;
import app.binding2.EditContext;

public class NumericMask implements MaskedInput {

  public static final int MODE_PLAIN    = 0;
  public static final int MODE_SIGNED   = 1;
  public static final int MODE_CURRENCY = 2;

  public static final char   NON_BREAKING_SPACE         = '\u00A0';
  public static final String MONEY_SYSTEM_MASK          = "MoneySystemMask";
  public static final String MONEY_SYSTEM_MASK_CURRENCY = "MoneySystemMask$";
  public static final String DISK_SIZE_MASK             = "DiskSize";


  /**
   * Field whose internal value is written by format and formatValue and whose display flags (blank
   * on zero, automatic end of entry) are read here.
   */
  public EditContext        field;
  /**
   * When true, separators come from the monetary language options, internal values pass through
   * WDMonetaire, and a currency symbol is resolved.
   */
  public boolean          monetary;
  public String            mask         = "";

  /**
   * The digit counters below only grow inside parseMask, so setText resets them before each parse.
   */
  public int               integerDigits = 0;
  public int               fractionDigits = 0;
  public int               digitCount = 0;
  public boolean           signed = false;
  /**
   * Set once a ',' is seen in the mask, and every later '0' or '9' then counts as a fraction
   * digit.
   */
  public boolean           decimal = false;
  /**
   * Built by parseMask. Until then it is empty, so format rejects any text that is not empty.
   */
  public String            validationRegex = "";
  /**
   * Result of the last format check, reported by isInputValid.
   */
  public boolean           valid = true;

  public DecimalFormat     format = new DecimalFormat();
  public String            formatPattern = "";

  public int               firstDigitIndex = -1; // Index of the leftmost digit/any character setting
  public int               zeroDigits = 0; // Digits on the right side of the decimal point set to 0
  public boolean           completeEntry = false; // Full input is required
  public boolean           percent = false;
  public boolean           diskSize = false;

  /**
   * These defaults are overwritten from the language options or the default DecimalFormatSymbols
   * on every setText.
   */
  public char              decimalSeparator = ',';
  public char              groupingSeparator = NON_BREAKING_SPACE;
  public String            currencySymbol = "\u20ac";

  private String normalizeText(String value,
                               boolean allowSigns) {
	  return value;
  }

  public static final void report(int level, String message) {
  }

	/***********************************
	 * CONSTRUCTEUR
	 ***********************************/
	public NumericMask(EditContext field, boolean isMonetary) {
		super();
		this.field = field;
		monetary = isMonetary;
	}

  /**
   * '.' is always accepted as the decimal separator too, unless '.' is the grouping separator.
   */
  private boolean isSeparator(char c) {
    return (c == this.decimalSeparator || (c == '.' && this.groupingSeparator != '.'));
  }

  /**
   * Single left-to-right pass. For example "+9 999,99" gives signed, integerDigits 4,
   * fractionDigits 2, digitCount 6 and firstDigitIndex 1. Spaces and other characters fall through
   * the switch without effect.
   */
  private void parseMask(String mask) {
      StringCharacterIterator iter = new StringCharacterIterator(mask);

      char c = iter.first();
      while (iter.getIndex() < iter.getEndIndex()) {
          switch (c) {
          case '+':
              signed = true;
              break;
          case ',':
              decimal = true;
              break;
          // A '0' in the fraction also counts in zeroDigits, which later lowers the minimum
          // fraction digits.
          case '0':
              if (this.firstDigitIndex == -1) {
                this.firstDigitIndex = iter.getIndex();
              }
              if (decimal == false) {
                integerDigits++;
              } else {
                  fractionDigits++;
                  zeroDigits++;
              }
              digitCount++;
              break;
          case '9':
              if (this.firstDigitIndex == -1) {
                this.firstDigitIndex = iter.getIndex();
              }
              if (decimal == false) {
                integerDigits++;
              } else {
                  fractionDigits++;
              }
              digitCount++;
              break;
          case '%':
        	  // "%%" is kept as a literal percent sign and skipped, while a single '%' marks a
        	  // percentage mask.
        	  if (iter.getIndex() < mask.length() - 1 && mask.charAt(iter.getIndex() + 1) == '%') {
        		  this.mask = this.mask.substring(0, iter.getIndex()) + this.mask.substring(iter.getIndex() + 1, this.mask.length());
        		  iter.next();
        	  } else {
        		  percent = true;
        	  }
          }
          c = iter.next();
      }

      // Regexp to validate field content
      if (digitCount == 0) {
          // A mask with no digits gets a pattern that matches only the empty string, so every
          // non-empty entry is rejected.
          this.validationRegex = "[.]{0}";
      } else {
          // For "+9 999,99" the regex allows an optional leading minus, up to 4 digits, then
          // either an optional separator alone or a separator followed by up to 2 digits. Both '.'
          // and the configured decimal separator are accepted.
          if (signed) {
              this.validationRegex = "^-{0,1}"; // Must be at beginning
              this.validationRegex += "[0-9]{0," + integerDigits + "}";
          } else {
              this.validationRegex = "[0-9]{0," + integerDigits + "}";
          }
          String separator = StringUtils.escapeRegex(String.valueOf(this.decimalSeparator),
                                           false);
          if (decimal) {
              this.validationRegex += "([\\." + separator + "]?";
              this.validationRegex += "|([" + separator + "\\.][0-9]{0,"
                                      + fractionDigits + "}))";
          } else {
              this.validationRegex += "([\\." + separator + "]?)";
          }
      }

      this.formatPattern = "#";
      if (decimal) {
          this.formatPattern += ".#";
      }
      this.format.applyPattern(this.formatPattern);
      this.format.setGroupingSize(0); // Deactivate grouping
      // Grouping is off because formatDisplay inserts grouping separators itself from the mask
      // positions.
      this.format.setMaximumIntegerDigits(integerDigits);
      this.format.setMinimumIntegerDigits(1);

      // Activate minimum/maximum fraction digits if there is a fractional part
      if (decimal) {
          // The minimum equals the number of '9's after the comma. For example ",99" gives 2 to 2,
          // while ",00" gives 0 minimum and 2 maximum.
          this.format.setMinimumFractionDigits(fractionDigits - zeroDigits);
          this.format.setMaximumFractionDigits(fractionDigits);
      }
  }

  @Override
  public String format(EditContext fld,
                       String input,
                       int offset,
                       int length,
                       boolean forcePlus,
                       boolean isComplete,
                       MaskedInput input2) {

      // Called for each edit. The edit replaces length characters at offset in the displayed text
      // with input, for example "12" with offset 2, length 0 and input "3" gives "123". The result
      // is either rejected or stored as the internal value.
      Logger.assertNotNull(this.field, "Aucun champ n'est associé au masque.");
      
      if (this.field == null) {
          return input;
      }

      if (offset < 0) {
          return input;
      }

      String output = "";
      this.completeEntry = isComplete;
      
      try {
        // An offset or length beyond the displayed text throws here, and the input is then
        // returned unchecked.
        output = fld.getTexteAffiche().substring(0, offset)
                 + input
                 + fld.getTexteAffiche().substring(offset + length, fld.getTexteAffiche()
                       .length());
      } catch (StringIndexOutOfBoundsException e) {
          return input;
      }
      // Validation
      if (!output.matches(this.validationRegex)) {
          this.valid = false;
          if (diskSize) {
              fld.selectionnerTout();
          }
          // An empty return rejects the edit. For disk sizes the whole text is selected first.
          return "";
      } else {
          this.valid = true;
      }

      // Modify value with archive separator
      String value = output.replace(this.decimalSeparator, '.');
      if (percent) {
 			 value = String.valueOf(ValueConverter.parseDoubleLoose(value) / 100);
      }
      if (monetary) {
    	  field.modifValeurInterne(new WDMonetaire(value).getString());
      } else {
          field.modifValeurInterne(value);
      }
      return input;
  }

  @Override
  public final int getMaxLength() {
	  return 0;
  }

  @Override
  public void setText(String mask) {
	
    // Named system masks are rewritten to concrete masks before parsing. For example, an option
    // value of 2 gives "+9 999 999 999,99", a negative value gives ",99", zero gives no fraction,
    // and the currency variant appends " $".
    ApplicationBase app = WDAppelContexte.getContexte().d();
    this.diskSize = false;
    boolean moneySystemMask = mask.equals(NumericMask.MONEY_SYSTEM_MASK);
    boolean moneySystemMaskCurrency = !moneySystemMask? mask.equals(NumericMask.MONEY_SYSTEM_MASK_CURRENCY):false;
    if (moneySystemMask || moneySystemMaskCurrency) {
      StringBuilder sb = new StringBuilder();
      sb.append("+9 999 999 999");
      int fractionDigits = ((Integer)app.getOptionLinguistique(10, 0)).intValue();
      if (fractionDigits < 0) {
        sb.append(",99");
      } else if (fractionDigits > 0) {
        sb.append(',');
        for (int i = 0; i < fractionDigits; i++) {
          sb.append('9');
        }
      }
      if (moneySystemMaskCurrency) {
        sb.append(" $");
      }
      mask = sb.toString();
	
    } else if (mask.equals("DiskSize")) {
      this.diskSize = true;
      mask = "999999999999999999999";
    }

	// Recorded before the reset, so a field that already had a mask is redisplayed with the new
	// one at the end.
	boolean maskChanged = !this.mask.equals("");
	this.integerDigits = 0;
    this.fractionDigits = 0;
    this.digitCount = 0;
    this.signed = false;
    this.decimal = false;
    this.validationRegex = "";
    this.valid = true;
    this.percent = false;

    this.format = new DecimalFormat();
    DecimalFormatSymbols symbols = this.format.getDecimalFormatSymbols();

    boolean changedSymbols = false;
    // The first character of the option value becomes the decimal separator and is also pushed
    // into the format's symbols. When the option is empty, the format's own default separator is
    // used, so display and parsing stay consistent.
    Object value = app.getOptionLinguistique(this.monetary ? 9 : 7, 0);
    String str = value != null ? value.toString() : "";
    if (StringUtils.isEmpty(str)) {
      this.decimalSeparator = symbols.getDecimalSeparator();
    } else {
      this.decimalSeparator = str.charAt(0);
      symbols.setDecimalSeparator(this.decimalSeparator);
      changedSymbols = true;
    }

    value = app.getOptionLinguistique(this.monetary ? 8 : 6, 0);
    str = value != null ? value.toString() : "";
    if (StringUtils.isEmpty(str)) {
      // 160 is the non-breaking space, the same as NON_BREAKING_SPACE.
      this.groupingSeparator = 160;
    } else {
      this.groupingSeparator = str.charAt(0);
    }

    if (changedSymbols) {
      this.format.setDecimalFormatSymbols(symbols);
    }

    if (this.monetary) {
      value = app.getOptionLinguistique(11, 0);
      this.currencySymbol = (value != null ? value.toString() : "");
      if (StringUtils.isEmpty(this.currencySymbol)) {
        try {
          // Currency.getInstance throws IllegalArgumentException for a default locale without a
          // supported country, in which case the euro sign is used.
          this.currencySymbol = Currency.getInstance(Locale.getDefault())
                  .getSymbol();
        } catch (IllegalArgumentException e) {
          this.currencySymbol = "\u20ac";
        }
      }
    }
    
    
    // These must be reset before parseMask, which tests firstDigitIndex against -1 and increments
    // zeroDigits.
    this.formatPattern = "";
    this.firstDigitIndex = -1;
    this.zeroDigits = 0;

    this.mask = mask;
    this.parseMask(mask);
    // Refresh the displayed value if a mask was already set
    if (maskChanged && this.field != null) {
        ((BorderedView)field).setValeur(((BorderedView)this.field).getValeur().getString());
    }
  }

  /**
   * True when the mask has a decimal part or is a percentage, since both can hold non-integer
   * values.
   */
  public boolean hasFraction() {
    return (decimal || percent);
  }

  /**
   * Stores the value in the field, then returns the masked display text. Whole numbers are stored
   * without a fraction, for example 12.0 becomes "12", and other values keep at least 15 digits.
   */
  public String formatValue(String value) {
      Logger.assertNotNull(this.field, "Aucun champ n'est associé au masque.");
      
      if (field == null) {
          return value;
      }

      double dblVal = ValueConverter.parseDoubleLoose(value);
      if (this.monetary) {
    	  this.field.modifValeurInterne(new WDMonetaire(value).getString());
      } else {
	      if ((dblVal - (int)dblVal) == 0) {
	    	  this.field.modifValeurInterne(String.valueOf((long)dblVal));
	      } else {
	    	  this.field.modifValeurInterne(ValueConverter.formatNumber(dblVal, Math.max(15, integerDigits + fractionDigits)));
	      }
      }
	  // A percentage is shown multiplied by 100, while the stored value keeps the fraction.
	  if (this.percent) {
		  dblVal *= 100;
	  }
      // The minus sign is part of the long's string, so signed masks get one extra character. If
      // the integer part is still too long, a run of '+' as long as integerDigits is returned, for
      // example "+++" for mask "999" and value 1234.
      int maxLength = integerDigits;
      if (signed && dblVal < 0) {
    	  maxLength++;
      }
      if (new Long((long)dblVal).toString().length() > maxLength) {
    	  StringBuffer newValue = new StringBuffer("");
          for (int idx = 0; idx < integerDigits; idx++) {
            newValue.append('+');
          }
          return newValue.toString();
      }

      return this.formatDisplay("" + dblVal);
  }

	@Override
	public String toString() {
		return this.mask;
	}

	@Override
	public String getText() {
		return this.mask;
	}

	public boolean isInputValid() {
		return this.valid;
	}

	public final boolean isDecimal() {
		return this.decimal;
	}

	public final boolean isSigned() {
		return this.signed;
	}

	@Override
	public final int getPosition() {
		return 0;
	}


	@Override
	public String formatValue(EditContext fld, String value, int offset, int length, MaskedInput masque) {
		return this.format(fld, value, offset, length, false, false, masque);
	}

	/**
	 * Turns display text back into an editable number. Only digits, the first separator (as '.')
	 * and the first '-' are kept. For example "1 234,50 €" with decimal separator ',' becomes
	 * "1234.50", which is then reformatted without grouping.
	 */
	public String toEditText(String text) {
      if (diskSize) {
    	return text;
      }
      
      if (text.equals("")) {
		  // An empty text shows as blank or as zero, depending on the field's blank-on-zero
		  // setting.
		  if (this.field.isMiseABlancSiZero()) {
	  		  return "";
		  } else {
			  return this.format.format(0.0);			  
		  }
      } else {
          StringBuffer editText = new StringBuffer("");
          StringCharacterIterator characterIterator = new StringCharacterIterator(text);
          boolean isDecimal = false;
          boolean decimalAdded = false;
          boolean signAdded = false;

          char c = characterIterator.first();
          while (characterIterator.getIndex() < characterIterator.getEndIndex()) {
            if (Character.isDigit(c)) {
              editText.append(c);
            } else if (isSeparator(c) && !decimalAdded) {
              editText.append('.');
              decimalAdded = true;
              isDecimal = true;
            } else if (c == '-' && !signAdded) {
              editText.append('-');
              signAdded = true;
            }
            c = characterIterator.next();
          }
          
          try {
        	  if (isDecimal) {
        		  double formattedDecimal = Double.parseDouble(editText.toString());
          		  if ( (formattedDecimal != 0.0) || !this.field.isMiseABlancSiZero() ) {
        			  return this.format.format(formattedDecimal);
        		  } else {
        			  return "";
        		  }
        	  } else {
        		  long formattedLong = Long.parseLong(editText.toString());
          		  if ( (formattedLong != 0) || !this.field.isMiseABlancSiZero() ) {
        			  return this.format.format(formattedLong);
        		  } else {
        			  return "";
        		  }
        	  }
          } catch (Exception e) {
        	  return text;
          }
      }
  }

  // isFullEntry handle the automatic validation feature (launch the finsaisie when they mask is complete
	public final boolean isFullEntry(String text) {
		
		Logger.assertNotNull(this.field, "Aucun champ n'est associé au masque.");
		
		if (this.field == null) {
	        return false;
	      }
      if (this.field.isFinSaisieAutomatique()) {
    	    int idxDigitsDecimals = 0; // Digits after the decimal separator
    	    int idxDigitsComplete = 0; // Digits before the decimal separator
    	    boolean cont = false;
    	    int count = text.length();

    	    for (int i = 0; i < count; i++) {
    	    	char c = text.charAt(i);

    	    	if (Character.isDigit(c)) {
    	    		if (cont) {
    	    			idxDigitsDecimals++;
    	    		} else {
    	    			idxDigitsComplete++;
    	    		}
    	    	} else if (isSeparator(c)) {
    	    		cont = true;
    	    	}
    	    }

    	    if (((idxDigitsDecimals + idxDigitsComplete) >= this.digitCount)
    	    		|| (this.decimal && (idxDigitsDecimals >= this.fractionDigits))) {
    	    	// Mask complete
    	    	return true;
    	    } else {
    	    	return false;
    	    }
      } else {
    	  return false;
      }
	}

	/**
	 * Builds the display from the mask. The integer part runs right to left from the character
	 * before ',' and the fraction part runs left to right after it, and each '0' or '9' consumes
	 * one digit of the formatted number. For example, mask "+9 999,99" and "-1234.5" give "-1
	 * 234,50", with the grouping separator after the 1.
	 */
	public String formatDisplay(String text) {
    	// Use '.' as the decimal separator
        String text2 = text.replace(this.decimalSeparator, '.');
        if (diskSize) {
      	  // Disk sizes bypass the mask and use the field's own string when a field is attached.
      	  return StringUtils.formatSize(ValueConverter.parseDoubleLoose(this.field != null?((BorderedView)this.field).getString():text2),
      			                       5182);
        }
        if ((ValueConverter.parseDoubleLoose(text2)) == 0.0)
        {
        	if (this.field != null && this.field.isMiseABlancSiZero())
        	{
        		return "";
        	}
        }
       
        String formatted = this. format.format(ValueConverter.parseDoubleLoose(text2));

        StringBuffer formattedText = new StringBuffer("");
        boolean isPositive = true;
        // The minus sign is removed from the digits and re-added only where the mask has a '+'.
        if(ValueConverter.parseDoubleLoose(text2) < 0) {
        	formatted = formatted.substring(1, formatted.length());
        	isPositive = false;
        }
        int current;
        if (decimal) {
        	current = (mask.indexOf(',') - 1);
        } else {
        	current = mask.length() - 1;
        }
        int cursor;
        if (decimal) {
        	cursor = formatted.indexOf(this.decimalSeparator) - 1;
        	// -2 means the formatted number has no decimal separator, so all of it is integer
        	// digits.
        	if (cursor < -1) {
        		cursor = formatted.length() - 1;
        	}
        } else {
        	cursor = formatted.length() - 1;
        }
        boolean consumed = cursor < 0;

        for (; current >= 0; current--) {
            char maskChar = mask.charAt(current);
            char entered = '\0';
            if (!consumed) {
            	entered = formatted.charAt(cursor);
            }
            if (!consumed && entered == '-') {
                cursor--;
            }
            if (maskChar == '$') {
                // "$$" produces a literal '$', and a single '$' produces the currency symbol.
                if (current > 0 && mask.charAt(current - 1) == '$') {
                    formattedText.insert(0, '$');
                    current--;
                } else {
                    formattedText.insert(0, currencySymbol);
                }
            } else if (maskChar == '+') {
                if (isPositive) {
                	formattedText.insert(0, "");                	
                } else {
                	formattedText.insert(0, "-");                	
                }
            } else if ((maskChar == '.') || (maskChar == ' ')) {
        		// Mask char is not number & is separator (grouping separator), insert the separator in text
        		if (current < firstDigitIndex) {
        			formattedText.insert(0, maskChar);
        		} else if (!consumed) {
	            	formattedText.insert(0, this.groupingSeparator);
	            }
            } else if (maskChar == '0') {
                // Once the digits run out, '0' pads with a zero and '9' adds nothing, for example
                // mask "0099" and value 5 give "005".
                if (consumed) {
                	formattedText.insert(0, '0');
                } else {
                	formattedText.insert(0, entered);
                    cursor--;
                }
            } else if (maskChar == '9') {
                if (!consumed) {
                	formattedText.insert(0, entered);
                    cursor--;
                }
            } else {
              formattedText.insert(0, maskChar);
            }
            if (!consumed && (cursor < 0)) {
              cursor = 0;
              consumed = true;
            }
          }

        if (this.decimal) {
          current = mask.indexOf(',') + 1;
          cursor = formatted.indexOf(this.decimalSeparator) + 1;
          // With no separator in the formatted number, the fraction part starts as consumed.
          if (cursor == 0) {
        	  cursor = formatted.length();
          } else {
        	  formattedText.append(this.decimalSeparator);
          }

          consumed = (cursor >= formatted.length());

          while (current < mask.length()) {
        		char maskChar = mask.charAt(current);
        		char entered = '\0';
              if (!consumed) {
            	  entered = formatted.charAt(cursor);
              }

              if (maskChar == '$') {
                if (((current < (mask.length() - 1))) && (mask.charAt(current + 1) == '$')) {
                  formattedText.append('$');
                  current++;
                } else {
                	formattedText.append(this.currencySymbol);
                }
              } else if (maskChar == '+') {
            	  if (isPositive) {
                  	formattedText.append("");                	
                  } else {
                  	formattedText.append("-");                	
                  }
              } else if ((maskChar == '.') || (maskChar == ' ')) {
            	  if (!consumed) {
            		  formattedText.append(this.groupingSeparator);
            	  } else {
            		  // In the fraction part, separators past the last digit become plain spaces
            		  // instead of grouping separators.
            		  formattedText.append(' ');
            	  }
              } else if (maskChar == '0') {
                if (!consumed) {
                	formattedText.append(entered);
                    cursor++;
                }
              } else if (maskChar == '9') {
                if (!consumed) {
                    formattedText.append(entered);
                    cursor++;
                }
              } else {
                formattedText.append(maskChar);
              }

              if (!consumed && (cursor >= formatted.length())) {
                  cursor = 0;
                  consumed = true;
                }
              current++;
            }
          }

		return formattedText.toString();
	}

	@Override
	public void release() {
        // Drops the references to the field, mask text, regex and format.
        this.mask = null;
        this.validationRegex = null;
        this.format = null;
        this.formatPattern = null;
        this.field = null;
		
	}

	@Override
	public boolean isValid() {
		// Always false. The result of the last edit check is given by isInputValid instead.
		return false;
	}


}
