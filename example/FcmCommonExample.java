/*
 * Registers a four-field check item entity, saves three check items through a ServiceImpl
 * subclass, then lists the enabled ones sorted by number, counts them, loads one by id and deletes
 * another, printing each result. The entity is registered before any record of it is made. The
 * later lookups of ids 2 and 3 depend on the ids the saves hand out.
 */
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.fcm.common.domain.fcm.CheckItemDO;
import kd.fi.fcm.common.enums.SorterMethod;
import kd.fi.fcm.common.helper.FilterLambdaBuilder;
import kd.fi.fcm.common.helper.QuerySorter;
import kd.fi.fcm.common.helper.ServiceImpl;

/**
 * The library's one short example: saves, lists, counts, loads and deletes check items through a
 * ServiceImpl subclass, on the in-memory host stand-in.
 */
public class FcmCommonExample {

    /**
     * The data service of check items.
     */
    static class CheckItemService extends ServiceImpl<CheckItemDO> {
    }

    /**
     * Runs the example and prints what it did.
     */
    public static void main(String[] args) {
        // The host's part: register the entity type that the check items are records of.
        EntityType checkItemType = new EntityType("fcm_checkitem", "t_fcm_checkitem", "Check item");
        // Each name serves as property name, alias and display name; the set calls below use only
        // names registered here.
        for (String name : Arrays.asList("id", "number", "name", "enable")) {
            checkItemType.getProperties().add(new DynamicProperty(name, name, name));
        }
        EntityMetadataCache.register(checkItemType);

        CheckItemService service = new CheckItemService();
        // Saved in the order CI-02, CI-01, CI-03, so with ids handed out one above the highest
        // stored id from an empty store they get ids 1, 2 and 3.
        for (String[] values : new String[][] {{"CI-02", "Stock closed", "1"}, {"CI-01", "Vouchers posted", "1"},
            {"CI-03", "Assets depreciated", "0"}}) {
            CheckItemDO item = new CheckItemDO(BusinessDataServiceHelper.newDynamicObject("fcm_checkitem"));
            item.getSourceDynamicObject().set("number", values[0]);
            item.getSourceDynamicObject().set("name", values[1]);
            item.getSourceDynamicObject().set("enable", values[2]);
            service.save(item);
            System.out.println("saved " + item.getNumber() + " with id " + item.getId());
        }

        // Enable is stored as the text "1" or "0", so the filter compares with text; only CI-02
        // and CI-01 match, printed as CI-01 CI-02 after the ascending sort.
        List<CheckItemDO> enabled = service.listByFilters(new QFilter[] {new QFilter("enable", "=", "1")},
            Collections.singletonList(new QuerySorter("number", SorterMethod.ASC)));
        System.out.print("enabled, by number:");
        enabled.forEach(item -> System.out.print(" " + item.getNumber()));
        System.out.println();
        System.out.println("enabled count: " + service.count(new FilterLambdaBuilder().addFilterEq("enable", "1")));

        // Id 2 is CI-01, the second one saved; get() throws if nothing is found.
        CheckItemDO loaded = service.getById(2L).get();
        System.out.println("loaded id 2: " + loaded.getNumber() + " '" + loaded.getName().getLocaleValue()
            + "' enabled=" + loaded.getEnable() + " pluginParam=" + loaded.getPluginParam());

        // Removes CI-03, leaving two rows; an empty filter array counts every row.
        service.removeById(3L);
        System.out.println("deleted id 3, left: " + service.count(new QFilter[0]));
    }
}
