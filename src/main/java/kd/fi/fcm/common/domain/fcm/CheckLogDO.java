/*
 * Read-only view of an fcm_checklog record that describes one check run: bill, executor, time,
 * organization, business app, sub-business type, failure cause, result and serial number. Most
 * getters read a single property of the wrapped DynamicObject. getBizAppDO instead loads a
 * separate DevportalBizAppDO through BaseDO.loadOne, using the stored business app id, and caches
 * nothing, so every call goes through loadOne again.
 */
package kd.fi.fcm.common.domain.fcm;

import java.util.Date;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;
import kd.fi.fcm.common.domain.BaseIdDO;
import kd.fi.fcm.common.domain.bos.DevportalBizAppDO;

/**
 * 稽核日志
 */
@DomainInfo(name = "fcm_checklog", selectedFields = {"id", "number", "name", "billno", "executor.id", "executiontime", "org.id",
        "bizappid.id", "subbiztypeid", "subbizentityname", "failcause", "result", "executionserialnum"})
public class CheckLogDO  extends BaseIdDO {

    public CheckLogDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }

    /**
     * 稽核单据编号
     *
     * @return String
     */
    public String getBillNo() {
        return sourceDynamicObject.getString("billno");
    }

    /**
     * 稽核单据名称
     *
     * @return String
     */
    public String getName() {
        return sourceDynamicObject.getString("name");
    }

    /**
     * 获取操作人
     *
     * @return String
     */
    public String getOperationUser() {
        // The executor's id is returned as a String, not a Long, through the executor.id path.
        return sourceDynamicObject.getString("executor.id");

    }

    /**
     * 获取执行时间
     *
     * @return Date
     */
    public Date getExecutorTime() {
        return sourceDynamicObject.getDate("executiontime");
    }

    /**
     * 获取组织数据
     *
     * @return Long
     */
    public Long getOrgId() {
        return sourceDynamicObject.getLong("org.id");

    }

    /**
     * 获取业务系统
     *
     * @return DevportalBizAppDO
     */
    public DevportalBizAppDO getBizAppDO() {
        // Passes the business app id to loadOne as a String; loadOne returns an Optional of the
        // wrapper class it is given.
        Optional<DevportalBizAppDO> opt = BaseDO.loadOne(sourceDynamicObject.getString("bizappid.id"), DevportalBizAppDO.class);
        // get() throws NoSuchElementException when the Optional is empty, so this method never
        // returns null.
        return opt.get();
    }

    /**
     * 子业务类型ID
     *
     * @return String
     */
    public String getSubBizTypeId() {
        return sourceDynamicObject.getString("subbiztypeid");
    }

    /**
     * 业务实体名称
     *
     * @return String
     */
    public String getSubBizEntityName() {
        return sourceDynamicObject.getString("subbizentityname");
    }

    /**
     * 失败原因
     *
     * @return String
     */
    public String getFailCause() {
        return sourceDynamicObject.getString("failcause");
    }

    /**
     * 结果数据
     *
     * @return String
     */
    public String getResult() {
        // The result is returned as raw text, and any structure inside it is left to callers.
        return sourceDynamicObject.getString("result");

    }

    /**
     * 执行流水号
     *
     * @return String
     */
    public String getExecutionSerialNum() {
        return sourceDynamicObject.getString("executionserialnum");
    }
}
