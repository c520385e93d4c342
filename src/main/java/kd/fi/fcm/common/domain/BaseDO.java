/*
 * Maps a platform DynamicObject onto a domain object: subclasses read values through the wrapped
 * object, while fields whose type is a BaseDO subclass are filled by reflection with nested DOs
 * built from the referenced objects. Field-to-property names come from DomainInfoProperty, found
 * by walking up the class chain, and the entity name and query fields come from DomainInfo.
 * Annotation maps, constructors, DomainInfo lookups and validated entity types are cached per
 * class in static synchronized maps with weak class keys. loadOne ties these together: it reads
 * DomainInfo, loads the record and calls the class's DynamicObject constructor.
 */
package kd.fi.fcm.common.domain;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.Assert;
import kd.bos.orm.util.ReflectionUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.annotations.DomainInfoProperty;
import kd.fi.fcm.common.helper.Checker;
import kd.fi.fcm.common.helper.DomainObjectHelper;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.reflect.FieldUtils;

@SuppressWarnings("unused")
public abstract class BaseDO implements Serializable {

    protected static final Log LOG = LogFactory.getLog(BaseDO.class);

    private static final long serialVersionUID = 1L;

    /**
     * The constructor's field filter excludes a field of this name by name, in addition to its
     * BaseDO type test.
     */
    public static final String WRAP_SOURCE_OBJECT_NAME = "sourceDynamicObject";

    /**
     * Result of resolving one field: the reflected Field, the property name it maps to in the
     * dynamic object, and whether its own type is a BaseDO.
     */
    public static class FieldInfo {

        private Field field;

        private String domainPropName;

        private boolean isNestedDomainInfo;

        public FieldInfo(Field field, String bindDomainPropName, boolean isNestedDomainInfo) {
            this.field = field;
            this.domainPropName = bindDomainPropName;
            this.isNestedDomainInfo = isNestedDomainInfo;
        }

        public Field getField() {
            return field;
        }

        public String getDomainPropName() {
            return domainPropName;
        }

        public boolean isNestedDomainInfo() {
            return isNestedDomainInfo;
        }
    }

    /**
     * 按类缓存字段上的 DomainInfoProperty 注解
     */
    private static final Map<Class<?>, Map<String, DomainInfoProperty>> META_CLAZZ_CACHE =
        Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Per DO class, the names of entity types validateDomainProp has already passed, so each class
     * and entity type pair is checked once.
     */
    private static final Map<Class<?>, List<String>> VALIDATED_ENTITY_DOMAINS =
        Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Per-class DomainInfo as found by getByClazz, filled on first lookup.
     */
    private static final Map<Class<?>, DomainInfo> CLASS_DOMAININFO_META_CACHE =
        Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Per-class DynamicObject constructor resolved by getConstructor.
     */
    private static final Map<Class<? extends BaseDO>, Constructor<?>> CLASS_CONSTRUCTOR_CACHE =
        Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * DO 对应的动态对象
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient DynamicObject sourceDynamicObject;

    /**
     * Constructs a new empty DO object. 注意该构造函数构建一个空的但基于DynamicObject 创建的
     * BaseDO 对象
     */
    public BaseDO() {
        // Nested DO fields are not populated here and validateDomainProp is not run; the new
        // object comes from the identifier DomainObjectHelper returns for the runtime class.
        sourceDynamicObject =
            BusinessDataServiceHelper.newDynamicObject(DomainObjectHelper.getDomainIdentifier(this.getClass()));
    }

