/*
 * Sends SOAP envelopes over HTTP on top of HttpTransport. send takes the URL, the serializer and
 * the authentication headers from a SoapRequest and passes them to call, which writes a UTF-8 XML
 * declaration first. getConnection builds the connection once and adjusts it from the options set
 * by setOptions. For that reason, setOptions only takes effect if it is called before the first
 * connection.
 */
package soap;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.HostnameVerifier;

import org.xmlpull.v1.XmlPullParserException;

import app.message.MessageBundles;
import app.util.StringUtils;
import logging2.LogTag;
import logging2.Logger;
import protocol.Envelope;
import transport.Connection;
import transport.HttpTransport;
import transport.SecureConnection;
import soap.error.WsdlLoadException;

/** 
 * Transport HTTP des requêtes SOAP.
 */
public class SoapConnection extends HttpTransport
{
    public Connection client=null;
    public int options=0;
    
    public SoapConnection(String url)
    {
        super(url,fr.pcsoft.wdjava.net.http.HttpClientSettings.D(),0);
        setContext(fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context);
    }
    
    @Override
    public List call(String url,Envelope envelope,List headers) throws IOException,XmlPullParserException
    {
        try
        {
            setXmlHeader(StringUtils.format("<?xml version=\"1.0\" encoding=\"%1\"?>","UTF-8"));
            // A blank URL is passed on as null.
            return super.call(StringUtils.isBlank(url)?null:url,envelope,headers);
        } 
        catch(NullPointerException e) 
        {
            // A NullPointerException during the call becomes an IOException naming the transport
            // URL, which send then wraps.
            throw new IOException(MessageBundles.getErrorMessage("#CONNEXION_URL_IMPOSSIBLE",getUrl()));
        }
    }

    @Override
    public Connection getConnection() throws IOException
    {
        // The connection is created on first use and reused after that.
        if (client==null)
        {
            client=super.getConnection();
            if (options>0)
            {
                // When the bit of value 2 is set, the client is cast to SecureConnection and its
                // hostname verifier is replaced. Any options value other than exactly 2 is also
                // applied to the client.
                if ((options&2)>0)
                {
                    HostnameVerifier defhv=fr.pcsoft.wdjava.net.http.HttpClientSettings.x();
                    ((SecureConnection) client).setHostnameVerifier(defhv);
                }
                if (options!=2) client.applyOptions(fr.pcsoft.wdjava.net.http.HttpClientSettings.d(options));
            }
        } 
        return client;
    }
    
    public final Connection getClient()
    {
        return client;
    }
    
    public final void setOptions(final int config)
    {
        options=config;
    }
    
    public void send(SoapRequest soapWdObject) throws WsdlLoadException
    {
        try
        {
            call(soapWdObject.getUrl(),soapWdObject.getSerializer(),soapWdObject.getAuthHeaders());
        } 
        catch(XmlPullParserException e)
        {
            // Parser errors are raised through the runtime error manager, I/O errors become a
            // WsdlLoadException, and the debug data is logged in every case.
            WDErreurManager.declencherErreur(e.getMessage(),MessageBundles.getErrorMessage("#ERREUR_EXEC_REQUETE_SOAP"));
        }
        catch(IOException e)
        {
          throw new WsdlLoadException(MessageBundles.getErrorMessage("#MESSAGE_ERREUR_SERVEUR",e.getMessage()),0);
        } 
        finally
        {
            Logger.debug(LogTag.SOAP,debugData);
        }
    }
    
}
