/* Stand-in for Google Nearby's Payload (see ConnectionsClient): bytes or a file sent to connected devices. */
package com.google.android.gms.nearby.connection;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicLong;

public final class Payload {

   public interface Type {
      int BYTES = 1;
      int FILE = 2;
   }

   /** A file payload: the file itself on the sender; on the receiver the file that arrived. */
   public static final class File {
      private final java.io.File file;

      File(java.io.File file) {
         this.file = file;
      }

      public java.io.File asJavaFile() {
         return file;
      }

      public Uri asUri() {
         return Uri.fromFile(file);
      }
   }

   private static final AtomicLong ids = new AtomicLong(System.nanoTime());

   private final long id = ids.incrementAndGet();
   private final int type;
   private final byte[] bytes;
   private final File file;

   private Payload(int type, byte[] bytes, File file) {
      this.type = type;
      this.bytes = bytes;
      this.file = file;
   }

   public static Payload fromBytes(byte[] bytes) {
      return new Payload(Type.BYTES, bytes, null);
   }

   public static Payload fromFile(java.io.File file) throws FileNotFoundException {
      if (!file.isFile()) {
         throw new FileNotFoundException(file.getPath());
      }
      return new Payload(Type.FILE, null, new File(file));
   }

   public long getId() {
      return id;
   }

   public int getType() {
      return type;
   }

   public byte[] asBytes() {
      return bytes;
   }

   public File asFile() {
      return file;
   }

   /** The size sent. */
   long size() {
      return type == Type.BYTES ? bytes.length : file.file.length();
   }
}
