/*
 * Builds the same two-slot DualSim.SimInfo snapshot as the generic manager, tagged "MTK", but on
 * SDK levels below 21 reads SIM state, IMSI, IMEI and operator through a MediaTek
 * TelephonyManagerEx object obtained by reflection. Each of these getters falls back to the base
 * class when the extension object is null, returns an empty string, or the reflective call fails.
 * Data SMS go first through an SmsManagerEx instance, then through the static GeminiSmsManager
 * method, then the base class. The extension objects are looked up once, in the constructor of a
 * lazily created shared instance.
 */
package cn.evledex.dualsim;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class MtkSimManager extends BaseSimManager {
    /**
     * Null when the MediaTek class or its getDefault call is unavailable; every getter checks this
     * before invoking on it.
     */
    private Object telephonyManagerEx;
    /**
     * Used with a null receiver, so only its static sendDataMessageGemini is called; it is the
     * second choice after smsManagerEx.
     */
    private Class geminiSmsClass;
    private Object smsManagerEx;

    private static MtkSimManager instance;

    static MtkSimManager getInstance(Context context) {
        if (instance == null) {
            instance = new MtkSimManager(context);
        }
        return instance;
    }

    private MtkSimManager(Context context) {
        super(context);
        telephonyManagerEx = createTelephonyManagerEx();
        // Runs after createTelephonyManagerEx so all reflective handles are ready before update or
        // sendDataMessage is called; a class that fails to load here leaves its field null for the
        // life of the instance.
        initReflection();
    }

    @Override
    public BaseSimManager update(Context context) {
        simInfo = new DualSim.SimInfo();
        simInfo.setPlatform("MTK");
        // getSimState and the other getters called here are this class's overrides, so on older
        // SDKs the snapshot comes from the MediaTek extension; the absent-state test then works as
        // in the generic manager, treating 0, 1, 7 and 8 as no usable card.
        simInfo.setStateSIM1(this.getSimState(0));
        simInfo.setStateSIM2(this.getSimState(1));
        simInfo.setDefaultDataSlotId(this.getDefaultDataSlotId(context));
        int stateSIM1 = simInfo.getStateSIM1();
        int stateSIM2 = simInfo.getStateSIM2();
        //SIM1不存在
        if (stateSIM1 == 0 ||
                stateSIM1 == 1 ||
                stateSIM1 == 7 ||
                stateSIM1 == 8
                ) {

            if (stateSIM2 != 0 &&
                    stateSIM2 != 1 &&
                    stateSIM2 != 7 &&
                    stateSIM2 != 8
                    ) {
                simInfo.setStateSIM1(simInfo.getStateSIM2());
                simInfo.setSlotIdSIM1(1);
                simInfo.setDefaultDataSlotId(1);
                simInfo.setImsiSIM1(this.getImsi(1));
                simInfo.setImeiSIM1(this.getImei(1));
                simInfo.setOperatorSIM1(this.getOperator(1));
                simInfo.setSubIdSIM1(this.getSubId(null, 1));
                simInfo.setStateSIM2(1);
            }

        } else {
            // SIM1存在

            simInfo.setSlotIdSIM1(0);
            simInfo.setImsiSIM1(this.getImsi(0));
            simInfo.setImeiSIM1(this.getImei(0));
            simInfo.setOperatorSIM1(this.getOperator(0));
            simInfo.setSubIdSIM1(this.getSubId(null, 0));

            if (stateSIM2 != 0 &&
                    stateSIM2 != 1 &&
                    stateSIM2 != 7 &&
                    stateSIM2 != 8
                    ) {
                simInfo.setSlotIdSIM2(1);
                simInfo.setImsiSIM2(this.getImsi(1));
                simInfo.setImeiSIM2(this.getImei(1));
                simInfo.setOperatorSIM2(this.getOperator(1));
                simInfo.setSubIdSIM2(this.getSubId(null, 1));

            } else {
                simInfo.setDefaultDataSlotId(0);
            }
        }

        return this;
    }


    @Override
    public boolean sendDataMessage(String destinationAddress, String ServiceCenter, short destinationPort, byte[] data, PendingIntent sentIntent, PendingIntent deliveryIntent, int subId) {
        boolean ret;
        try {
            if (smsManagerEx != null) {
                // The extension takes subId as the last argument; true here means only that the
                // call returned without throwing, not that the message was delivered.
                invokeMethod(smsManagerEx, "sendDataMessage", new Object[]{
                                destinationAddress,
                                ServiceCenter,
                                destinationPort,
                                data,
                                sentIntent,
                                deliveryIntent,
                                subId},
                        new Class[]{
                                String.class,
                                String.class,
                                short.class,
                                byte[].class,
                                PendingIntent.class,
                                PendingIntent.class,
                                int.class});

                ret = true;
            } else if (geminiSmsClass != null) {
                // Unlike SmsManagerEx, the Gemini method takes the slot id before the two intents,
                // hence the different argument and type order.
                invokeClassMethod(geminiSmsClass, null, "sendDataMessageGemini", new Object[]{
                                destinationAddress,
                                ServiceCenter,
                                Short.valueOf(destinationPort),
                                data,
                                Integer.valueOf(subId),
                                sentIntent,
                                deliveryIntent},
                        new Class[]{
                                String.class,
                                String.class,
                                short.class,
                                byte[].class,
                                int.class,
                                PendingIntent.class,
                                PendingIntent.class});

                ret = true;
            } else {
                ret = super.sendDataMessage(destinationAddress, ServiceCenter, destinationPort, data, sentIntent, deliveryIntent, subId);
            }
        } catch (Exception e) {
            // Any exception from either reflective send, such as a missing method or a type
            // mismatch, sends through the base implementation instead.
            ret = super.sendDataMessage(destinationAddress, ServiceCenter, destinationPort, data, sentIntent, deliveryIntent, subId);
        }

        return ret;
    }


    @Override
    public int getSimState(int subId) {
        // From SDK 21 on the base implementation is used directly and the MediaTek extension is
        // only consulted on older releases; getImsi, getImei and getOperator follow the same rule.
        if (sdkVersion >= 21) {
            return super.getSimState(subId);
        }
        if (telephonyManagerEx == null) return super.getSimState(subId);
        try {
            // The result is unboxed to int; a null return throws, which the catch below turns into
            // the base-class result.
            int state = (int) invokeMethod(
                    telephonyManagerEx, "getSimState",
                    new Object[]{subId}, new Class[]{int.class});
            return state;
        } catch (Exception e) {
            return super.getSimState(subId);
        }
    }


    @Override
    public String getImsi(int subId) {
        if (sdkVersion >= 21) {
            return super.getImsi(subId);
        }
        if (telephonyManagerEx == null) {
            return super.getImsi(subId);
        }
        try {
            String result = (String) invokeMethod(telephonyManagerEx, "getSubscriberId", new Object[]{
                    subId
            }, new Class[]{
                    int.class
            });

            // A null or empty subscriber id is treated as a miss and falls back rather than being
            // returned.
            if (TextUtils.isEmpty(result)) {
                return super.getImsi(subId);
            }
            return result;
        } catch (Exception e) {
            return super.getImsi(subId);
        }
    }


    @Override
    public String getImei(int subId) {
        if (sdkVersion >= 21) {
            return super.getImei(subId);
        }
        if (telephonyManagerEx == null) {
            return super.getImei(subId);
        }
        try {
            String result = (String) invokeMethod(telephonyManagerEx, "getDeviceId", new Object[]{
                    subId
            }, new Class[]{
                    int.class
            });

            if (TextUtils.isEmpty(result)) {
                return super.getImei(subId);
            }
            return result;
        } catch (ReflectionException e) {
            return super.getImei(subId);
        }
    }


    @Override
    public String getOperator(int subId) {
        if (sdkVersion >= 21) {
            return super.getOperator(subId);
        }
        if (telephonyManagerEx == null) {
            return super.getOperator(subId);
        }
        try {
            String result = (String) invokeMethod(telephonyManagerEx, "getSimOperator", new Object[]{
                    subId
            }, new Class[]{
                    int.class
            });

            if (TextUtils.isEmpty(result)) {
                return super.getOperator(subId);
            }
            return result;
        } catch (ReflectionException e) {
            return super.getOperator(subId);
        }
    }


    private void initReflection() {
        try {
            // Each lookup has its own try block so a missing Gemini class does not stop the
            // SmsManagerEx lookup; failures are dropped silently and leave the field null.
            if (geminiSmsClass == null) {
                geminiSmsClass = Class.forName("android.telephony.gemini.GeminiSmsManager");
            }
        } catch (Exception e) {
        }
        try {
            if (smsManagerEx == null) {
                Class smsManagerExClass = Class.forName("com.mediatek.telephony.SmsManagerEx");
                // getDefault is static, so it is called with a null receiver and no arguments.
                smsManagerEx = invokeClassMethod(smsManagerExClass, null, "getDefault", null, null);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Returns true when ro.mediatek.platform, or failing that ro.gn.platform.support, starts with
     * "MT" or "mt"; for example "MT6735" matches but "Mt6735" does not. An empty or missing
     * property leaves the result false, and any exception while reading also yields false.
     */
    public boolean isMTKSystem() {
        boolean isMTK = false;

        try {
            Log.d("mydebug", "check MTKSystem");
            String ro_mtk_platform = getSystemProperty("ro.mediatek.platform");

            if (!TextUtils.isEmpty(ro_mtk_platform)) {
                if (ro_mtk_platform.startsWith("MT") || ro_mtk_platform.startsWith("mt")) {
                    isMTK = true;
                }
            }

            if (!isMTK) {
                Log.d("mydebug", "check MTKSystem");
                String ro_gn_platform_support = getSystemProperty("ro.gn.platform.support");

                if (!TextUtils.isEmpty(ro_gn_platform_support)) {
                    if (ro_gn_platform_support.startsWith("MT") || ro_gn_platform_support.startsWith("mt")) {
                        isMTK = true;
                    }
                }
            }

            Log.d("mydebug", "check MTKSystem");
        } catch (Exception e) {
        }
        return isMTK;
    }

    /**
     * Loads com.mediatek.telephony.TelephonyManagerEx and returns its static getDefault instance;
     * any failure is logged with its message and yields null.
     */
    protected Object createTelephonyManagerEx() {

        try {
            Class telephonyManagerExClass = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
            Object telephonyManagerEx = invokeClassMethod(telephonyManagerExClass, null, "getDefault", null, null);

            return telephonyManagerEx;
        } catch (Exception e) {

            Log.d("mydebug", "isMTKDoubleSim-error:" + e.getMessage());
            // callers fall back to the standard implementation when this is null
            return null;
        }

    }

}
