/*
 * Starts activities with explicit intents and plays the slide-in-from-right, slide-out-to-left
 * transition. The switcher overloads take an optional extras map, which putExtraData copies into
 * the intent, and an optional request code for startActivityForResult. Overloads that take a
 * Context apply the transition only when that context is an Activity, and those that take an
 * Activity always apply it. switchLogin restarts the task at the login screen and then clears
 * PreferenceTool, while switchMain brings MainActivity back to the top of its task.
 */
package com.pelritec.cooking.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.pelritec.cooking.R;
import com.pelritec.cooking.ui.login.LoginActivity;
import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.lib_common.utils.PreferenceTool;

import java.io.Serializable;
import java.util.Map;

/**
 * 界面切换管理器
 */
public class UiManager {

    /**
     * 简易界面切换
     * @param context 上下文
     * @param className 目标类名
     */
    public static void switcher(Context context, Class<?> className) {
        Intent intent = new Intent();
        intent.setClass(context, className);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so with an application or other
        // non-Activity context the target starts with the default animation.
        if (context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * 带参数 Map 的界面切换
     * @param context 上下文
     * @param extras 参数
     * @param className 目标类名
     */
    public static void switcher(Context context, Map<String, Object> extras, Class<?> className) {
        Intent intent = new Intent();
        putExtraData(extras, intent);
        intent.setClass(context, className);
        context.startActivity(intent);
        if (context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * for result 页面跳转
     * @param context 上下文
     * @param className 目标类名
     * @param requestCode 请求码
     */
    public static void switcher(Activity context, Class<?> className, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, className);
        // The result comes back to this Activity's onActivityResult tagged with requestCode; the
        // transition call has to follow the start call directly to apply to it.
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * 带参数 Map 的界面切换,for result
     * @param context Activity上下文
     * @param extras 参数
     * @param className 目标类名
     * @param request_code 请求码
     */
    public static void switcher(Activity context, Map<String, Object> extras, Class<?> className, int request_code) {
        Intent intent = new Intent();
        putExtraData(extras, intent);
        intent.setClass(context, className);
        context.startActivityForResult(intent, request_code);
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Copies each map entry by its runtime type: Integer, String, Double, Float, Long and Boolean
     * use the matching typed putExtra, so {"id": 5} is read back with getIntExtra("id", ...) as 5,
     * and any other non-null value goes through the Serializable overload. A null map adds
     * nothing, and an entry whose value is null matches no branch and is skipped.
     */
    private static void putExtraData(Map<String, Object> extras, Intent intent) {
        if (extras != null){
            for (String key : extras.keySet()){
                Object currentData = extras.get(key);
                if (currentData instanceof Integer){
                    intent.putExtra(key, (int) currentData);
                }else if (currentData instanceof String){
                    intent.putExtra(key, (String)currentData);
                }else if (currentData instanceof Double){
                    intent.putExtra(key, (double)currentData);
                }else if (currentData instanceof Float){
                    intent.putExtra(key, (float)currentData);
                }else if (currentData instanceof Long){
                    intent.putExtra(key, (long)currentData);
                }else if (currentData instanceof Boolean){
                    intent.putExtra(key, (boolean)currentData);
                }else if (currentData instanceof Object){
                    intent.putExtra(key, (Serializable)currentData);
                }
            }
        }
    }

    /**
     * 跳转登录页面
     * @param context
     */
    public static void switchLogin(Context context) {

        // The alias and user type are read here, before PreferenceTool.clear() runs further down
        // after the login activity has started; the user type is passed as JPush's sequence
        // argument.
        String alias = PreferenceTool.getString("cook_alias", null);
        JPushInterface.setAlias(context, PreferenceTool.getInt("userType", -1), alias);
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the target task and makes
        // LoginActivity its root, so Back cannot return to screens from the signed-in session.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        PreferenceTool.clear();
        PreferenceTool.apply();
        if (context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * 切换到首页
     * @param context
     */
    public static void switchMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP: if MainActivity is already in the task, the activities above
        // it are finished and that instance is reused through onNewIntent instead of being
        // recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        if (context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * 跳转首页
     * @param context
     * @param pos 选择的位置
     */
    public static void switchMain(Context context, int pos) {
        Intent intent = new Intent(context, MainActivity.class);
        // Because of SINGLE_TOP, a reused MainActivity receives this pos extra through
        // onNewIntent, not through the intent it was first started with.
        intent.putExtra("pos", pos);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        if (context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }
}
