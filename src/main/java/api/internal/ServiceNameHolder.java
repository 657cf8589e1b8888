/*
 * ApiComponent whose apiName comes from the single entry of a static array decoded once at class
 * load.
 */
package api.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;
import services.base.api.ApiComponent;

public class ServiceNameHolder extends ApiComponent {
    /**
     * Class initialization finishes before any instance exists, so the static array declared below
     * is already filled when this runs.
     */
    public final String apiName = Array.get(ServiceNameHolder.strings, 0).toString();

    public ServiceNameHolder(String str) {
    }

    private static String[] strings = {StringDecoder.decode((new String[]{"ScKit-8e6f7124c17b8bdc59fea2adcd83f04fd86a4574347b8d5fa574407e360d1b50890ae3a1772698d49a0a1eb3bf48eb76a2a8a8cf93aa02897080846282319e80f6444129eeb7ddf7b09905acd704f5d2566fbd699ea88d537f3e57c412b7e230437e58f6e4b10b339c8bcb39c3d0483c9b2f6ffe32153ddf00245c65480f4f0d"})[0])};
}
