package au.id.loone.util.reflist;

import java.util.ArrayList;
import java.util.List;

/**
 * A named list of reference items of one class, in the order they were added.  Once fixated, the list takes
 * no further items.
 * @param <T> Type of the reference items.
 */
public class RefList<T extends RefItem> {
    private final String name;
    private final String description;
    private final Class refItemClass;
    private final List<T> items = new ArrayList<T>();
    private boolean fixated;

    private RefList(final String thisName, final String thisDescription, final Class thisRefItemClass) {
        this.name = thisName;
        this.description = thisDescription;
        this.refItemClass = thisRefItemClass;
    }

    /**
     * Create a new, empty reference list without a description.
     * @param name Name of the reference list.
     * @param refItemClass Class of the reference items.
     * @param <T> Type of the reference items.
     * @return A new reference list.
     */
    public static <T extends RefItem> RefList<T> factory(final String name, final Class refItemClass) {
        return factory(name, null, refItemClass);
    }

    /**
     * Create a new, empty reference list.
     * @param name Name of the reference list.
     * @param description Description of the reference list.
     * @param refItemClass Class of the reference items.
     * @param <T> Type of the reference items.
     * @return A new reference list.
     */
    public static <T extends RefItem> RefList<T> factory(final String name, final String description, final Class refItemClass) {
        return new RefList<T>(name, description, refItemClass);
    }

    /**
     * Append an item to this list; its ordinal number becomes its position in the list.
     * @param item Reference item (a {@link BaseRefItem}) to be added.
     * @throws IllegalStateException If this list has been fixated.
     */
    public void addItem(final T item) {
        if (this.fixated) {
            throw new IllegalStateException("Reference list \""+this.name+"\" is fixated.");
        }
        ((BaseRefItem)item).setOrd(this.items.size());
        this.items.add(item);
    }

    /**
     * Close this list to further items.
     */
    public void fixate() {
        this.fixated = true;
    }

    public Class getRefItemClass() {
        return this.refItemClass;
    }

    /**
     * Get all items of this list.
     * @return The items in the order they were added.
     */
    public List<T> getAllItems() {
        return this.items;
    }
}
