/*
 * Keeps the current and previous positions of up to two touch pointers, indexed by their position
 * within the MotionEvent, so callers can read the movement per event and the spacing between two
 * fingers. trackEvent must be called for each event before the getters are used. A slot stays null
 * until its pointer is seen, and becomes null again after an up event.
 */
package com.tortenex.gamecenter.custom_view.crop;

import android.view.MotionEvent;

public final class PointerHistory {
    private final PointVector[] previousPoints;
    private final PointVector[] currentPoints;

    /**
     * trackEvent writes slots 0 and 1, so numPointers must be at least 2.
     */
    public PointerHistory(final int numPointers) {
        previousPoints = new PointVector[numPointers];
        currentPoints = new PointVector[numPointers];
    }

    public int getPointerCount() {
        int count = 0;
        for (final PointVector point : currentPoints)
            if (point != null)
                count++;
        return count;
    }

    public PointVector getPreviousDelta(final int pointerAId, final int pointerBId) {
        if (previousPoints[pointerAId] == null || previousPoints[pointerBId] == null)
            return difference(currentPoints[pointerAId], currentPoints[pointerBId]);
        return difference(previousPoints[pointerAId], previousPoints[pointerBId]);
    }

    public PointVector getCurrentDelta(final int pointerAId, final int pointerBId) {
        return difference(currentPoints[pointerAId], currentPoints[pointerBId]);
    }

    public boolean hasPointer(final int pointerId) {
        return currentPoints[pointerId] != null;
    }

    public PointVector getPointerMove(final int pointerId) {
        if (hasPointer(pointerId)) {
            // A pointer seen for the first time has its previous position equal to its current
            // one, which gives a zero move instead of a jump.
            final PointVector previous = previousPoints[pointerId] != null ? previousPoints[pointerId] : currentPoints[pointerId];
            return PointVector.subtract(currentPoints[pointerId], previous);
        } else {
            return new PointVector();
        }
    }

    public void trackEvent(final MotionEvent event) {
        final int action = event.getActionMasked();

        // Any lift clears slot 0, and when two or more fingers were down both slots are cleared,
        // so the remaining finger restarts from zero movement instead of jumping when its index
        // changes.
        if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP) {
            if (event.getPointerCount() == 1) {
                currentPoints[0] = null;
                previousPoints[0] = null;
            } else {
                currentPoints[0] = null;
                previousPoints[0] = null;
                currentPoints[1] = null;
                previousPoints[1] = null;
            }
        } else {
            if (event.getPointerCount() == 1) {
                final PointVector firstPoint = new PointVector(event.getX(0), event.getY(0));
                // The first sample seeds previous with a copy; each later sample shifts the old
                // current into previous before storing the new point.
                if (previousPoints[0] == null) {
                    previousPoints[0] = new PointVector(firstPoint);
                } else if (currentPoints[0] != null) {
                    previousPoints[0].copyFrom(currentPoints[0]);
                }
                currentPoints[0] = firstPoint;
            } else {
                final PointVector firstPoint = new PointVector(event.getX(0), event.getY(0));
                if (previousPoints[0] == null) {
                    previousPoints[0] = new PointVector(firstPoint);
                } else if (currentPoints[0] != null) {
                    previousPoints[0].copyFrom(currentPoints[0]);
                }
                currentPoints[0] = firstPoint;

                final PointVector secondPoint = new PointVector(event.getX(1), event.getY(1));
                if (previousPoints[1] == null) {
                    previousPoints[1] = new PointVector(secondPoint);
                } else if (currentPoints[1] != null) {
                    previousPoints[1].copyFrom(currentPoints[1]);
                }
                currentPoints[1] = secondPoint;
            }
        }
    }

    private static PointVector difference(final PointVector a, final PointVector b) {
        if (a == null || b == null) {
            return null;
        }

        // Returns b minus a, so getCurrentDelta(0, 1) points from pointer 0 to pointer 1.
        return PointVector.subtract(b, a);
    }
}
