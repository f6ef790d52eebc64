/*
 * Exposes email operations as static methods, almost all forwarding to WDJNIHelper with the
 * operation's id. Each method picks the helper overload from what it was given: a typed IMAP, POP3
 * or SMTP session object passes its handle, any other session value is passed by its string, and a
 * null email or a non-positive index drops that argument. sendEmailIntent instead builds an
 * Android intent, either from positional strings or from the recipients, subject, message and
 * attachments held in WDVariableEmail, and hands it to ActivityIntents. No fields change, so the
 * methods share no state and need no call order.
 */
package email;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import filecopy.FileUtils;

import app.error2.ErrorCodeException;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.utils.WDAppUtils;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.email.WDEmailAttache;
import fr.pcsoft.wdjava.email.WDEmailSessionIMAP;
import fr.pcsoft.wdjava.email.WDEmailSessionPOP3;
import fr.pcsoft.wdjava.email.WDEmailSessionSMTP;
import fr.pcsoft.wdjava.email.WDVariableEmail;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;

import element.ElementBase;

import app.activity.ActivityIntents;
import app.config.Tag;
import app.message.MessageBundles;
import logging.Logger;
import progress.ProgressControl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so the class is never instantiated for its behaviour; callers pass every
 * session, email or name on each call.
 */
public class EmailApi {
	/**
	 * Ranks 1 to 4 are mapped by setEmailPriority and setEmailHeader to four operation ids; any
	 * other rank is logged and treated as rank one.
	 */
	static public final int													RANK_FIRST						= 1;
	static public final int													RANK_SECOND						= 2;
	static public final int													RANK_THIRD						= 3;
	static public final int													RANK_FOURTH						= 4;

	static public final String												MIME_RFC2822					= "message/rfc2822";

	/**
	 * This string has the same value as Intent.ACTION_SEND_MULTIPLE and is tried only when more
	 * than one attachment is set.
	 */
	public static final String ACTION_SEND_MULTIPLE = "android.intent.action.SEND_MULTIPLE";

/**
 * A null email selects the overload that takes no handle, so the same id is reached with or
 * without an email object.
 */
public static final boolean isEmailValid( WDEmail _h_email ) throws WDJNIException
{
	if ( _h_email != null ) {
		return  WDJNIHelper.Z2(10,314,_h_email.handle) ;
	}
	return  WDJNIHelper.L2(10,314) ;
}
/**
 * Null email passes only the index; otherwise the email handle goes before the index.
 */
public static final boolean hasEmailAttachment( WDEmail _h_email , int desiredfileattachmentfileindex ) throws WDJNIException
{
	if ( _h_email == null ) {
		return  WDJNIHelper.P2(10,313,desiredfileattachmentfileindex);
	}
	return  WDJNIHelper.a3(10,313,_h_email.handle,desiredfileattachmentfileindex);
}
/**
 * The session is dereferenced at once, so a null session throws NullPointerException.
 */
public static final boolean isImapConnected( WDEmailSessionIMAP sessionname ) throws WDJNIException
{
	return  WDJNIHelper.Z2(10,425,sessionname.handle);
}

