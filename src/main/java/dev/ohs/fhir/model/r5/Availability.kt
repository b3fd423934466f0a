/*
 * Describes availability as a list of available time slots and a list of not-available entries,
 * with a code-backed day-of-week enum. These are immutable values with no builder, serialized
 * through their named serializers. All fields default to null or empty lists, so Availability() is
 * a valid empty value.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.AvailabilityAvailableTimeSerializer
import dev.ohs.fhir.model.r5.serializers.AvailabilityNotAvailableTimeSerializer
import dev.ohs.fhir.model.r5.serializers.AvailabilitySerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = AvailabilitySerializer::class)
data class Availability(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val availableTime: List<Availability.AvailableTime> = emptyList(),
  val notAvailableTime: List<Availability.NotAvailableTime> = emptyList(),
) : DataType() {

  /**
   * daysOfWeek holds Enumeration wrappers of DaysOfWeek, and allDay sits beside optional start and
   * end times. Nothing here checks these fields against each other.
   */
  @Serializable(with = AvailabilityAvailableTimeSerializer::class)
  data class AvailableTime(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val daysOfWeek: List<Enumeration<Availability.DaysOfWeek>> = emptyList(),
    val allDay: Boolean? = null,
    val availableStartTime: Time? = null,
    val availableEndTime: Time? = null,
  ) : Element()

  enum class DaysOfWeek(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Mon("mon", "http://hl7.org/fhir/days-of-week", "Monday"),
    Tue("tue", "http://hl7.org/fhir/days-of-week", "Tuesday"),
    Wed("wed", "http://hl7.org/fhir/days-of-week", "Wednesday"),
    Thu("thu", "http://hl7.org/fhir/days-of-week", "Thursday"),
    Fri("fri", "http://hl7.org/fhir/days-of-week", "Friday"),
    Sat("sat", "http://hl7.org/fhir/days-of-week", "Saturday"),
    Sun("sun", "http://hl7.org/fhir/days-of-week", "Sunday");

    /**
     * Returns the lower-case code, so Mon prints as mon.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on the three-letter code: fromCode("mon") gives Mon, while
       * "Mon" or "Monday" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DaysOfWeek =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DaysOfWeek")
    }
  }

  /**
   * Both fields are optional; during is a Period and description a model String.
   */
  @Serializable(with = AvailabilityNotAvailableTimeSerializer::class)
  data class NotAvailableTime(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val description: String? = null,
    val during: Period? = null,
  ) : Element()
}
