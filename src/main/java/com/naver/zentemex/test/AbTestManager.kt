/*
 * Builds A/B test service entries for one group id from a JSON response and answers status queries
 * against them. applyFromConfig and applyFromJson both feed applyAbTestResponse, which picks each
 * service's group through selectGroup and parseGroupIds and then replaces the stored lists. The
 * find methods and status getters read those lists under the same lock.
 */
package com.naver.zentemex.test

import com.naver.zentemex.Media
import com.naver.zentemex.constant.ServiceType
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.intOrNull
import com.naver.zentemex.utils.longOrNull
import com.naver.zentemex.utils.objectListOrNull
import com.naver.zentemex.utils.stringOrNull
import com.naver.zentemex.utils.getOrNull
import com.naver.zentemex.utils.toInt
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject

object AbTestManager {
    /**
     * Guards currentGroup and both service lists; every read and write of them in this object
     * holds it.
     */
    private val lock = Object()
    private val lowLatencyServices = ArrayList<LowLatencyService>()
    private val trafficServices = ArrayList<TrafficService>()
    /**
     * Stays -1 until a response has been applied.
     */
    private var currentGroup: Int = -1

    fun applyFromConfig(data: JSONObject) {
        // A random 0..99 group is drawn and stored on the player context only when none exists, so
        // later calls reuse the same group.
        val groupId = Player.player.contextHelper.playerGroup
            ?: Random.nextInt(100).also { Player.player.contextHelper.playerGroup = it }
        applyAbTestResponse(data, groupId)
    }

    fun applyFromJson(data: String, groupId: Int) {
        applyAbTestResponse(JSONObject(data), groupId)
    }

    private fun applyAbTestResponse(response: JSONObject, groupId: Int) {
        // A service with no group matching groupId is dropped; a missing "ull" array gives null,
        // which leaves the stored list as it was instead of clearing it.
        val lowLatencyServices = response.objectListOrNull("ull")?.mapNotNull { root ->
            val group = selectGroup(root.objectListOrNull("group"), groupId)
                ?: return@mapNotNull null
            LowLatencyService(
                serviceId = root.getInt("service_id"),
                serviceName = root.stringOrNull("service_name"),
                lowLatency = group.stringOrNull("live_latency") == "low",
                warnInterval = group.longOrNull("warn_interval") ?: 0,
                bufferingCount = group.intOrNull("buffering_count") ?: 0,
                bufferingDuration = group.longOrNull("buffering_duration") ?: 0
            )
        }
        val trafficServices = response.objectListOrNull("traffic")?.mapNotNull { root ->
            val group = selectGroup(root.objectListOrNull("group"), groupId)
                ?: return@mapNotNull null
            TrafficService(
                serviceId = root.getInt("service_id"),
                serviceName = root.stringOrNull("service_name")
            )
        }
        Logger2.info("AbTest", "group: $groupId, lowLatency: ${lowLatencyServices?.size}, traffic: ${trafficServices?.size}")
        // Clearing and refilling happen in one synchronized block, so a reader never sees an
        // emptied list that is not yet refilled.
        synchronized(lock) {
            currentGroup = groupId
            if (lowLatencyServices != null) {
                this.lowLatencyServices.clear()
                this.lowLatencyServices.addAll(lowLatencyServices)
            }
            if (trafficServices != null) {
                this.trafficServices.clear()
                this.trafficServices.addAll(trafficServices)
            }
        }
    }

    /**
     * The default groupId comes from Player.player.bufferSize, not from the persisted A/B group used
     * in applyFromConfig.
     */
    fun getTrafficStatus(media: Media, groupId: Int = Player.player.bufferSize): AbTestStatus {
        val service = findTrafficService(groupId, media.mediaMeta.serviceName)
        return when {
            // Non-live media is always OFF; for live media a matching traffic service gives A and
            // no match gives B.
            !media.isLive -> AbTestStatus.OFF
            service == null -> AbTestStatus.B
            else -> AbTestStatus.A
        }
    }

