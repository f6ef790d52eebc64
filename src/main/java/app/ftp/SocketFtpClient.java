package app.ftp;

import filecopy.FileCopyException;
import filecopy.FileUtils;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDVoid;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import app.config.Tag;
import app.config.ValueConverter;
import app.error2.WDBaseException;
import app.message.MessageBundles;
import app.util.StreamUtils;
import app.util.StringUtils;
import logging.Logger;

public class SocketFtpClient implements FtpClient
{


  /**
   * These REPLY_* values are used as row indexes into REPLY_CODES, not as reply codes. For
   * example, sendCommand(REPLY_NEED_PASSWORD,"TYPE",...) checks row 14, which only accepts first
   * digit 2. The rows by command are: 0 USER, 1 PASS, 2 greeting, 3 QUIT, 4 MKD, 5 PWD, 6 CWD, 7
   * DELE/RMD, 8 RNFR, 9 RNTO, 10 PASV, 11 PORT, 12 LIST, 13 SYST, 14 TYPE, 15 RETR, 16 STOR. Rows
   * 12, 15 and 16 accept 1 or 2 because the same row checks both the opening reply and the
   * completion reply read after the data connection closes.
   */
  public final static int REPLY_PRELIMINARY=3;
  public final static int REPLY_COMPLETE=4;
  public final static int REPLY_INTERMEDIATE=5;
  public final static int REPLY_TRANSIENT=6;
  public final static int REPLY_ERROR=7;
  public final static int REPLY_SYNTAX_ERROR=7;
  public final static int REPLY_INFO=8;
  public final static int REPLY_SYSTEM=9;
  public final static int REPLY_NAME_TYPE=10;
  public final static int REPLY_PORT_OK=11;
  public final static int REPLY_PASSIVE_OK=12;
  public final static int REPLY_LOGGED_IN=13;
  public final static int REPLY_NEED_PASSWORD=14;
  public final static int REPLY_RENAME_PENDING=15;
  public final static int REPLY_FILE_ACTION_OK=16;

  /**
   * Passing NO_REPLY (-1) as the row skips the check in readReply. It is also the replyCode value
   * left by resetReply.
   */
  public final static int NO_REPLY=-1;

  public final static byte MODE_NONE=0;
  public final static byte MODE_ONE=1;
  public final static byte MODE_TWO=2;
  public final static byte MODE_THREE=3;

  /**
   * 0xFA00 is 64000 bytes per read, in both uploads and downloads.
   */
  public final static int BUFFER_SIZE=0xFA00;
  public final static String TYPE_ASCII="A";
  public final static String TYPE_IMAGE="I";

  public final static byte CARRIAGE_RETURN=13;
  public final static byte LINE_FEED=10;

  /**
   * STATE_ACTIVE is 1, the value the upload helpers return on cancellation; getFile's switch
   * relies on that.
   */
  public final static byte STATE_IDLE=0;
  public final static byte STATE_ACTIVE=1;
  public final static byte STATE_DONE=2;

  public final static int LEVEL_ONE=1;
  public final static int LEVEL_TWO=2;
  public final static int LEVEL_THREE=3;
  public final static int LEVEL_FOUR=4;
  public final static int LEVEL_FIVE=5;
  /**
   * LEVEL_ZERO_A and LEVEL_ZERO_B are both 0, LEVEL_ONE_B equals LEVEL_ONE, and LEVEL_TWO_B equals
   * LEVEL_TWO. Methods that mix the two families therefore still compare equal values:
   * makeDirectory sets LEVEL_TWO and tests LEVEL_TWO_B to add the timeout note.
   */
  public final static int LEVEL_ZERO_A=0;
  public final static int LEVEL_ZERO_B=0;
  public final static int LEVEL_ONE_B=1;
  public final static int LEVEL_TWO_B=2;

  // premiers chiffres de réponse acceptés, par index de commande
  public final static int[][] REPLY_CODES={
    {3,2},
    {3,2},
    {2},
    {2},
    {2},
    {2},
    {2},
    {2},
    {3},
    {2},
    {2},
    {2},
    {1,2},
    {2},
    {2},
    {1,2},
    {1,2}
  };

  // séparateur de ligne du système
  public final static byte[] LINE_SEPARATOR=
    ValueConverter
      .stringToBytes(System.getProperty("line.separator"));

  // ////////////////////////////////////////////////////////
  // indique le véritable nombre d'octets transférés
  public long bytesTransferred=0;

  // indique le nombre d'octets au total à transférer
  public long totalBytes=0;

  // nom de l'hôte distant
  public String host = "";

  // socket de contrôle
  public Socket controlSocket=null;

  // permet d'envoyer des commandes au serveur
  public PrintWriter controlWriter=null;

  // permet de recevoir les réponses du serveur
  public BufferedReader controlReader=null;

  // premier chiffre du code de la dernière réponse du serveur
  public int replyCode=NO_REPLY;

  // texte de la réponse indiquée par le serveur
  public String replyText="";

  // type de système
  public String systemType=null;

  // classe de parsing des infos de fichier
  public ListingParser listParser=null;

  // dernier type de transfert effectué
  public int transferType=-1;

  // dernières informations de fichier récupérées
  public FtpFileEntry currentFile=null;

  // indique si l'on est en mode passif ou non
  public boolean passiveMode;

  // délai d'attente en secondes
  public int timeoutSeconds;

  /**
   * The levels run in order and stop at the first rejection. Level 1 drops "." and "..". Level 2
   * applies pattern to the entry name when there is one. Level 3 keeps directories when bit 2 of
   * transferMode is set and files when bit 1 is set. So transferMode 3 keeps both, 2 only
   * directories, 1 only files, and 0 nothing.
   */
  public final boolean matchesFilter(final Pattern pattern, final String entryName,
                                final FtpFileEntry entryInfo,
                                final int transferMode)
  {
    // initialize global testing flag.
    boolean accept = true;

    for (int i=LEVEL_ONE;accept && i<=LEVEL_THREE;i++)
    {
      switch (i)
      {
        case LEVEL_ONE :
          // level 1

          // ignore '.' and '..' dir entries
          accept= entryInfo.getName().compareTo(".") != 0 &&
                  entryInfo.getName().compareTo("..") != 0;
          break;
        case LEVEL_TWO :
          // level 2
          if (pattern != null)
          {
            accept= pattern.matcher(entryInfo.getName()).matches();
          }
          else
          {
            accept= true;
          }
          break;
        case LEVEL_THREE :
          // level 3 : 2 = répertoires, 1 = fichiers
          if ((transferMode & 2) == 2 &&
              entryInfo.isDirectory() ||
              (transferMode & 1) == 1 &&
              !entryInfo.isDirectory())
          {
            accept= true;
          }
          else
          {
            accept= false;
          }
          break;
      }
    }

    return accept;
  }// matchesFilter

  /**
   * constructeur
   */
  public SocketFtpClient(boolean passiveMode,int timeout)
  {
    // The timeout is in seconds and is multiplied by 1000 for the connect wait, control-channel
    // reads and accept. 0 means no limit for Thread.join and setSoTimeout.
    this.passiveMode=passiveMode;
    this.timeoutSeconds=timeout;
  }// SocketFtpClient

  /**
   * teste si un fichier ou un répertoire existe
   */
  @Override
  public boolean fileExists(String fullPath) throws WDBaseException
  {
    // Returns true when the entry is found. Returns false when the lookup finds nothing or the
    // server rejects the LIST. I/O errors and timeouts throw FtpException, and only a timeout adds
    // the timeout note.
    boolean result=false;

    int errorLevel=LEVEL_ZERO_B;

    try
    {
      // récupére les informations du fichier
      // ou du répertoire
      FtpFileEntry fileInfo=getFileEntry(fullPath);

      if (fileInfo != null)
      {
        return true;
      }

      errorLevel=LEVEL_ONE_B;

    }// try
    catch (SocketTimeoutException e)
    {
      // if we reach this point then there was a
      // socket timeout error
      errorLevel=LEVEL_TWO_B;
    }// catch
    catch (IOException e)
    {

    }// catch
    catch (FtpProtocolException e)
    {
      return false;
    }// catch

    if (errorLevel != LEVEL_ONE_B)
    {
      // récupération des informations du fichier ou du répertoire "ERR_FTP_ECHEC_RECUP_INFO"
      String errorMsg= MessageBundles.getErrorMessage("#ERR_FTP_ECHEC_RECUP_INFO",fullPath);

      // create a comprehensive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_B ? false
                       : errorLevel==LEVEL_TWO_B));

