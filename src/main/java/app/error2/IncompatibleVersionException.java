/*
 * Reports that a feature does not fit the Android API level and records which ApiLevel was
 * involved. An empty message is replaced by the localized #VERSION_INCOMPATIBLE_ANDROID text, so
 * the single-argument constructor always ends up with that default.
 */
package app.error2;

import compat.AndroidVersion;
import app.message.MessageBundles;
import app.util.StringUtils;

public class IncompatibleVersionException
  extends WDBaseException
{
  public AndroidVersion.ApiLevel errorType;

  public final AndroidVersion.ApiLevel getErrorType()
  {
    return this.errorType;
  }

  public IncompatibleVersionException(AndroidVersion.ApiLevel errorType)
  {
    this("", errorType);
  }
  public IncompatibleVersionException(String pStrMessage, AndroidVersion.ApiLevel errorType) {
    super((StringUtils.isEmpty(pStrMessage)) ? MessageBundles.getErrorMessage("#VERSION_INCOMPATIBLE_ANDROID") : pStrMessage);
    this.errorType = errorType;
  }
}
