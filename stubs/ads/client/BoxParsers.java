// Stand-in for the ad SDK's MP4 box parsers.
package ads.client;

public final class BoxParsers {
    public static final BoxParsers defaultParser = new BoxParsers();
}
