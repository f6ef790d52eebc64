/*
 * Copies or moves a single file, a wildcard mask of files, or a directory tree, driven by one
 * shared CopyOptions. moveFile checks its arguments and then sends the work to one of three paths:
 * copyWildcard for masks and plain file paths, copyDirectory for directories, or a direct rename
 * for a whole directory. Both walkers end in copyFile for each file. copyFile reports each file to
 * an optional progress callback and may ask before overwriting. It then either streams the bytes
 * through file channels or renames the source. The walkers return false as soon as a copyFile call
 * does.
 */
package filecopy;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.file.WDFileMsgBoxFactory;

import app.message.MessageBundles;
import logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * File and directory copy and move operations.
 */
public class FileCopier
{
   /**
    * Holds the options and the running state for one whole run. copyFile increments fileCount and
    * may clear confirmOverwrite, and the walkers set inSubdirectory, so an instance whose
    * fileCount is already above zero never reports status 2 for its first file.
    */
   public static final class CopyOptions
   {
      public boolean copyMode = true; // by default copy, not move
      public boolean inSubdirectory; // set when entering a subdirectory during a recursive copy
      public boolean confirmOverwrite = false; // true if confirm before overwriting
      public boolean recursive = false; // include subdirectories
      public boolean wildcardAllowed = true; // source is a file or file mask, not a directory

      public WDCallback progressCallback = null; // progress callback
      public long callbackArg = 0;
      public int fileCount = 0; // number of files processed so far

      public CopyOptions()
      {
      }

      /**
       * Bit 1 sets recursive and bit 4 sets confirmOverwrite, and other bits are ignored, so flags
       * 5 enable both while flags 2 leave the defaults.
       */
      public CopyOptions(int copyFlags)
      {
         this();

         if ((copyFlags & 1) == 1)
            recursive = true;
         if ((copyFlags & 4) == 4)
            confirmOverwrite = true;
      }
   }

   public FileCopier()
   {
   }

