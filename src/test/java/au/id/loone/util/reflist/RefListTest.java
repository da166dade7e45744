/*
 * Tests reference lists through three kinds of item class. Static items are created as constants
 * and then fixated; external items are created by ExternalRefItem.refresh from transfer objects,
 * which also sets their typed properties from text and fills static fields whose names match item
 * codes. Ords always follow the order in which items are added, and items compare by ord. The
 * failure cases cover starting a second update, adding to a fixated list, a static field left
 * without an item, and an item class that refresh cannot construct.
 */
package au.id.loone.util.reflist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import au.id.loone.util.reflist.transobj.RefListItemIndexedPropertyTO;
import au.id.loone.util.reflist.transobj.RefListItemNonIndexedPropertyTO;
import au.id.loone.util.reflist.transobj.RefListItemTO;
import au.id.loone.util.reflist.transobj.RefListTO;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;

public class RefListTest {

    /**
     * The constants are created in declaration order during class initialisation, so their ords
     * come out as 0, 1 and 2.
     */
    public static class StatusRI extends StaticRefItem {
        public static final StatusRI ACTIVE = new StatusRI("A", "Active");
        public static final StatusRI INACTIVE = new StatusRI("I", "Inactive", new String[] {"OFF", "DISABLED"});
        public static final StatusRI RETIRED = new StatusRI("R", "Retired", true);

        static {
            // Static initialisers run from top to bottom, so this fixate runs after all three
            // constants exist.
            fixate(StatusRI.class);
        }

        private StatusRI(String code, String description) {
            super(code, description);
        }

        private StatusRI(String code, String description, String[] aliases) {
            super(code, description, aliases);
        }

        private StatusRI(String code, String description, boolean obsolete) {
            super(code, description, obsolete);
        }
    }

    /**
     * Has no constants and no fixate, so each test decides when an update for this class starts
     * and ends.
     */
    public static class PendingRI extends StaticRefItem {
        private PendingRI() {
            super("P", "Pending");
        }
    }

    public static class CountryRI extends ExternalRefItem {
        /**
         * Not final and null until refresh assigns the item whose code equals the field name.
         */
        public static CountryRI AU;
        public static CountryRI NZ;

        /**
         * Set by refresh from item properties: population from the text 26000000, postcodes from
         * the texts 1010 and 6011.
         */
        private long population;
        private int[] postcodes;

        public CountryRI(String code, String description, boolean obsolete, Set<String> aliases) {
            super(code, description, obsolete, aliases);
        }

        public long getPopulation() {
            return population;
        }

        public void setPopulation(long population) {
            this.population = population;
        }

        public int[] getPostcodes() {
            return postcodes;
        }

        public void setPostcodes(int[] postcodes) {
            this.postcodes = postcodes;
        }
    }

    /**
     * The failing refresh supplies only EARTH, so MARS is left without an item.
     */
    public static class PlanetRI extends ExternalRefItem {
        public static PlanetRI EARTH;
        public static PlanetRI MARS;

        public PlanetRI(String code, String description, boolean obsolete, Set<String> aliases) {
            super(code, description, obsolete, aliases);
        }
    }

    public static class HiddenRI extends ExternalRefItem {
        /**
         * Package-private constructor, which the test expects refresh to be unable to use.
         */
        HiddenRI(String code, String description, boolean obsolete, Set<String> aliases) {
            super(code, description, obsolete, aliases);
        }
    }

    /**
     * The description is the lower-cased code, and no aliases give null rather than an empty set.
     */
    private static RefListItemTO item(String code, boolean obsolete, String... aliases) {
        RefListItemTO item = new RefListItemTO();
        item.setCode(code);
        item.setDescription(code.toLowerCase());
        item.setObsolete(obsolete);
        item.setAliases(aliases.length == 0 ? null : Set.of(aliases));
        return item;
    }

