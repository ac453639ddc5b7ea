/*
 * Produces a DualSim.SimInfo snapshot of two SIM slots from the base class's own queries, tagged
 * with platform "unknown". One shared instance is created on the first getInstance call and
 * reused; update rebuilds the snapshot each time and, when only slot 1 holds a usable card, moves
 * that card into the SIM1 fields.
 */
package cn.evledex.dualsim;

import android.content.Context;

public class GenericSimManager extends BaseSimManager {
    private static GenericSimManager instance;

    /**
     * The context is used only when the instance is first created; later calls return the existing
     * instance and ignore their argument.
     */
    static GenericSimManager getInstance(Context context) {
        if (instance == null) {
            instance = new GenericSimManager(context);
        }
        return instance;
    }

    private GenericSimManager(Context context) {
        super(context);
    }

    @Override
    public GenericSimManager update(Context context) {
        simInfo = new DualSim.SimInfo();
        simInfo.setPlatform("unknown");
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

            // States 0, 1, 7 and 8 count as no usable card, as in the SIM1 test. Example: slot 0
            // state 1 and slot 1 state 5 give SIM1 state 5 on slot 1, data slot 1 and SIM2 state
            // 1, so the card is not reported twice.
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
}
