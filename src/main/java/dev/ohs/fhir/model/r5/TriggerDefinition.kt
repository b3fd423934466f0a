/*
 * Models a trigger as an immutable value: a required type from the TriggerType enum plus an
 * optional name, code, subscription topic, timing, data requirements and condition, all serialized
 * through TriggerDefinitionSerializer. The timing choice is held as one of four wrapper variants
 * of the Timing sealed interface, and Timing.from lets a serializer turn separately read nullable
 * candidates into a single variant. TriggerType gives each constant a code, system and display,
 * and fromCode is the reverse lookup by code.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.TriggerDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.TriggerDefinitionTimingSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = TriggerDefinitionSerializer::class)
data class TriggerDefinition(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: Enumeration<TriggerDefinition.TriggerType>,
  val name: String? = null,
  val code: CodeableConcept? = null,
  val subscriptionTopic: Canonical? = null,
  val timing: TriggerDefinition.Timing? = null,
  val data: List<DataRequirement> = emptyList(),
  val condition: Expression? = null,
) : DataType() {

  @Serializable(with = TriggerDefinitionTimingSerializer::class)
  sealed interface Timing {
    /**
     * Inside this interface the name Timing means this nested wrapper, not the model's Timing
     * type, which is why the wrapped value uses the fully qualified type.
     */
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : TriggerDefinition.Timing
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : TriggerDefinition.Timing
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : TriggerDefinition.Timing
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : TriggerDefinition.Timing

    fun asTiming(): Timing? = this as? Timing
    fun asReference(): Reference? = this as? Reference
    fun asDate(): Date? = this as? Date
    fun asDateTime(): DateTime? = this as? DateTime

    companion object {
      /**
       * Returns the first non-null argument in the order timing, reference, date, dateTime. For
       * example, if reference and date are both set, the result is Reference and the date is
       * dropped without notice; if all four are null, the result is null.
       */
      internal fun from(
        timing: dev.ohs.fhir.model.r5.Timing?,
        reference: dev.ohs.fhir.model.r5.Reference?,
        date: dev.ohs.fhir.model.r5.Date?,
        dateTime: dev.ohs.fhir.model.r5.DateTime?,
      ): TriggerDefinition.Timing? =
        when {
          timing != null -> Timing(timing)
          reference != null -> Reference(reference)
          date != null -> Date(date)
          dateTime != null -> DateTime(dateTime)
          else -> null
        }
    }
  }

  enum class TriggerType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Named_Event("named-event", "http://hl7.org/fhir/trigger-type", "Named Event"),
    Periodic("periodic", "http://hl7.org/fhir/trigger-type", "Periodic"),
    Data_Changed("data-changed", "http://hl7.org/fhir/trigger-type", "Data Changed"),
    Data_Added("data-added", "http://hl7.org/fhir/trigger-type", "Data Added"),
    Data_Modified("data-modified", "http://hl7.org/fhir/trigger-type", "Data Updated"),
    Data_Removed("data-removed", "http://hl7.org/fhir/trigger-type", "Data Removed"),
    Data_Accessed("data-accessed", "http://hl7.org/fhir/trigger-type", "Data Accessed"),
    Data_Access_Ended("data-access-ended", "http://hl7.org/fhir/trigger-type", "Data Access Ended");

    /**
     * Returns the code, so string templates and logs show the wire value, such as data-added,
     * rather than the constant name Data_Added.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does an exact, case-sensitive search over all entries. fromCode("periodic") gives
       * Periodic, while "Periodic" or any unknown text throws IllegalArgumentException instead of
       * returning null.
       */
      fun fromCode(code: kotlin.String): TriggerType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TriggerType")
    }
  }
}