	/**
	 * With arguments, builds a mailto SENDTO intent from positional strings; with none, builds it
	 * from WDVariableEmail, adding attachments and read grants, and throws ErrorCodeException when
	 * no mail app can take a SENDTO intent.
	 */
	static final public void sendEmailIntent(String... pParams) throws ErrorCodeException
	{
		boolean b_mutipleFilesSupported = false;
		Intent intent = new Intent();
		// A mailto: data Uri makes ACTION_SENDTO resolve to mail apps.
		intent.setData( Uri.parse("mailto:") );
		
		int res = 0;
		if ( pParams != null && pParams.length > 0 ) {
			intent.setAction(Intent.ACTION_SENDTO);
			String s = null;
			// res starts at 0, so the default branch runs and res then walks through the
			// positions, each step guarded by the array length.
			switch ( res ) {
				default:
					// Destinataire
					s = pParams[res];
					intent.putExtra( Intent.EXTRA_EMAIL, new String[] { s==null ? "" : s } );
					res++;
	
					// Object
					if ( res < pParams.length ) {
						// Object
						s = pParams[res];
						if ( s == null ) {
							s = "";
						}
						// An empty or null subject adds no extra, leaving the mail app's subject
						// blank.
						if ( !s.equals("") ) {
							intent.putExtra( Intent.EXTRA_SUBJECT, s );
						}
						res++;
					}
	
					// Body
					if ( res < pParams.length ) {
						// Message
						s = pParams[res];
						if ( s == null ) {
							s = "";
						}
						if ( !s.equals("") ) {
							intent.putExtra( Intent.EXTRA_TEXT, s );
						}
					}
					break;
			}
			
		}
		else {
			// This branch reads the recipient lists, subject, message and attachments held in
			// WDVariableEmail.
			int i = 0;
			String[] tabdestinataire = null;
			// Only two or more attachments try the multiple-send action; one attachment stays on
			// the mailto path.
			if ( WDVariableEmail.getNbAttache().getInt() > 1 ) {
				// vérification de l'envoi multi-fichier
				intent.setAction(ACTION_SEND_MULTIPLE);
				// setType clears the mailto data set earlier, so this intent is a typed multi-send
				// rather than a mailto intent.
				intent.setType("text/plain");
				// resolveActivity returns null when no installed activity matches, which leaves
				// the flag false.
				if ( intent.resolveActivity( AppContextHolder.instance.context.getPackageManager()) != null ) {
					b_mutipleFilesSupported = true;
				}
			}
			// setData must be called again because setType removed the data; setData in turn
			// clears the text/plain type, giving a pure mailto SENDTO intent.
			if ( !b_mutipleFilesSupported ) {
				intent.setAction(Intent.ACTION_SENDTO );
				intent.setData( Uri.parse("mailto:") );
				// The intent is checked before any extras are added, so with no mail app the
				// method throws and nothing is started.
				if ( intent.resolveActivity( AppContextHolder.instance.context.getPackageManager()) == null ) {
					throw new ErrorCodeException( MessageBundles.getErrorMessage("#NO_APPLICATION_EMAIL") );
				}
			}
			// The lists are 1-based while the extra arrays are 0-based, hence the n - 1 index.
			i = WDVariableEmail.getNbDestinataire().getInt();
			if ( i > 0 ) {
				tabdestinataire = new String[i];
				for (int n = 1; n <= i; n++) {
					tabdestinataire[n - 1] = WDVariableEmail.getDestinataire().get(n).getString();
				}
				intent.putExtra(Intent.EXTRA_EMAIL, tabdestinataire);
				tabdestinataire = null;
			}
			i = WDVariableEmail.getNbCc().getInt();
			if ( i > 0 ) {
				tabdestinataire = new String[i];
				for (int n = 1; n <= i; n++) {
					tabdestinataire[n - 1] = WDVariableEmail.getCc().get(n).getString();
				}
				intent.putExtra(Intent.EXTRA_CC, tabdestinataire);
				tabdestinataire = null;
			}
			// Cci and Bcc addresses are merged into one EXTRA_BCC array. With 2 Cci and 1 Bcc the
			// array has length 3; Cci fill slots 0 and 1, and the Bcc at n = 1 goes to slot 1 + 2
			// - 1 = 2.
			i = WDVariableEmail.getNbCci().getInt() + WDVariableEmail.getNbBcc().getInt();
			if ( i > 0 ) {
				tabdestinataire = new String[i];
				int nbCci = WDVariableEmail.getNbCci().getInt();
				for (int n = 1; n <= nbCci ; n++) {
					tabdestinataire[n-1] = WDVariableEmail.getCci().get(n).getString();
				}
				int nbBcc = WDVariableEmail.getNbBcc().getInt();
				for (int n = 1; n <= nbBcc ; n++) {
					tabdestinataire[n + nbCci - 1] = WDVariableEmail.getBcc().get(n).getString();
				}
				intent.putExtra(Intent.EXTRA_BCC, tabdestinataire);
				tabdestinataire = null;
			}
	
			// Empty subject or message strings add no extra.
			String s = WDVariableEmail.getSujet().getString();
			if ( !s.equals("") ) {
				intent.putExtra( Intent.EXTRA_SUBJECT, s );
			}
			s = WDVariableEmail.getMessage().getString();
			if ( !s.equals("") ) {
				intent.putExtra( Intent.EXTRA_TEXT, s );
			}
			// Gestion des pièces jointes
			ArrayList<Uri> listURI = new ArrayList<Uri>();
			// Every attachment whose path is non-empty and whose file exists is added; missing
			// files are skipped without error.
			if ( b_mutipleFilesSupported ) {
				int nCount = WDVariableEmail.getNbAttache().getInt();
				for ( i=1 ; i <= nCount ; i++ ) {
					// Nom du fichier à joindre
					String attaFile = WDVariableEmail.getAttache().get(i).getString();
					if (!attaFile.equals("")) {
						File f = FileUtils.getFile(attaFile);
						if (f.exists()) {
							Uri u = WDAppUtils.getFileUri(f);
							listURI.add(u);
						}
					}
				}
	
				// EXTRA_STREAM is set as a list only when at least one file survived the checks.
				if ( listURI.size() > 0 ) {
					intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listURI);
				}
			}
			else if ( WDVariableEmail.getNbAttache().getInt() > 0 ) {
				// Nom du fichier à joindre
				String attaFile = WDVariableEmail.getAttache().get(1).getString();
				if ( !attaFile.equals("") ) {
					File f = FileUtils.getFile(attaFile);
					if ( f.exists() ) {
						Uri u = WDAppUtils.getFileUri(f);
						// The Uri is also kept in listURI so the grant step below covers it.
						intent.putExtra( Intent.EXTRA_STREAM, u );		        	
						listURI.add(u);
					}
				}
			}
	
			// FLAG_GRANT_READ_URI_PERMISSION covers the activity that receives the intent; the
			// loop below grants each candidate app explicitly as well.
			if ( !listURI.isEmpty() ) {
				intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
				Context context = AppContextHolder.instance.context;
				List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
				// Autorise chaque application cible à lire les pièces jointes
				for (int n=0,c=resInfoList.size();n<c;n++) {
					String packageName = resInfoList.get(n).activityInfo.packageName;
					for (int nbChild=0,nbChildC=listURI.size(); nbChild<nbChildC; nbChild++ ) {
						context.grantUriPermission(packageName, listURI.get(nbChild), Intent.FLAG_GRANT_READ_URI_PERMISSION);
					}
				}
			}
		}
		// The positional branch reaches this call with no resolve check and no attachments.
		ActivityIntents.startIntent(intent,null);
	}

