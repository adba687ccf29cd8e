/*
 * Checks that the serializer round-trips a HashMap and keeps its class, and that it decodes
 * hand-built input of a type name, a zero byte and text. It also checks that null input, a
 * serialized null and an unknown type all give null.
 */
package shz.spring.redis;

import static org.junit.Assert.*;

import java.util.HashMap;

import org.junit.Test;

public class GenericFastJson2RedisSerializerTest {
	GenericFastJson2RedisSerializer serializer = new GenericFastJson2RedisSerializer();

	@Test
	public void roundTrip() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("a", "x");
		map.put("b", 2);
		Object back = serializer.deserialize(serializer.serialize(map));
		assertEquals(map, back);
		assertEquals(HashMap.class, back.getClass());
		assertEquals(5L, serializer.deserialize(("java.lang.Long\0" + 5).getBytes()));
	}

	@Test
	public void givesNull() {
		assertNull(serializer.deserialize(null));
		assertNull(serializer.deserialize(serializer.serialize(null)));
		// An unknown type name must give null instead of throwing.
		assertNull(serializer.deserialize("no.Such\0{}".getBytes()));
	}
}