      // only throw FTP exceptions
      throw new FtpException(errorMsg,0);
    }// if

    return result;
  }// fileExists

  // liste les fichiers distants
  public final FtpFileEntry[] listFiles(String fullPath,final int transferMode,final WDCallback callback,final WDObjet callbackData) throws IOException,FtpProtocolException
  {
    // Le but de cette méthode est de rechercher tous les fichiers
    // correspondant au fileSpec contenu dans fullPath.
    //
    // Si fileSpec contient un joker (* ou ?), fullPath est considéré
    // comme un chemin d'accès du type PathRemotePath/fileSpec
    // et seul PathRemotePath est listé.
    //
    // La commande LIST retourne les fichiers sous cette forme :
    // -rw-rw-rw- 1 owner group 1804289 Dec 14 18:56 ls-lR.Z
    //
    // On parse cette information afin d'en extraire les informations du fichier

    // on doit pouvoir stocker un certain nombre de fichiers
    // sans limite en fait
    ArrayList<FtpFileEntry> files=new ArrayList<>(500);

    // On commence par normaliser la chaine
    String PathRemotePath=normalizePath(fullPath);

    // récupération du filespec
    String fileSpec=FileUtils.extractPathPart(PathRemotePath,12);

    Pattern pattern=null;

    // 42 and 63 are the character codes of '*' and '?'. A filespec containing either is matched,
    // ignoring case, against the entries of its parent path, so "*.TXT" also matches "a.txt".
    // Without a wildcard the whole path is listed and no entry is filtered by name.
    if (fileSpec.indexOf(42) != -1 || fileSpec.indexOf(63) != -1)
    {
      pattern=Pattern.compile(StringUtils.wildcardToRegex(fileSpec,true),Pattern.CASE_INSENSITIVE);

      // on récupére le chemin d'accès
      PathRemotePath=
        normalizePath(FileUtils
          .extractPathPart(PathRemotePath,2));

    }// if

    listParser=getListParser();

    Socket dataSocket=null;
    BufferedReader dataReader=null;
    String line;

    try
    {
      dataSocket=openDataConnection(12,"LIST",PathRemotePath);

      dataReader=
        new BufferedReader(new InputStreamReader(dataSocket
          .getInputStream()));

      String localPathRemotePath=null;

      // On lit la prochaine ligne de la réponse
      line=dataReader.readLine();

      // An empty first line ends the listing with no entries, the same as receiving no data.
      if (line != null && line.length() > 0)
      {
        // on adapte le parseur éventuellement
        updateListParser(line);

        do
        {
          // On parse la ligne
          FtpFileEntry fileInfo=listParser.parseLine(null,line);

          Logger.assertNotNull(fileInfo,"Fichier FTP invalide. Informations retourn\u00e9es par le serveur : " +
                                           line);

          if (fileInfo != null)
          {

            // The path prefix is fixed once, from the first parsed entry. If that entry's name
            // equals the filespec (and there is no wildcard), the listed path is taken to be a
            // file and its parent path becomes the prefix. Otherwise the listed path itself is the
            // prefix.
            if (localPathRemotePath == null)
            {
              // crée le chemin d'accès d'un répertoire
              if (!fileInfo.getName().equals(".") && pattern == null &&
                  fileInfo.getName()
                    .equalsIgnoreCase(fileSpec))
              {
                // if here then we assume that
                // current directory is a file
                // and not a directory
                localPathRemotePath=
                  normalizePath(FileUtils
                    .extractPathPart(PathRemotePath,2));
              }// if
              else
              {
                // if here then we assume that
                // current directory is indeed
                // a directory
                localPathRemotePath=PathRemotePath;
              }// else

              // A "/" is added unless the prefix is empty, so listing the current directory ("")
              // gives bare names as owners.
              if (!localPathRemotePath.equals("") &&
                  !localPathRemotePath.endsWith("/"))
              {
                localPathRemotePath+="/";
              }// if
            }// if

            // On vérifie si le file spec est ok
            if(matchesFilter(pattern,fileSpec,fileInfo,transferMode))
            {
              // ajoute le chemin d'accés au nom
              fileInfo.setOwner(localPathRemotePath+fileInfo.getName());

              // ajoute le fichier à la liste
              files.add(fileInfo);

              // The entry is added before the callback runs, so when the callback returns false
              // the entry that stopped the listing is still in the result.
              if (callback != null)
              {
                WDObjet result=
                  invokeCallback(callback,fileInfo,callbackData);

                if (!result.getBoolean())
                {
                  // le callback demande l'arrêt du listage
                  break;
                }// if

                // check for cancel state of the connection as a result
                // of callback processing
                if (!isConnected())
                {
                  throw new FtpProtocolException(MessageBundles
                    .getErrorMessage("#FTP_CONNEXION_INEXISTANTE"),0);
                }// if
              }// if
            }// if
          }// if

          // On lit la prochaine ligne de la réponse
          line=dataReader.readLine();

        } while (line != null);

      }// if
    }// try
    finally
    {
      if (dataReader != null)
      {
        dataReader.close();
      }

      // The data connection is closed before the completion reply is read; the server sends that
      // reply only after the transfer. Left unread, it would be taken by the next command as its
      // own reply. It is skipped when the connection has meanwhile been closed, for example from
      // the callback.
      if (dataSocket != null)
      {
        dataSocket.close();

        if (isConnected())
        {
          // read the reply that terminates the data command
          readReply(12);
        }// if
      }// if
    }

    // On retourne le tableau de fichiers que l'on construit à partir de la liste
    return files.toArray(new FtpFileEntry[files.size()]);
  }// listFiles

  /**
   * Ouvre une socket de communication en limitant le temps d'attente
   */
  public final Socket openDataSocket(final String host,final int port)
  {
    // The connect runs on a separate thread so that the wait can be bounded by timeoutSeconds. A
    // null return means the connect failed (its IOException is dropped) or did not finish in time.
    final Socket[] sockets=new Socket[1];
    Thread thread=new Thread()
    {
      @Override
      public void run()
      {
        try
        {
          sockets[0]=new Socket(host,port);
        }// try
        catch (IOException e)
        {
        }// catch
      }// run
    };// thread


    // As a daemon, a connect that is still blocked does not keep the JVM alive.
    thread.setDaemon(true);

    thread.start();

    try
    {
      // timeoutSeconds of 0 makes join wait without limit.
      thread.join(timeoutSeconds*1000);
    }// try
    catch (InterruptedException e)
    {
    }// catch

    return sockets[0];
  }// openDataSocket

  /**
   * retourne les attributs d'un fichier distant ("R", "D")
   * ou "ERR" si le fichier n'a pas été trouvé
   */
  @Override
  public String getFileInfo(String fullPath) throws WDBaseException
  {
    // The letters are "R" for restricted, "D" for directory, "RD" for both, and "" for a plain
    // file. "ERR" means no entry was found. Unlike fileExists, a protocol error here is thrown as
    // FtpException.
    String result="";
    int errorLevel=LEVEL_ZERO_B;

    // récupére les informations du fichier
    // ou du répertoire
    try
    {
      FtpFileEntry fileInfo=getFileEntry(fullPath);

      if (fileInfo != null)
      {
        currentFile=fileInfo;

        if (fileInfo.isRestricted())
        {
          // indique si le fichier possède des droits restreints
          result="R";
        }// if

        if (fileInfo.isDirectory())
        {
          // indique que c'est un répertoire
          result=result.concat("D");
        }// if
      }// if
      else
      {
        result = "ERR";
      }// else

      errorLevel=LEVEL_ONE_B;
    }// try
    catch (SocketTimeoutException ste)
    {
      // if here then there was a socket timeout
      errorLevel=LEVEL_TWO_B;
    }// catch
    catch (IOException e)
    {
    }// catch
    catch (FtpProtocolException e)
    {
    }// catch

    if (errorLevel != LEVEL_ONE_B)
    {
      // récupération des informations du fichier ou du répertoire "ERR_FTP_ECHEC_RECUP_INFO"
      String errorMsg= MessageBundles.getErrorMessage("#ERR_FTP_ECHEC_RECUP_INFO",fullPath);

      // create a comprehensive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          errorLevel == LEVEL_TWO_B);

      // only throw FTP exceptions
      throw new FtpException(errorMsg,0);
    }// if

    // on retourne le résultat
    return result;

  }// getFileInfo



  /**
   * teste l'existence d'un répertoire
   */
  @Override
  public boolean dirExists(String fullPath) throws WDBaseException
  {
    // if here then get info for the attribute
    return fileExists(fullPath);
  }// dirExists

  /**
   * Envoie un fichier ou un répertoire local vers le serveur
   * callback pour poursuivre ou non le transfert
   */
  @Override
  public void getFile(String localFullPathTo,String PathRemotePathFrom,Tag callback,int transferMode) throws FtpException
  {
    int errorLevel=LEVEL_ZERO_B;

    try
    {
      // teste si le fichier séléctionné est ok
      File localFileTo=FileUtils.toFile(localFullPathTo);

      if (!localFileTo.exists() || !localFileTo.canRead())
      {
        // récupération des informations du fichier ou du répertoire "ERR_FTP_ECHEC_RECUP_INFO"
        String errorMsg=MessageBundles.getErrorMessage("#ERR_FTP_ECHEC_RECUP_INFO",localFullPathTo);

        throw new FtpException(errorMsg,0);
      }// if

      WDCallback wdCallback=null;

      // construit le callback windev si nécessaire
      if (callback != null && !callback.toString().equals(""))
      {
        wdCallback=WDCallback.create(callback,-1);
      }// if

      if (localFileTo.isDirectory())
      {
        long totalSize=0;

        // Computing the total walks the whole local tree, so it is done only when wdCallback.getNbParametres()
        // is at least 1, the case where uploadFileStream passes totalBytes to the callback.
        // Otherwise totalBytes stays 0.
        if (wdCallback == null || wdCallback.getNbParametres() < 1)
        {
          // if here then the upload will not be
          // reflected because the callback is set to a lower
          // number of args
        }// if
        else
        {
          // si le callback exisite, on calcule
          // la taille totale? sinon ce n'est pas
          // la peine
          try
          {
            totalSize=FileUtils
              .computeSize(localFileTo.getPath(),true,
                                                    false);
          } // try
          catch (FileCopyException e)
          {
            // signale que l'on n'a pas pus calculer la taille du répertoire
            Logger.logError("Impossible de calculer la taille du r\u00e9pertoire : 0",e);
          }// catch
        }// else

        // prepare the transfer
        prepareTransfer(transferMode,totalSize);

        // chemin du répertoire distant
        PathRemotePathFrom=
          normalizePath(PathRemotePathFrom)+"/"+
                localFileTo.getName();

        // A failing MKD, for example for an existing directory, does not stop the upload; the
        // files are then stored into that directory.
        try
        {
          // crée le répertoire distant
          makeDirectory(PathRemotePathFrom);
        }
        catch (Exception e)
        {
        }

        // recopie le contenu du répertoire vers le FTP
        // dans le nouveau répertoire
        switch (uploadDirectoryContents(localFileTo.listFiles(),
                                        PathRemotePathFrom,
                              wdCallback))
        {
          case STATE_ACTIVE:

            throw new FtpException(
              MessageBundles
                .getErrorMessage("#FTP_TRANSFERT_ANNULE"),0);
          case 2 :

            // un fichier local n'a pas pu être ouvert
            throw new FtpException(
              MessageBundles
                .getErrorMessage("#FTP_ERR_TRANSFERT_FICHIER",localFullPathTo),0);
        }// switch

        errorLevel=LEVEL_ONE_B;
      }// if
      else
      {
        // prepare the transfer
        prepareTransfer(transferMode,localFileTo.length());

        // mettre à jour le chemin de destination
        FtpFileEntry destInfo=null;

        // vérifie d'abord si il s'agit d'un nom de fichier
        // ou d'un chemin d'accès
        if (PathRemotePathFrom.equals("/") ||
            PathRemotePathFrom.equals("\\"))
        {
          // update destination
          PathRemotePathFrom+=localFileTo.getName();
        }// if
        else
        {
          // A failed lookup leaves destInfo null, and PathRemotePathFrom is then used as the full
          // name of the remote file.
          try
          {
            // récupére les informations du
            // fichier ou du répertoire
            destInfo=getFileEntry(PathRemotePathFrom);
          }// try
          catch (Exception e)
          {
          }// catch

          // si c'est un répertoire la mise à jour
          // PathRemotePathFrom PathRemotePathFrom"/"FileName
          if (destInfo != null && destInfo.isDirectory())
          {
            // mise à jour du chemin de destination
            PathRemotePathFrom=
              FileUtils.addTrailingSeparator(PathRemotePathFrom)+
                    localFileTo.getName();
          }// if
        }// else

        // Envoie le fichier :
        switch (uploadSingleFile(localFileTo,PathRemotePathFrom,
                           wdCallback))
        {
          case STATE_ACTIVE :

            // le transfert a été annulé
            throw new FtpException(
              MessageBundles
                .getErrorMessage("#FTP_TRANSFERT_ANNULE"),0);
          case 2 :

            // le fichier local n'a pas pu être ouvert
            throw new FtpException(
              MessageBundles
                .getErrorMessage("#FTP_ERR_TRANSFERT_FICHIER",localFullPathTo),0);
        }// switch

        errorLevel=LEVEL_ONE_B;
      }// else
    }// try
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout error
      errorLevel=LEVEL_TWO_B;
    }// catch
    catch (IOException e)
    {
    }// catch
    catch (FtpProtocolException e)
    {
    }// catch

    // is the upload successful?
    if (errorLevel != LEVEL_ONE_B)
    {
      // échec du transfert "FTP_ERR_TRANSFERT_FICHIER"
      String errorMsg=MessageBundles.getErrorMessage("#FTP_ERR_TRANSFERT_FICHIER",localFullPathTo);

      // create a comprehensive error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_B ? false
                       : errorLevel==LEVEL_TWO_B));

      // only throw FTP exceptions
      throw new FtpException(errorMsg,0);
    }// if

  }// getFile

  /**
   * Retourne le nombre de fichiers respectant les conditions
   * data est un paramètre adéquat pour le callback utilisé pour poursuivre
   * ou non la fonction
   */
  @Override
  public int transferData(String fullPath,Tag callback,
                          int transferMode,WDObjet callbackData) throws FtpException
  {
    // Counts the entries that pass the filespec and transferMode. If the callback stops the
    // listing early, the count covers only the entries up to that point.
    int errorLevel=LEVEL_ZERO_B;
    int files=0;

    try
    {
      // crée l'objet windev qui va bien pour le callack si nécessaire
      WDCallback wdCallback=null;

      if (callback != null && !callback.toString().equals(""))
      {
        wdCallback=WDCallback.create(callback,-1);
      }// if

      // récupére le nombre de fichiers

      files=listFiles(fullPath,transferMode,wdCallback,callbackData).length;

      // if here then the listing is successful
      errorLevel=LEVEL_ONE_B;

    }// try
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout
      errorLevel=LEVEL_TWO_B;
    }// catch
    catch (IOException e)
    {
    }// catch
    catch (FtpProtocolException e)
    {
    }// catch

    if (errorLevel != LEVEL_ONE_B)
    {
      // récupération des informations du fichier ou du répertoire "ERR_FTP_ECHEC_RECUP_INFO"
      String errorMsg=MessageBundles.getErrorMessage("#ERR_FTP_ECHEC_RECUP_INFO",fullPath);

      // create a comprehensive error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_B ? false
                       : errorLevel==LEVEL_TWO_B));

      // only throw FTP exceptions
      throw new FtpException(errorMsg,0);
    }// if

    // on retourne le nombre de fichiers
    return files;
  }// transferData

  /**
   * Récupère un fichier ou un répertoire distant vers le poste local
   */
  @Override
  public void putFile(String fullPathTo,String localPathFrom,Tag callback,int transferMode) throws FtpException
  {
    // Lookup errors are visible only as a null entry, which is reported below together with the
    // server's last reply.
    FtpFileEntry fileEntry=null;

    try
    {
      // récupére le fichier ou le dossier distant
      fileEntry=getFileEntry(fullPathTo);
    }// try
    catch (Exception e)
    {
    }// catch

    int errorLevel=LEVEL_ZERO_B;

    try
    {
      if (fileEntry == null)
      {
        // if here then getFileInfo failed
        // récupération des informations du
        // fichier ou du répertoire "ERR_FTP_ECHEC_RECUP_INFO"
        String errorMsg=MessageBundles.getErrorMessage("#ERR_FTP_ECHEC_RECUP_INFO",fullPathTo);

        errorMsg=buildErrorMessage(errorMsg,getReplyText(),false);

        throw new FtpException(errorMsg,0);
      }// if
      else
      {
        WDCallback wdCallback=null;

        if (callback != null && !callback.toString().equals(""))
        {
          // construit le callback windev
          wdCallback=WDCallback.create(callback,-1);
        }// if

        int result=0;

        if (fileEntry.isDirectory())
        {
          // get folder size
          long totalSize=0;

          // Sizing a remote directory costs one LIST per subdirectory, so it is done only when the
          // callback takes the total.
          if (wdCallback != null && wdCallback.getNbParametres() >= 1)
          {
            // only perform computation of directory size
            // if the callback is set
            totalSize=computeDirectorySize(fileEntry);
          }// if

          // set some precollected data
          prepareTransfer(transferMode,totalSize);

          // chemin du répertoire local
          String localDirectory=
            FileUtils.addTrailingSeparator(localPathFrom)+fileEntry.getName();

          // A remote name such as ".." would put localDirectory outside localPathFrom. That is
          // refused with an IOException and reported as a transfer failure.
          if (!isInsideFolder(new File(localPathFrom),new File(localDirectory)))
          {
            throw new IOException(localDirectory);
          }// if

          // créé le nouveau répertoire
          FileUtils.createDirectory(localDirectory);

          // récupére le contenu du répertoire distant
          FtpFileEntry[] tableEntries=
            listFiles(fileEntry.getOwner(),
                      3,
                      null,null);

          // récupère le contenu du répertoire
          result=
            downloadFiles(tableEntries,localDirectory,
                          wdCallback);
        }// if
        else
        {
          // set some precollected data
          prepareTransfer(transferMode,fileEntry.getSize());

          // si c'est un fichier
          result=downloadEntry(fileEntry,localPathFrom,
                               wdCallback);
        }// else

        // 1 means cancelled and 2 means a local file could not be created. 0 means success; a
        // transfer that failed has thrown, after downloadEntry deleted its local file.
        if (result==1)
        {
          // on annule la recopie des fichiers
          throw new FtpException(MessageBundles
            .getErrorMessage("#FTP_TRANSFERT_ANNULE"),0);
        }// if
        else if (result==2)
        {
          // le fichier local n'a pas pu être créé
          // "Impossible de créer le fichier, ouverture impossible: 0"
          throw new FtpException(MessageBundles
            .getErrorMessage("#IMPOSSIBLE_CREER_FICHIER_OUVERTURE",localPathFrom),0);
        }// if

        errorLevel=LEVEL_ONE_B;

      }// else

    }// try
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout error
      errorLevel=LEVEL_TWO_B;
    }// catch
    catch (FileCopyException e)
    {
    }// catch
    catch (IOException e)
    {
    }// catch
    catch (FtpProtocolException e)
    {
    }// catch

    if (errorLevel != LEVEL_ONE_B)
    {
      // échec du transfert "FTP_ERR_TRANSFERT_FICHIER"
      String errorMsg=MessageBundles.getErrorMessage("#FTP_ERR_TRANSFERT_FICHIER",fullPathTo);

      // create a comprehensive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_B ? false
                       : errorLevel==LEVEL_TWO_B));

      // only throw FTP exceptions
      throw new FtpException(errorMsg,0);
    }// if

  }// putFile

  /**
   * Cette méthode permet d'envoyer une commande ouvrant une connexion de données,
   * avec un buffer à envoyer ou un buffer recevant les données reçues.
   * returnLastMessage reçoit la dernière réponse du serveur
   */
  @Override
  public void sendBuffer(String command,WDObjet returnLastMessage,WDObjet buffer,int transferMode,byte[] bytesToSend) throws FtpException
  {
    int errorLevel=LEVEL_ONE;
    
    // stocke le contenu de la commande
    ByteArrayOutputStream data=null;

    try
    {
      String args=null;
      // The command is split at the first space: "STOR a b.txt" gives the command "STOR" and the
      // argument "a b.txt".
      int index=command.indexOf(" ");
      
      // récupére la commande et les éventuels arguments
      if(index!=-1)
      {
        args=command.substring(index+1,command.length());
        command=command.substring(0,index);
      }
      

      // prépare le transfert
      setTransferType(transferMode);

      
      Socket dataSocket=null;
      BufferedInputStream input=null;
      BufferedOutputStream output=null;
      
      try
      {
        // ouvre une connexion avec la commande à envoyer
        dataSocket=openDataConnection(NO_REPLY, command, args);
        
        // si le serveur a refusé la commande, c'est un échec
        if(replyCode<1 || replyCode>3)
        {
          errorLevel=LEVEL_ZERO_A;
        }
        else
        {
          // When bytesToSend is set, its bytes are sent. Otherwise received data is collected into
          // buffer: raw bytes for a string buffer, "" for any other type. With neither, the data
          // connection is opened and closed without a transfer, and that still counts as success.
          if(bytesToSend!=null)
          {
            // construction du stream associé au buffer
            output=new BufferedOutputStream(dataSocket.getOutputStream());
            
            output.write(bytesToSend,0,bytesToSend.length);
          }
          else if(buffer!=null)
          {
            // sinon on recopie bêtement le contenu de la socket dans le buffer
            input=new BufferedInputStream(dataSocket.getInputStream());

            data=new ByteArrayOutputStream(4096);

            byte[] scratchArray=new byte[4096];
            int readCount=0;

            while ((readCount=input.read(scratchArray))!=-1)
            {
              data.write(scratchArray,0,readCount);
            }// while
            
            if (buffer.isChaine())
            {
              ((WDChaine)buffer).setValeur(data.toByteArray());
            }
            else
            {
              buffer.setValeur("");
            }
            
          }
          else
          {
            errorLevel=LEVEL_ONE;
          }
        }

      }// try
      finally
      {
        if(output!=null)
        {
          try
          {
            output.close();
          }// try
          catch(IOException e)
          {
          }// catch
        }

        if(input!=null)
        {
          try
          {
            input.close();
          }// try
          catch(IOException e)
          {
          }// catch
        }// if
        
        // Streams and the data socket are closed before the final reply is read. For an upload,
        // closing the connection is how the server learns the data has ended, and the completion
        // reply follows only after that.
        if(dataSocket!=null)
        {
          try
          {
            dataSocket.close();
          }// try
          catch(IOException e)
          {
          }// catch
        }//if

        // la réponse du transfert ne suit qu'une commande acceptée, sur une connexion ouverte
        if(dataSocket!=null && errorLevel==LEVEL_ONE)
        {
          readReply(NO_REPLY);

          // un transfert que le serveur déclare échoué est un échec
          if(replyCode<1 || replyCode>3)
          {
            errorLevel=LEVEL_ZERO_A;
          }
        }// if
      }// finally
    }
    catch (SocketTimeoutException e)
    {
      errorLevel=LEVEL_TWO;
    }// catch
    catch (IOException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch
    catch (FtpProtocolException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch
    
    if(errorLevel!=LEVEL_ONE)
    {
		String errorMsg=MessageBundles.getErrorMessage("#FTP_ECHEC_COMMANDE");

      // create a comprehnsive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel ==LEVEL_TWO));
    
      throw new FtpException(errorMsg,0);
    }// if
    
    // On success, returnLastMessage receives the completion reply read in finally.
    returnLastMessage.setValeur(getReplyText());       
  }// sendBuffer
  
  
  public final void setTransferType(int transferType) throws IOException, 
		FtpProtocolException
  {
      if (transferType==this.transferType)
      {
        // if already in this mode don't do anything.
        return;
      }

      // update mode : 1 = ASCII, sinon binaire
      if (transferType == 1)
      {
        sendCommand(REPLY_NEED_PASSWORD,"TYPE",TYPE_ASCII);
        this.transferType=1;
      }
      else
      {
        sendCommand(REPLY_NEED_PASSWORD,"TYPE",TYPE_IMAGE);
        this.transferType=0;
      }
  }

  /**
   * envoie une commande sur le canal de contrôle puis lit la réponse
   * commandIndex est l'index de la commande dans REPLY_CODES (-1 : pas de contrôle)
   */
  public final void sendCommand(int commandIndex,String command,String argument) throws FtpProtocolException, IOException
  {
    // replyCode and replyText are cleared first. With no control writer the method returns with
    // replyCode -1, and callers that require replyCode 2 treat the command as failed.
    resetReply();

    PrintWriter writer=this.controlWriter;

    if (writer == null)
    {
      return;
    }// if

    // PrintWriter never throws IOException, so a broken connection only shows up in readReply, as
    // a closed stream or a timeout.
    try
    {
      if (argument != null)
      {
        // retire les sauts de ligne pour ne pas injecter d'autres commandes
        argument=argument.replace("\r","").replace("\n","");

        writer.print(command+" "+argument+"\r\n");
      }// if
      else
      {
        writer.print(command+"\r\n");
      }// else

      // print does not trigger the autoflush set up in connect (PrintWriter flushes automatically
      // only on println, printf and format), so this flush is what actually sends the line.
      this.controlWriter.flush();
    }// try
    finally
    {
      readReply(commandIndex);
    }// finally
  }// sendCommand

  /**
   * identification auprès du serveur
   */
  public final void login(String user,String password) throws FtpProtocolException, IOException
  {
    // USER must be answered with 2xx or 3xx. PASS is sent in both cases and must be answered with
    // first digit 2.
    sendCommand(0,"USER",user);

    if (replyCode != 3 && replyCode != 2)
    {
      throw new FtpProtocolException(replyText,0);
    }// if

    sendCommand(1,"PASS",password);

    if (replyCode != 2)
    {
      throw new FtpProtocolException(replyText,0);
    }// if
  }// login

  /**
   * lit la réponse complète du serveur et vérifie son code
   * par rapport à la commande d'index commandIndex
   */
  public final void readReply(int commandIndex) throws FtpProtocolException, IOException
  {
    StringBuffer buffer=new StringBuffer();
    String line;

    // Lines are collected until one starts with three digits and a space. "230-Welcome" followed
    // by "230 Logged in" gives replyText "230-Welcome\n230 Logged in\n" and replyCode 2. Blank
    // lines are skipped. End of stream throws FtpProtocolException with an empty message.
    do
    {
      // ignore les lignes vides
      for (line=controlReader.readLine();line != null && line.length() == 0;line=controlReader.readLine())
      {
      }// for

      if (line == null)
      {
        throw new FtpProtocolException("",0);
      }// if

      buffer=buffer.append(line).append("\n");
    } while (!isReplyLine(line));

    replyText=buffer.toString();
    replyCode=parseReplyCode(line);

    // A commandIndex of -1 stores the reply without checking it. Any other value must be a valid
    // row of REPLY_CODES.
    if (commandIndex == -1)
    {
      return;
    }// if

    int[] codes=REPLY_CODES[commandIndex];

    for (int i=0;i<codes.length;i++)
    {
      if (replyCode == codes[i])
      {
        return;
      }// if
    }// for

    // A first digit not listed in the row throws, with the whole reply text as the message.
    throw new FtpProtocolException(replyText,0);
  }// readReply

  /**
   * mode actif : ouvre une socket en écoute et envoie la commande PORT
   */
  public final ServerSocket openPortSocket() throws IOException, FtpProtocolException
  {
    int[] parts=new int[6];
    // The control connection's local address is parsed as four dot-separated decimal numbers, so
    // active mode needs an IPv4 control connection. ServerSocket(0) below takes any free local
    // port.
    String hostAddress=controlSocket.getLocalAddress().getHostAddress();
    StringTokenizer tokenizer=new StringTokenizer(hostAddress,".");
    int i=0;

    for (int j=0;j<4;j++)
    {
      parts[j]=Integer.parseInt(tokenizer.nextToken());
    }// for

    ServerSocket serverSocket=new ServerSocket(0);
    int localPort=serverSocket.getLocalPort();
    // The port is sent as its high byte and then its low byte: port 50000 (0xC350) goes out as
    // 195,80.
    parts[4]=(0xff00 & localPort) >> 8;
    parts[5]=localPort & 0xff;

    StringBuffer buffer=new StringBuffer();

    for (;i<6;i++)
    {
      buffer.append(parts[i]);

      if (i < 5)
      {
        buffer.append(",");
      }// if
    }// for

    sendCommand(11,"PORT",buffer.toString());

    return serverSocket;
  }// openPortSocket

  /**
   * mode passif : envoie la commande PASV et se connecte à l'adresse retournée
   */
  public final Socket openPassiveSocket() throws IOException, FtpProtocolException
  {
    sendCommand(10,"PASV",null);

    String[] parts=new String[6];
    // The PASV reply must contain "(h1,h2,h3,h4,p1,p2)": six comma-separated numbers between the
    // first '(' and the first ')'.
    String reply=this.replyText;

    // garde le contenu entre parenthèses : h1,h2,h3,h4,p1,p2
    this.replyText=reply.substring(reply.indexOf('(')+1,reply.indexOf(')'));

    StringTokenizer tokenizer=new StringTokenizer(this.replyText,",");

    for (int i=0;i<6;i++)
    {
      parts[i]=tokenizer.nextToken();
    }// for

    String address=parts[0]+"."+parts[1]+"."+parts[2]+"."+parts[3];
    // The port is p1*256+p2. For example, 195,80 gives 49920+80 = 50000.
    int highPort=Integer.parseInt(parts[4]) << 8;

    // openDataSocket returns null when the connection fails or is not made within the timeout, and
    // openDataConnection then throws an IOException without sending the transfer command.
    return openDataSocket(address,Integer.parseInt(parts[5])+highPort);
  }// openPassiveSocket

  public final int getReplyCode()
  {
    return replyCode;
  }// getReplyCode

  public String getHost()
  {
    return host;
  }// getHost

  /**
   * retourne le type de système du serveur (commande SYST)
   */
  public final String getSystemType() throws IOException, FtpProtocolException
  {
    // SYST is sent once; later calls reuse systemType until release clears it.
    if (systemType == null)
    {
      sendCommand(13,"SYST",null);

      if (replyCode != 2)
      {
        throw new FtpProtocolException(replyText,0);
      }// if

      // The first four characters (the three-digit code and its space) are dropped, but the
      // trailing "\n" added by readReply stays. isUnixSystem only tests the start, so the newline
      // does not matter there.
      systemType=replyText.substring(4);
    }// if

    return systemType;
  }// getSystemType

  /**
   * normalise un chemin distant : séparateurs '/', sans '/' final
   */
  public final String normalizePath(String path)
  {
    if (path != null)
    {
      String normalized=StringUtils.replace(StringUtils.replace(path,"\\","/",0).trim(),"/","/",0);

      // A single trailing '/' is removed, except for the root: "/pub/" becomes "/pub" and "/"
      // stays "/". null gives "".
      return normalized.endsWith("/") && normalized.length() > 1 ? normalized.substring(0,normalized.length()-1) : normalized;
    }// if

    return "";
  }// normalizePath

  /**
   * retourne le parseur adapté au système du serveur
   */
  public final ListingParser getListParser() throws IOException, FtpProtocolException
  {
    // The parser is chosen once, from SYST. updateListParser may later switch to the Unix parser
    // when a listing line looks Unix-like, and nothing switches back.
    if (listParser == null)
    {
      if (isUnixSystem())
      {
        listParser=new UnixListingParser();
      }// if
      else
      {
        listParser=new WindowsListingParser();
      }// else
    }// if

    return listParser;
  }// getListParser

  /**
   * récupère les informations d'un fichier ou d'un répertoire distant
   */
  public final FtpFileEntry getFileEntry(String fullPath) throws IOException, FtpProtocolException
  {
    String path=normalizePath(fullPath);
    BufferedReader dataReader=null;
    Socket dataSocket=null;
    String line;

    try
    {
      dataSocket=openDataConnection(12,"LIST",path);

      dataReader=new BufferedReader(new InputStreamReader(dataSocket.getInputStream()));

      // The first line is taken as the entry for path. A leading "total ..." line, as printed
      // before Unix-style directory listings, is skipped.
      line=dataReader.readLine();

      // ignore la ligne "total"
      if (line != null && line.toLowerCase(Locale.FRENCH).startsWith("total"))
      {
        line=dataReader.readLine();
      }// if
    }// try
    finally
    {
      if (dataReader != null)
      {
        dataReader.close();
      }// if

      if (dataSocket != null)
      {
        dataSocket.close();

        readReply(12);
      }// if
    }// finally

    if (line != null && line.length() > 0)
    {
      updateListParser(line);

      FtpFileEntry fileInfo=listParser.parseLine(null,line);
      String name=FileUtils.extractPathPart(path,12);

      // When the first entry is ".", it gets the requested name. When it has another name, path is
      // treated as a directory whose listing shows its contents, and the entry is looked up in the
      // parent listing instead.
      if (fileInfo == null)
      {
        // ligne illisible : on cherche l'entrée dans le répertoire parent
        return findEntryInParent(path);
      }// if
      else if (fileInfo.getName().equals("."))
      {
        fileInfo.setName(name);
      }// if
      else if (!fileInfo.getName().equalsIgnoreCase(name))
      {
        // la première entrée n'est pas le fichier : on le cherche dans le répertoire parent
        FtpFileEntry parentInfo=findEntryInParent(path);

        if (parentInfo != null)
        {
          return parentInfo;
        }// if
      }// else

      fileInfo.setOwner(path);

      return fileInfo;
    }// if

    // An empty listing with a 2xx completion, such as an empty directory, falls back to the parent
    // listing. Any other first digit means the path is treated as missing.
    if (replyCode != 2)
    {
      throw new FtpProtocolException("",0);
    }// if

    return findEntryInParent(path);
  }// getFileEntry

  /**
   * recherche une entrée dans le listage de son répertoire parent
   */
  public final FtpFileEntry findEntryInParent(String path)
  {
    try
    {
      String parentPath="";
      // "/pub/a" splits into the parent "/pub/" and the name "a". A path without '/' lists the
      // current directory (""). Only directories are listed (transferMode 2), so only a directory
      // entry can be returned. Any failure gives null.
      int lastIndexOf=path.lastIndexOf("/");
      int i=0;

      if (lastIndexOf >= 0)
      {
        lastIndexOf++;
        parentPath=path.substring(0,lastIndexOf);
        path=path.substring(lastIndexOf,path.length());
      }// if

      FtpFileEntry[] entries=listFiles(parentPath,2,null,null);

      if (entries != null)
      {
        for (;i<entries.length;i++)
        {
          FtpFileEntry entry=entries[i];

          if (entry.getName().equalsIgnoreCase(path))
          {
            return entry;
          }// if
        }// for
      }// if
    }// try
    catch (Exception e)
    {
    }// catch

    return null;
  }// findEntryInParent

  public String getReplyText()
  {
    return replyText;
  }// getReplyText

  /**
   * retourne le premier chiffre du code de réponse
   */
  public final int parseReplyCode(String line)
  {
    // Returns only the first digit, 1 to 9: "550 No such file" gives 5. An empty line, a non-digit
    // start or a leading '0' gives 0.
    if (line != null && line.length() > 0)
    {
      char firstChar=line.charAt(0);

      if (!Character.isDigit(firstChar))
      {
        return 0;
      }// if

      int code=Integer.parseInt(String.valueOf(firstChar));

      if (code < 1 && code >= 0)
      {
        return 0;
      }// if

      return code;
    }// if

    return 0;
  }// parseReplyCode

  public final void resetReply()
  {
    replyCode=-1;
    replyText="";
  }// resetReply

  @Override
  public String getCurrentFileName()
  {
    FtpFileEntry entry=this.currentFile;

    if (entry == null)
    {
      return "";
    }// if

    return entry.getName();
  }// getCurrentFileName

  /**
   * passe au parseur Unix si la ligne est au format Unix
   */
  public final void updateListParser(String line) throws IOException, FtpProtocolException
  {
    if (!getListParser().isUnixFormat() && UnixListingParser.isKnownType(line))
    {
      listParser=new UnixListingParser();
    }// if
  }// updateListParser

  @Override
  public long getCurrentFileSize() throws WDBaseException
  {
    FtpFileEntry entry=this.currentFile;

    if (entry == null)
    {
      return 0L;
    }// if

    return entry.getSize();
  }// getCurrentFileSize

  public final boolean isUnixSystem() throws IOException, FtpProtocolException
  {
    return getSystemType().toUpperCase().startsWith("UNIX");
  }// isUnixSystem

  @Override
  public String getCurrentFileAttributes() throws WDBaseException
  {
    FtpFileEntry entry=this.currentFile;
    String result="";

    if (entry == null)
    {
      return "";
    }// if

    if (entry.isRestricted())
    {
      result="R";
    }// if

    if (this.currentFile.isDirectory())
    {
      return result.concat("D");
    }// if

    return result;
  }// getCurrentFileAttributes

  /**
   * quitte
   */
  public final void sendQuit() throws IOException, FtpProtocolException
  {
    sendCommand(REPLY_PRELIMINARY, "QUIT", null);

    if(replyCode!=2)
    {
        throw new FtpProtocolException(replyText,0);
    }
  }

  /**
   * Ferme une connexion
   */
  @Override
  public void close() throws FtpException
  {
    // Whatever QUIT returns, the reader, the writer and the control socket are closed and cleared
    // in finally, so isConnected is false afterwards. A failed QUIT is still reported, after that
    // cleanup.
    int errorLevel=LEVEL_TWO;

    try
    {
      sendQuit();

      errorLevel=LEVEL_ONE;
    }// try
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout
      errorLevel=LEVEL_TWO;
    }// catch
    catch (IOException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch
    catch (FtpProtocolException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch
    finally
    {
      // closes the input stream
      StreamUtils.closeQuietly(controlReader);
      controlReader = null;

      StreamUtils.closeQuietly(controlWriter);
      controlWriter = null;

      // If a control socket was opened, close it
      if (controlSocket != null)
      {
        // we close it silently, any type of exception will be discarded
        try
        {
          controlSocket.close();
        }// try
        catch (IOException e)
        {
        }// catch

        controlSocket = null;
      }// if

    }// finally

    if(errorLevel!=LEVEL_ONE)
    {
      // déconnexion de l'hôte
      String errorMsg= MessageBundles.getErrorMessage("#FTP_ECHEC_DECONNEXION",getHost());

      // create a comprehnsive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_A ? false
                                                    : errorLevel==LEVEL_TWO));
      throw new FtpException(errorMsg,0);
    }// if
  }// close


  /**
   * retourne le répertoire courant
   */
  @Override
  public String getCurrentDirectory() throws FtpException
  {
    String result="";
    int errorLevel=LEVEL_ZERO_A;

    try
    {
      sendCommand(5, "PWD", null);

      // The directory is the text between the first and the last '"': '257 "/pub" is current'
      // gives "/pub".
      if (replyCode==2)
      {
        // ok, the working directory can be retrieved
        int startPos=replyText.indexOf("\"");
        int endPos=replyText.lastIndexOf("\"");

        result=replyText.substring(startPos+1,endPos);

        errorLevel=LEVEL_ONE;
      }// if
      else
      {
        // the server refused the command
        errorLevel=LEVEL_ZERO_A;
      }// else

    }// try
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout
      errorLevel=LEVEL_TWO;
    }// catch
    catch (IOException e)
    {
    }// catch
    catch (FtpProtocolException e)
    {
    }// catch

    if(errorLevel!=LEVEL_ONE)
    {
      // Impossible de récupérer le réprtoire courant
      String errorMsg= MessageBundles.getErrorMessage("#FTP_ECHEC_RECUPERATION_REP_COURANT");

      // create a comprehensive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_A ? false
                                                    : errorLevel==LEVEL_TWO));

      throw new FtpException(errorMsg,0);
    }// if
    
    return result;

  }// getCurrentDirectory

  /**
   * Retourne true si la ligne est la dernière ligne d'une réponse
   * du serveur ("NNN " suivi du message)
   */
  public final boolean isReplyLine(String string)
  {
    // A line is final only if it is at least four characters long: three digits and a space.
    // "226-more" continues the reply, and a bare "226" with nothing after it is not taken as
    // final.
    return (string != null && string.length() >=4 &&

            // si string.charAt(3) est égal à " "
            // c'est que l'on a une réponse complète
           (string.charAt(3)==' ') &&

            // il ne faut par ailleurs ne pas avoir de caractère
            // spécial bizarre ds le status code
           (Character.isDigit(string.charAt(0))) &&
           (Character.isDigit(string.charAt(1))) &&
           (Character.isDigit(string.charAt(2))));
  }

  /**
   * Renvoie l'heure de dernière modification du dernier fichier consulté
   */
  @Override
  public String getMessageAt(int index) throws WDBaseException
  {
    if(index!=0)
    {
      // Valeur de constante incorrecte
      WDErreurManager.declencherErreur(
        MessageBundles.getErrorMessage("#VALEUR_CONSTANTE_INVALIDE",String.valueOf(index)));
    }// if

    // si aucune information de fichier n'a été récupérée
    // alors on retourne une heure nulle
    if(currentFile==null)
    {
      return "000000";
    }// if
    else
    {
      return currentFile.formatTimePart();
    }// else

  }// getMessageAt


  /**
   * Renvoie la date de dernière modification sous forme d'une chaine.
   * includeTimePart permet d'indiquer si l'on veut récupérer la date complète
   * ou seulement la partie date.
   * Remarque: si la chaîne de sortie est vide, c'est qu'une erreur s'est produite
   */
  @Override
  public String readFile(String fullPath,int index,boolean includeTimePart) throws FtpException
  {
    if(index!=0)
    {
      // Valeur de constante incorrecte
      WDErreurManager.declencherErreur(
        MessageBundles.getErrorMessage("#VALEUR_CONSTANTE_INVALIDE",String.valueOf(index)));
    }// if

    String result="";

    // errorLevel starts at the success value, so only a timeout changes the message. Any empty
    // result, including a missing entry or a protocol error, throws.
    int errorLevel=LEVEL_ONE_B;

    try
    {
      FtpFileEntry fileInfo=getFileEntry(fullPath);

      if (fileInfo != null)
      {
        // mémorise les informations courantes
        currentFile=fileInfo;

        if (includeTimePart)
        {
          // récupére la date et l'heure
          result=fileInfo.formatFullDate();
        }
        else
        {
          // récupére la date seule
          result=fileInfo.formatDatePart();
        }
      }// if
      else
      {
        result="";
      }// else

    }// try
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout error
      errorLevel=LEVEL_TWO_B;
    }// catch
    catch (IOException e)
    {

    }// catch
    catch (FtpProtocolException e)
    {
      result="";
    }// catch

    if (result.equals(""))
    {
      // "Récupération des informations du fichier ou du répertoire: 0"
      String errorMsg= MessageBundles.getErrorMessage("#ERR_FTP_ECHEC_RECUP_INFO",fullPath);

      // create a comprehnsive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_B ? false
                                                      : errorLevel==LEVEL_TWO_B));

      // only throw FTP exceptions
      throw new FtpException(errorMsg,0);
    }// if


    return result;
  }// readFile

  /**
   * envoie un fichier local vers le serveur distant
   * retourne 0 si ok, 1 si annulé, 2 si le fichier local ne peut pas être ouvert
   */
  public final int uploadSingleFile(File localFileFrom,
                               String remoteFullPath,WDCallback callback) throws IOException, FtpProtocolException
  {
    FileInputStream fileStream=null;

    Socket dataSocket=null;
    int result;

    // On transfert vers le couple du serveur distant
    remoteFullPath=normalizePath(remoteFullPath);

    // The local file is opened before any command is sent, so an unreadable file returns 2 without
    // contacting the server.
    try
    {
      // construit un stream qui va servir à buffer
      // les données
      fileStream=new FileInputStream(localFileFrom);
    }// try
    catch (IOException e)
    {
      // le fichier n'a pas pu être ouvert
      return 2;
    }// catch

    try
    {
      // ouvre la connexion de données avec une commande
      // STOR <path
      dataSocket=
        openDataConnection(REPLY_FILE_ACTION_OK,"STOR",
                           remoteFullPath);

      // envoie le fichier vers le serveur
      boolean completed=uploadFileStream(fileStream,dataSocket,callback);

      // Closing the data socket ends the upload. The STOR completion reply is read on both the
      // cancelled and the completed path, so that the control channel stays in step.
      if (!completed)
      {
        // ferme tout ce qu'on a ouvert
        dataSocket.close();
        dataSocket=null;

        // lit la réponse de ACK de fin de transfert
        readReply(REPLY_FILE_ACTION_OK);

        // on indique que le processus de recopie
        // n'a pas été entièrement fait
        result=1;
      }// if
      else
      {
        // close stream
        dataSocket.close();
        dataSocket=null;

        // on lit la réponse signifiant que le serveur a bien reçu le fichier
        readReply(REPLY_FILE_ACTION_OK);

        result=0;
      }// else 
    }// try
    finally
    {
      // dataSocket is still set here only when the transfer threw. The reply is still read before
      // the exception propagates.
      if (dataSocket != null)
      {
        dataSocket.close();

        dataSocket=null;

        readReply(REPLY_FILE_ACTION_OK);
      }// if
    }// finally

    return result;
  }// uploadSingleFile

  /**
   * Renommage du fichier fullPath en newFullPath
   */
  @Override
  public void renameFile(String fullPath,String newFullPath) throws FtpException
  {
    boolean result=false;
    int errorLevel=LEVEL_TWO;

    try
    {
      // convertit éventuellement fichier1 et fichier2
      fullPath=normalizePath(fullPath);
      newFullPath=normalizePath(newFullPath);

      // envoie de la commande de renommage du fichier
      // STEP 1: Rename from
      sendCommand(8,"RNFR",fullPath);

      if (replyCode==3)
      {
        // demande valide continue le traitement
        // STEP 2: Rename to
        sendCommand(9,"RNTO",
                    newFullPath);

        if (replyCode==2)
        {
          // ok
          result=true;
          errorLevel=LEVEL_ONE;
        }// if
        else
        {
          errorLevel=LEVEL_ZERO_A;
        }// else
      }// if
      else
      {
        throw new FtpProtocolException(replyText,0);
      }// else
    }// try
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout error
      errorLevel=LEVEL_TWO;
    }// catch
    catch (IOException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch
    catch (FtpProtocolException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch

    // Only result decides success; errorLevel only chooses whether the timeout note is added.
    if (!result)
    {
      // "Impossible de renommer le fichier distant de: 0 vers:1"
      String errorMsg=MessageBundles.getErrorMessage("#FTP_ECHEC_RENOMMAGE_FICHIER",fullPath,newFullPath);

      // create a comprehnsive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_A ? false
                                                    : errorLevel==LEVEL_TWO));

      // only throw FTP exceptions
      throw new FtpException(errorMsg,0);
    }// if



  }// renameFile

  /**
   * retourne la taille d'un fichier distant
   */
  @Override
  public final long getFileSize(String fullPath) throws FtpException
  {
    int errorLevel=LEVEL_ZERO_B;
    long size;

    try
    {
      FtpFileEntry fileInfo=getFileEntry(fullPath);

      if (fileInfo != null)
      {
        // mémorise les informations courantes
        currentFile=fileInfo;
        size=fileInfo.getSize();
      }// if
      else
      {
        size=-1L;
      }// else

      errorLevel=LEVEL_ONE_B;
    }// try
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout error
      errorLevel=LEVEL_TWO_B;
      size=-1L;
    }// catch
    catch (IOException e)
    {
      size=-1L;
    }// catch
    catch (FtpProtocolException e)
    {
      size=-1L;
    }// catch

    // -1 marks both "no entry" and any error. Only a timeout adds the timeout note.
    if (size == -1L)
    {
      String errorMsg=MessageBundles.getErrorMessage("#ERR_FTP_ECHEC_RECUP_INFO",fullPath);

      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          errorLevel == LEVEL_TWO_B);

      throw new FtpException(errorMsg,0);
    }// if

    return size;
  }// getFileSize


  /**
   * méthode chargée de recevoir tous les fichiers d'un dossier distant
   *
   */
  public final int downloadFiles(final FtpFileEntry[] tableFilesEntry,String localFullPathTo,WDCallback callback) throws IOException,FtpProtocolException
  {
    // Depth-first. The loop stops at the first non-zero result (1 cancelled, 2 local file not
    // creatable) and returns it. Entries whose local path would leave localFullPathTo are skipped
    // without error. A local directory that cannot be created is only logged, and the first file
    // downloaded into it then returns 2.
    for (int i=0;i<tableFilesEntry.length;i++)
    {
      FtpFileEntry fileInfo=tableFilesEntry[i];

      // l'entrée doit rester dans le répertoire local de destination
      if (!isInsideFolder(new File(localFullPathTo),
                          new File(FileUtils.addTrailingSeparator(localFullPathTo)+fileInfo.getName())))
      {
        continue;
      }// if

      if (fileInfo.isDirectory())
      {
        // ajoute le nom du dossier au chemin d'accès
        String localSubPath=FileUtils.addTrailingSeparator(localFullPathTo)+fileInfo.getName();

        try
        {
          FileUtils.createDirectory(localSubPath);
        } // try
        catch (FileCopyException e)
        {
          Logger.logError("FTP - Impossible de cr\u00e9\u00e9 le r\u00e9pertoire.",e);
        } // catch

        FtpFileEntry[] subFileTable=
          listFiles(fileInfo.getOwner(),3,null, null);

        int result=
          downloadFiles(subFileTable,localSubPath,
                        callback);

        if(result!=0)
        {
          return result;
        }// if
      }// if
      else
      {
        // recopie du fichier
        int result=
          downloadEntry(fileInfo,
                        FileUtils.addTrailingSeparator(localFullPathTo)+
                                                    fileInfo.getName(),
                                callback);

        if(result!=0)
        {
          return result;
        }// if
      }// else
    }// for

    return 0;
  }

  /**
   * indique si child se trouve à l'intérieur du répertoire folder
   */
  private static boolean isInsideFolder(File folder,File child) throws IOException
  {
    // Canonical paths resolve ".", ".." and symbolic links before the comparison. The separator
    // added to base keeps "/data/out" from accepting "/data/outside/x". A child equal to folder
    // itself returns false.
    String base=folder.getCanonicalPath();
    String path=child.getCanonicalPath();

    if (!base.endsWith(File.separator))
    {
      base+=File.separator;
    }// if

    return path.startsWith(base);
  }// isInsideFolder

  /**
   * méthode chargée d'envoyer tous les fichiers d'un dossier local
   */
  public final int uploadDirectoryContents(final File[] aFile,
                                      String remoteFullPath,WDCallback callback) throws IOException, FtpProtocolException
  {
    // Depth-first. Remote paths are the normalized parent plus "/" plus the local name. MKD
    // failures are ignored so that existing remote directories are reused. The first non-zero
    // result (1 cancelled, 2 unreadable file) stops the walk and is returned.
    int result;

    // parcourt la liste des fichiers et dossiers
    for (int i=0;i<aFile.length;i++)
    {
      File folder=aFile[i];

      if (folder.isDirectory())
      {
        // if the input file is a folder then create the new folder
        // on the remote host
        String remoteSubPath=
          normalizePath(remoteFullPath)+"/"+
               folder.getName();

        try
        {
          // création du répertoire distant
          makeDirectory(remoteSubPath);
        }
        catch (Exception e)
        {
        }

        // recurse on the folder
        result=
          uploadDirectoryContents(folder.listFiles(),
                                  remoteSubPath,callback);

        if(result!=0)
        {
          return result;
        }
      }// if
      else
      {
        // if here then upload the file to the remote host
        result=
          uploadSingleFile(folder,
                           normalizePath(remoteFullPath)+
                           "/"+folder.getName(),callback);

        if(result!=0)
        {
          return result;
        }
      }// else
    }// for

    return 0;
  }// uploadDirectoryContents

  /**
   * Calcule la totalité de la taille d'un répertoire, en prenant en compte
   * la taille de ses sous répertoires et son contenu
   */
  public final long computeDirectorySize(FtpFileEntry fileEntry) throws IOException, FtpProtocolException
  {
    // Each directory in the tree costs one LIST. The recursion relies on the owner that listFiles
    // sets to each entry's full remote path.
    Logger.assertTrue(fileEntry.isDirectory(),"Le fichier sp\u00e9cifi\u00e9 n'est pas un r\u00e9pertoire.");

    FtpFileEntry[] tableFilesEntry=null;
    int files=0;
    long totalSize=0;

    tableFilesEntry=
      listFiles(fileEntry.getOwner(),
                          3,
                          null,null);

    if (tableFilesEntry != null)
    {
      files=tableFilesEntry.length;
    }// if

    for (int i=0;i<files;i++)
    {
      // récupère l'enregistrement du fichier
      FtpFileEntry fileInfo=tableFilesEntry[i];

      if (fileInfo.isDirectory())
      {
        // recurse on the directory
        totalSize+=computeDirectorySize(fileInfo);
      }// if
      else
      {
        // ajoute la taille du fichier
        totalSize+=fileInfo.getSize();
      }// else
    }// for

    return totalSize;
  }// computeDirectorySize

  /**
   * Appelle un callback windev et retourne
   * le résultat sous forme de booléen
   * Le code de retour du callback dépend du nombre
   * d'arguments définis dans celui-ci
   */
  public final WDObjet invokeCallback(WDCallback callback,
                                 FtpFileEntry fileInfo,
                                 WDObjet callbackData)
  {
    // provide a list with aCallback parameters number
    WDObjet[] listData=new WDObjet[Math.min(callback.getNbParametres(),6)];

    if (listData.length>0)
    {
      // write user data into the callback stack
      for (int i=LEVEL_ONE;i<=listData.length;i++)
      {
        switch (i)
        {
          case LEVEL_ONE :
            listData[i-1]=WDCallback.fromString(fileInfo.getName());
            break;
          case LEVEL_TWO :
            listData[i-1]=WDCallback.fromLong(fileInfo.getSize());
            break;
          case LEVEL_THREE :
            listData[i-1]=WDCallback.fromString(fileInfo.getFlags());
            break;
          case LEVEL_FOUR :
            listData[i-1]=WDCallback.fromString(fileInfo.formatDatePart());
            break;
          case LEVEL_FIVE :
            listData[i-1]=WDCallback.fromString(fileInfo.formatTimePart());
            break;
          case LEVEL_FIVE+1 :
            if(callbackData!=null)
            {
              listData[i-1]=callbackData;
            }// if
            else
            {
              listData[i-1]=WDCallback.fromInt(0);
            }// else
            break;
        }// switch
      }// for
    }// if

    // invoke the callback
    WDObjet result=callback.execute(listData);

    // A callback that returns nothing counts as true, so the listing goes on.
    if (result==null || result instanceof WDVoid)
    {
      // if result turns null or no result is returned
      // then assume the operation is allowed to continue
      result=new WDBooleen(true);
    }// if

    // return the result of the callback
    return result;
  }// invokeCallback

  /**
   * Création d'un répertoire pathRemoteDir
   * correspond à la commande MKD
   */
  @Override
  public void makeDirectory(String pathRemoteDir) throws WDBaseException
  {
    int errorLevel=LEVEL_TWO;
    
    try
    {
      pathRemoteDir=normalizePath(pathRemoteDir);

      // Envoie de la commande de création de répertoire
      sendCommand(REPLY_COMPLETE,"MKD",pathRemoteDir);

      if (replyCode==2)
      {
        errorLevel=LEVEL_ONE;
      }
      else
      {
        errorLevel=LEVEL_ZERO_A;
      }
    }// try
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout error
      errorLevel=LEVEL_TWO;
    }// catch
    catch (IOException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch
    catch (FtpProtocolException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch


    if (errorLevel!=LEVEL_ONE)
    {
      // "Création du répertoire distant '0': l'erreur est survenu"
      String errorMsg= MessageBundles.getErrorMessage("FTP_ECHEC_CREATION_REPERTOIRE",pathRemoteDir);

      // create a comprehensive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel==LEVEL_ZERO_B ? false
                                                    : errorLevel==LEVEL_TWO_B));
      // only throw FTP exceptions
      throw new FtpException(errorMsg,0);
    }// if

  }// makeDirectory

  /**
   * On crée le message d'erreur de la fonction
   * flag indique un dépassement du délai d'attente.
   */
  public final String buildErrorMessage(String localError,String errorMessageDuServeur,boolean flag)
  {
    // The timeout note takes the place of the server reply rather than being added to it. The
    // reply is appended only when there was no timeout and the reply is not empty.
    if (flag)
      localError+=
        "\r\n"+MessageBundles.getErrorMessage("#FTP_DELAI_ATTENTE_DEPASSE");
    else if (errorMessageDuServeur != null &&
             !errorMessageDuServeur.equals(""))
    {
      localError+=
        "\r\n"+
        MessageBundles.getErrorMessage("#FTP_DERNIERE_REPONSE_SERVEUR",errorMessageDuServeur);
    }// else

    return localError;
  }// buildErrorMessage

  /**
   * retourne true si l'on est toujours connecté
   */
  @Override
  public boolean isConnected()
  {
    // Socket.isConnected stays true once a socket has connected, even after it is closed. This
    // check turns false only after close() here clears controlSocket, not when the server drops
    // the connection.
    return controlSocket != null && controlSocket.isConnected();
  }

  /**
   * On ouvre une connexion Data (socket) associée à une commande de transfert de données,
   * fichier est l'argument de la commande.
   * waitedReply correspond à l'index de la commande dont on vérifie la réponse
   */
  public final Socket openDataConnection(final int waitedReply,String command,String fichier) throws IOException,FtpProtocolException
  {
    Socket dataSocket=null;
    ServerSocket waitSocket=null;

    try
    {
      if(passiveMode)
      {
        // mode passif on ouvre une connexion sur la socket passive
        dataSocket=openPassiveSocket();

        // sans connexion de données, la commande de transfert n'est pas envoyée
        if(dataSocket==null)
        {
          throw new IOException(host);
        }// if
      }
      else
      {
        // mode non passif, le serveur doit ouvrir la connexion :
        // créé une socket serveur en écoute sur un port libre
        waitSocket=openPortSocket();

        // spécifie le temps d'attente du accept
        waitSocket.setSoTimeout(timeoutSeconds*1000);
      }

      // The order matters. In passive mode the client connects first and then sends the command.
      // In active mode PORT and the listening socket are set up first, then the command is sent,
      // and accept runs only afterwards, because the server connects back only once it has the
      // transfer command. The opening reply is read and checked against waitedReply before any
      // data moves.
      sendCommand(waitedReply,command,fichier);

      // A command refused with NO_REPLY, which skips the check, gets no connection from the
      // server, so accept is not tried.
      if(!passiveMode && replyCode>=1 && replyCode<=3)
      {
        // si l'on est pas en mode passif, le serveur vient de nous
        // rappeler donc on récupère la socket dédiée au transfert de données
        dataSocket=waitSocket.accept();
      }
    }
    finally
    {
      // The listening socket is closed on every path, including an accept that times out after
      // timeoutSeconds with SocketTimeoutException. The accepted data socket stays open and
      // belongs to the caller. The caller closes it and then reads the completion reply.
      if(waitSocket!=null)
      {
        // ferme la socket (on en a plus besoin)
        waitSocket.close();
        waitSocket=null;
      }// if
    }

    return dataSocket;
  }// openDataConnection

  /**
   * Renvoie la date (avec ou sans l'heure) du dernier fichier consulté
   */
  @Override
  public String getResponseLine(int index,boolean includeTimePart) throws FtpException
  {
    if(index!=0)
    {
      // Valeur de constante incorrecte
      WDErreurManager.declencherErreur(
        MessageBundles.getErrorMessage("#VALEUR_CONSTANTE_INVALIDE",String.valueOf(index)));
    }// if

    // si aucune information de fichier n'a été récupérée
    // on retourne une date nulle
    if(currentFile==null)
    {
      return (includeTimePart ? "0000000000000000" : "00000000");
    }// if
    else
    {
      return (includeTimePart ? currentFile.formatFullDate()
                              : currentFile.formatDatePart());
    }// else
  }// getResponseLine

  /**
   * libère l'objet
   */
  @Override
  public void release()
  {
    // Only references are dropped; nothing is closed here. The control socket is closed by
    // close().
    host=null;
    controlSocket=null;
    controlWriter=null;
    controlReader=null;
    replyText=null;
    systemType=null;
    
    if(listParser!=null)
    {
      // libère le parser
      listParser.release();
      
      listParser=null;
    }// if
    
  }// release

  /**
   * Retourne l'heure de dernière modification d'un fichier distant
   */
  @Override
  public String readFileSection(String fullPath,int index) throws WDBaseException
  {
    if(index!=0)
    {
      // Valeur de constante incorrecte
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#VALEUR_CONSTANTE_INVALIDE",String.valueOf(index)));
    }// if

    String result="";

    int errorLevel=LEVEL_ONE_B;

    try
    {
      FtpFileEntry fileInfo=getFileEntry(fullPath);

      if(fileInfo!=null)
      {
        // mémorise les informations courantes
        currentFile=fileInfo;
        result=fileInfo.formatTimePart();
      }// if
      else
      {
        result="";
      }// else
    }// try
    catch(SocketTimeoutException e)
    {
      // if here then there was a socket timeout error
      errorLevel=LEVEL_TWO_B;
    }// catch
    catch(IOException e)
    {
    }// catch
    catch(FtpProtocolException e)
    {
      result="";
    }// catch

    if(result.equals(""))
    {
      // "Récupération des informations du fichier ou du répertoire: 0"
      String errorMsg=MessageBundles.getErrorMessage("#ERR_FTP_ECHEC_RECUP_INFO",fullPath);

      // create a comprehnsive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_B ? false
                                                      : errorLevel==LEVEL_TWO_B));

      // only throw FTP exceptions
      throw new FtpException(errorMsg,0);
    }// if

    return result;
  }// readFileSection

  /**
   * Supprime un répertoire distant et son contenu (commande RMD).
   *
   * @param fullPath
   *        the name of the remote directory
   */
  @Override
  public void removeDirectory(String fullPath) throws FtpException
  {
    int errorLevel=LEVEL_TWO;

    try
    {
      // récupére la liste des fichiers ds le dossier
      FtpFileEntry[] tableFileEntries=listFiles(fullPath,3,null,null);

      // The contents are removed first, depth-first, so that RMD is sent only for a directory that
      // has been emptied. Files go through deleteFile (DELE), and each entry's owner supplies its
      // full path.
      if(tableFileEntries!=null && tableFileEntries.length>0)
      {
        // parcourt la liste des fichiers
        for(FtpFileEntry fileEntry:tableFileEntries)
        {
          // récupére le nom de l'entrée
          String entryName=fileEntry.getName();

          if(!entryName.equals(".") && !entryName.equals(".."))
          {
				if(fileEntry.isDirectory())
				{
					// si c'est un dossier on se rappelle
					removeDirectory(fileEntry.getOwner());
				}
				else
				{
					// sinon on supprime le fichier avec la commande DELE
					deleteFile(fileEntry.getOwner());
				}

          }// if

        }// for
      }// if

      // maintenant les commandes sont envoyées pour supprimer le répertoire
      sendCommand(REPLY_ERROR,"RMD",
                  normalizePath(fullPath));

      if(replyCode == 2)
      {
        errorLevel=LEVEL_ONE;
      }
      else
      {
        errorLevel=LEVEL_ZERO_A;
      }

    }
    catch(SocketTimeoutException e)
    {
      // if here then there was a socket timeout error
      errorLevel=LEVEL_TWO;
    }// catch
    catch(IOException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch
    catch(FtpProtocolException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch

    if(errorLevel!=LEVEL_ONE)
    {
		// "Suppression du répertoire distant '0' : l'erreur est survenu"
		String errorMsg=MessageBundles.getErrorMessage("#FTP_ECHEC_SUPPRESSION_REPERTOIRE",fullPath);

      // create a comprehensive error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel==LEVEL_ZERO_B ? false
                                                    : errorLevel==LEVEL_TWO_B));

      throw new FtpException(errorMsg,0);
    }// if
  }// removeDirectory

  /**
   * Cette méthode permet d'envoyer une commande
   * CMD xxxx
   */
  @Override
  public void uploadStream(String command,WDObjet buffer) throws FtpException
  {
    int errorLevel=LEVEL_TWO;
    
    try
    {
      String args=null;
      // Only a control command is sent; no data connection is opened. "SITE CHMOD 644 f" is split
      // into "SITE" and "CHMOD 644 f". A trailing space with nothing after it gives a null
      // argument, so the bare verb is sent.
      int index=command.indexOf(" ");
      
      // récupére la commande et les éventuels arguments
      if(index!=-1)
      {
        index++;
        if(index<command.length())
        {
          args=command.substring(index,command.length());
        }
        
        command=command.substring(0,index-1);
      }
      
      // envoie de la commande
      sendCommand(NO_REPLY, command, args);
      
      // A first digit from 1 to 3 counts as success, and buffer receives the full reply text.
      if(replyCode>=1 && replyCode<=3)
      {
        errorLevel=LEVEL_ONE;
      }
      else
      {
        errorLevel=LEVEL_ZERO_A;
      }
    }// try
    catch(SocketTimeoutException e)
    {
      errorLevel=LEVEL_TWO;
    }// catch
    catch(IOException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch
    catch(FtpProtocolException e)
    {
      errorLevel=LEVEL_ZERO_A;
    }// catch

    if(errorLevel!=LEVEL_ONE)
    {
		String errorMsg=MessageBundles.getErrorMessage("#FTP_ECHEC_COMMANDE");

      // create a comprehnsive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_TWO));
			throw new FtpException(errorMsg,0);
		}

    buffer.setValeur(getReplyText());       
  }// uploadStream

  /**
   * Suppression d'un fichier distant (commande DELE)
   */
  @Override
  public void deleteFile(String fullPath) throws FtpException
  {
    int errorLevel=LEVEL_TWO_B;

    try
    {
      fullPath=normalizePath(fullPath);

      sendCommand(7,"DELE",fullPath);

      if (replyCode==2)
      {
        errorLevel=LEVEL_ONE_B;
      }
      else
      {
        errorLevel=LEVEL_ZERO_B;
      }
    }// try
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout error
      errorLevel=LEVEL_TWO_B;
    }// catch
    catch (IOException e)
    {
      errorLevel=LEVEL_ZERO_B;
    }// catch
    catch (FtpProtocolException e)
    {
      errorLevel=LEVEL_ZERO_B;
    }// catch

    if (errorLevel!=LEVEL_ONE_B)
    {
      String errorMsg=MessageBundles.getErrorMessage("#FTP_ECHEC_SUPPRESSION_FICHIER",fullPath);

      // create a comprehensive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          errorLevel==LEVEL_TWO_B);

      throw new FtpException(errorMsg,0);
    }// if
  }// deleteFile

  /**
   * prepare le transfert : met a jour un type de transfert
   */
  public final void prepareTransfer(final int transfertMode,final long totalSize) throws IOException, FtpProtocolException
  {
    // reset variables
    bytesTransferred = 0;
    // The counters are reset once per top-level transfer. In a directory transfer bytesTransferred
    // keeps growing across files, so progress is measured against the total of the whole tree.
    totalBytes = totalSize;

    // update transfer mode
    setTransferType(transfertMode);

  }// prepareTransfer

  /**
   * connexion au serveur
   */
  public void connect(String host,String user,
                      String password,int port) throws FtpException
  {
    int errorLevel=LEVEL_TWO_B;
    String chemin=null;
    
    try
    {
      // retire un éventuel préfixe ftp://
      if (host.toLowerCase(Locale.FRENCH).startsWith("ftp://"))
      {
        host=host.substring(6);
      }// if

      // récupére un éventuel chemin de connexion après l'host
      int index=host.indexOf('/');
      
      if(index>0)
      {
        chemin=host.substring(index+1);
        host=host.substring(0,index);
      }// if

      this.host=host;
      
      // An empty or null user becomes "anonymous"; the password is sent as given.
      if(user==null || user.equals(""))
      {
        // si le user est vide,
        // on considère que le user est anonymous
        user="anonymous";
      }// if
      
      // ouvre une socket
      controlSocket=openDataSocket(host,port);
      
      // A null controlSocket means the connection failed or was not made in time. Either way it is
      // reported as a plain failure, without the timeout note.
      if(controlSocket!=null)
      {
        // attribue un timeout en millisecondes
        controlSocket.setSoTimeout(timeoutSeconds*1000);
        
        // ouvre un canal de réception des réponses
        controlReader=new BufferedReader(new InputStreamReader(controlSocket.getInputStream()));
        
        // prépare un canal d'écriture des commandes
        controlWriter=new PrintWriter(new OutputStreamWriter(controlSocket.getOutputStream()),true);
        
        // lit le message d'accueil du serveur
        readReply(2);
        
        // envoie le user et le password
        login(user,password);
        
        // The greeting has already been checked against row 2 (2xx only) and the login has
        // succeeded before the directory change is tried.
        if(!StringUtils.isNullOrEmpty(chemin))
        {
          setTransferMode(chemin);
        }
        
        errorLevel=LEVEL_ONE_B;
      }
      else
      {
        errorLevel=LEVEL_ZERO_B;
      }

    }
    catch(SocketTimeoutException e)
    {
      errorLevel=LEVEL_TWO_B;
    }// catch
    catch(IOException e)
    {
      errorLevel=LEVEL_ZERO_B;
    }// catch
    catch(FtpProtocolException e)
    {
      errorLevel=LEVEL_ZERO_B;
    }// catch

    if(errorLevel!=LEVEL_ONE_B)
    {
      // échec de la connexion
      String errorMsg=MessageBundles.getErrorMessage("#FTP_ECHEC_CONNEXION",host,String.valueOf(port),user);

      // create a comprehnsive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_B ? false
                                                      : errorLevel==LEVEL_TWO_B));

      // only throw FTP exceptions
      throw new FtpException(errorMsg,0);
    }// if

  }// connect

  /**
   * Recopie le fichier local dans la socket de données
   * retourne false si le transfert a été annulé par le callback
   */
  public final boolean uploadFileStream(FileInputStream dataStreamIn,
                               Socket dataSocket,
                               WDCallback callback) throws IOException, FtpProtocolException
  {
    boolean userCancelFlag=false;

    BufferedInputStream input=null;
    BufferedOutputStream output=null;

    try
    {
      // crée des streams utilisables: plus rapide
      input=new BufferedInputStream(dataStreamIn);

      output=
        new BufferedOutputStream(
          new DataOutputStream(dataSocket.getOutputStream()));

      byte[] scratchArray=new byte[BUFFER_SIZE];

      // number of bytes that we just transfered
      int readCount=0;

      // number of matching end of line bytes in case of ASCII mode
      int matches=0;
      
	  // place holder pour les éventuels c_return
	  byte[] held=null;
	  
	  // ASCII upload (transferType 1). Each occurrence of the local LINE_SEPARATOR is sent as CR
	  // LF, and every other byte is copied one at a time. With "\n" as separator, "a\nb" goes out
	  // as "a\r\nb". A separator cut off by the end of a block is sent as it is, and the next
	  // block is matched from its start. bytesTransferred counts bytes read from the local file, so in
	  // ASCII mode it can be smaller than what the server receives. The read in the loop condition
	  // runs before userCancelFlag is tested, so after a cancel one more block is read and not
	  // sent.
	  while ((readCount=input.read(scratchArray))>0 && !userCancelFlag)
      {
		  
		  if(this.transferType == 1)
		  {
			  // parcours scratchArray à la recherche d'un retour ligne
			  for(int i=0;i<readCount;i++)
			  {  
				  int k=0;
				  
				  while(true)
				  {
					  int pos;

					  if(matches < LINE_SEPARATOR.length && (pos=i+matches) < readCount)
					  {
						  if(scratchArray[pos]==LINE_SEPARATOR[matches])
						  {
							  // on compte les correspondances du séparateur
							  k++;
							  matches++;
							  continue;
						  }

						  if(held!=null)
						  {
							  // seules les correspondance sont à recopier en propre
							  // les autres on déjà été recopiés
							  output.write(held);
							  held=null;
						  }
						  
						  output.write(scratchArray[i]);
					  }
					  else
					  {
						  if(matches!=LINE_SEPARATOR.length)
						  {
							  // fin du buffer au milieu d'un séparateur :
							  // on réserve les correspondances
							  held=new byte[k];
							  
							  for(int j=0;j<k;j++)
							  {
								  held[j]=scratchArray[i+j];
							  }
							  
							  break;
						  }

						  // on a trouvé une egalité complète de la LINE_SEPARATOR
						  output.write(CARRIAGE_RETURN);
						  output.write(LINE_FEED);
						  
						  // recale les compteurs pour ne pas traiter les octets recopiés sans 
						  // "l'excuse" du LINE_SEPARATOR
						  k--;
						  i+=k;
						  
						  held=null;
					  }

					  matches=0;
					  break;
				  }
			  
			  }// for
		  }
		  else
		  {
			  output.write(scratchArray,0,readCount);
		  }
		  
		  // vide la réserve?
		  if(held!=null)
		  {
			  output.write(held);
			  held=null;
			  matches=0;
		  }

          // register progress in bytes
          bytesTransferred+=readCount;

          // envoie un message de signalisation de la progression

          if (callback != null)
          {
            int listParamCount=callback.getNbParametres();

            // indique qu'il faut retourner la progression
            // donc deux paramètres
            listParamCount=Math.min(listParamCount,2);

            WDObjet[] listData=new WDObjet[listParamCount];

            switch (listParamCount)
            {
              // With two callback arguments: totalBytes, then bytesTransferred, which keeps
              // growing across all files of a directory transfer. With one argument: totalBytes
              // only.
              case 2 :

                // renseigne la taille totale puis le nombre d'octets transférés
                listData[0]=WDCallback.fromLong(totalBytes);

                // renseigne le transfert en cours
                listData[1]=WDCallback.fromLong(bytesTransferred);

              break;
              case 1 :

                // renseigne le nombre d'octets à transférer
                listData[0]=WDCallback.fromLong(totalBytes);

                break;
            }// switch

            // execute the callback
            WDObjet result=callback.execute(listData);

            // A null result leaves the transfer running; only a result whose getBoolean() is false
            // cancels it.
            if (result != null)
            {
              // if the callback returned false then the user
              // wants to cancel the current operation
              userCancelFlag=!result.getBoolean();
            }// if

          }// if
        }// while
    }// try
    finally
    {
      // close streams
      if (input != null)
      {
        input.close();
      }// if

      // Flush first so the buffered tail reaches the socket. Closing the socket's output stream
      // also closes the socket, and that is what tells the server the data has ended.
      // input.close() also closes the FileInputStream that was passed in.
      if (output != null)
      {
        output.flush();
        output.close();
      }// if
    }// finally

    return !userCancelFlag;

  }// uploadFileStream

  /**
   * Recopie le flux de la socket de données dans FileOutputStream
   * retourne false si le transfert a été annulé par le callback
   */
  public final boolean downloadStream(FileOutputStream dataStreamIn,
                                 Socket dataSocket,
                                 FtpFileEntry fileInfo,
                                 WDCallback callback) throws IOException
  {
    boolean userCancelFlag=false;

    // The FileOutputStream passed in is wrapped here and closed in finally on every path, so the
    // caller must not reuse it.
    BufferedOutputStream output=new BufferedOutputStream(dataStreamIn);

    BufferedInputStream input=null;

    try
    {
      input=
        new BufferedInputStream(new DataInputStream(dataSocket
          .getInputStream()));

      byte[] scratchArray=new byte[BUFFER_SIZE];

      // number of bytes that we just transfered
      int readCount=-1;

      // nombre de bytes lus depuis le socket
      int readStreamCount=-1;

      // nécessaire à l'analyse des line_feed
      boolean isLastByteCR=false;
      boolean isLastByteLF=false;

      // Each outer pass fills scratchArray up to BUFFER_SIZE (64000 bytes) or to the end of the
      // stream before converting and reporting. The callback therefore runs about once per 64000
      // bytes, not once per network read. After the inner loop, readCount is -1 exactly when the
      // stream has ended, and the progress report below relies on that.
      while ((readCount=input.read(scratchArray,0,
                                   BUFFER_SIZE))>=0 && !userCancelFlag)
      {
        // par défaut readCount contient
        // le nombre d'octets transférés
        readStreamCount=readCount;

        // remplit le buffer tant que la fin du flux
        // n'est pas atteinte
        while (readCount>=0 && readStreamCount<BUFFER_SIZE)
        {
          readCount=
            input.read(scratchArray,readStreamCount,
                       (BUFFER_SIZE-readStreamCount));

          // mise à jour de la lecture du stream
          readStreamCount+=Math.max(0,readCount);
        }// while

        // register progress in bytes
        bytesTransferred+=readStreamCount;

        // ASCII download. A CR is never written as soon as it is seen; the next byte decides. CR
        // LF becomes LINE_SEPARATOR. A CR followed by anything other than LF is written as a lone
        // CR when that next byte arrives, and a LF without a CR before it is copied as it is.
        // isLastByteCR carries over between blocks, so a CR LF split across two reads is still
        // converted. bytesTransferred above counts bytes received, before this conversion.
        if (transferType==1)
        {

          // traitement des sauts de lignes si l'on est dans le cas d'un fichier ASCII
          for (int i=0;i<readStreamCount;i++)
          {
            // un CR suivi d'un LF est remplacé par le séparateur de ligne local,
            // un CR ou un LF isolé est recopié
            isLastByteLF=scratchArray[i]==LINE_FEED;
            if (isLastByteCR)
            {
              if (isLastByteLF)
              {
                // CR+LF remplacé par le séparateur de ligne local
                output.write(LINE_SEPARATOR,0,LINE_SEPARATOR.length);
              }// if
              else
              {
                // recopie bli bli
                output.write(CARRIAGE_RETURN);
              }// else
            }// if
            else if (isLastByteLF)
            {
              // un LF isolé est recopié
              output.write(LINE_FEED);
            }// else if

            // mise à jour de isLastByteCR
            // si l'on a trouvé un CR on ne le recopie pas
            isLastByteCR=scratchArray[i]==CARRIAGE_RETURN;

            if (!isLastByteCR && !isLastByteLF)
            {
              output.write(scratchArray[i]);
            }// if
          }// for

        }// if
        else
        {
          // recopie bli bli bli en mode binaire
          output.write(scratchArray,0,readStreamCount);
        }// else

        // envoie un message de signalisation de la progression

        if (callback != null)
        {
          int listParamCount=callback.getNbParametres();

          // indique qu'il faut retourner la progression
          // donc deux paramètres
          listParamCount=Math.min(listParamCount,2);

          WDObjet[] listData=new WDObjet[listParamCount];
          
          switch (listParamCount)
          {
            // With two arguments the callback gets totalBytes and then the running count. Once the
            // stream has ended (readCount < 0), the running count is reported as totalBytes, so
            // the last call shows completion even if the counts differ.
            case 2 :

              // renseigne la taille totale puis le nombre d'octets transférés
              listData[0]=WDCallback.fromLong(totalBytes);

              // renseigne le transfert en cours
              if (readCount<0)
              {
                // reste bloqué à la taille du fichier
                // si on peut pas récupérer daventage de données
                // sur le socket
                listData[1]=WDCallback.fromLong(totalBytes);
              }// if
              else
              {
                // renseigne le nombre d'octets jusqu'à présent
						// transférés
								listData[1]=
									WDCallback.fromLong(bytesTransferred);
              }// else

              break;
            case 1 :

              // renseigne le nombre d'octets à transférer
              listData[0]=WDCallback.fromLong(totalBytes);

              break;
          }// switch

          // execute the callback
          WDObjet result=callback.execute(listData);

          if (result != null || result instanceof WDVoid)
          {
            // if the callback returned false then the user
            // wants to cancel the current operation
            userCancelFlag=!result.getBoolean();
          }// if

        }// if
      }// while

      // A CR that was the very last byte of the stream is still pending at this point; without
      // this write it would be lost.
      if (this.transferType==1 &&
          isLastByteCR)
      {
        // si besoin recopie le CR final
        output.write(CARRIAGE_RETURN);
      }// if
    }// try
    finally
    {
      // close streams

      if (input != null)
      {
        input.close();
      }// if

      output.flush();
      output.close();
    }// finally

    return !userCancelFlag;
  }// downloadStream

  /**
   * change le répertoire courant
   * path est le nouveau repertoire courant
   */
  @Override
  public void setTransferMode(String path) throws FtpException
  {
    int errorLevel=LEVEL_TWO_B;

    try
    {
      // An empty path is a failure and nothing is sent.
      if(!path.equals(""))
      {
        path=normalizePath(path);
        
        if(path.equals(""))
        {
          // if the new directory has path/ or path\ then
          // "change directory" (CWD) with "", which yields an
          // error. to avoid this we simply give "/" as
                  // new path
                  path="/";
        }// if
        
        sendCommand(6, "CWD", path);
        
        if(replyCode==2)
        {
          errorLevel=LEVEL_ONE_B;
        }
        else
        {
          errorLevel=LEVEL_ZERO_B;
        }
         
      }
      else
      {
        errorLevel=LEVEL_ZERO_B;
      }
    }
    catch (SocketTimeoutException e)
    {
      // if here then there was a socket timeout
      errorLevel=LEVEL_TWO_B;
    }
    catch (IOException e)
    {
      errorLevel=LEVEL_ZERO_B;
    }
    catch (FtpProtocolException e)
    {
      errorLevel=LEVEL_ZERO_B;
    }

    if(errorLevel!=LEVEL_ONE_B)
    {
      // modification du répertoire courant "FTP_ECHEC_MODIFICATION_REP_COURANT"
      String errorMsg= MessageBundles.getErrorMessage("#FTP_ECHEC_MODIFICATION_REP_COURANT",path);

      // create a comprehensive local error
      errorMsg=
        buildErrorMessage(errorMsg,getReplyText(),
                          (errorLevel == LEVEL_ZERO_B ? false
                                                      : errorLevel==LEVEL_TWO_B));
      // only throw ftp exceptions
      throw new FtpException(errorMsg,0);
    }// if
  }// setTransferMode
  
  
  /**
   * télécharge un fichier distant vers le fichier local localFileTo
   * retourne 0 si ok, 1 si annulé, 2 si le fichier local ne peut pas être créé
   * (si le transfert a échoué, le fichier local est supprimé et l'exception remonte)
   */
  public final int downloadEntry(FtpFileEntry fileEntry,
                            String localFileTo,
                               WDCallback callback) throws IOException, FtpProtocolException
  {
    // traite le cas ou le dossier cible est un chemin d'acces
    File localFileIn=new File(localFileTo);

    Socket dataSocket=null;

    boolean completed;

    try
    {
      // construction d'un stream local vers le fichier à recopier
      FileOutputStream fileOutputStream;

      try
      {
        // Any local problem here (a read-only file, a name leaving the target directory, a file
        // that cannot be created) returns 2 before any command is sent.
        if (localFileIn.exists() && !localFileIn.canWrite())
        {
          // "Le fichier {0} est en lecture seule."
          throw new IOException("Le fichier " +
                                localFileTo +
                                " est en lecture seule.");
        }// if

        // si c'est un répertoire, on crée un nouveau fichier du bon nom dans le répertoire
        if (localFileIn.isDirectory())
        {
          // When localFileTo is a directory, the file is created inside it under the remote name.
          // isInsideFolder keeps a name such as "../x" from leading outside it.
          File localFolder=localFileIn;

          localFileIn=
            new File(localFileIn,fileEntry.getName());

          if (!isInsideFolder(localFolder,localFileIn))
          {
            throw new IOException(localFileIn.getPath());
          }// if
        }// if

        fileOutputStream=new FileOutputStream(localFileIn);
      }// try
      catch (IOException e)
      {
        // on ne peut pas ouvrir le fichier
        return 2;
      }// catch

      // currentFile is set once the transfer starts, so the getCurrentFile* methods describe the
      // file being downloaded.
      try
      {
        // ouvre une connexion sur le canal de données
        dataSocket=
          openDataConnection(15,"RETR",
                             fileEntry.getOwner());

        // mémorise le fichier courant
        currentFile=fileEntry;

        completed=downloadStream(fileOutputStream,dataSocket,fileEntry,callback);
      }// try
      catch (Throwable e)
      {
        // If something fails after the data connection is open, the pending reply is read before
        // rethrowing, so that the control channel stays in step.
        if (dataSocket != null)
        {
          readReply(15);
        }// if

        throw e;
      }// catch

      // on lit la réponse signifiant que le transfert
      // s'est terminé
      readReply(15);
    }// try
    catch (Exception e)
    {
      // si le transfert s'est mal déroulé, on supprime
      // le fichier local afin d'éviter un fichier tronqué
      localFileIn.delete();

      if (dataSocket != null)
      {
        dataSocket.close();
      }// if

      // The partial local file is deleted and the failure is passed on to the caller.
      throw e;
    }// catch
    catch (Error e)
    {
      // Errors close the data socket and propagate without deleting the local file.
      if (dataSocket != null)
      {
        dataSocket.close();
      }// if

      throw e;
    }// catch

    // A cancelled transfer returns 1 and leaves the partly written local file in place; only
    // failures delete it.
    dataSocket.close();

    // 1 : le transfert a été annulé
    return completed ? 0 : 1;

  }// downloadEntry
}// SocketFtpClient