/**
 * The session may be an IMAP or POP3 object or, failing both, a value passed by its string. The
 * message may be a WDEmail, passed by handle, or any other value read as an index through getInt;
 * a null message passes only the session.
 */
public static final boolean moveEmail( WDObjet pSession , WDObjet pMessage ) throws WDJNIException
{
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	if ( param1 == null ) {
		param1 = pSession.checkType(WDEmailSessionPOP3.class);
	}

	boolean date_param1 = false;
	if ( param1 != null ) {
		if ( pMessage != null ) {

			ElementBase param2 = pMessage.checkType(WDEmail.class);
			if ( param2 != null ) {
				date_param1=WDJNIHelper.e3(10,27,param1.handle,param2.handle);
			}
			else {
				date_param1=WDJNIHelper.a3(10,27,param1.handle,pMessage.getInt() );
			}
		}
		else {
			date_param1=WDJNIHelper.Z2(10,27,param1.handle);
		}
	}
	else {
		if ( pMessage != null ) {
			date_param1=WDJNIHelper.u3(10,27,pSession.getString(),pMessage.getInt());
		}
		else {
			date_param1=WDJNIHelper.t3(10,27,pSession.getString());
		}
	}

	return date_param1 ;
}
/**
 * Only an SMTP session is passed by handle; anything else is passed by its string. A null email
 * leaves only the index after the session.
 */
