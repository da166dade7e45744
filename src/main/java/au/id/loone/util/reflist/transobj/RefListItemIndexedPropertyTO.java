/*
 * Carries a named reference-list item property that holds several string values. The name, and so
 * equality and hashing, comes from the abstract base.
 */
package au.id.loone.util.reflist.transobj;

import au.id.loone.util.tracing.TraceUtil;

import org.apache.log4j.Logger;

public class RefListItemIndexedPropertyTO extends RefListItemPropertyTO {
    @SuppressWarnings("unused")
    private static final Logger LOG = TraceUtil.getLogger(RefListItemIndexedPropertyTO.class);

    private String[] itsValues;

    /**
     * Keeps the caller's array itself without copying it, so later edits to that array show
     * through here.
     */
    public void setValues(String[] values) {
        this.itsValues = values;
    }

    public String[] getValues() {
        return this.itsValues;
    }
}
