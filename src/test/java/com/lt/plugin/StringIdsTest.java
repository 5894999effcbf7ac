/*
 * Checks the generated string id tables of the ht and imei plugins. Each table is read by
 * reflection into a map sorted by field name. One test checks each table's size and that ids climb
 * as names rise alphabetically. The other checks that a name found in both tables has the same id
 * in each, and that no id belongs to two different names.
 */
package com.lt.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class StringIdsTest {

    /**
     * getDeclaredFields returns every field, so getInt with null works only if each field is a
     * static int.
     */
    private static TreeMap<String, Integer> ids(Class<?> table) throws IllegalAccessException {
        TreeMap<String, Integer> ids = new TreeMap<>();
        for (Field field : table.getDeclaredFields()) {
            ids.put(field.getName(), field.getInt(null));
        }
        return ids;
    }

    /**
     * The TreeMap iterates in name order, so each id must be strictly greater than the id of the
     * name before it.
     */
    private static void assertStringIdsRiseWithNames(TreeMap<String, Integer> ids, int count) {
        assertEquals(count, ids.size());
        int previous = 0;
        for (Map.Entry<String, Integer> entry : ids.entrySet()) {
            int id = entry.getValue();
            // The unsigned shift keeps only the top 16 bits; for example, 0x7f0f0003 >>> 16 gives
            // 0x7f0f.
            assertEquals(entry.getKey(), 0x7f0f, id >>> 16);
            assertTrue(entry.getKey() + " does not rise above the name before it", id > previous);
            previous = id;
        }
    }

    @Test
    public void eachTableHoldsStringIdsRisingWithTheNames() throws Exception {
        assertStringIdsRiseWithNames(ids(com.lt.plugin.ht.R.string.class), 120);
        assertStringIdsRiseWithNames(ids(com.lt.plugin.imei.R.string.class), 57);
    }

    @Test
    public void sharedNamesKeepOneIdAndNoIdHasTwoNames() throws Exception {
        Map<String, Integer> ht = ids(com.lt.plugin.ht.R.string.class);
        Map<String, Integer> imei = ids(com.lt.plugin.imei.R.string.class);
        for (String name : imei.keySet()) {
            if (ht.containsKey(name)) {
                assertEquals(name, ht.get(name), imei.get(name));
            }
        }
        Map<Integer, String> names = new HashMap<>();
        for (Map<String, Integer> table : Arrays.asList(ht, imei)) {
            for (Map.Entry<String, Integer> entry : table.entrySet()) {
                // put returns the name already stored under this id, or null the first time that
                // id is seen.
                String other = names.put(entry.getValue(), entry.getKey());
                // A name found in both tables maps to its own id twice, which is allowed.
                assertTrue(entry.getKey() + " and " + other + " share an id",
                        other == null || other.equals(entry.getKey()));
            }
        }
    }
}