public static final boolean sendSmtpEmail( WDObjet pSession , WDEmail pEmail , int pnIndex ) throws WDJNIException
{
	ElementBase param1 = pSession.checkType(WDEmailSessionSMTP.class);


	boolean date_param1 = false;
	if ( param1 != null ) {
		if ( pEmail != null ) {
			date_param1=WDJNIHelper.f3(10,14,param1.handle,pEmail.handle,pnIndex);
		}
		else {
			date_param1=WDJNIHelper.a3(10,14,param1.handle,pnIndex);
		}
	}
	else {
		if ( pEmail != null ) {
			date_param1=WDJNIHelper.A3(10,14,pSession.getString(),pEmail.handle,pnIndex);
		}
		else {
			date_param1=WDJNIHelper.u3(10,14,pSession.getString(),pnIndex);
		}
	}

	return date_param1 ;
}
/**
 * Only IMAP sessions go by handle; the two strings are passed unchanged on all four paths.
 */
public static final boolean setMessageFlags( WDObjet pSession , WDEmail pEmail , int pnIndex , String param3 , String param4 ) throws WDJNIException
{
	boolean  date_param1;
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	if ( param1 != null ) {
		if ( pEmail != null ) {
			date_param1=WDJNIHelper.g3(10,249,param1.handle,pEmail.handle,pnIndex,param3,param4);
		}
		else {
			date_param1=WDJNIHelper.d3(10,249,param1.handle,pnIndex,param3,param4);
		}
	} else {
		if ( pEmail != null ) {
			date_param1=WDJNIHelper.B3(10,249,pSession.getString(),pEmail.handle,pnIndex,param3,param4);
		}
		else {
			date_param1=WDJNIHelper.x3(10,249,pSession.getString(),pnIndex,param3,param4);
		}
	}
	return date_param1;
}
	/**
	 * Picks the id from the rank, then dispatches on session type. Rank 3 gives id 73, so an IMAP
	 * session with an email calls the handle form with the email handle and the priority text.
	 */
	static public final boolean setEmailPriority( WDObjet pSession , WDEmail pEmail , String pprioritytext , int pnRank ) throws WDJNIException
	{
		final boolean date_param1;
		ElementBase param1;

		int nId;
		switch (pnRank) {
			case RANK_FIRST:
				nId = 74;
				break;
			case RANK_SECOND:
				nId = 75;
				break;
			case RANK_THIRD:
				nId = 73;
				break;
			case RANK_FOURTH:
				nId = 72;
				break;
			// An unknown rank such as 0 or 5 is logged and then uses the rank-one id instead of
			// failing.
			default:
				Logger.error("Rang inconnu.");
				nId = 74;
		}

		param1 = pSession.checkType(WDEmailSessionIMAP.class);
		if ( param1 != null ) {
			if ( pEmail != null ) {
				date_param1=WDJNIHelper.h3(10,nId,param1.handle,pEmail.handle,pprioritytext);
			}
			else {
				date_param1=WDJNIHelper.i3(10,nId,param1.handle,pprioritytext);
			}
		}
		else {
			// On the POP3 and name paths the priority text is not passed; only the IMAP calls
			// receive it.
			param1 = pSession.checkType(WDEmailSessionPOP3.class);
			if ( param1 != null ) {
				if ( pEmail != null ) {
					date_param1=WDJNIHelper.e3(10,nId,param1.handle,pEmail.handle);
				}
				else {
					date_param1=WDJNIHelper.Z2(10,nId,param1.handle);
				}
			}
			else {
				if ( pEmail != null ) {
					date_param1=WDJNIHelper.z3(10,nId,pSession.getString(),pEmail.handle);
				}
				else {
					date_param1=WDJNIHelper.t3(10,nId,pSession.getString());
				}
			}
		}
		return date_param1;
	}
/**
 * Any non-IMAP session is passed by its string, with the filter text unchanged.
 */
public static final boolean setSessionFilter( WDObjet pSession , String pfiltertext ) throws WDJNIException
{
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	boolean date_param1 = false;
	if ( param1 != null ) {
		date_param1=WDJNIHelper.i3(10,245,param1.handle,pfiltertext);
	}
	else {
		date_param1=WDJNIHelper.C3(10,245,pSession.getString(),pfiltertext);
	}

	return date_param1 ;
}
/**
 * Same IMAP-or-name dispatch as setSessionFilter, with its own id.
 */
