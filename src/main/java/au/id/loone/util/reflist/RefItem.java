package au.id.loone.util.reflist;

import java.io.Serializable;

/**
 * <p>Interface representing a reference item; that is, a single entry in a reference list.  Various reference lists define
 * the constants for various states, types, etc of entities.  For example, an employee could have a status of active
 * (a), inactive (i), on vacation (p).  Rather than just using letters (and duplicating the meaning of those letters
 * throughout the application), create a reference list which assocates the single letter code with a more verbose description.</p>
 */
public interface RefItem extends Comparable<RefItem>, Serializable, Cloneable {
    /**
     * Get the code of this reference item.
     * @return Upper case constant code.
     */
    String getCode();

    /**
     * Get the description of this reference item.
     * @return Description.
     */
    String getDescription();

    /**
     * Get the ordinal number (position in list) of this reference item.
     *
     * @return 0-based sequence number of this ref item compared to its companions.
     */
    int getOrd();

    /**
     * Determine whether this reference item is obsolete (i.e. is no longer in active use).
     * @return True if this reference item is obsolete.
     */
    boolean getObsolete();

} // RefItem interface
