/*
 * A title bar view group that stacks a status-bar strip above a title row inflated from
 * layout_main_title. The constructor reads the MainTitle XML attributes into fields, inflates and
 * adds both children, and then pushes those fields through the public chainable setters. In
 * immersive mode the strip is as tall as the larger of the status bar and the notch inset,
 * onMeasure adds that height to the requested height, and onLayout puts the strip at the top with
 * the title row below it. The immersion, strip colour and light-mode settings also change the host
 * Activity's window flags and status bar.
 */
package com.pelritec.cooking.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.util.NotchUtil;
import com.aries.ui.util.ResourceUtil;
import com.aries.ui.util.StatusBarUtil;
import com.pelritec.cooking.R;

public class CookTitle extends ViewGroup {

    /**
     * Default sizes in dp, converted to pixels with dip2px when the XML gives no size.
     */
    private final static float DEFAULT_TEXT_SIZE = 14;
    private final static float DEFAULT_SUB_TEXT_SIZE = 12;
    private ResourceUtil resourceUtil;

    private String subTitleText;
    private String mainTitleText;
    private int mScreenWidth;
    private float subTitleSize;
    private float mainTitleSize;
    private ColorStateList subTitleColor;
    private ColorStateList mainTitleColor;
    private TextView tvSubTitle;
    private TextView tvMainTitle;
    private boolean showBack;
    private boolean showSubTitle;
    private ImageView ivBack;
    private boolean showAvatar;
    private ImageView ivAvatar;
    private Context context;

    public CookTitle(Context context) {
        this(context, null, 0);
    }

    public CookTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: attributes are read into fields first, initView creates the views, and
     * setViewAttribute needs both. Field initializers such as mImmersible = false run right after
     * super() and before this body, so they do not overwrite the values that initAttributeSet
     * reads.
     */
    public CookTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        resourceUtil = new ResourceUtil(context);
        initAttributeSet(context, attrs);
        initView(context);
        setViewAttribute(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The status view fills the top mStatusBarHeight pixels and rootView the rest below it.
        mScreenWidth = getMeasuredWidth();
        mStatusBarHeight = getNeedStatusBarHeight();

        // Example: a measured height of 72 and a strip height of 24 put the title row at 24..72
        // and the strip at 0..24. With immersion off the strip height is 0 and the row fills the
        // whole view.
        rootView.layout(0, mStatusBarHeight, getMeasuredWidth(), getMeasuredHeight());
        mVStatus.layout(0, 0, getMeasuredWidth(), mStatusBarHeight);
    }

    private void setViewAttribute(Context context) {
        mStatusBarHeight = getNeedStatusBarHeight();
        // The XML background is saved first because setImmersible ends in setStatusAlpha, which
        // replaces mStatusBackground with a black colour. The saved drawable is put back
        // afterwards, so a cook_wnd_background from XML wins over that colour.
        Drawable statusBackground = mStatusBackground;
        if (context instanceof Activity) {
            // Window changes need an Activity; from any other context immersion and light mode are
            // not applied here.
            setImmersible((Activity) context, mImmersible);
            if (mStatusBarLightMode) setStatusBarLightMode(true);
        }
        if (statusBackground != null) setStatusBackground(statusBackground);
        setSubText(subTitleText);
        setSubTextColor(subTitleColor);
        // getDimension already returns pixels, hence the PX unit.
        setSubTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);

        setMainText(mainTitleText);
        setMainTextColor(mainTitleColor);
        setMainTextSize(TypedValue.COMPLEX_UNIT_PX, mainTitleSize);

        showBack(showBack);
        showSubTitle(showSubTitle);
        showAvatar(showAvatar);
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        // A missing text reads as null, and a missing colour reads as null, which the colour
        // setters then ignore. Immersion defaults to true, while the three visibility flags
        // default to false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MainTitle);