public static final boolean setSessionOption( WDObjet pSession , String psessionoptionname ) throws WDJNIException
{
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	boolean date_param1 = false;
	if ( param1 != null ) {
		date_param1=WDJNIHelper.i3(10,246,param1.handle,psessionoptionname);
	}
	else {
		date_param1=WDJNIHelper.C3(10,246,pSession.getString(),psessionoptionname);
	}

	return date_param1 ;
}
	/**
	 * Ranks 1 to 4 map to four consecutive ids in rank order; as in setEmailPriority, the header
	 * name is passed only on the IMAP paths and an unknown rank falls back to rank one.
	 */
	static public final boolean setEmailHeader( WDObjet pSession , WDEmail pEmail , String pheadername , int pnRank ) throws WDJNIException
	{
		boolean date_param1;
		ElementBase param1;

		int nId;
		switch (pnRank) {
			case RANK_FIRST:
				nId = 16;
				break;
			case RANK_SECOND:
				nId = 17;
				break;
			case RANK_THIRD:
				nId = 18;
				break;
			case RANK_FOURTH:
				nId = 19;
				break;
			default:
				Logger.error("Rang inconnu.");
				nId = 16;
		}

		param1 = pSession.checkType(WDEmailSessionIMAP.class);
		if ( param1 != null ) {
			if ( pEmail != null ) {
				date_param1=WDJNIHelper.h3(10,nId,param1.handle,pEmail.handle,pheadername);
			}
			else {
				date_param1=WDJNIHelper.i3(10,nId,param1.handle,pheadername);
			}
		} else {
			param1 = pSession.checkType(WDEmailSessionPOP3.class);
			if ( param1 != null ) {
				if ( pEmail != null ) {
					date_param1=WDJNIHelper.e3(10,nId,param1.handle,pEmail.handle);
				}
				else {
					date_param1=WDJNIHelper.Z2(10,nId,param1.handle);
				}
			}
			else {
				if ( pEmail != null ) {
					date_param1=WDJNIHelper.z3(10,nId,pSession.getString(),pEmail.handle);
				}
				else {
					date_param1=WDJNIHelper.t3(10,nId,pSession.getString());
				}
			}
		}
		return date_param1 ;
	}
/**
 * Same IMAP-or-name dispatch, passing the folder name.
 */
public static final boolean setSessionFolder( WDObjet pSession , String psessionfoldername ) throws WDJNIException
{
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	boolean date_param1 = false;
	if ( param1 != null ) {
		date_param1=WDJNIHelper.i3(10,247,param1.handle,psessionfoldername);
	}
	else {
		date_param1=WDJNIHelper.C3(10,247,pSession.getString(),psessionfoldername);
	}

	return date_param1 ;
}
/**
 * A null email uses the overload without a handle; the address, display name and dest value are
 * passed unchanged in both cases.
 */
public static final void setEmailAddress( WDEmail Email , String strEmail , String strName , int dest ) throws WDJNIException
{
	ElementBase param1 = Email;
	if ( param1 != null ) {
		WDJNIHelper.M6(10,163,param1.handle,strEmail,strName,dest) ;
	}
	else {
		// Hérité :
		WDJNIHelper.X7(10,163,strEmail,strName,dest) ;
	}
}
/**
 * The simple, extended, options and full senders pass their strings and ints straight through,
 * differing only in id and in the extra confirmation flag or cc string.
 */
public static final boolean sendEmailSimple( String semail , String ssubject , String smessage , int nsendingmethod , int ndeliveryreport ) throws WDJNIException
{
	return WDJNIHelper.J3(10,69,semail,ssubject,smessage,nsendingmethod,ndeliveryreport) ;
}
public static final boolean sendEmailSimpleEx( String semail , String ssubject , String smessage , int nsendingmethod , int ndeliveryreport ) throws WDJNIException
{
	return WDJNIHelper.J3(10,376,semail,ssubject,smessage,nsendingmethod,ndeliveryreport) ;
}
public static final boolean sendEmailWithOptions( String semail , String ssubject , String smessage , int nsendingmethod , boolean receivingconfirmation , int ndeliveryreport ) throws WDJNIException
{
	return WDJNIHelper.K3(10,70,semail,ssubject,smessage,nsendingmethod,receivingconfirmation,ndeliveryreport) ;
}
public static final boolean sendEmailFull( String semail , String semailcc , String ssubject , String smessage , int nsendingmethod , int ndeliveryreport ) throws WDJNIException
{
	return WDJNIHelper.L3(10,21,semail,semailcc,ssubject,smessage,nsendingmethod,ndeliveryreport) ;
}
/**
 * A ProgressControl tag is wrapped by WDJaugeJNI.create; any other tag, including null, is wrapped
 * as a WDCallback.
 */
