package soap.wsdl;

import logging.Logger;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Opération WSDL : entrée, sortie, fautes, action SOAP et style.
 */
public class Operation implements WsdlNode {
  public String    name  = "";
  public String soapAction = null;
  public Binding   binding   = null;
  public PortTypeOperation portTypeOperation = null;
  public Input     input     = null;
  public Output output    = null;
  public LinkedList<Fault> faults = null;
  public Binding.BindingStyle style = null;

  public Operation(final String p_name) {
    // A null name is stored as empty, so getName returns null only after release.
    this.name = p_name != null ? p_name : "";
  }

  public final String getSoapAction() {
    return soapAction;
  }

  @Override
  public WsdlDocument getDocument() {
    // The document is reached only through the port type operation link, so this is null without one
    // even when a binding is set.
    return this.portTypeOperation != null ? this.portTypeOperation.getDocument() : null;
  }

  public final void setFaults(final Collection<Fault> p_faults) {
    // The given collection is copied into a new list. A null collection throws
    // NullPointerException.
    this.faults = new LinkedList<Fault>(p_faults);
  }

  public final void setBinding(final Binding p_binding) {
    this.binding = p_binding;
  }

  public final void setInput(final Input p_input) {
    this.input = p_input;
  }

  public final void setOutput(final Output p_output) {
    this.output = p_output;
  }

  public final void setPortTypeOperation(final PortTypeOperation p_portTypeOperation) {
    this.portTypeOperation = p_portTypeOperation;
  }


  /**
   * Définit le style du binding.
   * @param p_style La nouvelle valeur du style.
   *                Celle-ci doit arriver sous la forme {@code document} ou
   *                {@code rpc}
   */
  public final void setStyle(final String p_style) {
    // Same parsing as Binding.setStyle. Null leaves the style unset, so getStyle keeps deferring
    // to the binding.
    if (p_style != null) {
      if (p_style.equalsIgnoreCase(Binding.DOCUMENT_STYLE)) {
        this.style = Binding.BindingStyle.DOCUMENT;
      } else {
        //Tout autre style que document est traité comme RPC
        Logger.check(p_style.equalsIgnoreCase(Binding.RPC_STYLE), "Le type de binding n'est ni RPC, ni document.");
        this.style = Binding.BindingStyle.RPC;
      }
    }
  }


  public final void setSoapAction(final String p_action) {
    this.soapAction = p_action;
  }

  public final Binding getBinding() {
    return this.binding;
  }

  public final Input getInput() {
    return this.input;
  }

  public final String getName() {
    return this.name;
  }

  public final Output getOutput() {
    return this.output;
  }

  public final PortTypeOperation getPortTypeOperation() {
    return this.portTypeOperation;
  }

  /**
   * Donne le style actuel du binding.
   * @return Si un style a été défini au travers de la méthode {@code setStyle},
   * celui-ci est retourné. Dans le cas contraire, c'est le style du binding parent
   * qui fait office de valeur par défaut de retour.
   */
  public Binding.BindingStyle getStyle() {
    // With no own style and a null binding, this throws NullPointerException. An operation built
    // directly, without createOperation or setBinding, has no binding.
    return style != null ? style : binding.getStyle();
  }

  @Override
  public void release() {
    // The binding link is left untouched. Binding.release is what releases its operations.
    this.portTypeOperation = null;
    this.name    = null;

    if (this.input != null) {
      this.input.release();
      this.input = null;
    }

    if (this.output != null) {
      this.output.release();
      this.output = null;
    }

    if (this.faults != null) {
      for (Fault fault : this.faults) {
        fault.release();
      }

      this.faults.clear();
      this.faults = null;
    }
  }
}
