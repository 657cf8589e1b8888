/*
 * Defers the start of an ad-unit exposure: execute() passes the stored ad unit id and the endTime
 * inherited from TaskRunnable to the host's proxy.
 */
package ads.internal;

public final class BeginAdUnitExposureTask extends TaskRunnable
{
    private static String[] decodedStrings;

    public BeginAdUnitExposureTask(MeasurementService host, String adUnitId)
    {
        super(host, true);
        this.host = host;
        this.adUnitId = adUnitId;
    }

    @Override
    public void execute()
    {
        MeasurementService.getProxy(host).beginAdUnitExposure(adUnitId, endTime);
    }

    public final MeasurementService host;
    public final String adUnitId;
}
