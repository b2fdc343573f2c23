/*
 * Handles JPush custom messages about the lock. An unlock result is stored and posted on the event
 * bus. A lock message is posted and then opens the trip result screen, passing the trip id, amount
 * and total time from the message extras.
 */
package com.norrolio.l4_clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.base.JsonHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.ui.cycling.CyclingResultActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送自定义消息：开锁结果（unlock）和关锁结束行程（lock）
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only custom messages are handled; every other broadcast action returns here.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        // The extras are parsed for every custom message, before the message text is checked.
        JsonHelper extras = JsonHelper.from(JsonParser.parseString(
                intent.getStringExtra(JPushInterface.EXTRA_EXTRA)).getAsJsonObject());
        if ("unlock".equals(message)) {
            // status "1": 锁已打开
            if ("1".equals(extras.getString("status"))) {
                // 行程 id 先存好，骑行计时的第一跳就取本次车费
                Arad.preferences.putString("trip_id", extras.getString("id")).flush();
                Arad.bus.post(new EventModel.SuccessUnlock());
            } else {
                // Any status other than "1" counts as a failed unlock.
                Arad.bus.post(new EventModel.NotUnlock());
            }
        } else if ("lock".equals(message)) {
            // 先让主页保存本次距离，结果页再读取
            Arad.bus.post(new EventModel.Lock());
            Intent result = new Intent(context, CyclingResultActivity.class);
            // A receiver's Context is not an Activity, and Android needs this flag to start an
            // activity from such a context.
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            result.putExtra("id", extras.getString("id"));
            result.putExtra("amount", extras.getString("amount"));
            result.putExtra("total_time", extras.getString("total_time"));
            context.startActivity(result);
        }
    }
}
