/*
 * An ImageView subclass whose constructors are all private, so it is created only from inside the
 * class, with the static native method taking an Activity and a click listener as its public entry
 * point. Touch handling is native and keeps its state between events in the fields here: press
 * state, down time, start and last coordinates, touch slop, a maximum size and the parent view.
 */
package ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gu.pt.NativeUtil;

final public class CloseButtonView extends ImageView {

    static {
        NativeUtil.classesInit0(188);
    }

    /**
     * Decoded once, when the class is initialized.
     */
    private static final String tag = StringCrypto.decode("e69fc816d8e655c42543");

    private boolean pressed;

    private int downTime;

    private int startY;

    private int touchSlop;
    private int lastX;
    private int lastY;
    private int maxSize;
    private ViewGroup parentView;

    private CloseButtonView(Context context) {
        super(context);
    }

    private CloseButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CloseButtonView(Context context, AttributeSet attrs, int defStyle)  {
        super(context, attrs, defStyle);
    }

    public static native void O000000o(Activity activity, View.OnClickListener callback);


    @Override
    public final native boolean onTouchEvent(MotionEvent event);

    private native void O000000o(int v);
}
