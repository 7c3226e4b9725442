// Stand-in for the Smaato SDK's GDPR consent data source (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.gdpr;

public class SomaGdprDataSource {
}
