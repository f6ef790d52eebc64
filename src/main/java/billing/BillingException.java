/*
 * Carries a billing error code alongside a user message, and turns codes into text from the
 * message bundles. The (String,int) constructor resolves the code's message, appends it to the
 * user message after a newline, and stores the code, which getCodeErreur then reports. The other
 * constructors leave the code at 0.
 */
package billing;

import app.error2.WDBaseException;

import app.message.MessageBundles;

import app.util.StringUtils;

public class BillingException
  extends WDBaseException
{
  public static final int ERR_SIGNATURE_FAILED = 690018;
  public static final int ERR_GENERIC = 690016;
  public static final int ERR_USER_CANCELLED = 690019;
  public static final int ERR_INVALID_RESPONSE = 690017;
  public static final int ERR_NOT_SUPPORTED = 690020;
  public static final int ERR_PRODUCT_UNAVAILABLE = 690021;
  
  /**
   * Stays 0 unless the (String,int) constructor sets it; getCodeErreur returns this value.
   */
  public int errorCode = 0;
  
  /**
   * Maps each code from 690016 to 690025 to a message-bundle key. Any other code falls through to
   * the same key as ERR_GENERIC. ERR_NOT_OWNED and ERR_NOT_OWNED_ALT resolve to the same key.
   */
  public static String getErrorMessage(int code)
  {
    switch (code)
    {
      case 690016: 
        return MessageBundles.getErrorMessage("ERREUR_INCONNUE");
      case 690017: 
        return MessageBundles.getErrorMessage("REPONSE_INVALIDE");
      case 690018: 
        return MessageBundles.getErrorMessage("IAB_ECHEC_VERIF_SIGNATURE");
      case 690019: 
        return MessageBundles.getErrorMessage("#ACTION_ANNULEE_UTILISATEUR");
      case 690020: 
        return MessageBundles.getErrorMessage("IAB_NON_SUPPORTE");
      case 690021: 
        return MessageBundles.getErrorMessage("IAB_PRODUIT_NON_DISPONIBLE");
      case 690022: 
        return MessageBundles.getErrorMessage("IAB_PRODUIT_DEJA_POSSEDE");
      case 690023: 
        return MessageBundles.getErrorMessage("IAB_PRODUIT_NON_POSSEDE");
      case 690024: 
        return MessageBundles.getErrorMessage("IAB_PRODUIT_NON_POSSEDE");
      case 690025: 
        return MessageBundles.getErrorMessage("IAB_ERREUR_DEVELOPPEUR");
    }
    return MessageBundles.getErrorMessage("ERREUR_INCONNUE");
  }
  
  public BillingException(String msg)
  {
    super(msg);
  }
  
  @Override
  public int getCodeErreur()
  {
    return this.errorCode;
  }
  
  public BillingException(String userMessage, String devMessage)
  {
    super(userMessage, devMessage);
  }
  
  public static final int ERR_ALREADY_OWNED = 690022;
  public static final int ERR_NOT_OWNED = 690023;
  public static final int ERR_NOT_OWNED_ALT = 690024;
  public static final int ERR_DEVELOPER = 690025;
  
  public BillingException(String userMessage, int error)
  {
    // For example, (userMessage, ERR_USER_CANCELLED) yields userMessage, a newline, then the
    // bundle text for #ACTION_ANNULEE_UTILISATEUR.
    super(StringUtils.newBuilder(userMessage, "\n").append(getErrorMessage(error)).toString());
    this.errorCode = error;
  }
}
