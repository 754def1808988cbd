package app.teltevan.ui.recordings

import app.teltevan.core.model.Tracking

/**
 * Orders a session's recordings newest first by the time they were recorded (the id), then by type
 * so that recordings of the same moment keep a stable order; missing entries go last.
 */
class MultiComparator : Comparator<Tracking?> {
    override fun compare(a: Tracking?, b: Tracking?): Int {
        if (a == null || b == null) return (a == null).compareTo(b == null)
        val byTime = b.id.compareTo(a.id)
        if (byTime != 0) return byTime
        return (a.type ?: "").compareTo(b.type ?: "")
    }
}
