// Stand-in for the base SDK's page marker annotation (not rebuilt).
package base.core.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SdkPage {
}