   /**
    * Returns false only when the progress callback answers 0; copying, renaming and skipping all
    * return true. It throws IOException when the source and destination are the same file, when
    * the user cancels in the overwrite dialog, or when a move's rename fails.
    */
   public static boolean copyFile(File fileSrc, File fileDst, CopyOptions moveOptions) throws IOException
   {

      FileInputStream fs = null;
      FileOutputStream fd = null;
      FileChannel inChannel = null;
      FileChannel outChannel = null;

      File fileDstCopy;

      // A directory destination receives the file under the source's name, so source /in/a.txt
      // with destination /out gives /out/a.txt.
      if (fileDst.isDirectory()) // destination is not a file but a directory
      {
         // copy into that directory
         fileDstCopy = FileUtils.getFile(fileDst.getPath() + java.io.File.separatorChar + fileSrc.getName());
      }
      else
         fileDstCopy = fileDst;

      // Comparing canonical paths catches different spellings of the same file; without this
      // check, opening the output stream would truncate the source before it is read.
      if (fileDstCopy.exists() && fileDstCopy.getCanonicalPath().equals(fileSrc.getCanonicalPath()))
         throw new IOException();

      // User interaction status
      int status;
      // The count is taken before the callback runs, so skipped and canceled files are counted
      // too.
      moveOptions.fileCount++;

      // progress callback
      if (moveOptions.progressCallback != null)
      {
         WDObjet[] params = new WDObjet[4];
         params[0] = WDCallback.fromString(fileSrc.getPath());

         params[1] = WDCallback.fromString(fileDstCopy.getPath());

         // The callback gets status 2 for the first file of the run, 1 for the first file after a
         // walker enters a subdirectory, and 0 for every other file.
         if (moveOptions.fileCount == 1)
            status = 2;
         else
            if (moveOptions.inSubdirectory == true)
            {
               // The flag is cleared here so that only one file per entered subdirectory reports
               // status 1.
               moveOptions.inSubdirectory = false;
               status = 1;
            }
            else
               status = 0; // file move already underway

         params[2] = WDCallback.fromInt(status);

         params[3] = WDCallback.fromLong(moveOptions.callbackArg); // callback arguments;

         WDObjet msgResult = moveOptions.progressCallback.execute(params);

         // A null or void answer, or any value other than 0 and 2, lets the copy go on.
         if (msgResult != null && !msgResult.isVoid())
         {
            int result = msgResult.getInt();

            if (result == 0) // cancel
               return (false);

            if (result == 2) // skip this object without canceling move
               return (true);
         }
      }

      // file already exists?
      if ((moveOptions.confirmOverwrite) && (fileDstCopy.exists() == true))
      {
         // fenêtre de confirmation
         fr.pcsoft.wdjava.ui.dialogue.MsgBoxFactory factory = null;
         // If the dialog factory cannot be created, the failure is only logged and the file is
         // overwritten without asking.
         try
         {
            factory = WDFileMsgBoxFactory.class.newInstance();
         }
         catch (Exception e)
         {
            Logger
                  .error("Impossible de charger la factory pour la création de la boite de dialogue de confirmation.", e);
         }

         if (factory != null)
         {
            final int resultat = fr.pcsoft.wdjava.ui.dialogue.RuntimeDialogs.m()
                  .e(factory, fileSrc, fileDstCopy);

            // Answer 0 skips this file while the run continues, and 2 aborts with a cancel
            // IOException. Answer 4 overwrites and, because the options are shared, turns off the
            // prompt for every later file; any other value proceeds with this file only.
            switch (resultat)
            {
               case 0:
                  return (true);
               case 2:
                  throw new IOException(MessageBundles.getErrorMessage("ANNULATION_COPIE_UTILISATEUR"));
               case 4:
                  moveOptions.confirmOverwrite = false;
                  break;
            }
         }
      }

      // A bare file name has no parent, hence the null check before creating missing directories.
      if (fileDstCopy.getParentFile() != null)
         fileDstCopy.getParentFile()
               .mkdirs();

      if (moveOptions.copyMode)
      {
         fileDstCopy.createNewFile();

         try
         {
            fs = new FileInputStream(fileSrc);
            fd = new FileOutputStream(fileDstCopy);

            inChannel = fs.getChannel();
            outChannel = fd.getChannel();

            // transferTo may move fewer bytes than asked, so the loop advances by the count it
            // returns and asks for at most 67076096 bytes per call; a 100,000,000-byte file
            // therefore needs at least two calls.
            long size = inChannel.size();
            long pos = 0;

            // copy in chunks
            while (pos < size)
               pos += inChannel.transferTo(pos, 67076096, outChannel);
         }
         finally
         {
            // Close failures are swallowed inside nested finally blocks, so the streams still
            // close and any exception from the copy loop is the one that propagates.
            try
            {
               if (inChannel != null)
                  inChannel.close();

               if (outChannel != null)
                  outChannel.close();
            }
            catch (IOException ioe)
            {
            }
            finally
            {
               try
               {
                  if (fs != null)
                     fs.close();
                  if (fd != null)
                     fd.close();
               }
               catch (final IOException e)
               {/* Exception ignorée */}
            }
         }
      }
      else
         if (!fileSrc.renameTo(fileDstCopy))
            throw new IOException();

      return (true);
   }

   /**
    * After validating the strings, runs a mask or single-file copy, a directory copy, or a
    * directory move, and wraps any IOException into a FileCopyException. It returns false only
    * when the progress callback canceled a copy.
    */
   public static boolean moveFile(String fileMask, String fileDst, CopyOptions moveOptions) throws FileCopyException
   {
      if (moveOptions == null)
         moveOptions = new CopyOptions();

      // Empty source or destination strings, and a destination containing * or ?, are reported
      // through WDErreurManager.
      if (fileMask.equals("") || fileDst.equals(""))
         WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#CHAINE_VIDE_INTERDITE"));

      if (fileDst.indexOf('*') != -1 || fileDst.indexOf('?') != -1)
         WDErreurManager.declencherErreur(MessageBundles
               .getErrorMessage("#CARACT_JOKER_INTERDIT", WDAppelContexte.getContexte()
               .G0()));

      try
      {
         // With wildcardAllowed set (the default), every call goes to copyWildcard, which also
         // handles a plain file path. The directory branch below runs only when the flag is false
         // and the mask holds no * or ?.
         if ((moveOptions.wildcardAllowed) || (fileMask.indexOf("*") != -1 || fileMask.indexOf("?") != -1))
            return copyWildcard(fileMask, fileDst, moveOptions);
         else
         {
            // only if not in copy mode
            if (!moveOptions.copyMode)
            {
               File FileOrDirSrc = FileUtils.getFile(fileMask);

               // A move needs the source to be an existing directory, and a non-recursive move
               // also needs it to be empty.
               boolean dirExists = FileOrDirSrc.exists() && FileOrDirSrc.isDirectory();
               if (!dirExists)
                  throw new FileCopyException(MessageBundles
                        .getErrorMessage("#REPERTOIRE_INEXISTANT", FileOrDirSrc.toString()));

               if (!moveOptions.recursive)
                  if ((FileOrDirSrc.list() != null) && (FileOrDirSrc.list().length != 0))
                     throw new FileCopyException(MessageBundles
                           .getErrorMessage("#DEPLACEMENT_REP_NON_VIDE"));

               File FileOrDirDst = FileUtils.getFile(fileDst);

               // if destination directory already exists
               dirExists = FileOrDirDst.exists();
               // When the destination exists, the contents are moved into it and the emptied
               // source is deleted; otherwise the whole directory is renamed in one step.
               if (dirExists)
               {
                  // move contents to new folder
                  copyDirectory(fileMask, fileDst, moveOptions);
                  // delete directory
                  FileOrDirSrc.delete();
               }
               else
                  // move directory
                  if (!FileOrDirSrc.renameTo(FileOrDirDst))
                     throw new IOException();
            }
            else
            {
               if (!copyDirectory(fileMask, fileDst, moveOptions))
                  return (false);
            }
         }
      }
      catch (IOException e)
      {
         // The wrapped message names a file error when wildcardAllowed is set and a directory
         // error otherwise, with the IOException's message as the detail.
         if (moveOptions.wildcardAllowed)
            throw new FileCopyException(MessageBundles.getErrorMessage("#ERREUR_COPIE_FICHIER", fileMask, fileDst),
                  e.getMessage());
         else
            throw new FileCopyException(MessageBundles.getErrorMessage("#ERREUR_COPIE_REPERTOIRE", fileMask, fileDst),
                  e.getMessage());
      }

      return true;
   }

