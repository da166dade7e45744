package au.id.loone.util.reflist;

import au.id.loone.util.beans.DGLBeanUtil;
import au.id.loone.util.reflist.transobj.RefListItemIndexedPropertyTO;
import au.id.loone.util.reflist.transobj.RefListItemNonIndexedPropertyTO;
import au.id.loone.util.reflist.transobj.RefListItemPropertyTO;
import au.id.loone.util.reflist.transobj.RefListItemTO;
import au.id.loone.util.reflist.transobj.RefListTO;
import au.id.loone.util.tracing.TraceUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Specialisation of {@link BaseRefItem} which represents an individual item of a reference list defined
 * in a refListDoc file.
 */
public class ExternalRefItem extends BaseRefItem implements RefItem {
    private static final Logger LOG = TraceUtil.getLogger(ExternalRefItem.class);

    /** Constant array of constructor arguments which should be used by instances of this type. */
    private static Class[] CONSTRUCTOR_ARGS = {String.class, String.class, Boolean.TYPE, Set.class};

    /**
     * Construct a new instance of {@link ExternalRefItem}.
     * @param thisCode The code for this ref item (uppercase constant).
     * @param thisDescription The description for this ref item.
     * @param thisObsolete True if this reference item has been obsoleted (i.e. is no longer in active use)
     * @param thisAliases All aliases for this reference item.  (This set may be null to indicate that the ref item has no aliases.)
     */
    public ExternalRefItem(final String thisCode, final String thisDescription, final boolean thisObsolete, final  Set<String> thisAliases) {
        super(thisCode, thisDescription, thisObsolete, thisAliases);
    }

    /**
     * Refresh the reference list associated with all reference item objects for concrete subclasses.
     * @param refItemClass Class (subclass of {@link ExternalRefItem}) to be refreshed.
     * @param refListContent Content of the reference list from refDoc to be refreshed.
     * @param <T> Template type: subclass of {@link ExternalRefItem}.
     */
    public static <T extends ExternalRefItem> void refresh(final Class refItemClass, final RefListTO refListContent) {
        LOG.debug("refresh("+TraceUtil.formatObj(refItemClass)+", ...)");

        try {
            // getConstructor only finds public constructors, so a subclass constructor with these
            // parameters has to be public.
            Constructor<T> constructor = refItemClass.getConstructor(CONSTRUCTOR_ARGS);

            RefList<T> refList = RefList.factory(refListContent.getName(), refListContent.getDescription(), refItemClass);

            LOG.debug("refresh: "+TraceUtil.formatObj(refListContent, "refListContent.items.size"));
            for (RefListItemTO itemInfo : refListContent.getItems()) {
                LOG.debug("refresh: "+TraceUtil.formatObj(itemInfo, "itemInfo.code"));
                LOG.debug("refresh: "+TraceUtil.formatObj(itemInfo, "itemInfo.description"));
                LOG.debug("refresh: "+TraceUtil.formatObj(itemInfo, "itemInfo.obsolete"));
                LOG.debug("refresh: "+TraceUtil.formatObj(itemInfo, "itemInfo.aliases"));

                // The order must match CONSTRUCTOR_ARGS. The obsolete value goes to a primitive
                // boolean parameter, which newInstance fills by unwrapping a Boolean.
                Object[] args = {itemInfo.getCode(), itemInfo.getDescription(), itemInfo.getObsolete(), itemInfo.getAliases()};
                T item = constructor.newInstance(args);

                // Properties are applied before addItem, so each item is complete by the time it
                // joins the list.
                for (RefListItemPropertyTO abstractPropertyInfo : itemInfo.getProperties()) {
                    String propertyName = abstractPropertyInfo.getName();

                    LOG.debug("refresh: "+TraceUtil.formatObj(propertyName, "propertyName"));

                    // A non-indexed property is set from one string and an indexed property from a
                    // string array.
                    if (abstractPropertyInfo instanceof RefListItemNonIndexedPropertyTO) {
                        RefListItemNonIndexedPropertyTO propertyInfo = (RefListItemNonIndexedPropertyTO)abstractPropertyInfo;
                        String propertyStrValue = propertyInfo.getValue();
                        DGLBeanUtil.setProperty(item, propertyName, propertyStrValue);
                    }
                    else if (abstractPropertyInfo instanceof RefListItemIndexedPropertyTO) {
                        RefListItemIndexedPropertyTO propertyInfo = (RefListItemIndexedPropertyTO)abstractPropertyInfo;
                        String[] propertyStrValues = propertyInfo.getValues();
                        DGLBeanUtil.setProperty(item, propertyName, propertyStrValues);
                    }
                    else {
                        // No other property type is expected. With assertions disabled, such a
                        // property is skipped.
                        assert false;
                    }
                }
                refList.addItem(item);
            }

            // Now let's use some reflection to figure out which static fields have been defined
            Field[] fields = refItemClass.getFields();

            Map<String, Field> staticFieldMap = new HashMap<String, Field>();
            for (Field field : fields) {
                // Only public static fields are candidates, including inherited ones, and only if
                // their declared type can hold this list's item class, such as the class itself or
                // a supertype.
                if (Modifier.isPublic(field.getModifiers()) && Modifier.isStatic(field.getModifiers()) && (field.getType().isAssignableFrom(refList.getRefItemClass()))) {
                    staticFieldMap.put(field.getName(), field);
                }
            }
            // A field is matched when its name equals an item code exactly. Items without a
            // matching field stay in the list. Each match is removed, so whatever remains has no
            // item.
            for (T item : refList.getAllItems()) {
                if (staticFieldMap.containsKey(item.getCode())) {
                    Field field = staticFieldMap.get(item.getCode());
                    LOG.debug("refresh: "+TraceUtil.formatObj(field, "field.name"));
                    // The target is null because the fields are static.
                    field.set(null, item);
                    staticFieldMap.remove(item.getCode());
                }
            }

            // Every qualifying field must be filled, or the list is never fixated. This is a
            // RuntimeException, so none of the catches below intercept it.
            if (!staticFieldMap.isEmpty()) {
                throw new StaticFieldsNotSetException(staticFieldMap.keySet(), refItemClass);
            }

            refList.fixate();
        }
        catch (NoSuchMethodException e) {
            // Reflective failures are logged and thrown on, so the list is never left unfixated
            // without the caller knowing.
            LOG.warn("refresh: " + TraceUtil.formatObj(e), e);
            throw new IllegalArgumentException("refresh: " + TraceUtil.formatObj(refItemClass), e);
        }
        catch (InstantiationException e) {
            LOG.warn("refresh: " + TraceUtil.formatObj(e), e);
            throw new IllegalArgumentException("refresh: " + TraceUtil.formatObj(refItemClass), e);
        }
        catch (IllegalAccessException e) {
            LOG.warn("refresh: " + TraceUtil.formatObj(e), e);
            throw new IllegalArgumentException("refresh: " + TraceUtil.formatObj(refItemClass), e);
        }
        catch (InvocationTargetException e) {
            // The constructor's own exception is logged, not its reflective wrapper.
            LOG.warn("refresh: " + TraceUtil.formatObj(e), e.getTargetException());
            throw new IllegalArgumentException("refresh: " + TraceUtil.formatObj(refItemClass), e.getTargetException());
        }

        LOG.debug("~refresh");
    }

}
