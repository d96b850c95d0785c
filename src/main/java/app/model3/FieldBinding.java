/*
 * Pairs an array of reflective Field objects with a target object. Both are kept exactly as given,
 * by reference and without checks, and either can be replaced later through its setter.
 */
package app.model3;

import java.lang.reflect.Field;

public class FieldBinding {

    private Field[] fields;

    private Object target;

    public FieldBinding(Field[] fields, Object target) {
        this.fields = fields;
        this.target = target;
    }

    public Field[] getFields() {
        return fields;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public void setFields(Field[] fields) {
        this.fields = fields;
    }
}
