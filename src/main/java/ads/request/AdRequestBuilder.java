/*
 * Serves several unrelated roles through six untyped fields. Each constructor stores a different
 * set of objects in them, and each method casts the fields back to the types that its matching
 * constructor stored. As a future chain, it holds an engine, a source future and a result future;
 * every chaining call returns a new instance with only the result future replaced, and submit
 * starts tracking. As a view listener, an AtomicBoolean that onViewShown flips once gates later
 * click and impression reports. Other methods build an ad graph, a period-to-timeline map, a media
 * entry or an H5 event script.
 */
package ads.request;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.a0_2;

import com.google.android.gms.internal.ads.a9;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.p5_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.t4_2;
import com.google.android.gms.internal.ads.t7;
import com.google.android.gms.internal.ads.x5_2;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.ads.y7;

import adsdk.AdClickListener;
import adsdk.AdEventTracker;
import adsdk.AdExecutors;
import adsdk.AdFlags;
import adsdk.AdFuture;
import adsdk.AdGraph;
import adsdk.AdGraphImpl;
import adsdk.AdListenerSet;
import adsdk.AdLoadContext;
import adsdk.AdModule;
import adsdk.AdSession;
import adsdk.AdUnitInfo;
import adsdk.AppComponent;
import adsdk.AsyncFunction;
import adsdk.CallbackFunction;
import adsdk.ClientSettings;
import adsdk.ClipSettings;
import adsdk.ComponentBuilder;
import adsdk.EntryMetadata;
import adsdk.EventModule;
import adsdk.Flag;
import adsdk.FutureChainFunction;
import adsdk.ImpressionReporter;
import adsdk.ImpressionTracker;
import adsdk.LiveSettings;
import adsdk.MapBuilder;
import adsdk.MediaEntry;
import adsdk.MediaTimeline;
import adsdk.NamedTaskEngine;
import adsdk.PeriodId;
import adsdk.PlaybackSource;
import adsdk.PlaybackState;
import adsdk.RequestInfo;
import adsdk.RequestModule;
import adsdk.ResponseModule;
import adsdk.ResultCallback;
import adsdk.SdkSettings;
import adsdk.SignalModule;
import adsdk.TaskEngine;
import adsdk.TimelinePeriod;
import adsdk.TrackedFuture;

import adscallbacks.CompletionTask;

import adsconfig.ConfigModule;

import adslog.AdLog;

import adsproviders.ProviderModule;

import adsstate.StateModule;

import adstasks.ListenerTask;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringConcat;

public final class AdRequestBuilder implements ComponentBuilder, AdViewListener {
    /**
     * What each field holds depends on the constructor used, so a method must only be called on an
     * instance built for that method's role.
     */
    public Object errorCode;
    public Object event;
    public Object reward;
    public Object started;
    public Object objectId;
    public Object category;

    /**
     * Media-entry defaults: buildItem hands reward and started to PlaybackSource as lists, so they
     * start as empty lists rather than null.
     */
    public AdRequestBuilder() {
        this.errorCode = Collections.emptyList();
        this.event = Collections.emptyMap();
        this.reward = Collections.emptyList();
        this.started = Collections.emptyList();
    }

    public AdRequestBuilder(AdSession session, AdLoadContext loadContext, AdEventTracker tracker, AdUnitInfo unitInfo, StateModule stateModule, SdkSettings settings) {
        this.event = session;
        this.objectId = loadContext;
        this.errorCode = tracker;
        this.category = unitInfo;
        this.reward = stateModule;
        this.started = settings;
    }

    /**
     * Graph-builder role: build reads objectId as the app component, reward as the request info
     * and started as the options, and reads category, event and errorCode as the response, event
     * and request modules.
     */
    public AdRequestBuilder(AppComponent appComponent) {
        this.objectId = appComponent;
    }

    /**
     * Listener role: started begins false and only onViewShown sets it, so clicks and impressions
     * before the first showing are ignored.
     */
    public AdRequestBuilder(AdListenerSet listeners, ImpressionTracker impressionTracker, ImpressionReporter impressionReporter, y2_2 viewTracker, q2_2 shownTracker) {
        this.started = new AtomicBoolean(false);
        this.objectId = listeners;
        this.category = impressionTracker;
        this.event = impressionReporter;
        this.errorCode = viewTracker;
        this.reward = shownTracker;
    }

