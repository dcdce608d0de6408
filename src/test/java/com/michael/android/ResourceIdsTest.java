/*
 * Checks by reflection that this package's R class and com.aviary.android.feather.R hold the same
 * constants under the same names, and that every styleable index in each selects its named
 * attribute's id. ids flattens an R class into a sorted name-to-value map, which the first test
 * compares whole, while the second walks the styleable and attr nested classes directly.
 */
package com.michael.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class ResourceIdsTest {

	/** Every constant of an R class, as "type.name" to its value (int or int[]). */
	private static Map<String, Object> ids(Class<?> r) throws Exception {
		Map<String, Object> ids = new TreeMap<>();
		for (Class<?> type : r.getDeclaredClasses())
			for (Field field : type.getDeclaredFields())
				ids.put(type.getSimpleName() + "." + field.getName(), field.get(null));
		return ids;
	}

	@Test
	public void bothTablesHoldTheSameIds() throws Exception {
		Map<String, Object> michael = ids(R.class);
		Map<String, Object> feather = ids(com.aviary.android.feather.R.class);
		// Comparing key sets first means a missing or extra name fails here, so the loop below
		// only meets names present in both maps.
		assertEquals(michael.keySet(), feather.keySet());
		for (String name : michael.keySet()) {
			Object value = michael.get(name);
			// Styleable tables are int[], whose equals is identity, so they need element-wise
			// comparison.
			if (value instanceof int[])
				assertArrayEquals(name, (int[]) value, (int[]) feather.get(name));
			else
				assertEquals(name, value, feather.get(name));
		}
	}

	@Test
	public void styleableIndexesPickTheirAttributes() throws Exception {
		for (Class<?> r : new Class<?>[] { R.class, com.aviary.android.feather.R.class }) {
			Class<?> styleable = Class.forName(r.getName() + "$styleable");
			Class<?> attr = Class.forName(r.getName() + "$attr");
			int checked = 0;
			for (Field index : styleable.getDeclaredFields()) {
				String name = index.getName();
				// Index fields are named "Table_attr"; splitting at the first underscore turns
				// "Foo_bar" into table "Foo" and attribute "bar". Names without an underscore are
				// the tables themselves and are skipped.
				int split = name.indexOf('_');
				if (split < 0)
					continue;
				int[] table = (int[]) styleable.getDeclaredField(name.substring(0, split)).get(null);
				int expected = attr.getDeclaredField(name.substring(split + 1)).getInt(null);
				// The index's value is a position in the table, and the entry there must equal the
				// attribute's id.
				assertEquals(r.getName() + " " + name, expected, table[index.getInt(null)]);
				checked++;
			}
			// Fails if no index fields were found, so the test cannot pass vacuously.
			assertTrue(checked > 0);
		}
	}
}
