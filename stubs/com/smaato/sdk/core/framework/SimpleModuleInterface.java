// Stand-in for the Smaato SDK's ad-format module type (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.framework;

public interface SimpleModuleInterface {

}
