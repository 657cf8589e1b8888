package ads.internal;

/**
 * Static facade whose every getter reads through INSTANCE.get(). Each ExperimentFlags creates one
 * ConfigSourceImpl, and only INSTANCE is created in this class.
 */
public final class ExperimentFlags implements Provider<ConfigSource> {
    /**
     * INSTANCE is built during class initialisation, so the static getters work as soon as the
     * class is loaded.
     */
    public static final ExperimentFlags INSTANCE = new ExperimentFlags();
    private static String[] strings;
    public final Provider<ConfigSource> supplier;

    public ExperimentFlags() {
        // The ConfigSourceImpl is created here, once per ExperimentFlags, instead of on each get
        // call.
        this.supplier = Suppliers.wrapSerializable(Suppliers.constant(new ConfigSourceImpl()));
    }

    public static long getFlagA() {
        return ((ConfigSource) INSTANCE.get()).flagA();
    }

    public static long getFlagB() {
        return ((ConfigSource) INSTANCE.get()).flagB();
    }

    public static long getFlagC() {
        return ((ConfigSource) INSTANCE.get()).flagC();
    }

    public static long getFlagD() {
        return ((ConfigSource) INSTANCE.get()).flagD();
    }

    public static long getFlagE() {
        return ((ConfigSource) INSTANCE.get()).flagE();
    }

    public static long getFlagF() {
        return ((ConfigSource) INSTANCE.get()).flagF();
    }

    public static long getFlagG() {
        return ((ConfigSource) INSTANCE.get()).flagG();
    }

    public static long getFlagH() {
        return ((ConfigSource) INSTANCE.get()).flagH();
    }

    public static long getFlagI() {
        return ((ConfigSource) INSTANCE.get()).flagI();
    }

    public static long getFlagJ() {
        return ((ConfigSource) INSTANCE.get()).flagJ();
    }

    public static long getFlagK() {
        return ((ConfigSource) INSTANCE.get()).flagK();
    }

    public static long getFlagL() {
        return ((ConfigSource) INSTANCE.get()).flagL();
    }

    public static long getFlagM() {
        return ((ConfigSource) INSTANCE.get()).flagM();
    }

    public static long getFlagN() {
        return ((ConfigSource) INSTANCE.get()).flagN();
    }

    /**
     * Flags O, S and T return strings. All the other getters return longs.
     */
    public static String getFlagO() {
        return ((ConfigSource) INSTANCE.get()).flagO();
    }

    public static long getFlagP() {
        return ((ConfigSource) INSTANCE.get()).flagP();
    }

    public static long getFlagQ() {
        return ((ConfigSource) INSTANCE.get()).flagQ();
    }

    public static long getFlagR() {
        return ((ConfigSource) INSTANCE.get()).flagR();
    }

    public static String getFlagS() {
        return ((ConfigSource) INSTANCE.get()).flagS();
    }

    public static String getFlagT() {
        return ((ConfigSource) INSTANCE.get()).flagT();
    }

    public static long getFlagU() {
        return ((ConfigSource) INSTANCE.get()).flagU();
    }

    public static long getFlagV() {
        return ((ConfigSource) INSTANCE.get()).flagV();
    }

    public static long getFlagW() {
        return ((ConfigSource) INSTANCE.get()).flagW();
    }

    public static long getFlagX() {
        return ((ConfigSource) INSTANCE.get()).flagX();
    }

    public static long getFlagY() {
        return ((ConfigSource) INSTANCE.get()).flagY();
    }

    public static long getFlagZ() {
        return ((ConfigSource) INSTANCE.get()).flagZ();
    }

    public static long getFlagAa() {
        return ((ConfigSource) INSTANCE.get()).flagAa();
    }

    public static long getFlagAb() {
        return ((ConfigSource) INSTANCE.get()).flagAb();
    }

    public static long getFlagAc() {
        return ((ConfigSource) INSTANCE.get()).flagAc();
    }

    public static long getFlagAd() {
        return ((ConfigSource) INSTANCE.get()).flagAd();
    }

    public static long getFlagAe() {
        return ((ConfigSource) INSTANCE.get()).flagAe();
    }

    public static long getFlagAf() {
        return ((ConfigSource) INSTANCE.get()).flagAf();
    }

    public static long getFlagAg() {
        return ((ConfigSource) INSTANCE.get()).flagAg();
    }

    @Override
    public final ConfigSource get() {
        // Every static getter ends up here, so a change to the supplier affects all flags at once.
        return (ConfigSource) this.supplier.get();
    }
}
