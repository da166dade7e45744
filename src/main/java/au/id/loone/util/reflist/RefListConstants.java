package au.id.loone.util.reflist;

import au.id.loone.util.ConfigData;
import au.id.loone.util.tracing.TraceUtil;

import org.apache.log4j.Logger;

/**
 * This class contains various constants used by RefList and related classes.
 */
public class RefListConstants extends ConfigData {
    private static final Logger LOG = TraceUtil.getLogger(RefListConstants.class);

    /** True if reference list documents should be validated. */
    private boolean validateRefListDoc;

    /**
     * Private constructor; instances are created through {@link #factory()}.
     */
    private RefListConstants() {
    }

    /**
     * Set the flag indicating whether reference list documents should be validated.
     * @param thisValidateRefListDoc True if reference list documents should be validated.
     */
    public void setValidateRefListDoc(final boolean thisValidateRefListDoc) {
        this.validateRefListDoc = thisValidateRefListDoc;
    }

    /**
     * Get the flag indicating whether reference list documents should be validated.
     * @return True if the reference list documents should be validated.
     */
    public boolean getValidateRefListDoc() {
        // Stays false until setValidateRefListDoc is called, since that is a boolean field's
        // default.
        return this.validateRefListDoc;
    }

    /**
     * Create a new instance of this class.
     * @return A new instance of this class.
     */
    public static RefListConstants factory() {
        // Each call returns a separate instance, so changing the flag on one does not affect
        // another.
        return new RefListConstants();
    }
}
