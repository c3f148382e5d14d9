/*
 * Subclasses the JPush JCommonService without adding or overriding any behaviour.
 */
package com.pelritec.cooking.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