        subTitleText = ta.getString(R.styleable.MainTitle_cook_sub_text);
        subTitleSize = ta.getDimension(R.styleable.MainTitle_cook_sub_text_size, dip2px(DEFAULT_SUB_TEXT_SIZE));
        subTitleColor = ta.getColorStateList(R.styleable.MainTitle_cook_sub_text_color);

        mainTitleText = ta.getString(R.styleable.MainTitle_cook_text);
        mainTitleSize = ta.getDimension(R.styleable.MainTitle_cook_text_size, dip2px(DEFAULT_TEXT_SIZE));
        mainTitleColor = ta.getColorStateList(R.styleable.MainTitle_cook_text_color);

        showBack = ta.getBoolean(R.styleable.MainTitle_cook_visible_back, false);
        showAvatar = ta.getBoolean(R.styleable.MainTitle_cook_visible_avatar, false);
        showSubTitle = ta.getBoolean(R.styleable.MainTitle_cook_visible_sub_text, false);

        mImmersible = ta.getBoolean(R.styleable.MainTitle_cook_wnd_immersible, true);
        mStatusBackground = ta.getDrawable(R.styleable.MainTitle_cook_wnd_background);

        mStatusBarLightMode = ta.getBoolean(R.styleable.MainTitle_cook_wnd_light_mode, false);
        ta.recycle();
    }

    private void initView(Context context) {
        // onMeasure ignores these params and measures both children with EXACTLY specs, and
        // onLayout places them directly.
        LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mVStatus = new View(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_main_title, null, false);
        tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
        tvMainTitle = rootView.findViewById(R.id.tv_title);
        ivBack = rootView.findViewById(R.id.iv_left_back);
        ivAvatar = rootView.findViewById(R.id.iv_left_avatar);
        rlMsg = rootView.findViewById(R.id.rl_right);
        ivMsgDot = rootView.findViewById(R.id.iv_msg_dot);
        addView(rootView, params);
        // The strip is added after the title row, so it draws on top wherever the two overlap.
        addView(mVStatus);
    }


    public CookTitle setMainText(String text) {
        tvMainTitle.setText(text);
        return this;
    }

    public CookTitle setMainText(int resid) {
        tvMainTitle.setText(resid);
        return this;
    }

    public CookTitle setMainTextColor(int textColor) {
        tvMainTitle.setTextColor(textColor);
        return this;
    }

    /**
     * A null ColorStateList, as when the XML attribute is missing, keeps the colour from the
     * inflated layout.
     */
    public CookTitle setMainTextColor(ColorStateList color) {
        if (color != null){
            tvMainTitle.setTextColor(color);
        }
        return this;
    }

    public CookTitle setMainTextColorResource(int resid) {
        return setMainTextColor(resourceUtil.getColorStateList(resid));
    }

    public CookTitle setSubText(String text) {
        tvSubTitle.setText(text);
        return this;
    }

    public CookTitle setSubText(int resid) {
        tvSubTitle.setText(resid);
        return this;
    }

    public CookTitle setSubTextColor(int textColor) {
        tvSubTitle.setTextColor(textColor);
        return this;
    }

    public CookTitle setSubTextColor(ColorStateList color) {
        if(color != null) {
            tvSubTitle.setTextColor(color);
        }
        return this;
    }

    public CookTitle setSubTextColorResource(int resid) {
        return setSubTextColor(resourceUtil.getColorStateList(resid));
    }

    public CookTitle setMainTextSize(int unit, float size) {
        tvMainTitle.setTextSize(unit, size);
        return this;
    }

    /**
     * Without a unit the size is taken as sp, unlike the pixel sizes applied from XML.
     */
    public CookTitle setMainTextSize(float size) {
        return setMainTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public CookTitle setSubTextSize(int unit, float size) {
        tvSubTitle.setTextSize(unit, size);
        return this;
    }

    public CookTitle setSubTextSize(float size) {
        return setSubTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 是否显示返回键
     * @param showBack true:显示，反之不显示
     */
    public CookTitle showBack(boolean showBack) {
        ivBack.setVisibility(showBack ? VISIBLE : GONE);
        return this;
    }

    /**
     * 是否显示副标题文本
     * @param showSubTitle
     */
    public CookTitle showSubTitle(boolean showSubTitle) {
        tvSubTitle.setVisibility(showSubTitle ? VISIBLE : GONE);
        return this;
    }

    /**
     * 是否显示头像
     * @param showAvatar
     */
    public CookTitle showAvatar(boolean showAvatar){
        ivAvatar.setVisibility(showAvatar ? VISIBLE : GONE);
        return this;
    }

    /**
     * 控制是否显示消息小红点
     * @param showMsgDot true显示，false不显示
     */
    public CookTitle showMsgDot(boolean showMsgDot){
        ivMsgDot.setVisibility(showMsgDot ? VISIBLE : GONE);
        return this;
    }


    /**
     * Uses the system display density, not this view's context, and rounds to the nearest pixel:
     * with density 2.75, 14 dp gives 38.5 + 0.5 = 39 px.
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private View rootView, mVStatus;

    private boolean mImmersible = false;
    /**
     * When false, no strip space is reserved even in immersive mode; see isNeedStatusBar.
     */
    private boolean mStatusBarPlusEnable = true;

    private Drawable mStatusBackground;
    /**
     * mHeight caches the total measured height including the strip, and -1 means it is recomputed
     * on the next measure.
     */
    private int mStatusBarHeight, mHeight = -1;

    private boolean mStatusBarLightMode = false;
    private int mStatusBarModeType = 0;


    private RelativeLayout rlMsg;
    private ImageView ivMsgDot;

    /**
     * 浸入式状态栏
     * @param activity
     * @param immersible
     */
    public CookTitle setImmersible(Activity activity, boolean immersible) {
        return setImmersible(activity, immersible, mStatusBarPlusEnable);
    }

    public CookTitle setImmersible(Activity activity, boolean immersible, boolean alpha) {
        return setImmersible(activity, immersible, alpha, mStatusBarPlusEnable);
    }

    /**
     * Both flags and the strip height are updated before the null check, so the next layout uses
     * them even when activity is null and the window is left alone.
     */
    public CookTitle setImmersible(Activity activity, boolean immersible, boolean alpha, boolean plus) {
        mImmersible = immersible;
        mStatusBarPlusEnable = plus;
        mStatusBarHeight = getNeedStatusBarHeight();
        if (activity == null) return this;
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mVStatus.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mStatusBarHeight));
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // From Lollipop on, the translucent flag added just above is removed again and the bar
            // colour is set directly; on KitKat alone the translucent flag stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //清除透明状态栏flag
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //高版本，让内容延伸到状态栏，状态栏背景透明
                int option = window.getDecorView().getSystemUiVisibility();
                if (mImmersible) {
                    option |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                } else {
                    // XOR only clears the fullscreen-layout bit here, because this line runs only
                    // when that bit is set.
                    if ((option & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) {
                        option ^= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    }
                }
                window.getDecorView().setSystemUiVisibility(option);
                if (mImmersible) {
                    //添加Flag把状态栏设为可绘制模式
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                window.setStatusBarColor(mImmersible ? Color.TRANSPARENT : Color.BLACK);
            }
        }
        StatusBarUtil.fitsNotchScreen(window, mImmersible);
        // Strip alpha: immersive with alpha true gives 0 (invisible), immersive with alpha false
        // gives 102 (40% black), and non-immersive gives 255 (opaque black).
        int newAlpha = immersible ? (alpha ? 0 : 102) : 255;
        setStatusAlpha(newAlpha);
        return this;
    }

    public CookTitle setStatusAlpha(int alpha) {
        if (alpha < 0) alpha = 0;
        else if (alpha > 255) alpha = 255;
        // Clamped to 0..255, so 300 becomes 255 and -5 becomes 0, then applied as black with that
        // alpha.
        return setStatusBackgroundColor(Color.argb(alpha,0, 0, 0));
    }

    public CookTitle setStatusBackgroundColor(int color) {
        return setStatusBackground(new ColorDrawable(color));
    }

    public CookTitle setStatusBackground(Drawable background) {
        mStatusBackground = background;
        return setViewBackground(mVStatus, mStatusBackground);
    }

    private CookTitle setViewBackground(View view, Drawable drawable) {
        if (view == null) return this;
        // setBackground exists from Jelly Bean on; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
        return this;
    }

    private int getNeedStatusBarHeight() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        int notchHeight = NotchUtil.getSafeInsetTop(this);
        // Takes the larger of the status bar height and the top notch inset, so 63 and 80 give 80.
        // Outside immersive, plus-enabled KitKat+ mode the height is 0.
        return isNeedStatusBar() ? (statusBarHeight < notchHeight ? notchHeight : statusBarHeight) : 0;
    }

    private boolean isNeedStatusBar() {
        return mImmersible && mStatusBarPlusEnable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public CookTitle setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // The cache is cleared only when the height actually changes, which makes onMeasure
            // recompute the total; an unchanged height keeps the cached value.
            if (params.height != height) mHeight = -1;
            params.height = height;
            setLayoutParams(params);
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a requested 48 px with a 24 px strip gives a total of 72. Inside a
        // ConstraintLayout the first value is kept until setHeight clears it, and in any other
        // parent it is recomputed on every pass.
        if (mHeight <= 0) mHeight = MeasureSpec.getSize(heightMeasureSpec) + mStatusBarHeight;
        if (isNormalParent()) mHeight = MeasureSpec.getSize(heightMeasureSpec) + mStatusBarHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),mHeight);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // The title row gets the total minus the strip, which is the requested height, and the
        // strip gets exactly its own height.
        rootView.measure(width, MeasureSpec.makeMeasureSpec(mHeight - mStatusBarHeight, MeasureSpec.EXACTLY));
        mVStatus.measure(width, MeasureSpec.makeMeasureSpec(mStatusBarHeight, MeasureSpec.EXACTLY));
    }

    private boolean isNormalParent() {
        // The parent is matched by class simple name, so any parent class whose name contains
        // ConstraintLayout counts.
        return getParent() == null || !getParent().getClass().getSimpleName().contains("ConstraintLayout");
    }

    /**
     * 返回键监听
     * @param clickListener
     * @return
     */
    public CookTitle setOnBackClickListener(View.OnClickListener clickListener) {
        ivBack.setOnClickListener(clickListener);
        return this;
    }

    /**
     * 标题监听事件
     * @param clickListener
     * @return
     */
    public CookTitle setOnMainTitleClickListener(View.OnClickListener clickListener) {
        tvMainTitle.setOnClickListener(clickListener);
        return this;
    }

    /**
     * 右侧布局监听事件
     * @param clickListener
     * @return
     */
    public CookTitle setOnRightClickListener(View.OnClickListener clickListener){
        rlMsg.setOnClickListener(clickListener);
        return this;
    }

    /**
     * 设置状态栏字体样式
     * @param lightMode true代表黑色字体，反之白色字体
     * @return
     */
    public CookTitle setStatusBarLightMode(boolean lightMode) {
        // Works only when the view was created with an Activity context; otherwise nothing, not
        // even the flag, is stored.
        if (context instanceof Activity) return setStatusBarLightMode((Activity) context,lightMode);
        return this;
    }


    public CookTitle setStatusBarLightMode(Activity activity, boolean lightMode) {
        mStatusBarLightMode = lightMode;
        if (activity != null) {
            // The flag is stored even when activity is null, but the window is changed only when
            // it is not null.
            if (lightMode) mStatusBarModeType = StatusBarUtil.setStatusBarLightMode(activity);
            else mStatusBarModeType = StatusBarUtil.setStatusBarDarkMode(activity);
        }
        return this;
    }


}