    /**
     * Leaves the name null, which makes submit take it from the tagged object instead.
     */
    public AdRequestBuilder(TaskEngine engine, Object obj, AdFuture source, List list, AdFuture result) {
        this(engine, obj, null, source, list, result);
    }

    /**
     * Future-chain role: started is the engine, objectId a tag, category an optional name, event
     * the source future, errorCode a list and reward the result future that the chaining methods
     * replace.
     */
    public AdRequestBuilder(TaskEngine engine, Object obj, String str, AdFuture source, List list, AdFuture result) {
        this.started = engine;
        this.objectId = obj;
        this.category = str;
        this.event = source;
        this.errorCode = list;
        this.reward = result;
    }

    /**
     * Period-map role: category and event start from the static values t7.r and y7.t, which
     * putEntries reads as the candidate id list and addEntry reads as the previous id-to-timeline
     * map.
     */
    public AdRequestBuilder(TimelinePeriod period) {
        this.objectId = period;
        this.category = t7.r;
        this.event = y7.t;
    }

    public AdRequestBuilder(String str) {
        this.category = str;
    }

    /**
     * Takes the uid of the player's current period, or null for an empty timeline, and returns the
     * first candidate that matchesSpec accepts for the current position. The fallback is tried
     * only when the candidate list is empty; with a non-empty list and no match, the result is
     * null even if the fallback would match.
     */
    public static PeriodId findMatchingSpec(PlaybackState player, i7_2<PeriodId> candidates, PeriodId fallback,
            TimelinePeriod period) {
        MediaTimeline timeline = player.getTimeline();
        int index = player.getCurrentPeriodIndex();
        Object uid;
        if (timeline.isEmpty()) {
            uid = null;
        } else {
            uid = timeline.getUid(index);
        }
        // Outside an ad and with a non-empty timeline, fills the caller's period object for the
        // current index.
        if (!player.isPlayingAd() && !timeline.isEmpty()) {
            timeline.getPeriod(index, period, false);
            player.getPosition();
        }
        for (int i = 0; i < candidates.size(); i++) {
            PeriodId candidate = candidates.get(i);
            // Passing -1 as nextGroupIndex means that, outside an ad, only ids whose groupIndex
            // and nextGroupIndex are both -1 can match.
            if (matchesSpec(candidate, uid, player.isPlayingAd(), player.getCurrentGroupIndex(),
                    player.getCurrentIndexInGroup(), -1)) {
                return candidate;
            }
        }
        if (candidates.isEmpty() && fallback != null && matchesSpec(fallback, uid, player.isPlayingAd(),
                player.getCurrentGroupIndex(), player.getCurrentIndexInGroup(), -1)) {
            return fallback;
        }
        return null;
    }

    /**
     * Requires equal uids first; a null uid never matches, because equals(null) is false. While an
     * ad plays, the group and the index in the group must both match; otherwise the id must have
     * groupIndex -1 and the same nextGroupIndex. Example: playingAd true, group 2, index 0 accepts
     * an id with groupIndex 2 and indexInGroup 0.
     */
    public static boolean matchesSpec(PeriodId periodId, Object uid, boolean playingAd, int groupIndex,
            int indexInGroup, int nextGroupIndex) {
        return periodId.uid.equals(uid) && (
                playingAd ? periodId.groupIndex == groupIndex && periodId.indexInGroup == indexInGroup
                        : periodId.groupIndex == -1 && periodId.nextGroupIndex == nextGroupIndex
        );
    }

    /**
     * Builds a call to the function named by the H5_EVENT_FUNCTION flag, with the literal
     * "h5adsEvent" and the fields as JSON; keys whose value is null are left out. With name fn,
     * objectId 5 and category "click", the result is
     * fn("h5adsEvent",{"objectId":5,"eventCategory":"click"});
     */
    public static String buildEventScript(AdRequestBuilder adRequestBuilder) {
        Flag<String> flag = AdFlags.H5_EVENT_FUNCTION;
        String functionName = ClientSettings.instance.flags.get(flag);
        JSONObject params = new JSONObject();
        try {
            // The casts assume the event-script role: objectId is a Long, errorCode and started
            // are Integers, and the rest are Strings. If JSON conversion fails, the keys added
            // before the failure still go into the script.
            params.putOpt("objectId", (Long)adRequestBuilder.objectId);
            params.put("eventCategory", (String)adRequestBuilder.category);
            params.putOpt("event", (String)adRequestBuilder.event);
            params.putOpt("errorCode", (Integer)adRequestBuilder.errorCode);
            params.putOpt("rewardType", (String)adRequestBuilder.reward);
            params.putOpt("rewardAmount", (Integer)adRequestBuilder.started);
        } catch (JSONException unused) {
            AdLog.warn("Could not convert parameters to JSON.");
        }
        String json = params.toString();
        // The capacity is the name length plus the JSON length plus 16 for the fixed text: 14
        // characters for the opening part and 2 for the closing ");". A null name is counted as
        // the four characters of "null".
        int functionLength = String.valueOf(functionName).length();
        int jsonLength = String.valueOf(json).length();
        return StringConcat.join(new StringBuilder(functionLength + 16 + jsonLength), functionName, "(\"h5adsEvent\",", json, ");");
    }

