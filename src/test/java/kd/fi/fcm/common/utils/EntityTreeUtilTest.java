/*
 * Checks that getEntityFieldNodes lists an entity's fields, its base-data sub-fields and its
 * entries' fields as tree nodes under the options given. It also checks that buildBillTree links
 * those nodes by parent id into one tree. The shared bill covers each kind of property, including
 * an id with no display name and an entry with an empty alias.
 */
package kd.fi.fcm.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BigIntProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.tree.TreeNode;

import org.junit.jupiter.api.Test;

class EntityTreeUtilTest {

    /**
     * The title is the name followed by " title".
     */
    private static EntityType entity(String name, String alias, DynamicProperty... properties) {
        EntityType type = new EntityType(name, alias, name + " title");
        type.getProperties().addAll(Arrays.asList(properties));
        return type;
    }

    /**
     * A bill with an id, text, decimal, big-integer, base-data and entry properties.
     */
    private static final EntityType BILL = entity("ar_bill", "t_ar_bill",
        new DynamicProperty("id", "fid", null), new DynamicProperty("billno", "fbillno", "Bill no"),
        new DecimalProp("amount", "famount", "Amount"), new BigIntProp("qty", "fqty", "Qty"),
        new BasedataProp("customer", "fcustomerid", "Customer", entity("bd_customer", "t_bd_customer",
            new DynamicProperty("name", "fname", "Name"), new DecimalProp("credit", "fcredit", "Credit"))),
        new EntryProp("entries", "entries", "Entries", entity("ar_entry", "t_ar_entry",
            new DecimalProp("price", "fprice", "Price"))),
        new EntryProp("hidden", "hidden", "Hidden", entity("ar_hidden", "",
            new DecimalProp("cost", "fcost", "Cost"))));

    private static List<String> ids(List<TreeNode> nodes) {
        return nodes.stream().map(TreeNode::getId).collect(Collectors.toList());
    }

    @Test
    void listsFieldNodesAndLinksThemIntoOneTree() {
        EntityFieldTreeResult result = EntityTreeUtil.getEntityFieldNodes(
            new EntityFieldTreeOption(BILL, true, null, null, ExpressionType.Formula, false));

        // With these options the id and the hidden entry's cost are left out, an entry's fields
        // come before the entry's node, and the entity's own node comes last.
        assertEquals(Arrays.asList("billno", "amount", "qty", "customer", "customer.name", "customer.credit", "price",
            "entries", "ar_bill"), ids(result.getNodes()));
        // The entity and both entries are reported as non-field nodes, the hidden entry included.
        assertEquals(new HashSet<>(Arrays.asList("ar_bill", "entries", "hidden")), result.getNonFields());

        TreeNode root = EntityTreeUtil.buildBillTree(result.getNodes());

        assertEquals("ar_bill", root.getId());
        assertEquals(Arrays.asList("billno", "amount", "qty", "customer", "entries"), ids(root.getChildren()));
        // The fourth child, customer, holds its base-data fields.
        assertEquals(Arrays.asList("customer.name", "customer.credit"), ids(root.getChildren().get(3).getChildren()));
        assertEquals(Arrays.asList("price"), ids(root.getChildren().get(4).getChildren()));
    }

    @Test
    void decimalFieldTypeKeepsDecimalsAndExpandsBaseDataOneLevel() {
        EntityFieldTreeResult result = EntityTreeUtil.getEntityFieldNodes(
            new EntityFieldTreeOption(BILL, true, DecimalProp.class, null, ExpressionType.DynamicText, false));

        // Only decimal fields are kept, their ids wrapped in braces for the text form, with the
        // customer, entries and entity nodes kept as their containers.
        assertEquals(Arrays.asList("{amount}", "{customer.credit}", "customer", "{price}", "entries", "ar_bill"),
            ids(result.getNodes()));
        // The credit field hangs under customer, so base data is expanded one level.
        assertEquals("customer", result.getNodes().get(1).getParentid());
    }

    @Test
    void givenParentNodeLeavesNoBlankParentSoTheMadeRootHoldsTheEntity() {
        TreeNode parent = new TreeNode("", "0", "Fields");
        List<TreeNode> nodes = EntityTreeUtil.getEntityFieldNodes(
            new EntityFieldTreeOption(BILL, false, null, parent, ExpressionType.Condition, true)).getNodes();

        assertEquals("id", nodes.get(0).getId());
        // The entry's price field is not listed with these options.
        assertFalse(ids(nodes).contains("price"));
        // The entity's node takes the given parent's id, "0", so no node has a blank parent.
        assertEquals("0", nodes.get(nodes.size() - 1).getParentid());

        TreeNode root = EntityTreeUtil.buildBillTree(nodes);

        // The root comes back with the given parent's id "0" and a fixed title, rather than as the
        // entity's node.
        assertEquals("0", root.getId());
        assertEquals("单据字段列表", root.getText());
        assertEquals(Arrays.asList("ar_bill"), ids(root.getChildren()));
        assertEquals(Arrays.asList("id", "billno", "amount", "qty", "customer"),
            ids(root.getChildren().get(0).getChildren()));
    }
}