public static final void setProgressBar( Tag pTag , final int p_nGauge ) throws WDJNIException
{
	if ( pTag instanceof ProgressControl) {
		// The cast requires the ProgressControl to also be a WDObjet; otherwise ClassCastException
		// is thrown.
		WDObjet obj = (WDObjet)pTag;
		WDJNIHelper.Y1(10,128,WDJaugeJNI.create(obj),p_nGauge);
		return;
	}

	WDJNIHelper.P1(10,128,WDCallback.create(pTag,-1,1),p_nGauge);


}
/**
 * Both strings are passed unchanged to the helper.
 */
public static final boolean checkEmailAddress( String semail , String ssubject ) throws WDJNIException
{
	return  WDJNIHelper.C3(10,76,semail,ssubject) ;
}
/**
 * IMAP or POP3 sessions go by handle. A session given only by name works without an email; with an
 * email it is rejected.
 */
public static final boolean copyEmail( WDObjet pSession , WDEmail pEmail , int pnIndex ) throws WDJNIException
{
	boolean date_param1 = false;
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	if ( param1 == null ) {
		param1 = pSession.checkType(WDEmailSessionPOP3.class);
	}

	if ( param1 != null ) {
		if ( pEmail != null ) {
			date_param1=WDJNIHelper.f3(10,15,param1.handle,pEmail.handle,pnIndex);
		}
		else {
			date_param1=WDJNIHelper.a3(10,15,param1.handle,pnIndex);
		}
	}
	else {
		if ( pEmail != null ) {
			// The error names the calling function from WDAppelContexte; if declencherErreur
			// returns, the method returns false.
			WDErreurManager.declencherErreur( MessageBundles.getErrorMessage("#AUCUNE_SYNTAXE", WDAppelContexte.getContexte().getFunctionName()) );
		} else {
			date_param1=WDJNIHelper.u3(10,15,pSession.getString(),pnIndex);
		}
	}

	return date_param1 ;
}
/**
 * Returns an empty string only if the helper is never reached, which the two branches rule out.
 */
public static final String getMessageField( WDObjet pSession , int pnMessageIndex ) throws WDJNIException
{
	String date_param1 = "";
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	if ( param1 != null ) {
		date_param1=WDJNIHelper.S7(10,244, param1.handle ,pnMessageIndex) ;
	}
	else {
		date_param1=WDJNIHelper.o8(10,244,pSession.getString(),pnMessageIndex);
	}

	return date_param1 ;
}
	/**
	 * An index above zero is passed on; 0 or a negative index selects the overload without an
	 * index, so -1 and 0 give the same call.
	 */
	static public final int getMessageSize( WDObjet pSession , int pnIndex ) throws WDJNIException
	{
		int date_param1;

		ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
		if ( param1 == null ) {
			param1 = pSession.checkType(WDEmailSessionPOP3.class);
		}

		if ( param1 != null ) {
			if ( pnIndex > 0 ) {
				date_param1=WDJNIHelper.f7(10,25,param1.handle,pnIndex);
			}
			else {
				date_param1=WDJNIHelper.h8(10,25,param1.handle);
			}
		}
		else {
			if ( pnIndex > 0 ) {
				date_param1=WDJNIHelper.N7(10,25,pSession.getString(),pnIndex);
			}
			else {
				date_param1=WDJNIHelper.i8(10,25,pSession.getString());
			}
		}

		return date_param1 ;
	}
	/**
	 * The helper's array is returned as is; param2 is passed unchanged on both paths.
	 */
	static public final long[] getMessageSizes(WDObjet pSession, int param2) throws WDJNIException
	{
		ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
		if ( param1 == null ) {
			param1 = pSession.checkType(WDEmailSessionPOP3.class);
		}

		long[] date_param1 = null;
		if ( param1 != null ) {
			date_param1=WDJNIHelper.b7(10,319,
					param1.handle,
					param2);
		}
		else {
			date_param1=WDJNIHelper.G7(10,319,
					pSession.getString(),
					param2);
		}

		return date_param1 ;
	}
