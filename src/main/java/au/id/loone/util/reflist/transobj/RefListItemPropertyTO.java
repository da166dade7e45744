/*
 * Abstract base for item property transfer objects. It holds the name that its subclasses share,
 * and it bases equality, hashing and the trace string on that name alone.
 */
package au.id.loone.util.reflist.transobj;

import au.id.loone.util.DGLUtil;
import au.id.loone.util.tracing.TraceUtil;

import org.apache.log4j.Logger;

public abstract class RefListItemPropertyTO {
    @SuppressWarnings("unused")
    private static final Logger LOG = TraceUtil.getLogger(RefListItemPropertyTO.class);

    private String itsName;

    @Override
    public boolean equals(Object otherObj) {
        final boolean result;

        if (otherObj == null) {
            result = false;

        } else
            if (otherObj == this) {
                result = true;

            } else
                if (otherObj instanceof RefListItemPropertyTO) {
                    RefListItemPropertyTO other = (RefListItemPropertyTO) otherObj;
                    result =
                             (DGLUtil.equals(itsName, other.itsName));

                } else {
                    result = false;
                }

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes only the name, as equals compares only the name, so equal objects get equal hash
        // codes.
        return DGLUtil.hashCode(itsName);
    }

    @Override
    public String toString() {
        return RefListItemPropertyTO.class.getName() + '['
            + TraceUtil.formatObj(itsName, "name")
            + ']';
    }

    public void setName(String name) {
        this.itsName = name;
    }


    public String getName() {
        return this.itsName;
    }
}
