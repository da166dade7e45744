package au.id.loone.util.reflist;

import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Exception thrown when one or more static reference lists fields have not been set when a reference
 * list is loaded from a refDoc.
 */
public class StaticFieldsNotSetException extends RuntimeException {

    public StaticFieldsNotSetException(final Set<String> fieldNames, final Class refItemClass) {
        // Names are joined with commas and no spaces, e.g. "A,B", in the set's iteration order.
        super("Some static fields (" + StringUtils.join(fieldNames.iterator(), ',') + ") were not set on reference item claass " + refItemClass.getName());
    }
}