public static final int getPortNumber( String pserver , int pnport ) throws WDJNIException
{
	return  WDJNIHelper.N7(10,318,pserver,pnport) ;
}
/**
 * IMAP, POP3 and SMTP are tried in that order and all three make the same handle call; only a
 * value of none of these types is passed by its string.
 */
public static final int getSessionId( WDObjet pSession ) throws WDJNIException
{
	int date_param1 = 0;
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	if ( param1 != null ) {
		date_param1=WDJNIHelper.h8(10,24,param1.handle);
	}
	else {
		// Gestion Pop3
		param1 = pSession.checkType(WDEmailSessionPOP3.class);
		if ( param1 != null ) {
			date_param1=WDJNIHelper.h8(10,24,param1.handle);
		}
		else {
			// Gestion SMTP
			param1 = pSession.checkType(WDEmailSessionSMTP.class);
			if ( param1 != null ) {
				date_param1=WDJNIHelper.h8(10,24,param1.handle);
			}
			else {
				// Gestion hérité
				date_param1=WDJNIHelper.i8(10,24,pSession.getString());
			}
		}
	}

	return date_param1 ;
}
/**
 * Non-IMAP sessions are passed by their string.
 */
public static final String getSessionServer( WDObjet pSession ) throws WDJNIException
{
	String date_param1 = "";
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	if ( param1 != null ) {
		date_param1=WDJNIHelper.I8(10,248,param1.handle);
	}
	else {
		date_param1=WDJNIHelper.z8(10,248,pSession.getString());
	}

	return date_param1 ;
}
/**
 * Both arguments are dereferenced, so neither may be null.
 */
public static final String[] getMessageHeaders( WDEmailSessionIMAP sessionname , WDEmail email ) throws WDJNIException
{
	return  WDJNIHelper.s8(10,421,sessionname.handle,email.handle) ;
}
public static final void closeSession( int pnSessionId ) throws WDJNIException
{
	WDJNIHelper.K8(10,126,pnSessionId );
}
/**
 * A null email selects the overload with no handle.
 */
public static final void releaseEmail( WDEmail email ) throws WDJNIException
{
	if (email!=null) {
		WDJNIHelper.b9(10,146,email.handle);
	}
	else {
		WDJNIHelper.J8(10,146);
	}
}
	/**
	 * IMAP and POP3 sessions make identical calls; the two branches are kept apart only by the
	 * type checks.
	 */
	static public final boolean hasEmailOption( WDObjet pSession , WDEmail pEmail , int pnIndex ) throws WDJNIException
	{
		boolean date_param1 = false;

		ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
		if ( param1 != null ) {
			if ( pEmail != null ) {
				date_param1=WDJNIHelper.f3(10,71,param1.handle,pEmail.handle,pnIndex);
			}
			else {
				date_param1=WDJNIHelper.a3(10,71,param1.handle,pnIndex);
			}
		} else {
			param1 = pSession.checkType(WDEmailSessionPOP3.class);
			if ( param1 != null ) {
				if ( pEmail != null ) {
					date_param1=WDJNIHelper.f3(10,71,param1.handle,pEmail.handle,pnIndex);
				}
				else {
					date_param1=WDJNIHelper.a3(10,71,param1.handle,pnIndex);
				}
			}
			else {
				if ( pEmail != null ) {
					date_param1=WDJNIHelper.A3(10,71,pSession.getString(),pEmail.handle,pnIndex);
				}
				else {
					date_param1=WDJNIHelper.u3(10,71,pSession.getString(),pnIndex);
				}
			}
		}

		return date_param1 ;
	}
