package au.id.loone.util.reflist;

import au.id.loone.util.tracing.TraceUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.ClassUtils;
import org.apache.log4j.Logger;

/**
 * <p>Reference items which are ascertainable at design time may leverage this class in order
 * to avoid having XML documents which need to be loaded and parsed at runtime.  The benefit is that
 * these reference lists always exist, although the criticism is that the reference list is
 * unlikely to change.</p>
 *
 */
public abstract class StaticRefItem extends BaseRefItem implements RefItem {
    private static final Logger LOG = TraceUtil.getLogger(StaticRefItem.class);

    /**
     * Map of all reference lists currently being refreshed, keyed by reference item class.
     * This is required because static reference lists are specified within subclasses.
     * An update is started automatically when the first reference item of a class is constructed.
     * Each subclass which leverages this functionality must call fixate() within a
     * static initialiser after creating any statically defined reference items.
     */
    private static final Map<Class, RefList<? extends StaticRefItem>> refListsMapByRefItemClass = new HashMap<Class, RefList<? extends StaticRefItem>>();

    /**
     * Construct a new instance of {@link StaticRefItem}.
     * @param thisCode The code for this ref item (uppercase constant).
     * @param thisDescription The description for this ref item.
     * @param thisObsolete True if this reference item has been obsoleted (i.e. is no longer in active use)
     * @param thisAliases All aliases for this reference item.  (This set may be null to indicate that the ref item has no aliases.)
     */
    protected <T extends StaticRefItem> StaticRefItem(final String thisCode, final String thisDescription, final boolean thisObsolete, final Set<String> thisAliases) {
        super(thisCode, thisDescription, thisObsolete, thisAliases);
        // A single lock covers both the lazy start and the add, so concurrent construction cannot
        // start two lists for one class. startUpdate locks the same map again, which works because
        // monitors are reentrant.
        synchronized (refListsMapByRefItemClass) {
            // getClass() is the runtime subclass, so each concrete subclass gets its own list. If
            // a subclass already called startUpdate(name, class), that list and name are used
            // instead.
            if (!refListsMapByRefItemClass.containsKey(getClass())) {
                startUpdate(getClass());
            }
            // The raw type lets this item be added to the wildcard-typed map value.
            ((RefList)refListsMapByRefItemClass.get(getClass())).addItem(this);
        }
    }

    /**
     * Construct a new instance of {@link StaticRefItem}.
     * @param thisCode The code for this ref item (uppercase constant).
     * @param thisDescription The description for this ref item.
     * @param thisObsolete True if this reference item has been obsoleted (i.e. is no longer in active use)
     * @param thisAliases All aliases for this reference item.  (This array may be null to indicate that the ref item has no aliases.)
     */
    protected StaticRefItem(final String thisCode, final String thisDescription, final boolean thisObsolete, final String[] thisAliases) {
        // A null array means no aliases. Otherwise the aliases are copied into an unmodifiable
        // set, so duplicates collapse.
        this(thisCode, thisDescription, thisObsolete, (thisAliases == null ? null : Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(thisAliases)))));
    }

    /**
     * Construct a new instance of {@link StaticRefItem}.
     * @param thisCode The code for this reference item (uppercase constant).
     * @param thisDescription The description for this reference item.
     * @param thisObsolete True if this reference item has been obsoleted (i.e. is no longer in active use)
     */
    protected StaticRefItem(final String thisCode, final String thisDescription, final boolean thisObsolete) {
        // The cast selects the Set overload; an untyped null would match both the Set and String[]
        // constructors and not compile.
        this(thisCode, thisDescription, thisObsolete, (Set<String>)null);
    }

    /**
     * Construct a new instance of {@link StaticRefItem} which is not obsolete and has no aliases.
     * @param thisCode The code for this ref item (uppercase constant).
     * @param thisDescription The description for this ref item.
     */
    protected StaticRefItem(final String thisCode, final String thisDescription) {
        this(thisCode, thisDescription, false, (Set<String>)null);
    }

    /**
     * Construct a new instance of {@link StaticRefItem} which is not obsolete.
     * @param thisCode The code for this ref item (uppercase constant).
     * @param thisDescription The description for this ref item.
     * @param aliases The aliases for this reference item.
     */
    protected StaticRefItem(final String thisCode, final String thisDescription, final Set<String> aliases) {
        this(thisCode, thisDescription, false, aliases);
    }

    /**
     * Construct a new instance of {@link StaticRefItem} which is not obsolete.
     * @param thisCode The code for this ref item (uppercase constant).
     * @param thisDescription The description for this ref item.
     * @param aliases The aliases for this reference item.
     */
    protected StaticRefItem(final String thisCode, final String thisDescription, final String[] aliases) {
        this(thisCode, thisDescription, false, Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(aliases))));
    }

    /**
     * Start update of static reference list identified by refItemClass.  The list name is derived from the
     * short class name, without a trailing "TO" or "RI" suffix.
     * @param refItemClass Class of reference list reference items to be refreshed.
     */
    protected static void startUpdate(final Class refItemClass) {
        if (LOG.isDebugEnabled()) LOG.debug("startUpdate("+TraceUtil.formatObj(refItemClass)+")");

        // Chop off the class name suffix from the name of the refItemClass
        // If name doesn't have a suffix then just use the full class name instead.
        String shortClassName = ClassUtils.getShortClassName(refItemClass);
        String name;
        // "TO" is tested first and only one suffix is removed: "StatusTO" and "StatusRI" both give
        // "Status", while "Status" is kept whole.
        if (shortClassName.endsWith("TO")) {
            name = shortClassName.substring(0, shortClassName.length()-2);
        }
        else if (shortClassName.endsWith("RI")) {
            name = shortClassName.substring(0, shortClassName.length()-2);
        }
        else {
            name = shortClassName;
        }

        startUpdate(name, refItemClass);

        LOG.debug("~startUpdate");
    }

    /**
     * Start update of static reference list identified by refItemClass.
     * @param name Name of the reference list.
     * @param refItemClass Class of reference list reference items to be refreshed.
     */
    protected static <T extends StaticRefItem> void startUpdate(final String name, final Class refItemClass) {
        if (LOG.isDebugEnabled()) LOG.debug("startUpdate("+TraceUtil.formatObj(name)+", "+TraceUtil.formatObj(refItemClass)+")");

        synchronized (refListsMapByRefItemClass) {
            // Only one update per class may be in progress; starting another before fixate throws.
            if (refListsMapByRefItemClass.containsKey(refItemClass)) {
                throw new IllegalStateException("Reference list \""+name+"\" is already being refreshed.");
            }
            RefList<T> refList = RefList.<T>factory(name, refItemClass);
            refListsMapByRefItemClass.put(refItemClass, refList);
        }

        LOG.debug("~startUpdate");
    }

    /**
     * Fixate the static reference list identified by refItemClass.
     * @param refItemClass Class of reference list reference items to be fixated.
     */
    protected static void fixate(final Class refItemClass) {
        if (LOG.isDebugEnabled()) LOG.debug("fixate("+TraceUtil.formatObj(refItemClass)+")");

        synchronized (refListsMapByRefItemClass) {
            RefList<? extends StaticRefItem> refList = refListsMapByRefItemClass.get(refItemClass);
            // Precondition: an update for refItemClass must be in progress, i.e. started and not
            // yet fixated.
            refList.fixate();
            // Removing the entry ends the update, so any later item of this class would start a
            // new list.
            refListsMapByRefItemClass.remove(refItemClass);
        }

        LOG.debug("~fixate");
    }
}
