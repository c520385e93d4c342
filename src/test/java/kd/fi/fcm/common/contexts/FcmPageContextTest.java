/*
 * Checks that the page context keeps control filters per thread and reads a filter's first
 * non-empty value as text, and that an empty filter name is refused.
 */
package kd.fi.fcm.common.contexts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import kd.bos.entity.filter.ControlFilters;
import kd.bos.exception.KDBizException;
import kd.fi.fcm.common.utils.ViewUtils;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FcmPageContextTest {

    @AfterEach
    void forgetTheFilters() {
        // Clears this thread's filters so that a later test run on the same thread starts without
        // them.
        FcmPageContext.setControlFilters(null);
    }

    @Test
    void readsTheFirstFilledValueOfThisThreadsFilter() throws InterruptedException {
        ControlFilters filters = new ControlFilters();
        filters.addFilter("org", null);
        filters.addFilter("org", "");
        // Null and empty values are skipped, so 100L is the value read, as "100".
        filters.addFilter("org", 100L);
        filters.addFilter("org", 200L);
        FcmPageContext.setControlFilters(filters);
        AtomicReference<Optional<String>> otherThread = new AtomicReference<>();
        // This thread never set filters, so it reads nothing.
        Thread other = new Thread(() -> otherThread.set(FcmPageContext.getFilterValue("org")));
        other.start();
        other.join();

        assertEquals(Optional.of("100"), FcmPageContext.getFilterValue("org"));
        assertFalse(FcmPageContext.getFilterValue("period").isPresent());
        assertFalse(otherThread.get().isPresent());
    }

    @Test
    void refusesAnEmptyFilterName() {
        assertThrows(KDBizException.class, () -> ViewUtils.getSingleFilterParameter(new ControlFilters(), ""));
    }
}
