/*
 * Converts Composition.Event to and from a kotlinx.serialization class whose list fields are
 * nullable, using the listed serializers for each element type. fromModel stores empty lists as
 * null, and toModel turns null lists back into empty ones, so a round trip keeps content but not
 * the difference between absent and empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Composition
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CompositionEventSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var code: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(PeriodSerializer::class)
  public var period: Period? = null,
  public var detail: List<@Serializable(ReferenceSerializer::class) Reference>? = null
) {
  /**
   * A null list becomes emptyList(), so a surrogate with only period set yields an Event with four
   * empty lists, while id and period pass through unchanged, null included.
   */
  public fun toModel(): Composition.Event {
    return Composition.Event(
      id, extension ?: emptyList(), modifierExtension ?: emptyList(), code ?: emptyList(),
      period, detail ?: emptyList()
    )
  }

  public companion object {
    /**
     * takeIf maps each empty model list to null, so an event without extensions gets extension =
     * null, while non-empty lists are passed on as they are.
     */
    public fun fromModel(model: Composition.Event): CompositionEventSurrogate {
      return CompositionEventSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.code.takeIf { it.isNotEmpty() },
        model.period,
        model.detail.takeIf { it.isNotEmpty() }
      )
    }
  }
}
