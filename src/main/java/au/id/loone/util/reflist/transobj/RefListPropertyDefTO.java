/*
 * Describes one property of a reference list: its name, whether it is indexed, and its type as an
 * XML qualified name. Each is set and read through plain accessors.
 */
package au.id.loone.util.reflist.transobj;

import au.id.loone.util.tracing.TraceUtil;

import javax.xml.namespace.QName;

import org.apache.log4j.Logger;

public class RefListPropertyDefTO {
    @SuppressWarnings("unused")
    private static final Logger LOG = TraceUtil.getLogger(RefListPropertyDefTO.class);

    /**
     * Stays false until setIsIndexed is called.
     */
    private boolean itsIsIndexed;
    private String itsName;
    private QName itsType;

    public void setIsIndexed(boolean isIndexed) {
        this.itsIsIndexed = isIndexed;
    }

    public boolean getIsIndexed() {
        return this.itsIsIndexed;
    }

    public void setName(String name) {
        this.itsName = name;
    }

    public String getName() {
        return this.itsName;
    }

    public void setType(QName type) {
        this.itsType = type;
    }

    public QName getType() {
        return this.itsType;
    }
}
