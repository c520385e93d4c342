/*
 * Turns arrays of already-loaded DynamicObjects into BaseDO subclass instances and exposes the
 * entity name mapped to a class. Both the mapping and the constructor lookup are delegated to
 * BaseDO.
 */
package kd.fi.fcm.common.helper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.fcm.common.domain.BaseDO;

import org.apache.commons.lang3.ArrayUtils;

public class DomainObjectHelper {

    /**
     * Returns the entity name BaseDO maps the class to, the same name the query helpers load from.
     */
    public static final <T extends BaseDO> String getDomainIdentifier(Class<T> clazz) {
        return BaseDO.getByClazz(clazz).name();
    }

    public static <T extends BaseDO> List<T> build(DynamicObject[] dynamicObjects, Class<T> domainClazz) {
        if (ArrayUtils.isEmpty(dynamicObjects)) {
            // A null or empty array yields the shared immutable empty list, so callers must not
            // add to the result.
            return Collections.EMPTY_LIST;
        }
        // The constructor is looked up once and reused for every element.
        Constructor<?> constructor = BaseDO.getConstructor(domainClazz);
        return Arrays.stream(dynamicObjects).map(x -> {
            try {
                // Any reflective failure aborts the whole conversion with
                // IllegalArgumentException.
                return (T) constructor.newInstance(x);
            } catch (InstantiationException e) {
                throw new IllegalArgumentException(e);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException(e);
            }
        }).collect(Collectors.toList());
    }
}
