package com.zalrezo.gundam.tools.tyit;

import android.app.Instrumentation;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Layout that hides itself, injects the touch again at the same raw screen position through
 * Instrumentation so it reaches what lies beneath, then shows itself again.
 */
public class TouchView extends RelativeLayout {

    private Instrumentation instrumentation = new Instrumentation();
    private boolean upFlag = true;
    private boolean downFlag = true;

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN and UP are always consumed here; other actions get the RelativeLayout handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(upFlag) {
                tabUp(event);
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (downFlag) {
                tabDown(event);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void tabUp(final MotionEvent event) {
        downFlag = true;
        // Hidden first so the injected event does not hit this view again.
        this.setVisibility(View.GONE);
        Observable.create(new ObservableOnSubscribe<MotionEvent>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MotionEvent> e) throws Exception {
                long downTime = SystemClock.uptimeMillis();
                // sendPointerSync throws on the main thread and blocks until the event is handled,
                // hence the io scheduler.
                instrumentation.sendPointerSync(MotionEvent.obtain(downTime,downTime,MotionEvent.ACTION_UP,event.getRawX(),event.getRawY(),0));
                e.onNext(event);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                // The view is shown again on the main thread after the injection returns.
                TouchView.this.setVisibility(View.VISIBLE);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {

            }
        });
    }

    private void tabDown(final MotionEvent event) {
        upFlag = true;
        this.setVisibility(View.GONE);
        Observable.create(new ObservableOnSubscribe<MotionEvent>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MotionEvent> e) throws Exception {
                long downTime = SystemClock.uptimeMillis();
                instrumentation.sendPointerSync(MotionEvent.obtain(downTime,downTime,MotionEvent.ACTION_DOWN,event.getRawX(),event.getRawY(),0));
                e.onNext(event);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                TouchView.this.setVisibility(View.VISIBLE);
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                // Cleared before the second pair, whose DOWN reaches this now-visible view and
                // must not be injected again; its UP still goes through tabUp, which sets downFlag
                // back to true.
                downFlag = false;
                long downTime = SystemClock.uptimeMillis();
                instrumentation.sendPointerSync(MotionEvent.obtain(downTime,downTime,MotionEvent.ACTION_DOWN,event.getRawX(),event.getRawY(),0));
                // Holds the second tap for 10 ms; both of its events share one downTime.
                SystemClock.sleep(10);
                instrumentation.sendPointerSync(MotionEvent.obtain(downTime,downTime,MotionEvent.ACTION_UP,event.getRawX(),event.getRawY(),0));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {

            }
        });
    }

    /**
     * Taps at screen coordinates on a new thread, holding for delay ms (0 sends UP at once); any
     * failure is silently dropped.
     */
    public void Tap(final float x, final float y, final int delay) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long downTime = SystemClock.uptimeMillis();

                    instrumentation.sendPointerSync(MotionEvent.obtain(downTime,
                            downTime, MotionEvent.ACTION_DOWN, x, y, 0));
                    if (delay != 0) {
                        try {
                            Thread.sleep(delay);
                        } catch (Exception e) {
                        }
                    }

                    instrumentation.sendPointerSync(MotionEvent.obtain(downTime,
                            downTime, MotionEvent.ACTION_UP, x, y, 0));
                } catch (Throwable ex) {
                }
            }
        }).start();
    }

}
