/*
 * Carries a whole reference list between layers. It holds descriptive fields, the implementing
 * class in two forms, the property definitions and the items, each through a plain setter and
 * getter with no checks.
 */
package au.id.loone.util.reflist.transobj;

import au.id.loone.util.tracing.TraceUtil;

import java.util.List;

import org.apache.log4j.Logger;

public class RefListTO {
    @SuppressWarnings("unused")
    private static final Logger LOG = TraceUtil.getLogger(RefListTO.class);

    private String itsDescription;
    /**
     * The Class object and the class name sit in separate fields, and setting one leaves the other
     * unchanged.
     */
    private Class itsImplClass;
    private String itsImplClassName;
    private List<RefListItemTO> itsItems;
    private List<RefListPropertyDefTO> itsPropertyDefs;
    private String itsName;
    private String itsVersion;

    public void setDescription(String description) {
        this.itsDescription = description;
    }

    public String getDescription() {
        return this.itsDescription;
    }

    public void setImplClass(Class implClass) {
        this.itsImplClass = implClass;
    }

    public Class getImplClass() {
        return this.itsImplClass;
    }

    public void setImplClassName(String implClassName) {
        this.itsImplClassName = implClassName;
    }

    public String getImplClassName() {
        return this.itsImplClassName;
    }

    /**
     * Stores the given list by reference without copying it, so changes the caller makes to it
     * later alter this object's items.
     */
    public void setItems(List<RefListItemTO> items) {
        this.itsItems = items;
    }

    public List<RefListItemTO> getItems() {
        return this.itsItems;
    }

    public void setPropertyDefs(List<RefListPropertyDefTO> propertyDefs) {
        this.itsPropertyDefs = propertyDefs;
    }

    public List<RefListPropertyDefTO> getPropertyDefs() {
        return this.itsPropertyDefs;
    }

    public void setName(String name) {
        this.itsName = name;
    }

    public String getName() {
        return this.itsName;
    }

    public void setVersion(String version) {
        this.itsVersion = version;
    }

    public String getVersion() {
        return this.itsVersion;
    }
}
