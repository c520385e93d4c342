/*
 * Keeps the page's ControlFilters per thread, so code deeper in the call chain can read a filter
 * value without the filters being passed down. A value is seen only on the thread that set it, and
 * stays until set again.
 */
package kd.fi.fcm.common.contexts;

import java.util.Objects;
import java.util.Optional;

import kd.bos.entity.filter.ControlFilters;
import kd.fi.fcm.common.utils.ViewUtils;

/**
 * <pre>
 * 页面上下文传递参数
 * </pre>
 */
public class FcmPageContext {

    private static ThreadLocal<ControlFilters> controlFilters = new ThreadLocal<>();

    public static Optional<ControlFilters> getControlFilters() {
        return Optional.ofNullable(controlFilters.get());
    }

    public static void setControlFilters(ControlFilters filters) {
        if (Objects.nonNull(controlFilters)) {
            controlFilters.set(filters);
        }
    }

    public static Optional<String> getFilterValue(String filterName) {
        if (getControlFilters().isPresent()) {
            // Lookup of the named filter is delegated to ViewUtils.
            return ViewUtils.getSingleFilterParameter(controlFilters.get(), filterName);
        }
        // Empty when no filters were set on this thread.
        return Optional.empty();
    }

}
