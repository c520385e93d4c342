/*
 * Serializable bean carrying an account book's ids for organization, book type, current period,
 * start period and period type, plus an end-of-initialization flag. Every field is a boxed Long or
 * a String that starts as null and changes only through its setter, which stores the reference
 * without checks. AccountBookInfo extends it with the matching names.
 */
package kd.fi.fcm.common.domain.fcm;

import java.io.Serializable;

/**
 * @Description 账簿信息
 */
public class AccountBookRes implements Serializable {

    private static final long serialVersionUID = -3240576019382589627L;

    /***
     * 组织ID
     */
    private Long orgId;

    /***
     * 账簿ID
     */
    private Long bookTypeId;

    /***
     * 当前期间ID
     */
    private Long currentPeriodId;

    /***
     * 启用期间ID
     */
    private Long startPeriodId;

    /***
     * 期间类型ID
     */
    private Long periodTypeId;

    /***
     * 是否已结束初始化
     */
    private String isEndInit;

    /**
     * The explicit no-argument constructor lets the bean be created empty and then filled through
     * the setters.
     */
    public AccountBookRes() {
        super();
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(Long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    public Long getCurrentPeriodId() {
        return currentPeriodId;
    }

    public void setCurrentPeriodId(Long currentPeriodId) {
        this.currentPeriodId = currentPeriodId;
    }

    public Long getStartPeriodId() {
        return startPeriodId;
    }

    public void setStartPeriodId(Long startPeriodId) {
        this.startPeriodId = startPeriodId;
    }

    public Long getPeriodTypeId() {
        return periodTypeId;
    }

    public void setPeriodTypeId(Long periodTypeId) {
        this.periodTypeId = periodTypeId;
    }

    /**
     * The flag is held as a String, not a Boolean, so callers must compare its text value.
     */
    public String getIsEndInit() {
        return isEndInit;
    }

    public void setIsEndInit(String isEndInit) {
        this.isEndInit = isEndInit;
    }


}
