package au.id.loone.util.reflist;

import java.util.Set;

/**
 * Base implementation of {@link RefItem}: an item's code, description, obsolete flag and aliases, and its
 * ordinal number, which its {@link RefList} gives it when the item is added.
 */
public abstract class BaseRefItem implements RefItem {
    private final String code;
    private final String description;
    private final boolean obsolete;
    private final Set<String> aliases;
    private int ord;

    /**
     * Construct a new instance of {@link BaseRefItem}.
     * @param thisCode The code for this ref item (uppercase constant).
     * @param thisDescription The description for this ref item.
     * @param thisObsolete True if this reference item has been obsoleted (i.e. is no longer in active use)
     * @param thisAliases All aliases for this reference item.  (This set may be null to indicate that the ref item has no aliases.)
     */
    protected BaseRefItem(final String thisCode, final String thisDescription, final boolean thisObsolete, final Set<String> thisAliases) {
        this.code = thisCode;
        this.description = thisDescription;
        this.obsolete = thisObsolete;
        this.aliases = thisAliases;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean getObsolete() {
        return this.obsolete;
    }

    /**
     * Get the aliases of this reference item.
     * @return Aliases, or null if this reference item has none.
     */
    public Set<String> getAliases() {
        return this.aliases;
    }

    public int getOrd() {
        return this.ord;
    }

    /**
     * Set the ordinal number of this reference item; called by {@link RefList#addItem(RefItem)}.
     * @param thisOrd 0-based position of this reference item in its list.
     */
    void setOrd(final int thisOrd) {
        this.ord = thisOrd;
    }

    /**
     * Reference items are ordered by their ordinal number.
     */
    public int compareTo(final RefItem other) {
        return Integer.compare(this.ord, other.getOrd());
    }
}
