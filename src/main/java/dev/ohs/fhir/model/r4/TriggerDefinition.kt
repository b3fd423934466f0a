/*
 * Holds a trigger definition as an immutable data class, with a mutable Builder for edits.
 * toBuilder turns each nested model field into its own builder and build turns them back. The
 * required type is passed through the Builder constructor, so it can never be left unset. The
 * timing choice lives in a sealed Timing interface of four wrappers, and TriggerType maps code
 * strings to constants in both directions.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.TriggerDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.TriggerDefinitionTimingSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * A description of a triggering event. Triggering events can be named events, data events, or periodic, as determined by the type element.
 */
@Serializable(with = TriggerDefinitionSerializer::class)
public data class TriggerDefinition(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val type: Enumeration<TriggerDefinition.TriggerType>,
  public val name: String? = null,
  public val timing: TriggerDefinition.Timing? = null,
  public val data: List<DataRequirement> = emptyList(),
  public val condition: Expression? = null,
) : Element() {
  /**
   * Inside this interface the simple names Timing, Reference, Date and DateTime resolve to the
   * nested wrappers, not to the package's model types. That is why payloads and supertypes are
   * written fully qualified, and why asTiming returns the nested wrapper.
   */
  @Serializable(with = TriggerDefinitionTimingSerializer::class)
  public sealed interface Timing {
    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : dev.ohs.fhir.model.r4.TriggerDefinition.Timing

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : dev.ohs.fhir.model.r4.TriggerDefinition.Timing

    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : dev.ohs.fhir.model.r4.TriggerDefinition.Timing

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : dev.ohs.fhir.model.r4.TriggerDefinition.Timing

    /**
     * Each asX accessor is a safe cast that returns the wrapper when this instance is that variant
     * and null otherwise.
     */
    public fun asTiming(): Timing? = this as? Timing

    public fun asReference(): Reference? = this as? Reference

    public fun asDate(): Date? = this as? Date

    public fun asDateTime(): DateTime? = this as? DateTime

    public companion object {
      /**
       * Checks the candidates in parameter order and wraps the first non-null one, ignoring the
       * rest. A non-null referenceValue and dateValue give Reference; four nulls give null.
       */
      internal fun from(
        timingValue: dev.ohs.fhir.model.r4.Timing?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
        dateValue: dev.ohs.fhir.model.r4.Date?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
      ): dev.ohs.fhir.model.r4.TriggerDefinition.Timing? =
        when {
          timingValue != null -> Timing(timingValue)
          referenceValue != null -> Reference(referenceValue)
          dateValue != null -> Date(dateValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          else -> null
        }
    }
  }

  /**
   * The display label need not match the constant name: DataModified shows "Data Updated".
   */
  public enum class TriggerType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    NamedEvent("named-event", "http://hl7.org/fhir/trigger-type", "Named Event"),
    Periodic("periodic", "http://hl7.org/fhir/trigger-type", "Periodic"),
    DataChanged("data-changed", "http://hl7.org/fhir/trigger-type", "Data Changed"),
    DataAdded("data-added", "http://hl7.org/fhir/trigger-type", "Data Added"),
    DataModified("data-modified", "http://hl7.org/fhir/trigger-type", "Data Updated"),
    DataRemoved("data-removed", "http://hl7.org/fhir/trigger-type", "Data Removed"),
    DataAccessed("data-accessed", "http://hl7.org/fhir/trigger-type", "Data Accessed"),
    DataAccessEnded("data-access-ended", "http://hl7.org/fhir/trigger-type", "Data Access Ended");

    /**
     * String templates therefore print "data-modified", not "DataModified".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exactly and case-sensitively. "Periodic" or an empty string throws
       * IllegalArgumentException rather than falling back to a default.
       */
      public fun fromCode(code: kotlin.String): TriggerType =
        when (code) {
          "named-event" -> NamedEvent
          "periodic" -> Periodic
          "data-changed" -> DataChanged
          "data-added" -> DataAdded
          "data-modified" -> DataModified
          "data-removed" -> DataRemoved
          "data-accessed" -> DataAccessed
          "data-access-ended" -> DataAccessEnded
          else -> throw IllegalArgumentException("Unknown code $code for enum TriggerType")
        }
    }
  }

  /**
   * type and timing are handed over as the same objects. Each list becomes a fresh mutable list of
   * element builders, so editing it leaves this instance untouched.
   */
  public fun toBuilder(): Builder =
    Builder(type).apply {
      id = this@TriggerDefinition.id
      extension = this@TriggerDefinition.extension.map { it.toBuilder() }.toMutableList()
      name = this@TriggerDefinition.name?.toBuilder()
      timing = this@TriggerDefinition.timing
      data = this@TriggerDefinition.data.map { it.toBuilder() }.toMutableList()
      condition = this@TriggerDefinition.condition?.toBuilder()
    }

  public class Builder(
    public var type: Enumeration<TriggerDefinition.TriggerType>,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var name: String.Builder? = null

    public var timing: TriggerDefinition.Timing? = null

    public var data: MutableList<DataRequirement.Builder> = mutableListOf()

    public var condition: Expression.Builder? = null

    /**
     * Builds each element builder again, so edits made to the lists before this call appear in the
     * new instance.
     */
    public fun build(): TriggerDefinition =
      TriggerDefinition(
        id = id,
        extension = extension.map { it.build() },
        type = type,
        name = name?.build(),
        timing = timing,
        data = data.map { it.build() },
        condition = condition?.build(),
      )
  }
}
