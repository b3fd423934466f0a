/*
 * Converts a Composition event between its serializable form and the model type, where absent
 * lists become empty lists and empty lists become absent again, so a round trip keeps list
 * contents.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Composition
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an instance may leave out any element.
 */
@Serializable
data class CompositionEventSurrogate(
  var id: kotlin.String? = null,
  var extension: kotlin.collections.List<Extension>? = null,
  var modifierExtension: kotlin.collections.List<Extension>? = null,
  var code: kotlin.collections.List<CodeableConcept>? = null,
  var period: Period? = null,
  var detail: kotlin.collections.List<Reference>? = null,
) {
  /**
   * Null lists become empty lists; id and period pass through, null included.
   */
  fun toModel(): Composition.Event {
    return Composition.Event(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      code = this.code ?: emptyList(),
      period = this.period,
      detail = this.detail ?: emptyList(),
    )
  }

  companion object {
    /**
     * Empty lists become null, so an event with no codes yields code = null.
     */
    fun fromModel(model: Composition.Event): CompositionEventSurrogate {
      return CompositionEventSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.takeIf { it.isNotEmpty() },
        period = model.period,
        detail = model.detail.takeIf { it.isNotEmpty() },
      )
    }
  }
}
