/*
 * Base for unchecked exceptions that carry control flow through generated code, with a message, an
 * optional return value and a stack level. The level counts the catch points the exception must
 * still pass. A catch site calls catch_GEN, which rethrows while the level is positive; otherwise
 * it marks the exception caught and reports whether to continue. rethrow clears that mark,
 * recomputes the level from the current call context and throws the same instance again.
 */
package error;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;

public abstract class FlowException extends RuntimeException {
    public boolean exitOnCatch = false;
    public boolean catched = false;
    public boolean rethrowOnCatch = false;
    public String message;
    public int stackLevel;
    public WDObjet returnValue;

    public FlowException(String message) {
        super(message);
        this.message = message;
        this.stackLevel = 0;
        this.returnValue = null;
    }

    public abstract boolean isFatal();

    /**
     * Called when the exception is caught: rethrown while the stack level is positive,
     * returns false when the catch must exit.
     */
    public boolean catch_GEN() {
        if (stackLevel > 0) throw this;
        catched=true;
        return ! exitOnCatch;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public WDObjet getReturnValue() {
        return this.returnValue;
    }

    public final int getStackLevel() {
        return this.stackLevel;
    }

    public final WDObjet getValeurRetour() {
        return getReturnValue();
    }

    public final boolean isCatched() {
        return catched;
    }

    public final boolean isRethrowOnCatch() {
        return rethrowOnCatch;
    }

    public void rethrow() {
        catched=false;
        // C receives this class and the level one above the current one; a negative result leaves
        // stackLevel as it was.
        int level = WDAppelContexte.getContexte().C(FlowException.class, getStackLevel() + 1);
        if (level >= 0) setStackLevel(level);
        throw this;
    }

    public final void setExitOnCatch() {
        exitOnCatch = true;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setRethrowOnCatch(boolean rethrowOnCatch) {
        this.rethrowOnCatch = rethrowOnCatch;
    }

    public void setReturnValue(WDObjet returnValue) {
        this.returnValue = returnValue;
    }

    public final void setStackLevel(int stackLevel) {
        this.stackLevel = stackLevel;
    }
}
