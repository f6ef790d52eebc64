/*
 * Exception for copy and move failures that carries an integer code, returned by getCodeErreur.
 * Only the third constructor sets this code; the other two leave it at 0.
 */
package filecopy;

import app.error2.WDBaseException;

/**
 * Exception type for file copy errors.
 */
public class FileCopyException extends WDBaseException
{
   public int errorCode;

   @Override
   public final int getCodeErreur()
   {
      return errorCode;
   }

   public FileCopyException(String message)
   {
      super(message);
      errorCode = 0;
   }

   public FileCopyException(String message, String detailedMessageTitle)
   {
      super(message, detailedMessageTitle);
      errorCode = 0;
   }

   public FileCopyException(int errorCode, String message)
   {
      super(message);
      this.errorCode = errorCode;
   }
}
