/*
 * Extends RecordCursor with a table name and an alias, both starting as empty strings, and carries
 * them through Externalizable serialization after the base class fields.
 */
package db.query;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class AliasedRecordCursor extends RecordCursor {
    public String tableName = "";
    public String alias = "";

    public AliasedRecordCursor(final long handle) {
        super(handle);
    }

    public void setTableName(final String tableName) {
        this.tableName = tableName;
    }

    public final void setAlias(final String alias) {
        this.alias = alias;
    }

    public String getTableName() {
        return this.tableName;
    }

    public final String getAlias() {
        return this.alias;
    }

    @Override
    public void readExternal(final ObjectInput objectInput) throws IOException, ClassNotFoundException {
        // The base fields are read first, then tableName and alias, in the same order
        // writeExternal writes them; changing one order without the other assigns values to the
        // wrong fields.
        super.readExternal(objectInput);
        this.tableName = objectInput.readUTF();
        this.alias = objectInput.readUTF();
    }

    @Override
    public void writeExternal(final ObjectOutput objectOutput) throws IOException {
        super.writeExternal(objectOutput);
        objectOutput.writeUTF(this.tableName);
        objectOutput.writeUTF(this.alias);
    }
}
