/*
 * Checks ServiceImpl and the query helpers against stored check items. Before each test the entity
 * is re-registered, which empties its rows, and items B, A and C are saved in that order. They get
 * ids 1, 2 and 3, and unsorted queries return them in that order. The tests cover loading by id,
 * loading the records a DO's reference points at, listing by filters, sorters, limits and ids,
 * counting, saving new and changed objects, refusing a bad batch and removal.
 */
package kd.fi.fcm.common.helper;

import static kd.fi.fcm.common.Fixtures.record;
import static kd.fi.fcm.common.Fixtures.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.fi.fcm.common.domain.BaseDO;
import kd.fi.fcm.common.domain.bd.PeriodDO;
import kd.fi.fcm.common.domain.bos.DevportalBizAppDO;
import kd.fi.fcm.common.domain.fcm.CheckItemDO;
import kd.fi.fcm.common.domain.fcm.CheckLogDO;
import kd.fi.fcm.common.domain.gl.AccountBookDO;
import kd.fi.fcm.common.enums.SorterMethod;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServiceImplTest {

    static class CheckItemService extends ServiceImpl<CheckItemDO> {
    }

    private final CheckItemService service = new CheckItemService();

    private CheckItemDO itemB;

    private CheckItemDO itemA;

    private CheckItemDO itemC;

    @BeforeEach
    void saveThreeItems() {
        // Re-registering clears the rows left by the previous test, so the ids start from 1 again.
        type("fcm_checkitem", "id", "number", "name", "enable");
        itemB = service.save(item("B", "1"));
        itemA = service.save(item("A", "0"));
        itemC = service.save(item("C", "1"));
    }

    private static CheckItemDO item(String number, String enable) {
        return new CheckItemDO(record("fcm_checkitem", "number", number, "name", "item " + number, "enable", enable));
    }

    private static List<String> numbers(List<CheckItemDO> items) {
        return items.stream().map(CheckItemDO::getNumber).collect(Collectors.toList());
    }

    @Test
    void loadsOneByPrimaryKey() {
        assertEquals("A", service.getById(itemA.getId()).get().getNumber());
        assertEquals("C", DomainInfoQueryHelper.fetchByPk(CheckItemDO.class, itemC.getId()).get().getNumber());
        // loadOne also accepts the id as a string.
        assertEquals("B", BaseDO.loadOne(String.valueOf(itemB.getId()), CheckItemDO.class).get().getNumber());
        assertFalse(service.getById(99L).isPresent());
        assertFalse(BaseDO.loadOne(99L, CheckItemDO.class).isPresent());
    }

    @Test
    void loadsTheRecordsThatDomainObjectsPointAt() {
        type("bos_devportal_bizapp", "id", "number", "name");
        type("bd_period", "id", "number", "name");
        type("fcm_checklog", "id", "bizappid");
        type("gl_accountbook", "id", "curperiod");
        // The anonymous subclass, like CheckItemService, fixes the model type in its class
        // declaration; gl and ar get ids 1 and 2.
        new ServiceImpl<DevportalBizAppDO>() { }.batchSave(Arrays.asList(
            new DevportalBizAppDO(record("bos_devportal_bizapp", "number", "gl")),
            new DevportalBizAppDO(record("bos_devportal_bizapp", "number", "ar"))));
        // A non-zero id is kept on save, so the period is stored as 40.
        new ServiceImpl<PeriodDO>() { }.save(new PeriodDO(record("bd_period", "id", 40L, "number", "2026-12")));

        // The nested record holds only id 2; getBizAppDO loads the stored app with that id, whose
        // number is ar.
        CheckLogDO log = new CheckLogDO(record("fcm_checklog", "bizappid", record("bos_devportal_bizapp", "id", 2L)));
        AccountBookDO book = new AccountBookDO(record("gl_accountbook", "curperiod", record("bd_period", "id", 40L)));

        assertEquals("ar", log.getBizAppDO().getNumber());
        assertEquals("2026-12", book.getCurPeriod().getSourceDynamicObject().getString("number"));
    }

    @Test
    void queriesByFiltersSortersAndLimit() {
        List<QuerySorter> byNumberDesc = Collections.singletonList(new QuerySorter("number", SorterMethod.DESC));
        QFilter[] enabled = {new QFilter("enable", "=", "1")};
        FilterLambdaBuilder builder = new FilterLambdaBuilder().addFilter("number", "<>", "C");
        // A sorter added to the builder's list is used by listByFilterBuilder; with no method
        // given it sorts ascending here.
        builder.toSorters().add(new QuerySorter("number"));

        assertEquals(Arrays.asList("C", "B"), numbers(service.listByFilters(enabled, byNumberDesc)));
        // The limit keeps the first row after sorting, C.
        assertEquals(Collections.singletonList("C"), numbers(service.listByFilters(enabled, byNumberDesc, 1)));
        assertEquals(Arrays.asList("A", "B"), numbers(service.listByFilterBuilder(builder)));
        assertEquals(Arrays.asList("B", "A", "C"), numbers(service.listAll()));
        // The result follows the stored order B, C, not the order of the ids given.
        assertEquals(Arrays.asList("B", "C"), numbers(service.listByIds(Arrays.asList(itemC.getId(), itemB.getId()))));
        assertTrue(service.listByIds(Collections.emptyList()).isEmpty());
        assertEquals("A", service.selectOne(new FilterLambdaBuilder("enable", "=", "0")).getNumber());
        // With no sorter the first stored match, B with id 1, is returned; no match gives null.
        assertEquals("B", service.selectOne(enabled, null).getNumber());
        assertNull(service.selectOne(new QFilter[] {new QFilter("number", "=", "Z")}, null));
    }

    @Test
    void queriesAnotherEntityName() {
        type("fcm_checkitem_his", "id", "number");
        // The record belongs to fcm_checkitem_his, so it is saved into that entity's rows, not
        // fcm_checkitem's.
        service.batchSave(Collections.singletonList(new CheckItemDO(record("fcm_checkitem_his", "number", "H"))));

        assertEquals(Collections.singletonList("H"),
            numbers(DomainInfoQueryHelper.query(CheckItemDO.class, "fcm_checkitem_his", new QFilter[0], null, -1)));
        // A null entity name falls back to the DO's own entity, and null filters with limit -1
        // return every row.
        assertEquals(3, DomainInfoQueryHelper.query(CheckItemDO.class, null, null, null, -1).size());
    }

    @Test
    void countsTheMatchingRows() {
        assertEquals(2L, service.count(new QFilter[] {new QFilter("enable", "=", "1")}));
        assertEquals(1L, service.count(new FilterLambdaBuilder().addFilterEq("number", "A")));
        // An empty builder matches every row.
        assertEquals(3L, service.count(new FilterLambdaBuilder()));
    }

    @Test
    void savesNewAndChangedObjects() {
        CheckItemDO itemD = service.save(item("D", "1"));
        List<CheckItemDO> batch = service.batchSave(Arrays.asList(item("E", "1"), item("F", "1")));

        // One above the three saved in setup.
        assertEquals(4L, itemD.getId());
        assertEquals("D", service.getById(itemD.getId()).get().getNumber());
        assertEquals(Arrays.asList(5L, 6L), batch.stream().map(CheckItemDO::getId).collect(Collectors.toList()));
        itemA.getSourceDynamicObject().set("name", "renamed");
        // Updates write the changed name in place; the count of 6 below shows no rows were added.
        service.batchUpdate(Arrays.asList(itemA, itemD));
        assertEquals("renamed", service.getById(itemA.getId()).get().getName().getLocaleValue());
        assertEquals(6L, service.count(new QFilter[0]));
    }

    @Test
    void refusesABatchHoldingAModelWithoutARecord() {
        itemA.getSourceDynamicObject().set("name", "renamed");

        // The model without a record fails the whole batch with IllegalArgumentException, and
        // itemA's rename is not written either.
        assertThrows(IllegalArgumentException.class,
            () -> service.batchUpdate(Arrays.asList(itemA, new CheckItemDO(null))));
        assertEquals("item A", service.getById(itemA.getId()).get().getName().getLocaleValue());
    }

    @Test
    void removesById() {
        // Returns true here for the removed row.
        assertTrue(service.removeById(itemB.getId()));

        assertFalse(service.getById(itemB.getId()).isPresent());
        // The remaining rows keep their stored order.
        assertEquals(Arrays.asList("A", "C"), numbers(service.listAll()));
    }
}
