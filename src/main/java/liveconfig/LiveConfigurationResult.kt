package liveconfig

/** The viewer's configuration, from `v5/configurations/init-config`. */
typealias LiveConfigurationResult = app.calredex.CalreDexInitConfigurationResult