    /**
     * 构建一个 基于动态对象的领域对象， 之所以要区分不同的构造函数， 是要区分 直接基于动态对象的领域对象(可以通过领域对象的
     * 修改发现动态对象的修改) 和 内嵌的 用于存储信息的结构化领域对象( 只能拿到值， 修改对于动态对象是无效的) <p>
     * 注意：内嵌对象对应的属性值为空时，只记录警告并将该字段置为 null </p>
     *
     * @param dynamicObject 该领域对象对应的动态对象
     */
    public BaseDO(DynamicObject dynamicObject) {
        // Assigned first because the field callback below and validateDomainProp both read it.
        this.sourceDynamicObject = dynamicObject;
        // The callback runs only for fields the filter at the end accepts: fields other than
        // sourceDynamicObject whose type is BaseDO or a subclass.
        ReflectionUtils.doWithFields(this.getClass(), (Field field) -> {
            // Uses the runtime class, so annotated names declared on the concrete subclass and its
            // BaseDO superclasses are honoured.
            FieldInfo fieldInfo = getDynamicObjectProperty(this.getClass(), field.getName());
            String propName = fieldInfo.getDomainPropName();
            // 这里对传入的动态对象进行简单校验
            IDataEntityType dataEntityType = sourceDynamicObject.getDataEntityType();
            // 如果传入的动态对象中不存在 该属性名称， 进行忽略
            if (!dataEntityType.getProperties().stream().map(x -> x.getName()).anyMatch(x -> x.equals(propName))) {
                // A property the entity type lacks leaves the field untouched instead of failing.
                return;
            }
            DynamicObject nestedValue = sourceDynamicObject.getDynamicObject(propName);
            if (Objects.isNull(nestedValue)) {
                if (LOG.isWarnEnabled()) {
                    LOG.warn(String.format(
                        ResManager.loadKDString("数据记录 %s 嵌套对象 %s 的值为null, 请谨慎使用", "BaseDO_0", "fi-fcm-common"), toString(),
                        propName));
                }
                // forceAccess is true, so private fields are written as well.
                FieldUtils.writeField(field, this, null, true);
                return;
            }
            // The cast holds because the filter only admits BaseDO-typed fields; the field type
            // must declare its own DynamicObject constructor.
            Constructor<?> constructor = getConstructor((Class<? extends BaseDO>)field.getType());
            BaseDO nestedInfoInstance;
            try {
                // The nested constructor runs this same mapping for its own fields, so nesting is
                // built eagerly to the depth of the references.
                nestedInfoInstance = (BaseDO)constructor.newInstance(nestedValue);
            } catch (InstantiationException e) {
                // An exception thrown inside the nested constructor arrives as
                // InvocationTargetException and is rethrown wrapped.
                throw new IllegalArgumentException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException(e);
            }
            // Subclass field initializers run after this constructor returns, so a nested field
            // declared with an initializer would be overwritten by it.
            FieldUtils.writeField(field, this, nestedInfoInstance, true);
        }, field -> !WRAP_SOURCE_OBJECT_NAME.equals(field.getName())
            && BaseDO.class.isAssignableFrom(field.getType()));
        // Runs after the nested fields are filled; a mapping error stops construction through
        // Checker.
        validateDomainProp(this.getClass());
    }

    /**
     * 通过传入的动态实体对象， 校验本地缓存的域对象
     *
     * @param clazz
     */
    private void validateDomainProp(Class<? extends BaseDO> clazz) {
        // getAnnotation honours @Inherited, so a DomainInfo on a superclass counts.
        DomainInfo metaDomainInfo = clazz.getAnnotation(DomainInfo.class);
        if (Objects.isNull(metaDomainInfo)) {
            return;
        }
        // Validation is off unless propValidate is set.
        if (!metaDomainInfo.propValidate()) {
            return;
        }
        // Reached when the constructor was given null and the class has no nested DO fields, so
        // the callback never ran.
        if (Objects.isNull(sourceDynamicObject)) {
            return;
        }

        IDataEntityType dataEntityType = sourceDynamicObject.getDataEntityType();
        // 对于同一个类以及对应的实体类型， 只需要验证一次， 保证【类】和【实体类型】的映射关系正确即可
        if (CollectionUtils.isEmpty(VALIDATED_ENTITY_DOMAINS.get(clazz))
            || !VALIDATED_ENTITY_DOMAINS.get(clazz).contains(dataEntityType.getName())) {
            List<String> metaProps =
                dataEntityType.getProperties().stream().map(IMetadata::getName).collect(Collectors.toList());
            // Checks only non-static fields declared on clazz itself, not inherited ones. Example:
            // field org annotated with name "orgid" passes only if the entity type has a property
            // "orgid"; an annotation left at its default maps to "" and fails unless such a
            // property exists.
            Arrays.stream(clazz.getDeclaredFields()).filter(x -> !Modifier.isStatic(x.getModifiers())).forEach(x -> {
                FieldInfo fieldInfo = getDynamicObjectProperty(clazz, x.getName());
                Checker.checkState(metaProps.contains(fieldInfo.getDomainPropName()),
                    String.format("%s has property '%s'(%s) which is not mapped from data entity type: %s",
                        clazz.getName(), fieldInfo.getField().getName(), fieldInfo.getDomainPropName(), dataEntityType));
            });
            // 将验证通过的实体表添加到校验通过的 map 中， 避免重复验证
            VALIDATED_ENTITY_DOMAINS.computeIfAbsent(clazz, key -> new CopyOnWriteArrayList<>())
                .add(dataEntityType.getName());
        }
    }

