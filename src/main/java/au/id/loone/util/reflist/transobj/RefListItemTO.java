/*
 * Mutable bean that carries one reference-list item's code, description, obsolete flag, aliases
 * and properties as plain data. Each setter stores the value it is given and each getter returns
 * it, with no copying or checks; the reference-list tests build these and pass them inside a
 * RefListTO to ExternalRefItem.refresh.
 */
package au.id.loone.util.reflist.transobj;

import au.id.loone.util.tracing.TraceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Describes one item of a reference list; aliases stay null until set, properties start empty.
 */
public class RefListItemTO {
    @SuppressWarnings("unused")
    private static final Logger LOG = TraceUtil.getLogger(RefListItemTO.class);

    /**
     * Null means the item has no aliases, the same rule BaseRefItem.getAliases follows.
     */
    private Set<String> itsAliases;
    private String itsCode;
    private String itsDescription;
    private boolean itsObsolete;
    /**
     * Starts empty so that an item built without properties can still be iterated.
     */
    private List<RefListItemPropertyTO> itsProperties = new ArrayList<RefListItemPropertyTO>();

    public void setAliases(Set<String> aliases) {
        this.itsAliases = aliases;
    }

    public Set<String> getAliases() {
        return this.itsAliases;
    }

    public void setCode(String code) {
        this.itsCode = code;
    }

    public String getCode() {
        return this.itsCode;
    }

    public void setDescription(String description) {
        this.itsDescription = description;
    }

    public String getDescription() {
        return this.itsDescription;
    }

    public void setObsolete(boolean obsolete) {
        this.itsObsolete = obsolete;
    }

    public boolean getObsolete() {
        return this.itsObsolete;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getProperties.
     */
    public void setProperties(List<RefListItemPropertyTO> properties) {
        this.itsProperties = properties;
    }

    public List<RefListItemPropertyTO> getProperties() {
        return this.itsProperties;
    }
}
