/*
 * Exception for transport failures; every constructor passes its one or two strings on to
 * WDBaseException.
 */
package socket;

import app.error2.WDBaseException;

public class TransportError extends WDBaseException {

	public TransportError(String string, String string2) {
		super(string, string2);
	}

	public TransportError(String string) {
		super(string);
	}

	public TransportError(String string, int i) {
		super(string);
	}

	public TransportError(String string, String string2, int i) {
		super(string, string2);
	}


}
