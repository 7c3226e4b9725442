/*
 * Holds two fixed string lists, each built by wk.d_2.x from an array. CONFIG_KEYS has 19
 * configuration names in declared order, and EXIT_KEYS has the four action names exit, exit_app,
 * back_app and exit_dialog.
 */
package com.dortalor.sdk.ik_sdk.startup;

import java.util.List;

public abstract class SdkConfigKeys {
    /** Remote config keys read by the SDK. */
    public static final List CONFIG_KEYS = wk.d_2.x(new String[]{
            "sdk_data_inter", "sdk_data_banner", "sdk_data_native", "sdk_data_reward", "sdk_data_open",
            "prod_data_inter", "prod_data_widget", "prod_data_reward", "prod_data_open", "sdk_data_ncl",
            "enable_loadingNCL", "other_pur_id", "other_sub_id", "cache_config", "sdk_data_first_config",
            "purchase_user_ignore", "update_app_config", "max_mediation_config", "key_cmp_request_enable"
    });
    /** Keys for exit and back actions. */
    public static final List EXIT_KEYS = wk.d_2.x(new String[]{"exit", "exit_app", "back_app", "exit_dialog"});
}
