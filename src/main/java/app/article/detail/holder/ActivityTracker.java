/*
 * Drives timed display of interaction ads for one ad slot, using a Handler to post two runnables
 * that both end in showAd. The constructor registers a registry listener and posts awakeRunnable
 * after the configured awake delay. Each shown ad, once closed, calls scheduleLoop to post
 * showAdRunnable again after the loop delay, so ads repeat while looping is enabled. When no ad is
 * ready, showAd marks the slot unavailable and cancels both runnables, and a later matching
 * AdEvent from the registry restarts display at once. The enabled, canShow and pendingCount fields
 * gate every attempt, and release stops the cycle.
 */
package app.article.detail.holder;

import android.os.Handler;

import com.bytedance.sdk.dp.utils.LG;

import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import app.ad.presenter.AdEvent;
import app.ad.presenter.AdPresenter;
import sdk.content.internal.core.feed.settings.DeviceConfig;

 public class ActivityTracker {

     public final AdDrawSession adSlot;

     public final Handler handler;

     /**
      * Set false only when the awake delay is -1; once false, scheduleLoop and showAd return at
      * once, so no ad is shown for the life of this tracker.
      */
     public boolean enabled = true;

     /**
      * True after showAd found no ad; the registry listener acts only while this is true, so an
      * AdEvent arriving while an ad is available does nothing.
      */
     public boolean adUnavailable = false;

     public boolean canShow = true;

     /**
      * Counter kept at zero or above by adjustPendingCount; any positive value lets showAd proceed
      * even when canShow is false.
      */
     public int pendingCount;

     public final AdLoadListener listener = new AdLoadListener() {
         @Override
         public void onEvent(BaseCardEvent event) {
             // Reacts only to AdEvents for this tracker's own slot, and only after a failed
             // lookup; it clears the flag and drops pending posts so the ad is shown once, right
             // now, rather than again later by a queued runnable.
             if (event instanceof AdEvent) {
                 String slotId = ((AdEvent) event).getSlotId();
                 if (slotId != null && ActivityTracker.getAdSlot(ActivityTracker.this) != null && slotId.equals(ActivityTracker.getAdSlot(ActivityTracker.this).getSlot())) {
                     if (ActivityTracker.isAdUnavailable(ActivityTracker.this)) {
                         ActivityTracker.setAdUnavailable(ActivityTracker.this, false);
                         ActivityTracker.getHandler(ActivityTracker.this).removeCallbacks(ActivityTracker.getShowAdRunnable(ActivityTracker.this));
                         ActivityTracker.getHandler(ActivityTracker.this).removeCallbacks(ActivityTracker.getAwakeRunnable(ActivityTracker.this));
                         runShowAd(ActivityTracker.this);
                     }
                 }
             }
         }
     };

     public final Runnable showAdRunnable = new Runnable() {
         @Override
         public void run() {
             runShowAd(ActivityTracker.this);
         }
     };

     public final Runnable awakeRunnable = new Runnable() {
         @Override
         public void run() {
             runShowAd(ActivityTracker.this);
         }
     };

     /**
      * Registration and the first post happen here, so a tracker starts counting down as soon as
      * it is built; release undoes both.
      */
     public ActivityTracker(Handler handler, AdDrawSession adSlot) {
         this.handler = handler;
         this.adSlot = adSlot;

         AdDrawRegistry.getInstance().register(listener);

         scheduleAwake();
     }

     // Static accessors used by the inner listeners and runnables.
     public static Runnable getAwakeRunnable(ActivityTracker tracker) {
         return tracker.awakeRunnable;
     }

     public static AdDrawSession getAdSlot(ActivityTracker tracker) {
         return tracker.adSlot;
     }

     public static Handler getHandler(ActivityTracker tracker) {
         return tracker.handler;
     }

     public static Runnable getShowAdRunnable(ActivityTracker tracker) {
         return tracker.showAdRunnable;
     }

     public static void runScheduleLoop(ActivityTracker tracker) {
         tracker.scheduleLoop();
     }

     /**
      * Returns the value just stored, not the previous one.
      */
     public static boolean setAdUnavailable(ActivityTracker tracker, boolean adUnavailable) {
         tracker.adUnavailable = adUnavailable;
         return adUnavailable;
     }

     public static void runShowAd(ActivityTracker tracker) {
         tracker.showAd();
     }

     public static boolean isAdUnavailable(ActivityTracker tracker) {
         return tracker.adUnavailable;
     }

     public final void scheduleAwake() {
         int interactionAwakeSeconds = DeviceConfig.getInstance().getInteractionAwakeSeconds();
         LG.d("InsertTimerTask", "news interaction awake: " + interactionAwakeSeconds);
         // -1 disables the interaction ads entirely
         if (interactionAwakeSeconds == -1) {
             enabled = false;
         } else {
             // Clearing first keeps a single pending awake post if this runs again; with 30
             // seconds configured the post fires after 30000 ms.
             handler.removeCallbacks(awakeRunnable);
             handler.postDelayed(awakeRunnable, interactionAwakeSeconds * 1000L);
         }
     }

     public final void scheduleLoop() {
         if (!enabled) {
             return;
         }
         LG.d("InsertTimerTask", "news interaction loop: " + DeviceConfig.getInstance().isLoopEnabled());
         LG.d("InsertTimerTask", "news interaction loop: " + DeviceConfig.getInstance().getLoopDelaySeconds());
         if (DeviceConfig.getInstance().isLoopEnabled()) {
             // Negative delays are clamped to zero, so a configured -5 posts showAdRunnable to run
             // as soon as the handler is free, while 10 gives 10000 ms.
             int delay = Math.max(DeviceConfig.getInstance().getLoopDelaySeconds(), 0);
             // Removing before posting means the two close callbacks in showAd, which both call
             // this method, still leave only one pending post.
             handler.removeCallbacks(showAdRunnable);
             handler.postDelayed(showAdRunnable, delay * 1000L);
         } else {
             // With looping off, any queued repeat is cancelled, so the cycle ends after the
             // current ad.
             handler.removeCallbacks(showAdRunnable);
         }
     }

     public final void showAd() {
         if (!enabled) {
             return;
         }
         // canShow false blocks display unless pendingCount is positive; for example canShow false
         // with pendingCount 1 still looks up an ad.
         if (canShow || pendingCount > 0) {
             AdLoader adLoader = AdManager.getInstance().findAd(adSlot);
             if (adLoader == null) {
                 // Both runnables are cancelled so no timed retry happens; display resumes only
                 // through the registry listener when an AdEvent for this slot arrives.
                 adUnavailable = true;
                 handler.removeCallbacks(showAdRunnable);
                 handler.removeCallbacks(awakeRunnable);
                 AdManager.getInstance().reportUnavailable(adSlot, 0);
             } else {
                 adUnavailable = false;
                 // Of these callbacks only onAdClose affects scheduling; the others only log.
                 adLoader.setListener(new AdLoader.AdLoadListener() {
                     @Override
                     public void onSkippedVideo(AdLoader adLoader) {
                         LG.d("InsertTimerTask", "onSkippedVideo");
                     }

                     @Override
                     public void onAdShow(AdLoader adLoader) {
                         LG.d("InsertTimerTask", "onAdShow");
                     }

                     @Override
                     public void onAdClose(AdLoader adLoader) {
                         LG.d("InsertTimerTask", "onAdClose");
                         scheduleLoop();
                     }

                     @Override
                     public void onVideoComplete(AdLoader adLoader) {
                         LG.d("InsertTimerTask", "onVideoComplete");
                     }

                     @Override
                     public void onAdVideoBarClick(AdLoader adLoader) {
                         LG.d("InsertTimerTask", "onAdVideoBarClick");
                     }
                 });
                 AdPresenter presenter = new AdPresenter();
                 presenter.setContext(adSlot.getContext());
                 presenter.setSlot(adSlot.getSlot());
                 presenter.setAdLoader(adLoader);
                 // Closing the presenter also restarts the loop timer, alongside onAdClose above.
                 presenter.setOnClose(new Runnable() {
                     @Override
                     public void run() {
                         scheduleLoop();
                     }
                 });
                 presenter.show();
             }
         } else {
             // Nothing is shown, but the loop is rescheduled so the check is retried after the
             // loop delay, if looping is enabled.
             LG.d("InsertTimerTask", "not can show result: " + canShow + ", " + pendingCount);
             scheduleLoop();
         }
     }

     public void adjustPendingCount(boolean increase) {
         if (increase) {
             pendingCount++;
         } else {
             pendingCount--;
         }
         // Decrementing at zero gives -1; this resets it to 0, so extra decrements never leave a
         // debt that later increments must repay.
         if (pendingCount < 0) {
             pendingCount = 0;
         }
     }

     /**
      * Unregisters the listener and cancels both runnables, so no registry event or queued post
      * starts another ad through this tracker.
      */
     public void release() {
         AdDrawRegistry.getInstance().unregister(listener);

         handler.removeCallbacks(showAdRunnable);
         handler.removeCallbacks(awakeRunnable);
     }

     /**
      * Takes effect at the next showAd call; a pending post is neither cancelled nor triggered by
      * this.
      */
     public void setCanShow(boolean canShow) {
         this.canShow = canShow;
     }
 }
