/*
 * Reads and writes plain text on the system clipboard through the ClipboardManager service, which
 * is fetched from the application context on each call. getText gives an empty string when the
 * clipboard holds no text. The three accessors synchronize on the class, so their clipboard
 * accesses run one at a time.
 */
package app.util;

import android.content.Context;
import android.text.ClipboardManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

public class ClipboardUtils
{
   public final static ClipboardManager getManager()
   {
      return (ClipboardManager) AppContextHolder.instance.context.getSystemService(Context.CLIPBOARD_SERVICE);
   }
   
   public final synchronized static boolean setText(WDObjet o)
   {
      ClipboardManager manager = getManager();
      manager.setText(o.getValeur().getString());
      return true;
   }

   public final synchronized static String getText()
   {
      String result = "";
      ClipboardManager manager = getManager();
      if(manager.hasText())
      {
         result = manager.getText().toString();
      }
      return result;
   }
   
   /**
    * Returns 1 when the clipboard holds text and -1 otherwise.
    */
   public static int getTextState()
   {
      int result = -1;
      synchronized(ClipboardUtils.class)
      {
         ClipboardManager manager = getManager();
         if(manager.hasText())
         {
            result = 1;
         }
      }
      
      return result;
   }
}