   /**
    * Puts the entries of dirSrc into dirDst, creating dirDst when needed. Files go through
    * copyFile, and subdirectories are handled only with recursive set: by recursion in copy mode,
    * or by recursion or rename in move mode.
    */
   public static boolean copyDirectory(String dirSrc, String dirDst, CopyOptions moveOptions) throws IOException,
         FileCopyException
   {

      File FileSrc = FileUtils.getFile(dirSrc);
      File FileDstDir = null;
      File[] contentFiles = null;

      boolean dirExists = FileSrc.exists() && FileSrc.isDirectory();
      if (!dirExists)
         throw new FileCopyException(MessageBundles.getErrorMessage("#REPERTOIRE_INEXISTANT", FileSrc.toString()));

      FileDstDir = FileUtils.getFile(dirDst);

      dirExists = FileDstDir.exists() && FileDstDir.isDirectory();
      // A destination that exists as a regular file makes mkdirs fail, which raises IOException.
      if (!dirExists)
      {
         // create destination
         if (!FileDstDir.mkdirs())
            throw new IOException();
      }

      // get the directory's contents
      contentFiles = FileSrc.listFiles();

      // listFiles returns null for an unreadable directory; nothing is then copied and true is
      // returned.
      if (contentFiles != null)
      {
         for (int i = 0; i < contentFiles.length; i++)
         {
            // Without recursive, subdirectories fall through to the isFile test and are skipped.
            if (moveOptions.recursive && contentFiles[i].isDirectory())
            {
               if (!moveOptions.copyMode)
               {
                  // destination directory already exists?
                  dirExists = FileDstDir.exists();
                  // In move mode the subdirectory's contents are moved recursively and the emptied
                  // source subdirectory is then deleted.
                  if (dirExists)
                  {
                     copyDirectory(contentFiles[i].getPath(), FileDstDir.getPath() + File.separator
                           + contentFiles[i].getName(), moveOptions);
                     contentFiles[i].delete();
                  }
                  else
                     contentFiles[i].renameTo(FileUtils.getFile(FileDstDir.getPath() + File.separator
                           + contentFiles[i].getName()));
               }
               else
               {
                  // this is a recursive copy
                  moveOptions.inSubdirectory = true;

                  // The flag set just above makes the first file in this subdirectory report
                  // status 1, and a cancel there returns false through every level.
                  if (!copyDirectory(contentFiles[i].getPath(), FileDstDir.getPath() + File.separator
                        + contentFiles[i].getName(), moveOptions))
                     return (false);
               }
            }
            else
               if (contentFiles[i].isFile())
               {
                  // construire le nouveau nom du fichier destination
                  File destNewFile = FileUtils.getFile(FileDstDir.getPath() + File.separatorChar + contentFiles[i].getName());

                  // copier le fichier
                  if (!copyFile(contentFiles[i], destNewFile, moveOptions))
                     return (false);
               }
         }
      }

      return true;
   }

