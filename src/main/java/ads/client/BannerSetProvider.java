/*
 * Factory that yields the set of offered ad format names, built from the provided configuration.
 */
package ads.client;

import java.util.Collections;
import java.util.Set;

public final class BannerSetProvider implements Factory {
    public final Provider<AdConfig> inputProvider;

    // A banner format is only offered when the configuration carries a banner size.
    public static Set<String> createBannerSet(AdConfig input) {
        // Both branches return an immutable set: {"banner"} when a banner size is present,
        // otherwise an empty set.
        Set<String> set = input.bannerSize != null ? Collections.singleton("banner") : Collections.emptySet();
        b.u.w.b(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }

    public BannerSetProvider(Provider<AdConfig> input) {
        inputProvider = input;
    }

    @Override
    public final Object get() {
        // Each get reads the current configuration from the provider and builds a fresh result.
        return createBannerSet(this.inputProvider.get());
    }
}
