/*
 * Keeps a two-way map between three Priority constants and the ints 0, 1 and 2, built once when
 * the class loads. The static block fills the forward map first and then derives the reverse
 * SparseArray from its entries, so both hold the same pairs. Lookups throw for unmapped input
 * instead of returning null.
 */
package priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static SparseArray priorityByValue = new SparseArray<>();
    public static HashMap valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append((int) valueByPriority.get(priority), priority);
        }
    }

    public static int getPriorityValue(Priority priority) {
        Integer value = (Integer) valueByPriority.get(priority);

        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority getPriority(int priorityValue) {
        Priority p = (Priority) priorityByValue.get(priorityValue);

        if (p == null) {
            // For example, a value of 3 or -1 has no entry and ends up here.
            throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
        }
        return p;
    }
}
