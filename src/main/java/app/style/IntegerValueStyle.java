/*
 * Adds an Integer value stored under PROP_KEY_10 to BackgroundStyle, handling that id itself and
 * passing every other id, and the release of the other fields, to BackgroundStyle.
 */
package app.style;

public class IntegerValueStyle extends BackgroundStyle {

    /** valeur de la propriete PROP_KEY_10 */
    public Integer value;

    {
        value = null;
    }


    @Override
    public Object getOwnProperty(int id) {
        switch(id){
            case PROP_KEY_10:
                return value;
            default:
                return super.getOwnProperty(id);
        }
    }

    @Override
    public void setOwnProperty(int id, Object prop) {
       switch (id){
           case PROP_KEY_10:
               this.value = (Integer) prop;
               break;
           default:
               super.setOwnProperty(id, prop);
       }
    }

    @Override
    public void release() {
        super.release();
        this.value = null;
    }

}
