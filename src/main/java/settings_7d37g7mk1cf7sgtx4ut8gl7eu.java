/*
 * Runs a Gradle settings script. run() hands a closure to dependencyResolutionManagement, sets the
 * root project's name and then includes ":app". Each dynamic call goes through a CallSite picked
 * by index from an array built from a table of names. That array is passed to
 * Instrumented.groovyCallSites and cached softly in a static field. The constructor fetches the
 * array before calling super.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.scripts.ScriptOrigin;

public class settings_7d37g7mk1cf7sgtx4ut8gl7eu extends org.gradle.initialization.SettingsScript implements ScriptOrigin {

    private final static String originalClassName = "_BuildScript_";
    private final static String contentHash = "fb92a1a37dddef6ead8ede18ca18b6a1";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    @Override
    public String getContentHash() {
        return contentHash;
    }

    public settings_7d37g7mk1cf7sgtx4ut8gl7eu() {
        $getCallSiteArray();
        super();
    }

    // Repository setup, root project name and the ":app" module.
    public Object run() {
        try {
            CallSite[] sites = $getCallSiteArray();
            // Site 0 is "dependencyResolutionManagement"; the closure gets this script as both
            // owner and thisObject.
            sites[0].callCurrent(this, new settings_7d37g7mk1cf7sgtx4ut8gl7eu$_run_closure1(this, this));
            Object rootProject = sites[1].callGroovyObjectGetProperty(this);
            // The name is assigned through the interceptor rather than a call site, so the
            // property write still passes the INSTRUMENTATION_ONLY filter.
            GroovyDynamicDispatchInterceptors.intercept_setProperty("QTAFINAL", null, rootProject, "name",
                    "settings_7d37g7mk1cf7sgtx4ut8gl7eu", BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
            // Whatever include returns becomes run's result.
            return sites[2].callCurrent(this, ":app");
        } catch (Throwable t) {
            // run declares no checked exceptions, so any Throwable is rethrown unchecked.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get a freshly initialised metaclass; only this exact class uses the cached
        // ClassInfo.
        if (this.getClass() != settings_7d37g7mk1cf7sgtx4ut8gl7eu.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                info = $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    /**
     * Each index must match the sites[i] used in run; swapping two entries would dispatch the
     * wrong method.
     */
    private static void $createCallSiteArray_1(String[] ss) {
        ss[0] = "dependencyResolutionManagement";
        ss[1] = "rootProject";
        ss[2] = "include";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The size must equal the highest index used plus one.
        String[] ss = new String[3];
        $createCallSiteArray_1(ss);
        return new CallSiteArray(settings_7d37g7mk1cf7sgtx4ut8gl7eu.class, ss);
    }

    // The call site array is held softly and rebuilt once it has been cleared.
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Hooks are attached before the array is cached, so every array stored by
        // $getCallSiteArray is already instrumented.
        Instrumented.groovyCallSites(array, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        return array;
    }
}
