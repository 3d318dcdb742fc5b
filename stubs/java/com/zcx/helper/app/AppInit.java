// Stand-in for the app's private helper framework (com.zcx.helper), written from its callers.
package com.zcx.helper.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Application settings: design width/scale for the screen helper, app folder name. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AppInit {
	boolean initialize();

	int width();

	float scale();

	boolean log();

	String name();
}