    /**
     * Dispatches onAdClicked through the listener set only after onViewShown has run once.
     */
    @Override
    public final void onClick() {
        if (((AtomicBoolean) this.started).get()) {
            ((AdListenerSet) this.objectId).dispatch(AdClickListener::onAdClicked);
        }
    }

    /**
     * Wraps the callback in a CallbackFunction and chains it on the engine's executor; the current
     * instance is left unchanged and a new one is returned.
     */
    public AdRequestBuilder addCallback(ResultCallback callback) {
        TaskEngine engine = (TaskEngine) this.started;
        return thenApplyOn(new CallbackFunction(callback, 0), engine.executor);
    }

    public AdRequestBuilder withTransform(AsyncFunction function) {
        return thenApplyOn(function, ((TaskEngine) this.started).executor);
    }

    /**
     * Copies every field except the result future, which a9.m replaces using the exception class,
     * the recovery function and the engine executor.
     */
    public AdRequestBuilder catching(Class cls, AsyncFunction function) {
        TaskEngine engine = (TaskEngine) this.started;
        return new AdRequestBuilder(engine, this.objectId, (String) this.category, (AdFuture) this.event, (List) this.errorCode, a9.m((AdFuture) this.reward, cls, function, engine.executor));
    }

    /**
     * Works like catching, except that a9.n replaces the result future using the timeout, its unit
     * and the engine's scheduler.
     */
    public AdRequestBuilder withTimeout(long timeout, TimeUnit timeUnit) {
        TaskEngine engine = (TaskEngine) this.started;
        return new AdRequestBuilder(engine, this.objectId, (String) this.category, (AdFuture) this.event, (List) this.errorCode, a9.n((AdFuture) this.reward, timeout, timeUnit, engine.scheduler));
    }

    /**
     * Common path for addCallback, withTransform and chain: a9.o gets the result future with the
     * function and executor, and the rest of the state is copied.
     */
    public AdRequestBuilder thenApplyOn(AsyncFunction function, Executor executor) {
        return new AdRequestBuilder((TaskEngine) this.started, this.objectId, (String) this.category, (AdFuture) this.event, (List) this.errorCode, a9.o((AdFuture) this.reward, function, executor));
    }

    /**
     * Rebuilds event as a map from period ids to timelines. With no candidates, it adds the reward
     * id, then the started id unless x5_2.e holds for it and the reward id, then the errorCode id
     * unless x5_2.e holds for it and either earlier id. Otherwise it adds every candidate, then
     * the errorCode id if the list lacks it.
     */
    public void putEntries(MediaTimeline timeline) {
        MapBuilder<PeriodId, MediaTimeline> builder = new MapBuilder<>(4);
        if (((i7_2) this.category).isEmpty()) {
            addEntry(builder, (PeriodId) this.reward, timeline);
            if (!x5_2.e((PeriodId) this.started, (PeriodId) this.reward)) {
                addEntry(builder, (PeriodId) this.started, timeline);
            }
            if (!x5_2.e((PeriodId) this.errorCode, (PeriodId) this.reward) && !x5_2.e((PeriodId) this.errorCode, (PeriodId) this.started)) {
                addEntry(builder, (PeriodId) this.errorCode, timeline);
            }
        } else {
            for (int i = 0; i < ((i7_2) this.category).size(); i++) {
                addEntry(builder, (PeriodId) ((i7_2) this.category).get(i), timeline);
            }
            if (!((i7_2) this.category).contains((PeriodId) this.errorCode)) {
                addEntry(builder, (PeriodId) this.errorCode, timeline);
            }
        }
        // Assigned only after all entries are added, because addEntry reads event as the previous
        // map while the new one is being built.
        this.event = builder.build();
    }

