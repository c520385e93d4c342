/*
 * Checks DomainObjectCollection, which views a record's entry rows as domain objects of a given
 * class. Reads by index, whole or ranged iteration, mapping, copying to a list and clearing all
 * act on the live rows. So rows added later are seen, and a clear empties the record's own
 * entries. A start index after the end index is refused, and DomainObjectHelper.build turns an
 * array of rows into a list in the same order.
 */
package kd.fi.fcm.common.domain;

import static kd.fi.fcm.common.Fixtures.record;
import static kd.fi.fcm.common.Fixtures.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.fi.fcm.common.domain.fcm.CheckingPluginDO;
import kd.fi.fcm.common.domain.fcm.PluginParamEntryDO;
import kd.fi.fcm.common.helper.DomainObjectHelper;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DomainObjectCollectionTest {

    private CheckingPluginDO plugin;

    @BeforeEach
    void makeAPluginWithFourParameters() {
        type("fcm_pluginparamentry", "id", "pcode", "pname", "prequire");
        type("fcm_plugin", "id", "number", "name", "fcm_pluginparamentry");
        plugin = new CheckingPluginDO(record("fcm_plugin", "id", 1L, "name", "balance check"));
        for (String code : Arrays.asList("p0", "p1", "p2", "p3")) {
            // prequire "1" makes each parameter required, as getIsRequired shows below.
            plugin.getParamInfos().add(record("fcm_pluginparamentry", "pcode", code, "prequire", "1"));
        }
    }

    @Test
    void worksThroughTheRowsAsDomainObjects() {
        DomainObjectCollection<PluginParamEntryDO> params =
            new DomainObjectCollection<>(plugin.getParamInfos(), PluginParamEntryDO.class);
        List<String> all = new ArrayList<>();
        List<String> range = new ArrayList<>();

        params.handle(param -> all.add(param.getCode()));
        // Indexes 1 to 3 cover rows 1 and 2 only: the end index is excluded.
        params.handle(param -> range.add(param.getCode()), 1, 3);

        assertEquals("p2", params.get(2).getCode());
        assertTrue(params.get(0).getIsRequired());
        assertEquals(Arrays.asList("p0", "p1", "p2", "p3"), all);
        assertEquals(Arrays.asList("p1", "p2"), range);
        assertEquals(all, params.map(PluginParamEntryDO::getCode));
        assertEquals(all, params.toList().stream().map(PluginParamEntryDO::getCode).collect(Collectors.toList()));
        assertEquals(4, params.size());
        // Clearing the collection empties the plugin's own rows, not just a view of them.
        params.clear();
        assertEquals(0, params.size());
        assertTrue(plugin.getParamInfos().isEmpty());
    }

    @Test
    void readsRowsAddedAfterAReadAndAfterAClear() {
        DomainObjectCollection<PluginParamEntryDO> params =
            new DomainObjectCollection<>(plugin.getParamInfos(), PluginParamEntryDO.class);
        // Read before the rows change; it keeps its own row, so it still reads p0 after the clear.
        PluginParamEntryDO first = params.get(0);

        // Added straight to the rows after a read; the collection still finds it at index 4.
        plugin.getParamInfos().add(record("fcm_pluginparamentry", "pcode", "p4"));
        assertEquals("p4", params.get(4).getCode());
        params.clear();
        plugin.getParamInfos().add(record("fcm_pluginparamentry", "pcode", "q0"));

        assertEquals("q0", params.get(0).getCode());
        assertEquals("p0", first.getCode());
    }

    @Test
    void refusesARangeThatStartsAfterItsEnd() {
        DomainObjectCollection<PluginParamEntryDO> params =
            new DomainObjectCollection<>(plugin.getParamInfos(), PluginParamEntryDO.class);

        // Start 3 after end 1 is refused; the message gives both indexes.
        KDBizException refused = assertThrows(KDBizException.class, () -> params.handle(param -> { }, 3, 1));

        assertTrue(refused.getMessage().contains("startIndex=3") && refused.getMessage().contains("endIndex=1"));
    }

    @Test
    void buildsDomainObjectsFromAnArray() {
        DynamicObject[] rows = plugin.getParamInfos().toArray(new DynamicObject[0]);

        List<PluginParamEntryDO> built = DomainObjectHelper.build(rows, PluginParamEntryDO.class);

        assertEquals(Arrays.asList("p0", "p1", "p2", "p3"),
            built.stream().map(PluginParamEntryDO::getCode).collect(Collectors.toList()));
        // An empty array gives an empty list.
        assertTrue(DomainObjectHelper.build(new DynamicObject[0], PluginParamEntryDO.class).isEmpty());
    }
}
