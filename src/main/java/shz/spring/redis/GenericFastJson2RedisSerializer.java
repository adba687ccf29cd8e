/*
 * Converts objects to fastjson2 JSON bytes combined with their runtime class name, and back by
 * resolving that name to a class before parsing; both directions share a static name-to-class
 * cache.
 */
package shz.spring.redis;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.util.TypeUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.data.redis.serializer.SerializationException;

import shz.core.Help;
import shz.core.constant.ArrayConstant;
import shz.core.model.KeyValue;

public final class GenericFastJson2RedisSerializer implements RedisSerializer<Object> {
	static final Map<String, Class<?>> NAME_CLASS_CACHE = new ConcurrentHashMap<>(128);

	@Override
	public byte[] serialize(Object obj) throws SerializationException {
		// Null maps to an empty array rather than to null.
		if (obj == null) return ArrayConstant.EMPTY_BYTE_ARRAY;
		Class<?> cls = obj.getClass();
		String name = cls.getName();
		NAME_CLASS_CACHE.putIfAbsent(name, cls);
		return Help.tagType(name, JSON.toJSONBytes(obj));
	}

	@Override
	public Object deserialize(byte[] bytes) throws SerializationException {
		KeyValue<String, byte[]> typeAndData = Help.analyzeType(bytes);
		if (typeAndData == null) return null;
		// When the class cannot be loaded the result is null, which computeIfAbsent does not
		// store, so the lookup is retried on the next call.
		Class<?> cls = NAME_CLASS_CACHE.computeIfAbsent(typeAndData.getKey(), TypeUtils::loadClass);
		if (cls == null) return null;
		return JSON.parseObject(new String(typeAndData.getValue(), StandardCharsets.UTF_8), cls);
	}
}
