/*
 * Wraps the Config object that the server returns under the config key.
 */
package com.evnovia.tour.model.response

import com.evnovia.tour.model.Config

data class ConfigResponse(val config: Config)