    /**
     * Runs the FutureChainFunction on the default executor rather than on the engine's executor.
     */
    public <O2> AdRequestBuilder chain(AdFuture<O2> future) {
        return thenApplyOn(new FutureChainFunction(future, 1), AdExecutors.DEFAULT);
    }

    /**
     * Null ids are skipped. An id whose uid is in the new timeline maps to that timeline;
     * otherwise the id keeps the timeline it had in the previous map, and it is dropped if it had
     * none.
     */
    public void addEntry(MapBuilder<PeriodId, MediaTimeline> builder, PeriodId periodId, MediaTimeline timeline) {
        if (periodId == null) {
            return;
        }
        if (timeline.indexOf(periodId.uid) != -1) {
            builder.put(periodId, timeline);
            return;
        }
        MediaTimeline knownTimeline = (MediaTimeline) ((j7_2) this.event).get(periodId);
        if (knownTimeline == null) {
            return;
        }
        builder.put(periodId, knownTimeline);
    }

    /**
     * Stores the request info in reward for build and returns this so that the setters can be
     * chained.
     */
    @Override
    public ComponentBuilder setRequestInfo(RequestInfo requestInfo) {
        this.reward = requestInfo;
        return this;
    }

    /**
     * Reports to both the impression tracker and the impression reporter, only after the view has
     * been shown.
     */
    @Override
    public final void onImpression() {
        if (((AtomicBoolean) this.started).get()) {
            ((ImpressionTracker) this.category).report();
            ((ImpressionReporter) this.event).report();
        }
    }

    @Override
    public ComponentBuilder setOptions(t4_2 options) {
        this.started = options;
        return this;
    }

    /**
     * Each supplied module is passed to a9.i with its class before the graph is made; the other
     * modules are created new on every call.
     */
    @Override
    public AdGraph build() {
        a9.i((ResponseModule) this.category, ResponseModule.class);
        a9.i((EventModule) this.event, EventModule.class);
        a9.i((RequestModule) this.errorCode, RequestModule.class);
        return new AdGraphImpl((AppComponent) this.objectId, new AdModule(3), new ConfigModule(3), new StateModule(3),
                new SignalModule(2), (ResponseModule) this.category, (EventModule) this.event, new ProviderModule(3), (RequestModule) this.errorCode, null, (RequestInfo) this.reward, (t4_2) this.started);
    }

    /**
     * Synchronized and using compareAndSet, so only the first call marks the view as shown and
     * runs K and Q; later calls return at once.
     */
    @Override
    public synchronized void onViewShown(View view) {
        if (!((AtomicBoolean) this.started).compareAndSet(false, true)) {
            return;
        }
        ((q2_2) this.reward).K();
        ((y2_2) this.errorCode).Q(view);
    }

    /**
     * Creates a playback source only when a Uri is set, pairing it with the reward and started
     * lists. A null id becomes an empty string.
     */
    public MediaEntry buildItem() {
        PlaybackSource source;
        Uri uri = (Uri) this.category;
        if (uri != null) {
            source = new PlaybackSource(uri, (List) this.reward, (List) this.started);
        } else {
            source = null;
        }
        String str = (String) this.objectId;
        if (str == null) {
            str = "";
        }
        return new MediaEntry(str, new ClipSettings(), source, new LiveSettings(), EntryMetadata.DEFAULT);
    }

    /**
     * When no name was given, takes it from field n of the tagged object. The tracked future is
     * registered with the engine's monitor before any listener is added. A CompletionTask then
     * waits on the source future and a ListenerTask on the tracked one, both on the default
     * executor.
     */
    public TrackedFuture submit() {
        Object obj = this.objectId;
        String str = (String) this.category;
        if (str == null) {
            ((NamedTaskEngine) this.started).getClass();
            str = ((p5_2) obj).n;
        }
        AdFuture result = (AdFuture) this.reward;
        TrackedFuture tracked = new TrackedFuture<>(obj, str, result);
        ((TaskEngine) this.started).monitor.onStart(tracked);
        AdFuture source = (AdFuture) this.event;
        source.addListener(new CompletionTask(this, tracked), AdExecutors.DEFAULT);
        tracked.addListener(new ListenerTask(tracked, new a0_2(this, tracked)), AdExecutors.DEFAULT);
        return tracked;
    }
}
