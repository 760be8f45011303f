/*
 * Loads native ads from an ad response in two async stages. First, a pooled JS engine preprocesses
 * the response's native JSON into an array; then each array element is turned into a NativeAd. For
 * each ad, loadNativeAd starts asset fetches, optional OMID script preparation and custom asset
 * loading in parallel. It combines these into NativeAssets, then waits for a separately acquired
 * engine and builds the ad through the mediation component builder. The transforms and the final
 * build run on taskExecutor, asset assembly on the asset loader's executor, and the OMID step on
 * AdExecutors.worker.
 */
package ads.client;

import android.text.TextUtils;

import common.futures.FutureUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NativeAdLoader implements AdResponseLoader<NativeAd> {

    public final NativeAdComponentBuilder mediation;
    public final NativeAssetLoader assetLoader;
    public final ResourcePool<JsEngine> jsEngine;
    public final ListeningExecutor taskExecutor;

    public NativeAdLoader(
            final NativeAdComponentBuilder mediation,
            final ListeningExecutor taskExecutor,
            final NativeAssetLoader assetLoader,
            final ResourcePool<JsEngine> jsEngine) {

        this.mediation = mediation;
        this.taskExecutor = taskExecutor;
        this.assetLoader = assetLoader;
        this.jsEngine = jsEngine;
    }

    @Override
    public final boolean canHandle(SlotRequest slotRequest, final AdResponse response) {

        // Only responses carrying a native format with non-null response JSON are accepted;
        // loadAds dereferences both without checking again.
        final FormatResponse formatResponse = response.nativeFormat;
        return formatResponse != null && formatResponse.responseJson != null;
    }

    @Override
    public final AsyncResult<List<AsyncResult<NativeAd>>> loadAds(
            final SlotRequest slotRequest,
            final AdResponse response) {

        // The inner transform acquires an engine and yields the preprocessed JSON through
        // PreprocessedJsonMapper. The outer transform receives that as a JSONArray and fans it out
        // into per-ad results. Both stages are chained on taskExecutor, so the preprocessing
        // request is built only once an engine has been acquired.
        return ResultTransforms.transform(ResultTransforms.transform(
                jsEngine.acquire(),
                (AsyncTransform<JsEngine, Object>) engine -> {
                    final Boolean isNonagon = true;
                    // The preprocessing request wraps the raw native response JSON under
                    // "response", next to an sdk_params object whose isNonagon flag is always
                    // true.
                    final JSONObject request = new JSONObject();
                    request.put("isNonagon", isNonagon);
                    final JSONObject jsonRequest = new JSONObject();
                    jsonRequest.put("response", response.nativeFormat.responseJson);
                    jsonRequest.put("sdk_params", request);

                    return ResultTransforms.transform(
                            engine.invoke("google.afma.nativeAds.preProcessJson", jsonRequest),
                            new PreprocessedJsonMapper(this, engine),
                            taskExecutor);
                },
                taskExecutor),
                (AsyncTransform<JSONArray, Object>) jsonArray -> {

                    // An empty array means no ad can be built, so the whole load fails at once
                    // with an AdLoadError rather than producing an empty list.
                    if (jsonArray.length() == 0) {
                        final AdLoadError error =
                                new AdLoadError(3);
                        return new ImmediateResult.Failed<>(error);
                    } else if (slotRequest.config.params.adCount > 1) {
                        final int length = jsonArray.length();
                        final int samplesRequested =
                                Math.min(length, slotRequest.config.params.adCount);
                        jsEngine.ensureCapacity(samplesRequested);

                        final List<AsyncResult<NativeAd>> nativeAds =
                                new ArrayList<>(slotRequest.config.params.adCount);

                        // missing ads are filled with failed results
                        for (int i = 0; i < slotRequest.config.params.adCount; i++) {

                            if (i < length) {
                                nativeAds.add(loadNativeAd(slotRequest, response,
                                        jsonArray.getJSONObject(i)));
                            } else {
                                final AdLoadError error =
                                        new AdLoadError(3);
                                nativeAds.add(new ImmediateResult.Failed(error));
                            }
                        }

                        return FutureUtil.allAsList(nativeAds);
                    } else {
                        // With an adCount of one or less, only the first element is loaded even if
                        // the preprocessor returned more, and its result is mapped by
                        // SingleAdWrapper.
                        return ResultTransforms.transform(
                                loadNativeAd(
                                        slotRequest,
                                        response,
                                        jsonArray.getJSONObject(0)),
                                SingleAdWrapper.INSTANCE,
                                taskExecutor);
                    }
                },
                taskExecutor);
    }

    public final AsyncResult<NativeAd> loadNativeAd(final SlotRequest slotRequest,
                                              final AdResponse formatResponse,
                                              final JSONObject returnUrlParams) {

        // Each ad acquires its own engine from the pool, separate from the one used for
        // preprocessing; this engine is handed to the built component further down.
        final AsyncResult<JsEngine> engine = jsEngine.acquire();
        final AsyncResult assetList = ((ListeningExecutorAdapter) assetLoader.executor).submit(
                new NativeAdBuilderTask(assetLoader,
                        slotRequest,
                        formatResponse,
                        returnUrlParams));

        final AsyncResult<List<ImageAsset>> images = assetLoader.assetParser.loadImages(returnUrlParams, "images");
        final AsyncResult<ImageAsset> secondaryImage = assetLoader.assetParser.loadImage(returnUrlParams, "secondary_image");
        final AsyncResult<ImageAsset> appIcon = assetLoader.assetParser.loadImage(returnUrlParams, "app_icon");
        final AsyncResult<AttributionAsset> attribution = assetLoader.assetParser.loadAttribution(returnUrlParams, "attribution");
        final AsyncResult<VideoAsset> video = assetLoader.assetParser.loadVideo(returnUrlParams);
        final NativeAssetParser transformer = assetLoader.assetParser;

        final AsyncResult omidScript;

        // An OMID script result is prepared only when enable_omid is true, omid_settings is an
        // object and omid_html is non-empty. Every other case yields an immediate null, so the
        // group below always has eight members.
        if (returnUrlParams.optBoolean("enable_omid")) {
            final JSONObject omidSettings = returnUrlParams.optJSONObject("omid_settings");

            if (omidSettings != null) {
                final String omidHtml = omidSettings.optString("omid_html");

                if (!TextUtils.isEmpty(omidHtml)) {
                    omidScript = ResultTransforms.transform(FutureUtil.immediate
                            ((Object) null), new OmidScriptTransform(transformer, omidHtml), AdExecutors.worker);
                } else {
                    omidScript = FutureUtil.immediate
                            ((Object) null);
                }
            } else {
                omidScript = FutureUtil.immediate
                        ((Object) null);
            }
        } else {
            omidScript = FutureUtil.immediate((Object) null);
        }

        final AsyncResult<List<CustomAsset>> customAssets =
                assetLoader.customAssetLoader.loadCustomAssets(returnUrlParams, "custom_assets");

        // These eight results form the wait set for asset assembly; the assembler receives the
        // same results individually, in a different argument order than the group.
        final ResultGroup futures =
                ResultGroup.of(
                        new AsyncResult<?>[]{
                                assetList,
                                images,
                                secondaryImage,
                                appIcon,
                                attribution,
                                video,
                                omidScript,
                                customAssets});

        final NativeAssetsAssembler nativeAssetList =
                new NativeAssetsAssembler(assetLoader,
                        assetList,
                        images,
                        appIcon,
                        secondaryImage,
                        attribution,
                        returnUrlParams,
                        video,
                        omidScript,
                        customAssets);

        final AsyncResult assetListAsync =
                new CombinedResult<>(
                        futures, false, assetLoader.executor,
                        nativeAssetList);

        // The outer combination waits on both the engine and the assembled assets, then runs the
        // component build on taskExecutor.
        return new CombinedResult<>(
                ResultGroup.of(new AsyncResult<?>[]{engine, assetListAsync}),
                true,
                taskExecutor,
                () -> {
                    // Both get calls read results that belong to the group combined here.
                    final NativeAssets assets = (NativeAssets) assetListAsync.get();
                    final JsEngine engine1 = engine.get();

                    final NativeAdComponent nativeAd =
                            mediation.create(
                                    new AdRequestInfo(slotRequest, formatResponse, null),
                                    new NativeAssetsModule(assets),
                                    new NativeJsonModule(returnUrlParams, engine1));

                    // The cast assumes the mediation builder returns a NativeAdComponentImpl; any
                    // other implementation fails here with a ClassCastException.
                    final NativeAdComponentImpl componentImpl = (NativeAdComponentImpl) nativeAd;

                    final CustomClickHandler listener =
                            new CustomClickHandler(
                                    ClickListenerModule.provideClickListener(componentImpl.clickModule.clickListener),
                                    MessageRegistryModule.provideRegistry(componentImpl.registryProvider), ContextModule.provideContext(componentImpl.contextProvider),
                                    LazyProviders.lazy(componentImpl.configProvider));

                    // the handler is only registered when a click listener is present
                    if (listener.clickListener != null) {
                        listener.messageRegistry.registerHandler("/nativeAdCustomClick", listener);
                    }

                    // The engine and then the asset content are stored in the component's holders
                    // before buildAd is called.
                    componentImpl.engineHolder.get().setEngine(engine1);
                    componentImpl.assetsHolder.get().setAssets(assets.getContent());

                    return nativeAd.buildAd();
                });
    }
}
