/*
 * Template for sending an install report: subclasses supply the install data, callback, request
 * customization and hooks, and report drives them in order. report checks u9_2.b() first, then
 * ensures the shared u9_2.p exists, builds a vm_2 request for the "installs" base URL, copies the
 * collected parameters into it, lets the subclass customize it, and starts it with the callback on
 * a new thread. Parameters gathered through addParameter and addParameters stay on the instance
 * across reports.
 */
package app.report;

import android.content.Context;

import app.extensions.ViewExtensionsKt;
import app.fyber.BaseUrlProvider;
import app.fyber.FyberLogger;

import com.fyber.fairbid.a6_2;
import com.fyber.fairbid.d2_2;
import com.fyber.fairbid.id_2;
import com.fyber.fairbid.ik_2;
import com.fyber.fairbid.u9_2;
import com.fyber.fairbid.vj_2;
import com.fyber.fairbid.vm_2;

import java.util.HashMap;
import java.util.Map;

public abstract class InstallReporter
{

    /**
     * Created on the first accepted parameter, so it stays null if none were added.
     */
    public HashMap parameters;

    public InstallReporter addParameter(String s, String s1)
    {
        // Keys that isNotEmpty rejects are dropped silently; a repeated key replaces the earlier
        // value.
        if(ViewExtensionsKt.isNotEmpty(s))
        {
            if(parameters == null)
                parameters = new HashMap();
            parameters.put(s, s1);
        }
        return this;
    }

    public InstallReporter addParameters(Map<String, String> map)
    {
        // The map is ignored unless id_2.a accepts it; the first accepted map is copied, so later
        // changes to the caller's map are not seen.
        if(id_2.a(map))
        {
            if(parameters == null)
            {
                parameters = new HashMap(map);
            } else
            {
                parameters.putAll(map);
            }
        }
        return this;
    }

    public abstract a6_2 createInstallData();

    public abstract d2_2 createCallback();

    public abstract void onPrepare();

    public abstract void onUnsupported();

    public abstract vm_2 customizeRequest(vm_2 request);

    public boolean report(Context context)
    {
        if(!u9_2.b())
        {
            // On this path no request is built, and neither createInstallData nor onPrepare runs.
            onUnsupported();
            FyberLogger.logInfo("InstallReporter", "Only devices with webkit installed and running Android API level 14 and above are supported");
            return false;
        }
        // lazily create the shared instance once
        if(u9_2.p == null)
        {
            // Double-checked creation under the class lock, so concurrent reports build only one
            // u9_2; vj_2.a runs before its constructor.
            synchronized(u9_2.class)
            {
                if(u9_2.p == null)
                {
                    vj_2.a(context);
                    u9_2.p = new u9_2(context);
                }
            }
        }
        a6_2 installData = createInstallData();
        // createInstallData runs before onPrepare, and both run before the request exists.
        onPrepare();
        String s = BaseUrlProvider.get("installs");
        vm_2 request = new vm_2(s, installData);
        HashMap hashmap = parameters;
        // Merged into any map already on the request, with collected values winning on equal keys.
        if(id_2.a(hashmap))
        {
            if(request.e == null)
                request.e = new HashMap();
            request.e.putAll(hashmap);
        }
        request.f = true;
        vm_2 customized = customizeRequest(request);
        Object obj = new ik_2(customized, createCallback());
        (new Thread(((Runnable) (obj)))).start();
        // The request runs off the calling thread, so true means it was started, not that it
        // succeeded.
        return true;
    }
}
