/*
 * Checks the generated R constants by reflection. For each resource type, every id must carry
 * package byte 0x7f and one type byte shared by the whole type, with no duplicate ids. No two
 * types may share a type byte. Each styleable index must pick, from its attribute-set array, the
 * id of the attribute its name ends with, and each set must have exactly one index per entry.
 */
package org.sytavik.wbpalmstar.widgetone.uex11530314;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {
    @Test
    public void idsByTypeAndName() throws Exception {
        Map<Integer, String> typeBytes = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            // styleable holds arrays and indexes rather than ids, so the second test checks it
            // instead.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> ids = new HashSet<>();
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " outside the app package", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the type's byte, bits 16 to 23; for 0x7f030005 that is
                    // 0x03, and every later field must match it.
                    typeByte = (id >> 16) & 0xff;
                }
                assertEquals(name + " type byte", (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " shares its id", ids.add(id));
            }
            // put returns the type already mapped to this byte, so a non-null result means two
            // types clash.
            String other = typeBytes.put(typeByte, type.getSimpleName());
            assertNull(type.getSimpleName() + " shares its type byte with " + other, other);
        }
    }

    @Test
    public void attributeSetsAndIndexes() throws Exception {
        // The first pass registers every int[] field as an attribute set with a count of zero, so
        // the second pass can assign each index field to a set by name prefix.
        Map<String, Integer> indexCounts = new HashMap<>();
        for (Field set : R.styleable.class.getFields()) {
            if (set.getType() == int[].class) {
                indexCounts.put(set.getName(), 0);
            }
        }
        for (Field index : R.styleable.class.getFields()) {
            if (index.getType() != int.class) {
                continue;
            }
            String name = index.getName();
            String setName = null;
            for (String candidate : indexCounts.keySet()) {
                if (name.startsWith(candidate + "_")) {
                    setName = candidate;
                }
            }
            assertTrue(name + " belongs to no attribute set", setName != null);
            indexCounts.put(setName, indexCounts.get(setName) + 1);
            String attr = name.substring(setName.length() + 1);
            // The index field's value is a position in the named set's array, and the entry there
            // is the attribute id.
            int id = ((int[]) R.styleable.class.getField(setName).get(null))[index.getInt(null)];
            // Names with the android_ prefix are framework attributes, whose ids carry package
            // byte 0x01 and have no R.attr field to compare against.
            if (attr.startsWith("android_")) {
                assertEquals(name + " is no framework attribute", 0x01, id >>> 24);
            } else {
                assertEquals(name, R.attr.class.getField(attr).getInt(null), id);
            }
        }
        // An array length that differs from the counted indexes means an entry lacks an index, or
        // an index was assigned to the wrong set.
        for (Map.Entry<String, Integer> set : indexCounts.entrySet()) {
            int[] ids = (int[]) R.styleable.class.getField(set.getKey()).get(null);
            assertEquals(set.getKey() + " entries", ids.length, (int) set.getValue());
        }
    }
}
