package b8;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stands in for Kotlin's DebugMetadata under R8's name. */
@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
	String c();

	String f();

	int[] l();

	String m();
}
