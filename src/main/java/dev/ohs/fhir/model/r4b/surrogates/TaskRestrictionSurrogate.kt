/*
 * Converts a Task restriction between its domain model and a flat serializable form that follows
 * FHIR JSON. In the flat form, the repetitions value and its element data sit in two separate
 * fields. toModel joins those two fields back together and turns missing lists into empty ones.
 * fromModel splits them apart again and turns empty lists into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Task
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is bound to its JSON key. Following the FHIR JSON convention, the underscore key
 * carries the id and extensions of the primitive repetitions value.
 */
@Serializable
public data class TaskRestrictionSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  @SerialName("modifierExtension") public var modifierExtension: List<Extension>? = null,

  /**
   * How many times to repeat.
   */
  @SerialName("repetitions") public var repetitions: Int? = null,

  /**
   * Extensions for repetitions.
   */
  @SerialName("_repetitions") public var _repetitions: dev.ohs.fhir.model.r4b.Element? = null,

  /**
   * When fulfillment sought.
   */
  @SerialName("period") public var period: dev.ohs.fhir.model.r4b.Period? = null,

  /**
   * For whom is fulfillment sought?.
   */
  @SerialName("recipient") public var recipient: List<dev.ohs.fhir.model.r4b.Reference>? = null,
) {
  /**
   * Missing lists become empty lists, so a payload with no recipient key gives the model an empty
   * recipient list. Repetitions is rebuilt from both its value field and its underscore field.
   */
  public fun toModel() : Task.Restriction = Task.Restriction(
    id = this@TaskRestrictionSurrogate.id,
    extension = this@TaskRestrictionSurrogate.extension ?: listOf(),
    modifierExtension = this@TaskRestrictionSurrogate.modifierExtension ?: listOf(),
    repetitions = PositiveInt.of(this@TaskRestrictionSurrogate.repetitions, this@TaskRestrictionSurrogate._repetitions),
    period = this@TaskRestrictionSurrogate.period,
    recipient = this@TaskRestrictionSurrogate.recipient ?: listOf(),
  )

  public companion object {
    // Empty lists map to null, which undoes toModel's defaulting. The repetitions value and its
    // element data are both read from the same model field.
    public fun fromModel(model: Task.Restriction) : TaskRestrictionSurrogate = TaskRestrictionSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      repetitions = model.repetitions?.value,
      _repetitions = model.repetitions?.toElement(),
      period = model.period,
      recipient = model.recipient.takeIf { it.isNotEmpty() },
    )
  }
}
