/*
 * Carries a named reference-list item property with one string value. The name, equality and
 * hashing come from the base class.
 */
package au.id.loone.util.reflist.transobj;

import au.id.loone.util.tracing.TraceUtil;

import org.apache.log4j.Logger;

public class RefListItemNonIndexedPropertyTO extends RefListItemPropertyTO {
    @SuppressWarnings("unused")
    private static final Logger LOG = TraceUtil.getLogger(RefListItemNonIndexedPropertyTO.class);

    private String itsValue;

    /**
     * The value takes no part in equals or hashCode.
     */
    public void setValue(String value) {
        this.itsValue = value;
    }

    public String getValue() {
        return this.itsValue;
    }
}
