package reward

/** The reward configuration of a live, read as the thresholds of its watching rewards. */
typealias WatchingRewardPolicy = CalreDexRewardConfigurationResult
