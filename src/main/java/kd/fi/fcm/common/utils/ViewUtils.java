/*
 * Reads a single value from a named control filter.
 */
package kd.fi.fcm.common.utils;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.entity.filter.ControlFilters;
import kd.fi.fcm.common.enums.FcmSystemType;
import kd.fi.fcm.common.helper.Checker;

import org.apache.commons.lang3.StringUtils;

public class ViewUtils {
    /**
     * Rejects an empty filterName through Checker, drops null and "" entries, and returns the
     * first remaining value as a string, or an empty Optional when none remain; [null, "", 5]
     * gives "5".
     */
    public static final Optional<String> getSingleFilterParameter(ControlFilters controlFilters, String filterName) {
        Checker.checkArgument(StringUtils.isNotEmpty(filterName), "parameter filterName can not be empty", FcmSystemType.COMMON);
        List<Object> filter = controlFilters.getFilter(filterName).stream().filter(x -> Objects.nonNull(x) && !"".equals(x)).collect(Collectors.toList());
        return Optional.ofNullable(filter.isEmpty() ? null : filter.get(0).toString());
    }
}
