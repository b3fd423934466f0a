/*
 * Represents a trigger as an immutable value with a required type and an optional timing choice,
 * edited through a Builder that must be constructed with that type. toBuilder and build convert
 * between the two forms. They turn name, data and condition into builders and back, and pass type
 * and timing through as the same objects. The nested sealed Timing holds one of four forms chosen
 * by from in a fixed priority order, and TriggerType maps entries to and from their codes.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.TriggerDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.TriggerDefinitionTimingSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Defines an expected trigger for a module. */
@Serializable(with = TriggerDefinitionSerializer::class)
data class TriggerDefinition(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: Enumeration<TriggerDefinition.TriggerType>,
  val name: String? = null,
  val timing: TriggerDefinition.Timing? = null,
  val data: List<DataRequirement> = emptyList(),
  val condition: Expression? = null,
) : Element() {
  /**
   * type has no default in the data class, so it goes to the Builder constructor. timing is a
   * sealed value rather than a builder, so the copy shares it.
   */
  open fun toBuilder(): Builder = Builder(type).also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    // name is typed as String, which inside this package resolves to the package's own String type
    // (it has toBuilder), not kotlin.String; that is why id spells out kotlin.String.
    b.name = name?.toBuilder()
    b.timing = timing
    b.data = data.map { it.toBuilder() }.toMutableList()
    b.condition = condition?.toBuilder()
  }

  /**
   * Because type is a constructor parameter, a builder cannot exist without one, which matches the
   * non-null type field in TriggerDefinition.
   */
  open class Builder(
    open var type: Enumeration<TriggerDefinition.TriggerType>,
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var name: String.Builder? = null
    open var timing: TriggerDefinition.Timing? = null
    open var data: MutableList<DataRequirement.Builder> = mutableListOf()
    open var condition: Expression.Builder? = null

    open fun build(): TriggerDefinition = TriggerDefinition(
      id = id,
      extension = extension.map { it.build() },
      type = type,
      name = name?.build(),
      timing = timing,
      data = data.map { it.build() },
      condition = condition?.build(),
    )
  }

  /**
   * Inside this interface the simple name Timing refers to the nested variant, so the variant's
   * value and the from parameters spell out the package's Timing type in full.
   */
  @Serializable(with = TriggerDefinitionTimingSerializer::class)
  sealed interface Timing {
    /**
     * Each is an as? cast that returns this for the matching variant and null for the other three.
     */
    fun asTiming(): TriggerDefinition.Timing.Timing? = this as? TriggerDefinition.Timing.Timing
    fun asReference(): TriggerDefinition.Timing.Reference? = this as? TriggerDefinition.Timing.Reference
    fun asDate(): TriggerDefinition.Timing.Date? = this as? TriggerDefinition.Timing.Date
    fun asDateTime(): TriggerDefinition.Timing.DateTime? = this as? TriggerDefinition.Timing.DateTime

    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : TriggerDefinition.Timing
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : TriggerDefinition.Timing
    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : TriggerDefinition.Timing
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : TriggerDefinition.Timing

    companion object {
      /**
       * Wraps the first non-null candidate in the order timing, reference, date, dateTime.
       * from(null, ref, date, null) gives Reference(ref) and ignores date, and four nulls give
       * null.
       */
      fun from(
        timingValue: dev.ohs.fhir.model.r4b.Timing?,
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        dateValue: dev.ohs.fhir.model.r4b.Date?,
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
      ): TriggerDefinition.Timing? = when {
        timingValue != null -> TriggerDefinition.Timing.Timing(timingValue)
        referenceValue != null -> TriggerDefinition.Timing.Reference(referenceValue)
        dateValue != null -> TriggerDefinition.Timing.Date(dateValue)
        dateTimeValue != null -> TriggerDefinition.Timing.DateTime(dateTimeValue)
        else -> null
      }
    }
  }

  /**
   * Trigger kinds; each code is the lowercase, hyphenated form of its entry name, and
   * Data_Modified's display reads "Data Updated".
   */
  enum class TriggerType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Named_Event("named-event", "http://hl7.org/fhir/trigger-type", "Named Event"),
    Periodic("periodic", "http://hl7.org/fhir/trigger-type", "Periodic"),
    Data_Changed("data-changed", "http://hl7.org/fhir/trigger-type", "Data Changed"),
    Data_Added("data-added", "http://hl7.org/fhir/trigger-type", "Data Added"),
    Data_Modified("data-modified", "http://hl7.org/fhir/trigger-type", "Data Updated"),
    Data_Removed("data-removed", "http://hl7.org/fhir/trigger-type", "Data Removed"),
    Data_Accessed("data-accessed", "http://hl7.org/fhir/trigger-type", "Data Accessed"),
    Data_Access_Ended("data-access-ended", "http://hl7.org/fhir/trigger-type", "Data Access Ended"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match on the hyphenated code: "data-added" gives Data_Added, while "Data_Added" or
       * "data_added" throw IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): TriggerType =
        when (code) {
          "named-event" -> Named_Event
          "periodic" -> Periodic
          "data-changed" -> Data_Changed
          "data-added" -> Data_Added
          "data-modified" -> Data_Modified
          "data-removed" -> Data_Removed
          "data-accessed" -> Data_Accessed
          "data-access-ended" -> Data_Access_Ended
          else -> throw IllegalArgumentException("Unknown code $code for enum TriggerType")
        }
    }
  }
}
