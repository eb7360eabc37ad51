/*
 * Mutable two-dimensional float vector used for touch positions and image offsets. add, set and
 * copyFrom change this instance and return it for chaining, while subtract allocates a new vector;
 * length is the Euclidean norm.
 */
package com.tortenex.gamecenter.custom_view.crop;

import java.util.Locale;

public final class PointVector {
    private float x = 0.f;
    private float y = 0.f;

    public PointVector() {
    }

    public PointVector(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    public PointVector(final PointVector pointVector) {
        x = pointVector.x;
        y = pointVector.y;
    }

    public PointVector add(final PointVector other) {
        x += other.getX();
        y += other.getY();

        return this;
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public PointVector set(final float x, final float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public PointVector copyFrom(final PointVector other) {
        x = other.getX();
        y = other.getY();

        return this;
    }

    @Override
    public String toString() {
        // Formats with the default locale, so the decimal separator can differ between devices.
        return String.format(Locale.getDefault(), "(%.4f, %.4f)", x, y);
    }

    public static PointVector subtract(final PointVector a, final PointVector b) {
        return new PointVector(a.x - b.x, a.y - b.y);
    }
}
