/*
 * Holds the mod id, a shared logger and MAX_RPM, the speed cap that the mixins scale their limits
 * from.
 */
package com.velrerel.create_more_speed;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(CreateMoreSpeed.MODID)
public class CreateMoreSpeed {
    public static final String MODID = "create_more_speed";
    public static final Logger LOGGER = LogUtils.getLogger();
    public static int MAX_RPM = 65536;
}
