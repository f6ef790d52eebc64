/*
 * Holds one persisted entry: name, mode, timestamp and value, which default to "", 0, 0 and "0".
 */
package persistence;

/**
 * Holds a persisted value with its name, mode and timestamp.
 */

public class PersistenceSettings {
    public String name="";
    public int mode=0;
    public long timestamp=0L;
    public String value="0";

    public String getValue(){
      return  value;
    }

    public void setMode(int mode){
        this.mode=mode;
    }

    public void setTimestamp(long timestamp){
        this.timestamp=timestamp;
    }

    public void setValue(String value){
        this.value=value;
    }

    public String getName(){
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTimestamp(){
        return timestamp;
    }

    public int getMode(){
        return mode;
    }

    /**
     * Sets name and value to null but keeps mode and timestamp, so getName and getValue then
     * return null.
     */
    public void clear() {
        this.name = null;
        this.value = null;
    }
}
