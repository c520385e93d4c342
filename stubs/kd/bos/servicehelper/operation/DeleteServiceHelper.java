/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.servicehelper.operation;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Deletes records by id.
 */
public class DeleteServiceHelper {

    private DeleteServiceHelper() {
    }

    /**
     * Removes the rows of the entity whose ids are among the pks, compared as text.
     */
    public static void delete(IDataEntityType type, Object[] pks) {
        Set<String> ids = Arrays.stream(pks).map(String::valueOf).collect(Collectors.toSet());
        BusinessDataServiceHelper.rows(type.getName()).removeIf(row -> ids.contains(String.valueOf(row.get("id"))));
    }
}