    private static RefListTO list(RefListItemTO... items) {
        RefListTO list = new RefListTO();
        list.setName("Test");
        // Arrays.asList keeps the given order, and the ords follow that order.
        list.setItems(Arrays.asList(items));
        return list;
    }

    @Test
    public void staticItemsCarryTheirDataAndOrdsInDeclarationOrder() {
        assertEquals("A", StatusRI.ACTIVE.getCode());
        assertEquals("Active", StatusRI.ACTIVE.getDescription());
        assertFalse(StatusRI.ACTIVE.getObsolete());
        assertNull(StatusRI.ACTIVE.getAliases());
        assertEquals(Set.of("OFF", "DISABLED"), StatusRI.INACTIVE.getAliases());
        assertTrue(StatusRI.RETIRED.getObsolete());
        // Ords follow declaration order: ACTIVE 0, INACTIVE 1, RETIRED 2.
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(StatusRI.ACTIVE.getOrd(), StatusRI.INACTIVE.getOrd(), StatusRI.RETIRED.getOrd()));
        // RETIRED, with ord 2, sorts after INACTIVE, with ord 1.
        assertTrue(StatusRI.RETIRED.compareTo(StatusRI.INACTIVE) > 0);
    }

    @Test
    public void startUpdateWhileAnUpdateIsInProgressThrows() {
        // Constructing an item starts an update for its class, so the explicit start below must
        // throw.
        new PendingRI();
        assertThrows(IllegalStateException.class, () -> StaticRefItem.startUpdate(PendingRI.class));
        // Ends the open update so other tests can use PendingRI.
        StaticRefItem.fixate(PendingRI.class);
    }

    @Test
    public void fixatedListRefusesItems() {
        RefList<PendingRI> list = RefList.factory("Pending", PendingRI.class);
        list.fixate();
        // addItem checks the fixated flag before it touches the item, so null is enough to trigger
        // the exception.
        assertThrows(IllegalStateException.class, () -> list.addItem(null));
    }

    @Test
    public void externalRefreshBuildsItemsSetsPropertiesAndFillsStaticFields() {
        RefListItemTO au = item("AU", false, "OZ");
        RefListItemNonIndexedPropertyTO population = new RefListItemNonIndexedPropertyTO();
        population.setName("population");
        population.setValue("26000000");
        au.setProperties(Collections.singletonList(population));
        RefListItemTO nz = item("NZ", true);
        RefListItemIndexedPropertyTO postcodes = new RefListItemIndexedPropertyTO();
        postcodes.setName("postcodes");
        postcodes.setValues(new String[] {"1010", "6011"});
        nz.setProperties(Collections.singletonList(postcodes));

        // FJ has no matching static field, yet refresh still completes.
        ExternalRefItem.refresh(CountryRI.class, list(au, nz, item("FJ", false)));

        assertEquals("AU", CountryRI.AU.getCode());
        assertEquals(Set.of("OZ"), CountryRI.AU.getAliases());
        assertEquals(26000000L, CountryRI.AU.getPopulation());
        // AU is first in the list, so its ord is 0; NZ, second, gets 1.
        assertEquals(0, CountryRI.AU.getOrd());
        assertTrue(CountryRI.NZ.getObsolete());
        assertArrayEquals(new int[] {1010, 6011}, CountryRI.NZ.getPostcodes());
        assertEquals(1, CountryRI.NZ.getOrd());
    }

    @Test
    public void externalRefreshThrowsForAStaticFieldWithoutAnItem() {
        StaticFieldsNotSetException e = assertThrows(StaticFieldsNotSetException.class,
            () -> ExternalRefItem.refresh(PlanetRI.class, list(item("EARTH", false))));
        // The missing field's name appears in parentheses in the message.
        assertTrue(e.getMessage(), e.getMessage().contains("(MARS)"));
    }

    @Test
    public void externalRefreshThrowsWhenItCannotConstructItems() {
        assertThrows(IllegalArgumentException.class, () -> ExternalRefItem.refresh(HiddenRI.class, list(item("H", false))));
    }
}
