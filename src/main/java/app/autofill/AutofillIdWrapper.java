package app.autofill;

import android.view.autofill.AutofillId;

import g.o0_2;
import g.x0_2;

public class AutofillIdWrapper {

  /**
   * Declared as Object; unwrap casts it back to the AutofillId passed to the constructor.
   */
  public final Object value;

  @x0_2(26)
  public AutofillIdWrapper(@o0_2 AutofillId autofillId) {
    super();

    value = autofillId;
  }

  @o0_2
  @x0_2(26)
  public static AutofillIdWrapper wrap(@o0_2 AutofillId autofillId) {
    return new AutofillIdWrapper(autofillId);
  }

  @o0_2
  @x0_2(26)
  public AutofillId unwrap() {
    return (AutofillId) value;
  }

}
