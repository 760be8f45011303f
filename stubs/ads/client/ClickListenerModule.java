// Stand-in for the ad SDK's click-listener module.
package ads.client;

public class ClickListenerModule {
    public Object clickListener;

    public static Object provideClickListener(Object clickListener) {
        return clickListener;
    }
}
