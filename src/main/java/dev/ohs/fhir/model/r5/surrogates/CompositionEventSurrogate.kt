/*
 * Converts Composition.Event to and from a flat serializable surrogate whose list fields are
 * nullable. The serializers named in the annotations handle the nested extension, period and
 * detail values, and the two mapping functions translate between null in the surrogate and empty
 * lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Composition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CompositionEventSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var period: @Serializable(PeriodSerializer::class) Period? = null,
  var detail: List<@Serializable(CodeableReferenceSerializer::class) CodeableReference>? = null,
) {
  /**
   * Null lists become empty lists, since the model's list fields are filled from non-null values;
   * id and period pass through unchanged.
   */
  fun toModel(): Composition.Event =
    Composition.Event(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      period = this.period,
      detail = this.detail.orEmpty(),
    )

  internal companion object {
    // Empty lists are stored as null, so an event with no detail entries gets detail = null,
    // matching the default; toModel turns it back into an empty list.
    fun fromModel(model: Composition.Event): CompositionEventSurrogate = CompositionEventSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      period = model.period,
      detail = model.detail.takeIf { it.isNotEmpty() },
    )
  }
}
