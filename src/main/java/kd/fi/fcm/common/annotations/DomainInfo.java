package kd.fi.fcm.common.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 业务实体关联的动态对象信息描述注解， 用于在 BaseDO 类上进行标注
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DomainInfo {
    /**
     * 关联的动态对象名
     */
    String name();

    /**
     * 是否启用字段映射的校验
     */
    boolean propValidate() default false;

    /**
     * 查询 DO 后需要查询的额外字段， 对效率和性能有影响， 谨慎配置, 可用于做运行时校验
     */
    String[] selectedFields();
}