    /**
     * 构建对象的域模型元信息加缓存
     *
     * @param domainClazz
     * @param <T>
     */
    public static <T extends BaseDO> void buildMetaCache(Class<T> domainClazz) {
        Assert.notNull(domainClazz);
        // Fast path without taking the lock.
        if (META_CLAZZ_CACHE.containsKey(domainClazz)) {
            return;
        }
        // Locking the synchronized map uses the same monitor as its own methods, and the second
        // check stops two threads from building the same class's map twice.
        synchronized (META_CLAZZ_CACHE) {
            if (META_CLAZZ_CACHE.containsKey(domainClazz)) {
                return;
            }
            Map<String, DomainInfoProperty> fieldInfoMap = new HashMap<>();
            // Only fields declared on this class; superclass annotations are read when
            // getDynamicObjectProperty reaches that class.
            Field[] fields = domainClazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                DomainInfoProperty domainObjectMeta = fields[i].getAnnotation(DomainInfoProperty.class);
                if (Objects.nonNull(domainObjectMeta)) {
                    fieldInfoMap.put(fields[i].getName(), domainObjectMeta);
                }
            }
            // A class with no annotated fields still gets an empty map, so the fast path skips it
            // later.
            META_CLAZZ_CACHE.put(domainClazz, fieldInfoMap);
        }
    }

    public DynamicObject getSourceDynamicObject() {
        return sourceDynamicObject;
    }

    public static final <T extends BaseDO> Map<String, DomainInfoProperty> getModelPropertyMeta(Class<T> clazz) {
        // Builds the map on first request for a class.
        if (!META_CLAZZ_CACHE.containsKey(clazz)) {
            buildMetaCache(clazz);
        }
        return META_CLAZZ_CACHE.get(clazz);
    }

    /**
     * 获取某个类中的与动态对象中属性绑定的 Field
     *
     * @param domainClazz 目标类
     * @param fieldName 找到目标的字段名
     * @return 对应的field
     */
    public static final <T extends BaseDO> FieldInfo getDynamicObjectProperty(Class<T> domainClazz, String fieldName) {
        // The property name comes from @DomainInfoProperty when present, otherwise from the field
        // name. Example: field org with name = "orgid" maps to "orgid", and an unannotated org
        // maps to "org". An annotation left at its default maps to "". The annotation is read in
        // the class that declares the field, so an annotated superclass field keeps its name.
        if (Objects.isNull(domainClazz) || StringUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("parameter clazz or field can not be null");
        }

        // 沿父类链向上查找
        Class<T> clazz = domainClazz;
        // Walks from domainClazz toward BaseDO; the first class declaring fieldName wins, so a
        // subclass field hides a same-named superclass field.
        while (Objects.nonNull(clazz) && BaseDO.class.isAssignableFrom(clazz)) {
            if (Arrays.stream(clazz.getDeclaredFields()).anyMatch(x -> x.getName().equals(fieldName))) {
                try {
                    Field field = clazz.getDeclaredField(fieldName);
                    DomainInfoProperty domainObjectProperty = getModelPropertyMeta(clazz).get(fieldName);
                    String domainInfoPropName = Objects.isNull(domainObjectProperty) ? fieldName : domainObjectProperty.name();
                    // The nested flag is true when the field's type is a BaseDO.
                    return new FieldInfo(field, domainInfoPropName, BaseDO.class.isAssignableFrom(field.getType()));
                } catch (NoSuchFieldException e) {
                    LOG.error(String
                        .format(ResManager.loadKDString("类型 %1$s 中不存在字段 %2$s", "BaseDO_1", "fi-fcm-common"),
                            clazz.getName(), fieldName), e);
                    throw new IllegalStateException(String
                        .format(ResManager.loadKDString("类型 %1$s 中不存在字段 %2$s", "BaseDO_1", "fi-fcm-common"),
                            clazz.getName(), fieldName), e);
                }
            }
            // 如果父类为 BaseDO 的子类则继续查找，否则跳出
            if (BaseDO.class.isAssignableFrom(clazz.getSuperclass())) {
                clazz = (Class<T>) clazz.getSuperclass();
            } else {
                // Reached at BaseDO itself, whose superclass Object is not a BaseDO.
                break;
            }
        }
        // The message names the class the search started from, not the last class searched.
        throw new IllegalArgumentException(
            String.format(ResManager.loadKDString("类型 %1$s 中不存在字段 %2$s", "BaseDO_1", "fi-fcm-common"),
                domainClazz.getName(), fieldName));
    }

    /**
     * 根据 Class 获取给定 DO 类 BaseDO(DynamicObject) 的构造函数， 主要用于 （ 1）基于动态对象创建 BaseDO 报错 NoSuchMethod
     * ,可以提前抛出错误的对象类型 （2）提升效率，牺牲内存
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T extends BaseDO> Constructor<?> getConstructor(Class<T> clazz) {
        // A cache hit skips the reflective lookup.
        return Optional.ofNullable(CLASS_CONSTRUCTOR_CACHE.get(clazz)).orElseGet(() -> {
            Constructor constructor = null;
            try {
                // getDeclaredConstructor sees only constructors declared on clazz, so each
                // concrete DO must declare its own DynamicObject constructor; an inherited one is
                // not found and an abstract class fails later at newInstance.
                constructor = clazz.getDeclaredConstructor(DynamicObject.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(
                    "the DO object need provide the construct function as BaseDO(DynamicObject dynamicObject)");
            }
            // Concurrent misses may each look up and put the same constructor.
            CLASS_CONSTRUCTOR_CACHE.put(clazz, constructor);
            return constructor;
        });
    }

    public static <T extends BaseDO> DomainInfo getByClazz(Class<T> clazz) {
        // Throws through Checker when neither clazz nor a superclass has @DomainInfo.
        return Optional.ofNullable(CLASS_DOMAININFO_META_CACHE.get(clazz)).orElseGet(() -> {
            // With no DomainInfo, Checker fails before anything is cached.
            DomainInfo domainInfo = clazz.getAnnotation(DomainInfo.class);
            Checker.checkState(Objects.nonNull(domainInfo),
                String.format(" %s has no @DomainInfo annotated.", clazz.getName()));
            CLASS_DOMAININFO_META_CACHE.put(clazz, domainInfo);
            return domainInfo;
        });
    }

    public static <T extends BaseDO> Optional<T> loadOne(Object pk, Class<T> clazz) {
        // Outside the try, so a class without DomainInfo fails to the caller instead of returning
        // empty.
        DomainInfo metaDomainInfo = getByClazz(clazz);
        try {
            // Selected fields are joined with commas, e.g. {"number","name"} becomes
            // "number,name".
            DynamicObject source = BusinessDataServiceHelper.loadSingle(pk, metaDomainInfo.name(),
                String.join(",", metaDomainInfo.selectedFields()));

            Constructor<?> constructor = getConstructor(clazz);
            try {
                return Optional.of((T)constructor.newInstance(source));
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException(e);
            }
        } catch (Exception e) {
            // Any failure in loading or construction, including the wrapped reflection errors
            // above, is only logged here.
            LOG.error(String.format("load %s by PK: %s failed on %s", pk, metaDomainInfo.name(), e.getMessage()), e);
        }
        // Callers get an empty Optional for every failure and cannot see the cause.
        return Optional.empty();
    }
}
