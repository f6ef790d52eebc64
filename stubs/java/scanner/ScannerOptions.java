/* Stand-in for the options of Google's code scanner (Play services, not served): the format looked for, an ML Kit mask (0: all). */
package scanner;

public class ScannerOptions {

   public final int format;

   private ScannerOptions(int format) {
      this.format = format;
   }

   public static class Builder {
      public boolean enabled;
      private int format;

      public Builder setBarcodeFormat(int format) {
         this.format = format;
         return this;
      }

      public ScannerOptions build() {
         return new ScannerOptions(format);
      }
   }
}
