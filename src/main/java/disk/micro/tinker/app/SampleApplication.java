/*
 * Application class that passes startup to Tinker with every patch type enabled, naming
 * SampleApplicationLike as the delegate and TinkerLoader as the loader class.
 */
package disk.micro.tinker.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "disk.micro.tinker.app.SampleApplicationLike",
            "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
