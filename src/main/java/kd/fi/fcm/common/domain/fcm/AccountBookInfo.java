/*
 * Plain serializable holder that adds four display names to the ids inherited from AccountBookRes:
 * book type, period type, current period and start period. Each getter and setter pair only reads
 * or writes its field, with no checks, so any of them may stay null until it is set.
 */
package kd.fi.fcm.common.domain.fcm;

/**
 * @Description fcm所需要的帐簿信息
 */
public class AccountBookInfo extends AccountBookRes {

    /**
     * Explicit version id, so serialized instances stay compatible while the class shape is
     * unchanged; it differs from the parent's own value.
     */
    private static final long serialVersionUID = 2659964683383706685L;

    /***
     * 账簿类型名称，如：成本账簿/业务账簿
     */
    private String typeName;

    /***
     * 会计期间类型名称，如：标准会计期间
     */
    private String periodTypeName;

    /***
     * 当前期间名称，如：2020/10
     */
    private String currentPeriodName;

    /***
     * 启用期间名称，如：2020/10
     */
    private String startPeriodName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPeriodTypeName() {
        return periodTypeName;
    }

    public void setPeriodTypeName(String periodTypeName) {
        this.periodTypeName = periodTypeName;
    }

    public String getCurrentPeriodName() {
        return currentPeriodName;
    }

    public void setCurrentPeriodName(String currentPeriodName) {
        this.currentPeriodName = currentPeriodName;
    }

    public String getStartPeriodName() {
        return startPeriodName;
    }

    public void setStartPeriodName(String startPeriodName) {
        this.startPeriodName = startPeriodName;
    }

}