public static final String getEmailStatusText( int serrornumber ) throws WDJNIException
{
	return  WDJNIHelper.m8(10,23,serrornumber );
}
public static final int getEmailCount() throws WDJNIException
{
	return WDJNIHelper.K7(10,125) ;
}
/**
 * A session given only by name is rejected here, unlike the other methods; if declencherErreur
 * returns, false is returned.
 */
public static final boolean checkSession( WDObjet pSession ) throws WDJNIException
{
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	if ( param1 != null ) {
		return WDJNIHelper.Z2(10,21,param1.handle);
	}
	param1 = pSession.checkType(WDEmailSessionPOP3.class);
	if ( param1 != null ) {
		return WDJNIHelper.Z2(10,21,param1.handle);
	}
	param1 = pSession.checkType(WDEmailSessionSMTP.class);
	if ( param1 != null ) {
		return WDJNIHelper.Z2(10,21,param1.handle);
	}
	// Seules les sessions sont acceptées ici
	WDErreurManager.declencherErreur( MessageBundles.getErrorMessage("#AUCUNE_SYNTAXE", WDAppelContexte.getContexte().getFunctionName()) );
	return false;
}
/**
 * Same type order as getSessionId, falling back to the session's string.
 */
public static final void disconnectSession( WDObjet pSession ) throws WDJNIException
{
	ElementBase param1 = pSession.checkType(WDEmailSessionIMAP.class);
	if ( param1 != null ) {
		WDJNIHelper.b9(10,22,param1.handle);
	}
	else {
		param1 = pSession.checkType(WDEmailSessionPOP3.class);
		if ( param1 != null ) {
			WDJNIHelper.b9(10,22,param1.handle);
		}
		else {
			param1 = pSession.checkType(WDEmailSessionSMTP.class);
			if ( param1 != null ) {
				WDJNIHelper.b9(10,22,param1.handle);
			}
			else {
				WDJNIHelper.L8(10,22,pSession.getString());
			}
		}
	}
}
/**
 * The target is checked as a WDEmailAttache, else passed by its string; the path always goes
 * through FileUtils.getFile and its getPath before it is passed.
 */
public static final boolean attachFile( WDObjet pEmail , String pattachmentpath ) throws WDJNIException
{
	ElementBase param1 = pEmail.checkType(WDEmailAttache.class);

	boolean date_param1 = false;
	if ( param1 != null ) {
		date_param1=WDJNIHelper.i3(10,26,param1.handle,FileUtils.getFile(pattachmentpath).getPath());
	}
	else {
		date_param1=WDJNIHelper.C3(10,26,pEmail.getString(),FileUtils.getFile(pattachmentpath).getPath());
	}

	return date_param1 ;
}
	/**
	 * pEmail must be non-null, since its handle is read directly; the int from the helper is
	 * returned unchanged.
	 */
	static public final int addAttachmentFile( WDEmail pEmail , String pattachmentpath ) throws WDJNIException
	{
		// Annexe de la pièce jointe P1 à l'e-mail MonEmail.
		int retour;
		retour=WDJNIHelper.M7( 10 ,354,
				pEmail.handle,
				FileUtils.getFile(pattachmentpath).getPath()) ;

		return retour;
	}
	/**
	 * A null session selects the overload with only the email handle and mailbox id; the email
	 * itself must be non-null.
	 */
	static public final boolean moveImapMessage( WDEmailSessionIMAP session , WDEmail email , int mailboxid ) throws WDJNIException
	{
		boolean date_param1 = false;
		if ( session == null ){
			date_param1=WDJNIHelper.a3(10,343,email.handle,mailboxid);
		}
		else {
			date_param1=WDJNIHelper.f3(10,343,session.handle,email.handle,mailboxid);
		}

		return date_param1 ;
	}
	/**
	 * As in moveImapMessage, a null session drops to the email-only overload while the folder name
	 * is always passed.
	 */
	static public final boolean setImapFolder( WDEmailSessionIMAP session , WDEmail email , String foldername ) throws WDJNIException
	{
		boolean date_param1 = false;
		if ( session != null ){
			date_param1=WDJNIHelper.h3(10,396,session.handle,email.handle,foldername);
		}
		else {
			date_param1=WDJNIHelper.i3(10,396,email.handle,foldername);
		}

		return date_param1 ;
	}
}
