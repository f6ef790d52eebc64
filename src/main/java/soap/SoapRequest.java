package soap;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

import app.message.MessageBundles;
import app.share.NetHelper;
import app.util.DeviceInfo;
import app.solvimex.Base64BinaryAdapter;
import app.solvimex.DateTimeAdapter;
import app.solvimex.DurationAdapter;
import compat.AndroidVersion;
import app.platform.PlatformType;
import protocol.HttpHeader;
import serialization.TypeAdapter;
import serialization.PropertyContainer;
import serialization.SerializationEnvelope;
import serialization.SoapNode;
import soap.wsdl.Binding;
import soap.wsdl.Definitions;
import soap.wsdl.Part;
import soap.wsdl.PartList;
import soap.wsdl.Operation;

/**
 * Requête SOAP vers un service Web.
 */
public class SoapRequest
{
  public static enum SoapVersion
  {
    VERSION_10, VERSION_11, VERSION_12;
  }
  /**
   * Shared by every request; each new serializer registers them in init.
   */
  public static final DateTimeAdapter elementCoder=new DateTimeAdapter(0);
  public static final Base64BinaryAdapter attributeCoder=new Base64BinaryAdapter(0);
  public static final DurationAdapter nullCoder=new DurationAdapter(0);

  public String url;
  public String endpoint;
  public SerializationEnvelope serializer;
  public String user=null;
  public String password=null;

  
  /**
   * Instancie un nouvelle requête SOAP à partir d'une opération
   * WSDL.
   * <p> 
   * Lors de l'instanciation, le sérialiseur d'envoi ({@link SerializationEnvelope})
   * est préparé à partir de l'opération WSDL passée en paramètre ({@link #init(Operation)}). 
   * Il peut être modifié à la suite de l'instanciation,
   * grâce à la valeur de retour de {@link #getSerializer()}. 
   * <p>
   * La requête est envoyée par {@link SoapConnection}.
   *
   * @param	op	    une opération WSDL.
   * @param	user	l'utilisateur pour l'authentification.
   * @param	pwd	    le mot de passe pour l'authentification.
   */
  public SoapRequest(Operation op,String user,String pwd)
  {
    init(op);
    this.user=user;
    this.password=pwd;
  }
 
  public final String getUrl()
  {
    // Returns the endpoint, not the service location; SoapConnection.send posts to this value.
    return endpoint;
  }

  public final void init(Operation op)
  {
    PlatformType platform=PlatformType.ANDROID;
    if (!DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.FROYO.apiLevel)) 
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#VERSION_INCOMPATIBLE_ANDROID_WS"));
    
    // The address is the location of the service port bound to this operation's binding.
    url="";
    for (Definitions definitions : op.binding.getDocument().schemas)
      if (definitions.messages!=null) for (PartList service : definitions.messages.values())
        if (service.parts!=null) for (Part port : service.parts) if (port.type==op.binding) url=port.action;
    // soapAction wins when present; otherwise ".../svc" and "GetX" give ".../svc/GetX", with no
    // slash added if the location already ends with one.
    endpoint=op.soapAction!=null?op.soapAction:(url+(url.endsWith("/")?"":"/")+op.name);
 
    int version;
    // Every version other than 1.2, VERSION_10 included, is sent as 110.
    if (op.binding.version==SoapVersion.VERSION_12) version=120;
    else version=110;
    
    if (op.getStyle()==Binding.BindingStyle.DOCUMENT)
    {
      serializer=new SerializationEnvelope(version)
      { 
        @Override
        public void writeBody(XmlSerializer w) throws IOException
        {
          Object contentType=bodyOut;
          // A non-null slot 3 is cast to Marshaller and writes the whole body; otherwise the body
          // is written according to its own type.
          contentType=getInfo(null, contentType)[3];
          if(contentType!=null)
          {
            ((TypeAdapter)contentType).write(w, bodyOut);
            return;
          }

          contentType=bodyOut;
          if(contentType instanceof SoapNode) writeObjectBody(w,(SoapNode)contentType);
          else if(contentType instanceof PropertyContainer) writeContainerBody(w,(PropertyContainer)contentType);
          else throw new RuntimeException("Cannot serialize: "+bodyOut);
        }
      };
    }
    else
    {
      serializer=new SerializationEnvelope(version);
    }
    
    elementCoder.register(serializer);
    attributeCoder.register(serializer);
    nullCoder.register(serializer);
    
    SoapNode root=new SoapNode(url,op.name);
    // getRoot casts bodyOut back to SoapNode, so another body type must not replace it while
    // getRoot is still used.
    serializer.setBodyOut(root);

    // indexOf > 0: ".asmx" must come after the first character of the document URL.
    if (op.getDocument().name.indexOf(".asmx")>0) serializer.dotNet=true;
    
    serializer.configured=true;
    
  }

  
  /**
   * Donne accès à l'objet en charge de la sérialisation des données (paramètres).
   * <p>
   * A travers cette méthode, il est possible d'accéder et de modifier la liste
   * des propriétés prédéfinies lors de l'instanciation à partir d'une opération WSDL.
   * 
   * @return	l'objet sérialiseur utilisé pour l'envoi de la requête.
   */
  public final SerializationEnvelope getSerializer()
  {
    return this.serializer;
  }
  
  public final SoapNode getRoot()
  {
    return (SoapNode) serializer.bodyOut;
  }
  
  public final List<HttpHeader> getAuthHeaders()
  {
    boolean require = user!= null && !user.equals("");
    // A header is sent when either the user or the password is non-empty; otherwise null is
    // returned, not an empty list.
    if(require || (password!= null && !password.equals("")))
    {
      List<HttpHeader> headers=new ArrayList<HttpHeader>(1);
      headers.add(new HttpHeader("Authorization",NetHelper.buildBasicAuth(user,password)));
      return headers;
    }
    return null;
  }
}
