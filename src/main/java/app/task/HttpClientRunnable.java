/*
 * Runnable that makes one of three calls on a given client when run: action 0 calls g, 1 calls b,
 * and any other value calls d.
 */
package app.task;

public final class HttpClientRunnable implements Runnable
{

    public final int action;
    public final com.elvovia.ad.internal.http.client.a_2 client;

    /**
     * Takes the client first and the action second.
     */
    public HttpClientRunnable(com.elvovia.ad.internal.http.client.a_2 client, int i)
    {
        action = i;
        this.client = client;
    }

    public final void run()
    {
        switch(action) {
            case 0:
                client.g();
                break;
            case 1:
                client.b();
                break;
            default:
                client.d();
        }
    }
}
