// Stand-in for BidMachine analytics' HTTP method, which sets itself on the connection (not served by any registry): only the members that the project's code calls.
package io.bidmachine.analytics.tracker.network;

public enum HttpMethod {
    Post("POST");
    public final String method;
    HttpMethod(String method) { this.method = method; }
    public void apply(java.net.HttpURLConnection connection) throws java.net.ProtocolException { connection.setRequestMethod(method); }
}
