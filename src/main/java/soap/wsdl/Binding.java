package soap.wsdl;

import xml.QName;
import logging.Logger;
import soap.SoapRequest;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Binding WSDL : type de port associé, opérations, version SOAP et style.
 */
public class Binding extends WsdlComponent {
  /**
   * Style de connexion au service.
   */
  public static enum BindingStyle {
    RPC,
    DOCUMENT;

    public static BindingStyle[] all() {
      return new BindingStyle[] {
              RPC,
              DOCUMENT
      };
    }
  }

  public static final String RPC_STYLE = "rpc";
  public static final String DOCUMENT_STYLE = "document";

  /**
   * Defaults are no port type, no operation list until the first add, disabled, SOAP 1.1 and RPC
   * style.
   */
  public PortType        portType    = null;
  public LinkedList<Operation> operations = null;
  public boolean         enabled     = false;
  public SoapRequest.SoapVersion version = SoapRequest.SoapVersion.VERSION_11;
  public BindingStyle    style     = BindingStyle.RPC;

  public Binding(final QName p_qName) {
    super(p_qName);
  }

  /**
   * Cr&eacute;e et ajoute une nouvelle op&eacute;ration de ce binding.
   * @param p_name Nom de l'op&eacute;ration.
   * @return Nouvelle instance de l'op&eacute;ration.
   */
  public final Operation createOperation(final String p_name) {
    final Operation WDOperation = new Operation(p_name);
    // The back-reference lets the operation fall back to this binding's style when it has none of
    // its own.
    WDOperation.binding = this;

    this.addOperation(WDOperation);

    return WDOperation;
  }

  public final void setVersion(final SoapRequest.SoapVersion p_version) {
    this.version = p_version;
  }

  public final void addOperation(final Operation p_operation) {
    // The list is created lazily. Until the first add, operationIterator returns null rather than
    // an empty iterator.
    if (this.operations == null) {
      this.operations = new LinkedList<Operation>();
    }

    this.operations.add(p_operation);
  }

  public final void setPortType(final PortType p_portType) {
    this.portType = p_portType;
  }

  public final void setEnabled(final boolean p_enabled) {
    this.enabled = p_enabled;
  }

  /**
   * Définit le style du binding.
   * @param p_style La nouvelle valeur du style.
   *                Celle-ci doit arriver sous la forme {@code document} ou
   *                {@code rpc}
   */
  public final void setStyle(final String p_style) {
    // A null style is ignored and keeps the current value. Comparison ignores case, and any value
    // other than document is reported and stored as RPC.
    if (p_style != null) {
      if (p_style.equalsIgnoreCase(DOCUMENT_STYLE)) {
        this.style = BindingStyle.DOCUMENT;
      } else {
        //Tout autre style que document est traité comme RPC
        Logger.check(p_style.equalsIgnoreCase(RPC_STYLE), "Le type de binding n'est ni RPC, ni document.");
        this.style = BindingStyle.RPC;
      }
    }
  }

  public final Iterator<Operation> operationIterator() {
    return this.operations != null ? this.operations.iterator() : null;
  }

  public final PortType getPortType() {
    return this.portType;
  }

  public BindingStyle getStyle() {
    if(style != null) {
      return style;
    }
    return null;
  }

  public final SoapRequest.SoapVersion getVersion() {
    return this.version;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  @Override
  public void release() {
    //  inherited
    super.release();

    // Each operation is released before the list is dropped. A second call finds operations null
    // and skips the loop.
    this.portType = null;
    if (this.operations != null) {
      for (Operation operation : this.operations) {
        operation.release();
      }
      this.operations.clear();
      this.operations = null;
    }
  }
}
