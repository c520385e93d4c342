/*
 * Checks how domain objects wrap a record. Getters read the wrapped record's values. Fields that
 * are domain objects are filled from nested records, by property name or by the name given in
 * @DomainInfoProperty. A subclass inherits its parent's @DomainInfo, and with propValidate a field
 * that matches no property is refused. It also checks that a domain object made with no record
 * gets an empty record of its entity.
 */
package kd.fi.fcm.common.domain;

import static kd.fi.fcm.common.Fixtures.record;
import static kd.fi.fcm.common.Fixtures.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.annotations.DomainInfoProperty;
import kd.fi.fcm.common.domain.bd.PeriodDO;
import kd.fi.fcm.common.domain.fcm.CheckItemDO;
import kd.fi.fcm.common.domain.fcm.CheckItemStatusDO;

import org.junit.jupiter.api.Test;

class BaseDOTest {

    /**
     * A DO whose period field is filled from the nested record of the "period" property.
     */
    @DomainInfo(name = "test_holder", propValidate = true, selectedFields = {"id", "period"})
    public static class HolderDO extends BaseIdDO {

        private static final long serialVersionUID = 1L;

        // Maps the field to the "period" property even though the names differ; a record without
        // that value leaves it null.
        @DomainInfoProperty(name = "period")
        private PeriodDO curPeriod;

        public HolderDO(DynamicObject dynamicObject) {
            super(dynamicObject);
        }
    }

    /**
     * A DO with a field that the entity type does not have.
     */
    @DomainInfo(name = "test_holder", propValidate = true, selectedFields = {"id"})
    public static class UnmappedDO extends BaseIdDO {

        // No property of test_holder is called remark, so with propValidate the constructor
        // throws.
        private String remark;

        public UnmappedDO(DynamicObject dynamicObject) {
            super(dynamicObject);
        }
    }

    /**
     * A value DO with no @DomainInfo of its own.
     */
    public static class NoteDO extends BaseDO {

        public NoteDO(DynamicObject dynamicObject) {
            super(dynamicObject);
        }
    }

    /**
     * A DO that inherits HolderDO's @DomainInfo and adds a nested value DO.
     */
    public static class NoteHolderDO extends HolderDO {

        /**
         * Has no annotation, so it maps to the property of the same name, "note".
         */
        private NoteDO note;

        public NoteHolderDO(DynamicObject dynamicObject) {
            super(dynamicObject);
        }
    }

    @Test
    void wrapsARecordAndReadsItsValues() {
        EntityType org = type("bos_org", "id", "name");
        // The org property points at bos_org records, so getOrgID reads the nested record's id, 7
        // here.
        type("fcm_checkitem", "id", "number", "name", new BasedataProp("org", "forgid", "org", org), "enable",
            "pluginparamjson");
        DynamicObject item = record("fcm_checkitem", "id", 5L, "number", "CI-1", "name", "stock",
            "org", record("bos_org", "id", 7L), "enable", "0");

        CheckItemDO checkItem = new CheckItemDO(item);

        assertEquals(5L, checkItem.getId());
        assertEquals("CI-1", checkItem.getNumber());
        assertEquals("stock", checkItem.getName().getLocaleValue());
        assertEquals(7L, checkItem.getOrgID());
        assertFalse(checkItem.getEnable());
        // pluginparamjson was never set, and the getter gives "{}" for it.
        assertEquals("{}", checkItem.getPluginParam());
        // Set after the DO was made, yet the getter sees the new value, so it reads the record
        // each time rather than a copy taken at construction.
        item.set("pluginparamjson", "{\"a\":1}");
        assertEquals("{\"a\":1}", checkItem.getPluginParam());
    }

    @Test
    void fillsBaseDOFieldsFromNestedRecords() {
        type("bd_period", "id", "number", "name");
        type("test_holder", "id", "period");

        HolderDO filled = new HolderDO(record("test_holder", "id", 1L, "period", record("bd_period", "id", 9L)));
        HolderDO empty = new HolderDO(record("test_holder", "id", 2L));

        assertEquals(9L, filled.curPeriod.getSourceDynamicObject().getLong("id"));
        assertNull(empty.curPeriod);
        assertEquals(1L, filled.getIdLong());
        // The refusal names the unmapped field in quotes.
        KDBizException refused = assertThrows(KDBizException.class,
            () -> new UnmappedDO(record("test_holder", "id", 3L)));
        assertTrue(refused.getMessage().contains("'remark'"));
    }

    @Test
    void fillsASubclassAndANestedDOThatHaveNoDomainInfoOfTheirOwn() {
        type("bd_period", "id", "number", "name");
        type("test_note", "id", "text");
        type("test_holder", "id", "period", "note");

        BusinessDataServiceHelper.store("test_holder", record("test_holder", "id", 4L,
            "period", record("bd_period", "id", 9L), "note", record("test_note", "id", 6L)));

        // Loads the stored record by id into a class whose @DomainInfo comes from HolderDO.
        NoteHolderDO holder = BaseDO.loadOne(4L, NoteHolderDO.class).get();

        // curPeriod is private to HolderDO and not inherited, so it is reached through a
        // HolderDO-typed reference.
        assertEquals(9L, ((HolderDO)holder).curPeriod.getSourceDynamicObject().getLong("id"));
        assertEquals(6L, holder.note.getSourceDynamicObject().getLong("id"));
    }

    @Test
    void createsAnEmptyRecordOfItsEntity() {
        type("fcm_checkitem_status", "id", "checkitemid", "useorg", "iseffective");

        // The no-argument constructor makes a new empty record of its entity, which is why the
        // type is registered first.
        CheckItemStatusDO status = new CheckItemStatusDO();

        assertEquals("fcm_checkitem_status", status.getSourceDynamicObject().getDataEntityType().getName());
        assertNull(status.getId());
        // An empty id reads as null from getId but as 0 from getIdLong.
        assertEquals(0L, status.getIdLong());
        assertFalse(status.getIsEffective());
    }
}
