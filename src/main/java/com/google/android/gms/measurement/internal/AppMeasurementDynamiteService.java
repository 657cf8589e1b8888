/*
 * Holds one public MeasurementManager field, b, and defines no methods, so what it does is up to
 * the code that sets and reads that field.
 */
package com.google.android.gms.measurement.internal;

import app.analytics.internal.MeasurementManager;

/**
 * The engine's side of the measurement front-end's dynamic module: the front-end loads it by a
 * module and class name that are hidden constants, and its tasks reach the engine's hub through b.
 */
public final class AppMeasurementDynamiteService {
    public MeasurementManager b;
}
