/*
 * Holds an AutofillId in a plain object so it can be passed around and unwrapped again on API 26
 * and above.
 */
package app.autofill;

import android.view.autofill.AutofillId;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class AutofillIdWrapper {

  /**
   * Typed as Object; unwrap casts it back to AutofillId, the only type the constructor stores.
   */
  public final Object value;

  @RequiresApi(26)
  public AutofillIdWrapper(@NonNull AutofillId autofillId) {
    super();

    value = autofillId;
  }

  @NonNull
  @RequiresApi(26)
  public static AutofillIdWrapper wrap(@NonNull AutofillId autofillId) {
    return new AutofillIdWrapper(autofillId);
  }

  @NonNull
  @RequiresApi(26)
  public AutofillId unwrap() {
    return (AutofillId) value;
  }

}
