// Stand-in for com.growingio.android.sdk.instrumentation.Instrumented (GrowingIO SDK, not served):
// a marker on listener methods that report to VdsAgent; it does nothing.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Instrumented {
}
