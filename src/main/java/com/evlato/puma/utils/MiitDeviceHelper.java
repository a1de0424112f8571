package com.evlato.puma.utils;

import com.evlato.puma.MyApplication;

import core.module.app.cache.DeviceIds;

import msa.DeviceIdService;

/** Gets the oaid and aaid from the device-id service and keeps them in DeviceIds. */
public class MiitDeviceHelper {
    private static final MiitDeviceHelper INSTANCE = new MiitDeviceHelper();

    public static MiitDeviceHelper getInstance() {
        return INSTANCE;
    }

    public void getDeviceIds() {
        DeviceIdService.request(MyApplication.getContext(), DeviceIds::setIds);
    }
}