   /**
    * Handles a plain file path or a mask containing * or ?. Matching files go into fileDst, which
    * is created as a directory when missing. With recursive set, the mask's parent subdirectories
    * are copied with the same last segment or, in move mode, renamed into fileDst.
    */
   public static boolean copyWildcard(String fileMask, String fileDst, CopyOptions moveOptions) throws IOException,
         FileCopyException
   {

      boolean dirExists;
      File[] contentFiles = null;

      File dirDestination = null;
      File fichierSource = FileUtils.getFile(fileMask);

      // no '*' or '?': single file
      if (fileMask.indexOf('*') == -1 && fileMask.indexOf('?') == -1)
      {
         // A plain path must name an existing regular file, which is copied to fileDst, or into it
         // when fileDst is a directory.
         if (fichierSource.exists() && fichierSource.isFile())
         {
            File destFileName = FileUtils.getFile(fileDst);

            return copyFile(fichierSource, destFileName, moveOptions);
         }
         else
         {
            // The error names a missing file when the parent directory exists or there is no
            // parent, and a missing directory otherwise.
            if (fichierSource.getParentFile() == null || fichierSource.getParentFile().isDirectory())
               throw new FileCopyException(MessageBundles.getErrorMessage("#FICHIER_INEXISTANT", fichierSource
                     .toString()));
            else
               throw new FileCopyException(MessageBundles.getErrorMessage("#REPERTOIRE_INEXISTANT", fichierSource
                     .toString()));
         }
      }
      else
      {
         // destination directory
         dirDestination = FileUtils.getFile(fileDst);
         // files matching the mask
         contentFiles = FileUtils.listMatchingFiles(fileMask);

         // if recursive
         if (moveOptions.recursive)
         {
            // Without a separator in the mask there is no directory part, so only the matching
            // files are copied.
            int posFinPath = fileMask.lastIndexOf(File.separatorChar);

            if (posFinPath != -1)
            {
               // Copy mode always walks the subdirectories; move mode does so only when the last
               // segment is exactly *.*, and then renames each subdirectory whole.
               if (moveOptions.copyMode || fileMask.substring(posFinPath + 1)
                     .equals("*.*"))
               {
                  File parent = FileUtils.getFile(fileMask.substring(0, posFinPath));

                  dirExists = parent.exists();
                  if (!dirExists)
                     throw new FileCopyException(MessageBundles.getErrorMessage("#REPERTOIRE_INEXISTANT", parent
                           .toString()));

                  // list the parent directory's entries; the files copied below stay the matching ones
                  File[] matchingFiles = contentFiles;
                  contentFiles = parent.listFiles();

                  // move or copy sub-directories
                  if (contentFiles != null)
                  {
                     for (int i = 0; i < contentFiles.length; i++)
                     {
                        if (contentFiles[i].isDirectory())
                        {
                           if (!moveOptions.copyMode)
                           {
                              contentFiles[i].renameTo(FileUtils.getFile(dirDestination.getPath() + File.separatorChar
                                    + contentFiles[i].getName()));
                           }
                           else
                           {
                              moveOptions.inSubdirectory = true;

                              // copy recursively
                              if (!copyWildcard(contentFiles[i].getPath() + File.separatorChar
                                    + fileMask.substring(posFinPath + 1, fileMask.length()), dirDestination.getPath()
                                    + File.separatorChar + contentFiles[i].getName(), moveOptions))
                                 return (false);
                           }
                        }
                     }
                  }
                  contentFiles = matchingFiles;
               }
            }
         }

         if (contentFiles != null)
         {
            dirExists = dirDestination.isDirectory();
            // The destination is created only when the match list is non-null. If mkdirs fails,
            // the error goes to WDErreurManager and no file is copied.
            if (!dirExists && !dirDestination.mkdirs())
            {
               WDErreurManager
                     .declencherErreur(MessageBundles.getErrorMessage("#CREATION_REPERTOIRE_IMPOSSIBLE", ""
                           + dirDestination.toString()));
            }
            else
            {
               for (int i = 0; i < contentFiles.length; i++)
               {
                  // Each file is passed with the destination directory, so copyFile appends the
                  // file's own name.
                  if (!contentFiles[i].isDirectory())
                  {
                     // copy the source to the destination
                     if (!copyFile(contentFiles[i], dirDestination, moveOptions))
                        return (false);
                  }
               }
            }
         }
      }

      return true;
   }
}
