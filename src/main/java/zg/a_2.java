package zg;

import kotlin.internal.InlineOnly;

import kotlin.SinceKotlin;

public final class a_2 {
   @InlineOnly
   @SinceKotlin(
      version = "1.1"
   )
   public static final short d(short $this$inv) {
      // XOR with -1 flips every bit; the cast keeps the low 16 bits, e.g. (short)0 gives -1.
      return (short)($this$inv ^ -1);
   }

   @InlineOnly
   @SinceKotlin(
      version = "1.1"
   )
   public static final byte c(byte $this$inv) {
      // The byte widens to int with sign extension, is flipped, then narrowed: 0x0F gives
      // (byte)0xF0, which is -16.
      return (byte)($this$inv ^ -1);
   }

   @InlineOnly
   @SinceKotlin(
      version = "1.1"
   )
   public static final short b(short $this$and, short other) {
      return (short)($this$and & other);
   }

   @InlineOnly
   @SinceKotlin(
      version = "1.1"
   )
   public static final byte a(byte $this$and, byte other) {
      return (byte)($this$and & other);
   }

   @InlineOnly
   @SinceKotlin(
      version = "1.1"
   )
   public static final short f(short $this$or, short other) {
      return (short)($this$or | other);
   }

   @InlineOnly
   @SinceKotlin(
      version = "1.1"
   )
   public static final byte e(byte $this$or, byte other) {
      return (byte)($this$or | other);
   }

   @InlineOnly
   @SinceKotlin(
      version = "1.1"
   )
   public static final short h(short $this$xor, short other) {
      return (short)($this$xor ^ other);
   }

   @InlineOnly
   @SinceKotlin(
      version = "1.1"
   )
   public static final byte g(byte $this$xor, byte other) {
      return (byte)($this$xor ^ other);
   }
}
