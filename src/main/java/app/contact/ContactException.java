package app.contact;

import app.error2.WDBaseException;

/**
 * Exception des fonctions relatives aux contacts de l'agenda.
 */
public class ContactException extends WDBaseException
{
  /**
   * Code d'erreur.
   */
  public int errorCode = 0;

  /**
   * Retourne le code d'erreur associé à cette exception.
   *
   * {@inheritDoc}
   */
  @Override
  public int getCodeErreur()
  {
    // Returns 0 unless the exception was built with the (int, String) constructor; only that one
    // sets a code.
    return errorCode;
  }

  /**
   *
   * Constructeur.
   *
   * Constructeur.
   *
   * @param pMessage
   *          Message d'erreur.
   */
  public ContactException(String pMessage)
  {
    super(pMessage);
  }

  /**
   * Constructeur.
   *
   * @param pCodeErreur Code d'erreur.
   * @param pMessage Message de l'erreur.
   */
  public ContactException(int pCodeErreur, String pMessage)
  {
    super(pMessage);
    // This is the only constructor that sets the code; the other two leave it at 0.
    errorCode = pCodeErreur;
  }


  /**
   * Constructeur.
   *
   * @param pDetailErreur
   *          Message d'erreur détaillé.
   * @param pMessage
   *          Message principal de l'erreur.
   */
  public ContactException(String pDetailErreur, String pMessage)
  {
    super(pDetailErreur, pMessage);
  }
}
