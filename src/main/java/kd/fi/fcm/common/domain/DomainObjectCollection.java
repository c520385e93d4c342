package kd.fi.fcm.common.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.fcm.common.helper.Checker;

/**
 * <pre>
 * 领域对象 DO 的集合容器， 成员动态构建，按需加载方式
 * 封装功能：
 * (1) 和 BaseDO 配合实现动态对象 与 领域模型的映射；
 * (2) domainCollection.handle(domainObj -> { // do, 采用函数式编程方式自动按需构建 BaseDO 对象);
 * </pre>
 */
@SuppressWarnings("unused")
public class DomainObjectCollection<T extends BaseDO> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * domain 对应的 动态对象集合
     */
    @JSONField(serialize = false)
    private transient DynamicObjectCollection sourceDynamicObjectCollection;

    /**
     * 每条动态对象对应的领域对象的弱引用缓存。可以根据是否为空， 直接判断目标 i 是否已经被处理过
     * <p>注意，对所有 cachedDomainObjects[i] 的引用必须通过 {@link #get(int)}</p>
     */
    @JSONField(serialize = false)
    private transient WeakReference<T>[] cachedDomainObjects = null;

    /************************* domain zone ************************/
    /**
     * DO 对象的类型
     */
    private final Class<T> domainClazz;

    /**
     * 指定对应的 DynamicObjectCollection 和 具体的 BaseDO Class 初始化一个 DomainObjectCollection 动态对象
     *
     * @param sourceDynamicObjectCollection 对应的动态对象集合
     * @param domainClazz                   指定 do的类型
     */
    public DomainObjectCollection(DynamicObjectCollection sourceDynamicObjectCollection, Class<T> domainClazz) {
        this.sourceDynamicObjectCollection = sourceDynamicObjectCollection;
        this.domainClazz = domainClazz;
    }

    /**
     * Empties the entity collection and drops the DO references held in cachedDomainObjects with
     * it.
     */
    public void clear() {
        sourceDynamicObjectCollection.clear();
        cachedDomainObjects = null;
    }

    public int size() {
        // A null source collection counts as empty.
        if (Objects.isNull(sourceDynamicObjectCollection)) {
            return 0;
        }
        return sourceDynamicObjectCollection.size();
    }

    /**
     * 返回 DomainObjectCollection 对应的动态对象集合， 注意不建议直接操作原始集合， 所有对 DO 的操作
     * 尽量通过该集合的 API 实现
     *
     * @return
     */
    public DynamicObjectCollection source() {
        return sourceDynamicObjectCollection;
    }

    /************************* API zone 注意通过该池化容易执行动态对象 to 对象的转换 ************************/
    /******************** 基础操作 ********************/

    /**
     * 获取设定的索引 index 对应的 DO 业务领域对象
     */
    @SuppressWarnings("unchecked")
    public T get(int index) {
        // Sized on the first call, and grown when rows have been added since.
        if (Objects.isNull(cachedDomainObjects)) {
            cachedDomainObjects = new WeakReference[size()];
        } else if (cachedDomainObjects.length < size()) {
            cachedDomainObjects = Arrays.copyOf(cachedDomainObjects, size());
        }
        // A null row at index fails this state check.
        Checker.checkState(Objects.nonNull(sourceDynamicObjectCollection.get(index)), "index = %s exceed the data collection. ", index);

        // Reuses the DO while something else still holds it. Once it is collected, a new DO is
        // built from the same row, so two calls may return different instances that share one
        // entity.
        return Optional.ofNullable(cachedDomainObjects[index]).map(Reference::get).orElseGet(() -> {
            // 采用 反射方式构建对应的基于 动态对象的BaseDO对象
            Constructor<?> constructor = BaseDO.getConstructor(this.domainClazz);
            T domainObject;
            try {
                domainObject = (T)constructor.newInstance(sourceDynamicObjectCollection.get(index));
            } catch (InstantiationException e) {
                throw new IllegalArgumentException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException(e);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
            // Held weakly so unused DOs can be collected. Edits go to the shared row, so a rebuilt
            // DO still sees them.
            cachedDomainObjects[index] = new WeakReference<>(domainObject);
            return domainObject;
        });
    }

    /**
     * 按照动态对象索引顺序对指定范围的 DO 对象进行操作
     *
     * @param handleFunction 集合中基于持久化对象 {@link BaseDO} 的操作
     * @param startIndex     开始索引，左闭区间 [startIndex
     * @param endIndex       结束索引，右开区间 endIndex)
     */
    public void handle(Consumer<T> handleFunction, Integer startIndex, Integer endIndex) {
        // 填充 startIndex 和 endIndex 若未设置，设置为整个区间
        if (Objects.isNull(startIndex)) {
            // Null bounds mean the whole range: handle(f, null, null) on 5 rows visits indexes 0
            // to 4.
            startIndex = 0;
        }
        if (Objects.isNull(endIndex)) {
            endIndex = this.size();
        }
        // 检查索引是否满足 start <= end
        Checker.checkArgument(startIndex <= endIndex,
            ResManager.loadKDString("参数 startIndex=%1$s 不能大于 endIndex=%2$s", "DomainObjectCollection_0",
                "fi-fcm-common"),
            startIndex, endIndex);

        // Half-open range: handle(f, 1, 3) visits indexes 1 and 2, and equal bounds visit nothing.
        for (int i = startIndex; i < endIndex; i++) {
            handleFunction.accept(this.get(i));
        }
    }

    /**
     * 对集合中全部 DO 对象进行操作
     *
     * @param handleFunction 集合中基于持久化对象 {@link BaseDO} 的操作
     */
    public void handle(Consumer<T> handleFunction) {
        this.handle(handleFunction, null, null);
    }

    /**
     * 将 DomainObject 领域对象（DO）转换为其他任意对象(VO)列表
     *
     * @param convertFunction 转换函数
     */
    public <V> List<V> map(Function<T, V> convertFunction) {
        // Results follow row order, one per row, each built or reused through get.
        List<V> result = new LinkedList<>();
        for (int i = 0; i < size(); i++) {
            result.add(convertFunction.apply(this.get(i)));
        }
        return result;
    }

    /**
     * 将整个 DO 对象转换为 list
     *
     * @return 由领域对象组成的 list
     */
    public List<T> toList() {
        // The list holds strong references, so its DOs stay cached while the list is alive.
        List<T> result = new LinkedList<>();
        for (int i = 0; i < size(); i++) {
            result.add(this.get(i));
        }
        return result;
    }

}