    @JvmStatic
    fun getCurrentGroup(): Int = synchronized(lock) { currentGroup }

    fun getLowLatencyStatus(media: Media, groupId: Int = Player.player.bufferSize): AbTestStatus {
        val service = findLowLatencyService(groupId, media.mediaMeta.serviceName)
        return when {
            // Only media that isUnstable accepts can get a status; then no matching service gives
            // OFF, and the lowLatency flag picks A or B.
            !isUnstable(media) -> AbTestStatus.OFF
            service == null -> AbTestStatus.OFF
            service.lowLatency -> AbTestStatus.A
            else -> AbTestStatus.B
        }
    }

    fun findLowLatencyService(groupId: Int, serviceName: String? = null): LowLatencyService? =
        synchronized(lock) { this.lowLatencyServices.findService(groupId, serviceName) }

    fun findTrafficService(groupId: Int, serviceName: String? = null): TrafficService? =
        synchronized(lock) { this.trafficServices.findService(groupId, serviceName) }

    /**
     * With a name, an entry whose name matches case-insensitively wins, and an unnamed entry is
     * the fallback; with a null name only unnamed entries match. For example, with entries "foo"
     * and unnamed, "Foo" returns "foo" and null returns the unnamed one.
     */
    private fun <T : AbTestService> Iterable<T>.findService(groupId: Int, serviceName: String?): T? =
        when (serviceName) {
            null -> this.firstOrNull {
                ServiceType.isSameService(it.serviceId, groupId)
                        && it.serviceName.isNullOrEmpty()
            }
            else -> {
                this.firstOrNull {
                    ServiceType.isSameService(it.serviceId, groupId)
                            && serviceName.equals(it.serviceName, true)
                } ?: this.firstOrNull {
                    ServiceType.isSameService(it.serviceId, groupId)
                            && it.serviceName.isNullOrEmpty()
                }
            }
        }

    /**
     * The first group that lists groupId wins; otherwise the first group with no parsed ids acts
     * as the catch-all.
     */
    private fun selectGroup(groups: Iterable<JSONObject>?, groupId: Int): JSONObject? {
        if (groups == null) {
            return null
        }
        return groups.firstOrNull { parseGroupIds(it).contains(groupId) }
            ?: groups.firstOrNull { parseGroupIds(it).isEmpty() } // groud_id 없는 그룹은 모든 고그룹 hit
    }

    /**
     * group_id may be a {start, end} object giving an inclusive range (start 3, end 5 gives {3, 4,
     * 5}), an array, or a single value, and items for which toInt returns null are skipped. A
     * missing key, or a partial or reversed range, gives an empty set, which selectGroup treats as
     * matching any group.
     */
    private fun parseGroupIds(groupObject: JSONObject): Set<Int> {
        val idObj = groupObject.getOrNull("group_id") ?: return emptySet()
        return when (idObj) {
            is JSONObject -> {
                val start = idObj.intOrNull("start")
                val end = idObj.intOrNull("end")
                if (start != null && end != null && start <= end) {
                    return IntRange(start, end).toSet()
                }
                emptySet()
            }
            is JSONArray -> {
                val ids = ArrayList<Int>(idObj.length())
                for (i in 0 until idObj.length()) {
                    idObj.get(i).toInt()?.let { ids.add(it) }
                }
                ids.toSet()
            }
            else -> idObj.toInt()?.let { setOf(it) } ?: emptySet()
        }
    }

    enum class AbTestStatus {
        A,
        B,
        OFF
    }

    open class AbTestService(
        val serviceId: Int = 0,
        val serviceName: String? = null
    )

    class LowLatencyService(
        serviceId: Int,
        serviceName: String?,
        val lowLatency: Boolean,
        val warnInterval: Long = 0L,
        val bufferingCount: Int = 0,
        val bufferingDuration: Long = 0L
    ) : AbTestService(serviceId, serviceName)

    class TrafficService(
        serviceId: Int,
        serviceName: String?
    ) : AbTestService(serviceId, serviceName)
}
