/*
 * Serializable reference to one column, made of columnName, an index, a mode and a cached handle.
 * resolveHandle returns the stored handle unless it is -1. In that case loadHandle stores the
 * value J6 returns for the parent handle and columnName, so later calls reuse it. writeExternal
 * and readExternal move the four fields in one fixed order.
 */
package db.query;

import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class RecordCursor implements Externalizable {
    public static final long SERIAL_VERSION_UID = 1L;
    public String columnName;
    public int index;
    public long handle;
    public int mode;

    /**
     * index and mode start at 0; passing -1 as handle makes the first resolveHandle call load it.
     */
    public RecordCursor(final long handle) {
        this.index = 0;
        this.mode = 0;
        this.handle = handle;
    }

    /**
     * Externalizable rebuilds objects through a public no-argument constructor before
     * readExternal; until then fields keep Java defaults, so handle is 0, not -1.
     */
    public RecordCursor() {
    }

    public long getHandle() {
        return this.handle;
    }

    // Returns the cached handle, or resolves it when still unset (-1).
    public long resolveHandle(final WDHF hf, final long parentHandle) throws WDJNIException {
        if (this.handle != -1L) {
            return this.handle;
        }
        return this.loadHandle(hf, parentHandle);
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }

    public void setColumnName(final String columnName) {
        this.columnName = columnName;
    }

    public int getMode() {
        return this.mode;
    }

    public long loadHandle(final WDHF wdhf, final long parentHandle) throws WDJNIException {
        // The result is stored even when it is -1, in which case the next resolveHandle call loads
        // again.
        this.handle = wdhf.J6(parentHandle, this.columnName);
        return this.handle;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public void readExternal(final ObjectInput objectInput) throws IOException, ClassNotFoundException {
        // Order must match writeExternal: columnName, index, mode, then handle.
        this.columnName = objectInput.readUTF();
        this.index = objectInput.readInt();
        this.mode = objectInput.readInt();
        this.handle = objectInput.readLong();
    }

    @Override
    public void writeExternal(final ObjectOutput objectOutput) throws IOException {
        objectOutput.writeUTF(this.columnName);
        objectOutput.writeInt(this.index);
        objectOutput.writeInt(this.mode);
        objectOutput.writeLong(this.handle);
    }
}
