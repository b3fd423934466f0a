/*
 * Converts an Immunization.Performer to and from a serializable shape with nullable extension
 * lists, so empty lists can be left out when encoding and come back as empty lists when decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Immunization
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationPerformerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var function: CodeableConcept? = null,
  var actor: Reference,
) {

  /**
   * Null extension lists become empty lists.
   */
  fun toModel(): Immunization.Performer {
    return Immunization.Performer(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      function = function,
      actor = actor,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, the reverse of toModel.
     */
    fun fromModel(model: Immunization.Performer): ImmunizationPerformerSurrogate {
      return ImmunizationPerformerSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        function = model.function,
        actor = model.actor,
      )
    }
  }
}
