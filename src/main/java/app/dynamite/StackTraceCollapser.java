package app.dynamite;

import android.content.Context;

import java.util.HashMap;

import trace.StackTraceTrimmer;

/**
 * Trims stack traces; as a version source it always reports local 0 and remote equal to limit.
 */
public final class StackTraceCollapser implements DynamiteVersionSource, StackTraceTrimmer {
    public final int mode;
    public final int limit;

    public StackTraceCollapser(int limit, int mode) {
        this.mode = mode;
        this.limit = limit;
    }

    // Mode 1 keeps frames from both ends up to the limit; otherwise repeated frame cycles are collapsed to at most limit copies.
    @Override
    public final StackTraceElement[] collapseStackTrace(StackTraceElement[] elements) {
        switch (this.mode) {
            case 1: {
                // Arrays no longer than the limit come back as the same instance.
                if (elements.length <= this.limit) {
                    return elements;
                }
                // Odd limits favour the top, e.g. limit 5 keeps the first 3 and last 2 frames.
                int tail = this.limit / 2;
                int head = this.limit - tail;
                StackTraceElement[] trimmed = new StackTraceElement[this.limit];
                System.arraycopy(elements, 0, trimmed, 0, head);
                System.arraycopy(elements, elements.length - tail, trimmed, head, tail);
                return trimmed;
            }
            default: {
                HashMap<StackTraceElement, Integer> map = new HashMap<>();
                StackTraceElement[] buffer = new StackTraceElement[elements.length];
                int size = 0;
                int repeatCount = 1;
                int next;
                for (int index = 0; index < elements.length; index = next + 1) {
                    StackTraceElement element = elements[index];
                    Integer previous = map.get(element);
                    next = index;
                    boolean repeated = false;
                    if (previous != null) {
                        int previousIndex = previous;
                        // A frame seen before marks a candidate cycle from its last position up to
                        // here.
                        int cycleLength = index - previousIndex;
                        // A cycle only counts if a full copy fits before the array end.
                        if (index + cycleLength <= elements.length) {
                            repeated = true;
                            for (int offset = 0; offset < cycleLength; offset++) {
                                if (!elements[previousIndex + offset].equals(elements[index + offset])) {
                                    repeated = false;
                                    break;
                                }
                            }
                        }
                        if (repeated) {
                            // With limit 2, a cycle repeated five times keeps only its first two
                            // copies.
                            if (repeatCount < this.limit) {
                                System.arraycopy(elements, index, buffer, size, cycleLength);
                                size += cycleLength;
                                repeatCount++;
                            }
                            // The loop adds one, so the next index is the frame after this cycle.
                            next = index + cycleLength - 1;
                        }
                    }
                    if (!repeated) {
                        buffer[size] = elements[index];
                        size++;
                        // Any new frame breaks the run, so the repeat count starts over.
                        repeatCount = 1;
                    }
                    // Always the latest index, so cycles are measured from the most recent
                    // sighting.
                    map.put(element, index);
                }
                StackTraceElement[] collapsed = new StackTraceElement[size];
                System.arraycopy(buffer, 0, collapsed, 0, size);
                // Nothing removed returns the input array unchanged.
                return size < elements.length ? collapsed : elements;
            }
        }
    }

    @Override
    public final int getLocalVersion(Context context, String moduleName, boolean test) {
        return 0;
    }

    @Override
    public final int getRemoteVersion(Context context, String moduleName) {
        return this.limit;
    }

    public StackTraceCollapser(int limit) {
        this.mode = 0;
        this.limit = limit;
    }
}
