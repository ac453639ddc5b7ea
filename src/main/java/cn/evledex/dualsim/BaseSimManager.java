package cn.evledex.dualsim;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * Reads each SIM slot through the standard TelephonyManager and SubscriptionManager APIs.
 * Subclasses reach vendor extensions and fall back to these methods. Every lookup that fails
 * (missing permission, empty slot, old platform) gives null, -1 or state 0.
 */
public abstract class BaseSimManager {
    protected final Context context;
    protected final TelephonyManager telephonyManager;
    protected final int sdkVersion = Build.VERSION.SDK_INT;
    protected DualSim.SimInfo simInfo;

    protected BaseSimManager(Context context) {
        this.context = context.getApplicationContext();
        this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Reads both slots into a new {@link #getSimInfo()}.
     */
    public abstract BaseSimManager update(Context context);

    public DualSim.SimInfo getSimInfo() {
        return simInfo;
    }

    /**
     * One of the TelephonyManager.SIM_STATE_* values.
     */
    public int getSimState(int slotId) {
        try {
            if (sdkVersion >= 26) return telephonyManager.getSimState(slotId);
            return (int) invokeMethod(telephonyManager, "getSimState", new Object[]{slotId}, new Class[]{int.class});
        } catch (Exception e) {
            return slotId == 0 ? telephonyManager.getSimState() : TelephonyManager.SIM_STATE_UNKNOWN;
        }
    }

    public String getImei(int slotId) {
        try {
            if (sdkVersion >= 26) return telephonyManager.getImei(slotId);
            if (sdkVersion >= 23) return telephonyManager.getDeviceId(slotId);
            return slotId == 0 ? telephonyManager.getDeviceId() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public String getImsi(int slotId) {
        try {
            TelephonyManager tm = forSlot(slotId);
            return tm != null ? tm.getSubscriberId() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public String getOperator(int slotId) {
        try {
            TelephonyManager tm = forSlot(slotId);
            return tm != null ? tm.getSimOperator() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Subscription id of the card in a slot, or -1; a null context means the one given at creation.
     */
    public int getSubId(Context context, int slotId) {
        if (sdkVersion < 22) return -1;
        try {
            SubscriptionInfo info = SubscriptionManager.from(context != null ? context : this.context)
                    .getActiveSubscriptionInfoForSimSlotIndex(slotId);
            return info != null ? info.getSubscriptionId() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Slot of the subscription that carries mobile data; 0 when unknown.
     */
    public int getDefaultDataSlotId(Context context) {
        if (sdkVersion < 24) return 0;
        try {
            SubscriptionInfo info = SubscriptionManager.from(context)
                    .getActiveSubscriptionInfo(SubscriptionManager.getDefaultDataSubscriptionId());
            return info != null ? info.getSimSlotIndex() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sends a data SMS over the given subscription (the default one when subId is negative).
     */
    public boolean sendDataMessage(String destinationAddress, String serviceCenter, short destinationPort, byte[] data,
                                   PendingIntent sentIntent, PendingIntent deliveryIntent, int subId) {
        try {
            SmsManager sms = sdkVersion >= 22 && subId >= 0 ? SmsManager.getSmsManagerForSubscriptionId(subId) : SmsManager.getDefault();
            sms.sendDataMessage(destinationAddress, serviceCenter, destinationPort, data, sentIntent, deliveryIntent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * TelephonyManager bound to the card in a slot; before API 24 only slot 0 is readable.
     */
    private TelephonyManager forSlot(int slotId) {
        if (sdkVersion >= 24) {
            int subId = getSubId(null, slotId);
            return subId >= 0 ? telephonyManager.createForSubscriptionId(subId) : null;
        }
        return slotId == 0 ? telephonyManager : null;
    }

    /**
     * Value of android.os.SystemProperties, or null.
     */
    protected String getSystemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) invokeClassMethod(cls, null, "get", new Object[]{key}, new Class[]{String.class});
        } catch (Exception e) {
            return null;
        }
    }

    protected Object invokeMethod(Object target, String name, Object[] args, Class[] types) throws ReflectionException {
        return invokeClassMethod(target.getClass(), target, name, args, types);
    }

    /**
     * Calls a public method of cls on target (null for a static method).
     */
    protected Object invokeClassMethod(Class cls, Object target, String name, Object[] args, Class[] types) throws ReflectionException {
        try {
            Method method = cls.getMethod(name, types);
            return method.invoke(target, args);
        } catch (Exception e) {
            throw new ReflectionException(e);
        }
    }
}
