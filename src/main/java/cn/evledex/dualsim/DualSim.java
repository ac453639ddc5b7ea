package cn.evledex.dualsim;

import android.content.Context;

/**
 * Dual-SIM reader: picks the MediaTek manager on MTK systems and the generic one elsewhere, and
 * returns the state of both slots as a {@link SimInfo}.
 */
public class DualSim {

    /**
     * Reads both slots again on every call.
     */
    public static SimInfo getSimInfo(Context context) {
        MtkSimManager mtk = MtkSimManager.getInstance(context);
        BaseSimManager manager = mtk.isMTKSystem() ? mtk : GenericSimManager.getInstance(context);
        return manager.update(context).getSimInfo();
    }

    /**
     * State, IMEI, IMSI, operator and subscription of each slot. When only slot 2 holds a usable
     * card, the managers move it into the SIM1 fields.
     */
    public static class SimInfo {
        private String platform;
        private int stateSIM1;
        private int stateSIM2;
        private int slotIdSIM1;
        private int slotIdSIM2;
        private int subIdSIM1 = -1;
        private int subIdSIM2 = -1;
        private String imsiSIM1;
        private String imsiSIM2;
        private String imeiSIM1;
        private String imeiSIM2;
        private String operatorSIM1;
        private String operatorSIM2;
        private int defaultDataSlotId;

        public void setPlatform(String platform) { this.platform = platform; }

        public int getStateSIM1() { return stateSIM1; }

        public void setStateSIM1(int stateSIM1) { this.stateSIM1 = stateSIM1; }

        public int getStateSIM2() { return stateSIM2; }

        public void setStateSIM2(int stateSIM2) { this.stateSIM2 = stateSIM2; }

        public void setSlotIdSIM1(int slotIdSIM1) { this.slotIdSIM1 = slotIdSIM1; }

        public void setSlotIdSIM2(int slotIdSIM2) { this.slotIdSIM2 = slotIdSIM2; }

        public void setSubIdSIM1(int subIdSIM1) { this.subIdSIM1 = subIdSIM1; }

        public void setSubIdSIM2(int subIdSIM2) { this.subIdSIM2 = subIdSIM2; }

        public String getImsiSIM1() { return imsiSIM1; }

        public void setImsiSIM1(String imsiSIM1) { this.imsiSIM1 = imsiSIM1; }

        public void setImsiSIM2(String imsiSIM2) { this.imsiSIM2 = imsiSIM2; }

        public String getImeiSIM1() { return imeiSIM1; }

        public void setImeiSIM1(String imeiSIM1) { this.imeiSIM1 = imeiSIM1; }

        public void setImeiSIM2(String imeiSIM2) { this.imeiSIM2 = imeiSIM2; }

        public void setOperatorSIM1(String operatorSIM1) { this.operatorSIM1 = operatorSIM1; }

        public void setOperatorSIM2(String operatorSIM2) { this.operatorSIM2 = operatorSIM2; }

        public void setDefaultDataSlotId(int defaultDataSlotId) { this.defaultDataSlotId = defaultDataSlotId; }
    }
}
