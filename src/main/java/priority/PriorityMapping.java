package priority;

import android.util.SparseArray;

import da.e_2;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static SparseArray priorityByValue = new SparseArray<>();
    public static HashMap valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(e_2.DEFAULT, 0);
        valueByPriority.put(e_2.VERY_LOW, 1);
        valueByPriority.put(e_2.HIGHEST, 2);

        // The reverse table is built from the forward one so the two always agree. Each value must
        // be unique, or a later priority replaces an earlier one.
        for (e_2 priority : (Set<e_2>) valueByPriority.keySet()) {
            priorityByValue.append((int) valueByPriority.get(priority), priority);
        }
    }

    /**
     * Any priority not listed in the static block throws here.
     */
    public static int getPriorityValue(e_2 priority) {
        Integer value = (Integer) valueByPriority.get(priority);

        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Only 0, 1 and 2 resolve; any other value throws.
     */
    public static e_2 getPriority(int priorityValue) {
        e_2 p = (e_2) priorityByValue.get(priorityValue);

        if (p == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
        }
        return p;
    }
}
